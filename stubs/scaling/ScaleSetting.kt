// Library stand-in: a scale setting value.
package scaling

class ScaleSetting(val scale: Float, val steps: Int, val flag: Boolean)
