// Notification core stand-in: its helpers (also named ResolverUtils): a resolver's future, Bundles to and from bytes
// (a Parcel), and a number's int value (-1 for anything else); StoredWork is the stored work row.
package util

import android.os.Bundle
import android.os.Parcel
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.k_2

typealias StoredWork = support.RepeatSchedule

open class Utils {
    companion object {
        @JvmStatic
        fun futureOf(resolver: k_2) = CallbackToFutureAdapter.getFuture<Any?>(resolver)

        @JvmStatic
        fun toFuture(resolver: k_2) = futureOf(resolver)

        @JvmStatic
        fun intValue(value: Any?) = (value as? Number)?.toInt() ?: -1

        @JvmStatic
        fun toInt(value: Any?) = intValue(value)

        @JvmStatic
        fun serializeBundle(bundle: Bundle): ByteArray {
            val parcel = Parcel.obtain()
            try {
                bundle.writeToParcel(parcel, 0)
                return parcel.marshall()
            } finally {
                parcel.recycle()
            }
        }

        @JvmStatic
        fun bundleFromBytes(bytes: ByteArray): Bundle {
            val parcel = Parcel.obtain()
            try {
                parcel.unmarshall(bytes, 0, bytes.size)
                parcel.setDataPosition(0)
                return parcel.readBundle(Utils::class.java.classLoader)!!
            } finally {
                parcel.recycle()
            }
        }
    }
}
