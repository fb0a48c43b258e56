/*
 * Response wrapper whose nested Status holds the integer trip status read from trip_status.status.
 * The status defaults to 0.
 */
package com.ixvitia.conductor.models.response

import com.google.gson.annotations.SerializedName

class GetTripStatusResponse {
    @SerializedName("trip_status")
    var tripStatus: Status? = null

    class Status {
        @SerializedName("status")
        var status = 0
    }
}
