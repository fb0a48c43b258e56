/*
 * Switches the conductor login screen's language spinner to Arabic and back again. In each
 * language it checks the stored language, the recreated activity's locale and layout direction,
 * and the login button's text. The activity controller is kept so a recreated activity can be told
 * from the previous one by identity. The spinner and the button are found by their position in the
 * login fragment's root view.
 */
package com.ixvitia.conductor.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Spinner
import com.ixvitia.conductor.JobTest
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.jobs.OtpVerificationTest.Companion.current
import com.ixvitia.conductor.ui.screens.ConductorLoginFragment
import com.ixvitia.conductor.ui.screens.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class LanguageTest : JobTest() {
    @Test
    fun anotherLanguageIsStoredAndTheActivityRecreatedInIt() {
        Preference.instance.baseUrl = baseUrl
        Preference.instance.IMEINumber = "DEV001"
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val first = controller.get()
        until { screen(first) == "conductorLoginFragment" }
        val languages = child(first, 0) as Spinner
        until { languages.adapter?.count == 2 }
        assertEquals("", Preference.instance.getLanguage()) // the current one (English) selected: nothing changes

        languages.setSelection(1) // Arabic
        // A different activity from the controller shows that the selection recreated the
        // activity.
        until { controller.get() !== first }
        assertEquals("ar", Preference.instance.getLanguage())
        val configuration = controller.get().resources.configuration
        assertEquals("ar", configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, configuration.layoutDirection)
        assertEquals("conductorLoginFragment", screen(controller.get()))
        val second = controller.get()
        // Child 3 is the login button, and its text must now come from the Arabic resources.
        assertEquals("تسجيل الدخول", (child(second, 3) as Button).text.toString()) // values-ar

        // The recreated activity has a new spinner, which must load its two entries again.
        val arabicLanguages = child(second, 0) as Spinner
        until { arabicLanguages.adapter?.count == 2 }
        arabicLanguages.setSelection(0) // English
        until { controller.get() !== second }
        // Choosing English stores "en", not the empty value the test started with.
        assertEquals("en", Preference.instance.getLanguage())
        assertEquals("Login", (child(controller.get(), 3) as Button).text.toString())
    }

    /**
     * Index 0 is the language spinner and index 3 the login button.
     */
    private fun child(activity: MainActivity, index: Int) =
        (current<ConductorLoginFragment>(activity).binder.root as ViewGroup).getChildAt(index)
}
