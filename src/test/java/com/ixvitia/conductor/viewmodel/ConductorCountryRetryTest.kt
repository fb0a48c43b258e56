/*
 * Checks that the conductor login screen recovers from a failed country-list request. The backend
 * is stopped once the config and version calls are done. The screen is then left and re-entered,
 * so its view is made twice. Retry is pressed once with the server still gone and once as a fresh
 * stub starts on the same port. After that, the country spinner must fill and a phone number must
 * lead to OTP verification.
 */
package com.ixvitia.conductor.viewmodel

import android.content.DialogInterface
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import com.ixvitia.conductor.JobTest
import com.ixvitia.conductor.R
import com.ixvitia.conductor.api.APIClient
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.jobs.OtpVerificationTest.Companion.current
import com.ixvitia.conductor.jobs.trip.dismissDialog
import com.ixvitia.conductor.ui.screens.ConductorLoginFragment
import conductor.backend.BackendStub
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.nio.file.Paths

class ConductorCountryRetryTest : JobTest() {
    @Test
    fun retryAfterAFailedCountryListFillsTheSpinnerAndTheLoginGoesOn() {
        Preference.instance.baseUrl = baseUrl
        Preference.instance.IMEINumber = "DEV001"
        val activity = launch()
        val calls = (APIClient.getInstance(baseUrl + "api/").callFactory() as OkHttpClient).dispatcher
        // Waiting until no OkHttp call is running keeps the stop below from cutting off a config
        // or version request.
        until { Preference.instance.config.value != null && calls.runningCallsCount() == 0 } // config and version answered
        // The port is kept so the new stub can listen where baseUrl still points.
        val port = backend.port()
        backend.stop() // the server out of reach as the login screen opens
        until { screen(activity) == "conductorLoginFragment" }
        val fragment = current<ConductorLoginFragment>(activity)
        // The first error dialog is closed through its negative button rather than through
        // dismissDialog, which only clicks the positive or neutral button.
        until { (ShadowDialog.getLatestDialog() as AlertDialog?)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(activity).clickMenuItem(R.id.login) // to the admin login and back: the screen's view is made again
        until { screen(activity) == "loginFragment" && fragment.view == null }
        activity.onBackPressed()
        until { fragment.view != null && ShadowDialog.getLatestDialog().isShowing }
        val shown = ShadowDialog.getShownDialogs().size
        assertEquals(activity.getString(R.string.net_work_error), dismissDialog()) // Retry, the server still out of reach
        until { ShadowDialog.getShownDialogs().size > shown }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size) // answered once, not once for each view made
        assertEquals(activity.getString(R.string.net_work_error), dismissDialog { // Retry, with the server back
            // The stub starts inside before, ahead of the click, so the retried request finds a
            // server. The new stub reloads seed.json, which drops any changes made to the old one.
            backend = BackendStub.start(port, Paths.get("stubs/backend/seed.json"))
        })

        val countries = activity.findViewById<Spinner>(R.id.country_list)
        until { countries.adapter != null && fragment.viewModel.countryCode.value == "+91" }
        fragment.binder.txtPhoneNumber.setText("9876543210")
        ((fragment.binder.root as ViewGroup).getChildAt(3) as Button).performClick()
        until { screen(activity) == "OTPVerificationFragment" }
    }
}
