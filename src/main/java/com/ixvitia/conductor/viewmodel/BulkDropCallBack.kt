/*
 * Handles the bulk drop reply: success re-enables the start or end trip action, and failure offers
 * a Retry that calls bulkDrop again.
 */
package com.ixvitia.conductor.viewmodel

import com.ixvitia.conductor.api.APIWorker
import com.ixvitia.conductor.models.DefaultResponse
import retrofit2.Response

class BulkDropCallBack internal constructor(val viewModel: TripDetailsViewModel) :
    APIWorker.CallBackInterface<String> {
    override fun onSuccess(response: Response<DefaultResponse<String>>?) {
        viewModel.enableStartOrEndTrip(true)
    }

    override fun onFail(response: Response<DefaultResponse<String>>?, t: Throwable?) {
        // The body's message is used when present; otherwise, including a network failure with no
        // response, a fixed text is shown.
        viewModel.actionCallBacks?.showInfo(
            "Error",
            response?.body()?.message ?: "Failed to send data , try again",
            "Retry",
            { viewModel.bulkDrop() }
        )
    }
}
