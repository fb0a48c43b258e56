/*
 * Checks the notification path end to end. A Firebase message handed straight to FCMService must
 * post a system notification and raise the dashboard badge by one. Opening the list must clear
 * that notification and load the backend's items. After that, refreshing follows the backend:
 * emptied data shows the empty-state text, and a trip id the server no longer knows brings an
 * Invalid trip dialog.
 */
package com.ixvitia.conductor.jobs

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.ixvitia.conductor.R
import com.ixvitia.conductor.ui.screens.NotificationListFragment
import com.ixvitia.conductor.utils.fcm.FCMService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class NotificationsTest : UnderWay() {
    @Test
    fun aPushRaisesTheBadgeAndTheTripsNotificationsAreListedAndRefreshed() {
        val activity = launchUnderWay()
        val badge = activity.findViewById<TextView>(R.id.notification_badge)
        until { badge.text.isNotEmpty() }
        // The badge starts from whatever count the server gave, so later checks compare against
        // before + 1 rather than a fixed number.
        val before = badge.text.toString().toInt()
        // a message as Firebase hands it to the service
        Robolectric.setupService(FCMService::class.java).onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "1234"); putString("google.message_id", "0:1"); putString("gcm.n.e", "1")
            putString("gcm.n.title", "Bus delayed"); putString("gcm.n.body", "10 minutes late")
        }))
        val manager = shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Re-read on every call, so it reflects notifications posted or cancelled since the last
        // check.
        val pushed = { manager.allNotifications.map { shadowOf(it) }.filter { "${it.contentTitle}" == "Bus delayed" } }
        assertEquals("10 minutes late", pushed().single().contentText.toString())
        until { badge.text.toString() == "${before + 1}" }

        (badge.parent as View).performClick()
        val fragment = fragment<NotificationListFragment>(activity)
        // Opening the list must cancel the pushed notification.
        assertEquals(0, pushed().size)
        val refresh = activity.findViewById<ViewGroup>(R.id.refresh)
        // The list is found by type among the refresh layout's children instead of by index.
        val list = (0 until refresh.childCount).map { refresh.getChildAt(it) }.filterIsInstance<RecyclerView>().single()
        until { list.adapter?.itemCount == 2 } // the general one and T1's

        // Empties the notifications array in place under the backend's lock, so the next refresh
        // gets none.
        synchronized(backend) { backend.db.getAsJsonArray("notifications").run { while (size() > 0) remove(0) } }
        fragment.onRefresh() // the swipe
        val empty = activity.findViewById<TextView>(R.id.emptylayout)
        until { list.adapter?.itemCount == 0 && empty.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.no_notifications), empty.text.toString())

        // Renaming the first trip makes the app's T1 unknown to the server.
        synchronized(backend) { backend.db.getAsJsonArray("trips")[0].asJsonObject.addProperty("trip_id", "gone") }
        fragment.onRefresh()
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Invalid trip", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
    }
}
