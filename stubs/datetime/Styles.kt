// Hermes Intl stand-ins: the date and time styles a formatter is given.
package datetime

enum class DateStyle { FULL, LONG, MEDIUM, SHORT, UNDEFINED }

enum class DisplayStyle { FULL, LONG, MEDIUM, SHORT, UNDEFINED }
