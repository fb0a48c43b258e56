/*
 * Room queries over the student-to-parent link table, going from a student's local id to parent
 * rows, parent ids or a parent count.
 */
package com.ixvitia.conductor.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixvitia.conductor.dataprovider.db.tables.ParentTable
import com.ixvitia.conductor.dataprovider.db.tables.StudentParentRelation

@Dao
interface StudentParentRelationDao {
    /**
     * A relation with a null id gets a generated one, so inserting the same pair twice adds two
     * rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(relation: StudentParentRelation)

    @Delete
    fun delete(vararg relation: StudentParentRelation)

    @Query("DELETE FROM student_parent")
    fun deleteAll()

    /**
     * Joins on parent.remote_id; a student with no links gives an empty list.
     */
    @Query("SELECT parent.* FROM parent INNER JOIN student_parent ON parent.remote_id = student_parent.parentId where student_parent.studentId = :studentId")
    fun getParentOf(studentId: Long): List<ParentTable>

    @Query("SELECT parentId FROM student_parent where studentId = :studentId")
    fun getParentIdsFor(studentId: Long): Array<Long>

    @Query("SELECT COUNT(*) FROM student_parent where studentId = :studentId")
    fun getParentCount(studentId: Long): Int
}
