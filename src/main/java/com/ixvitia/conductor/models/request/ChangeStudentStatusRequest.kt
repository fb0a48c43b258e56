/*
 * Builds the body for one student status change. The trip, school and trip type default to
 * Preference's stored trip details, read each time an instance is built. The status and manual
 * flag are plain constructor parameters and are not kept as properties. They only fill the numeric
 * event and the event_type string.
 */
package com.ixvitia.conductor.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.dataprovider.db.tables.Status
import com.ixvitia.conductor.models.TripType

class ChangeStudentStatusRequest(@SerializedName("trip_id")
                                 @Expose
                                 var tripId: String? = Preference.instance.tripDetails?.tripId,

                                 @SerializedName("student_id")
                                 @Expose
                                 var studentId: String? = null,

                                 @SerializedName("access_id")
                                 @Expose
                                 var accessId: String? = null,

                                 status: Status,
                                 isManual: Boolean,

                                 @SerializedName("event_time")
                                 @Expose
                                 var eventTime: String? = null,

                                 @SerializedName("latitude")
                                 @Expose
                                 var latitude: Float? = null,

                                 @SerializedName("longitude")
                                 @Expose
                                 var longitude: Float? = null,

                                 @SerializedName("trip_type")
                                 @Expose
                                 var tripType: TripType? = Preference.instance.tripDetails?.tripType.let {
                                     /**
                                      * Stay-back trips are sent as DROP; other values pass through
                                      * unchanged, including null when no trip is stored.
                                      */
                                     if (it == TripType.STAY_BACK) TripType.DROP else it
                                 },

                                 @SerializedName("school_id")
                                 @Expose
                                 var schoolId: String? = Preference.instance.tripDetails?.schoolId) {

    // Maps status to the event code: InBus gives 2, Drop 3, Absent 4, and any other status 0.
    @SerializedName("event")
    @Expose
    var event: Int = when (status) {
        Status.InBus -> 2
        Status.Drop -> 3
        Status.Absent -> 4
        else -> 0
    }

    // Any request with isManual false is labelled NFC, whatever the trip's attendance method is.
    @SerializedName("event_type")
    @Expose
    var eventType: String = if (isManual) "Manual" else "NFC"
}
