// CameraX stand-in: an observable whose state is kept in live data.
package observables

class StateObservable(val liveData: Any)
