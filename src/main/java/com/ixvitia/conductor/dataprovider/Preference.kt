/*
 * Keeps the conductor app's trip state, device identity, settings and last GPS fix in one
 * SharedPreferences file, reached through a lazily created singleton. Trip details are written key
 * by key and read back into a cached TripDetails, so the cached object and the stored keys match
 * only after a write through the tripDetails setter or saveTripDetails. A set of boolean trip
 * flags is moved between states by saveTripDetails, startTrip, endTrip and setTripCompleted, each
 * of which writes several flags together, and is read by the is* methods. All key names live in
 * Key, and this class registers at most one change listener at a time.
 */
package com.ixvitia.conductor.dataprovider

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.ixvitia.conductor.App
import com.ixvitia.conductor.models.AttendanceType
import com.ixvitia.conductor.models.Config
import com.ixvitia.conductor.models.Location
import com.ixvitia.conductor.models.TripDetails
import com.ixvitia.conductor.models.TripType
import com.lorsaza.base.ktx.PreferenceHelper
import com.lorsaza.base.ktx.PreferenceHelper.set

class Preference internal constructor() {

    companion object {
        /**
         * The Kotlin lazy delegate is synchronized by default, so the first access from any thread
         * creates the one shared instance.
         */
        val instance: Preference by lazy { Preference() }
    }

    /**
     * Held only in memory; nothing in this class reads it from or writes it to preferences.
     */
    var config = MutableLiveData<Config>()

    /**
     * Kept as a field because SharedPreferences holds its listeners weakly, so this strong
     * reference keeps a registered listener alive.
     */
    var listener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    /**
     * Created on first use, so App.instance must already be set by the time any preference is read
     * or written.
     */
    private val sharedPreferences: SharedPreferences by lazy { PreferenceHelper.customPrefs(App.instance, "") }

    // Cached once read; falls back to the current time when nothing is stored
    var studentDropScanWaitUntil: Long? = null
        get() {
            // The fallback is never written back, so with nothing stored, a first read at t=5000
            // ms caches 5000 and every later read returns 5000 until the setter is called.
            if (field == null) {
                field = sharedPreferences.getLong(Key.STUDENT_DROP_SCAN_WAIT_UNTIL, System.currentTimeMillis())
            }
            return field
        }
        set(value) {
            // Assigning null also clears the cache, so the next read loads from storage again or
            // takes the current time.
            field = value
            sharedPreferences.set(Key.STUDENT_DROP_SCAN_WAIT_UNTIL, value)
        }

