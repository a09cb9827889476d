// react-native-screens stand-in: a search bar that keeps the events it dispatches.
package searchbar

import searchevents.QueryEvent

class SearchBar(val surfaceId: Int, val id: Int) {
    val events = ArrayList<QueryEvent>()

    fun dispatchEvent(event: QueryEvent) {
        events += event
    }
}
