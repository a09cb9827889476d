// CameraX stand-ins: GL state checks (a renderer's flag, under the names checkState and checkFlag, and its GL thread)
// and a renderer's input format.
package rendering

import java.util.concurrent.atomic.AtomicBoolean

object GlChecks {
    @JvmStatic
    fun checkState(flag: AtomicBoolean, expected: Boolean) = check(flag.get() == expected) { "Renderer state is not ${if (expected) "" else "un"}initialized" }

    @JvmStatic
    fun checkFlag(flag: AtomicBoolean, expected: Boolean) = checkState(flag, expected)

    @JvmStatic
    fun checkThread(thread: Thread) = check(Thread.currentThread() === thread) { "Not on the GL thread" }
}

enum class InputFormat { DEFAULT, YUV }
