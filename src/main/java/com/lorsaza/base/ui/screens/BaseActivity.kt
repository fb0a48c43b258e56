/*
 * Gives activities shared behaviour that follows the screen shown in the navigation host, and
 * routes dialogs and loading to subclass code. Subclasses supply the drawer, its toggle, the
 * navigation view, the floating action button, and the dialog and loading UI. Each time a
 * BaseFragment sitting directly in a NavHostFragment resumes, the activity shows or hides the
 * action bar, locks or unlocks the drawer and shows or hides the button as that fragment asks. The
 * showInfo overloads resolve string resources and fill defaults, then all end in showDialog.
 */
package com.lorsaza.base.ui.screens

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.lorsaza.base.ktx.PreferenceHelper
import com.lorsaza.base.utils.LocaleHelper

abstract class BaseActivity : AppCompatActivity() {

    abstract fun getNavigationView(): NavigationView

    abstract fun getActionBarDrawerToggle(): ActionBarDrawerToggle?

    abstract fun getDrawerLayout(): DrawerLayout

    abstract fun getFloatingActionButton(): FloatingActionButton

    abstract fun showLoading(message: String)

    abstract fun showLoading(resId: Int)

    abstract fun hideLoading()

    abstract fun showDialog(
        title: String?, message: String, positiveButton: String?,
        positiveAction: (() -> Unit)?, negativeButton: String?, negativeAction: (() -> Unit)?,
        triggerActionOnDismiss: Boolean = false, dialogDismiss: Boolean = true
    ): AlertDialog

    // The fragment shown in the NavHost (primary navigation fragment of the host)
    private val currentFragment
        get() = supportFragmentManager.primaryNavigationFragment?.childFragmentManager
            ?.primaryNavigationFragment as? BaseFragment<*, *>

    // The app writes its language in the SharedPreferences file "" under "app_language" (Preference.setLanguage)
    override fun attachBaseContext(newBase: Context) {
        // The stored language must wrap the base context here, before the activity's resources
        // exist; changing it later in onCreate would not reach them.
        super.attachBaseContext(LocaleHelper.wrap(newBase,
            PreferenceHelper.customPrefs(newBase, "").getString("app_language", "") ?: ""))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each screen of the NavHost says, when it resumes, how the activity should look
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Registered recursively, so fragments nested deeper are reported too. This check
            // keeps only the NavHost's direct BaseFragment children and ignores other fragments.
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                if (f !is BaseFragment<*, *> || f.parentFragment !is NavHostFragment) return
                setInFullScreen(f.isFullScreen())
                // A disabled drawer is locked closed, so a swipe cannot open it, and the toggle
                // also hides its indicator.
                getDrawerLayout().setDrawerLockMode(if (f.navigationDrawerEnabled()) DrawerLayout.LOCK_MODE_UNLOCKED
                    else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                getActionBarDrawerToggle()?.isDrawerIndicatorEnabled = f.navigationDrawerEnabled()
                getFloatingActionButton().visibility = if (f.floatingActionButtonRequired()) View.VISIBLE else View.GONE
            }
        }, true)
    }

    // the activity that implements the drawer's listener gets its item clicks
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // If the activity does not implement the listener, the cast gives null and no listener is
        // set.
        getNavigationView().setNavigationItemSelectedListener(this as? NavigationView.OnNavigationItemSelectedListener)
    }

    /**
     * Only the action bar is hidden or shown; window flags are left unchanged.
     */
    fun setInFullScreen(fullScreen: Boolean) {
        if (fullScreen) supportActionBar?.hide() else supportActionBar?.show()
    }

    /**
     * Returns false while no BaseFragment is the host's primary navigation fragment.
     */
    fun isFloatingButtonEnabled() = currentFragment?.floatingActionButtonRequired() ?: false

    /**
     * Returns null when there is no current fragment or it does not override floatingActionButton.
     */
    fun getFloatingAction(): (() -> Unit)? = currentFragment?.floatingActionButton()

    fun showInfo(
        title: String?, message: String, positiveText: String?, positiveAction: (() -> Unit)?,
        negativeText: String?, negativeAction: (() -> Unit)?, triggerActionOnDismiss: Boolean, cancelable: Boolean
    ) = showDialog(title, message, positiveText, positiveAction, negativeText, negativeAction, triggerActionOnDismiss, cancelable)

    /**
     * Resource ids are turned into strings with getString. A null title or button id stays null
     * when passed on.
     */
    fun showInfo(
        title: Int?, message: Int, positiveText: Int?, positiveAction: (() -> Unit)?,
        negativeText: Int?, negativeAction: (() -> Unit)?, triggerActionOnDismiss: Boolean, cancelable: Boolean
    ) = showDialog(title?.let { getString(it) }, getString(message), positiveText?.let { getString(it) },
        positiveAction, negativeText?.let { getString(it) }, negativeAction, triggerActionOnDismiss, cancelable)

    fun showInfo(message: String, actionString: Int, onclick: () -> Unit) = showInfo(message, getString(actionString), onclick)

    /**
     * This is the single-button form: no title and no negative button, with showDialog's defaults
     * of no action on dismiss and a dismissable dialog.
     */
    fun showInfo(message: String, actionString: String, onclick: () -> Unit) =
        showDialog(null, message, actionString, onclick, null, null)

    /**
     * Shows the message alone, with no buttons or actions passed.
     */
    fun showInfo(message: String) = showDialog(null, message, null, null, null, null)

    fun showInfo(message: Int) = showInfo(getString(message))
}
