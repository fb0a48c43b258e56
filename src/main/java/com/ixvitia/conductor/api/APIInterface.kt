package com.ixvitia.conductor.api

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

interface APIInterface {

    @POST("locationUpdate/")
    fun updateLocation(@Body request: UpdateLocation): Call<DefaultResponse<String>>

    @POST("getAppConfig/")
    fun getConfig(@Body request: GetTripDetailsRequest): Call<DefaultResponse<ConfigResponse?>?>

    @POST("getTripDetails/")
    fun getBusData(@Body getTripDetails: GetTripDetailsRequest): Call<DefaultResponse<GetTripDetailsResponse?>?>

    @POST("getTripDetailsForLogin/")
    fun getBusDataForLogin(
        @Header("ls") auth: String,
        @Body getTripDetails: GetTripDetailsRequest
    ): Call<DefaultResponse<GetTripDetailsResponse?>?>

    @POST("getStudentsList/")
    fun getStudentList(@Body request: GetStudentListRequest): Call<DefaultResponse<GetStudentListResponse>>

    @POST("updateTripStatus/")
    fun updateTripStatus(@Body request: UpdateTripStatusRequest): Call<DefaultResponse<String>>

    @POST("getTripStatus/")
    fun getTripStatus(@Body request: GetTripStatusRequest): Call<DefaultResponse<GetTripStatusResponse>>

    @POST("updateStudentTripStatus/")
    fun updateStudentStatus(@Body request: ChangeStudentStatusRequest): Call<DefaultResponse<String>>

    @POST("getDirectionResponse/")
    fun getDirection(@Body request: GetStudentListRequest): Call<DefaultResponse<Direction>>

    @POST("technicalSupportConductor")
    fun technicalSupport(@Body request: TechnicalSupportRequest): Call<DefaultResponse<String>>

    @POST("SOS/")
    fun sendSOS(@Body request: SOSRequest): Call<DefaultResponse<String>>

    @POST("getAppVersionInfo")
    fun forceUpdate(@Body request: ForseUpdateRequest): Call<DefaultResponse<ForseUpdateResponse>>

    @GET("getcountries/")
    fun getCountryList(): Call<DefaultResponse<CountryListData?>?>

    @POST("mobileAdminLogin/")
    fun login(@Body request: LoginRequest): Call<DefaultResponse<AdminLoginResponse>>

    @POST("ConductorLogin/")
    fun conductorLogin(@Body request: ConductorLoginRequest): Call<DefaultResponse<ConductorLoginResponse?>?>

    @POST("verifyConductorLoginOtp/")
    fun verifyOTP(@Body request: ConductorLoginRequest): Call<DefaultResponse<ConductorLoginResponse>>

    @POST("updateDeviceDetails/")
    fun registerDevice(@Body request: RegisterDeviceRequest): Call<DefaultResponse<DeviseDetails>>

    @POST("bulkDropoutStudent/")
    fun bulkDrop(@Body request: BulkDropRequest): Call<DefaultResponse<String?>?>

    @POST("getNotificationListConductor/")
    fun notifications(@Body request: GetStudentListRequest): Call<DefaultResponse<NotificationList>>

    @POST("updateDeviceInfo/")
    fun sendFcmToken(@Body request: UpdateDeviceInfoRequest): Call<DefaultResponse<String>>

}
