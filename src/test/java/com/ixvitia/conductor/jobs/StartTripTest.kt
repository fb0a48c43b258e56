package com.ixvitia.conductor.jobs

import androidx.navigation.findNavController
import com.ixvitia.conductor.JobTest
import com.ixvitia.conductor.jobs.trip.*
import com.ixvitia.conductor.R
import com.ixvitia.conductor.dataprovider.Preference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTripTest : JobTest() {
    @Test
    fun startingTheChosenTripFillsTheStudentsAndOpensTheDashboard() {
        onTripChosen("NFC")
        nfcOn()
        val activity = launch()
        until { screen(activity) == "nfcScanFragment" }
        activity.findNavController(R.id.host_fragment).navigate(R.id.action_trip_details)
        val start = tripButton(activity)
        assertEquals("Start trip", start.text)

        synchronized(backend) { trip().addProperty("trip_id", "T9") } // the server doesn't know the trip
        start.performClick()
        assertEquals("Invalid trip", dismissDialog { synchronized(backend) { trip("T9").addProperty("trip_id", "T1") } })

        until { screen(activity) == "dashboardFragment" } // Retry started it
        assertEquals(0, synchronized(backend) { trip().get("trip_status").asInt })
        assertTrue(Preference.instance.isTripStarted())
        assertEquals(4, studentCount())
        // The push token is not asserted: firebase-iid gets none here (its task fails: MISSING_INSTANCEID_SERVICE)
    }
}
