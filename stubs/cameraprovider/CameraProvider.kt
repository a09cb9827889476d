// CameraX stand-in: the process camera provider, with its repository of bound cameras and its mode
package cameraprovider

class CameraProvider(val repository: Any?) {
    var mode = -1

    companion object {
        @JvmStatic
        fun setMode(provider: CameraProvider, mode: Int) {
            provider.mode = mode
        }
    }
}
