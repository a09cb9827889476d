// CameraX stand-in: GL state checks (a renderer's flag, its GL thread).
package gl

import java.util.concurrent.atomic.AtomicBoolean

object GlChecks {
    @JvmStatic
    fun checkFlag(flag: AtomicBoolean, expected: Boolean) = check(flag.get() == expected) { "Renderer state is not as expected" }

    @JvmStatic
    fun checkThread(thread: Thread) = check(Thread.currentThread() === thread) { "Not on the GL thread" }
}
