// Material side-sheet stand-in: the tracker that keeps a sheet settling toward its target state.
package sheets

class SettlingTracker(val behavior: Any, var targetState: Int) {
    var posted = true

    fun settleTo(state: Int) {
        targetState = state
        posted = true
    }
}
