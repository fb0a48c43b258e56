/*
 * Walks the school registration screen. An empty id and an unknown code each bring an error
 * dialog. SCH001 moves on to the splash and stores the backend's url as baseUrl. The app then
 * initialises and, since this phone gives no registered device id, shows the not-registered
 * message.
 */
package com.ixvitia.conductor.jobs

import android.Manifest
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ixvitia.conductor.JobTest
import com.ixvitia.conductor.R
import com.ixvitia.conductor.dataprovider.Preference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SchoolRegisterTest : JobTest() {
    /**
     * The newest dialog's message text, or null while there is no dialog or message view.
     */
    private fun message() = (ShadowDialog.getLatestDialog() as AlertDialog?)
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun theSchoolIdGivesTheBaseUrlAndTheAppInitialises() {
        // Granted before launch so reading the phone state needs no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val activity = launch()
        until { screen(activity) == "schoolRegisterFragment" }
        val page = activity.supportFragmentManager.findFragmentById(R.id.host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!.requireView()
        fun send(id: String) {
            activity.findViewById<EditText>(R.id.school_id_txt).setText(id)
            // The page has exactly one touchable button, the one that sends the id; single() fails
            // if that changes.
            page.touchables.filterIsInstance<Button>().single().performClick()
        }
        send("")
        until { message() == "Enter School ID" }
        send("SCH999")
        until { message() == "Invalid school code" }
        send("SCH001")
        until { screen(activity) == "splashFragment" }
        assertEquals(baseUrl, Preference.instance.baseUrl)
        // isFromRegisterSchool: MainViewModel starts; this phone gives no device id
        until { message()?.startsWith("Your phone is not registered") == true }
    }
}
