// androidx executors stand-in: kind 6 is the direct executor, which runs each task on the calling thread.
package executors

import java.util.concurrent.Executor

class DispatchExecutor(kind: Int) : Executor {
    override fun execute(command: Runnable) = command.run()
}
