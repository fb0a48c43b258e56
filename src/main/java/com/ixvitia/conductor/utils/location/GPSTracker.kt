/*
 * Turns GPS fixes into app-wide location events from a bound service. A client binds, takes the
 * service from LocalBinder and calls requestLocationUpdates, which registers the service as the
 * GPS provider's listener and can also promote it to a foreground service with an ongoing
 * notification. Each fix then passes through onLocationChanged, which stores it, broadcasts it
 * in-process and uploads it only while needToSend is set. removeLocationUpdates reverses all
 * three: it clears the flag, unregisters and leaves the foreground state.
 */
package com.ixvitia.conductor.utils.location

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixvitia.conductor.R
import com.ixvitia.conductor.api.APIWorker
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.models.Config

// Bound service (BaseLocationActivity): location updates from LocationManager, saved, broadcast and, while needed, sent
class GPSTracker : Service(), LocationListener {

    private val binder = LocalBinder()
    /**
     * This flag is shared between the request and stop calls and the listener callback, which
     * reads it on every fix.
     */
    private var needToSend = false
    /**
     * The manager is resolved lazily because a Service has no attached context while its
     * properties initialise, so getSystemService would fail at construction.
     */
    private val locationManager: LocationManager by lazy {
        getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    inner class LocalBinder : Binder() {
        val service: GPSTracker
            get() = this@GPSTracker
    }

    override fun onBind(intent: Intent): IBinder = binder

    fun requestLocationUpdates(needToSend: Boolean, needForegroundService: Boolean) {
        this.needToSend = needToSend
        // A default Config is used when none is stored. The two !! below throw
        // NullPointerException if that config leaves the interval or the distance null.
        val config = Preference.instance.config.value ?: Config()
        try {
            // Asks for fixes no more often than the minimum time and only after moving the minimum
            // distance.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, config.MIN_GPS_INTERVAL!!, config.MIN_GPS_DISTANCE!!, this)
        } catch (e: SecurityException) {
            // Without location permission the request throws SecurityException. Returning here
            // also skips startForeground, so no notification is shown, but needToSend stays as
            // just set.
            Log.v(TAG, "Location permission missing")
            return
        }
        if (needForegroundService) startForeground(NOTIFICATION_ID, notification())
    }

    fun removeLocationUpdates() {
        needToSend = false
        locationManager.removeUpdates(this)
        // Passing true also removes the notification. The call is harmless when the service never
        // entered the foreground.
        stopForeground(true)
    }

    override fun onLocationChanged(location: Location) {
        Preference.instance.saveLastKnownLocation(location)
        // Receivers register for ACTION_BROADCAST and read the Location parcelable under
        // EXTRA_LOCATION.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(ACTION_BROADCAST).putExtra(EXTRA_LOCATION, location))
        if (needToSend) APIWorker.instance.updateLocation(location)
    }

    // abstract before API 30
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    override fun onProviderEnabled(provider: String) {}
    override fun onProviderDisabled(provider: String) {}

    /**
     * On API 26 and later a notification needs a channel. Creating one that already exists with
     * this id leaves it in place, and IMPORTANCE_LOW shows it without sound.
     */
    private fun notification() = NotificationCompat.Builder(this, CHANNEL_ID).also {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
    }.setContentTitle(getString(R.string.app_name))
        .setSmallIcon(R.drawable.ic_notification)
        .setOngoing(true)
        .build()

    companion object {
        private const val TAG = "GPSTracker"
        private const val NOTIFICATION_ID = 12345679
        private const val CHANNEL_ID = "channel_location"
        const val ACTION_BROADCAST = "com.ixvitia.conductor.utils.location.broadcast"
        const val EXTRA_LOCATION = "com.ixvitia.conductor.utils.location.location"
    }
}
