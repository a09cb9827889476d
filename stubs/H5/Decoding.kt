// Coil stand-in: an image source, its ImageDecoder decoding, the GIF headers and a source that rewrites too short GIF frame delays
package H5

import android.content.Context
import android.graphics.ImageDecoder
import java.io.Closeable
import java.nio.ByteBuffer
import okio.ByteString.Companion.encodeUtf8

abstract class B : Closeable {
    abstract fun m(): okio.BufferedSource
}

class D_2(private val source: okio.BufferedSource, cacheDirectory: Any?, metadata: Any?) : B() {
    override fun m() = source

    override fun close() = source.close()
}

class Options(val a: Context)

class A_2(val a: B, val b: Options, val c: Boolean) {
    fun a(source: B): ImageDecoder.Source = ImageDecoder.createSource(ByteBuffer.wrap(source.m().readByteArray()))
}

object r_2 {
    @JvmField val a = "GIF87a".encodeUtf8()
    @JvmField val b = "GIF89a".encodeUtf8()
}

class x_2(private val decoderRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>, data: A_2, sampledRef: kotlin.jvm.internal.Ref.BooleanRef) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        decoderRef.element = decoder
    }
}

// Frame delays (graphic control extension 21 F9 04, delay at bytes 4-5, little endian) under 2/100 s become 10/100 s.
class q_2(private val source: okio.BufferedSource) : okio.Source by source {
    private val rewritten by lazy {
        val bytes = source.readByteArray()
        for (i in 0..bytes.size - 6) {
            if (bytes[i] == 0x21.toByte() && bytes[i + 1] == 0xF9.toByte() && bytes[i + 2] == 4.toByte() &&
                (bytes[i + 4].toInt() and 255) + (bytes[i + 5].toInt() and 255) * 256 < 2) {
                bytes[i + 4] = 10
                bytes[i + 5] = 0
            }
        }
        okio.Buffer().write(bytes)
    }

    override fun read(sink: okio.Buffer, byteCount: Long) = rewritten.read(sink, byteCount)
}
