// androidx text stand-in: a text direction algorithm (only passed along).
package bidi

class DirectionAlgorithm
