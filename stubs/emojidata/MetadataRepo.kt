// emoji2 stand-in: the emoji font's typeface and metadata
package emojidata

class MetadataRepo(val typeface: android.graphics.Typeface, val metadata: java.nio.ByteBuffer)
