package app.callbacks

/**
 * Maps the combined results of the monitored requests to null: only their completion matters.
 */
class ResultMapper(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(results: Any?): Any? = null
}
