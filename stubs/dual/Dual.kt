// CameraX stand-ins: the dual camera stream session under its other name, and the release of an input surface.
package dual

import android.graphics.SurfaceTexture
import android.view.Surface
import app.task.SurfaceReleaseCallback

typealias DualStreamSession = videopipeline.VideoStreamSession

class DualSurfaceReleaseCallback(session: DualStreamSession, texture: SurfaceTexture, surface: Surface) :
    SurfaceReleaseCallback(session, null, texture, surface)
