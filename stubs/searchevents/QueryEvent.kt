// react-native-screens stand-in: a search bar's change (0) or submit (1) event.
package searchevents

data class QueryEvent(val surfaceId: Int, val viewId: Int, val type: Int, val text: String?)
