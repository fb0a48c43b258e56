/*
 * Gson model of a position: latitude, longitude and bearing as nullable floats, each null when
 * absent from the JSON.
 */
package com.ixvitia.conductor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Location {
    @SerializedName("latitude")
    @Expose
    var latitude: Float? = null

    @SerializedName("longitude")
    @Expose
    var longitude: Float? = null

    @SerializedName("bearing")
    @Expose
    var bearing: Float? = null
}
