// Library helpers stand-in: string concatenation, and a player message handed to the playback engine.
package utilities

object Texts {
    @JvmStatic
    fun concat(a: String, b: String, c: String) = a + b + c
}

class PlayerMessage
