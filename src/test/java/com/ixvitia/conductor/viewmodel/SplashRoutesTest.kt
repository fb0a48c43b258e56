/*
 * Launches the app afresh for each state and records the first screen after the splash. State
 * carries over between launches through the Preference singleton and the app database, so the
 * order of steps matters. The trip is saved and started before the next launches, a student is
 * added before the dashboard is expected, and the trip is ended last.
 */
package com.ixvitia.conductor.viewmodel

import com.ixvitia.conductor.JobTest
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.dataprovider.db.DataBaseHandler
import com.ixvitia.conductor.dataprovider.db.DataBaseHandler.OnDbOperationCompleted
import com.ixvitia.conductor.models.Student
import com.ixvitia.conductor.models.TripDetails
import org.junit.Assert.assertEquals
import org.junit.Test

/** The splash's routing table: the screen each state of the app leads to, the config coming from the server. */
class SplashRoutesTest : JobTest() {
    private fun route(scanType: String, auth: String? = null): String {
        synchronized(backend) { backend.db.getAsJsonObject("config").addProperty("conductor_app_access_type", scanType) }
        Preference.instance.auth = auth
        // Clearing the kept config means this launch's route cannot come from a config left by the
        // previous launch.
        Preference.instance.config.value = null
        val activity = launch()
        until { screen(activity) != "splashFragment" }
        return screen(activity)
    }

    @Test
    fun eachStateRoutesToItsScreen() {
        Preference.instance.baseUrl = baseUrl
        Preference.instance.IMEINumber = "DEV001"
        assertEquals("nfcScanFragment", route("NFC"))
        assertEquals("qrScanFragment", route("QR"))
        assertEquals("conductorLoginFragment", route("LOGIN"))
        assertEquals("tripListForLoginFragment", route("LOGIN", "token"))
        // a trip under way: its details until students are loaded, then the dashboard; an ended trip: its details
        Preference.instance.saveTripDetails(TripDetails().apply { tripId = "T1"; startTime = "01-01-2024 07:30" })
        Preference.instance.startTrip()
        assertEquals("tripDetailsFragment", route("NFC"))
        var added = false
        // addStudentsAsync reports through its callback. Waiting on the flag makes sure the row is
        // stored before the next launch.
        DataBaseHandler.instance.addStudentsAsync(listOf(Student().apply { id = 1; firstName = "A" }),
            object : OnDbOperationCompleted<Unit> { override fun onCompleted(param: Unit) { added = true } })
        until { added }
        assertEquals("dashboardFragment", route("NFC"))
        Preference.instance.endTrip()
        assertEquals("tripDetailsFragment", route("NFC"))
    }
}
