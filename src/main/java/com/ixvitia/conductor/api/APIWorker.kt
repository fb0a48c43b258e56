/*
 * Wraps a Retrofit service for the backend and turns each call into an asynchronous enqueue whose
 * result reaches the caller either through a CallBackInterface or through a MutableLiveData that
 * is returned at once and filled later. The inline callbacks count a reply as success only when
 * the HTTP call succeeded and the body's code is 200, and some also need non-null data. Every
 * other reply goes to onFail with the response, and transport errors go to onFail with the
 * throwable. Many requests read the trip, bus, school and location from Preference.instance at
 * call time, so those must be stored first.
 */
package com.ixvitia.conductor.api

import androidx.lifecycle.MutableLiveData

import com.ixvitia.conductor.constants.Formats
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.dataprovider.db.DataBaseHandler
import com.ixvitia.conductor.dataprovider.db.tables.APIStatus
import com.ixvitia.conductor.dataprovider.db.tables.Status
import com.ixvitia.conductor.models.AdminLoginResponse
import com.ixvitia.conductor.models.ConductorLoginResponse
import com.ixvitia.conductor.models.CountryListData
import com.ixvitia.conductor.models.DefaultResponse
import com.ixvitia.conductor.models.DeviseDetails
import com.ixvitia.conductor.models.Direction
import com.ixvitia.conductor.models.Location
import com.ixvitia.conductor.models.NotificationList
import com.ixvitia.conductor.models.RegisterDeviceRequest
import com.ixvitia.conductor.models.Student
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

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor is private, so the lazy instance in the companion object is the only way to get
 * an APIWorker.
 */
class APIWorker private constructor(){
    /**
     * The base URL is read once, when the single instance is built, and "api/" is appended to it.
     * A later change to the stored base URL does not reach this client.
     */
    private val apiClient: APIInterface = APIClient.getInstance(Preference.instance.baseUrl + "api/").create(APIInterface::class.java)
    /**
     * Formats the student event times sent by updateStudentStatus, using the device's default
     * locale.
     */
    private val dateFormatter = SimpleDateFormat(Formats.TIME_FORMAT, Locale.getDefault())

    /**
     * A non-null body with code 200 is enough for success here, so onSuccess can still receive a
     * response whose data is null. For example, HTTP 200 with body code 401 goes to
     * onFail(response, null).
     */
    fun getBusData(callBack: (CallBackInterface<GetTripDetailsResponse?>?), accessId: String){
        apiClient.getBusData(GetTripDetailsRequest(accessId)).enqueue(object : Callback<DefaultResponse<GetTripDetailsResponse?>?> {
            override fun onFailure(call: Call<DefaultResponse<GetTripDetailsResponse?>?>, t: Throwable) {
                callBack?.onFail(null, t)
            }

            override fun onResponse(call: Call<DefaultResponse<GetTripDetailsResponse?>?>, response: Response<DefaultResponse<GetTripDetailsResponse?>?>) {
                if(response.isSuccessful && response.body() != null && response.body()?.code == 200) {
                    callBack?.onSuccess(response)
                }
                else {
                    callBack?.onFail(response, null)
                }
            }
        })
    }
    /**
     * The reply is handled by StudentListResponseCallBack, which is given both the caller's
     * callback and onDbComplete.
     */
    fun getStudentList(callBack: (CallBackInterface<GetStudentListResponse>?), request: GetStudentListRequest, onDbComplete: DataBaseHandler.OnDbOperationCompleted<Unit>) {
        apiClient.getStudentList(request).enqueue(StudentListResponseCallBack(callBack, onDbComplete))
    }

    /**
     * The trip id and the last known coordinates are read from Preference when the request is
     * built. A missing trip or coordinate is sent as null.
     */
    fun updateTripStatus(tripStatus: Int, callBack: (CallBackInterface<String>?)) {
        apiClient.updateTripStatus(UpdateTripStatusRequest(Preference.instance.tripDetails?.tripId, tripStatus, Preference.instance.lastKnownLocation.latitude?.toDouble(), Preference.instance.lastKnownLocation.longitude?.toDouble())).enqueue(UpdateTripStatusResponseCallBack(callBack))
    }

    fun updateStudentStatus(student: Student, isManual: Boolean, location: Location?, callBack: (CallBackInterface<String>?)) {
        // The student's send state is set to FAIL before the request leaves. Any later change to
        // it is left to UpdateStudentStatusResponseCallBack, which receives the same student.
        DataBaseHandler.instance.setStudentStatusApiSendStatus(student, APIStatus.FAIL, null)
        // Students in the bus or absent are reported with their check-in time, others with their check-out time
        val eventMillis = if(student.status == Status.InBus || student.status == Status.Absent)
            student.checkInTime
        else
            student.checkOutTime
        // student.status must be non-null, or `!!` throws after the FAIL mark above and nothing is
        // sent. The chosen millisecond time is formatted with dateFormatter. Latitude and
        // longitude are null when no location is given.
        apiClient.updateStudentStatus(ChangeStudentStatusRequest(status = student.status!!, isManual =  isManual, studentId = student.studentId, eventTime =  dateFormatter.format(Date(eventMillis)), latitude =  location?.latitude  , longitude = location?.longitude, accessId = student.accessId)).enqueue(UpdateStudentStatusResponseCallBack(callBack, student))
    }

