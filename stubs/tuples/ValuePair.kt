// Library stand-in: a pair of values, and a key with its value (Kotlin's Pair).
package tuples

open class ValuePair(val first: Any?, val second: Any?)

typealias KeyValue<K, V> = Pair<K, V>