    var tripDetails: TripDetails? = null
        get() {

            // Built once from storage and then reused; assigning null to the property forces the
            // next read to rebuild it.
            if (field == null){
                field = TripDetails()
                field?.busNumber = sharedPreferences.getString(Key.BUS_NO, null)
                field?.busId = sharedPreferences.getString(Key.BUS_ID, null)
                field?.tripId = sharedPreferences.getString(Key.TRIP_ID, null)
                field?.routeId = sharedPreferences.getString(Key.ROUTE_ID, null)
                field?.conductorName = sharedPreferences.getString(Key.CONDUCTOR_NAME, null)
                field?.totalStudents = sharedPreferences.getString(Key.TOTAL_STUDENTS, null)
                field?.route = sharedPreferences.getString(Key.ROUTE, null)
                field?.startTime = sharedPreferences.getString(Key.START_TIME, null)
                // Falls back to PICK when the key is absent, and enum valueOf throws
                // IllegalArgumentException if the stored name matches no TripType constant.
                field?.tripType = TripType.valueOf(sharedPreferences.getString(Key.TRIP_TYPE, TripType.PICK.name)!!)
                // These four coordinate writes take effect only when the new TripDetails has
                // non-null source and destination objects; otherwise the safe calls skip them.
                field?.source?.latitude = sharedPreferences.getFloat(Key.SOURCE_LATITUDE, -1f)
                field?.source?.longitude = sharedPreferences.getFloat(Key.SOURCE_LONGITUDE, -1f)
                field?.destination?.latitude = sharedPreferences.getFloat(Key.DESTINATION_LATITUDE, -1f)
                field?.destination?.longitude = sharedPreferences.getFloat(Key.DESTINATION_LONGITUDE, -1f)
                field?.pickUpAddress = sharedPreferences.getString(Key.SOURCE_ADDRESS, null)
                field?.dropAddress = sharedPreferences.getString(Key.DESTINATION_ADDRESS, null)
                field?.schoolId = sharedPreferences.getString(Key.SCHOOL_ID, null)
                field?.accessId = sharedPreferences.getString(Key.TRIP_ACCESS_ID, null)
                // A result of -1 here and in the following int fields means the key was never
                // stored.
                field?.bulkDropoutAvailable = sharedPreferences.getInt(Key.CAN_BULK_DROP, -1)
                field?.manualAttendanceEnabled = sharedPreferences.getInt(Key.CAN_MARK_ATTENDANCE_MANUAL, -1)
                field?.attendanceType = AttendanceType.valueOf(sharedPreferences.getString(Key.CAN_MARK_ATTENDANCE_NFC,
                    AttendanceType.NFC.name)!!)
                field?.gapAfterLastSwipe = sharedPreferences.getInt(Key.GAP_AFTER_LAST_SWIPE, -1)
                field?.isSectionAdapter = sharedPreferences.getInt(Key.ADAPTER_TYPE, -1)
            }

            // Callers receive the cached object itself, so changes made to it stay in memory only
            // and reach storage only when it is assigned back to this property.
            return field
        }
        set(value) {
            // Every field is written on each assignment, and a null value passes null for every
            // key.
            field = value;
            sharedPreferences.set(Key.BUS_NO, value?.busNumber)
            sharedPreferences.set(Key.BUS_ID, value?.busId)
            sharedPreferences.set(Key.TRIP_ID, value?.tripId)
            sharedPreferences.set(Key.ROUTE_ID, value?.routeId)
            sharedPreferences.set(Key.TOTAL_STUDENTS, value?.totalStudents)
            sharedPreferences.set(Key.CONDUCTOR_NAME, value?.conductorName)
            sharedPreferences.set(Key.ROUTE, value?.route)
            sharedPreferences.set(Key.START_TIME, value?.startTime)
            sharedPreferences.set(Key.TRIP_TYPE, value?.tripType?.name)

            sharedPreferences.set(Key.SOURCE_LATITUDE, value?.source?.latitude)
            sharedPreferences.set(Key.SOURCE_LONGITUDE, value?.source?.longitude)
            sharedPreferences.set(Key.DESTINATION_LATITUDE, value?.destination?.latitude)
            sharedPreferences.set(Key.DESTINATION_LONGITUDE, value?.destination?.longitude)
            sharedPreferences.set(Key.SOURCE_ADDRESS, value?.pickUpAddress)
            sharedPreferences.set(Key.DESTINATION_ADDRESS, value?.dropAddress)
            sharedPreferences.set(Key.SCHOOL_ID, value?.schoolId)
            sharedPreferences.set(Key.TRIP_ACCESS_ID, value?.accessId)
            sharedPreferences.set(Key.CAN_BULK_DROP, value?.bulkDropoutAvailable)
            sharedPreferences.set(Key.CAN_MARK_ATTENDANCE_MANUAL, value?.manualAttendanceEnabled)
            sharedPreferences.set(Key.CAN_MARK_ATTENDANCE_NFC, value?.attendanceType?.name)
            sharedPreferences.set(Key.GAP_AFTER_LAST_SWIPE, value?.gapAfterLastSwipe)
            sharedPreferences.set(Key.ADAPTER_TYPE, value?.isSectionAdapter)

        }

    /**
     * Clears the four trip flags, so a newly saved trip is neither started, ended, completed nor
     * marked as having data. The final assignment then runs the tripDetails setter, which caches
     * the object and writes its fields a second time.
     */
    fun saveTripDetails(tripDetails: TripDetails) {
        sharedPreferences.set(Key.BUS_NO, tripDetails.busNumber)
        sharedPreferences.set(Key.BUS_ID, tripDetails.busId)
        sharedPreferences.set(Key.TRIP_ID, tripDetails.tripId)
        sharedPreferences.set(Key.CONDUCTOR_NAME, tripDetails.conductorName)
        sharedPreferences.set(Key.ROUTE, tripDetails.route)
        sharedPreferences.set(Key.TOTAL_STUDENTS, tripDetails.totalStudents)
        sharedPreferences.set(Key.START_TIME, tripDetails.startTime)
        sharedPreferences.set(Key.TRIP_TYPE, tripDetails.tripType?.name)

        sharedPreferences.set(Key.SOURCE_LATITUDE, tripDetails.source?.latitude)
        sharedPreferences.set(Key.SOURCE_LONGITUDE, tripDetails.source?.longitude)
        sharedPreferences.set(Key.DESTINATION_LATITUDE, tripDetails.destination?.latitude)
        sharedPreferences.set(Key.DESTINATION_LONGITUDE, tripDetails.destination?.longitude)
        sharedPreferences.set(Key.SOURCE_ADDRESS, tripDetails.pickUpAddress)
        sharedPreferences.set(Key.DESTINATION_ADDRESS, tripDetails.dropAddress)

        // After this block, isTripDataAvailable, isTripStarted and isTripEnded return false, and
        // isTripCompleted returns false instead of its default.
        sharedPreferences.set(Key.HAVE_LATEST_TRIP_DATA, false)
        sharedPreferences.set(Key.TRIP_COMPLETED, false)
        sharedPreferences.set(Key.TRIP_ENDED, false)
        sharedPreferences.set(Key.TRIP_STARTED, false)
        sharedPreferences.set(Key.TRIP_ACCESS_ID, tripDetails.accessId)
        sharedPreferences.set(Key.CAN_BULK_DROP, tripDetails.bulkDropoutAvailable)
        sharedPreferences.set(Key.CAN_MARK_ATTENDANCE_MANUAL, tripDetails.manualAttendanceEnabled)
        sharedPreferences.set(Key.CAN_MARK_ATTENDANCE_NFC, tripDetails.attendanceType?.name)
        sharedPreferences.set(Key.GAP_AFTER_LAST_SWIPE, tripDetails.gapAfterLastSwipe)
        sharedPreferences.set(Key.ADAPTER_TYPE, tripDetails.isSectionAdapter)
        this.tripDetails = tripDetails
    }

