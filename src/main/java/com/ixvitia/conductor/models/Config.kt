/*
 * Holds server-supplied app settings parsed by Gson. Each getter replaces a missing value with a
 * fallback, so reads return a value even when the JSON omits a key.
 */
package com.ixvitia.conductor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixvitia.conductor.App
import com.ixvitia.conductor.R

class Config {

    /**
     * When the key is absent the getter yields 30 * 1000 = 30000.
     */
    @SerializedName("location_update_time_in_sec")
    @Expose
    var MIN_GPS_INTERVAL: Long? = null
        get() = if (field == null) (30 * 1000).toLong() else field

    @SerializedName("location_update_distance_in_meters")
    @Expose
    var MIN_GPS_DISTANCE: Float? = null
        get() = if (field == null) (1).toFloat() else field

    /**
     * A blank or missing key falls back to the bundled google_maps_key string resource, so reading
     * it needs App.instance to be ready.
     */
    @SerializedName("google_Map_Key_Android")
    @Expose
    var Map_Key: String? = null
        get() = if (field.isNullOrBlank()) App.instance.getString(R.string.google_maps_key) else field

    /**
     * A missing access type means NFC scanning.
     */
    @SerializedName("conductor_app_access_type")
    @Expose
    var scanType: ScanType? = null
        get() = if (field == null) ScanType.NFC else field

    @SerializedName("otp_size")
    @Expose
    var otpSize: Int? = null
        get() = if (field == null) 6 else field

    /**
     * String settings treat blank text as missing, not just null, before substituting the
     * fallback.
     */
    @SerializedName("technical_Support_Contact")
    @Expose
    var TECHNICAL_SUPPORT_CONTACT: String? = null
        get() = if (field.isNullOrBlank()) "+00 000 0000000" else field

    @SerializedName("technical_Support_Email")
    @Expose
    var TECHNICAL_SUPPORT_EMAIL: String? = null
        get() = if (field.isNullOrBlank()) "info@support.example" else field
}
