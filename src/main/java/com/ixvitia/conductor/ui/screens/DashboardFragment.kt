/*
 * Runs the trip dashboard screen. It shows student counts by status, puts search, SOS,
 * notification, trip-details and language actions in the toolbar, and forwards NFC scan events to
 * StudentListViewModel. onCreateOptionsMenu creates the notification badge view, and the
 * notificationCount observer set up in onActivityCreated writes into it, so the badge text updates
 * only once the menu exists. NFC scanning and the local notification receiver are started in
 * onResume and stopped in onPause, so both run only while the screen is resumed. The view model
 * reports pick, drop and absent events back through this fragment, which answers each one with a
 * status dialog.
 */
package com.ixvitia.conductor.ui.screens

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.ixvitia.conductor.App
import com.ixvitia.conductor.R
import com.ixvitia.conductor.databinding.DashboardFragmentBinding
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.dataprovider.db.tables.Status
import com.ixvitia.conductor.models.Student
import com.ixvitia.conductor.ui.adapters.DashboardAdapter
import com.ixvitia.conductor.ui.dialogue.StudentStatusUpdateDialogue
import com.ixvitia.conductor.utils.nfc.ScanCallBack
import com.ixvitia.conductor.viewmodel.StudentListViewModel
import com.ixvitia.conductor.viewmodel.callback.StudentEventListener
import com.lorsaza.base.ui.customviews.IconView
import com.lorsaza.base.ui.screens.BaseFragment
import java.util.Locale
import kotlin.system.exitProcess

