/*
 * Request body naming the app type and OS type, sent as app_type and os_type; both stay null until
 * set.
 */
package com.ixvitia.conductor.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ForseUpdateRequest {
    @SerializedName("app_type")
    @Expose
    var app_type: String? = null
    @SerializedName("os_type")
    @Expose
    var os_type: String? = null
}
