/*
 * Groups the relative endpoint paths for each server operation, such as login, OTP checks, trip
 * details, location updates, student status and SOS, as compile-time string constants. The Kotlin
 * compiler copies each const value into every place that uses it. Most paths end in a slash, so
 * the exact text matters when it is joined to another string.
 */
package com.ixvitia.conductor.constants

object APIUrls {
    const val LOGIN = "mobileAdminLogin/"
    const val BULK_DROP = "bulkDropoutStudent/"
    const val BUS_DETAIL = "getTripDetails/"
    const val GET_CONFIG = "getAppConfig/"
    const val CONDUCTOR_LOGIN = "ConductorLogin/"
    const val CONDUCTOR_VERIFY_OTP = "verifyConductorLoginOtp/"
    const val COUNTRY_LIST = "getcountries/"
    const val REGISTER_DEVICE = "updateDeviceDetails/"
    const val SOS = "SOS/"
    const val STUDENT_LIST = "getStudentsList/"
    const val TECHNICAL_SUPPORT = "technicalSupportConductor"
    const val UPDATE_LOCATION = "locationUpdate/"
    const val UPDATE_TRIP_STATUS = "updateTripStatus/"
    const val FORCE_UPDATE = "getAppVersionInfo"
    const val SEND_FCM = "updateDeviceInfo/"
    const val GET_TRIP_STATUS = "getTripStatus/"
    const val CHANGE_STUDENT_STATUS = "updateStudentTripStatus/"
    const val BUS_DETAIL_FOR_LOGIN = "getTripDetailsForLogin/"
    const val GET_DIRECTION = "getDirectionResponse/"
    const val NOTIFICATIONS = "getNotificationListConductor/"

}
