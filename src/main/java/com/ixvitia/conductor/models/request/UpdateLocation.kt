/*
 * Location update payload that pairs a trip id with latitude, longitude and vehicle heading. Every
 * field defaults to null, so the object stays valid while only some values are set.
 */
package com.ixvitia.conductor.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateLocation(
        @SerializedName("trip_id")
        @Expose
        var trip_id: String? = null,

        @SerializedName("latitude")
        @Expose
        var latitude: Double? = null,

        @SerializedName("longitude")
        @Expose
        var longitude: Double? = null,

        @SerializedName("veh_angle")
        @Expose
        var vehAngle: Float? = null
)
