/*
 * Drives an under-way trip through the toolbar and drawer screens: the trip summary, the about
 * page's update check and the privacy policy page. Student statuses are written into the backend's
 * first trip before launch, so the summary counts come from them. The about page is opened twice:
 * once while the server offers a newer version code, and once after the server is stopped. Every
 * write to the backend's data is made while holding its lock.
 */
package com.ixvitia.conductor.jobs

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
import com.ixvitia.conductor.R
import com.ixvitia.conductor.ui.screens.AboutFragment
import com.ixvitia.conductor.ui.screens.AboutUsFragment
import com.ixvitia.conductor.ui.screens.PivacyPolicyFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class AboutAndTripInfoTest : UnderWay() {
    @Test
    fun tripSummaryCountsUpdateCheckAndPolicyPage() {
        synchronized(backend) {
            val status = backend.db.getAsJsonArray("trips")[0].asJsonObject.getAsJsonObject("student_status")
            // Two picks and one absence among the trip's four students, which the summary rows
            // must reflect.
            mapOf("STU001" to "PICK", "STU002" to "PICK", "STU003" to "ABSENT").forEach { (id, s) ->
                status.add(id, JsonObject().apply { addProperty("status", s) })
            }
        }
        val activity = launchUnderWay()
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(246, 0) // "Trip details"
        fragment<AboutFragment>(activity)
        // The summary rows are the siblings of the total-students icon, addressed by their
        // position in that parent.
        val rows = activity.findViewById<View>(R.id.total_student_icon_text).parent as ViewGroup
        val body = { i: Int -> rows.getChildAt(i).findViewById<TextView>(R.id.body_text_view).text.toString() }
        // Row 4 showing 4 means the summary has loaded, and only then are all the rows compared.
        until { body(4) == "4" }
        // Rows 2, 4, 5, 6 and 7 hold the route name and then 4, 2, 0 and 1. The 2 and the 1 match
        // the two PICKs and the one ABSENT written above.
        assertEquals(listOf("Route 1 Morning", "4", "2", "0", "1"), listOf(2, 4, 5, 6, 7).map(body))

        val drawer = activity.findViewById<NavigationView>(R.id.nav_view).menu
        // A version code of 15 on the server is what must make the new-version notice visible on
        // the about page.
        synchronized(backend) { backend.db.getAsJsonObject("version").addProperty("version_code", "15") }
        activity.onNavigationItemSelected(drawer.findItem(R.id.about))
        fragment<AboutUsFragment>(activity)
        until { activity.findViewById<View>(R.id.new_version_avialable_txt).visibility == View.VISIBLE }

        activity.onNavigationItemSelected(drawer.findItem(R.id.privacy))
        fragment<PivacyPolicyFragment>(activity)
        assertEquals("https://www.policy-host.example/privacy-policy/",
            shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl)

        backend.stop() // the update check can't reach the school's server
        activity.onNavigationItemSelected(drawer.findItem(R.id.about))
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The failed check ends in a dialog whose message is the network error string.
        assertEquals(activity.getString(R.string.net_work_error),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
    }
}
