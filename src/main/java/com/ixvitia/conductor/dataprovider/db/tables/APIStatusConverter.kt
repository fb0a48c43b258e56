/*
 * Room converters that store APIStatus as its constant name, e.g. FAIL as "FAIL"; reading unknown
 * text makes valueOf throw IllegalArgumentException.
 */
package com.ixvitia.conductor.dataprovider.db.tables

import androidx.room.TypeConverter

class APIStatusConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun fromStatus(status: APIStatus) : String {
            return status.toString()
        }

        @TypeConverter
        @JvmStatic
        fun toStatus(status: String) : APIStatus {
            return APIStatus.valueOf(status)
        }
    }
}
