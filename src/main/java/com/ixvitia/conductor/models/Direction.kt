/*
 * Gson model holding the direction_response entries as a list of strings.
 */
package com.ixvitia.conductor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Direction {
    @SerializedName("direction_response")
    @Expose
    var encodedPolyline: List<String>? = null
}
