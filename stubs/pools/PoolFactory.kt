// Glide stand-in: the factory a pool uses to make a new object.
package pools

interface PoolFactory {
    fun create(): Any
}
