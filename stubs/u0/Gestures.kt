// Compose foundation stand-in: scroll orientation and the press gesture scope (only passed along)
package u0

enum class i0_2 { Vertical }

interface l0_2
