// Glide stand-in: an executor of engine jobs (only passed along).
package executor

class TaskExecutor
