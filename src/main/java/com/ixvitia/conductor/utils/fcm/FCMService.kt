/*
 * Receives Firebase Cloud Messaging events. Each incoming message becomes a high-priority system
 * notification offering to open MainActivity, followed by a local broadcast so in-app listeners
 * can react. New registration tokens are always stored in Preference. They are sent to the server
 * through APIWorker only while a trip is started, with this service passed as the result callback.
 */
package com.ixvitia.conductor.utils.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ixvitia.conductor.App
import com.ixvitia.conductor.R
import com.ixvitia.conductor.api.APIWorker
import com.ixvitia.conductor.constants.Actions
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.models.DefaultResponse
import com.ixvitia.conductor.ui.screens.MainActivity
import retrofit2.Response

class FCMService : FirebaseMessagingService(), APIWorker.CallBackInterface<String> {

    /**
     * A fixed ID, so each new message replaces the previous notification instead of stacking
     * another.
     */
    private val NOTIFICATION_ID = 12345678
    private val CHANNEL_ID = "channel_01"
    /**
     * Lazy because system services are only reachable once the service has its context attached,
     * which happens after construction.
     */
    private val mNotificationManager: NotificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Channels exist only from Android 8.0; creating one with an existing ID does not
        // duplicate it, so calling this per message is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel(CHANNEL_ID, "Test", NotificationManager.IMPORTANCE_HIGH)
            mNotificationManager.createNotificationChannel(mChannel)
        }

        mNotificationManager.notify(NOTIFICATION_ID, getNotification(remoteMessage))

        // Sent after notify, carrying no extras, so receivers registered for this action only
        // learn that a message arrived.
        val intent = Intent(Actions.ACTION_NOTIFICATION)
        LocalBroadcastManager.getInstance(App.instance).sendBroadcast(intent)
    }

    private fun getNotification(remoteMessage: RemoteMessage?): Notification {
        // Only the notification payload is read; a data-only message leaves both title and body
        // null.
        val body = remoteMessage?.notification?.body
        val title = remoteMessage?.notification?.title
        Log.v("OkHttp", title.toString())
        val intent = Intent(this, MainActivity::class.java)
        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        val contentIntent = PendingIntent.getActivity(
            this, 0,
            intent, PendingIntent.FLAG_ONE_SHOT
        )

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)


        // The builder that takes a channel ID is used on Android 8.0 and later; older versions use
        // the single-argument form.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder(this, CHANNEL_ID)
        } else {
            NotificationCompat.Builder(this)
        }

        // contentIntent is attached as an action button labelled with the app name, not set as the
        // tap target of the notification itself.
        builder.addAction(R.drawable.ic_notification, getString(R.string.app_name), contentIntent)
            .setContentText(body)
            .setContentTitle(title)
            .setSound(soundUri)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSmallIcon(R.drawable.ic_notification)
            .setTicker(body)
            .setDefaults(Notification.DEFAULT_ALL)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            builder.setChannelId(CHANNEL_ID)

        return builder.build()

    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        sendToServer(token)
    }

    private fun sendToServer(token: String) {
        // Saved before the trip check so the token is kept even while no trip is running.
        Preference.instance.setFCMToken(token)

        if (Preference.instance.isTripStarted())
            // This service is the CallBackInterface that receives the request's result.
            APIWorker.instance.sendFcmToken(this, token)
    }

    override fun onSuccess(response: Response<DefaultResponse<String>>) {

    }

    override fun onFail(response: Response<DefaultResponse<String>>, t: Throwable) {

    }

}
