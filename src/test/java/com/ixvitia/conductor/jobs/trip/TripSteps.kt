/*
 * Sets up the shared states of the trip flow, plus the fake inputs and view searches its tests
 * use. The state helpers stack: onTripChosen runs onScanScreen first, and onTripEnded runs
 * onTripChosen first, so each later state includes the earlier ones. Every read or write of
 * backend.db is wrapped in synchronized(backend). The stub's request handler holds that same lock
 * while it changes the data. Helpers that wait use until and check the current destination through
 * screen before they touch its views.
 */
package com.ixvitia.conductor.jobs.trip

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.ixvitia.conductor.JobTest
import com.ixvitia.conductor.R
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.dataprovider.db.DataBase
import com.ixvitia.conductor.dataprovider.db.tables.StudentTable
import com.ixvitia.conductor.models.TripDetails
import com.ixvitia.conductor.ui.screens.MainActivity
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNfcAdapter

// Steps and states shared by the trip-finding, start and end tests (jobs 8, 9, 10, 13)

fun JobTest.onScanScreen(scanType: String) {
    // The stub's getAppConfig returns this config object, so the access type written here (for
    // example "NFC" or "QR") decides which scan screen the app opens next.
    synchronized(backend) { backend.db.getAsJsonObject("config").addProperty("conductor_app_access_type", scanType) }
    Preference.instance.baseUrl = baseUrl
    Preference.instance.IMEINumber = "DEV001"
}

/** The phone's NFC, switched on. */
fun nfcOn(): ShadowNfcAdapter {
    shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
    return shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).apply { setEnabled(true) }
}

/**
 * Each Int keeps only its low 8 bits as one id byte, so card(0x04, 0xA1) gives the id bytes 4 and
 * -95. The mock tag has no technologies and a zero service handle.
 */
fun card(vararg id: Int): Tag = Tag.createMockTag(ByteArray(id.size) { id[it].toByte() }, IntArray(0), arrayOf(), 0L)

/** Waits for the app's dialog, runs [before], clicks its button and returns its message. */
fun JobTest.dismissDialog(before: () -> Unit = {}): String {
    until { (ShadowDialog.getLatestDialog() as AlertDialog?)?.isShowing == true }
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
    before()
    // The positive button is tried before the neutral one, and the first that exists and is
    // visible is clicked. When neither is, first throws and the test fails.
    listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL).map { dialog.getButton(it) }
        .first { it != null && it.visibility == View.VISIBLE }.performClick()
    return message
}

/** On the scanned card's trip list: asserts the routes listed, chooses the first and waits for trip details. */
fun JobTest.chooseFirstTrip(activity: MainActivity, routes: List<String>) {
    until { screen(activity) == "tripListFragment" && (find<RecyclerView>(activity.window.decorView)?.childCount ?: 0) > 0 }
    val list = find<RecyclerView>(activity.window.decorView)!!
    // Each attached row gives its first text that is one of routes, and that sequence must equal
    // routes in order. A row that shows none of them makes first throw.
    assertEquals(routes, (0 until list.childCount).map { texts(list.getChildAt(it)).first { t -> t in routes } })
    list.getChildAt(0).performClick()
    until { screen(activity) == "tripDetailsFragment" }
}

/**
 * The walk is depth-first, pre-order: the view, then each child's subtree in child order. So find
 * returns the outermost, earliest match, and texts also collects button labels, since Button
 * extends TextView.
 */
fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

inline fun <reified T : View> find(v: View): T? = views(v).filterIsInstance<T>().firstOrNull()

fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

fun current(activity: MainActivity) = (activity.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment)
    .childFragmentManager.primaryNavigationFragment

/** A 320x240 NV21 camera frame showing [text] as a QR code: luminance 0 dark, -1 (0xFF) light, then grey chroma. */
fun qrFrame(text: String): ByteArray {
    val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
    // The 200x200 code is centred: (320-200)/2 = 60 columns sit to its left and (240-200)/2 = 20
    // rows above it. So byte i = 20*320 + 60 = 6460 is the code's top-left pixel.
    return ByteArray(320 * 240 * 3 / 2) { i ->
        val x = i % 320 - 60; val y = i / 320 - 20
        when {
            i >= 320 * 240 -> -128
            x in 0 until 200 && y in 0 until 200 && code[x, y] -> 0
            else -> -1
        }
    }
}

/**
 * This returns the stub's own JSON object, not a copy, so changes made through it (as in
 * onTripEnded) change what the server answers. first throws if no trip has the id.
 */
fun JobTest.trip(id: String = "T1"): JsonObject =
    backend.db.getAsJsonArray("trips").map { it.asJsonObject }.first { it["trip_id"].asString == id }

/** The state after job 8: the trip T1 chosen by the bus card. */
fun JobTest.onTripChosen(scanType: String) {
    onScanScreen(scanType)
    val trip = synchronized(backend) { Gson().fromJson(trip(), TripDetails::class.java) }
    trip.accessId = "04A1B2C3D4E5F6"
    Preference.instance.saveTripDetails(trip)
}

fun JobTest.tripButton(activity: MainActivity): MaterialButton {
    until { screen(activity) == "tripDetailsFragment" && find<MaterialButton>(current(activity)!!.requireView())?.run { isShown && text.isNotEmpty() } == true }
    return find(current(activity)!!.requireView())!!
}

fun studentCount(): Int {
    var count = -1
    thread { count = DataBase.getInstance(RuntimeEnvironment.getApplication()).studentDao().getStudentCount() }.join()
    return count
}

/** The state after job 11: trip T1 under way on the server, [students] in the database, the conductor ended it. */
fun JobTest.onTripEnded(scanType: String, vararg students: StudentTable) {
    onTripChosen(scanType)
    // 0 is the status the stub's updateTripStatus gives a started trip, and the stub only lets a
    // trip end from 0.
    synchronized(backend) { trip().addProperty("trip_status", 0) }
    Preference.instance.startTrip()
    Preference.instance.endTrip()
    thread { students.forEach { DataBase.getInstance(RuntimeEnvironment.getApplication()).studentDao().insert(it) } }.join()
}

fun JobTest.sentStatuses() = synchronized(backend) {
    trip().getAsJsonObject("student_status").entrySet().associate { it.key to it.value.asJsonObject["status"].asString }
}
