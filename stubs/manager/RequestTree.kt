// Glide stand-in: the request-manager tree node and its fragment, under their other names.
package manager

typealias RequestTree = managers.ManagerTreeNode
typealias RequestFragment = managers.ManagerFragment
