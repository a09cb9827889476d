// Compose ui stand-in: a plain layout node and the setters the composer applies to it; it measures and draws nothing
package node

class LayoutNode {
    var measurePolicy: Any? = null
    var locals: Any? = null
    var compositeKeyHash = 0
    var modifier: Any? = null
}

object NodeOps {
    val factory = { LayoutNode() }
    val setMeasurePolicy = { node: Any?, value: Any? -> (node as LayoutNode).measurePolicy = value }
    val setLocals = { node: Any?, value: Any? -> (node as LayoutNode).locals = value }
    val setCompositeKeyHash = { node: Any?, value: Any? -> (node as LayoutNode).compositeKeyHash = value as Int }
    val setModifier = { node: Any?, value: Any? -> (node as LayoutNode).modifier = value }
}
