// Navigation stand-in: a graph's start destination, followed through nested graphs
package cd

object A_2 {
    @JvmStatic
    fun m(graph: Any?): F4.x_2 = generateSequence(graph as F4.x_2) { (it as? F4.z_2)?.start }.last()
}
