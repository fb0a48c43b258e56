/*
 * Reports device registration to an optional listener. It succeeds only on a 2xx status with
 * non-null data and a body code of 200.
 */
package com.ixvitia.conductor.api

import com.ixvitia.conductor.models.DefaultResponse
import com.ixvitia.conductor.models.DeviseDetails
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterDeviceResponseCallBack internal constructor(private val callBack: APIWorker.CallBackInterface<DeviseDetails>?) :
    Callback<DefaultResponse<DeviseDetails>> {
    override fun onFailure(call: Call<DefaultResponse<DeviseDetails>>, t: Throwable) {
        // Transport failures carry no response, only the Throwable.
        callBack?.onFail(null, t)
    }

    override fun onResponse(
        call: Call<DefaultResponse<DeviseDetails>>,
        response: Response<DefaultResponse<DeviseDetails>>
    ) {
        if (response.isSuccessful && response.body()?.data != null && response.body()?.code == 200) {
            callBack?.onSuccess(response)
            return
        }
        // Any other reply, including code 200 with null data, goes to onFail with the response.
        callBack?.onFail(response, null)
    }

}
