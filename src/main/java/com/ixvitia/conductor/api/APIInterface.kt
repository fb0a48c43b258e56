/*
 * Declares the backend endpoints as Retrofit calls. Each path comes from an APIUrls constant and
 * resolves against the base URL of the Retrofit instance that creates this interface. Each reply
 * body is parsed by Gson into DefaultResponse wrapping an endpoint-specific payload. Calls do
 * nothing until execute or enqueue is invoked.
 */
package com.ixvitia.conductor.api

import com.ixvitia.conductor.constants.APIUrls
import com.ixvitia.conductor.models.AdminLoginResponse
import com.ixvitia.conductor.models.ConductorLoginResponse
import com.ixvitia.conductor.models.CountryListData
import com.ixvitia.conductor.models.DefaultResponse
import com.ixvitia.conductor.models.DeviseDetails
import com.ixvitia.conductor.models.Direction
import com.ixvitia.conductor.models.NotificationList
import com.ixvitia.conductor.models.RegisterDeviceRequest
import com.ixvitia.conductor.models.request.BulkDropRequest
import com.ixvitia.conductor.models.request.ChangeStudentStatusRequest
import com.ixvitia.conductor.models.request.ConductorLoginRequest
import com.ixvitia.conductor.models.request.ForseUpdateRequest
import com.ixvitia.conductor.models.request.GetStudentListRequest
import com.ixvitia.conductor.models.request.GetTripDetailsRequest
import com.ixvitia.conductor.models.request.GetTripStatusRequest
import com.ixvitia.conductor.models.request.LoginRequest
import com.ixvitia.conductor.models.request.SOSRequest
import com.ixvitia.conductor.models.request.TechnicalSupportRequest
import com.ixvitia.conductor.models.request.UpdateDeviceInfoRequest
import com.ixvitia.conductor.models.request.UpdateLocation
import com.ixvitia.conductor.models.request.UpdateTripStatusRequest
import com.ixvitia.conductor.models.response.ConfigResponse
import com.ixvitia.conductor.models.response.ForseUpdateResponse
import com.ixvitia.conductor.models.response.GetStudentListResponse
import com.ixvitia.conductor.models.response.GetTripDetailsResponse
import com.ixvitia.conductor.models.response.GetTripStatusResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * A Retrofit Call runs only once; clone it to retry. Where a response type is marked nullable,
 * callers must handle both a missing wrapper and a missing payload.
 */
interface APIInterface {

    @POST(APIUrls.UPDATE_LOCATION)
    fun updateLocation(@Body request: UpdateLocation): Call<DefaultResponse<String>>

    @POST(APIUrls.GET_CONFIG)
    fun getConfig(@Body request: GetTripDetailsRequest): Call<DefaultResponse<ConfigResponse?>?>

    @POST(APIUrls.BUS_DETAIL)
    fun getBusData(@Body getTripDetails: GetTripDetailsRequest): Call<DefaultResponse<GetTripDetailsResponse?>?>

    /**
     * Unlike getBusData, this variant also sends the auth value in an "ls" header on the request.
     */
    @POST(APIUrls.BUS_DETAIL_FOR_LOGIN)
    fun getBusDataForLogin(
        @Header("ls") auth: String,
        @Body getTripDetails: GetTripDetailsRequest
    ): Call<DefaultResponse<GetTripDetailsResponse?>?>

    @POST(APIUrls.STUDENT_LIST)
    fun getStudentList(@Body request: GetStudentListRequest): Call<DefaultResponse<GetStudentListResponse>>

    @POST(APIUrls.UPDATE_TRIP_STATUS)
    fun updateTripStatus(@Body request: UpdateTripStatusRequest): Call<DefaultResponse<String>>

    @POST(APIUrls.GET_TRIP_STATUS)
    fun getTripStatus(@Body request: GetTripStatusRequest): Call<DefaultResponse<GetTripStatusResponse>>

    @POST(APIUrls.CHANGE_STUDENT_STATUS)
    fun updateStudentStatus(@Body request: ChangeStudentStatusRequest): Call<DefaultResponse<String>>

    /**
     * Directions and notifications both take GetStudentListRequest, so they share the student-list
     * request's fields.
     */
    @POST(APIUrls.GET_DIRECTION)
    fun getDirection(@Body request: GetStudentListRequest): Call<DefaultResponse<Direction>>

    @POST(APIUrls.TECHNICAL_SUPPORT)
    fun technicalSupport(@Body request: TechnicalSupportRequest): Call<DefaultResponse<String>>

    @POST(APIUrls.SOS)
    fun sendSOS(@Body request: SOSRequest): Call<DefaultResponse<String>>

    @POST(APIUrls.FORCE_UPDATE)
    fun forceUpdate(@Body request: ForseUpdateRequest): Call<DefaultResponse<ForseUpdateResponse>>

    /**
     * The only GET endpoint here: it sends no body and takes no parameters.
     */
    @GET(APIUrls.COUNTRY_LIST)
    fun getCountryList(): Call<DefaultResponse<CountryListData?>?>

    @POST(APIUrls.LOGIN)
    fun login(@Body request: LoginRequest): Call<DefaultResponse<AdminLoginResponse>>

    /**
     * Login and OTP verification share ConductorLoginRequest; only the login reply is typed as
     * nullable.
     */
    @POST(APIUrls.CONDUCTOR_LOGIN)
    fun conductorLogin(@Body request: ConductorLoginRequest): Call<DefaultResponse<ConductorLoginResponse?>?>

    @POST(APIUrls.CONDUCTOR_VERIFY_OTP)
    fun verifyOTP(@Body request: ConductorLoginRequest): Call<DefaultResponse<ConductorLoginResponse>>

    @POST(APIUrls.REGISTER_DEVICE)
    fun registerDevice(@Body request: RegisterDeviceRequest): Call<DefaultResponse<DeviseDetails>>

    /**
     * Both the wrapper and its String payload may be null here, so check both before use.
     */
    @POST(APIUrls.BULK_DROP)
    fun bulkDrop(@Body request: BulkDropRequest): Call<DefaultResponse<String?>?>

    @POST(APIUrls.NOTIFICATIONS)
    fun notifications(@Body request: GetStudentListRequest): Call<DefaultResponse<NotificationList>>

    /**
     * Posts the device's FCM token inside UpdateDeviceInfoRequest; the reply carries only a String
     * payload.
     */
    @POST(APIUrls.SEND_FCM)
    fun sendFcmToken(@Body request: UpdateDeviceInfoRequest): Call<DefaultResponse<String>>

}
