// Library stand-in: a time value, compared by value
package timing

data class TimeValue(val value: Long)
