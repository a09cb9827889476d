// Library stand-in: a countdown that completes when it reaches zero, or keeps the failure of going below it
package countdown

class CountdownTask(var remaining: Long) {
    val lock = Any()
    var finished = false
    var failure: Throwable? = null

    fun complete() {
        finished = true
    }
}
