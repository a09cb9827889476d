// CameraX stand-in: an executor that forwards each task to its delegate.
package executors

import java.util.concurrent.Executor

class ForwardingExecutor(private val delegate: Executor) : Executor {
    override fun execute(command: Runnable) = delegate.execute(command)
}
