/*
 * Reports a trip status request to an optional listener. It succeeds on a 2xx status with a body
 * code of 200, even if data is null.
 */
package com.ixvitia.conductor.api

import com.ixvitia.conductor.models.DefaultResponse
import com.ixvitia.conductor.models.response.GetTripStatusResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TripStatusResponseCallBack internal constructor(
    private val callBack: APIWorker.CallBackInterface<GetTripStatusResponse>?
) :
    Callback<DefaultResponse<GetTripStatusResponse>> {
    override fun onFailure(call: Call<DefaultResponse<GetTripStatusResponse>>, t: Throwable) {
        // Transport errors pass the Throwable with no response.
        callBack?.onFail(null, t)
    }

    override fun onResponse(
        call: Call<DefaultResponse<GetTripStatusResponse>>,
        response: Response<DefaultResponse<GetTripStatusResponse>>
    ) {
        if (response.isSuccessful && response.body()?.code == 200) {
            callBack?.onSuccess(response)
            return
        }
        // Non-2xx statuses, a missing body or any other code end here.
        callBack?.onFail(response, null)
    }
}
