// Compose foundation stand-in: an inset consumer (only passed along)
package w0

class j_2
