/*
 * Checks the OTP screen's resend link. It must appear only after a 30-second countdown, work three
 * times with each use bringing a new OTP, and be gone afterwards. A wrong OTP must give an
 * "Invalid OTP" dialog without leaving the screen or storing a token.
 */
package com.ixvitia.conductor.viewmodel

import android.view.View
import android.widget.TextView
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.JobTest
import com.ixvitia.conductor.jobs.OtpVerificationTest.Companion.current
import com.ixvitia.conductor.jobs.OtpVerificationTest.Companion.otp
import com.ixvitia.conductor.jobs.OtpVerificationTest.Companion.otpScreen
import com.ixvitia.conductor.ui.screens.OTPVerificationFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

class ConductorOtpRulesTest : JobTest() {
    @Test
    fun resendOpensAfterEachCountdownThreeTimesAndAWrongOtpIsRefused() {
        val activity = otpScreen(this)
        val fragment = current<OTPVerificationFragment>(activity)
        val resend = fragment.binder.resendOtp
        for (round in 1..3) {
            assertEquals(View.GONE, resend.visibility)
            // Advances the main looper's clock by 30 seconds, so the countdown ends without real
            // waiting.
            ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
            assertEquals(View.VISIBLE, resend.visibility)
            val sent = otp(this)
            resend.performClick()
            until { resend.visibility == View.GONE && otp(this) != sent }
        }
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        assertEquals(View.GONE, resend.visibility) // no fourth resend

        val right = otp(this)
        // Only the first digit changes, to 1 if it was 0 and to 0 otherwise. The code keeps its
        // length but is wrong: 482913 becomes 082913.
        fragment.binder.pinView.setText((if (right[0] == '0') "1" else "0") + right.drop(1))
        fragment.binder.buttonLogin.performClick()
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Invalid OTP", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("OTPVerificationFragment", screen(activity))
        assertEquals(null, Preference.instance.auth)
    }
}
