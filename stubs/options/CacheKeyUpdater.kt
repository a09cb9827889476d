// Glide stand-in: the updater that adds an option's value to a cache key's digest.
package options

import java.security.MessageDigest

interface CacheKeyUpdater {
    fun update(keyBytes: ByteArray, value: Any?, digest: MessageDigest)
}
