// Compose ui stand-in: a pointer input scope (only passed along)
package p1

class t_2
