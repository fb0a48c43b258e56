/*
 * Checks the student, parent-relation and image queries against an in-memory Room database that
 * allows main-thread queries, so each call runs inline. The first test moves students through
 * check-in, absent and check-out, then checks the status filters, the stored times and
 * coordinates, and which rows count as pending for FAIL. The other tests cover search by name,
 * class, school or stop, the parent join, and the selection and deletion of expired images.
 */
package com.ixvitia.conductor.dataprovider.db

import androidx.room.Room
import com.ixvitia.conductor.dataprovider.db.tables.APIStatus
import com.ixvitia.conductor.dataprovider.db.tables.ImageReferenceTable
import com.ixvitia.conductor.dataprovider.db.tables.ParentTable
import com.ixvitia.conductor.dataprovider.db.tables.Status
import com.ixvitia.conductor.dataprovider.db.tables.StudentParentRelation
import com.ixvitia.conductor.dataprovider.db.tables.StudentTable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DaoRulesTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DataBase::class.java)
        .allowMainThreadQueries().build()
    private val students = db.studentDao()

    @After
    fun close() = db.close()

    /**
     * insert returns the new row id. The tests pass it as the student key to checkIn, absent and
     * the relation rows.
     */
    private fun add(name: String, cls: String = "1") = students.insert(StudentTable(studentId = name, name = name, studentClass = cls))

    @Test
    fun statusFiltersAndPendingSelection() {
        val a = add("Anna"); val b = add("Ben"); val c = add("Carl"); add("Dora")
        students.checkIn(a, 1f, 2f, 100L, true, Status.InBus)
        students.absent(b, 0f, 0f, 200L, true, Status.Absent)
        students.checkIn(c, 0f, 0f, 300L, false, Status.InBus)
        // Carl is checked in, then checked out. His last status, Drop, is what counts, so he
        // appears under Drop and not under InBus.
        students.checkOut(c, 3f, 4f, 400L, false, Status.Drop)
        assertEquals(listOf("Anna"), students.getWithStatus(Status.InBus).map { it.name })
        assertEquals(listOf("Carl"), students.getWithStatus(Status.Drop).map { it.name })
        // getStudent looks up by studentId, which add sets to the name.
        val anna = students.getStudent("Anna")!!
        assertEquals(listOf(100L, 1f, 2f, true), listOf(anna.checkInTime, anna.checkInLat, anna.checkInLong, anna.isCheckInManual))
        val carl = students.getStudent("Carl")!!
        assertEquals(listOf(300L, 400L, 3f), listOf(carl.checkInTime, carl.checkOutTime, carl.checkOutLat))

        students.updateCheckInApiStatus(a, APIStatus.FAIL)
        students.updateCheckInApiStatus(c, APIStatus.SEND)
        students.updateCheckOutApiStatus(c, APIStatus.FAIL)
        students.updateCheckInApiStatus(b, APIStatus.SEND)
        // Anna has a failed check-in, and Carl a sent check-in with a failed check-out. Both count
        // as pending, so a row is chosen when either of its API statuses equals the argument. Ben,
        // with only a sent check-in, is left out.
        assertEquals(setOf("Anna", "Carl"), students.apiSendPendingStudents(APIStatus.FAIL).map { it.name }.toSet())
        // Setting the check-out status does not change the check-in status.
        assertEquals(APIStatus.SEND, students.getStudent("Carl")!!.checkInAPIStatus)
        assertEquals(4, students.getStudentCount())
    }

    @Test
    fun searchMatchesNameClassSchoolOrStop() {
        add("Anna", "3"); add("Ben", "4")
        students.insert(StudentTable(name = "Carl", school = "Oak", locationName = "Mill Road"))
        // The wildcards in %nn% and %mill% find substrings, and %mill% matches Mill Road
        // regardless of case. The bare words oak and 4 still match the school Oak and Ben's class.
        assertEquals(listOf("Anna"), students.search("%nn%").map { it.name })
        assertEquals(listOf("Ben"), students.search("4").map { it.name })
        assertEquals(listOf("Carl"), students.search("%mill%").map { it.name })
        assertEquals(listOf("Carl"), students.search("oak").map { it.name })
    }

    @Test
    fun relationJoinGivesOnlyTheStudentsParents() {
        val a = add("Anna"); val b = add("Ben")
        val mum = db.parentDao().insert(ParentTable(name = "Mum", phoneNumber = "1"))
        val dad = db.parentDao().insert(ParentTable(name = "Dad"))
        val other = db.parentDao().insert(ParentTable(name = "Other"))
        val relations = db.studentParentRelationDao()
        relations.insert(StudentParentRelation(studentId = a, parentId = mum))
        relations.insert(StudentParentRelation(studentId = a, parentId = dad))
        relations.insert(StudentParentRelation(studentId = b, parentId = other))
        assertEquals(setOf("Mum", "Dad"), relations.getParentOf(a).map { it.name }.toSet())
        assertEquals("1", relations.getParentOf(a).first { it.name == "Mum" }.phoneNumber)
        // getParentIdsFor returns the parent row ids, here only other's.
        assertEquals(listOf(other), relations.getParentIdsFor(b).toList())
        assertEquals(2, relations.getParentCount(a))
        // A student id with no relation rows, such as 99, gives a count of 0 rather than an error.
        assertEquals(0, relations.getParentCount(99))
    }

    @Test
    fun expiredImagesOnlyAreSelectedAndDeleted() {
        val images = db.imageReferenceDao()
        images.insert(ImageReferenceTable(url = "old", localPath = "a", expireOn = System.currentTimeMillis() - 1000))
        images.insert(ImageReferenceTable(url = "new", localPath = "b", expireOn = System.currentTimeMillis() + 60000))
        images.insert(ImageReferenceTable(url = "new", localPath = "c", expireOn = 0))
        // Only the row whose expiry is in the past is selected. The row expiring a minute ahead
        // survives the delete, and the row with expireOn 0, which shares the url new, shows up in
        // neither result.
        assertEquals(listOf("old"), images.getAllExpiredImages().map { it.url })
        images.deleteAllExpiredImages()
        assertEquals(listOf("b"), images.getAll().map { it.localPath })
    }
}
