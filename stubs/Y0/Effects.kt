// Compose runtime stand-in: a disposable effect's scope (only passed along) and its result, disposed when the effect leaves
package Y0

class I_2

interface DisposableResult {
    fun dispose()
}