    fun isTripDataAvailable(): Boolean {
        return sharedPreferences.getBoolean(Key.HAVE_LATEST_TRIP_DATA, false)
    }

    fun isTripCompleted(): Boolean {
        // Defaults to true, so before any trip has been saved the app reports the previous trip as
        // completed.
        return sharedPreferences.getBoolean(Key.TRIP_COMPLETED, true)
    }

    /**
     * Moves a running trip to ended: afterwards isTripEnded is true and isTripStarted is false.
     * HAVE_LATEST_TRIP_DATA and TRIP_COMPLETED are left as they are.
     */
    fun endTrip(){
        sharedPreferences.set(Key.TRIP_ENDED, true)
        sharedPreferences.set(Key.TRIP_STARTED, false)
    }

    /**
     * Final state: only TRIP_COMPLETED is true, so isTripDataAvailable turns false and a new
     * saveTripDetails is needed before trip data is reported again.
     */
    fun setTripCompleted() {
        sharedPreferences.set(Key.TRIP_STARTED, false)
        sharedPreferences.set(Key.HAVE_LATEST_TRIP_DATA, false)
        sharedPreferences.set(Key.TRIP_COMPLETED, true)
        sharedPreferences.set(Key.TRIP_ENDED, false)
    }

    /**
     * After saveTripDetails followed by this call, isTripStarted and isTripDataAvailable return
     * true while isTripEnded and isTripCompleted return false.
     */
    fun startTrip(){
        sharedPreferences.set(Key.TRIP_STARTED, true)
        sharedPreferences.set(Key.TRIP_ENDED, false)
        sharedPreferences.set(Key.HAVE_LATEST_TRIP_DATA, true)
    }

    fun isTripStarted(): Boolean {
        return sharedPreferences.getBoolean(Key.TRIP_STARTED, false)
    }

    fun isTripEnded(): Boolean {
        return sharedPreferences.getBoolean(Key.TRIP_ENDED, false)
    }

    /**
     * A new Location is built on every read rather than cached; each coordinate and the bearing is
     * -1f when nothing has been saved.
     */
    val lastKnownLocation: Location
        get() {
            val location = Location()
            location.longitude = sharedPreferences.getFloat(Key.LAST_KNOWN_LONG, -1f)
            location.latitude = sharedPreferences.getFloat(Key.LAST_KNOWN_LAT, -1f)
            location.bearing = sharedPreferences.getFloat(Key.LAST_KNOWN_BEARING, -1f)
            return location
        }

    fun saveLastKnownLocation(location: android.location.Location) {
        // Doubles are narrowed to Float, which holds about seven significant digits, so a
        // two-digit latitude keeps roughly five decimal places.
        sharedPreferences.set(Key.LAST_KNOWN_LONG, location.longitude.toFloat())
        sharedPreferences.set(Key.LAST_KNOWN_LAT, location.latitude.toFloat())
        sharedPreferences.set(Key.LAST_KNOWN_BEARING, location.bearing)
    }

    fun setLocationServiceRequired(isRequired: Boolean) {
        sharedPreferences.set(Key.IS_LOCATION_SERVICE_NEEDED, isRequired)
    }

    val isLocationServiceRequired: Boolean
        get() = sharedPreferences.getBoolean(Key.IS_LOCATION_SERVICE_NEEDED, false)

