/*
 * Holds the state of the conductor login flow as LiveData for the screens: phone entry, OTP
 * verification with a limited resend, language choice and trip selection. login checks the
 * combined country code and number, then callLoginAPI sends it, and on success the user is sent to
 * OTP verification. The OTP request reuses the same phone and country fields, so they must stay
 * set between the two screens. Resends share one callback that counts successes in clickCount and
 * toggles resendTxtStateFlag, which a registered StartCounter pairs with a 30 second countdown.
 * Loading, messages and navigation go out through actionCallBacks, and logout clears the login
 * state and returns to the login screen.
 */
package com.ixvitia.conductor.viewmodel

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import com.ixvitia.conductor.App
import com.ixvitia.conductor.R
import com.ixvitia.conductor.api.APIWorker
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.models.ConductorLoginResponse
import com.ixvitia.conductor.models.CountryListData
import com.ixvitia.conductor.models.DefaultResponse
import com.ixvitia.conductor.models.TripDetails
import com.ixvitia.conductor.models.request.ConductorLoginRequest
import com.lorsaza.base.viewmodel.BaseViewModel
import retrofit2.Response

class ConductorViewModel : BaseViewModel() {

    /**
     * Both calls in this class pass only the duration, so task keeps its null default.
     */
    interface StartCounter {
        fun startCountDown(timeMillis: Long, task: (() -> Unit)? = null)
    }

    val errorPhn: MutableLiveData<String> = MutableLiveData()
    val phoneNumber: MutableLiveData<String> = MutableLiveData()
    var countryCode: MutableLiveData<String> = MutableLiveData()
    /**
     * Filled when the view model is created, by the same getCountryList call that fetchCountryList
     * repeats.
     */
    var countryList: MutableLiveData<DefaultResponse<CountryListData?>?> =
        APIWorker.instance.getCountryList()

    val languages: MutableLiveData<List<String>> = MutableLiveData()
    val selectedLanguage: MutableLiveData<Int> = MutableLiveData()
    val otpError: MutableLiveData<String> = MutableLiveData()
    val resendTxtStateFlag = MutableLiveData<Boolean?>()
    var name: String? = null
    var clickCount = 1
    var handler = Handler()
    var otpTxt: MutableLiveData<String?> = MutableLiveData()

    val triplistError = MutableLiveData<String>().apply {
        value = App.instance.getString(R.string.no_trips_error)
    }
    val tripDetailsList: MutableLiveData<List<TripDetails>> = MutableLiveData()

    fun login() {
        actionCallBacks?.showLoading(App.instance.getString(R.string.loading))
        // The number is checked with the country code in front: "+1" and "234567890" give
        // "+1234567890", where "+1" fits the optional prefix and the nine digits left meet the 9
        // to 15 digit range.
        val phoneNumber = countryCode.value + phoneNumber.value
        // optional "+" and 1-3 digit country prefix, then 9 to 15 digits
        val validPhoneNumber = "^(\\+\\d{1,3}[- ]?)?\\d{9,15}$"
        if (validPhoneNumber.toRegex().matches(phoneNumber)) {
            callLoginAPI(object : APIWorker.CallBackInterface<ConductorLoginResponse?> {
                override fun onSuccess(response: Response<DefaultResponse<ConductorLoginResponse?>>?) {
                    actionCallBacks?.hideLoading()
                    // Null when the body or its data is missing.
                    name = response?.body()?.data?.userName
                    actionCallBacks?.onNavigate(R.id.action_conductorLoginFragment_to_OTPVerificationFragment)
                }

                override fun onFail(
                    response: Response<DefaultResponse<ConductorLoginResponse?>>?,
                    t: Throwable?
                ) {
                    actionCallBacks?.hideLoading()
                    actionCallBacks?.showInfo(
                        message = response?.body()?.message ?: App.instance
                            .getString(R.string.net_work_error),
                        positiveText = App.instance.getString(R.string.ok)
                    )
                }
            })
            // Cleared as soon as the request is started, whatever its outcome, because failures
            // are shown in a dialog instead.
            errorPhn.postValue(null)
        } else {
            errorPhn.postValue(App.instance.getString(R.string.incorrect_phone_number))
            actionCallBacks?.hideLoading()
        }

    }

    /**
     * Both login and resend build the number here from countryCode and the trimmed phoneNumber, so
     * both send the same string; device id and school id come from Preference.
     */
    fun callLoginAPI(callback: APIWorker.CallBackInterface<ConductorLoginResponse?>) {
        APIWorker.instance.conductorLogin(
            callback, ConductorLoginRequest().apply {
                this.phoneNumber =
                    "${this@ConductorViewModel.countryCode.value}${this@ConductorViewModel.phoneNumber.value?.trim()}"
                this.countryCode = this@ConductorViewModel.countryCode.value.toString()
                this.deviceId = Preference.instance.IMEINumber
                this.schoolId = Preference.instance.schoolId
            })
    }

    /**
     * With {"en" to "English", "fr" to "French"} and current "fr", languages becomes ["English",
     * "French"] and selectedLanguage 1. A missing key gives -1, and a null map gives an empty list
     * and a null index.
     */
    fun currentLanguages(list: Map<String, String>?, current: String) {
        val names: MutableList<String> = mutableListOf()
        if (list != null) {
            for (key in list.keys) names.add(list[key] ?: "")
        }
        selectedLanguage.postValue(list?.keys?.indexOf(current))
        languages.postValue(names)
    }

