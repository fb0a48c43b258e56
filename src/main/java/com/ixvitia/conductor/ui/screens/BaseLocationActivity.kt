/*
 * Lets subclassing activities start and stop location updates from a bound GPSTracker service,
 * handling the fine-location permission and the device location switch on the way.
 * startLocationUpdates stores two flags and a requested state, then asks for permission if it is
 * missing, or else forwards the request to the service. If the service is not bound yet,
 * onServiceConnected replays the request from those same fields. isLocationEnabled doubles as a
 * prompt: when location is off it shows a dialog that leads to the Play services settings check,
 * whose result returns through onActivityResult and retries the request. Binding follows onStart
 * and onStop, and the broadcast receiver follows onResume and onPause.
 */
package com.ixvitia.conductor.ui.screens

import android.Manifest
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.util.Log

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.ixvitia.conductor.R
import com.ixvitia.conductor.utils.location.GPSTracker
import com.lorsaza.base.ui.screens.BaseActivity

/**
 * Every lifecycle and result override below calls its super method, so BaseActivity's own handling
 * still runs.
 */
abstract class BaseLocationActivity : BaseActivity() {
    val TAG = "LocationActivity"

    // Used in checking for runtime permissions.
    private val REQUEST_PERMISSIONS_REQUEST_CODE = 34

    /**
     * Passed to startResolutionForResult and matched in onActivityResult to recognise the return
     * from the location settings dialog.
     */
    private val REQUEST_CHECK_SETTINGS = 46

    /**
     * Set by startLocationUpdates and cleared by stopLocationUpdates; onServiceConnected reads it
     * so that a request made before binding finished is still sent to the service.
     */
    var isLocationRequested = false

    /**
     * Only fine location is checked, so a coarse-only grant counts as not granted and sends
     * startLocationUpdates down the permission request path.
     */
    private fun checkPermissions(): Boolean {
        return ActivityCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }


