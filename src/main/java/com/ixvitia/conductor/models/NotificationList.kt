/*
 * Gson wrapper for a reply whose notification_list key holds NotificationData items.
 */
package com.ixvitia.conductor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationList{
    @SerializedName("notification_list")
    @Expose
    var notificationData: ArrayList<NotificationData>? = null
}
