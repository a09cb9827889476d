// CameraX stand-ins: a camera stream session and its surface processor, which sets its GL renderer up once, for a
// dynamic range and shader overrides (it renders nothing).
package pipeline

import camera.DynamicRangeSpec
import java.util.concurrent.atomic.AtomicBoolean

class CameraStreamSession {
    @JvmField
    val processor = SurfaceProcessor()
}

class SurfaceProcessor {
    val initialized = AtomicBoolean()
    var dynamicRange: DynamicRangeSpec? = null

    fun configure(range: DynamicRangeSpec, shaderOverrides: Map<*, *>) {
        check(initialized.compareAndSet(false, true)) { "GlRenderer is already initialized" }
        dynamicRange = range
    }
}
