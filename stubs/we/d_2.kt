// Navigation stand-in: the destinations a graph holds
package we

object d_2 {
    @JvmStatic
    fun k(graph: F4.z_2): Iterable<F4.x_2> = graph.nodes
}
