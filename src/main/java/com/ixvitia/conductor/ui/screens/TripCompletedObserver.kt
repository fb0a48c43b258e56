/*
 * Watches a trip status and, once it is 1, shows the dashboard's trip completed dialog a single
 * time.
 */
package com.ixvitia.conductor.ui.screens

import androidx.lifecycle.Observer
import com.ixvitia.conductor.R

internal class TripCompletedObserver(private val fragment: DashboardFragment) :
    Observer<Int> {
    override fun onChanged(status: Int?) {
        if (status != null && status == 1 && !fragment.isTripCompleteShowing) {
            // Set before showing, so further emissions of 1 open no second dialog.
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
