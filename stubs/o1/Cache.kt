// Compose ui stand-in: the draw-with-cache scope (size, layout direction, density) keeping the draw block it is given, and a draw-behind block
package o1

class d_2(val a: CacheParams, private val density: Float) : g2.c_2 {
    var drawBlock: c_2? = null

    override fun getDensity() = density

    fun b(block: c_2) = block.also { drawBlock = it }
}

class CacheParams(private val size: Long, val layoutDirection: Int) {
    fun e() = size
}

// Kind 0 draws the block behind the content.
class c_2(private val block: (Any?) -> Any?, kind: Int) : (t1.c_2) -> Unit {
    override fun invoke(scope: t1.c_2) {
        block.invoke(scope)
        scope.b()
    }
}
