package com.ixvitia.conductor.viewmodel

import com.ixvitia.conductor.api.APIWorker
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.models.DefaultResponse
import retrofit2.Response

class FcmTokenCallBack internal constructor() : APIWorker.CallBackInterface<String> {
    /**
     * One counter across every resend, because this same instance is passed each time: 3, 2, 1
     * gives three resends.
     */
    private var retryCount = 3

    override fun onSuccess(response: Response<DefaultResponse<String>>?) {}

    // Resends the token with this same callback until a request succeeds, at most three times
    override fun onFail(response: Response<DefaultResponse<String>>?, t: Throwable?) {
        if (retryCount-- > 0) APIWorker.instance.sendFcmToken(this, Preference.instance.getFCMToken())
    }
}
