/*
 * Starts the app with a stored token that the server refuses. The stub's getTripDetailsForLogin
 * looks the token up among the conductors' auth_token values and answers 403 with the
 * session-expired message. The test checks that the message shows, that its positive button leads
 * to the conductor login, and that auth is cleared.
 */
package com.ixvitia.conductor.viewmodel

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ixvitia.conductor.JobTest
import com.ixvitia.conductor.dataprovider.Preference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class ConductorSessionTest : JobTest() {
    @Test
    fun aTokenTheServerRefusesEndsTheSessionBackAtLogin() {
        Preference.instance.baseUrl = baseUrl
        Preference.instance.IMEINumber = "DEV001"
        Preference.instance.auth = "EXPIRED"
        val activity = launch()
        until { screen(activity) == "tripListForLoginFragment" && ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Session expired, please login again", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { screen(activity) == "conductorLoginFragment" }
        assertEquals(null, Preference.instance.auth)
    }
}
