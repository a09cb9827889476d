// media3 stand-ins: a media parser (extractor) and the factory of the parsers to try.
package parsing

interface StreamParser

fun interface ParserFactory {
    fun createParsers(): Array<StreamParser>
}
