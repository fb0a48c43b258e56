/*
 * Covers the OTP step of login. A pin that is too short is refused with the enter-OTP error. The
 * seeded conductor's OTP logs in, opens the trip list and stores the backend's auth token in
 * preferences. The companion lets other tests reach the seeded conductor record, its OTP, the
 * fragment on screen and the OTP screen itself.
 */
package com.ixvitia.conductor.jobs

import android.view.ViewGroup
import android.widget.Button
import com.ixvitia.conductor.JobTest
import com.ixvitia.conductor.R
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.ui.screens.ConductorLoginFragment
import com.ixvitia.conductor.ui.screens.MainActivity
import com.ixvitia.conductor.ui.screens.OTPVerificationFragment
import org.junit.Assert.assertEquals
import org.junit.Test

class OtpVerificationTest : JobTest() {
    @Test
    fun otpOfTheConfiguredLengthLogsInAndOpensTheTripList() {
        val activity = otpScreen(this)
        val fragment = current<OTPVerificationFragment>(activity)
        // Three digits, too short, so the login button must set an error instead of submitting.
        fragment.binder.pinView.setText("123")
        fragment.binder.buttonLogin.performClick()
        until { fragment.binder.pinView.error != null }
        assertEquals(activity.getString(R.string.enter_otp), fragment.binder.pinView.error.toString())

        fragment.binder.pinView.setText(otp(this))
        fragment.binder.buttonLogin.performClick()
        until { screen(activity) == "tripListForLoginFragment" }
        // Read under the backend's lock, because the conductor record is shared with the backend.
        synchronized(backend) { assertEquals(conductor(this)["auth_token"].asString, Preference.instance.auth) }
    }

    companion object {
        /**
         * Always the first conductor in the backend's data, and callers wanting a consistent read
         * hold the backend's lock.
         */
        fun conductor(test: JobTest) = test.backend.db.getAsJsonArray("conductors")[0].asJsonObject
        fun otp(test: JobTest) = synchronized(test.backend) { conductor(test)["otp"].asString }

        @Suppress("UNCHECKED_CAST")
        fun <F> current(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as F

        /** Logs in the seeded conductor's phone number from the login screen; returns on the OTP screen. */
        fun otpScreen(test: JobTest): MainActivity {
            // A preset url and device id take the launch past school registration to the login
            // screen.
            Preference.instance.baseUrl = test.baseUrl
            Preference.instance.IMEINumber = "DEV001"
            val activity = test.launch()
            test.until { test.screen(activity) == "conductorLoginFragment" }
            val login = current<ConductorLoginFragment>(activity)
            // The country code reaches the view model asynchronously, so the test waits for +91
            // before typing.
            test.until { login.viewModel.countryCode.value == "+91" }
            // The number is typed, then the login root's fourth child, the send button, is
            // clicked; reordering that layout breaks this lookup.
            login.binder.txtPhoneNumber.setText("9876543210")
            ((login.binder.root as ViewGroup).getChildAt(3) as Button).performClick()
            test.until { test.screen(activity) == "OTPVerificationFragment" }
            return activity
        }
    }
}
