// Library stand-in: a pending job that counts its runs
package jobs

class PendingJob {
    var executions = 0

    fun execute() {
        executions++
    }
}
