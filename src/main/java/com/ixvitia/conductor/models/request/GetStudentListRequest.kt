/*
 * Request body holding only a trip id, sent as trip_id; it has no default and is null unless
 * passed.
 */
package com.ixvitia.conductor.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetStudentListRequest(@SerializedName("trip_id")
                            @Expose
                            var tripId: String? = null)
