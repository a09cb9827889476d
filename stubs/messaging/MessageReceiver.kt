// react-native-webview stand-in: the web view side that gets a page's message and its origin.
package messaging

interface MessageReceiver {
    fun receive(data: String, origin: String)
}
