/*
 * Handles the OTP verification response for a ConductorViewModel. On success with an auth token in
 * the conductor info, it stores the token in Preference and navigates to the trip list. On failure
 * it shows an error dialog whose OK action resets the OTP screen and clears the entered code. Both
 * paths hide the loading indicator first.
 */
package com.ixvitia.conductor.viewmodel

import com.ixvitia.conductor.App
import com.ixvitia.conductor.R
import com.ixvitia.conductor.api.APIWorker
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.models.ConductorLoginResponse
import com.ixvitia.conductor.models.DefaultResponse
import retrofit2.Response

class VerifyOtpCallBack(private val viewModel: ConductorViewModel) : APIWorker.CallBackInterface<ConductorLoginResponse> {
    override fun onSuccess(response: Response<DefaultResponse<ConductorLoginResponse>>?) {
        viewModel.actionCallBacks?.hideLoading()
        // A success body without a token only hides the loader; nothing is stored and no
        // navigation happens.
        response?.body()?.data?.conductorInfo?.authToken?.let {
            Preference.instance.auth = it
            viewModel.actionCallBacks?.onNavigate(R.id.action_OTPVerificationFragment_to_tripListForLoginFragment)
        }
    }

    override fun onFail(response: Response<DefaultResponse<ConductorLoginResponse>>?, t: Throwable?) {
        viewModel.actionCallBacks?.hideLoading()
        viewModel.actionCallBacks?.showInfo(App.instance.getString(R.string.failed),
            response?.body()?.message
                ?: App.instance.getString(R.string.net_work_error),
            App.instance.getString(R.string.ok), {
                viewModel.initOTPScreen()
                viewModel.otpTxt.postValue(null)
            })
    }
}
