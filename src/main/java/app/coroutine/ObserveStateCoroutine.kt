package app.coroutine

suspend fun ObservableState.observeState(host: StateHost) {
    try {
        host.activeState.value = this

        // Holds this state as the active one until it completes.
        completion.await()
    } finally {
        // This runs on normal completion and on cancellation, so an ended state never stays
        // active.
        host.activeState.value = null
    }
}