    /**
     * Unregistering the previous listener first keeps at most one listener attached through this
     * class.
     */
    fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        if (this.listener != null) {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(this.listener)
        }
        this.listener = listener
        sharedPreferences.registerOnSharedPreferenceChangeListener(this.listener)
    }

    fun unregisterOnSharedPreferenceChangeListener() {
        // Does nothing when no listener has been registered.
        listener?.let { sharedPreferences.unregisterOnSharedPreferenceChangeListener(it) }
    }

    fun setFCMToken(token: String?) {
        sharedPreferences.set(Key.FCM_TOKEN, token)
    }

    fun getFCMToken(): String? {
        return sharedPreferences.getString(Key.FCM_TOKEN, null)
    }

    var IMEINumber: String?
        get() = sharedPreferences.getString(Key.IMEI_NUMBER, null)
        set(imei) {
            Log.v("IMEI", "Sert" + imei)
            sharedPreferences.set(Key.IMEI_NUMBER, imei)
        }

    fun setLanguage(lang: String) {
        sharedPreferences.set(Key.LANGUAGE, lang)
    }

    fun getLanguage(): String? {
        return sharedPreferences.getString(Key.LANGUAGE, "")
    }

    var deviceName: String?
        get() = sharedPreferences.getString(Key.DEVICE_NAME, null)
        set(name) = sharedPreferences.set(Key.DEVICE_NAME, name)

    /**
     * Stored under its own key, separate from the schoolId held in TripDetails.
     */
    fun setSchool(schoolId: String?) {
        sharedPreferences.set(Key.SELECTED_SCHOOL_ID, schoolId)
    }

    val schoolId: String?
        get() = sharedPreferences.getString(Key.SELECTED_SCHOOL_ID, null)

    var auth: String?
        get() = sharedPreferences.getString(Key.CONDUCTOR_AUTH, null)
        set(auth) = sharedPreferences.set(Key.CONDUCTOR_AUTH, auth)

    /**
     * The default value and orEmpty keep this property non-null even when the key is missing.
     */
    var baseUrl: String
        get() = sharedPreferences.getString(Key.BASE_URL, "").orEmpty()
        set(baseUrl) = sharedPreferences.set(Key.BASE_URL, baseUrl)

    /**
     * These strings are the names already on disk, so renaming one makes the value saved under the
     * old name unreachable.
     */
    object Key {
        const val BUS_NO = "bus_no"
        const val BUS_ID = "bus_id"
        const val TRIP_ID = "trip_id"
        const val ROUTE_ID = "routeId"
        const val TOTAL_STUDENTS = "total_srudents"
        const val CONDUCTOR_NAME = "conductor"
        const val ROUTE = "route"
        const val START_TIME = "start_time"
        const val TRIP_TYPE = "trip_type"
        const val HAVE_LATEST_TRIP_DATA = "have_latest_trip_dat"
        const val LAST_KNOWN_LONG = "last_known_long"
        const val LAST_KNOWN_LAT = "lst_known_lat"
        const val LAST_KNOWN_BEARING = "last_known_BEARING"
        const val SOURCE_LATITUDE = "source_latitude"
        const val SOURCE_LONGITUDE = "source_longitude"
        const val DESTINATION_LATITUDE = "destination_latitude"
        const val DESTINATION_LONGITUDE = "destination_longitude"

        const val SOURCE_ADDRESS = "source_address"
        const val DESTINATION_ADDRESS = "destination_address"

        const val SCHOOL_ID = "school_id"

        const val TRIP_STARTED = "is_trip_started"
        const val TRIP_ENDED = "is_trip_ended"
        const val TRIP_COMPLETED = "is_trip_completed"

        const val IS_LOCATION_SERVICE_NEEDED = "is_location_service_needed"

        const val FCM_TOKEN = "fcm_token"
        const val IMEI_NUMBER = "imei_number"
        const val LANGUAGE = "app_language"
        const val TRIP_ACCESS_ID = "trip_access_id"
        const val CAN_BULK_DROP = "can_bulk_drop"
        const val CAN_MARK_ATTENDANCE_MANUAL = "can_mark_attendance_manual"
        const val CAN_MARK_ATTENDANCE_NFC = "can_mark_attendance_nfc"

        const val DEVICE_NAME = "device_name"
        const val SELECTED_SCHOOL_ID = "selected_school_id"
        const val BASE_URL = "base_url"
        const val CONDUCTOR_AUTH = "conductor_auth"

        const val GAP_AFTER_LAST_SWIPE = "gap_after_last_swipe"
        const val STUDENT_DROP_SCAN_WAIT_UNTIL = "student_drop_scan_waite_until"

        const val ADAPTER_TYPE = "adapter_type"
    }
}
