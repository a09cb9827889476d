// CameraX stand-in: where a photo was saved and its metadata.
package photos

data class SavedPhoto(val uri: java.net.URI, val metadata: common.ImageMetadata)
