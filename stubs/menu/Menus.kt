// appcompat stand-ins: the menu builder and the presenter callback under their other names, and the minifier's outline
// of a linear blend.
package menu

typealias MenuTree = menus.MenuModel
typealias MenuCallback = menus.MenuCallback

object Interpolation {
    @JvmStatic
    fun blend(a: Float, b: Float, t: Float, c: Float) = (a - b) * t + c
}
