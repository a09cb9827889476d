// Root check library stand-in: the directories where su and other root binaries are looked for.
package rootcheck

object SuPaths {
    @JvmStatic
    fun all() = arrayOf(
        "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/", "/system/bin/", "/system/bin/.ext/",
        "/system/bin/failsafe/", "/system/sd/xbin/", "/system/usr/we-need-root/", "/system/xbin/", "/cache/", "/data/", "/dev/",
    )
}
