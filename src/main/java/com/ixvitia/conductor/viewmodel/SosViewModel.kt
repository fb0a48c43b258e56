/*
 * Lets the user send an SOS, either a reason picked from a resource list or a typed custom
 * message, and reports progress through the screen's action callbacks. The init block fills the
 * reason list and selects the first one. setCustomMessageStatus must run after the selection
 * changes so that validateAndSend knows which mode applies. validateAndSend builds the text and
 * hands it to onSos, which makes the network call and runs the retry loop.
 */
package com.ixvitia.conductor.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvitia.conductor.App
import com.ixvitia.conductor.R
import com.ixvitia.conductor.api.APIWorker
import com.ixvitia.conductor.api.APIWorker.CallBackInterface
import com.ixvitia.conductor.models.DefaultResponse
import com.lorsaza.base.viewmodel.BaseViewModel
import retrofit2.Response

class SosViewModel : BaseViewModel() {
    val data = MutableLiveData<List<String>>()
    val message = MutableLiveData<String>()
    val error = MutableLiveData<String>()
    val selectedPosition = MutableLiveData<Int>()
    private val isCustomMessage = MutableLiveData<Boolean>()

    init {
        data.postValue(App.instance.resources.getStringArray(R.array.reasons).asList())
        isCustomMessage.postValue(false)
        selectedPosition.postValue(0)
    }

    fun validateAndSend() {
        val msg: String
        // In custom mode the typed text is sent alone and must be non-empty; otherwise the
        // selected reason is required and the typed text is an optional suffix.
        if (isCustomMessage.value == true) {
            if (message.value.isNullOrEmpty()) {
                error.postValue(App.instance.getString(R.string.sos_msg_error))
                return
            }
            msg = message.value!!
        } else {
            // Reason text, a colon, then the typed note; e.g. the reason at position 0 with note
            // "late" gives "<reason>:late", and with no note the colon is left trailing.
            msg = "${data.value?.get(selectedPosition.value ?: 0)!!}:" + message.value.orEmpty()
        }
        onSos(msg)
    }


    fun setCustomMessageStatus() {
        // The last reason in the list stands for a custom message
        val position = selectedPosition.value
        // With four reasons only position 3 turns custom mode on; a null position or an empty list
        // leaves it off.
        isCustomMessage.postValue(position != null && position == (data.value?.size ?: 0) - 1)
    }

    fun onSos(message: String) {

        actionCallBacks?.apply {
            showLoading(R.string.sending_sos)
        }
        APIWorker.instance.sendSOS(object : CallBackInterface<String> {
            override fun onSuccess(response: Response<DefaultResponse<String?>?>?) {
                actionCallBacks?.apply {
                    hideLoading()
                    onNavigateUp()
                }
            }

            override fun onFail(response: Response<DefaultResponse<String?>?>?, t: Throwable?) {
                actionCallBacks?.apply {
                    hideLoading()
                    this.showInfo(
                        "",
                        response?.body()?.message ?: App.instance.getString(R.string.net_work_error),
                        App.instance.getString(R.string.retry),
                        {
                            // Retry resends exactly the same text without validating it again.
                            onSos(message)
                        },
                        App.instance.getString(R.string.cancel)
                    )
                }
            }
        }, message)
    }
}
