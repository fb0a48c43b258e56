/*
 * Gson body of a conductor login: phone number, country code, device id, school id and otp, each a
 * nullable string sent under its snake_case key.
 */
package com.ixvitia.conductor.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConductorLoginRequest {
    @SerializedName("phone_number")
    @Expose
    var phoneNumber: String? = null

    @SerializedName("country_code")
    @Expose
    var countryCode: String? = null

    @SerializedName("device_id")
    @Expose
    var deviceId: String? = null

    @SerializedName("school_id")
    @Expose
    var schoolId: String? = null

    @SerializedName("otp")
    @Expose
    var otp: String? = null
}
