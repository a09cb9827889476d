// Library stand-in: a pair of values.
package tuples

class ValuePair(val first: Any?, val second: Any?)
