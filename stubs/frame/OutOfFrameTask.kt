// Compose ui stand-in: a task run outside a frame, counting its runs
package frame

class OutOfFrameTask {
    var runs = 0

    fun invoke() = ++runs
}