    /**
     * Sends the bearing as well as the position. Omitting the callback sends the update without
     * reporting the result.
     */
    fun updateLocation(location: android.location.Location, callBack: (CallBackInterface<String>?) = null) {
        apiClient.updateLocation(UpdateLocation(Preference.instance.tripDetails?.tripId, location.latitude, location.longitude, location.bearing)).enqueue(UpdateLocationResponseCallBack(callBack))
    }

    /**
     * Trip, bus and school ids all come from the stored trip details, and each one is null if no
     * trip is stored.
     */
    fun bulkDrop(callBack: (CallBackInterface<String?>?) = null) {
        apiClient.bulkDrop(BulkDropRequest(Preference.instance.tripDetails?.tripId, Preference.instance.tripDetails?.busId, Preference.instance.tripDetails?.schoolId)).enqueue(object : Callback<DefaultResponse<String?>?> {
            override fun onFailure(call: Call<DefaultResponse<String?>?>, t: Throwable) {
                callBack?.onFail(null, t)
            }

            override fun onResponse(call: Call<DefaultResponse<String?>?>, response: Response<DefaultResponse<String?>?>) {
                // A missing body makes code null rather than 200, so an empty reply still goes to
                // onFail.
                if(response.isSuccessful && response.body()?.code == 200) {
                    callBack?.onSuccess(response)
                }
                else {
                    callBack?.onFail(response, null)
                }
            }
        })
    }

    /**
     * The callback comes first and has a default, so callers that omit it must pass message by
     * name.
     */
    fun sendSOS(callBack: (CallBackInterface<String>?) = null, message: String) {
        apiClient.sendSOS(SOSRequest(message = message)).enqueue(SendSOSResponseCallBack(callBack))
    }
    fun sendFcmToken(callBack: (CallBackInterface<String>?) = null, token: String?) {
        // The trip type is sent beside the token. It is null when no trip details are stored.
        apiClient.sendFcmToken(UpdateDeviceInfoRequest(token = token, tripType = Preference.instance.tripDetails?.tripType)).enqueue(SendFcmTokenResponseCallBack(callBack))
    }

