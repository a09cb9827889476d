// Kotlin stdlib stand-in: a factory of one value, Function0 (od.a_2)
package functions

typealias ValueFactory = od.a_2<Any?>
