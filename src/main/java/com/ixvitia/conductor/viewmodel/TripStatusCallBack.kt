/*
 * Posts the status of a trip-status answer to the view model's tripStatus LiveData. If any part of
 * the response is missing it posts null, and a failed call posts nothing, so the previous status
 * stays.
 */
package com.ixvitia.conductor.viewmodel

import com.ixvitia.conductor.api.APIWorker
import com.ixvitia.conductor.models.DefaultResponse
import com.ixvitia.conductor.models.response.GetTripStatusResponse
import retrofit2.Response

class TripStatusCallBack(private val viewModel: StudentListViewModel) :
    APIWorker.CallBackInterface<GetTripStatusResponse> {
    override fun onSuccess(response: Response<DefaultResponse<GetTripStatusResponse>>?) {
        viewModel.tripStatus.postValue(response?.body()?.data?.tripStatus?.status)
    }

    override fun onFail(response: Response<DefaultResponse<GetTripStatusResponse>>?, t: Throwable?) {}
}
