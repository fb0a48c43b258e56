/*
 * Handles the result of the config request for MainViewModel: a failure is retried by calling
 * getConfigs again while the view model's configRetryCount allows it, and after that a dialog is
 * shown. A success stores the config in Preference and starts the location service.
 */
package com.ixvitia.conductor.viewmodel

import com.ixvitia.conductor.App
import com.ixvitia.conductor.R
import com.ixvitia.conductor.api.APIWorker
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.models.DefaultResponse
import com.ixvitia.conductor.models.response.ConfigResponse
import retrofit2.Response

class ConfigCallBack(private val viewModel: MainViewModel) : APIWorker.CallBackInterface<ConfigResponse> {
    override fun onFail(response: Response<DefaultResponse<ConfigResponse>>?, t: Throwable?) {
        // The post-decrement tests the old value, so a count of 2 gives two automatic retries (at
        // 2 and 1) and the third failure shows a dialog. Later failures go straight to a dialog
        // because the count stays at zero or below.
        if (viewModel.configRetryCount-- > 0) {
            viewModel.getConfigs()
        } else {
            // A server message in the body gets a login-or-exit dialog, while a missing body or
            // message is treated as a network error with a manual retry.
            response?.body()?.message?.let {
                viewModel.actionCallBacks?.showInfo(
                    null,
                    it,
                    App.instance.getString(R.string.login),
                    {
                        viewModel.actionCallBacks?.onNavigate(R.id.action_splashFragment_to_loginFragment)
                    },
                    App.instance.getString(R.string.exit), {
                        viewModel.callBack?.exitApp()
                    })
            } ?: viewModel.actionCallBacks?.showInfo(App.instance.getString(R.string.net_work_error),
                App.instance.getString(R.string.retry),
                {
                    viewModel.getConfigs()
                })
        }
    }

    override fun onSuccess(response: Response<DefaultResponse<ConfigResponse>>?) {
        // A response without a config is handed to onFail, which may still retry.
        response?.body()?.data?.config?.also {
            viewModel.configRetryCount--
            Preference.instance.config.postValue(it)
            viewModel.actionCallBacks?.startLocationService(
                Preference.instance.isLocationServiceRequired,
                Preference.instance.isLocationServiceRequired)
        } ?: onFail(response, null)
    }
}
