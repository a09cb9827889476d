// Compose ui stand-in: a draw-behind step that reads its value on each draw (nothing is drawn here)
package drawing

import layout.FillSpec

data class DrawLambda(val value: () -> Any?, val fill: FillSpec, val shape: Any, val kind: Int)
