package com.ixvitia.conductor.jobs

import com.ixvitia.conductor.JobTest
import com.ixvitia.conductor.jobs.trip.*
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.ui.screens.QrScanFragment
import org.junit.Assert.assertEquals
import org.junit.Test

class FindTripByQrTest : JobTest() {
    @Test
    fun theBusQrCodeListsItsTripsAndAChosenTripOpensItsDetails() {
        onScanScreen("QR")
        val activity = launch()
        until { screen(activity) == "qrScanFragment" }
        val fragment = current(activity) as QrScanFragment
        until { fragment.isScaning() }

        QrScanFragment.LabelAnalyzer(fragment).analyze(ByteArray(320 * 240 * 3 / 2) { -1 }, 320, 240) // no code in view
        QrScanFragment.LabelAnalyzer(fragment).analyze(qrFrame("NO-SUCH-BUS"), 320, 240)
        assertEquals("Invalid access id", dismissDialog())
        until { fragment.isScaning() } // OK scans again

        QrScanFragment.LabelAnalyzer(fragment).analyze(qrFrame("04A1B2C3D4E5F6"), 320, 240)
        chooseFirstTrip(activity, listOf("Route 1 Morning", "Route 1 Evening"))
        assertEquals("04A1B2C3D4E5F6", Preference.instance.tripDetails?.accessId)
    }
}
