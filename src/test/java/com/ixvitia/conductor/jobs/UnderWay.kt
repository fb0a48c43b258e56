package com.ixvitia.conductor.jobs

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.ixvitia.conductor.JobTest
import com.ixvitia.conductor.R
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.jobs.trip.card
import com.ixvitia.conductor.jobs.trip.nfcOn
import com.ixvitia.conductor.jobs.trip.trip
import com.ixvitia.conductor.dataprovider.db.DataBaseHandler
import com.ixvitia.conductor.models.Student
import com.ixvitia.conductor.models.TripDetails
import com.ixvitia.conductor.ui.screens.MainActivity
import com.ixvitia.conductor.viewmodel.TripDetailsViewModel
import org.robolectric.shadows.ShadowDialog

/** The app in trip T1 under way, as job 10 leaves it: started at the stand-in through the app's TripDetailsViewModel,
 *  its students in the database; then MainActivity launched, routed by the splash to the dashboard. */
abstract class UnderWay : JobTest() {
    fun launchUnderWay(): MainActivity {
        Preference.instance.baseUrl = baseUrl
        Preference.instance.IMEINumber = "DEV001"
        // The trip saved as if chosen, then started through the view model as the app would.
        Preference.instance.saveTripDetails(synchronized(backend) { Gson().fromJson(trip(), TripDetails::class.java) })
        TripDetailsViewModel().onClick()
        // Four students of T1 must be in the database before the app launches.
        until { students().size == 4 }
        // NFC is on before launch, so the dashboard can enable reader mode.
        nfcOn()
        return launch().also { until { screen(it) == "dashboardFragment" } }
    }

    /** The status (and how it was marked) the stand-in holds for a student of T1. */
    fun serverStatus(id: String) = synchronized(backend) {
        // Null for a student the backend holds no status for.
        trip()["student_status"].asJsonObject[id]?.asJsonObject?.let { "${it["status"].asString} ${it["event_type"].asString}" }
    }

    /**
     * Blocks until the callback delivers a non-null value; a null delivery counts as no answer
     * yet.
     */
    fun <T> db(op: (DataBaseHandler.OnDbOperationCompleted<T>) -> Unit): T {
        var result: T? = null
        op(object : DataBaseHandler.OnDbOperationCompleted<T> { override fun onCompleted(param: T) { result = param } })
        until { result != null }
        return result!!
    }

    fun students() = db<List<Student>> { DataBaseHandler.instance.getStudentListAsync(it) }.associateBy { it.studentId!! }

    /** A student's card held to the phone; the app reads its id bytes reversed. */
    fun card(accessId: String) = nfcOn().dispatchTagDiscovered(card(*accessId.chunked(2).map { it.toInt(16) }.reversed().toIntArray()))

    /** The screen's fragment, once its transaction has run. */
    inline fun <reified T : Fragment> fragment(activity: MainActivity): T {
        // Read again on each poll, since the primary fragment changes as navigation runs.
        val current = { activity.supportFragmentManager.findFragmentById(R.id.host_fragment)!!.childFragmentManager.primaryNavigationFragment }
        until { (current() as? T)?.view != null }
        return current() as T
    }

    /**
     * Depth-first, parent before children, root included if it matches.
     */
    fun <T : View> views(view: View, type: Class<T>): List<T> = listOfNotNull(type.takeIf { it.isInstance(view) }?.cast(view)) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), type) } } ?: emptyList())

    /**
     * Only shown views, so hidden labels do not count.
     */
    fun texts(view: View) = views(view, TextView::class.java).filter { it.isShown }.map { it.text.toString() }

    /**
     * Only a dialog still showing; a dismissed one gives null.
     */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    fun dialogTexts() = dialog()?.let { texts(it.window!!.decorView) } ?: emptyList()
}
