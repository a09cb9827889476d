// Kotlin stdlib stand-in: NoWhenBranchMatchedException under its minified name
package E5

class d_2 : RuntimeException()
