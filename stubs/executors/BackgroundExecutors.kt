// CameraX executors stand-in (also named CameraExecutors): the direct executor (inline), the main-thread executor,
// and the camera's sequential executor, which runs each task in turn on the calling thread.
package executors

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class InlineExecutor : Executor {
    override fun execute(command: Runnable) = command.run()
}

class MainThreadExecutor : Executor {
    private val handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        handler.post(command)
    }
}

open class CaptureExecutor : Executor {
    @Synchronized
    override fun execute(command: Runnable) = command.run()
}

typealias CameraExecutors = BackgroundExecutors

object BackgroundExecutors {
    private val inline = InlineExecutor()
    private val main = MainThreadExecutor()

    @JvmStatic
    fun inline() = inline

    @JvmStatic
    fun direct() = inline

    @JvmStatic
    fun executor(): Executor = inline

    @JvmStatic
    fun mainThread() = main

    @JvmStatic
    fun main() = main
}
