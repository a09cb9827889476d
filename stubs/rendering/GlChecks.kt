// CameraX stand-ins: GL state checks (a renderer's flag, its GL thread) and a renderer's input format.
package rendering

import java.util.concurrent.atomic.AtomicBoolean

object GlChecks {
    @JvmStatic
    fun checkState(flag: AtomicBoolean, expected: Boolean) = check(flag.get() == expected) { "Renderer state is not ${if (expected) "" else "un"}initialized" }

    @JvmStatic
    fun checkThread(thread: Thread) = check(Thread.currentThread() === thread) { "Not on the GL thread" }
}

enum class InputFormat { DEFAULT, YUV }
