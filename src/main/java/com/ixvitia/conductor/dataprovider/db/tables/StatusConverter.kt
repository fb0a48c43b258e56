/*
 * Room converters that store Status by its constant name, so InBus is written as "InBus", not
 * "PICK"; unknown text makes valueOf throw.
 */
package com.ixvitia.conductor.dataprovider.db.tables

import androidx.room.TypeConverter

class StatusConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun fromStatus(status: Status) : String {
            return status.toString()
        }

        @TypeConverter
        @JvmStatic
        fun toStatus(status: String) : Status {
            return Status.valueOf(status)
        }
    }
}
