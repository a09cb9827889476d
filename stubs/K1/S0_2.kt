// Compose ui stand-in: a focus requester (only passed along)
package K1

class S0_2
