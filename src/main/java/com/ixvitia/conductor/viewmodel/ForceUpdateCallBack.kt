/*
 * Checks the server's version info against the installed BuildConfig.VERSION_CODE and prompts the
 * user when a newer build exists. A MAJOR update forces a choice between updating and exiting,
 * while any other type offers only a reminder. A failed request shows a dialog whose retry button
 * calls apiForceUpdate again, and its cancel button does nothing.
 */
package com.ixvitia.conductor.viewmodel

import com.ixvitia.conductor.App
import com.ixvitia.conductor.BuildConfig
import com.ixvitia.conductor.R
import com.ixvitia.conductor.api.APIWorker
import com.ixvitia.conductor.models.DefaultResponse
import com.ixvitia.conductor.models.TypeOfUpdation
import com.ixvitia.conductor.models.response.ForseUpdateResponse
import retrofit2.Response

class ForceUpdateCallBack(private val viewModel: MainViewModel) :
    APIWorker.CallBackInterface<ForseUpdateResponse> {

    override fun onFail(
        response: Response<DefaultResponse<ForseUpdateResponse>>?,
        t: Throwable?
    ) {
        viewModel.actionCallBacks?.let {actionCallBacks ->
            actionCallBacks.showInfo(
                App.instance.getString(R.string.faild_title),
                response?.body()?.message ?: App.instance.getString(R.string.net_work_error),
                App.instance.getString(R.string.retry),
                {
                    viewModel.apiForceUpdate()
                },
                App.instance.getString(R.string.cancel), {

                })
        }
    }

    override fun onSuccess(response: Response<DefaultResponse<ForseUpdateResponse>>?) {
        // A missing version falls back to the installed code, so the check below is false and no
        // prompt appears. For example, installed 12 and server 15 prompts, while server 12 or an
        // absent field does not.
        val version = response?.body()?.data?.versionInfo?.versionCode?.toInt() ?: BuildConfig.VERSION_CODE
        if (BuildConfig.VERSION_CODE < version) {
            // A type other than MAJOR, including a missing one, takes the softer reminder path.
            if (response?.body()?.data?.versionInfo?.type == TypeOfUpdation.MAJOR) {
                viewModel.actionCallBacks?.let {actionCallBacks ->
                    actionCallBacks.showInfo(
                        App.instance.getString(R.string.message),
                        App.instance.getString(R.string.new_version_is_avialable),
                        App.instance.getString(R.string.update),
                        {
                            viewModel.callBack?.goToPlayStore()
                            // Set after opening the store, so the view model can tell that the
                            // user chose to update.
                            viewModel.updateClickFlag = true
                        },
                        App.instance.getString(R.string.exit),  {
                            viewModel.callBack?.exitApp()
                        }, false, false)
                }
            } else {
                viewModel.actionCallBacks?.let {actionCallBacks ->
                    actionCallBacks.showInfo(
                        App.instance.getString(R.string.message),
                        App.instance.getString(R.string.new_version_is_avialable),
                        App.instance.getString(R.string.remind_me_later),
                        {

                        })
                }
            }
        }
    }
}
