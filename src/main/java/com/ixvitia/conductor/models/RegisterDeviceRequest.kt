/*
 * Request body for registering a device; all three fields are optional in the constructor and stay
 * null unless passed.
 */
package com.ixvitia.conductor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RegisterDeviceRequest(
    @SerializedName("deviceName")
    @Expose
    var deviceName: String? = null,

    @SerializedName("school_id")
    @Expose
    var schoolId: String? = null,

    @SerializedName("user_id")
    @Expose
    var userId: String? = null

)
