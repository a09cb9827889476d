// Library stand-in: a flag and its owner.
package flags

class OwnedFlag(val owner: Any, val flag: Boolean)
