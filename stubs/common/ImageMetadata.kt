// CameraX stand-in: the metadata saved with a photo.
package common

class ImageMetadata