    fun fetchCountryList() {
        // Every value the new request emits is copied into countryList, so existing observers get
        // it without subscribing again.
        APIWorker.instance.getCountryList().observeForever { countryList.postValue(it) }
    }

    fun setCountry(selectedcountryCode: String) {
        countryCode.value = selectedcountryCode
    }

    internal fun resendClick() {
        callLoginAPI(callBackInterfaceResendOtp)
    }

    /**
     * The resend is always sent, but the text and countdown come back only while clickCount is
     * below 3. That is the count before this call's own callback has run.
     */
    fun resendButtonVisibilityChange() {
        resendClick()
        if (clickCount < 3) {
            resendTxtStateFlag.postValue(true)
            counterCallBack?.startCountDown(30000L)

        }
    }

    /**
     * One object, built in init, serves every resend and also its own Retry action.
     */
    var callBackInterfaceResendOtp: APIWorker.CallBackInterface<ConductorLoginResponse?>

    init {
        callBackInterfaceResendOtp = object : APIWorker.CallBackInterface<ConductorLoginResponse?> {
            override fun onSuccess(response: Response<DefaultResponse<ConductorLoginResponse?>>?) {
                actionCallBacks?.hideLoading()
                // Only successful resends count. Starting from 1, two successes reach 3, and after
                // that resendButtonVisibilityChange stops restarting the countdown.
                clickCount++
                name = response?.body()?.data?.userName
                resendTxtStateFlag.postValue(false)
            }

            override fun onFail(
                response: Response<DefaultResponse<ConductorLoginResponse?>>?,
                t: Throwable?
            ) {
                actionCallBacks?.hideLoading()
                // Failure shows the resend text again. Retry in the dialog calls resendClick with
                // this same callback, and Cancel does nothing.
                resendTxtStateFlag.postValue(true)
                actionCallBacks?.showInfo(
                    title = App.instance.getString(R.string.failed),
                    message = response?.body()?.message ?: App.instance
                        .getString(R.string.net_work_error),
                    positiveText = App.instance.getString(R.string.retry),
                    positiveAction = { resendClick() },
                    negativeText = App.instance.getString(R.string.cancel),
                    negativeAction = {}
                )
            }
        }
    }

    /**
     * The Handler from the default constructor runs on the Looper of the thread that created the
     * view model, which shows the resend text again after 30 seconds.
     */
    fun initOTPScreen() {
        resendTxtStateFlag.postValue(false)
        handler.postDelayed({
            resendTxtStateFlag.postValue(true)
        }, 30000)
    }

    /**
     * Sends otpTxt with the same phone string that callLoginAPI builds.
     */
    fun otpDataApiCall() {
        APIWorker.instance.verifyOTP(
            VerifyOtpCallBack(this),
            ConductorLoginRequest().apply {
                this.phoneNumber =
                    "${this@ConductorViewModel.countryCode.value}${this@ConductorViewModel.phoneNumber.value?.trim()}"
                this.otp = otpTxt.value
                this.deviceId = Preference.instance.IMEINumber
                this.schoolId = Preference.instance.schoolId
            })
    }

    fun verifyOnclick() {
        actionCallBacks?.showLoading(App.instance.getString(R.string.loading))
        // With an otpSize of 4, "1234" is sent and "123" shows the enter_otp error. The config
        // must already be loaded, since its value is asserted non-null.
        if (!otpTxt.value.isNullOrBlank() && otpTxt.value?.length == Preference.instance
                .config.value!!.otpSize
        ) {
            otpDataApiCall()
            otpError.postValue(null)
        } else {
            actionCallBacks?.hideLoading()
            otpError.postValue(App.instance.getString(R.string.enter_otp))
        }
    }

    fun setSelectedTrip(trip: TripDetails) {
        // The trip is saved in Preference before navigating to the trip details screen.
        Preference.instance.saveTripDetails(trip)
        actionCallBacks?.hideLoading()
        actionCallBacks?.onNavigate(R.id.action_tripListForLoginFragment_to_tripDetailsFragment)
    }

    fun loadTrips() {
        actionCallBacks?.showLoading(R.string.fetching_trip_details);
        // Sends the stored auth value, or an empty string when none is stored.
        APIWorker.instance.getBusDataForLogin(
            LoadTripsCallBack(this),
            Preference.instance.auth.orEmpty()
        );
    }

    fun logout() {
        // Resets the login state to how it started: clickCount to 1 and triplistError to its
        // default message. The LiveData values change later through postValue, but auth, name and
        // clickCount change at once.
        Preference.instance.auth = null
        errorPhn.postValue(null)
        phoneNumber.postValue(null)
        countryCode.postValue(null)
        languages.postValue(null)
        otpError.postValue(null)
        resendTxtStateFlag.postValue(null)
        name = null
        clickCount = 1
        otpTxt.postValue(null)
        triplistError.postValue(App.instance.getString(R.string.no_trips_error))
        actionCallBacks?.onNavigate(R.id.action_tripListForLoginFragment_to_conductorLoginFragment)
    }

    // setting a counter immediately starts its 30 second countdown
    var counterCallBack: StartCounter? = null
        set(value) {
            field = value
            value?.startCountDown(30000L)
        }
}
