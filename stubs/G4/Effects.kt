// Navigation compose stand-in: the compose navigator (only passed along) and a dispose result that does nothing
package G4

class i_2

class G : Y0.DisposableResult {
    override fun dispose() {}
}
