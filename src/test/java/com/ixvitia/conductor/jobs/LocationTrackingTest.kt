/*
 * Drives a trip that is under way through location tracking. The app first asks for fine location,
 * the test grants it and feeds a simulated GPS fix through the shadowed LocationManager. It then
 * waits for the fix to reach both the stored last-known location and the backend's locations
 * array. Once the location-service preference is turned off, a later fix must leave that stored
 * location unchanged.
 */
package com.ixvitia.conductor.jobs

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.ixvitia.conductor.dataprovider.Preference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class LocationTrackingTest : UnderWay() {
    /**
     * Reads what the backend has received so far under its lock, giving an empty list while the
     * backend holds no locations array.
     */
    private fun sent() = synchronized(backend) { backend.db.getAsJsonArray("locations")?.map { it.asJsonObject } ?: emptyList() }

    @Test
    fun whileTheTripNeedsItEachLocationIsSavedAndSent() {
        val activity = launchUnderWay() // the trip's start asked for location tracking
        val gps = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // Each fix is stamped with the current time, and idling the main looper delivers it to
        // listeners before the helper returns.
        val at = { lat: Double, lng: Double -> gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis() }); shadowOf(Looper.getMainLooper()).idle() }
        // no permission yet: the app asks for it
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.onRequestPermissionsResult(shadowOf(activity).lastRequestedPermission.requestCode,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        at(10.04, 76.285)
        // The preference keeps latitude as a Float, so the Double 10.04 is compared as 10.04f.
        until { Preference.instance.lastKnownLocation.latitude == 10.04f }
        until { sent().size == 1 }
        assertEquals(listOf("T1", "10.04", "76.285"), listOf("trip_id", "latitude", "longitude").map { sent()[0][it].asString })

        Preference.instance.setLocationServiceRequired(false) // the trip is over: no more tracking
        at(10.03, 76.3)
        // The latitude is still 10.04, not 10.03, so the second fix was never recorded.
        assertEquals(10.04f, Preference.instance.lastKnownLocation.latitude)
    }
}
