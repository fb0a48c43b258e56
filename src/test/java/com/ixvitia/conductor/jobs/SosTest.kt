/*
 * Sends an SOS from the dashboard. Choosing the custom-message reason with an empty message must
 * set the field's error and post nothing. A listed reason with text must return to the dashboard
 * after the backend gets exactly one sos entry. That entry joins the reason and the text with a
 * colon and carries the trip and bus ids.
 */
package com.ixvitia.conductor.jobs

import android.os.Looper
import android.widget.EditText
import android.widget.Spinner
import com.google.android.material.button.MaterialButton
import com.ixvitia.conductor.R
import com.ixvitia.conductor.ui.screens.SosFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SosTest : UnderWay() {
    @Test
    fun theChosenReasonIsSentAndAnEmptyCustomMessageIsRefused() {
        val activity = launchUnderWay()
        shadowOf(activity).clickMenuItem(24) // the dashboard's SOS
        until { screen(activity) == "sosFragment" }
        val view = fragment<SosFragment>(activity).view!!
        val reasons = views(view, Spinner::class.java)[0]
        val message = view.findViewById<EditText>(R.id.input_reason_txt)
        fun choose(reason: Int) {
            reasons.setSelection(reason)
            // Waits until the view model holds the chosen position before letting its observer
            // run.
            until { fragment<SosFragment>(activity).viewModel.selectedPosition.value == reason }
            shadowOf(Looper.getMainLooper()).idle() // its observer posts the custom-message flag
        }
        choose(3) // Custom message
        views(view, MaterialButton::class.java)[0].performClick()
        until { message.error?.toString() == "Enter a message" }
        // The backend has no sos array at all, so no request reached it.
        assertFalse(synchronized(backend) { backend.db.has("sos") })

        choose(1)
        message.setText("Engine smoke")
        views(view, MaterialButton::class.java)[0].performClick()
        until { screen(activity) == "dashboardFragment" }
        val sos = synchronized(backend) { backend.db["sos"].asJsonArray.single().asJsonObject }
        // The reason at position 1 is sent as Accident, joined to the typed text: Accident:Engine
        // smoke.
        assertEquals(listOf("Accident:Engine smoke", "T1", "B1"), listOf("message", "trip_id", "bus_id").map { sos[it].asString })
    }
}
