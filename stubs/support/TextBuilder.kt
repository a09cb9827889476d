// JSON writer stand-in: a growable character buffer (length used of chars).
package support

class TextBuilder {
    var chars = CharArray(16)
    var length = 0

    fun ensureCapacity(at: Int, extra: Int) {
        if (chars.size < at + extra) chars = chars.copyOf(maxOf(at + extra, chars.size * 2))
    }

    fun append(text: String) {
        ensureCapacity(length, text.length)
        text.toCharArray(chars, length)
        length += text.length
    }
}
