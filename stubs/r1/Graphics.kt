// Compose ui stand-in: shape, solid colour brush and colour (only passed along)
package r1

interface O_2

class Q_2(@JvmField val a: Long)

class q_2 {
    companion object {
        @JvmField val b = 0xFF000000L shl 32
    }
}
