/*
 * Asks the server for the latest app version and exposes, through LiveData, whether it is newer
 * than the installed build. apiForceUpdate builds the request and hands it to APIWorker with the
 * callback object. That object's onSuccess posts the visibility flag, and its onFail shows a
 * dialog whose retry action calls apiForceUpdate again.
 */
package com.ixvitia.conductor.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvitia.conductor.App
import com.ixvitia.conductor.BuildConfig
import com.ixvitia.conductor.R
import com.ixvitia.conductor.api.APIWorker
import com.ixvitia.conductor.models.DefaultResponse
import com.ixvitia.conductor.models.request.ForseUpdateRequest
import com.ixvitia.conductor.models.response.ForseUpdateResponse
import com.lorsaza.base.viewmodel.BaseViewModel
import retrofit2.Response

class AboutUsViewModel : BaseViewModel() {
    var versionName: MutableLiveData<String> = MutableLiveData()
    var newVersionTxtVisibilityFlag: MutableLiveData<Boolean> = MutableLiveData()
    private val callBackInterfaceForceUpdate: APIWorker.CallBackInterface<ForseUpdateResponse> =
        object : APIWorker.CallBackInterface<ForseUpdateResponse> {

            override fun onSuccess(response: Response<DefaultResponse<ForseUpdateResponse>>?) {
                val versionCode = response?.body()!!.data?.versionInfo?.versionCode!!
                // The server sends versionCode as a string. For example, a server value of 12
                // against a build of 10 posts true, while equal codes post false.
                if (BuildConfig.VERSION_CODE < versionCode.toInt()) {
                    newVersionTxtVisibilityFlag.postValue(true)
                } else {
                    newVersionTxtVisibilityFlag.postValue(false)
                }
            }

            override fun onFail(
                response: Response<DefaultResponse<ForseUpdateResponse>>?,
                t: Throwable?
            ) {
                // Shows the server's message when the body carries one, otherwise the generic
                // network error text. Cancel does nothing.
                actionCallBacks?.showInfo(
                    App.instance.getString(R.string.failed),
                    response?.body()?.message ?: App.instance.getString(R.string.net_work_error),
                    App.instance.getString(R.string.retry),
                    { apiForceUpdate() },
                    App.instance.getString(R.string.cancel),
                    {})
            }
        }

    fun apiForceUpdate() {
        val request = ForseUpdateRequest()
        // Both request fields come from string resources rather than runtime values.
        request.os_type = App.instance.getString(R.string.os_type)
        request.app_type = App.instance.getString(R.string.app_type)
        APIWorker.instance.getForceUpdate(request, callBackInterfaceForceUpdate)
    }

}
