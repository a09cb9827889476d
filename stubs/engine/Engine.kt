// Glide stand-ins: an engine job built from its executors, listeners and pool (kept as given), the factory's fields
// it is built from, a job listener and a loaded resource.
package engine

import executor.TaskExecutor
import util.ObjectPool

class LoadJob(
    val diskCacheExecutor: TaskExecutor,
    val sourceExecutor: TaskExecutor,
    val sourceUnlimitedExecutor: TaskExecutor,
    val animationExecutor: TaskExecutor,
    val jobListener: JobListener,
    val resourceListener: JobListener,
    val pool: ObjectPool,
)

class LoadJobFactory(
    val diskCacheExecutor: Any,
    val sourceExecutor: Any,
    val sourceUnlimitedExecutor: Any,
    val animationExecutor: Any,
    val jobListener: Any,
    val resourceListener: Any,
    val pool: Any,
)

class JobListener

interface LoadedResource
