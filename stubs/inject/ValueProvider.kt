// Dagger stand-in: a provider of a value.
package inject

interface ValueProvider {
    fun get(): Any?
}
