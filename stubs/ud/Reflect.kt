// Kotlin stdlib stand-in: property reflection types (only passed along)
package ud

interface l

interface i_2 : l
