/*
 * Hosts the app's navigation graph in one activity and carries requests from fragments and
 * MainViewModel to platform services. onCreate binds the layout, builds the NavController, then
 * installs an ActivityCallBacks object on the view model; that object forwards navigation,
 * dialogs, loading state, phone-state permission, IMEI and location requests back to this
 * activity. Fragments reach it through performTask, whose intent action picks an NFC, SOS, config
 * or init call. A preference listener, live between onStart and onStop, reacts to the location
 * flag and route keys. User touches fade the floating button in, and a delayed handler post fades
 * it out again.
 */
package com.ixvitia.conductor.ui.screens

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.telephony.TelephonyManager
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.ixvitia.conductor.App
import com.ixvitia.conductor.R
import com.ixvitia.conductor.constants.Actions
import com.ixvitia.conductor.databinding.ActivityMainBinding
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.utils.nfc.ScanCallBack
import com.ixvitia.conductor.viewmodel.MainViewModel
import com.ixvitia.conductor.viewmodel.MainViewModelFactory
import com.lorsaza.base.ktx.ActivityHelper
import com.lorsaza.base.ui.screens.FragmentCallBacks
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

class MainActivity : BaseLocationActivity(), NavigationView.OnNavigationItemSelectedListener,
    FragmentCallBacks, SharedPreferences.OnSharedPreferenceChangeListener,
    MainViewModel.ExitActivityCallBack {

    /**
     * Data binding for activity_main; isLoading, message and floatingIcon drive the loading
     * overlay and the FAB icon. It is set in onCreate, so the loading methods must not run before
     * then.
     */
    private lateinit var binder: ActivityMainBinding

    /**
     * Assigned in setupNavigationControl; every navigate call below depends on it being set first.
     */
    private lateinit var host: NavHostFragment

    private lateinit var navigationController: NavController

    /**
     * Created on first access, which is setUpViewModel in onCreate. ViewModelProviders returns the
     * same instance across configuration changes, which is why its callbacks are reassigned on
     * every onCreate to point at the current activity.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, MainViewModelFactory(App.instance))
            .get(MainViewModel::class.java)

    }

    /**
     * Bound to the looper of the thread that builds the activity; used only to delay the FAB
     * fade-out in onUserInteraction.
     */
    private val handler: Handler = Handler()

    override fun getNavigationView(): NavigationView = findViewById(R.id.nav_view)

    /**
     * No drawer toggle is supplied; the drawer is also locked closed in setupNavigationControl.
     */
    override fun getActionBarDrawerToggle(): ActionBarDrawerToggle? = null

    override fun getDrawerLayout(): DrawerLayout = findViewById(R.id.drawer_layout)

    override fun getFloatingActionButton(): FloatingActionButton = findViewById(R.id.fab)

    /**
     * Opens the store page for this app's own package, e.g. package com.ixvitia.conductor gives a
     * URL ending in ?id=com.ixvitia.conductor.
     */
    override fun goToPlayStore() {
        val marketIntent = Intent(Intent.ACTION_VIEW)
        marketIntent.data =
            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        Log.d(
            "url",
            (Uri.parse("https://play.google.com/store/apps/details?id=$packageName")).toString()
        )
        startActivity(marketIntent)
    }

    /**
     * Sends the user to the home screen and finishes this activity; other activities and the
     * process are left running.
     */
    override fun exitApp() {
        val homeIntent = Intent(Intent.ACTION_MAIN)
        homeIntent.addCategory(Intent.CATEGORY_HOME)
        startActivity(homeIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so the window is built without an action bar,
        // leaving room for the toolbar installed as support action bar below.
        setTheme(R.style.AppTheme_NoActionBar)
        super.onCreate(savedInstanceState)
        binder = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // Starts with the overlay hidden and no message; lifecycleOwner lets LiveData-backed
        // binding expressions update automatically.
        binder.isLoading = false
        binder.message = ""
        binder.lifecycleOwner = this
        binder.floatingIcon = R.drawable.ic_map_with_way
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // Clicks are ignored while the button is not VISIBLE, e.g. after it faded out; a null
        // floating action also does nothing.
        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {
            if (findViewById<FloatingActionButton>(R.id.fab).visibility == View.VISIBLE)
                getFloatingAction()?.invoke()
        }
        // Order matters: navigation must exist before setUpViewModel, because initViewModel may
        // call back into onNavigate or onNavigateUp at once.
        setupNavigationControl()
        ActivityHelper.enterFullScreen(this)
        setInFullScreen(true)
        setUpViewModel()
        viewModel.callBack = this
    }

    /**
     * Stores the chosen language, makes it the default locale, sets locale and layout direction on
     * the resource configuration, then recreates the activity so views reinflate with the new
     * strings.
     */
    private fun switchLanguage(language: String) {
        Preference.instance.setLanguage(language)
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = baseContext.resources?.configuration
        config?.setLocale(locale)
        config?.setLayoutDirection(locale)
        config?.let { baseContext?.createConfigurationContext(it) }

        recreate()
    }

    /**
     * While the view model's updateClickFlag is set, every resume shows a non-dismissable dialog
     * offering update or exit, so coming back from the store shows it again.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.updateClickFlag) {
            showInfo(
                App.instance.getString(R.string.message),
                App.instance.getString(R.string.new_version_is_avialable),
                App.instance.getString(R.string.update),
                { goToPlayStore() },
                App.instance.getString(R.string.exit),
                { exitApp() },
                false,
                false)
        }

    }

    private fun setupNavigationControl() {
        host = supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment
        navigationController = host.navController
        // These destinations count as top level, so the toolbar shows no up arrow on them.
        val configuration = AppBarConfiguration.Builder(
            R.id.dashboardFragment,
            R.id.nfcScanFragment,
            R.id.qrScanFragment,
            R.id.conductorLoginFragment,
            R.id.tripDetailsFragment,
            R.id.tripListForLoginFragment,
            R.id.splashFragment
        ).build()
        NavigationUI.setupWithNavController(findViewById<Toolbar>(R.id.toolbar), navigationController, configuration)
        // Locking keeps users from swiping the drawer open; it can still be closed by back press
        // or by onNavigationItemSelected.
        findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.START)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        title = ""
    }

    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The notification item is consumed without action; unknown items go to the superclass.
        return when (item.itemId) {
            R.id.action_notification -> {
                true
            }
            R.id.technicalSupport -> {
                navigationController.navigate(R.id.action_technical_support)
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Each drawer item maps to a navigation action; afterwards the drawer is closed and true is
     * returned so the item is shown as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        when (item.itemId) {
            R.id.about -> {
                Log.d("Clicked", "clicked")
                navigationController.navigate(R.id.action_about_us)
            }
            R.id.privacy -> {
                navigationController.navigate(R.id.action_privacy_policy)
            }
            R.id.rout_name -> {
                navigationController.navigate(R.id.action_trip_details)
            }
            R.id.tecnical_suport -> {
                Log.d("Clicked", "clicked")
                navigationController.navigate(R.id.action_technical_support)
            }
        }

        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        return true
    }

    override fun hideLoading() {
        binder.isLoading = false
    }

    /**
     * Message is set before the flag so the overlay never appears with a stale text.
     */
    override fun showLoading(message: String) {
        binder.message = message
        binder.isLoading = true
    }

    override fun showLoading(resId: Int) {
        showLoading(getString(resId))
    }


    override fun toggleFloatingButtonSrc(iconRes: Int) {
        binder.floatingIcon = iconRes
    }

    /**
     * Routes fragment requests by intent action. For ACTION_NFC_START, any must be a non-null
     * ScanCallBack or the cast throws; unknown actions are ignored.
     */
    override fun performTask(task: Intent, any: Any?) {
        when (task.action) {
            Actions.ACTION_NFC_START -> {
                viewModel.startScan(this, any as ScanCallBack)
            }

            Actions.ACTION_NFC_STOP -> {
                viewModel.stopScan(this)
            }
            Actions.ACTION_SOS -> {
                sendSos()
            }

            Actions.ACTION_GET_CONFIG -> {
                viewModel.getConfigs()
            }

            Actions.INIT_MAIN_VIEWMODEL -> {
                viewModel.initViewModel()
            }

            else -> {

            }
        }
    }

    private fun setUpViewModel() {
        // Every callback delegates to this activity, capturing this@MainActivity, so the object is
        // rebuilt each time onCreate runs.
        viewModel.actionCallBacks = object : MainViewModel.ActivityCallBacks {

            // The new activity is started before finishing, so finishCurrent=true replaces this
            // screen rather than returning to it.
            override fun onNavigateToActivity(intent: Intent, finishCurrent: Boolean) {
                startActivity(intent)
                if (finishCurrent)
                    finish()
            }

            override fun onNavigateToActivity(activityClass: Class<*>, finishCurrent: Boolean) {
                startActivity(Intent(this@MainActivity, activityClass))
                if (finishCurrent)
                    finish()
            }

            override fun onNavigateAction(directions: NavDirections) {
                TODO("not implemented")
            }

            override fun onNavigateUp() {
                navigationController.navigateUp()
            }

            override fun performTask(task: Intent, any: Any?) {
                this@MainActivity.performTask(task, any)
            }

            // Both showInfo overloads with buttons pass all eight arguments unchanged to the
            // activity's inherited showInfo.
            override fun showInfo(
                title: String?, message: String, positiveButton: String?,
                positiveAction: (() -> Unit)?, negativeButton: String?,
                negativeAction: (() -> Unit)?,
                triggerActionOnDismiss: Boolean, canDismiss: Boolean,
            ): AlertDialog {
                return this@MainActivity.showInfo(
                    title,
                    message,
                    positiveButton,
                    positiveAction,
                    negativeButton,
                    negativeAction,
                    triggerActionOnDismiss,
                    canDismiss
                )
            }

            override fun showInfo(
                title: Int?, message: Int, positiveButton: Int?,
                positiveAction: (() -> Unit)?, negativeButton: Int?, negativeAction: (() -> Unit)?,
                triggerActionOnDismiss: Boolean, canDismiss: Boolean,
            ): AlertDialog {
                return this@MainActivity.showInfo(
                    title,
                    message,
                    positiveButton,
                    positiveAction,
                    negativeButton,
                    negativeAction,
                    triggerActionOnDismiss,
                    canDismiss
                )
            }

            override fun showInfo(
                message: String, actionString: Int,
                onclick: () -> Unit,
            ): AlertDialog {
                return this@MainActivity.showInfo(message, actionString, onclick)
            }

            override fun showInfo(
                message: String, actionString: String,
                onclick: () -> Unit,
            ): AlertDialog {
                return this@MainActivity.showInfo(message, actionString, onclick)
            }

            override fun showInfo(message: String): AlertDialog {
                return this@MainActivity.showInfo(message)
            }

            override fun showInfo(
                message: Int
            ): AlertDialog {
                return this@MainActivity.showInfo(message)
            }

            // Navigates by action or destination id, passing bundle as arguments; a null bundle
            // means no arguments.
            override fun onNavigate(navigationActionId: Int, bundle: Bundle?) {
                navigationController.navigate(navigationActionId, bundle)
            }


            override fun showLoading(message: String) {
                this@MainActivity.showLoading(message)
            }

            override fun showLoading(resId: Int) {
                this@MainActivity.showLoading(resId)
            }

            override fun hideLoading() {
                this@MainActivity.hideLoading()
            }

            override fun hasPhoneStatePermission(): Boolean {
                return checkPhoneStatePermission()
            }

            override fun getIMEI(): String? {
                return this@MainActivity.getIMEI()
            }

            override fun getPhoneStatePermission(requestCode: Int) {
                this@MainActivity.requestPhoneStatePermission(requestCode)
            }

            // Both flags are passed through unchanged to the inherited startLocationUpdates.
            override fun startLocationService(
                needToSend: Boolean,
                needForegroundService: Boolean
            ) {
                this@MainActivity.startLocationUpdates(needToSend, needForegroundService)
            }

            override fun stopLocationService() {
                this@MainActivity.stopLocationUpdates()
            }

            override fun startActivity(intent: Intent) {
                this@MainActivity.startActivity(intent)
            }

            override fun finishApp() {
                this@MainActivity.finish()
            }


        }
        // Called only after actionCallBacks is assigned, so the view model can use the callbacks
        // during initialisation.
        viewModel.initViewModel()

    }

    /**
     * Builds the dialog buttons from which labels are non-null: both null gives a single neutral
     * OK button, otherwise a positive and/or negative button. The same isButtonClicked reference
     * is passed to every button listener and to the dismiss listener, so they share one flag per
     * dialog.
     */
    override fun showDialog(
        title: String?, message: String, positiveButton: String?,
        positiveAction: (() -> Unit)?, negativeButton: String?, negativeAction: (() -> Unit)?,
        triggerActionOnDismiss: Boolean, dialogDismiss: Boolean

    ): AlertDialog {
        // Shared between the button and dismiss listeners
        val isButtonClicked = AtomicReference<Boolean?>(false)
        val materialAlertDialog =
            AlertDialog.Builder(this, R.style.ThemeOverlay_MaterialComponents_Dialog_Alert)
                .setTitle(title)
                .setMessage(message)
        if (positiveButton != null) {
            materialAlertDialog.setCancelable(true)
            materialAlertDialog.setPositiveButton(
                positiveButton,
                PositiveButtonListener(isButtonClicked, positiveAction)
            )
        }
        if (negativeButton != null) {
            materialAlertDialog.setCancelable(true)
            materialAlertDialog.setNegativeButton(
                negativeButton,
                NegativeButtonListener(isButtonClicked, negativeAction)
            )
        }
        if (negativeButton == null && positiveButton == null) {
            materialAlertDialog.setCancelable(true)
            materialAlertDialog.setNeutralButton(R.string.ok, NeutralButtonListener(isButtonClicked))
        }
        // The dismiss listener is attached only on request and receives both actions plus the
        // shared flag.
        if (triggerActionOnDismiss)
            materialAlertDialog.setOnDismissListener(
                ActionOnDismissListener(
                    negativeAction,
                    isButtonClicked,
                    positiveAction
                )
            )
        // This last call decides cancellability; it overrides the true values set above, so
        // dialogDismiss=false yields a dialog that back press and outside taps cannot close.
        materialAlertDialog.setCancelable(dialogDismiss)
        val dialog = materialAlertDialog.create()
        // Showing is posted to the UI thread so callers on other threads may use this method; in
        // that case the returned dialog may not be showing yet.
        runOnUiThread { dialog.show() }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Registration is tied to onStart/onStop, so preference changes made while the activity is
        // stopped are not reacted to here.
        Preference.instance.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onStop() {
        super.onStop()
        Preference.instance.unregisterOnSharedPreferenceChangeListener()
    }

    /**
     * The location flag key starts or stops location updates to match the stored value; the route
     * key refreshes the drawer header. Other keys are ignored.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when (key) {
            "is_location_service_needed" ->
                if (Preference.instance.isLocationServiceRequired)
                    startLocationUpdates()
                else
                    stopLocationUpdates()

            "route" -> setSideBar()
        }
    }

    fun onSosClick() {
        sendSos()
    }

    /**
     * Both onSosClick and the ACTION_SOS task end here.
     */
    private fun sendSos() {
        navigationController.navigate(R.id.action_sos)
    }

    /**
     *  Method to check permission to read phone state
     */

    fun checkPhoneStatePermission(): Boolean {
        // Returns true only when READ_PHONE_STATE is currently granted.
        return ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     *  Method to request permission to read phone state
     */
    fun requestPhoneStatePermission(requestCode: Int) {
        // When the system asks for a rationale, an explanatory dialog is shown first and its OK
        // button makes the request; otherwise the request is made at once. Either way the result
        // arrives in onRequestPermissionsResult with the same requestCode.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.READ_PHONE_STATE
            )
        ) {
            Log.v(TAG, "Displaying permission rationale to provide additional context.")
            showDialog(getString(R.string.app_permissions),
                getString(R.string.permission_phone),
                getString(R.string.ok),
                {
                    ActivityCompat.requestPermissions(
                        this@MainActivity, arrayOf(
                            Manifest.permission.READ_PHONE_STATE
                        ), requestCode
                    )
                },
                null,
                null
            )
        } else {
            Log.v(TAG, "Requesting permission")
            ActivityCompat.requestPermissions(
                this@MainActivity, arrayOf(
                    Manifest.permission.READ_PHONE_STATE
                ), requestCode
            )
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The view model handles the result first, keyed by requestCode, before the superclass
        // forwards it to fragments.
        viewModel.onRequestPermissionsResult(requestCode, grantResults)

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     *  Method to get IMEI number
     */

    fun getIMEI(): String? {
        // From Android Q onward this always returns null; O to P reads the imei property, older
        // versions deviceId. Callers must handle null, and the older calls need READ_PHONE_STATE.
        var IMEINumber: String?
        val telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            IMEINumber = null
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            IMEINumber = telephonyManager.imei
        } else {
            IMEINumber = telephonyManager.deviceId
        }

        return IMEINumber
    }

    private fun setSideBar() {
        // Reads header view 0 of the drawer; when tripDetails is null both TextViews are given
        // null and show empty text.
        findViewById<NavigationView>(R.id.nav_view).getHeaderView(0).findViewById<TextView>(R.id.conductor_name).text =
            Preference.instance.tripDetails?.conductorName
        findViewById<NavigationView>(R.id.nav_view).getHeaderView(0).findViewById<TextView>(R.id.route_name).text =
            Preference.instance.tripDetails?.route
    }

    /**
     * With the FAB enabled, each touch cancels any pending fade-out, fades the button in only when
     * it is GONE, and schedules a fade-out. Trace: touch at 0 ms, post fires at 2000 ms, the
     * animation's 1000 ms start offset delays fading to 3000 ms, and it finishes at 4000 ms; any
     * touch in between restarts the count.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        if (isFloatingButtonEnabled()) {
            handler.removeCallbacksAndMessages(null)
            if (findViewById<FloatingActionButton>(R.id.fab).visibility == View.GONE)
                fadeInAnimation(findViewById<FloatingActionButton>(R.id.fab), 200)
            handler.postDelayed({
                fadeOutAnimation(findViewById<FloatingActionButton>(R.id.fab), 1000)
            }, 2000)
        }
    }

    /**
     * Alpha goes from 0 to 1, slowing down at the end; FadeInListener receives the animation
     * events for the view.
     */
    private fun fadeInAnimation(view: View, animationDuration: Long) {
        val animation = AlphaAnimation(0f, 1f)
        animation.interpolator = DecelerateInterpolator()
        animation.duration = animationDuration
        animation.setAnimationListener(FadeInListener(view))

        view.startAnimation(animation)
    }

    private fun fadeOutAnimation(view: View, animationDuration: Long) {
        val animation = AlphaAnimation(1f, 0f)
        animation.interpolator = AccelerateInterpolator()
        // The start offset equals the duration, so the view stays fully visible for one extra
        // duration before accelerating to transparent.
        animation.startOffset = animationDuration
        animation.duration = animationDuration
        animation.setAnimationListener(FadeOutListener(view))

        view.startAnimation(animation)
    }


}
