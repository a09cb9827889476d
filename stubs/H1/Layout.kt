// Compose ui stand-in: measure policy and content scale (only passed along)
package H1

interface S_2

interface k_2
