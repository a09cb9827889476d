// Glide stand-ins: a node of the request-manager tree, and a fragment that holds a request manager and child fragments.
package managers

import com.bumptech.glide.p_2

interface ManagerTreeNode {
    fun descendants(): Set<*>
}

class ManagerFragment(val requestManager: p_2?, private val children: Set<ManagerFragment> = emptySet()) {
    fun descendantFragments(): Set<ManagerFragment> = children + children.flatMap { it.descendantFragments() }
}
