/*
 * Opens technical support from the login screen's menu, so no trip is needed, and checks the
 * contact number and mail address shown. Submitting empty fields must set both field errors and
 * send nothing. Filled fields must post one support entry with the subject, the message and the
 * preset device id, confirmed by a dialog.
 */
package com.ixvitia.conductor.jobs

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ixvitia.conductor.R
import com.ixvitia.conductor.ui.screens.TechnicalSupportFragment
import com.ixvitia.conductor.dataprovider.Preference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class TechnicalSupportTest : UnderWay() {
    @Test
    fun subjectAndMessageAreCheckedAndSentAndTheContactsShown() {
        // A preset url and device id take the launch straight to the login screen.
        Preference.instance.baseUrl = baseUrl
        Preference.instance.IMEINumber = "DEV001"
        val activity = launch()
        until { screen(activity) == "conductorLoginFragment" }
        shadowOf(activity).clickMenuItem(R.id.technicalSupport)
        until { screen(activity) == "technicalSupportFragment" }
        val view = fragment<TechnicalSupportFragment>(activity).view!!
        assertEquals(listOf("+91 484 0000000", "support@school.example"),
            listOf(R.id.contact_us, R.id.mail_us).map { view.findViewById<TextView>(it).text.toString() })
        val subject = view.findViewById<EditText>(R.id.subject)
        val message = view.findViewById<EditText>(R.id.appCompatEditText)
        view.findViewById<View>(R.id.submit).performClick()
        // The two errors are joined into one string so a single wait covers both fields.
        until { "${subject.error}|${message.error}" == "Enter a subject|Enter a message" }
        // The backend has no support array, so nothing was sent.
        assertFalse(synchronized(backend) { backend.db.has("support") })

        subject.setText("Tablet")
        message.setText("The screen flickers")
        view.findViewById<View>(R.id.submit).performClick()
        until { "Your message has been sent to support" in dialogTexts() }
        val sent = synchronized(backend) { backend.db["support"].asJsonArray.single().asJsonObject }
        // imei_number comes from the preference set at the start, not from the form.
        assertEquals(listOf("Tablet", "The screen flickers", "DEV001"), listOf("subject", "message", "imei_number").map { sent[it].asString })
    }
}
