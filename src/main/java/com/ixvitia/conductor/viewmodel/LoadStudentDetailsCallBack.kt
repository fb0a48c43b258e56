/*
 * Handles the student list reply for the trip details view model. On success it passes each
 * student's non-empty remote image value to ImageUtils.getPath, then hides loading and navigates
 * to the dashboard. On failure it hides loading and shows an error whose Retry calls
 * loadStudentDetails again.
 */
package com.ixvitia.conductor.viewmodel

import com.ixvitia.conductor.App
import com.ixvitia.conductor.R
import com.ixvitia.conductor.api.APIWorker
import com.ixvitia.conductor.models.DefaultResponse
import com.ixvitia.conductor.models.response.GetStudentListResponse
import com.ixvitia.conductor.utils.ImageUtils
import retrofit2.Response

class LoadStudentDetailsCallBack internal constructor(private val viewModel: TripDetailsViewModel) :
    APIWorker.CallBackInterface<GetStudentListResponse> {
    override fun onSuccess(response: Response<DefaultResponse<GetStudentListResponse>>?) {
        response?.body()?.data?.studentList?.takeIf { it.isNotEmpty() }?.let {
            response.body()?.data?.studentList!!.forEach { studentInfo ->
                studentInfo.imageRemote?.takeIf { it.isNotEmpty() }?.let {
                    ImageUtils.instance.getPath(it)
                }
            }
        }
        // This runs even when the list is null or empty, so the dashboard is still reached with no
        // students.
        viewModel.actionCallBacks?.hideLoading()
        viewModel.actionCallBacks?.onNavigate(R.id.action_tripDetails_to_dashboard)
    }

    override fun onFail(response: Response<DefaultResponse<GetStudentListResponse>>?, t: Throwable?) {
        viewModel.actionCallBacks?.hideLoading()
        viewModel.actionCallBacks?.showInfo(
            response?.body()?.message ?: App.instance.getString(R.string.net_work_error),
            R.string.retry, { viewModel.loadStudentDetails() }
        )
    }
}
