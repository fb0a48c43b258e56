/*
 * Holds one trip as Gson maps it from JSON through the @SerializedName keys; accessId,
 * pickUpAddress and dropAddress carry no annotations. Several mode and permission fields fall back
 * to defaults in their getters when the server leaves them out. The flags at the end turn those
 * values into booleans. Gson reads the backing fields directly, so the defaults show only through
 * the Kotlin getters and never in serialized output.
 */
package com.ixvitia.conductor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TripDetails {
    @SerializedName("trip_id")
    @Expose
    var tripId: String? = null

    var accessId: String? = null

    @SerializedName("route")
    @Expose
    var route: String? = null

    @SerializedName("route_id")
    @Expose
    var routeId: String? = null

    @SerializedName("start_time")
    @Expose
    var startTime: String? = null

    var pickUpAddress: String? = null
    var dropAddress: String? = null

    @SerializedName("source")
    @Expose
    var source: Location? = null

    @SerializedName("destination")
    @Expose
    var destination: Location? = null

    @SerializedName("bus_no")
    @Expose
    var busNumber: String? = null

    @SerializedName("conductor")
    @Expose
    var conductorName: String? = null

    @SerializedName("bus_id")
    @Expose
    var busId: String? = null

    @SerializedName("school_id")
    @Expose
    var schoolId: String? = null

    @SerializedName("totalStudents")
    @Expose
    var totalStudents: String? = null

    @SerializedName("trip_type")
    @Expose
    var tripType: TripType? = null

    /**
     * Null reads as NFC, so a missing attendance_validation_method counts as NFC attendance.
     */
    @SerializedName("attendance_validation_method")
    @Expose
    var attendanceType: AttendanceType? = null
        get() = field ?: AttendanceType.NFC

    /**
     * Null reads as 0; the value stays an Int and is not turned into a flag here.
     */
    @SerializedName("manage_route_based_on_stops")
    @Expose
    var isSectionAdapter: Int? = null
        get() = field ?: 0

    /**
     * Null reads as 1, so bulk dropout is on unless the server sends another value.
     */
    @SerializedName("bulk_dropout_permission")
    @Expose
    var bulkDropoutAvailable: Int? = null
        get() = field ?: 1

    /**
     * Null reads as 1.
     */
    @SerializedName("minute_gap_for_swipe")
    @Expose
    var gapAfterLastSwipe: Int? = null
        get() = field ?: 1

    /**
     * Null reads as 1, so manual attendance is permitted unless the server sends another value.
     */
    @SerializedName("manual_attendance_permission")
    @Expose
    var manualAttendanceEnabled: Int? = null
        get() = field ?: 1

    val isBulkDropoutAvailable get() = bulkDropoutAvailable == 1
    /**
     * Any non-NFC method always allows manual attendance; under NFC it needs the permission to be
     * 1, so NFC with 0 gives false.
     */
    val isManualAttendanceEnabled get() = if (attendanceType == AttendanceType.NFC) manualAttendanceEnabled == 1 else true
    fun isPick() = tripType == TripType.PICK
    val isNfcAttendanceEnabled get() = attendanceType == AttendanceType.NFC
}
