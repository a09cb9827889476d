// androidx.fragment stand-in: a fragment manager that keeps the dialogs shown through it, by tag (it draws nothing).
package androidx.fragment.app

class k0_2 {
    val shown = LinkedHashMap<String, Any>()
}
