/*
 * Handles the result of a trip-details request for a ConductorViewModel. On success it posts the
 * returned trip details to tripDetailsList, or null when the body, data or list is missing. On
 * failure it clears that list and posts a message to triplistError. Both paths hide the loading
 * indicator.
 */
package com.ixvitia.conductor.viewmodel

import com.ixvitia.conductor.App
import com.ixvitia.conductor.R
import com.ixvitia.conductor.api.APIWorker
import com.ixvitia.conductor.models.DefaultResponse
import com.ixvitia.conductor.models.response.GetTripDetailsResponse
import retrofit2.Response

class LoadTripsCallBack(val viewModel: ConductorViewModel) :
    APIWorker.CallBackInterface<GetTripDetailsResponse> {
    override fun onSuccess(response: Response<DefaultResponse<GetTripDetailsResponse>>?) {
        response?.body()?.data?.tripDetails?.let {
            viewModel.tripDetailsList.postValue(it)
        } ?: viewModel.tripDetailsList.postValue(null)
        viewModel.actionCallBacks?.hideLoading()
    }

    override fun onFail(response: Response<DefaultResponse<GetTripDetailsResponse>>?, t: Throwable?) {
        viewModel.tripDetailsList.postValue(null)
        viewModel.triplistError.postValue(
            response?.body()?.message ?: App.instance.getString(
                R.string.no_trips_error
            )
        )
        viewModel.actionCallBacks?.hideLoading()
        // The 403 is read from the parsed body's code, not the HTTP status, and its dialog logs
        // out on confirm.
        if (response?.body()?.code == 403) {
            viewModel.actionCallBacks?.showInfo(
                App.instance.getString(R.string.failed),
                response.body()?.message ?: App.instance.getString(R.string.net_work_error),
                App.instance.getString(R.string.ok), { viewModel.logout() }
            )
        }
    }
}