    fun getTripStatus(callBack: (CallBackInterface<GetTripStatusResponse>?) = null) {
        apiClient.getTripStatus(GetTripStatusRequest(Preference.instance.tripDetails?.tripId)).enqueue(TripStatusResponseCallBack(callBack))
    }
    /**
     * The returned LiveData holds no value when this method returns.
     * NotificationsResponseCallBack, given both it and the callback, handles the reply later.
     */
    fun getNotification(
        requestData : GetStudentListRequest
        ,callback:  CallBackInterface<NotificationList>?
    ): MutableLiveData<DefaultResponse<NotificationList?>?> {
        val data = MutableLiveData<DefaultResponse<NotificationList?>?>()
        apiClient.notifications(requestData).enqueue(NotificationsResponseCallBack(data,callback))
        return data
    }
    fun getDirection(
        callback:  CallBackInterface<Direction>?
    ): MutableLiveData<DefaultResponse<Direction?>?> {
        val data = MutableLiveData<DefaultResponse<Direction?>?>()
        // The direction request reuses GetStudentListRequest, carrying only the stored trip id.
        apiClient.getDirection( GetStudentListRequest(Preference.instance.tripDetails?.tripId)).enqueue(DirectionResponseCallBack(data,callback))
        return data
    }
    fun getForceUpdate(
        requestData : ForseUpdateRequest
        , callback: (CallBackInterface<ForseUpdateResponse>?)
    ): MutableLiveData<DefaultResponse<ForseUpdateResponse?>?> {
        // The returned LiveData is empty until ForceUpdateResponseCallBack handles the reply.
        val data = MutableLiveData<DefaultResponse<ForseUpdateResponse?>?>()
        apiClient.forceUpdate(requestData).enqueue(ForceUpdateResponseCallBack(data,callback))
        return data
    }
    fun getTechnicalSupport(
        requestData : TechnicalSupportRequest
        , callback: (CallBackInterface<String>?)
    ): MutableLiveData<DefaultResponse<String?>?> {
        // Same pattern as getForceUpdate: the LiveData is returned empty and
        // TechnicalSupportResponseCallBack receives both it and the callback.
        val data = MutableLiveData<DefaultResponse<String?>?>()
        apiClient.technicalSupport(requestData).enqueue(TechnicalSupportResponseCallBack(data,callback))
        return data
    }
    fun getConfig(callBack: (CallBackInterface<ConfigResponse?>?)){
        // Sends a GetTripDetailsRequest built with no arguments.
        apiClient.getConfig(GetTripDetailsRequest()).enqueue(object : Callback<DefaultResponse<ConfigResponse?>?> {
            override fun onFailure(call: Call<DefaultResponse<ConfigResponse?>?>, t: Throwable) {
                callBack?.onFail(null, t)
            }

            override fun onResponse(call: Call<DefaultResponse<ConfigResponse?>?>, response: Response<DefaultResponse<ConfigResponse?>?>) {

                // Unlike getBusData, success here also needs non-null data, so a code-200 reply
                // with no data goes to onFail.
                if(response.isSuccessful && response.body()?.data != null && response.body()?.code == 200) {
                    callBack?.onSuccess(response)
                }
                else {
                    callBack?.onFail(response, null)
                }
            }
        })
    }
    fun login(callBack: (CallBackInterface<AdminLoginResponse>?),request:LoginRequest) {
        apiClient.login(request).enqueue(LoginResponseCallBack(callBack))
    }
    fun registerDevice(callBack: (CallBackInterface<DeviseDetails>?),request:RegisterDeviceRequest) {
        apiClient.registerDevice(request).enqueue(RegisterDeviceResponseCallBack(callBack))
    }
    fun getCountryList(
    ): MutableLiveData<DefaultResponse<CountryListData?>?> {
        val data = MutableLiveData<DefaultResponse<CountryListData?>?>()
        apiClient.getCountryList().enqueue(object :
            Callback<DefaultResponse<CountryListData?>?> {
            override fun onFailure(call: Call<DefaultResponse<CountryListData?>?>, t: Throwable) {
                // A transport failure posts null, which observers cannot tell apart from an
                // unsuccessful reply that had no body.
                data.value = null
            }

            override fun onResponse(
                call: Call<DefaultResponse<CountryListData?>?>,
                response: Response<DefaultResponse<CountryListData?>?>
            ) {
                // Both branches store the body, so observers receive whatever came back, error
                // bodies included, and must check data and code themselves. For example, HTTP 500
                // with no body posts null.
                if(response.isSuccessful && response.body()?.data != null) {
                    data.value = response.body()
                }
                else
                    data.value = response.body()
            }
        })
        return data
    }
    fun conductorLogin(callBack: (CallBackInterface<ConductorLoginResponse?>?),request:ConductorLoginRequest) {
        // Success needs HTTP success, non-null data and code 200. An OTP-style reply with code 200
        // but no data therefore reaches onFail.
        apiClient.conductorLogin(request).enqueue(object : Callback<DefaultResponse<ConductorLoginResponse?>?> {
            override fun onFailure(call: Call<DefaultResponse<ConductorLoginResponse?>?>, t: Throwable) {
                callBack?.onFail(null, t)
            }

            override fun onResponse(call: Call<DefaultResponse<ConductorLoginResponse?>?>, response: Response<DefaultResponse<ConductorLoginResponse?>?>) {
                if(response.isSuccessful && response.body()?.data != null && response.body()?.code == 200) {
                    callBack?.onSuccess(response)
                }
                else {
                    callBack?.onFail(response, null)
                }
            }
        })
    }
    fun verifyOTP(callBack: (CallBackInterface<ConductorLoginResponse>?),request:ConductorLoginRequest) {
        // The reply is handled by VerifyOTPResponseCallBack, using the same request type as
        // conductorLogin.
        apiClient.verifyOTP(request).enqueue(VerifyOTPResponseCallBack(callBack))
    }
    /**
     * The auth token is passed to the service as its own argument beside an empty
     * GetTripDetailsRequest. The success rule matches getBusData.
     */
    fun getBusDataForLogin(callBack: (CallBackInterface<GetTripDetailsResponse?>?), authToken: String){
        apiClient.getBusDataForLogin(authToken,GetTripDetailsRequest()).enqueue(object : Callback<DefaultResponse<GetTripDetailsResponse?>?> {
            override fun onFailure(call: Call<DefaultResponse<GetTripDetailsResponse?>?>, t: Throwable) {
                callBack?.onFail(null, t)
            }

            override fun onResponse(call: Call<DefaultResponse<GetTripDetailsResponse?>?>, response: Response<DefaultResponse<GetTripDetailsResponse?>?>) {
                if(response.isSuccessful && response.body() != null && response.body()?.code == 200) {
                    callBack?.onSuccess(response)
                }
                else {
                    callBack?.onFail(response, null)
                }
            }
        })
    }
    interface CallBackInterface<out T> : APIWorkerCallBack<@UnsafeVariance T>

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls build one instance.
         * That first access creates the Retrofit client and reads Preference.instance.
         */
        val instance: APIWorker by lazy { APIWorker() }
    }
}
