// Notification core stand-in: the receiver of block-state changes; a is its static state, only read.
package app.miraren.core

class BlockStateBroadcastReceiver {
    companion object {
        @JvmField val a = 0
    }
}
