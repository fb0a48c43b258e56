/*
 * Publishes the number of notifications returned to the view model's notificationCount with
 * postValue, which works from any thread. A missing body, data or list posts 0, and a failure
 * posts nothing.
 */
package com.ixvitia.conductor.viewmodel

import com.ixvitia.conductor.api.APIWorker
import com.ixvitia.conductor.models.DefaultResponse
import com.ixvitia.conductor.models.NotificationList
import retrofit2.Response

class NotificationCountCallBack(private val viewModel: StudentListViewModel) :
    APIWorker.CallBackInterface<NotificationList> {
    override fun onSuccess(response: Response<DefaultResponse<NotificationList>>?) {
        viewModel.notificationCount.postValue(response?.body()?.data?.notificationData?.size ?: 0)
    }

    override fun onFail(response: Response<DefaultResponse<NotificationList>>?, t: Throwable?) {}
}
