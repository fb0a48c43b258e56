/*
 * Collects a subject and a message from the user, validates them and submits them with device
 * details as a technical support request. technicalSupportApiCall runs validate first, shows
 * loading, then builds the request from the current LiveData values and the stored IMEI. It passes
 * the request with the shared callBackInterface to the API worker. The callback handles the
 * outcome: success clears both fields and shows the server message, and failure offers a retry
 * that goes through the same validation again.
 */
package com.ixvitia.conductor.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.ixvitia.conductor.App
import com.ixvitia.conductor.BuildConfig
import com.ixvitia.conductor.R
import com.ixvitia.conductor.api.APIWorker
import com.ixvitia.conductor.api.APIWorker.CallBackInterface
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.models.DefaultResponse
import com.ixvitia.conductor.models.request.TechnicalSupportRequest
import com.lorsaza.base.viewmodel.BaseViewModel
import retrofit2.Response

class TechnicalSupportViewModel : BaseViewModel() {
    var subject = MutableLiveData<String>()
    var messageData = MutableLiveData<String>()
    var subjectError = MutableLiveData<String>()
    var messageDataError = MutableLiveData<String>()

    /**
     * One callback instance serves every request, so its retry reads the current field values
     * rather than those of the failed request.
     */
    private val callBackInterface: CallBackInterface<String> =
        object : CallBackInterface<String> {
            override fun onSuccess(response: Response<DefaultResponse<String?>?>?) {
                actionCallBacks?.hideLoading()
                // The fields are cleared only on success, so after a failure the user's text is
                // still there for a retry.
                subject.postValue(null)
                messageData.postValue(null)
                actionCallBacks?.apply {
                    showInfo(
                        "",
                        response?.body()?.message ?: "",
                        App.instance.getString(R.string.ok),
                        {

                        }
                    )
                }
            }

            override fun onFail(
                response: Response<DefaultResponse<String?>?>?,
                t: Throwable?
            ) {
                actionCallBacks?.apply {
                    hideLoading()
                    showInfo(
                        App.instance.getString(R.string.failed),
                        response?.body()?.message
                            ?: App.instance.getString(R.string.net_work_error),
                        App.instance.getString(R.string.retry),
                        { technicalSupportApiCall() },
                        App.instance.getString(R.string.cancel),
                        {

                        }
                    )
                }
            }
        }

    fun technicalSupportApiCall() {
        if (!validate()) return

        actionCallBacks?.showLoading("Loading")

        val technicalSupportRequest =
            TechnicalSupportRequest().apply {
                this.subject = this@TechnicalSupportViewModel.subject.value
                this.messages = messageData.value
                this.imeiNumber = Preference.instance.IMEINumber
                // Dash-separated device summary; e.g. SDK level 30 and version code 12 make the
                // string end in "-sdk:30-v:12".
                this.deviceInfo = "Os:Android-${Build.MANUFACTURER}-model-${Build.BRAND}-${Build.MODEL}" +
                        "-sdk:${Build.VERSION.SDK_INT}-v:${BuildConfig.VERSION_CODE}"
            }
        APIWorker.instance.getTechnicalSupport(technicalSupportRequest, callBackInterface)
    }

    fun validate(): Boolean {
        var valid = true
        // Both fields are checked before returning, so each blank one gets its own error in a
        // single pass; text made only of whitespace counts as blank.
        if (subject.value.isNullOrBlank()) {
            subjectError.postValue(App.instance.getString(R.string.subject_error))
            valid = false
        }
        if (messageData.value.isNullOrBlank()) {
            messageDataError.postValue(App.instance.getString(R.string.message_error))
            valid = false
        }
        return valid
    }


}
