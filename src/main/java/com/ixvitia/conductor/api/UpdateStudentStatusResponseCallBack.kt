/*
 * Reports the send of one student's status to an optional listener and records the outcome for
 * that student through setStudentStatusApiSendStatus. The student is marked SEND on a 2xx reply
 * with code 200 and FAIL otherwise. In every branch the listener is told before the database call.
 */
package com.ixvitia.conductor.api

import com.ixvitia.conductor.dataprovider.db.DataBaseHandler
import com.ixvitia.conductor.dataprovider.db.tables.APIStatus
import com.ixvitia.conductor.models.DefaultResponse
import com.ixvitia.conductor.models.Student
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateStudentStatusResponseCallBack internal constructor(
    private val callBack: APIWorker.CallBackInterface<String>?, private val student: Student
) :
    Callback<DefaultResponse<String>> {
    override fun onFailure(call: Call<DefaultResponse<String>>, t: Throwable) {
        callBack?.onFail(null, t)
        // A transport error also marks the student FAIL, so the local record never stays without
        // an outcome after this call.
        DataBaseHandler.instance
            .setStudentStatusApiSendStatus(student, APIStatus.FAIL, null)
    }

    override fun onResponse(
        call: Call<DefaultResponse<String>>,
        response: Response<DefaultResponse<String>>
    ) {
        if (response.isSuccessful && response.body()?.code == 200) {
            // Only this branch records SEND. The return keeps the FAIL write below from
            // overwriting it.
            callBack?.onSuccess(response)

            DataBaseHandler.instance
                .setStudentStatusApiSendStatus(student, APIStatus.SEND, null)

            return
        }
        // Covers a non-2xx status, a missing body or a code other than 200.
        callBack?.onFail(response, null)
        DataBaseHandler.instance.setStudentStatusApiSendStatus(student, APIStatus.FAIL, null)

    }

}
