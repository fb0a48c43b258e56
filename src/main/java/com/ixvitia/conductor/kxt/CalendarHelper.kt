/*
 * Shifts a Calendar by whole days in place and returns the same instance for chaining.
 */
package com.ixvitia.conductor.kxt

import java.util.Calendar

object CalendarHelper {
    fun Calendar.addDays(days: Int): Calendar {
        add(Calendar.DAY_OF_MONTH, days)
        return this
    }
}
