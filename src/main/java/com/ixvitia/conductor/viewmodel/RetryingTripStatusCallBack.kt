/*
 * Keeps asking for the trip status until a request succeeds: a successful reply posts the status
 * into tripStatus, and each failure schedules another fetchTripStatus call ten seconds later.
 */
package com.ixvitia.conductor.viewmodel

import android.os.Handler
import com.ixvitia.conductor.api.APIWorker
import com.ixvitia.conductor.models.DefaultResponse
import com.ixvitia.conductor.models.response.GetTripStatusResponse
import retrofit2.Response

class RetryingTripStatusCallBack internal constructor(private val viewModel: TripDetailsViewModel) :
    APIWorker.CallBackInterface<GetTripStatusResponse> {
    override fun onSuccess(response: Response<DefaultResponse<GetTripStatusResponse>>?) {
        // postValue lets this run off the main thread; if any level of the response is missing,
        // null is posted.
        viewModel.tripStatus.postValue(response?.body()?.data?.tripStatus?.status)
    }

    override fun onFail(response: Response<DefaultResponse<GetTripStatusResponse>>?, t: Throwable?) {
        // Ask for the status again after ten seconds
        Handler().postDelayed({ viewModel.fetchTripStatus() }, 10 * 1000)
    }
}
