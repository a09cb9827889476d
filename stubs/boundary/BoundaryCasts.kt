// androidx.webkit stand-in: casts a boundary object (its invocation handler) to a boundary interface.
package boundary

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

object BoundaryCasts {
    @JvmStatic
    fun <T> castTo(type: Class<T>, handler: InvocationHandler?): T? =
        handler?.let { type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type), it)) }
}
