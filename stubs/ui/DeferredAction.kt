// Library stand-in: a deferred action that counts its runs
package ui

class DeferredAction {
    var runs = 0

    companion object {
        @JvmStatic
        fun execute(action: DeferredAction) {
            action.runs++
        }
    }
}
