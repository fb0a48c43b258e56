/*
 * Tests StudentListViewModel's list filtering and its handling of card scans. In the scan test,
 * the trip is the stub's first seeded trip, and the listener records every event as text. Each
 * swipe goes through onScan. The gap before drops are accepted is ended by moving Preference's
 * studentDropScanWaitUntil into the past.
 */
package com.ixvitia.conductor.viewmodel

import com.google.gson.Gson
import com.ixvitia.conductor.JobTest
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.dataprovider.db.tables.Status
import com.ixvitia.conductor.models.Student
import com.ixvitia.conductor.models.TripDetails
import com.ixvitia.conductor.viewmodel.callback.StudentEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StudentListViewModelTest : JobTest() {
    /**
     * studentId and accessId are the same, so scanning the student id matches that student's card.
     * id comes from the name's hash, so each student gets a different one.
     */
    private fun student(id: String, name: String, status: Status = Status.None) =
        Student().apply { studentId = id; accessId = id; firstName = name; this.status = status; this.id = name.hashCode().toLong() }

    @Test
    fun tabsAndSearchFilterByStatusAndName() {
        Preference.instance.baseUrl = baseUrl
        val list = listOf(student("1", "Zed"), student("2", "Anna", Status.InBus), student("3", "Bob", Status.Drop),
            student("4", "Cy", Status.Absent), student("5", "Dan", Status.InBus))
        val vm = StudentListViewModel()
        // With "all", the two InBus students come first and the one with no status comes last.
        assertEquals(listOf("Anna", "Dan", "Bob", "Cy", "Zed"), vm.filterStudents(list, "all").map { it.name })
        // Only the "search" tab applies "AN", matching case-insensitively. The drop and absent
        // tabs ignore it and still return names that lack it.
        assertEquals(listOf(listOf("Anna", "Dan"), listOf("Bob"), listOf("Cy"), listOf("Anna", "Dan")),
            listOf("in_bus", "drop", "absent", "search").map { f -> vm.filterStudents(list, f, "AN").map { it.name } })
    }

    @Test
    fun cardsDropOnlyOnceAllArePickedAndTheSwipeGapIsOverThenTheTripIsDone() {
        Preference.instance.baseUrl = baseUrl
        Preference.instance.saveTripDetails(Gson().fromJson(synchronized(backend) { backend.db["trips"].asJsonArray[0] }, TripDetails::class.java))
        val events = mutableListOf<String>()
        val vm = StudentListViewModel()
        vm.studentEventsListener = object : StudentEventListener {
            override fun onStudentDropped(student: Student) { events += "drop ${student.studentId}" }
            override fun onStudentPicked(student: Student) { events += "pick ${student.studentId}" }
            override fun onStudentAbsent(student: Student) { events += "absent ${student.studentId}" }
            override fun onNavigateMapTo(student: Student) {}
            override fun onInvalidAccessId(accessId: String?) { events += "denied $accessId" }
            override fun onAllStudentPickCompleted() { events += "done" }
        }
        vm.studentList.value = listOf(student("STU001", "Aarav"), student("STU002", "Diya"))
        fun scan(vararg ids: String) = ids.forEach { vm.onScan(it); until { vm.studentList.value!!.size == 2 } }
        scan("STU001", "STU001", "X") // a second swipe before all are picked does not drop
        until { events == listOf("denied X", "pick STU001") }
        scan("STU002", "STU001") // all picked: the trip's 1-minute gap holds drops back
        until { events.size == 3 }
        // Both are still InBus: the swipe of STU001 during the gap did not drop it.
        assertEquals(listOf(Status.InBus, Status.InBus), vm.studentList.value!!.sortedBy { it.studentId }.map { it.status })
        assertEquals(true, vm.bulkDropAvailable.value)
        // A wait time already in the past ends the gap at once, so the next two swipes drop.
        Preference.instance.studentDropScanWaitUntil = System.currentTimeMillis() - 1
        scan("STU001", "STU002")
        until { events.size == 6 }
        assertEquals(listOf("denied X", "pick STU001", "pick STU002", "done", "drop STU001", "drop STU002"), events)
        assertTrue(Preference.instance.isTripEnded())
    }
}
