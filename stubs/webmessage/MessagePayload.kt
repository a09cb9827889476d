// androidx.webkit stand-in: a web message's payload, a string (type 0) or an array buffer (type 1).
package webmessage

class MessagePayload private constructor(val type: Int, val data: Any?) {
    constructor(data: String?, kind: Int) : this(0, data)

    constructor(data: ByteArray?) : this(1, data)
}
