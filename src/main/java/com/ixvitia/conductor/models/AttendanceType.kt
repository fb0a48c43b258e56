/*
 * Two attendance kinds, each serialized by Gson under its uppercase name.
 */
package com.ixvitia.conductor.models

import com.google.gson.annotations.SerializedName

enum class AttendanceType {
    @SerializedName("NFC")
    NFC,
    @SerializedName("MANUAL")
    MANUAL


}
