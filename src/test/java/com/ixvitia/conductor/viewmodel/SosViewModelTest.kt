/*
 * Checks SosViewModel's sending rules against the stub. With reason 3, an empty message is refused
 * and a typed one is sent as it stands. With reason 2, the text is sent after a fixed prefix.
 * Exactly two records in db["sos"] show that the empty message was never sent.
 */
package com.ixvitia.conductor.viewmodel

import com.ixvitia.conductor.JobTest
import com.ixvitia.conductor.dataprovider.Preference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.os.Looper

class SosViewModelTest : JobTest() {
    @Test
    fun onlyTheLastReasonTakesTheMessageAloneAndItMustNotBeEmpty() {
        Preference.instance.baseUrl = baseUrl
        val vm = SosViewModel()
        until { vm.data.value != null }
        fun send(position: Int, text: String?) {
            vm.selectedPosition.value = position
            vm.setCustomMessageStatus() // posted, as the spinner's observer does it
            // Runs the posted work first, so validateAndSend sees the message mode of the new
            // position.
            shadowOf(Looper.getMainLooper()).idle()
            vm.message.value = text
            vm.validateAndSend()
        }
        send(3, "")
        until { vm.error.value == "Enter a message" }
        send(3, "Road blocked at MG Road")
        send(2, "Child fainted")
        until { synchronized(backend) { backend.db.has("sos") && backend.db["sos"].asJsonArray.size() == 2 } }
        assertEquals(setOf("Road blocked at MG Road", "Medical emergency:Child fainted"),
            synchronized(backend) { backend.db["sos"].asJsonArray.map { it.asJsonObject["message"].asString }.toSet() })
    }
}
