/*
 * Finds trips by the bus card on the NFC scan screen. An unknown card gets an error and scanning
 * resumes. The bus card lists its two trips, and choosing the first stores its trip id and access
 * id.
 */
package com.ixvitia.conductor.jobs

import com.ixvitia.conductor.JobTest
import com.ixvitia.conductor.jobs.trip.*
import com.ixvitia.conductor.dataprovider.Preference
import org.junit.Assert.assertEquals
import org.junit.Test

class FindTripByCardTest : JobTest() {
    @Test
    fun theBusCardListsItsTripsAndAChosenTripOpensItsDetails() {
        onScanScreen("NFC")
        val nfc = nfcOn()
        val activity = launch()
        until { screen(activity) == "nfcScanFragment" && nfc.isInReaderMode }

        nfc.dispatchTagDiscovered(card(0x01, 0x02, 0x03, 0x04)) // a card no bus has
        assertEquals("Invalid access id", dismissDialog())
        until { nfc.isInReaderMode } // OK scans again

        nfc.dispatchTagDiscovered(card(0xF6, 0xE5, 0xD4, 0xC3, 0xB2, 0xA1, 0x04)) // the bus card, id read LSB first
        chooseFirstTrip(activity, listOf("Route 1 Morning", "Route 1 Evening"))
        assertEquals("T1", Preference.instance.tripDetails?.tripId)
        // The stored access id is the card's bytes in reverse order: F6 E5 D4 C3 B2 A1 04 becomes
        // 04A1B2C3D4E5F6.
        assertEquals("04A1B2C3D4E5F6", Preference.instance.tripDetails?.accessId)
    }
}
