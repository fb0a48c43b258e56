/*
 * Request body describing the current trip, push token, trip type, app version and device. Gson
 * writes it under the snake_case keys given in @SerializedName. Most fields fill themselves from
 * app state when callers omit them.
 */
package com.ixvitia.conductor.models.request

import android.os.Build
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixvitia.conductor.BuildConfig
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.models.TripType

/**
 * Defaults are evaluated when the object is built. trip_id reads the stored trip details and is
 * null when none are saved, and app_version is the version code as text. tripType has no default,
 * so every caller must pass it, even as null.
 */
class UpdateDeviceInfoRequest(
        @SerializedName("trip_id")
        @Expose
        var tripId: String? = Preference.instance.tripDetails?.tripId,

        @SerializedName("token")
        @Expose
        var token: String? = null,

        @SerializedName("trip_type")
        @Expose
        var tripType: TripType?,

        @SerializedName("app_version")
        @Expose
        var appVersion: String? = BuildConfig.VERSION_CODE.toString(),

        @SerializedName("device_info")
        @Expose
        var deviceInfo: String? = ("Os:Android-${Build.MANUFACTURER}-model-${Build.BRAND}-${Build.MODEL}" +
                "-sdk:${Build.VERSION.SDK_INT}")
)
