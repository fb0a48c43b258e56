/*
 * Reports a trip status change to an optional listener. Success needs a 2xx status, a body and a
 * body code of 200, and data is not examined.
 */
package com.ixvitia.conductor.api

import com.ixvitia.conductor.models.DefaultResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateTripStatusResponseCallBack internal constructor(
    private val callBack: APIWorker.CallBackInterface<String>?
) :
    Callback<DefaultResponse<String>> {
    override fun onFailure(call: Call<DefaultResponse<String>>, t: Throwable) {
        callBack?.onFail(null, t)
    }

    override fun onResponse(
        call: Call<DefaultResponse<String>>,
        response: Response<DefaultResponse<String>>
    ) {
        // A reply whose body is present but whose code is, for example, 400 reaches onFail with
        // the response.
        if (response.isSuccessful && response.body() != null && response.body()?.code == 200) {
            callBack?.onSuccess(response)
            return
        }
        callBack?.onFail(response, null)
    }

}
