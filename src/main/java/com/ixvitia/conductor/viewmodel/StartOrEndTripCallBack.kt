/*
 * Handles the reply to a start or end trip request. The view model's isEndTrip flag decides which
 * completion step runs. On failure it hides loading and offers a Retry that repeats onClick.
 */
package com.ixvitia.conductor.viewmodel

import com.ixvitia.conductor.App
import com.ixvitia.conductor.R
import com.ixvitia.conductor.api.APIWorker
import com.ixvitia.conductor.models.DefaultResponse
import retrofit2.Response

class StartOrEndTripCallBack internal constructor(private val viewModel: TripDetailsViewModel) :
    APIWorker.CallBackInterface<String> {
    override fun onSuccess(response: Response<DefaultResponse<String>>?) {
        when {
            // Only an explicit false counts as a start; a true or still-null isEndTrip takes the
            // end trip branch.
            viewModel.isEndTrip.value == false -> {
                viewModel.onTripStarted()
            }
            else -> {
                viewModel.onTripCompleted()
            }
        }
    }

    override fun onFail(response: Response<DefaultResponse<String>>?, t: Throwable?) {
        viewModel.actionCallBacks?.hideLoading()
        viewModel.actionCallBacks?.showInfo(
            response?.body()?.message ?: App.instance.getString(R.string.net_work_error),
            R.string.retry, { viewModel.onClick() }
        )
    }
}
