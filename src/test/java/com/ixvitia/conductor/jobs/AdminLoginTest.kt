/*
 * Walks the first run of an unregistered device through the admin's registration: the
 * not-registered dialog, the admin login form, the school registration form and the hand-over to
 * the conductor login. Form fields and buttons are found among the page's touchable views, so the
 * layout order of the email and password fields matters to the destructuring. Each step waits on a
 * dialog message, a view-model error or the current screen before the next input. The test ends by
 * checking the stored device and school ids and the device name the backend recorded.
 */
package com.ixvitia.conductor.jobs

import android.Manifest
import android.content.DialogInterface
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ixvitia.conductor.JobTest
import com.ixvitia.conductor.R
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.models.Config
import com.ixvitia.conductor.ui.screens.LoginFragment
import com.ixvitia.conductor.ui.screens.MainActivity
import com.ixvitia.conductor.ui.screens.RegisterFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class AdminLoginTest : JobTest() {
    /**
     * The latest dialog shown anywhere, or null when none has been shown. message reads that
     * dialog's text view.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog?
    private fun message() = dialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    /**
     * The page shown is the primary navigation fragment of the host fragment's child manager.
     */
    private fun page(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.host_fragment)!!
        .childFragmentManager.primaryNavigationFragment!!

    @Test
    fun theAdminRegistersThisDeviceForTheSchool() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        Preference.instance.baseUrl = baseUrl
        val activity = launch()
        until { message()?.startsWith("Your phone is not registered") == true }
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { screen(activity) == "loginFragment" }

        val login = page(activity) as LoginFragment
        login.binder.executePendingBindings()
        // The first two editable touchables are taken as email and password, in layout order.
        val (email, password) = login.requireView().touchables.filterIsInstance<EditText>()
        fun logIn(e: String, p: String) {
            email.setText(e); password.setText(p)
            login.requireView().touchables.filterIsInstance<Button>().single().performClick()
        }
        // An incomplete address with an empty password must set both field errors.
        logIn("admin@school", "")
        until { login.viewModel.emailError.value != null && login.viewModel.passwordError.value != null }
        // Well-formed but wrong credentials must bring back a rejection dialog.
        logIn("admin@school.example", "wrong")
        until { message() == "Invalid email or password" }
        logIn("admin@school.example", "admin123")
        until { screen(activity) == "registerFragment" }

        val register = page(activity) as RegisterFragment
        register.binder.executePendingBindings()
        // The backend's first school fills the adapter's first entry.
        assertEquals("Green Valley School", register.adapter.getItem(0)!!.name)
        fun ok() = register.requireView().touchables.filterIsInstance<Button>().single().performClick()
        // Pressing OK on the empty form must set both the device-name error and the school error.
        ok()
        until { register.viewModel.deviseNameError.value != null && register.viewModel.selectedSchoolError.value != null }
        // The device-name field is the one editable view that is not the school autocomplete.
        register.requireView().touchables.filterIsInstance<EditText>().single { it !is AutoCompleteTextView }.setText("Bus 2 tablet")
        // Calling the autocomplete's listener with position 0 stands for a tap on the first
        // suggestion.
        register.binder.schoolNameAutoCompete.onItemClickListener.onItemClick(null, null, 0, 0)
        until { register.viewModel.selectedSchool.value != null }
        ok()
        until { message() == "Device registered successfully" }
        Preference.instance.config.value = Config() // one fetched before, with the default scan type (NFC)
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // the new device id fetches the config, whose scan type (LOGIN) leads to the conductor login
        until { screen(activity) == "conductorLoginFragment" }
        // The new device is DEV002 and is second in the backend's device list.
        assertEquals("DEV002", Preference.instance.IMEINumber)
        assertEquals("1", Preference.instance.schoolId)
        synchronized(backend) { assertEquals("Bus 2 tablet", backend.db.getAsJsonArray("devices")[1].asJsonObject["deviceName"].asString) }
    }
}
