// Kotlin stdlib stand-in: string concatenation.
package strings

object StringJoin {
    @JvmStatic
    fun concat(first: String, second: String) = first + second
}
