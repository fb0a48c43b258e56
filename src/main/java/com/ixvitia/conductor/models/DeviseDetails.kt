/*
 * Gson model wrapping a single device identifier, read from the devcie_id key.
 */
package com.ixvitia.conductor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeviseDetails {
    @SerializedName("devcie_id")
    @Expose
    var deviceId: String? = null

}
