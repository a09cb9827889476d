// Player stand-ins: the registry of media controllers by item key, an observer of its state, and a played item.
package playback

import holder.ValueHolder

class PlayerRegistry(val store: MediaStore)

class MediaStore(val items: Map<Any?, Any?>)

class PlaybackObserver(val state: ValueHolder)

class PlaybackItem(val key: Any?)
