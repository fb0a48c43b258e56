/*
 * Reports the outcome of an SOS request and hides the loading indicator in both cases. It keeps
 * the original message so a failed send can be retried with the same text.
 */
package com.ixvitia.conductor.viewmodel

import android.app.Application
import com.ixvitia.conductor.R
import com.ixvitia.conductor.api.APIWorker
import com.ixvitia.conductor.models.DefaultResponse
import retrofit2.Response

class SosCallBack(private val viewModel: MainViewModel,private val sosMessage: String) :
    APIWorker.CallBackInterface<String> {
    override fun onSuccess(response: Response<DefaultResponse<String>>?) {
        viewModel.actionCallBacks?.hideLoading()
    }

    override fun onFail(response: Response<DefaultResponse<String>>?, t: Throwable?) {
        viewModel.actionCallBacks?.hideLoading()
        // The dialog shows the server message if the body has one, or otherwise a network error.
        viewModel.actionCallBacks?.showInfo(
            "",
            response?.body()?.message ?: viewModel.getApplication<Application>().getString(
                R.string.net_work_error
            ),
            viewModel.getApplication<Application>().getString(R.string.retry),
            {
                // This resends the stored sosMessage through the view model.
                viewModel.onSos(sosMessage)
            },
            viewModel.getApplication<Application>().getString(R.string.cancel)
        )
    }
}
