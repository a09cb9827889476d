// media3 stand-in: a video's size.
package media

data class VideoSize(val width: Int, val height: Int)
