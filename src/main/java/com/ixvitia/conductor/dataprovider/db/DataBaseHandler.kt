/*
 * Keeps the trip's students, their parents through a join table, and image references with expiry;
 * every public method wraps DAO calls in execute. Check-in, check-out and absence each store
 * coordinates, a time, a manual flag and a status. setStudentStatusApiSendStatus records whether
 * the matching API send worked, and getApiPendingStudents later reads the failures back. Callers
 * get results only through OnDbOperationCompleted.
 */
package com.ixvitia.conductor.dataprovider.db

import android.os.Handler
import android.os.Looper
import com.ixvitia.conductor.App
import com.ixvitia.conductor.dataprovider.db.tables.APIStatus
import com.ixvitia.conductor.dataprovider.db.tables.ImageReferenceTable
import com.ixvitia.conductor.dataprovider.db.tables.ParentTable
import com.ixvitia.conductor.dataprovider.db.tables.Status
import com.ixvitia.conductor.dataprovider.db.tables.StudentParentRelation
import com.ixvitia.conductor.dataprovider.db.tables.StudentTable
import com.ixvitia.conductor.models.Location
import com.ixvitia.conductor.models.Student
import java.util.concurrent.Executors

// Runs every operation in order on one background thread and hands its result back on the main thread
class DataBaseHandler private constructor() {

    /**
     * Receives a result on the main thread; it is never called for a null result.
     */
    interface OnDbOperationCompleted<T> {
        fun onCompleted(param: T)
    }

    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * A task that throws skips the post, so its callback never runs; a Unit result is non-null, so
     * write operations do call back.
     */
    private fun <T> execute(onComplete: OnDbOperationCompleted<T>?, task: DataBase.() -> T?) {
        executor.execute {
            // DataBase.getInstance is called for each task with the application instance.
            val result = DataBase.getInstance(App.instance).task()
            if (result != null) mainHandler.post { onComplete?.onCompleted(result) }
        }
    }

    // The server's list replaces the stored one
    fun addStudentsAsync(students: List<Student>, onComplete: OnDbOperationCompleted<Unit>) = execute(onComplete) {
        // Example: two students with two parents and one parent give two student rows, three
        // parent rows and three relation rows; each parent row is new even if another student
        // names the same person.
        runInTransaction(Runnable {
            clearStudents()
            students.forEach { student ->
                val id = studentDao().insert(StudentTable.parse(student))
                // Null parent slots are skipped, and the order parent1, parent2, parent3 is kept.
                listOfNotNull(student.parent1, student.parent2, student.parent3).forEach {
                    val parentId = parentDao().insert(ParentTable(name = it.firstName, relation = it.relation, phoneNumber = it.contactNumber))
                    studentParentRelationDao().insert(StudentParentRelation(studentId = id, parentId = parentId))
                }
            }
        })
    }

    private fun DataBase.clearStudents() {
        studentParentRelationDao().deleteAll()
        parentDao().deleteAll()
        studentDao().deleteAll()
    }

    fun getStudentListAsync(onComplete: OnDbOperationCompleted<List<Student>>) = execute(onComplete) {
        // A student with a null id is counted as id 0 when its parents are counted.
        studentDao().getAll().map { it.toStudent(studentParentRelationDao().getParentCount(it.id ?: 0L)) }
    }

    fun getStudentCountAsync(onComplete: OnDbOperationCompleted<Int>) = execute(onComplete) { studentDao().getStudentCount() }

    // Not called back when no such student is stored
    fun getStudent(studentId: String, onComplete: OnDbOperationCompleted<StudentTable>) = execute(onComplete) {
        studentDao().getStudent(studentId)
    }

    fun markStudentCheckInAsync(studentId: Long, isManual: Boolean, location: Location?, checkInTime: Long, onComplete: OnDbOperationCompleted<Unit>) = execute(onComplete) {
        // A null location is stored as 0 for both latitude and longitude.
        studentDao().checkIn(studentId, location?.latitude ?: 0f, location?.longitude ?: 0f, checkInTime, isManual, Status.InBus)
    }

    fun markStudentCheckOutAsync(studentId: Long, isManual: Boolean, location: Location?, checkOutTime: Long, onComplete: OnDbOperationCompleted<Unit>) = execute(onComplete) {
        studentDao().checkOut(studentId, location?.latitude ?: 0f, location?.longitude ?: 0f, checkOutTime, isManual, Status.Drop)
    }

    fun markStudentAbsentAsync(studentId: Long, location: Location?, checkInTime: Long, onComplete: OnDbOperationCompleted<Unit>) = execute(onComplete) {
        // Absence is stored through the check-in time with the manual flag set to true.
        studentDao().absent(studentId, location?.latitude ?: 0f, location?.longitude ?: 0f, checkInTime, true, Status.Absent)
    }

    // Status of the check-in for students in the bus or absent, of the check-out for the others (as APIWorker sends them)
    fun setStudentStatusApiSendStatus(student: Student, status: APIStatus, onComplete: OnDbOperationCompleted<Unit>?) = execute(onComplete) {
        if (student.status == Status.InBus || student.status == Status.Absent)
            studentDao().updateCheckInApiStatus(student.id, status)
        else
            studentDao().updateCheckOutApiStatus(student.id, status)
    }

    fun getApiPendingStudents(onComplete: OnDbOperationCompleted<Array<StudentTable>>) = execute(onComplete) {
        // Only FAIL rows are asked for; PendingAPIHandler resends them.
        studentDao().apiSendPendingStudents(APIStatus.FAIL)
    }

    fun getParentOf(studentId: Long, onComplete: OnDbOperationCompleted<List<ParentTable>>) = execute(onComplete) {
        studentParentRelationDao().getParentOf(studentId)
    }

    // Image references outlive the trip: they expire on their own
    fun deleteAllData(onComplete: OnDbOperationCompleted<Unit>) = execute(onComplete) { runInTransaction(Runnable { clearStudents() }) }

    fun getAllImagePath(onComplete: OnDbOperationCompleted<Array<ImageReferenceTable>>) = execute(onComplete) { imageReferenceDao().getAll() }

    fun getExpiredImagePaths(onComplete: OnDbOperationCompleted<Array<ImageReferenceTable>>) = execute(onComplete) {
        imageReferenceDao().getAllExpiredImages()
    }

    fun deleteExpiredImagePaths(onComplete: OnDbOperationCompleted<Unit>) = execute(onComplete) { imageReferenceDao().deleteAllExpiredImages() }

    /**
     * No callback: the insert's result is never delivered.
     */
    fun addImagePath(url: String, localPath: String) = execute<Unit>(null) {
        imageReferenceDao().insert(ImageReferenceTable(url = url, localPath = localPath))
    }

    companion object {
        @JvmField
        val instance = DataBaseHandler()
    }
}
