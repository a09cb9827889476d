// Material stand-in: the date picker's UTC dates: today's date at 00:00 UTC.
package com.google.android.material.datepicker

import java.util.Calendar
import java.util.TimeZone

object E_2 {
    @JvmStatic
    fun d(): Calendar {
        val today = Calendar.getInstance()
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            clear()
            set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        }
    }
}
