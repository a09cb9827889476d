// Dependency-injection stand-in: a source of objects.
package sources

interface ObjectSource {
    fun get(): Any?
}
