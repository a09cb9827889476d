// Fresco stand-in: a pool of values by size.
package pooling

interface ValuePool<T> {
    fun get(size: Int): T

    fun release(value: T)
}
