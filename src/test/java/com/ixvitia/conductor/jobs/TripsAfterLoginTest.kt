/*
 * Starts logged in with a token and checks the trip list. The seeded conductor's two trips are
 * listed, and reassigning them then pulling to refresh empties the list. Assigning them back
 * refills it. Tapping the first trip stores it and opens trip details. Once the server marks it
 * completed, a broadcast brings the completion message and a return to the list. The companion
 * gives the logged-in launch, the reassignment and a pull that calls SwipeRefreshLayout's private
 * listener by reflection.
 */
package com.ixvitia.conductor.jobs

import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixvitia.conductor.JobTest
import com.ixvitia.conductor.R
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.jobs.OtpVerificationTest.Companion.current
import com.ixvitia.conductor.jobs.trip.dismissDialog
import com.ixvitia.conductor.jobs.trip.trip
import com.ixvitia.conductor.ui.screens.MainActivity
import com.ixvitia.conductor.ui.screens.TripListForLoginFragment
import org.junit.Assert.assertEquals
import org.junit.Test

class TripsAfterLoginTest : JobTest() {
    @Test
    fun theTokenListsTheConductorsTripsAndTheChosenOneOpensTripDetails() {
        val activity = tripList(this)
        val fragment = current<TripListForLoginFragment>(activity)
        // Both seeded trips belong to the conductor at the start.
        until { fragment.adapter.itemCount == 2 }

        trips(this, "C9") // the trips go to another conductor: pulled down, the list is empty
        pull(fragment.binder.swipeRefreshLayout)
        until { fragment.binder.emptyView.visibility == View.VISIBLE }
        // C9 is not the logged-in conductor, so the refreshed list is empty and shows its empty
        // view.
        assertEquals("No trips found", fragment.binder.emptyView.text.toString())

        trips(this, "C1")
        pull(fragment.binder.swipeRefreshLayout)
        until { fragment.adapter.itemCount == 2 && fragment.binder.emptyView.visibility == View.GONE }
        val list = fragment.binder.swipeRefreshLayout.getChildAt(0) as RecyclerView
        // Lays the list out by hand so a view holder exists at position 0 to be clicked.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        until { screen(activity) == "tripDetailsFragment" }
        // The tapped trip is saved in preferences before trip details opens.
        assertEquals("T1", Preference.instance.tripDetails!!.tripId)

        synchronized(backend) { trip().addProperty("trip_status", 1) } // completed on the server: back to the trip list
        // The app's notification broadcast leads it to the trip now completed on the server.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("com.ixvitia.nfc.notification"))
        assertEquals(activity.getString(R.string.trip_complete_msg), dismissDialog())
        until { screen(activity) == "tripListForLoginFragment" }
    }

    companion object {
        /** The seeded conductor logged in: a token in the app and the backend; the splash routes to the trip list. */
        fun tripList(test: JobTest): MainActivity {
            // The same token is set in the backend and in the app, so the app's requests carry a
            // token the backend accepts.
            synchronized(test.backend) { OtpVerificationTest.conductor(test).addProperty("auth_token", "TOKEN1") }
            Preference.instance.baseUrl = test.baseUrl
            Preference.instance.IMEINumber = "DEV001"
            Preference.instance.auth = "TOKEN1"
            val activity = test.launch()
            // With a stored token, the splash routes to the trip list instead of the login screen.
            test.until { test.screen(activity) == "tripListForLoginFragment" }
            return activity
        }

        /**
         * Reassigns every trip in the backend to the given conductor id while holding the
         * backend's lock.
         */
        fun trips(test: JobTest, conductorId: String) = synchronized(test.backend) {
            test.backend.db.getAsJsonArray("trips").forEach { it.asJsonObject.addProperty("conductor_id", conductorId) }
        }

        /** The swipe's end, as SwipeRefreshLayout reports it to its listener. */
        fun pull(layout: SwipeRefreshLayout) = (SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
}
