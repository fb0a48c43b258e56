/*
 * Gson model of one notification (message, title, time), with companion helpers that convert
 * between JSON text and either a single item or an ArrayList of items. The anonymous TypeToken
 * subclasses capture the generic list type, which a plain class literal would erase.
 */
package com.ixvitia.conductor.models

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

class NotificationData {
    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("time")
    @Expose
    var time: String? = null

    companion object {
        fun jsonToObject(json: String): NotificationData {
            return Gson().fromJson(json, NotificationData::class.java)
        }

        fun jsonArrayToObject(jsonArray: String): ArrayList<NotificationData> {
            return Gson().fromJson(jsonArray, object : TypeToken<ArrayList<NotificationData>>() {

            }.type)
        }

        /**
         * Builds a JSON tree and then stringifies it, giving array text that jsonArrayToObject can
         * read back.
         */
        fun toString(data: ArrayList<NotificationData>): String {
            return Gson().toJsonTree(data, object : TypeToken<ArrayList<NotificationData>>() {

            }.type).toString()
        }
    }
}
