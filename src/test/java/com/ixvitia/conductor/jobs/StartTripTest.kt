/*
 * Starts a trip from the trip details screen. With the start 47 minutes away, a countdown shows
 * and the start button stays disabled. Advancing 17 minutes of looper time enables the button and
 * hides the countdown. A first start with a trip id the server lacks gives an Invalid trip dialog.
 * Once the id is restored, its retry leads to the dashboard with the trip marked started and four
 * students stored.
 */
package com.ixvitia.conductor.jobs

import android.os.Looper
import androidx.navigation.findNavController
import com.ixvitia.conductor.JobTest
import com.ixvitia.conductor.jobs.trip.*
import com.ixvitia.conductor.R
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.ui.customviews.CounterView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class StartTripTest : JobTest() {
    @Test
    fun startingTheChosenTripFillsTheStudentsAndOpensTheDashboard() {
        // The start time is written to the minute and drops seconds; starting within a minute's
        // first 40 seconds keeps the countdown at 16 or 17 minutes.
        while (System.currentTimeMillis() % 60_000 > 40_000) Thread.sleep(100) // written to the minute: not in its last seconds
        val startTime = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).format(Date(System.currentTimeMillis() + 47 * 60_000))
        synchronized(backend) { trip().addProperty("start_time", startTime) } // 47 minutes from now
        onTripChosen("NFC")
        nfcOn()
        val activity = launch()
        until { screen(activity) == "nfcScanFragment" }
        activity.findNavController(R.id.host_fragment).navigate(R.id.action_trip_details)
        val start = tripButton(activity)
        assertEquals("Start trip", start.text)
        val counter = find<CounterView>(current(activity)!!.requireView())!!
        // 47 minutes to start, less the 30-minute window, leaves about 17 minutes, shown as 16
        // once seconds past the written minute have gone by.
        assertTrue(counter.text.toString(), counter.isShown && counter.text.substring(0, 2) in listOf("16", "17"))
        assertFalse(start.isEnabled) // until 30 minutes before the start
        // Advancing 17 minutes reaches the 30-minute mark, when the button must enable.
        shadowOf(Looper.getMainLooper()).idleFor(17, TimeUnit.MINUTES)
        assertTrue(start.isEnabled && !counter.isShown)

        synchronized(backend) { trip().addProperty("trip_id", "T9") } // the server doesn't know the trip
        start.performClick()
        // dismissDialog returns the dialog's message; the block passed to it turns T9 back into
        // T1, so the Retry finds a known trip.
        assertEquals("Invalid trip", dismissDialog { synchronized(backend) { trip("T9").addProperty("trip_id", "T1") } })

        until { screen(activity) == "dashboardFragment" } // Retry started it
        // After the start, the server's trip_status for the trip reads 0.
        assertEquals(0, synchronized(backend) { trip().get("trip_status").asInt })
        assertTrue(Preference.instance.isTripStarted())
        assertEquals(4, studentCount())
        // The push token is not asserted: firebase-iid gets none here (its task fails: MISSING_INSTANCEID_SERVICE)
    }
}
