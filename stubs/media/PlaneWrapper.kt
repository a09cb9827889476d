// CameraX stand-in: one plane of an image.
package media

import android.media.Image

class PlaneWrapper(val plane: Image.Plane)
