/*
 * Passes the OTP check result to an optional listener. Success needs a 2xx status, non-null data
 * and a body code of 200.
 */
package com.ixvitia.conductor.api

import com.ixvitia.conductor.models.ConductorLoginResponse
import com.ixvitia.conductor.models.DefaultResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VerifyOTPResponseCallBack internal constructor(
    private val callBack: APIWorker.CallBackInterface<ConductorLoginResponse>?
) :
    Callback<DefaultResponse<ConductorLoginResponse>> {
    override fun onFailure(call: Call<DefaultResponse<ConductorLoginResponse>>, t: Throwable) {
        // No response exists here, so only the Throwable reaches onFail.
        callBack?.onFail(null, t)
    }

    override fun onResponse(
        call: Call<DefaultResponse<ConductorLoginResponse>>,
        response: Response<DefaultResponse<ConductorLoginResponse>>
    ) {
        if (response.isSuccessful && response.body()?.data != null && response.body()?.code == 200) {
            callBack?.onSuccess(response)
            return
        }
        // Code 200 with null data also ends here, with the response handed to onFail.
        callBack?.onFail(response, null)
    }

}