    private fun requestPermissions() {
        val shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(
            this, Manifest.permission.ACCESS_FINE_LOCATION
        )

        // Provide an additional rationale to the user. This would happen if the user denied the
        // request previously, but didn't check the "Don't ask again" checkbox.
        if (shouldProvideRationale) {
            Log.v(TAG, "Displaying permission rationale to provide additional context.")
            val title = getString(R.string.app_permissions)
            val message = getString(R.string.permission_rationale)
            // The system prompt is launched only from the OK button, so cancelling this dialog
            // leaves the permission unrequested and no updates start.
            showDialog(title, message, getString(R.string.ok), {
                ActivityCompat.requestPermissions(
                    this@BaseLocationActivity,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    REQUEST_PERMISSIONS_REQUEST_CODE
                )
            }, null, null)

        } else {
            Log.v(TAG, "Requesting permission")
            // Request permission. It's possible this can be auto answered if device policy
            // sets the permission in a given state or the user denied the request previously
            // but didn't check the "Don't ask again" checkbox.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                REQUEST_PERMISSIONS_REQUEST_CODE
            )
        }
    }

    /**
     * Callback received when a permissions request has been completed.
     */

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {

        // Results for other request codes skip this block but still reach super below.
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            when {
                grantResults.isEmpty() -> {
                    // If user interaction was interrupted, the permission request
                    // is cancelled and you receive empty arrays.
                    Log.v(TAG, "User interaction was cancelled.")
                }
                // Only one permission is ever requested with this code, so the first result is the
                // only one to check.
                grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                    // Location permission was granted; start the updates if location is turned on.
                    if (isLocationEnabled()) {
                        // This runs only when location is on; otherwise isLocationEnabled has
                        // already shown the turn-on dialog and updates wait for onActivityResult.
                        // If binding has not completed, mService is null and onServiceConnected
                        // sends the request instead, because startLocationUpdates already set
                        // isLocationRequested.
                        mService?.requestLocationUpdates(needToSend, needForegroundService)
                    }
                }
                else -> {
                    // Permission denied.
                    val title = getString(R.string.app_permissions)
                    // Reached on any denial; both buttons end the activity, and the first one
                    // opens the system app details settings page before finishing.
                    val message = getString(R.string.permission_denied_explanation)

                    // Build intent that displays the App settings screen.
                    showDialog(title, message, getString(R.string.enable),
                        {
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri = Uri.fromParts(
                                "package",
                                "com.digitaleye.driverapp", null
                            )
                            intent.data = uri
                            // The new-task flag starts the settings screen in its own task, so it
                            // stays up after finish() closes this activity.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                            finish()
                        }
                        , getString(R.string.exit)
                        , {
                            finish()
                        })
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The positive and negative buttons each appear only when their label is non-null. With
     * neither label, a single neutral OK that only dismisses is added. The dialog is cancelable in
     * every case, so pressing back closes it without running either action.
     */
    private fun showDialog(
        title: String? = null,
        message: String,
        positiveButton: String? = null,
        positiveAction: (() -> Unit)?,
        negativeButton: String? = null,
        negativeAction: (() -> Unit)?
    ) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(
            this, R.style.Base_ThemeOverlay_MaterialComponents_Dialog_Alert)
        builder.setTitle(title)
        builder.setMessage(message)

        if (positiveButton != null) {
            builder.setCancelable(true)
            builder.setPositiveButton(
                positiveButton,
                DialogInterface.OnClickListener { dialog, _ ->
                    positiveAction?.invoke()
                    dialog?.dismiss()
                })
        }

        if (negativeButton != null) {
            builder.setCancelable(true)
            builder.setNegativeButton(
                negativeButton, DialogInterface.OnClickListener { dialog, _ ->
                    negativeAction?.invoke()
                    dialog?.dismiss()
                })
        }

        if (negativeButton == null && positiveButton == null) {
            builder.setCancelable(true)
            builder.setNeutralButton(R.string.ok, DialogInterface.OnClickListener { dialog, _ ->
                dialog?.dismiss()
            })
        }

        val dialog: AlertDialog = builder.create()

        dialog.show()
    }

    /**
     * Set from the binder on connect and cleared on disconnect. Every call goes through ?., so
     * requests made while unbound are dropped here and rely on the connect callback.
     */
    private var mService: GPSTracker? = null

    // Tracks the bound state of the service.
    private var mBound = false

    // Passed on to the tracker when location updates are requested.
    var needToSend = false

    /**
     * Forwarded together with needToSend on every requestLocationUpdates call in this class.
     */
    var needForegroundService = false

    // Monitors the state of the connection to the service.
    private val mServiceConnection: ServiceConnection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The binder is cast to GPSTracker's LocalBinder, which holds only when the service
            // runs in this process and returns that binder.
            val binder = service as GPSTracker.LocalBinder
            mService = binder.service
            // Replays a pending request from startLocationUpdates. needToSend alone also triggers
            // it: stopLocationUpdates leaves needToSend at its last value, so if that was true,
            // the next bind in onStart requests updates again.
            if (isLocationRequested) {
                if (isLocationEnabled())
                    mService?.requestLocationUpdates(needToSend, needForegroundService)
            } else if (needToSend) {
                if (isLocationEnabled())
                    mService?.requestLocationUpdates(needToSend, needForegroundService)
            }


            // mBound is also set from bindService's return value in onStart, and onStop uses it to
            // decide whether to unbind.
            mBound = true
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // mBound is left unchanged here, so onStop still unbinds the connection.
            mService = null
        }
    }

    /**
     * Both flags default to true. They are stored before the permission check, so the
     * permission-result and service-connection paths forward the same values later.
     */
    fun startLocationUpdates(needToSend: Boolean = true, needForegroundService: Boolean = true) {
        this.needToSend = needToSend
        this.needForegroundService = needForegroundService
        isLocationRequested = true

        if (!checkPermissions()) {
            requestPermissions()
        } else {
            if (isLocationEnabled()) {
                mService?.requestLocationUpdates(needToSend, needForegroundService)
            }
        }
    }

    fun stopLocationUpdates() {
        isLocationRequested = false
        // Does nothing when unbound. The cleared flag keeps onServiceConnected from restarting
        // updates unless needToSend is true.
        mService?.removeLocationUpdates()
    }

    private val locationReceiver = MyReceiver()
    override fun onResume() {
        super.onResume()
        // Registered here and unregistered in onPause, so the receiver is active only while the
        // activity is in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            locationReceiver,
            IntentFilter(GPSTracker.ACTION_BROADCAST)
        )
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(locationReceiver)
    }

    override fun onStart() {
        super.onStart()
        // Bind to the service.
        mBound = bindService(
            Intent(this, GPSTracker::class.java), mServiceConnection, BIND_AUTO_CREATE
        )
    }

    override fun onStop() {
        if (mBound) {
            unbindService(mServiceConnection)
            mBound = false
        }

        super.onStop()
    }

    /**
     * Not a pure query: when location is off it also opens the turn-on dialog, so every caller
     * that finds location off prompts the user.
     */
    fun isLocationEnabled(): Boolean {
        val locationManager: LocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        //from SDK 28 API can be called directly for checking location is enabled
        var enable: Boolean

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            enable = locationManager.isLocationEnabled
        } else {
            // Before API 28 only the GPS provider counts, so a device with only network location
            // switched on reports false.
            enable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }

        if (!enable) {
            requestLocation()
        }

        return enable
    }

    /**
     * OK leads to the Play services settings check, while dismissing the dialog leaves location
     * off with nothing pending.
     */
    fun requestLocation() {
        val title = getString(R.string.turn_on_location)
        val message = getString(R.string.turn_on_location_msg)
        showDialog(title, message, getString(R.string.ok), {
            displayLocationSettingsRequest()
        }, null, null)
    }

    private fun displayLocationSettingsRequest() {
        val mLocationRequest = LocationRequest.create()
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // Asks for high accuracy with a 30000 ms interval and a 15000 ms fastest interval. The
        // request is used here only to describe what the settings check must satisfy, not to
        // receive locations.
        mLocationRequest.interval = 30 * 1000.toLong()
        mLocationRequest.fastestInterval = (15 * 1000).toLong()

        val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder()
            .addLocationRequest(mLocationRequest)

        val result: Task<LocationSettingsResponse> =
            LocationServices.getSettingsClient(this).checkLocationSettings(builder.build())
        result.addOnCompleteListener(object : OnCompleteListener<LocationSettingsResponse> {
            override fun onComplete(task: Task<LocationSettingsResponse>) {
                try {
                    // getResult rethrows a failed check as ApiException; success returns normally
                    // and needs no further action.
                    task.getResult(ApiException::class.java)
                } catch (ex: ApiException) {
                    when (ex.statusCode) {
                        // Any other status code ends the check with nothing shown.
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
                            try {
                                // Cast to a resolvable exception.
                                val resolvable: ResolvableApiException =
                                    ex as ResolvableApiException
                                // Show the dialog by calling startResolutionForResult(),
                                // and check the result in onActivityResult().
                                resolvable.startResolutionForResult(
                                    this@BaseLocationActivity,
                                    REQUEST_CHECK_SETTINGS
                                )
                            } catch (e: IntentSender.SendIntentException) {
                                Log.i(TAG, "PendingIntent unable to execute request.")
                                // If the resolution cannot be launched, the turn-on dialog is
                                // shown again so the user can retry.
                                requestLocation()

                            } catch (e: ClassCastException) {
                                // Ignore, should be an impossible error.
                            }
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked; isLocationEnabled re-reads the real state, so cancelling
        // the resolution dialog leads back to the turn-on prompt.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (isLocationEnabled()) {
                mService?.requestLocationUpdates(needToSend, needForegroundService)
            }
        }
    }

    private inner class MyReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
        }
    }
}
