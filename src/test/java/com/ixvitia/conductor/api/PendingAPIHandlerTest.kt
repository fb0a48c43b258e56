/*
 * Checks that PendingAPIHandler resends only students whose check-in or check-out update is marked
 * FAIL, and that a refused update stays pending. Four students are stored against trip T1 of type
 * PICK. After the first run the backend must record STU001 as DROP and STU002 as ABSENT, and no
 * FAIL rows may remain. Setting STU009's check-in back to FAIL makes the second run report fail
 * and leave only STU009 pending.
 */
package com.ixvitia.conductor.api

import com.ixvitia.conductor.JobTest
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.dataprovider.db.DataBase
import com.ixvitia.conductor.dataprovider.db.tables.APIStatus.FAIL
import com.ixvitia.conductor.dataprovider.db.tables.APIStatus.SEND
import com.ixvitia.conductor.dataprovider.db.tables.Status
import com.ixvitia.conductor.dataprovider.db.tables.StudentTable
import com.ixvitia.conductor.jobs.trip.sentStatuses
import com.ixvitia.conductor.models.TripDetails
import com.ixvitia.conductor.models.TripType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import kotlin.concurrent.thread

class PendingAPIHandlerTest : JobTest() {
    private val dao get() = DataBase.getInstance(RuntimeEnvironment.getApplication()).studentDao()
    /**
     * Runs each database call on a separate thread and waits for it, because Room rejects
     * main-thread queries unless allowMainThreadQueries is set. The operation must return a
     * non-null value.
     */
    private fun <T> db(op: () -> T): T { var r: T? = null; thread { r = op() }.join(); return r!! }

    @Test
    fun onlyFailedUpdatesAreResentCheckInBeforeCheckOutAndARefusalStaysPending() {
        // Set before any request, so the handler's calls reach this test's backend on its own
        // port.
        Preference.instance.baseUrl = baseUrl
        Preference.instance.saveTripDetails(TripDetails().apply { tripId = "T1"; tripType = TripType.PICK })
        db {
            dao.insert(StudentTable(studentId = "STU001", status = Status.Drop, checkInAPIStatus = FAIL, checkOutAPIStatus = FAIL))
            dao.insert(StudentTable(studentId = "STU002", status = Status.Absent, checkInAPIStatus = FAIL))
            dao.insert(StudentTable(studentId = "STU003", status = Status.Drop, checkInAPIStatus = SEND, checkOutAPIStatus = SEND))
            dao.insert(StudentTable(studentId = "STU009", status = Status.InBus, checkInAPIStatus = SEND)) // not on T1
        }
        val results = mutableListOf<String>()
        val handler = PendingAPIHandler(object : PendingAPIHandler.CallBack {
            override fun onComplete() { results += "complete" }
            override fun onFail() { results += "fail" }
        })

        handler.handlePendingAPIs()
        // until keeps the main looper running, which is where the handler's callbacks arrive.
        until { results == listOf("complete") }
        assertEquals(mapOf("STU001" to "DROP", "STU002" to "ABSENT"), sentStatuses()) // PICK went first, then DROP
        // The SEND marking may be written after onComplete fires, so the test waits for it
        // separately.
        until { db { dao.apiSendPendingStudents(FAIL) }.isEmpty() } // each sent update is marked SEND

        db { dao.updateCheckInApiStatus(dao.getStudent("STU009")!!.id!!, FAIL) } // the server refuses this one
        handler.handlePendingAPIs()
        until { results == listOf("complete", "fail") }
        until { db { dao.apiSendPendingStudents(FAIL) }.map { it.studentId } == listOf("STU009") }
    }
}
