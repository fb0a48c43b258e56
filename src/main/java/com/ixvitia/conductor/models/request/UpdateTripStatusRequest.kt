/*
 * Gson body that reports a trip's status, with the trip id and an optional latitude and longitude.
 */
package com.ixvitia.conductor.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * tripStatus is a non-null Int defaulting to 0, so Gson always writes trip_status, while null
 * fields are dropped under Gson's default.
 */
class UpdateTripStatusRequest(@SerializedName("trip_id")
                              @Expose
                              var tripId: String? = null,

                              @SerializedName("trip_status")
                              @Expose
                              var tripStatus: Int = 0,

                              @SerializedName("latitude")
                              @Expose
                              var latitude: Double? = null,

                              @SerializedName("longitude")
                              @Expose
                              var longitude: Double? = null)
