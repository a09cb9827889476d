// Library stand-in: three values.
package common

class ValueTriple(val first: Any?, val second: Any?, val third: Any?)
