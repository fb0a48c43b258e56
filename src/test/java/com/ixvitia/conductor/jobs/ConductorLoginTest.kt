/*
 * Checks the conductor login on a registered device: the country list and its default code, the
 * rejection of a short phone number, and the OTP request for a full number. The fragment's spinner
 * and view model are read directly. The final check looks for an otp field in the backend's
 * conductor record.
 */
package com.ixvitia.conductor.jobs

import android.view.ViewGroup
import android.widget.Button
import android.widget.Spinner
import com.ixvitia.conductor.JobTest
import com.ixvitia.conductor.R
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.ui.adapters.CountryListSpinnerAdapter
import com.ixvitia.conductor.ui.screens.ConductorLoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ConductorLoginTest : JobTest() {
    @Test
    fun phoneNumberOfTheCountryChosenSendsAnOtpAndOpensTheOtpScreen() {
        Preference.instance.baseUrl = baseUrl
        Preference.instance.IMEINumber = "DEV001"
        val activity = launch()
        until { screen(activity) == "conductorLoginFragment" }
        val fragment = OtpVerificationTest.current<ConductorLoginFragment>(activity)
        val countries = activity.findViewById<Spinner>(R.id.country_list)
        until { countries.adapter != null }
        // The countries keep the backend's order, and +91 comes first and becomes the default
        // code.
        assertEquals(listOf("+91", "+971", "+1"), (countries.adapter as CountryListSpinnerAdapter).country!!.map { it.getCode() })
        until { fragment.viewModel.countryCode.value == "+91" }

        fragment.binder.txtPhoneNumber.setText("98765")
        // The login button is the fourth child of the fragment's root view.
        val login = (fragment.binder.root as ViewGroup).getChildAt(3) as Button
        login.performClick()
        // A five-digit number must set the field error, and the screen stays on the login form.
        until { fragment.binder.txtPhoneNumber.error != null }
        assertEquals(activity.getString(R.string.incorrect_phone_number), fragment.binder.txtPhoneNumber.error.toString())
        assertEquals("conductorLoginFragment", screen(activity))

        fragment.binder.txtPhoneNumber.setText("9876543210")
        login.performClick()
        until { screen(activity) == "OTPVerificationFragment" }
        // The OTP that was sent must now be stored on the backend's conductor record.
        synchronized(backend) { assertTrue(OtpVerificationTest.conductor(this).has("otp")) }
    }
}
