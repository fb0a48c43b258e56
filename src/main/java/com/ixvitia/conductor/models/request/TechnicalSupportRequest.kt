/*
 * Request body for a support message, holding the device IMEI, a subject, the message text and
 * device info, all null until set.
 */
package com.ixvitia.conductor.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TechnicalSupportRequest {
    @SerializedName("imei_number")
    @Expose
    var imeiNumber: String? = null

    @SerializedName("subject")
    @Expose
    var subject: String? = null

    /**
     * Serialized under the key "message" despite the plural property name.
     */
    @SerializedName("message")
    @Expose
    var messages: String? = null

    @SerializedName("deviceInfo")
    @Expose
    var deviceInfo: String? = null
}
