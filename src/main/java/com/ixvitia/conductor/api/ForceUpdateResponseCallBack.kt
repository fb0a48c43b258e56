/*
 * Sends the outcome of a force-update request to a LiveData holder and an optional listener. Every
 * branch sets data before calling exactly one of onSuccess or onFail, so observers already hold
 * the new value when the listener runs.
 */
package com.ixvitia.conductor.api

import androidx.lifecycle.MutableLiveData
import com.ixvitia.conductor.models.DefaultResponse
import com.ixvitia.conductor.models.response.ForseUpdateResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForceUpdateResponseCallBack internal constructor(
    private val data: MutableLiveData<DefaultResponse<ForseUpdateResponse?>?>,
    private val callback: APIWorker.CallBackInterface<ForseUpdateResponse>?
) :
    Callback<DefaultResponse<ForseUpdateResponse>> {
    override fun onFailure(call: Call<DefaultResponse<ForseUpdateResponse>>, t: Throwable) {
        // A network or conversion error has no response, so observers get null and the listener
        // gets only the Throwable.
        data.value = null
        callback?.onFail(null, t)
    }

    override fun onResponse(
        call: Call<DefaultResponse<ForseUpdateResponse>>,
        response: Response<DefaultResponse<ForseUpdateResponse>>
    ) {
        if (response.isSuccessful && response.body()?.data != null) {
            data.value = response.body()
            callback?.onSuccess(response)
            return
        }
        // Reached on a non-2xx status or null data. Retrofit gives a null body for non-2xx
        // statuses, so observers may see null here too.
        data.value = response.body()
        callback?.onFail(response, null)
    }

}
