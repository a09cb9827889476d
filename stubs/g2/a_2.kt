// Compose ui stand-in: boxed layout constraints, the packed constraints a lazy grid's prefetch reads
package g2

typealias a_2 = constraints.PackedConstraints
