/*
 * Response wrapper whose config is read from the JSON key config_Info, mixed case included. It is
 * null when the key is absent.
 */
package com.ixvitia.conductor.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixvitia.conductor.models.Config

class ConfigResponse {
    @Expose
    @SerializedName("config_Info")
    var config: Config? = null
}
