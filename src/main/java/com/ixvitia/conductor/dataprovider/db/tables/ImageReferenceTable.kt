/*
 * Room entity that links a remote image url, its primary key, to a local file path and an expiry
 * time in milliseconds.
 */
package com.ixvitia.conductor.dataprovider.db.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixvitia.conductor.kxt.CalendarHelper.addDays
import java.util.Calendar

/**
 * The default for expireOn is worked out at each construction, from the current calendar moved by
 * addDays(30).
 */
@Entity(tableName = "image_reference")
data class ImageReferenceTable (
    @ColumnInfo(name = "id")
    var id: Long? = null,

    @PrimaryKey
    @ColumnInfo(name = "url")
    var url: String? = null,

    @ColumnInfo(name = "local_path")
    var localPath: String? = null,

    @ColumnInfo(name = "expire_on_millis")
    var expireOn: Long = Calendar.getInstance().addDays(30).timeInMillis
)
