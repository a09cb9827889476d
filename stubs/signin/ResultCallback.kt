// Library stand-in: a callback given one result.
package signin

typealias ResultCallback = (Any?) -> Unit
