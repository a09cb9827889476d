// Library stand-in: a default value set (only passed along)
package values

object ValueSet {
    val defaultValue = Any()
}
