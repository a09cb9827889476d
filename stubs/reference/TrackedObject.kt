// Library stand-in: an object that is only held weakly.
package reference

class TrackedObject
