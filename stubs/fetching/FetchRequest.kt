// Library stand-in: a fetch request, which keeps the completer it finishes once it is started.
package fetching

class FetchRequest {
    var completer: androidx.concurrent.futures.j_2<Any?>? = null
}
