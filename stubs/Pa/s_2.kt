// Guava stand-in: ListenableFuture under its minified name.
package Pa

interface s_2<T> : concurrent.ListenableFuture<T>
