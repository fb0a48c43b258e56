/*
 * Screen that lists notifications with pull-to-refresh. Each refresh asks NotificationViewModel to
 * reload and shows the spinner. The notificationsLists observer hides the spinner and then either
 * fills NotificationAdapter or, for a null list, offers a retry dialog. Opening the screen also
 * triggers a refresh and cancels all of the app's status-bar notifications.
 */
package com.ixvitia.conductor.ui.screens

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixvitia.conductor.App
import com.ixvitia.conductor.R
import com.ixvitia.conductor.databinding.FragmentNotificationListBinding
import com.ixvitia.conductor.models.NotificationData
import com.ixvitia.conductor.ui.adapters.NotificationAdapter
import com.ixvitia.conductor.viewmodel.NotificationViewModel
import com.lorsaza.base.ui.screens.BaseFragment

class NotificationListFragment : BaseFragment<FragmentNotificationListBinding, NotificationViewModel>(), SwipeRefreshLayout.OnRefreshListener{

    val customAdapter = NotificationAdapter()
    override fun onRefresh() {
        viewModel.pullRefresh()
        // The spinner is set by hand because onRefresh is also called directly, not only from a
        // swipe.
        binder.refresh.isRefreshing = true
    }

    override fun getViewModelClass(): Class<NotificationViewModel> = NotificationViewModel::class.java

    override fun floatingActionButtonRequired(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binder.refresh.setOnRefreshListener(this)
        binder.adapter = customAdapter
        // The initial load starts before observing; its result still arrives, because LiveData
        // delivers the latest value to a new observer.
        onRefresh()
        viewModel.notificationsLists.observe(viewLifecycleOwner, Observer<ArrayList<NotificationData>> {
            binder.refresh.isRefreshing = false
            // A null list is handled as a network error. An empty list still reaches the adapter
            // together with its empty view.
            if(it != null){
                customAdapter.emptyView = view!!.findViewById<TextView>(R.id.emptylayout)
                customAdapter.setItems(ArrayList(it))
            }
            else{
                // Retry only reloads, and the spinner stays hidden until the next emission.
                showInfo(title = "", message = App.instance.getString(R.string.net_work_error), positiveText = App.instance.getString(R.string.retry), positiveAction = {viewModel.pullRefresh()},
                        negativeText = App.instance.getString(R.string.cancel), negativeAction = {})
            }

        })
        binder.executePendingBindings()
        (activity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }

    override fun isFullScreen(): Boolean = false

    override fun navigationDrawerEnabled(): Boolean {
        return false
    }

    override fun inflateLayout(): Int = R.layout.fragment_notification_list
}
