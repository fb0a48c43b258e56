/*
 * Works the student list and the dashboard during a trip. A search filters the rows, and a parent
 * dialog shows the phone numbers and rebuilds from its arguments alone. Confirmed pick and absent
 * buttons reach the backend as Manual events. Back on the dashboard, cards held to the phone pick
 * a student by NFC. The in-bus tab's bulk drop then sends DROP Bulk for the students in the bus,
 * leaves the absent student as absent, and opens trip details.
 */
package com.ixvitia.conductor.jobs

import android.content.DialogInterface
import android.nfc.NfcAdapter
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.ixvitia.conductor.R
import com.ixvitia.conductor.dataprovider.db.tables.Status
import com.ixvitia.conductor.ui.dialogue.ParentDetailDialogue
import com.ixvitia.conductor.ui.screens.DashboardFragment
import com.ixvitia.conductor.ui.screens.StudentListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class StudentListActionsTest : UnderWay() {
    /**
     * Maps each laid-out row's student name to its view; only rows the RecyclerView currently
     * holds as children are seen, and if two rows share a name, the later one wins.
     */
    private fun rows(list: StudentListFragment) = views(list.view!!, RecyclerView::class.java)[0].let { r ->
        (0 until r.childCount).associateBy({ r.getChildAt(it).findViewById<TextView>(R.id.student_name).text.toString() }, { r.getChildAt(it) })
    }

    /**
     * Clicks a row's button, waits until its confirmation dialog has a positive button, then
     * presses it.
     */
    private fun confirm(button: View) {
        button.performClick()
        until { dialog()?.findViewById<View>(R.id.positive_button) != null }
        dialog()!!.findViewById<View>(R.id.positive_button).performClick()
    }

    @Test
    fun searchManualPickAndAbsentParentsBulkDropToTripDetails() {
        val activity = launchUnderWay()
        shadowOf(activity).clickMenuItem(20)
        until { screen(activity) == "studentListFragment" }
        val search = fragment<StudentListFragment>(activity)
        (activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView).setQuery("AR", false)
        // AR matches Aarav and Zara alike, so the search ignores case.
        until { rows(search).keys == setOf("Aarav Sharma", "Zara Khan") }

        rows(search)["Aarav Sharma"]!!.findViewById<View>(R.id.call_button).performClick()
        until { dialog() != null }
        assertTrue(dialogTexts().containsAll(listOf("+919800000001", "+919800000002")))
        // the phone turned: Android makes the dialogue again from its class and its arguments
        val arguments = search.childFragmentManager.findFragmentByTag("parent_detail")!!.arguments
        dialog()!!.dismiss()
        ParentDetailDialogue().apply { this.arguments = arguments }.show(search.childFragmentManager, "parent_detail")
        until { dialog() != null }
        assertTrue(dialogTexts().containsAll(listOf("Aarav Sharma", "+919800000001", "+919800000002")))
        dialog()!!.dismiss()

        confirm(rows(search)["Aarav Sharma"]!!.findViewById(R.id.pick_drop_button))
        // The event type records how a status was set: Manual from the list's buttons, NFC from
        // cards, Bulk from the drop-all.
        until { serverStatus("STU001") == "PICK Manual" }
        confirm(rows(search)["Zara Khan"]!!.findViewById(R.id.absent_button))
        until { serverStatus("STU004") == "ABSENT Manual" }
        // The local database must agree with the server.
        assertEquals(Status.Absent, students()["STU004"]!!.status)

        activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).collapseActionView() // back to the dashboard
        until { screen(activity) == "dashboardFragment" }
        val dashboard = fragment<DashboardFragment>(activity)
        // Cards are held to the phone only once NFC reader mode is on.
        until { shadowOf(NfcAdapter.getDefaultAdapter(activity)).isInReaderMode }
        card("B2C3D4E5"); card("C3D4E5F6")
        until { serverStatus("STU003") == "PICK NFC" }
        // Page 1 of the dashboard's pager must hold the in_bus list, and its bulk drop button has
        // to be shown before it is clicked.
        views(dashboard.view!!, androidx.viewpager.widget.ViewPager::class.java)[0].currentItem = 1
        until { dashboard.childFragmentManager.fragments.any { it.arguments?.getString("filter") == "in_bus" && it.view!!.findViewById<View>(R.id.bulk_drop_button).isShown } }
        dashboard.childFragmentManager.fragments.first { it.arguments?.getString("filter") == "in_bus" }.view!!
            .findViewById<View>(R.id.bulk_drop_button).performClick()
        (dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { screen(activity) == "tripDetailsFragment" }
        until { serverStatus("STU002") == "DROP Bulk" }
        // After the drop, the three students in the bus are dropped in bulk and STU004 stays
        // absent.
        assertEquals(listOf("DROP Bulk", "DROP Bulk", "DROP Bulk", "ABSENT Manual"), (1..4).map { serverStatus("STU00$it") })
    }
}
