// Guava stand-ins: the immutable list and its builder under this package's names.
package lists

typealias FrozenList = results.ResultFutures

typealias ArrayFrozenList = results.ResultFuture
