// CameraX stand-in: holds a completer until it is completed.
package camerasupport

class CompletionHolder(var completer: androidx.concurrent.futures.j_2<Any?>?)
