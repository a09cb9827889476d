// Library stand-in: a holder whose value is refreshed on request.
package common

class ValueHolder {
    var refreshes = 0

    fun refresh() {
        refreshes++
    }
}
