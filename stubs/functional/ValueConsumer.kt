// Library stand-in: a consumer of values.
package functional

fun interface ValueConsumer<T> {
    fun accept(value: T)
}
