/*
 * Room link table that pairs students with parents, one row per link with its own generated id.
 * studentId refers to the local id column of StudentTable, while parentId refers to remote_id, the
 * primary key of ParentTable.
 */
package com.ixvitia.conductor.dataprovider.db.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(tableName = "student_parent",
    foreignKeys = arrayOf(
        ForeignKey(
            entity = StudentTable::class,
            parentColumns = ["id"],
            childColumns = ["studentId"]),
        ForeignKey(
            entity = ParentTable::class,
            parentColumns = ["remote_id"],
            childColumns = ["parentId"]))
)
class StudentParentRelation(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,

    @ColumnInfo(name = "studentId")
    var studentId: Long,

    @ColumnInfo(name = "parentId")
    var parentId: Long
)
