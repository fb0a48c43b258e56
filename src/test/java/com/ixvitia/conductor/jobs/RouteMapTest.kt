/*
 * Opens the route map from the dashboard's button and checks the path RouteFragment decodes from
 * the backend's route data. It then advances the main looper 30 seconds at a time to trigger
 * refetches. A refetch that fails must keep the same path object. A refetch after the destination
 * changes must end the path at the new point.
 */
package com.ixvitia.conductor.jobs

import android.os.Looper
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.JsonObject
import com.ixvitia.conductor.R
import com.ixvitia.conductor.ui.screens.RouteFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

class RouteMapTest : UnderWay() {
    /**
     * Formats a point to five decimals so coordinates compare as text, e.g. (10.045, 76.28) gives
     * 10.04500,76.28000.
     */
    private fun at(p: LatLng) = "%.5f,%.5f".format(p.latitude, p.longitude)

    @Test
    fun theRouteIsFetchedEvery30sDecodedAndKeptWhenACallFails() {
        val activity = launchUnderWay()
        activity.findViewById<FloatingActionButton>(R.id.fab).performClick()
        val route = fragment<RouteFragment>(activity)
        until { route.path != null }
        // source, the four students' stops, destination: five legs of two points each
        val path = route.path!!
        assertEquals(10, path.size)
        // Checks both ends of the first leg and the final point.
        assertEquals(listOf("10.04500,76.28000", "10.04000,76.28500", "10.01590,76.34190"), listOf(path[0], path[1], path[9]).map(::at))

        val trip = synchronized(backend) { backend.db.getAsJsonArray("trips")[0].asJsonObject }
        synchronized(backend) { trip.addProperty("trip_id", "gone") } // the next call fails: the last path stays
        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS)
        val failedAt = System.currentTimeMillis()
        until { System.currentTimeMillis() - failedAt > 1500 }
        // Uses assertSame rather than equals: the fragment must keep the very list it had, not a
        // newly decoded copy.
        assertSame(path, route.path)

        synchronized(backend) {
            trip.addProperty("trip_id", "T1")
            trip.add("destination", JsonObject().apply { addProperty("latitude", 10.1); addProperty("longitude", 76.4) })
        }
        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS)
        until { route.path?.last()?.let(::at) == "10.10000,76.40000" }
    }
}
