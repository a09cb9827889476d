// CameraX stand-in: a camera action that counts its runs
package camera

class CameraAction {
    var performed = 0

    fun perform() {
        performed++
    }
}
