// Compose foundation stand-in: window insets, padding values (only passed along), and the insets left after others are consumed
package y0

interface w0_2

class f0_2

class D_2(val a: w0_2, val b: w0_2) : w0_2
