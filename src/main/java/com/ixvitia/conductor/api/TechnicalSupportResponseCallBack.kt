/*
 * Publishes the reply to a support request to LiveData and to an optional listener, assigning data
 * before each listener call. Success here needs a 2xx status, non-null data and a body code of
 * 200.
 */
package com.ixvitia.conductor.api

import androidx.lifecycle.MutableLiveData
import com.ixvitia.conductor.models.DefaultResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TechnicalSupportResponseCallBack internal constructor(
    private val data: MutableLiveData<DefaultResponse<String?>?>,
    private val callback: APIWorker.CallBackInterface<String>?
) :
    Callback<DefaultResponse<String>> {
    override fun onFailure(call: Call<DefaultResponse<String>>, t: Throwable) {
        data.value = null
        // Null tells observers that no response arrived at all.
        callback?.onFail(null, t)
    }

    override fun onResponse(
        call: Call<DefaultResponse<String>>,
        response: Response<DefaultResponse<String>>
    ) {
        if (response.isSuccessful && response.body()?.data != null && response.body()?.code == 200) {
            data.value = response.body()
            callback?.onSuccess(response)
            return
        }
        // Any failed check lands here. For example, a 2xx reply with code 500 still publishes its
        // body before onFail.
        data.value = response.body()
        callback?.onFail(response, null)
    }

}
