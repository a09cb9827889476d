// Hermes Intl stand-in: an exception with a numeric code.
package errors

class CodedException(message: String, val code: Int) : Exception(message)
