/*
 * Lists trips from ConductorViewModel after login and reloads them on every resume and on each
 * swipe-to-refresh. A tapped trip is passed to the view model as the selected trip. The swipe
 * spinner replaces the base loading indicator: showLoading turns it on and hideLoading turns it
 * off. The options menu adds a logout item, which also goes to the view model.
 */
package com.ixvitia.conductor.ui.screens

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.ixvitia.conductor.R
import com.ixvitia.conductor.databinding.FragmentTripListForLoginBinding
import com.ixvitia.conductor.models.TripDetails
import com.ixvitia.conductor.ui.adapters.TripListAdapter
import com.ixvitia.conductor.viewmodel.ConductorViewModel
import com.lorsaza.base.ui.adapters.ItemClickCallBack
import com.lorsaza.base.ui.screens.BaseFragment

class TripListForLoginFragment :
    BaseFragment<FragmentTripListForLoginBinding, ConductorViewModel>(),
    ItemClickCallBack<TripDetails> {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked, and the logout item would not
        // appear.
        this.setHasOptionsMenu(true)
    }

    override fun getViewModelClass(): Class<ConductorViewModel> {
        return ConductorViewModel::class.java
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

    override fun isLifecycleOwnerActivity(): Boolean {
        return true
    }

    override fun inflateLayout(): Int {
        return R.layout.fragment_trip_list_for_login
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null list clears the adapter. A non-null list is copied into a new ArrayList before
        // setItems, so an empty list simply shows the empty view.
        viewModel.tripDetailsList.observe(viewLifecycleOwner, {
            if (it != null)
                adapter.setItems(ArrayList(it))
            if (it == null)
                adapter.clearData()
        })
        adapter.emptyView = binder.emptyView
        binder.adapter = adapter
        binder.swipeRefreshLayout.setOnRefreshListener {
            viewModel.loadTrips()
        }
        binder.viewModel = viewModel
        binder.executePendingBindings()

    }

    /**
     * Created when the fragment is constructed, so it exists before onActivityCreated binds it.
     * The fragment itself is its click callback.
     */
    val adapter = TripListAdapter(this)
    override fun onClick(item: TripDetails) {
        viewModel.setSelectedTrip(item)
    }

    /**
     * resId is ignored and the base implementation is not called, so the refresh spinner is the
     * only loading indicator.
     */
    override fun showLoading(resId: Int) {
        binder.swipeRefreshLayout.isRefreshing = true
    }

    override fun hideLoading() {
        super.hideLoading()
        binder.swipeRefreshLayout.isRefreshing = false
    }
    override fun onResume() {
        super.onResume()
        viewModel.loadTrips()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.logout_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Only logout is handled here, and the result still comes from super, so the item is
            // not reported as consumed at this level.
            R.id.logout -> viewModel.logout()
        }
        return super.onOptionsItemSelected(item)
    }

}
