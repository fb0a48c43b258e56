/*
 * Room entity for a parent contact, keyed by remote_id, which StudentParentRelation.parentId and
 * the join in StudentParentRelationDao match against.
 */
package com.ixvitia.conductor.dataprovider.db.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "parent")
data class ParentTable(
    @PrimaryKey
    @ColumnInfo(name = "remote_id")
    var id: Long? = null,

    @ColumnInfo(name = "name")
    var name : String? = null,

    @ColumnInfo(name = "relation")
    var relation : String? = null,

    @ColumnInfo(name = "phone_number")
    var phoneNumber : String? = null
)
