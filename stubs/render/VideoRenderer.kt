// media3 stand-ins: a video renderer and the listener it tells of a new video size.
package render

import media.VideoSize

class VideoRenderer(val sizeListener: VideoSizeListener)

fun interface VideoSizeListener {
    fun onVideoSizeChanged(size: VideoSize)
}
