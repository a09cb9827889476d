// Compose foundation stand-in: window insets and padding values (only passed along)
package y0

interface w0_2

class f0_2
