/*
 * Checks ConductorViewModel.login's phone-number rule without any screen. A country code with 9 to
 * 15 digits clears errorPhn. Short, long, spaced, lettered, null or plus-prefixed numbers, or a
 * null code, set it to "Incorrect phone number".
 */
package com.ixvitia.conductor.viewmodel

import com.ixvitia.conductor.JobTest
import com.ixvitia.conductor.dataprovider.Preference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLooper

class ConductorPhoneRuleTest : JobTest() {
    @Test
    fun theCountryCodeAndNineToFifteenDigitsPassOthersShowTheError() {
        Preference.instance.baseUrl = baseUrl
        val viewModel = ConductorViewModel()
        fun error(countryCode: String?, number: String?): String? {
            viewModel.countryCode.value = countryCode
            viewModel.phoneNumber.value = number
            // The marker means a null result shows that login itself cleared errorPhn.
            viewModel.errorPhn.value = "unchecked"
            viewModel.login()
            // Runs any work login posted to the main looper before errorPhn is read.
            ShadowLooper.idleMainLooper()
            return viewModel.errorPhn.value
        }
        assertEquals(null, error("+91", "9876543210"))
        assertEquals(null, error("+971", "501234567"))
        assertEquals(null, error("+1", "123456789012345"))
        for ((code, number) in listOf("+91" to "9876543", "+91" to "1234567890123456789", "+91" to "98765 43210", "+91" to "98765abcde",
                "+91" to null, null to "9876543210", "+91" to "+9876543210"))
            assertEquals("$code $number", "Incorrect phone number", error(code, number))
    }
}
