// kotlinx.coroutines stand-in: runs a block in its own scope.
package coroutinescope

import tasks.TaskBlock

object ScopeRunner {
    suspend fun runInScope(block: TaskBlock) = block.invoke()
}
