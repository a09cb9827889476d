// Library stand-in: a box holding one value, the holder of holder.ValueHolder
package refs

typealias ValueBox = holder.ValueHolder
