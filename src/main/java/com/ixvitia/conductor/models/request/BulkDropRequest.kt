/*
 * Request body carrying trip, bus and school ids. The trip id defaults to the one in Preference's
 * stored trip details, read each time an instance is built, and is null when no trip is stored.
 */
package com.ixvitia.conductor.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixvitia.conductor.dataprovider.Preference

class BulkDropRequest(@SerializedName("trip_id")
                      @Expose
                      var tripId: String? = Preference.instance.tripDetails?.tripId,
                      @SerializedName("bus_id")
                      @Expose
                      var busId: String? = null,
                      @SerializedName("school_id")
                      @Expose
                      var schoolId: String? = null)
