/*
 * Room access to student rows and their trip state. checkIn, absent and checkOut record a status
 * with position, time and a manual flag, and set the matching api status to FAIL.
 * apiSendPendingStudents then finds those rows, and the update*ApiStatus calls record the result
 * of sending for one student.
 */
package com.ixvitia.conductor.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixvitia.conductor.dataprovider.db.tables.APIStatus
import com.ixvitia.conductor.dataprovider.db.tables.Status
import com.ixvitia.conductor.dataprovider.db.tables.StudentTable

@Dao
interface StudentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(student: StudentTable) : Long

    @Delete
    fun delete(vararg students: StudentTable)

    @Query("DELETE FROM students")
    fun deleteAll()

    @Query("SELECT * FROM students")
    fun getAll(): Array<StudentTable>

    /**
     * Matches a row when either its check-in or its check-out status equals the argument.
     */
    @Query("SELECT * FROM students where checkin_status = :status OR checkout_status = :status")
    fun getWithStatus(status: Status): Array<StudentTable>

    /**
     * The default is FAIL, which checkIn, absent and checkOut write, so with no argument this
     * returns rows with a step that was not sent.
     */
    @Query("SELECT * FROM students where checkin_api_status = :status OR checkout_api_status = :status")
    fun apiSendPendingStudents(status: APIStatus = APIStatus.FAIL): Array<StudentTable>

    @Query("UPDATE students Set checkin_api_status = :status where id = :studentId")
    fun updateCheckInApiStatus(studentId: Long, status: APIStatus)

    @Query("UPDATE students Set checkout_api_status = :status where id = :studentId")
    fun updateCheckOutApiStatus(studentId: Long, status: APIStatus)

    /**
     * SQLite LIKE ignores case for ASCII letters; an empty query matches every row, and % or _ in
     * the query act as wildcards.
     */
    @Query("SELECT * FROM students where name LIKE '%' || :query || '%' ")
    fun search(query: String): Array<StudentTable>

    /**
     * Also resets checkout_status and checkout_api_status to NONE, so an earlier check-out is no
     * longer picked up as pending. Check-out position and time keep their old values.
     */
    @Query("Update students set checkin_status = :status, checkin_api_status = 'FAIL', checkin_latitude = :lat, " +
            "checkin_longitude = :lng, checkin_time_millis = :checkInTime, checkin_manual = :isManual, checkout_status = 'NONE', checkout_api_status = 'NONE' where id = :studentId")
    fun checkIn(studentId: Long, lat: Float, lng: Float, checkInTime: Long, isManual: Boolean = false, status: Status = Status.InBus)

    /**
     * Sets both steps at once, and both api statuses become FAIL so both are pending; isManual
     * defaults to true here.
     */
    @Query("Update students set checkin_status = :status,  checkin_api_status = 'FAIL',checkin_latitude = :lat, checkin_longitude = :lng," +
            "checkin_time_millis = :checkInTime, checkin_manual = :isManual, checkout_status = 'ABSENT', checkout_api_status = 'FAIL' where id = :studentId")
    fun absent(studentId: Long, lat: Float, lng: Float, checkInTime: Long, isManual: Boolean = true, status: Status = Status.Absent)

    /**
     * Changes only check-out columns; check-in values set earlier stay as they are.
     */
    @Query("Update students set checkout_status = :status, checkout_api_status = 'FAIL', checkout_latitude = :lat, " +
            "checkout_longitude = :lng, checkout_time_millis = :checkOutTime, checkout_manual = :isManual where id = :studentId")
    fun checkOut(studentId: Long, lat: Float, lng: Float, checkOutTime: Long, isManual: Boolean = false, status: Status = Status.Drop)

    /**
     * Looks up by remote_id and returns null when no row matches.
     */
    @Query("SELECT * FROM students where remote_id = :studentID")
    fun getStudent(studentID: String) : StudentTable?

    @Query("SELECT count(*) FROM students")
    fun getStudentCount() : Int
}
