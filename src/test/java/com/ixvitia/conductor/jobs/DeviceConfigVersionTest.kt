package com.ixvitia.conductor.jobs

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ixvitia.conductor.JobTest
import com.ixvitia.conductor.R
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.models.ScanType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

class DeviceConfigVersionTest : JobTest() {
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog?
    private fun message() = dialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    /**
     * The button's text only while it is visible (0 is View.VISIBLE), else null; -1 and -2 are
     * BUTTON_POSITIVE and BUTTON_NEGATIVE.
     */
    private fun button(which: Int) = dialog()!!.getButton(which).let { if (it.visibility == 0) it.text.toString() else null }

    @Test
    fun theDeviceGetsItsConfigAndIsOfferedTheUpdate() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION)
        Preference.instance.baseUrl = baseUrl
        // The phone gives no device id: "not registered", and Login leads to the admin login
        var activity = launch()
        until { message()?.startsWith("Your phone is not registered") == true }
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS) // the splash's time, before the user taps
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { screen(activity) == "loginFragment" }

        // A registered device: config posted, location service started as configured, major update: Update / Exit
        Preference.instance.IMEINumber = "DEV001"
        // Set so the config's arrival starts the location service.
        Preference.instance.setLocationServiceRequired(true)
        synchronized(backend) {
            // A newer code of type major offers only Update and Exit.
            backend.db.getAsJsonObject("version").apply { addProperty("version_code", "15"); addProperty("type", "major") }
        }
        activity = launch()
        // The config is stored and the update dialog appears in the same launch.
        until { Preference.instance.config.value != null && message() == app.getString(R.string.new_version_is_avialable) }
        assertEquals(ScanType.LOGIN, Preference.instance.config.value!!.scanType)
        assertEquals(listOf(app.getString(R.string.update), app.getString(R.string.exit)), listOf(button(-1), button(-2)))
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // A registered listener shows the location service started.
        until { locations.getLocationUpdateListeners().isNotEmpty() }
        // The config's scan type is LOGIN, so the conductor login follows the update dialog.
        until { screen(activity) == "conductorLoginFragment" }

        // An answer without the config: after the retries, the server's answer is shown with Login / Exit
        synchronized(backend) {
            // Version 14 brings no update dialog; without config the server's answer lacks it.
            backend.db.getAsJsonObject("version").addProperty("version_code", "14")
            backend.db.remove("config")
        }
        // Cleared so the launch fetches the config again instead of using the stored one.
        Preference.instance.config.value = null
        launch()
        until { dialog()?.isShowing == true && button(-1) == app.getString(R.string.login) }
        assertEquals(app.getString(R.string.exit), button(-2))

        // The server out of reach: after the retries, the config failure offers Retry
        backend.stop()
        // Cleared again so this launch also has to fetch.
        Preference.instance.config.value = null
        launch()
        until { message() == app.getString(R.string.net_work_error) }
        assertEquals(app.getString(R.string.retry), button(-1))
    }
}
