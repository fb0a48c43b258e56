/*
 * Holds one pattern: day-month-four-digit-year, then 24-hour time to the minute.
 */
package com.ixvitia.conductor.constants

object Formats {
    const val TIME_FORMAT = "dd-MM-yyyy HH:mm"
}
