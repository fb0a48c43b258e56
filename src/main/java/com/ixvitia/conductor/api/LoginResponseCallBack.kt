/*
 * Passes the result of an admin login request to an optional listener and keeps no state of its
 * own. Success needs all three of a 2xx status, a body with data, and a body code of 200.
 */
package com.ixvitia.conductor.api

import com.ixvitia.conductor.models.AdminLoginResponse
import com.ixvitia.conductor.models.DefaultResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginResponseCallBack internal constructor(
    private val callBack: APIWorker.CallBackInterface<AdminLoginResponse>?
) :
    Callback<DefaultResponse<AdminLoginResponse>> {
    override fun onFailure(call: Call<DefaultResponse<AdminLoginResponse>>, t: Throwable) {
        // No response exists on a transport error, so only the Throwable is passed.
        callBack?.onFail(null, t)
    }

    override fun onResponse(
        call: Call<DefaultResponse<AdminLoginResponse>>,
        response: Response<DefaultResponse<AdminLoginResponse>>
    ) {
        if (response.isSuccessful && response.body()?.data != null && response.body()?.code == 200) {
            callBack?.onSuccess(response)
            return
        }
        // Any failed check lands here, e.g. a 2xx reply with code 401 is reported with its
        // response.
        callBack?.onFail(response, null)
    }

}
