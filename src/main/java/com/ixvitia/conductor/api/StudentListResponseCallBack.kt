/*
 * Handles the student list reply. A valid reply with at least one student is handed to
 * DataBaseHandler for storage and then reported as success, and anything else is reported as
 * failure. Two listeners are involved: callBack gets the network outcome, and onDbComplete is only
 * passed through to the database step.
 */
package com.ixvitia.conductor.api

import com.ixvitia.conductor.dataprovider.db.DataBaseHandler
import com.ixvitia.conductor.models.DefaultResponse
import com.ixvitia.conductor.models.response.GetStudentListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StudentListResponseCallBack internal constructor(
        private val callBack: APIWorker.CallBackInterface<GetStudentListResponse>?,
        private val onDbComplete: DataBaseHandler.OnDbOperationCompleted<Unit>,
    ) :
    Callback<DefaultResponse<GetStudentListResponse>> {
    override fun onFailure(call: Call<DefaultResponse<GetStudentListResponse>>, t: Throwable) {
        callBack?.onFail(null, t)
    }

    override fun onResponse(
        call: Call<DefaultResponse<GetStudentListResponse>>,
        response: Response<DefaultResponse<GetStudentListResponse>>
    ) {
        if (response.isSuccessful && response.body() != null && response.body()?.code == 200) {
            // A missing data object or list counts as size 0. For example, code 200 with a null
            // studentList gives 0 and reaches onFail.
            val studentSize = response.body()?.data?.studentList?.size ?: 0
            if (studentSize > 0) {
                // The !! cannot throw, because studentSize > 0 shows the list is non-null.
                DataBaseHandler.instance.addStudentsAsync(response.body()?.data?.studentList!!, onDbComplete)

                // onSuccess runs as soon as addStudentsAsync returns. How storage ends is reported
                // separately through onDbComplete.
                callBack?.onSuccess(response)
                return
            }
        }
        callBack?.onFail(response, null)
    }
}
