/*
 * Starts with a trip whose updates are partly unsent: one student's check-in failed, another's
 * check-out failed, and a third's check-in was sent. The end-trip button must appear once the two
 * failed updates reach the server. Ending needs the trip's own card: a wrong card is refused with
 * a dialog, and the right one ends the trip on the server, clears the students and returns to the
 * NFC scan screen.
 */
package com.ixvitia.conductor.jobs

import com.ixvitia.conductor.JobTest
import com.ixvitia.conductor.jobs.trip.*
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.dataprovider.db.tables.APIStatus.FAIL
import com.ixvitia.conductor.dataprovider.db.tables.APIStatus.SEND
import com.ixvitia.conductor.dataprovider.db.tables.Status
import com.ixvitia.conductor.dataprovider.db.tables.StudentTable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class EndTripTest : JobTest() {
    @Test
    fun endingResendsWhatFailedThenClearsTheTripAndReturnsToTheScanScreen() {
        // STU001 failed its check-in while in the bus and STU002 its check-out after the drop.
        // STU003 was already sent and must not be sent again.
        onTripEnded("NFC", StudentTable(studentId = "STU001", status = Status.InBus, checkInAPIStatus = FAIL),
            StudentTable(studentId = "STU002", status = Status.Drop, checkInAPIStatus = SEND, checkOutAPIStatus = FAIL),
            StudentTable(studentId = "STU003", status = Status.InBus, checkInAPIStatus = SEND))
        val nfc = nfcOn()
        val activity = launch()
        val end = tripButton(activity) // shown once the failed updates are sent
        // Only the two failed updates are sent, as PICK and DROP.
        assertEquals(mapOf("STU001" to "PICK", "STU002" to "DROP"), sentStatuses())
        assertEquals("End trip", end.text)

        end.performClick() // asks for the trip's card
        until { nfc.isInReaderMode }
        nfc.dispatchTagDiscovered(card(0x01, 0x02, 0x03, 0x04))
        assertEquals("This card does not match the trip access ID.", dismissDialog())
        until { nfc.isInReaderMode }
        // These bytes, read in reverse, give the trip's access id 04A1B2C3D4E5F6.
        nfc.dispatchTagDiscovered(card(0xF6, 0xE5, 0xD4, 0xC3, 0xB2, 0xA1, 0x04))

        until { screen(activity) == "nfcScanFragment" }
        // The server's trip must now have status 1.
        assertEquals(1, synchronized(backend) { trip().get("trip_status").asInt })
        assertEquals(0, studentCount())
        assertTrue(Preference.instance.isTripCompleted())
    }
}
