// Compose foundation stand-in: which handles a text field shows.
package handles

enum class HandleState { Selection, Cursor }
