/*
 * Turns the reply to a Direction request into a LiveData value and, on success, a notice to an
 * optional listener. Observers get the body or null, but the listener only ever hears of
 * successes.
 */
package com.ixvitia.conductor.api

import androidx.lifecycle.MutableLiveData
import com.ixvitia.conductor.models.DefaultResponse
import com.ixvitia.conductor.models.Direction
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DirectionResponseCallBack internal constructor(
    private val data: MutableLiveData<DefaultResponse<Direction?>?>,
    private val callback: APIWorker.CallBackInterface<Direction>?
) :
    Callback<DefaultResponse<Direction>> {
    override fun onFailure(call: Call<DefaultResponse<Direction>>, t: Throwable) {
        data.value = null
    }

    override fun onResponse(
        call: Call<DefaultResponse<Direction>>,
        response: Response<DefaultResponse<Direction>>
    ) {
        // Success needs a 2xx status and a non-null data field. A 2xx body whose data is null
        // falls through to the plain assignment.
        if (response.isSuccessful && response.body()?.data != null) {
            data.value = response.body()
            callback?.onSuccess(response)
            return
        }
        data.value = response.body()
    }

}
