/*
 * Response wrapper for trip details, parsed from the trip_detail key as a list rather than one
 * object. It is null when the key is absent.
 */
package com.ixvitia.conductor.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixvitia.conductor.models.TripDetails

class GetTripDetailsResponse(
        @SerializedName("trip_detail")
        @Expose
        var tripDetails: List<TripDetails>? = null
)
