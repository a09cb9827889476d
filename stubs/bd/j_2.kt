// Kotlin stdlib stand-in: Pair under its minified name, the pair a lazy grid's prefetch reads
package bd

class j_2<A, B>(@JvmField val a: A, @JvmField val b: B) : tuples.ValuePair(a, b)
