package com.ixvitia.conductor.viewmodel

import com.ixvitia.conductor.api.APIWorker
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.models.DefaultResponse
import retrofit2.Response

class TripDetailsViewModelFcmCallBackClosure internal constructor() : APIWorker.CallBackInterface<String> {
    override fun onSuccess(response: Response<DefaultResponse<String>>?) {}

    // Resends the token with this same callback until a request succeeds
    override fun onFail(response: Response<DefaultResponse<String>>?, t: Throwable?) {
        APIWorker.instance.sendFcmToken(this, Preference.instance.getFCMToken())
    }
}
