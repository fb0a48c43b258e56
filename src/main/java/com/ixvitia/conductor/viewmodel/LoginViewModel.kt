/*
 * Drives a two-step admin flow: login validates email and password, calls the login API and, on
 * success, stores the admin user, preselects the school saved in preferences and navigates to
 * registration. register then validates the chosen school and device name, registers the device,
 * and saves the name, school and returned device id into Preference. Validation messages go to the
 * matching error LiveData fields. register depends on adminUser, which only a successful login
 * sets. goToNextScreen routes by the stored config's scan type.
 */
package com.ixvitia.conductor.viewmodel

import androidx.core.util.PatternsCompat
import androidx.lifecycle.MutableLiveData
import com.ixvitia.conductor.App
import com.ixvitia.conductor.R
import com.ixvitia.conductor.api.APIWorker
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.models.AdminLoginResponse
import com.ixvitia.conductor.models.DefaultResponse
import com.ixvitia.conductor.models.DeviseDetails
import com.ixvitia.conductor.models.RegisterDeviceRequest
import com.ixvitia.conductor.models.ScanType
import com.ixvitia.conductor.models.request.LoginRequest
import com.lorsaza.base.viewmodel.BaseViewModel
import retrofit2.Response

class LoginViewModel : BaseViewModel() {
    /**
     * Receives getConfig once the user confirms the registration success dialog.
     */
    var viewModelCallBacks: LoginViewModelInterface? = null
    val email = MutableLiveData<String>()
    val emailError = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val passwordError = MutableLiveData<String>()
    val adminUser = MutableLiveData<AdminLoginResponse>()
    val selectedSchool = MutableLiveData<AdminLoginResponse.School>()
    val deviseName = MutableLiveData<String>()
    val selectedSchoolError = MutableLiveData<String>()
    val deviseNameError = MutableLiveData<String>()

    /**
     * Form fields start empty except the device name, which is seeded from the previously saved
     * preference.
     */
    init {
        email.postValue(null)
        password.postValue(null)
        deviseName.postValue(Preference.instance.deviceName)
    }

    fun login() {
        // When validation fails no request is sent; only the error messages are posted.
        if (validateLogin()) {
            actionCallBacks?.showLoading(R.string.logging_in)
            val request = LoginRequest(email.value, password.value)
            APIWorker.instance.login(object : APIWorker.CallBackInterface<AdminLoginResponse> {
                override fun onSuccess(response: Response<DefaultResponse<AdminLoginResponse>>?) {
                    actionCallBacks?.hideLoading()
                    // A success callback with no data neither sets adminUser nor navigates.
                    if (response?.body()?.data != null) {
                        adminUser.value = response.body()?.data
                        // Preselects the school whose id matches the saved one; with no match
                        // selectedSchool becomes null.
                        setSelectedSchool(Preference.instance.schoolId)
                        actionCallBacks?.onNavigate(R.id.action_loginFragment_to_registerFragment)
                    }
                }

                override fun onFail(response: Response<DefaultResponse<AdminLoginResponse>>?, t: Throwable?) {
                    actionCallBacks?.hideLoading()

                    actionCallBacks?.showInfo(message = response?.body()?.message
                            ?: App.instance.getString(R.string.net_work_error))
                    // Clearing adminUser makes a later register stop at the not-logged-in dialog.
                    adminUser.postValue(null)
                }
            }, request)
        }
    }

    private fun validateLogin(): Boolean {
        var result = true
        // Both checks always run, so email and password errors can show together; the !! is
        // reached only once isNullOrBlank has returned false.
        if (email.value.isNullOrBlank() || !(PatternsCompat.EMAIL_ADDRESS.matcher(email.value!!).matches())) {
            result = false
            emailError.postValue(App.instance.getString(R.string.enter_valid_email_id_error))
        }
        if (password.value.isNullOrBlank()) {
            result = false
            passwordError.postValue(App.instance.getString(R.string.enter_password_error))
        }
        return result
    }

    private fun validateRegister(): Boolean {
        var result = true
        // Without an admin user, validation stops early and shows a dialog that navigates up on
        // confirm, skipping the school and name checks.
        if (adminUser.value == null) {
            result = false
            actionCallBacks?.showInfo(message = R.string.not_logged_in,
                    positiveText = R.string.ok,
                    positiveAction = {
                        actionCallBacks?.onNavigateUp()
                    })
            return result
        }

        if (selectedSchool.value == null) {
            result = false
            selectedSchoolError.postValue(App.instance.getString(R.string.select_school))
        }
        if (deviseName.value.isNullOrBlank()) {
            result = false
            deviseNameError.postValue(App.instance.getString(R.string.enter_device_name_error))
        }
        return result
    }

    fun register() {
        // Errors are cleared before validating; a failing check then posts its message, which
        // replaces the cleared value.
        deviseNameError.postValue(null)
        selectedSchoolError.postValue(null)
        if (validateRegister()) {
            val request = RegisterDeviceRequest(deviseName.value, selectedSchool.value?.id, adminUser.value?.userId)
            APIWorker.instance.registerDevice(object : APIWorker.CallBackInterface<DeviseDetails> {
                override fun onSuccess(response: Response<DefaultResponse<DeviseDetails>>?) {
                    // Preferences are written only when a device id comes back; the stored auth
                    // token is cleared and the new device id is saved as IMEINumber.
                    response?.body()?.data?.deviceId?.let {
                        Preference.instance.auth = null
                        Preference.instance.deviceName = request.deviceName
                        Preference.instance.setSchool(request.schoolId)
                        Preference.instance.IMEINumber = response.body()?.data?.deviceId
                        actionCallBacks?.showInfo(message = response.body()?.message!!,
                                positiveText = App.instance.getString(R.string.ok),
                                positiveAction = { viewModelCallBacks?.getConfig() })
                    }
                }

                override fun onFail(response: Response<DefaultResponse<DeviseDetails>>?, t: Throwable?) {
                    actionCallBacks?.showInfo(message = response?.body()?.message
                            ?: App.instance.getString(R.string.net_work_error))
                }
            }, request)
        }
    }

    /**
     * Selects by list index; position must lie within the admin's schools list, and a null user or
     * list posts null.
     */
    fun setSelectedSchool(position: Int) {
        selectedSchool.postValue(adminUser.value?.schools?.get(position))
    }

    /**
     * Resets the form and its errors but keeps adminUser; the device name goes back to the saved
     * preference rather than empty.
     */
    fun clearData() {
        selectedSchool.postValue(null)
        deviseNameError.postValue(null)
        selectedSchoolError.postValue(null)
        email.postValue(null)
        emailError.postValue(null)
        password.postValue(null)
        passwordError.postValue(null)
        deviseName.postValue(Preference.instance.deviceName)
    }

    fun goToNextScreen() {
        // NFC and QRCode each open their own scan screen; any other scan type, or no loaded
        // config, opens conductor login.
        when (Preference.instance.config.value?.scanType) {
            ScanType.NFC -> {
                actionCallBacks?.onNavigate(R.id.action_registerFragment_to_nfcScanFragment)
            }
            ScanType.QRCode -> {
                actionCallBacks?.onNavigate(R.id.action_registerFragment_to_qrScanFragment)
            }
            else -> {
                actionCallBacks?.onNavigate(R.id.action_register_to_conductorLogin)
            }
        }
    }

    fun setSelectedSchool(schoolid: String?) {
        selectedSchool.postValue(adminUser.value?.schools?.firstOrNull { it.id == schoolid })

    }


    /**
     * Callback for loading configuration after device registration is confirmed.
     */
    interface LoginViewModelInterface {
        fun getConfig()
    }
}
