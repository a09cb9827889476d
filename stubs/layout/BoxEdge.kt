// React Native stand-in: the logical edges of a box, in the order of its edge arrays.
package layout

enum class BoxEdge { ALL, LEFT, RIGHT, TOP, BOTTOM, START, END, HORIZONTAL, VERTICAL, BLOCK_START, BLOCK_END, BLOCK }
