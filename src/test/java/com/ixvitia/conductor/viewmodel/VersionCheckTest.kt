/*
 * Calls ForceUpdateCallBack.onSuccess directly with hand-made responses and inspects the dialog it
 * leaves, if any. A version code equal to or below the build's, or a missing one, must show
 * nothing. A higher optional version offers only remind-me-later. A higher major version offers
 * update and exit.
 */
package com.ixvitia.conductor.viewmodel

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixvitia.conductor.JobTest
import com.ixvitia.conductor.R
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.models.DefaultResponse
import com.ixvitia.conductor.models.response.ForseUpdateResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import retrofit2.Response

/** getAppVersionInfo against this build's version code 14: which answer shows which update dialog. */
class VersionCheckTest : JobTest() {
    @Test
    fun onlyANewerVersionAsksAndOnlyAMajorOneInsists() {
        Preference.instance.baseUrl = baseUrl
        Preference.instance.IMEINumber = "DEV001"
        val activity = launch()
        val check = ForceUpdateCallBack(ViewModelProvider(activity).get(MainViewModel::class.java))
        fun buttons(code: String?, type: String): List<String>? {
            // Clears the recorded dialogs, so getLatestDialog is null unless this call showed one.
            ShadowDialog.reset()
            // A code is written as a JSON string and a null code as JSON null: "15" gives
            // "version_code":"15", and null gives "version_code":null.
            check.onSuccess(Response.success(Gson().fromJson<DefaultResponse<ForseUpdateResponse>>(
                """{"code":200,"data":{"version_info":{"type":"$type","version_code":${code?.let { "\"$it\"" }}}}}""",
                object : TypeToken<DefaultResponse<ForseUpdateResponse>>() {}.type)))
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog? ?: return null
            assertEquals(activity.getString(R.string.new_version_is_avialable),
                dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            // -1 and -2 are BUTTON_POSITIVE and BUTTON_NEGATIVE, and 0 is View.VISIBLE. Labels
            // therefore come positive first: update before exit.
            return listOf(-1, -2).map { dialog.getButton(it) }.filter { it.visibility == 0 }.map { it.text.toString() }
        }
        assertEquals(null, buttons("14", "major"))
        assertEquals(null, buttons("9", "major"))
        assertEquals(null, buttons(null, "major"))
        assertEquals(listOf(activity.getString(R.string.remind_me_later)), buttons("15", "optional"))
        assertEquals(listOf(activity.getString(R.string.update), activity.getString(R.string.exit)), buttons("100", "major"))
    }
}
