package com.ixvitia.conductor.ui.screens

import androidx.lifecycle.Observer
import com.ixvitia.conductor.R

internal class DashboardFragmentOnActivityCreatedClosure2(private val fragment: DashboardFragment) :
    Observer<Int> {
    override fun onChanged(integer: Int?) {
        if (integer != null && integer == 1 && !fragment.isTripCompleteShowing) {
            fragment.isTripCompleteShowing = true
            fragment.callBack?.showInfo(
                R.string.trip_completed_title,
                R.string.trip_complete_msg,
                R.string.ok,
                { fragment.viewModel.onCompleteTripFromServer() },
                null, null,
                true
            )
        }
    }
}
