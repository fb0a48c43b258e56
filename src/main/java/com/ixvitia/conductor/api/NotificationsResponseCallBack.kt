/*
 * Publishes the notification list reply to a LiveData holder and tells an optional listener which
 * way it went. In each branch data is assigned first, then onSuccess or onFail is called.
 */
package com.ixvitia.conductor.api

import androidx.lifecycle.MutableLiveData
import com.ixvitia.conductor.models.DefaultResponse
import com.ixvitia.conductor.models.NotificationList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationsResponseCallBack internal constructor(
    private val data: MutableLiveData<DefaultResponse<NotificationList?>?>,
    private val callback: APIWorker.CallBackInterface<NotificationList>?
) :
    Callback<DefaultResponse<NotificationList>> {
    override fun onFailure(call: Call<DefaultResponse<NotificationList>>, t: Throwable) {
        // Null marks a transport failure for observers, and the listener receives the Throwable.
        data.value = null
        callback?.onFail(null, t)
    }

    override fun onResponse(
        call: Call<DefaultResponse<NotificationList>>,
        response: Response<DefaultResponse<NotificationList>>
    ) {
        if (response.isSuccessful && response.body()?.data != null) {
            data.value = response.body()
            callback?.onSuccess(response)
            return
        }
        // Covers a non-2xx status or a body without data. Observers get whatever body Retrofit
        // parsed, possibly null, and the listener gets the response.
        data.value = response.body()
        callback?.onFail(response, null)
    }

}
