// media3 stand-in: the playback engine, which keeps the messages delivered to it.
package player

import utilities.PlayerMessage

class PlaybackEngine {
    val delivered = ArrayList<PlayerMessage>()

    fun deliverMessage(message: PlayerMessage) {
        delivered += message
    }
}
