/*
 * Exercises DataBaseHandler's asynchronous API from start to finish under Robolectric. Students
 * with up to three parents are saved twice and read back with their guardian counts and parent
 * rows. They are then marked in the bus, absent or dropped with times and a location, flagged for
 * resending, and finally cleared, while an image reference survives the clear. Every call goes
 * through await, which hands the operation a callback, pumps the main looper until the callback
 * has fired and requires it to fire on the main thread exactly once. The steps depend on their
 * order: the ids read back after the save are the ones the marking, parent lookup and deletion
 * use.
 */
package com.ixvitia.conductor.dataprovider.db

import android.os.Looper
import com.ixvitia.conductor.dataprovider.db.tables.APIStatus
import com.ixvitia.conductor.dataprovider.db.tables.ImageReferenceTable
import com.ixvitia.conductor.dataprovider.db.tables.ParentTable
import com.ixvitia.conductor.dataprovider.db.tables.Status
import com.ixvitia.conductor.dataprovider.db.tables.StudentTable
import com.ixvitia.conductor.models.Location
import com.ixvitia.conductor.models.Parent
import com.ixvitia.conductor.models.Student
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataBaseHandlerTest {
    private val handler = DataBaseHandler.instance

    // Runs one operation and waits for its result, which must come on the main thread
    private fun <T> await(op: (DataBaseHandler.OnDbOperationCompleted<T>) -> Unit): T {
        // Results are collected in a list rather than a single variable, so a second callback is
        // caught by single() at the end instead of overwriting the first.
        val results = ArrayList<T>()
        op(object : DataBaseHandler.OnDbOperationCompleted<T> {
            override fun onCompleted(param: T) {
                assertSame(Looper.getMainLooper(), Looper.myLooper())
                results.add(param)
            }
        })
        // The deadline is ten seconds of wall time. If no result arrives, results stays empty and
        // single() throws, so the test fails instead of hanging.
        val end = System.currentTimeMillis() + 10000
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            // Idling the main looper runs whatever the handler posted there, because the callback
            // cannot be delivered on the main thread while this thread only sleeps.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return results.single()
    }

    /**
     * Builds an unsaved student whose parents fill parent1 to parent3 in order. getOrNull leaves
     * the later slots null, so student("S2", "Ben") has none and a fourth name would be dropped.
     * Each contact number is the name with a leading 0, for example "0Mum".
     */
    private fun student(id: String, name: String, vararg parents: String) = Student().apply {
        studentId = id
        firstName = name
        parents.map { p -> Parent().apply { firstName = p; contactNumber = "0$p" } }.let {
            parent1 = it.getOrNull(0); parent2 = it.getOrNull(1); parent3 = it.getOrNull(2)
        }
    }

    /**
     * Reads the whole student list and keys it by studentId, so a duplicated id would keep only
     * its last row.
     */
    private fun students() = await<List<Student>> { handler.getStudentListAsync(it) }.associateBy { it.studentId }

    @Test
    fun tripDataIsSavedReadMarkedSelectedForResendAndCleared() {
        val list = listOf(student("S1", "Anna", "Mum", "Dad"), student("S2", "Ben"), student("S3", "Carl", "Gran"))
        await<Unit> { handler.addStudentsAsync(list, it) }
        await<Unit> { handler.addStudentsAsync(list, it) } // a second fetch replaces the first
        // Three and not six, because the repeated save of the same list did not append.
        assertEquals(3, await<Int> { handler.getStudentCountAsync(it) })
        val saved = students()
        // guardianCount matches the number of parents given: Anna 2, Ben 0, Carl 1.
        assertEquals(mapOf("S1" to 2, "S2" to 0, "S3" to 1), saved.mapValues { it.value.guardianCount })
        assertEquals(setOf("Mum", "Dad"), await<List<ParentTable>> { handler.getParentOf(saved["S1"]!!.id, it) }.map { it.name }.toSet())

        val at = Location().apply { latitude = 1.5f; longitude = 2.5f }
        // The statuses are set on the read-back objects, which are passed again later to
        // setStudentStatusApiSendStatus.
        val anna = saved["S1"]!!.apply { status = Status.InBus }
        val ben = saved["S2"]!!.apply { status = Status.Absent }
        val carl = saved["S3"]!!.apply { status = Status.Drop }
        await<Unit> { handler.markStudentCheckInAsync(anna.id, true, at, 111L, it) }
        await<Unit> { handler.markStudentAbsentAsync(ben.id, null, 222L, it) }
        // Carl is checked in and then checked out, so his stored check-out time is 444, while Anna
        // and Ben keep their check-in times 111 and 222.
        await<Unit> { handler.markStudentCheckInAsync(carl.id, false, null, 333L, it) }
        await<Unit> { handler.markStudentCheckOutAsync(carl.id, false, at, 444L, it) }
        val read = students()
        assertEquals(listOf(Status.InBus, Status.Absent, Status.Drop), listOf("S1", "S2", "S3").map { read[it]!!.status })
        assertEquals(listOf(111L, 222L, 444L), listOf(read["S1"]!!.checkInTime, read["S2"]!!.checkInTime, read["S3"]!!.checkOutTime))
        val annaRow = await<StudentTable> { handler.getStudent("S1", it) }
        // Only Anna's row is checked for the location and for the manual flag passed as true.
        assertEquals(listOf(1.5f, 2.5f, true), listOf(annaRow.checkInLat, annaRow.checkInLong, annaRow.isCheckInManual))

        // the check-in of a student in the bus or absent, the check-out of a dropped one
        handler.setStudentStatusApiSendStatus(anna, APIStatus.FAIL, null)
        // Only the third call is awaited, so the assertions below hold only if the two earlier
        // updates have finished by then.
        handler.setStudentStatusApiSendStatus(ben, APIStatus.SEND, null)
        await<Unit> { handler.setStudentStatusApiSendStatus(carl, APIStatus.FAIL, it) }
        val pending = await<Array<StudentTable>> { handler.getApiPendingStudents(it) }.associateBy { it.studentId }
        // Students with a FAIL on the flag their status selects are pending: S1 and S3. S2, marked
        // SEND, is left out.
        assertEquals(setOf("S1", "S3"), pending.keys)
        assertEquals(APIStatus.FAIL, pending["S1"]!!.checkInAPIStatus)
        // For the dropped Carl only the check-out flag took FAIL, and his check-in flag stays
        // NONE.
        assertEquals(listOf(APIStatus.NONE, APIStatus.FAIL), listOf(pending["S3"]!!.checkInAPIStatus, pending["S3"]!!.checkOutAPIStatus))
        assertEquals(APIStatus.SEND, await<StudentTable> { handler.getStudent("S2", it) }.checkInAPIStatus)

        // Added without a callback just before the clear, to show that deleteAllData leaves image
        // references in place.
        handler.addImagePath(url = "http://x/a.png", localPath = "/a.png")
        await<Unit> { handler.deleteAllData(it) }
        assertEquals(0, await<Int> { handler.getStudentCountAsync(it) })
        assertEquals(0, await<List<ParentTable>> { handler.getParentOf(anna.id, it) }.size)
        assertEquals(listOf("/a.png"), await<Array<ImageReferenceTable>> { handler.getAllImagePath(it) }.map { it.localPath })
        // The reference just added does not count as expired.
        assertEquals(0, await<Array<ImageReferenceTable>> { handler.getExpiredImagePaths(it) }.size)
    }
}
