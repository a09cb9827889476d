// Guava stand-in: ListenableFuture under the name the callbacks use.
package async

typealias ObservableFuture = concurrent.ListenableFuture<*>
