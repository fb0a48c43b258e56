/*
 * Shows the trips from ScanViewModel in a TripListAdapter and passes a tapped trip to the view
 * model as the selected trip. There is no refresh or menu, so the list changes only when
 * tripDetailsList emits.
 */
package com.ixvitia.conductor.ui.screens

import android.os.Bundle
import com.ixvitia.conductor.R
import com.ixvitia.conductor.databinding.FragmentTripListBinding
import com.ixvitia.conductor.models.TripDetails
import com.ixvitia.conductor.ui.adapters.TripListAdapter
import com.ixvitia.conductor.viewmodel.ScanViewModel
import com.lorsaza.base.ui.adapters.ItemClickCallBack
import com.lorsaza.base.ui.screens.BaseFragment

class TripListFragment : BaseFragment<FragmentTripListBinding, ScanViewModel>(),
    ItemClickCallBack<TripDetails> {
    override fun getViewModelClass(): Class<ScanViewModel> {
        return ScanViewModel::class.java
    }

    override fun navigationDrawerEnabled(): Boolean {
        return false
    }

    override fun floatingActionButtonRequired(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    /**
     * Returns true, which BaseFragment reads when deciding the lifecycle owner for this screen.
     */
    override fun isLifecycleOwnerActivity(): Boolean {
        return true
    }

    override fun inflateLayout(): Int {
        return R.layout.fragment_trip_list
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each emission replaces all adapter items with a fresh ArrayList copy of the list.
        viewModel.tripDetailsList.observe(viewLifecycleOwner, {
            adapter.setItems(ArrayList(it))
        })
        adapter.emptyView = binder.emptyView
        binder.adapter = adapter
        binder.executePendingBindings()

    }

    /**
     * The fragment passes itself as the click callback, so taps arrive in onClick.
     */
    val adapter = TripListAdapter(this)
    override fun onClick(item: TripDetails) {
        viewModel.setSelectedTrip(item)
    }
}
