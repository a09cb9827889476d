// Navigation stand-in: a back stack entry (only passed along)
package F4

class j_2
