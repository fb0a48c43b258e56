/*
 * Trip kinds, matched from the JSON strings "Pick", "Drop" and "Stayback".
 */
package com.ixvitia.conductor.models

import com.google.gson.annotations.SerializedName

enum class TripType {
    @SerializedName("Pick")
    PICK,
    @SerializedName("Drop")
    DROP,
    @SerializedName("Stayback")
    STAY_BACK
}
