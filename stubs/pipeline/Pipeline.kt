// Camera pipeline stand-ins: a closable resource, a node released and refreshed, a cancellable task and a request holding its completer
package pipeline

class PipelineResource {
    var closed = false

    fun close() {
        closed = true
    }
}

class PipelineNode {
    var released = false
    var refreshedReleased: Boolean? = null

    fun refresh() {
        refreshedReleased = released
    }
}

class PipelineTask {
    var cancelled = false

    fun cancel() {
        cancelled = true
    }
}

class PipelineRequest(val completer: Any?)
