// Notification core stand-in: its event bus, which keeps the events posted to it (the app subscribes none).
package support

object EventPoster {
    val posted = ArrayList<Any>()

    @JvmStatic
    fun post(event: Any) {
        synchronized(posted) { posted += event }
    }
}
