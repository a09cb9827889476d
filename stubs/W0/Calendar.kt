// material3 stand-in: the date picker's UTC calendar model with its months and dates
package W0

import java.time.LocalDate

private const val DAY_MILLIS = 86_400_000L

abstract class M_2

class P_2(@JvmField val a: Int, @JvmField val e: Long)

class L_2(@JvmField val a: Int, @JvmField val d: Long)

class O_2 : M_2() {
    // The month holding millis, starting at its first day's UTC midnight.
    fun a(millis: Long) = day(millis).withDayOfMonth(1).let { P_2(it.year, it.toEpochDay() * DAY_MILLIS) }

    // The date holding millis, at its UTC midnight.
    fun d(millis: Long) = day(millis).let { L_2(it.year, it.toEpochDay() * DAY_MILLIS) }

    private fun day(millis: Long) = LocalDate.ofEpochDay(Math.floorDiv(millis, DAY_MILLIS))
}
