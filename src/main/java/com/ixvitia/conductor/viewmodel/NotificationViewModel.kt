/*
 * Fetches the notifications for the trip saved in Preference and publishes them to observers of
 * notificationsLists. pullRefresh sends the trip id with callBackInterface as the callback. On
 * success, the callback hides loading and posts the returned list. On failure, it hides loading
 * and shows a dialog whose retry action calls pullRefresh again, so retries can repeat as long as
 * the user keeps choosing retry.
 */
package com.ixvitia.conductor.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvitia.conductor.App
import com.ixvitia.conductor.R
import com.ixvitia.conductor.api.APIWorker
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.models.DefaultResponse
import com.ixvitia.conductor.models.NotificationData
import com.ixvitia.conductor.models.NotificationList
import com.ixvitia.conductor.models.request.GetStudentListRequest
import com.lorsaza.base.viewmodel.BaseViewModel
import retrofit2.Response

class NotificationViewModel : BaseViewModel() {
    var notificationsLists = MutableLiveData<ArrayList<NotificationData>>()

    var callBackInterface: APIWorker.CallBackInterface<NotificationList> =
        object : APIWorker.CallBackInterface<NotificationList> {
            override fun onSuccess(response: Response<DefaultResponse<NotificationList>>?) {
                actionCallBacks?.hideLoading()
                // postValue can be called from any thread. A missing body, data or list posts an
                // empty list rather than null.
                notificationsLists.postValue(ArrayList(response?.body()?.data?.notificationData ?: emptyList()))
            }

            override fun onFail(response: Response<DefaultResponse<NotificationList>>?, t: Throwable?) {
                actionCallBacks?.hideLoading()
                actionCallBacks?.showInfo(
                    App.instance.getString(R.string.failed),
                    response?.body()?.message ?: App.instance.getString(R.string.net_work_error),
                    App.instance.getString(R.string.retry),
                    { pullRefresh() },
                    App.instance.getString(R.string.cancel),
                    {}
                )
            }

        }

    fun pullRefresh() {

        // tripId is passed through even when no trip details are stored, in which case it is null.
        APIWorker.instance.getNotification(
            GetStudentListRequest(
                Preference.instance.tripDetails?.tripId
            ),
            callBackInterface
        )
    }
}
