// Glide stand-in: a registered transcoder from one class to another.
package transcoding

class TranscoderEntry(val fromClass: Class<*>, val toClass: Class<*>)