class DashboardFragment : BaseFragment<DashboardFragmentBinding, StudentListViewModel>(), ScanCallBack,
    StudentEventListener {

    /**
     * Built on first access in onActivityCreated with childFragmentManager; its four count fields
     * are rewritten by the studentList observer before each notifyDataSetChanged.
     */
    val adapter by lazy {
        DashboardAdapter(childFragmentManager)
    }
    var isTripCompleteShowing = false
    private var searchItem: MenuItem? = null
    private var notification: MenuItem? = null
    private var about: MenuItem? = null
    private var sosItem: MenuItem? = null
    private var arabLang: MenuItem? = null
    /**
     * Holds only the most recent NFC dialog, so nfcAvailable and a granted permission dismiss that
     * one; each new showInfo call replaces the reference.
     */
    var alertDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is not invoked and none of the toolbar items or
        // the badge exist.
        setHasOptionsMenu(true)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Items are found later by the ids 19, 20, 24, 246 and 249, not by the menu order values.
        // A custom action view takes clicks itself, so each listener calls onOptionsItemSelected
        // by hand; the field is set by the time a click can happen.
        notification = menu.add(Menu.NONE, 19, 4, R.string.notifications)?.apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setActionView(R.layout.menu_notification)
            actionView?.setOnClickListener {
                onOptionsItemSelected(notification ?: throw NullPointerException())
            }

        }

        // Remains null until the menu is built; the notificationCount observer skips updates while
        // it is null.
        notificationBadge = notification?.actionView?.findViewById(R.id.notification_badge)

        searchItem = menu.add(Menu.NONE, 20, 2, R.string.search)?.apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setActionView(R.layout.menu_action_view)
            (actionView as IconView).setText(R.string.icon_search_outline)
            actionView?.setOnClickListener {
                onOptionsItemSelected(searchItem ?: throw NullPointerException())
            }

        }
        sosItem = menu.add(Menu.NONE, 24, 3, R.string.sos)?.apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setActionView(R.layout.menu_action_view)
            (actionView as IconView).setText(R.string.icon_sos_fill_red)
            (actionView as IconView).setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f)

            // getColor with a Theme argument exists only from API 23, so older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                (actionView as IconView).setTextColor(resources.getColor(R.color.red, null))
            } else {
                (actionView as IconView).setTextColor(resources.getColor(R.color.red))
            }
            actionView?.setOnClickListener {
                onOptionsItemSelected(sosItem ?: throw NullPointerException())
            }

        }


        about = menu.add(Menu.NONE, 246, 2, R.string.trip_details)?.apply {
            setIcon(android.R.drawable.ic_dialog_info)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        }

        arabLang = menu.add(Menu.NONE, 249, 2, R.string.arabic)?.apply {
            setIcon(android.R.drawable.ic_dialog_info)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            isCheckable = true
        }

        // Configuration.locales exists only from API 24; older devices read the single locale
        // field.
        val isArabic = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales[0].language == "ar"
        } else {
            resources.configuration.locale.language == "ar"
        }
        if (isArabic) {
            arabLang?.isChecked = true
        }

        // The item stays in the menu with its checked state set but hidden, so users cannot reach
        // the language toggle from the overflow menu.
        arabLang?.isVisible = false
    }

    /**
     * Matches the clicked id against each stored item. Whatever branch runs, the return value
     * comes from the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (searchItem != null && itemId == searchItem?.itemId) {
            val bundle = Bundle().apply {
                putString(ARG_FILTER_TYPE, SEARCH_FILTER)
            }
            findNavController().navigate(R.id.action_dashboard_to_studentList, bundle)
        } else if (sosItem != null && itemId == sosItem?.itemId) {
            // Asks the host to start SOS handling; null is passed where the NFC calls pass this
            // fragment.
            callBack?.performTask(Intent(SOS_START), null)
        } else if (about != null && itemId == about?.itemId) {
            onNavigate(R.id.action_dashboard_to_about)
        } else if (arabLang != null && itemId == arabLang?.itemId) {
            // The check state flips before the switch: an unchecked item becomes checked and
            // selects "ar", and a checked one selects "en".
            val isArabic = !item.isChecked
            item.isChecked = isArabic
            switchLanguage(if (isArabic) "ar" else "en")
        } else if (notification != null && itemId == notification?.itemId) {
            // The count is cleared before moving to the notification list, so the badge is already
            // reset when the user comes back.
            viewModel.clearCount()
            findNavController().navigate(R.id.action_dashboardFragment_to_notificationListFragment)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun isLifecycleOwnerActivity(): Boolean {
        return true
    }


    override fun floatingActionButtonRequired(): Boolean {
        // Every time the base class asks whether a button is required, the host's button icon is
        // also set to the map drawable.
        callBack?.toggleFloatingButtonSrc(R.drawable.ic_map_with_way)
        return true
    }

    override fun floatingActionButton(): () -> Unit {
        return { viewModel.requestMap() }
    }

    override fun getViewModelClass() = StudentListViewModel::class.java

    override fun inflateLayout() = R.layout.dashboard_fragment

    override fun isFullScreen() = false

    override fun navigationDrawerEnabled() = false

    /**
     * The adapter is bound and loading is started before the observers are registered; LiveData
     * delivers the current value to each new observer anyway.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binder.adapter = adapter
        viewModel.loadStudents()
        getNotificationCount()

        viewModel.studentList.observe(viewLifecycleOwner, Observer { students ->
            students?.let {
                // Example: five students, two InBus, one Drop, one Absent and one with some other
                // status give total 5, inBus 2, drop 1, absent 1. The fifth student counts only in
                // the total.
                adapter.totalCount = it.size
                adapter.inBusCount = it.filter { s -> s.status == Status.InBus }.size
                adapter.dropCount = it.filter { s ->
                    s.status == Status.Drop
                }.size
                adapter.absentCount =
                    it.filter { s -> s.status == Status.Absent }.size
                adapter.notifyDataSetChanged()
            }
        })
        viewModel.tripStatus.observe(viewLifecycleOwner, TripCompletedObserver(this))
        // Registers this fragment so the view model's pick, drop, absent, invalid-access and
        // all-picked events reach the handlers below.
        viewModel.studentEventsListener = this

        viewModel.notificationCount.observe(viewLifecycleOwner, Observer<Int> { count ->
            notificationBadge?.run {
                // Counts above 99 are capped: 150 formats the 99-plus string with 99, while 42
                // formats the plain string with 42.
                if (count > 99) {
                    text = getString(R.string.notification_count_99_plus, 99)
                } else {
                    text = getString(R.string.notification_count, count)
                }
            }
        })
    }


    /**
     * From API 23 the count comes from the system's active notifications for this app; older
     * devices ask the view model to load notifications instead.
     */
    private fun getNotificationCount(){
        val systemService =
            activity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewModel.setCountFromNotificationManager(systemService.activeNotifications.size)
        } else {
            viewModel.loadNotifications()
        }
    }

    /**
     * The positive button opens the system NFC settings, and the negative one ends the whole
     * process, not just the activity.
     */
    override fun onEnableNfc() {
        showInfo(R.string.enable_nfc,
            R.string.enable_nfc_msg,
            R.string.enable,
            { openNfcSettings() },
            R.string.exit,
            { exitProcess(0) }
        )
    }

    override fun onScanStart() {
        Log.v(javaClass.simpleName, "onScanStart")
    }

    override fun onTagDiscovered(tag: String?) {
        Log.v(javaClass.simpleName, "onTagDiscovered $tag")
        // The tag may be null; it is passed on unchanged and the view model decides what to do
        // with it.
        viewModel.onScan(tag)
    }

    override fun onScanStop() {
        Log.v(javaClass.simpleName, "onScanStop")
    }

    override fun nfcNotAvailable() {
        // If nfc is not available on device then inform user
        alertDialog = showInfo(
            R.string.nfc_not_available,
            R.string.nfc_not_available_msg,
            R.string.exit,
            { activity?.finish() })
    }

    override fun nfcAvailable() {
        alertDialog?.dismiss()
    }

    /**
     * On denial, scanning is stopped first so the Retry button can restart it cleanly through the
     * same host call used in onResume.
     */
    override fun nfcUsbPermissionChanged(allow: Boolean) {
        if (!allow){
            callBack?.performTask(Intent(START_NFC_STOP), this)
            alertDialog = showInfo(
                null,
                "Allow app to use nfc device ?",
                App.instance.getString(R.string.retry),
                {
                    callBack?.performTask(Intent(START_NFC_START), this)
                },
                App.instance.getString(R.string.exit),
                {
                    activity?.finish()
                }
            )
        } else {
            alertDialog?.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // NFC starts only when the stored trip details exist and turn NFC attendance on; a null
        // trip or a false flag skips it.
        if (Preference.instance.tripDetails?.isNfcAttendanceEnabled == true)
            callBack?.performTask(Intent(START_NFC_START), this)
        activity?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(notificationBroadcastReceiver, IntentFilter(NOTIFICATION))
        }
        // Trip status is fetched again on every resume, so changes made while the screen was away
        // are picked up.
        viewModel.fetchTripStatus()
    }

    override fun onPause() {
        super.onPause()
        // Uses the same flag check as onResume, so each start is paired with a stop.
        if (Preference.instance.tripDetails?.isNfcAttendanceEnabled == true)
            callBack?.performTask(Intent(START_NFC_STOP), this)
        activity?.let {
            LocalBroadcastManager.getInstance(it)
                .unregisterReceiver(notificationBroadcastReceiver)
        }
    }

    private fun openNfcSettings() {
        startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
    }

    override fun onStudentDropped(student: Student) {
        // View-model events can arrive while the fragment is detached; childFragmentManager can't
        // show a dialog then, so the event is dropped.
        if (isAdded) {
            val studentStatusUpdateDialogue = StudentStatusUpdateDialogue.getInstance(student)
            studentStatusUpdateDialogue.isForConformation = false
            studentStatusUpdateDialogue.showForDrop(childFragmentManager, "Drop")
        }
    }

    override fun onStudentPicked(student: Student) {
        if (isAdded) {
            val studentStatusUpdateDialogue = StudentStatusUpdateDialogue.getInstance(student)
            studentStatusUpdateDialogue.isForConformation = false
            studentStatusUpdateDialogue.showForPick(childFragmentManager, "Pick")
        }
    }

    override fun onStudentAbsent(student: Student) {
        if (isAdded) {
            val studentStatusUpdateDialogue = StudentStatusUpdateDialogue.getInstance(student)
            studentStatusUpdateDialogue.isForConformation = false
            studentStatusUpdateDialogue.showForAbsent(childFragmentManager, "Absent")
        }
    }

    override fun onNavigateMapTo(student: Student) {
        TODO("not implemented")
    }

    /**
     * The access id itself is not shown; the user sees a generic not-in-trip message.
     */
    override fun onInvalidAccessId(accessId: String?) {
        callBack?.showInfo(R.string.access_denied, R.string.student_not_in_trip_msg)
    }

    override fun onAllStudentPickCompleted() {
        // Confirming moves to trip details; there is no negative button.
        callBack?.showInfo(R.string.trip_completed_title,
            R.string.trip_ready_to_complete_msg,
            R.string.ok,
            { onNavigate(R.id.action_dashboard_to_tripDetails) },
            null,
            null,
            true)
    }

    private fun switchLanguage(language: String) {
        // The choice is saved first so that it survives the recreate at the end.
        Preference.instance.setLanguage(language)
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = activity?.baseContext?.resources?.configuration
        configuration?.setLocale(locale)
        // Setting the layout direction from the locale makes Arabic lay out right-to-left.
        configuration?.setLayoutDirection(locale)
        configuration?.let {
            activity?.baseContext?.createConfigurationContext(configuration)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        // Recreating the activity inflates every view again with the new configuration and the
        // saved language.
        activity?.recreate()

    }




    companion object {
        private const val SEARCH_FILTER = "search"
        private const val ARG_FILTER_TYPE = "filter"
        /**
         * These action strings are sent to the host through callBack.performTask; NOTIFICATION is
         * the action the local receiver filters on.
         */
        private const val SOS_START = "com.ixvitia.nfc.sos"
        private const val START_NFC_START = "com.ixvitia.nfc.start"
        private const val START_NFC_STOP = "com.ixvitia.nfc.stop"
        private const val NOTIFICATION = "com.ixvitia.nfc.notification"
    }

    private val notificationBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Each local notification broadcast refreshes the trip status and tells the view model
            // a notification arrived.
            viewModel.fetchTripStatus()
            viewModel.onNotify()
        }
    }

    var notificationBadge: AppCompatTextView? = null
}
