// Compose ui stand-in: measure policy and content scale (only passed along), layout coordinates as a packed position in the root
package H1

interface S_2

interface k_2

class y_2(val position: Long)
