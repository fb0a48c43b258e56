/*
 * Room writes for parent rows; insert with REPLACE overwrites any row with the same remote_id and
 * returns the new row id.
 */
package com.ixvitia.conductor.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixvitia.conductor.dataprovider.db.tables.ParentTable

@Dao
interface ParentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(parent: ParentTable) : Long

    @Delete
    fun delete(vararg parent: ParentTable)

    @Query("DELETE FROM parent")
    fun deleteAll()
}
