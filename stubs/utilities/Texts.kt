// Library stand-in: a player message handed to the playback engine.
package utilities

class PlayerMessage
