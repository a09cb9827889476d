// Compose ui stand-in: stores a node's compound key hash in its slot and applies it to the node
package keys

import runtime.NodeComposerImpl

object KeyHashes {
    fun update(hash: Int, composer: NodeComposerImpl, value: Int, setter: (Any?, Any?) -> Unit) {
        composer.updateRememberedValue(hash)
        setter(composer.node, value)
    }
}
