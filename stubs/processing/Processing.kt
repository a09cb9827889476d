// CameraX stand-ins: an effect processor and its GL renderer (which renders nothing and counts its reconfigurations),
// the snapshot resolver that hands the processor a JPEG snapshot request, and the forwarder of a provided surface's
// result to its completer.
package processing

import androidx.concurrent.futures.j_2
import androidx.concurrent.futures.k_2
import functional.ValueConsumer
import java.util.concurrent.atomic.AtomicBoolean
import rendering.InputFormat

class EffectRenderer(@JvmField val glThread: Thread, @JvmField val config: Any?) {
    @JvmField val initialized = AtomicBoolean(true)
    @JvmField var inputFormat = InputFormat.DEFAULT
    var reconfigurations = 0

    fun reconfigure(config: Any?) {
        reconfigurations++
    }
}

class EffectProcessor(@JvmField val renderer: EffectRenderer) {
    val snapshots = ArrayList<List<Any?>>()
}

class SnapshotResolver(private val processor: EffectProcessor, private val quality: Int, private val rotation: Int) : k_2 {
    override fun k(completer: j_2<Any?>): Any {
        processor.snapshots += listOf(quality, rotation, completer)
        return "DefaultSurfaceProcessor#snapshot"
    }
}

class ResultForwarder(private val completer: j_2<Any?>, kind: Int) : ValueConsumer<Int> {
    override fun accept(value: Int) {
        completer.b(value)
    }
}
