// react-native-webview stand-in: the web-message listener's host, holding the receiver of the page's messages.
package app.callbacks

class WebMessageHandler(@JvmField val receiver: Any)
