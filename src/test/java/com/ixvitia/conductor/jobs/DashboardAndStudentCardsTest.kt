/*
 * Follows a trip under way on the dashboard. The menu items open and close their screens, four
 * cards pick every student, and a second swipe drops one. An unknown card is refused, and a push
 * reporting the trip as ended clears the trip. A zero minute gap for swipes is set in the
 * backend's trip before launch, and the tab titles, stored send flags and the backend's recorded
 * status are checked after each step.
 */
package com.ixvitia.conductor.jobs

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.tabs.TabLayout
import com.ixvitia.conductor.jobs.trip.trip
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.dataprovider.db.DataBaseHandler
import com.ixvitia.conductor.dataprovider.db.tables.APIStatus
import com.ixvitia.conductor.dataprovider.db.tables.Status
import com.ixvitia.conductor.dataprovider.db.tables.StudentTable
import com.ixvitia.conductor.ui.screens.DashboardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class DashboardAndStudentCardsTest : UnderWay() {
    @Test
    fun cardsPickAndDropAnUnknownCardIsDeniedAndTheServersTripEndEndsTheTrip() {
        synchronized(backend) { trip().addProperty("minute_gap_for_swipe", 0) }
        val activity = launchUnderWay()
        // Each menu item must open its screen, and Back must return to the dashboard before the
        // next item is tried.
        mapOf(20 to "studentListFragment", 24 to "sosFragment", 246 to "aboutFragment").forEach { (item, to) ->
            shadowOf(activity).clickMenuItem(item)
            until { screen(activity) == to }
            activity.onBackPressed()
            until { screen(activity) == "dashboardFragment" }
        }
        val dashboard = fragment<DashboardFragment>(activity)
        val tabs = views(dashboard.view!!, TabLayout::class.java)[0]
        fun titles() = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        // Four students in all, and none yet in the bus, dropped or absent.
        assertEquals(listOf("A-Z (4)", "In bus (0)", "Dropped (0)", "Absent (0)"), titles())

        listOf("A1B2C3D4", "B2C3D4E5", "C3D4E5F6", "D4E5F6A7").forEach(::card)
        // All four check-ins, for STU001 to STU004, must reach SEND before the second swipe.
        until { (1..4).all { db<StudentTable> { c -> DataBaseHandler.instance.getStudent("STU00$it", c) }.checkInAPIStatus == APIStatus.SEND } }
        assertEquals("PICK NFC", serverStatus("STU003"))
        card("A1B2C3D4") // in the bus: the second swipe drops
        until { serverStatus("STU001") == "DROP NFC" }
        assertEquals(Status.Drop, students()["STU001"]!!.status)
        // After four picks and one drop, three students are in the bus and one is dropped.
        assertEquals(listOf("A-Z (4)", "In bus (3)", "Dropped (1)", "Absent (0)"), titles())

        card("0BADCAFE")
        assertEquals(listOf("Access denied", "This student is not in this trip."), dialogTexts().take(2))
        dialog()!!.dismiss()

        // The badge count before the push, which the push must raise by exactly one.
        val badge = dashboard.viewModel.notificationCount.value!!
        // The server's trip gets status 1 before the push is broadcast.
        synchronized(backend) { trip().addProperty("trip_status", 1) }
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("com.ixvitia.nfc.notification")) // a push arrived
        until { "The trip has been completed." in dialogTexts() }
        assertEquals("${badge + 1}", dashboard.notificationBadge!!.text.toString())
        (dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { screen(activity) == "tripListForLoginFragment" }
        // Confirming the dialog must empty the local student list and record the trip as
        // completed.
        assertTrue(students().isEmpty() && Preference.instance.isTripCompleted())
    }
}
