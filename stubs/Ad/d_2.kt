// kotlinx.coroutines Android stand-in: a dispatcher bound to a Handler
package Ad

class d_2(val c: android.os.Handler)
