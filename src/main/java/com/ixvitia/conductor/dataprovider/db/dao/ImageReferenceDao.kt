/*
 * Room queries for cached image records keyed by url, including selecting or deleting the ones
 * whose expire_on_millis has passed.
 */
package com.ixvitia.conductor.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixvitia.conductor.dataprovider.db.tables.ImageReferenceTable

@Dao
interface ImageReferenceDao {
    /**
     * IGNORE keeps an existing row with the same url, so its local path and expiry stay unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(image: ImageReferenceTable)

    @Delete
    fun delete(vararg image: ImageReferenceTable)

    // Compares against the current time in milliseconds
    @Query("SELECT * FROM image_reference where expire_on_millis < (strftime('%s','now') * 1000)")
    fun getAllExpiredImages(): Array<ImageReferenceTable>

    @Query("SELECT * FROM image_reference")
    fun getAll() : Array<ImageReferenceTable>

    @Query("DELETE FROM image_reference")
    fun deleteAll()

    /**
     * The cutoff is in whole seconds: at 5.7 s it is 5000 ms, so a row expiring at 5500 is kept
     * until 6 s.
     */
    @Query("DELETE FROM image_reference where expire_on_millis < (strftime('%s','now') * 1000)")
    fun deleteAllExpiredImages()
}
