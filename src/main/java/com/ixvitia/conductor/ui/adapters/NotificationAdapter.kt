/*
 * RecyclerView adapter for notifications. It inflates notification_itemlist through data binding
 * and assigns each item's NotificationData to its row binding. The data list comes from
 * BaseRecyclerViewAdapter.
 */
package com.ixvitia.conductor.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvitia.conductor.R
import com.ixvitia.conductor.databinding.NotificationItemlistBinding
import com.ixvitia.conductor.models.NotificationData
import com.lorsaza.base.ui.adapters.BaseRecyclerViewAdapter

class NotificationAdapter : BaseRecyclerViewAdapter<NotificationData, NotificationAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Bindings are not executed immediately here, so the row shows the new values on the next
        // frame.
        holder.binder.data = data[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                    R.layout.notification_itemlist, parent, false))

    class ViewHolder(val binder: NotificationItemlistBinding) : RecyclerView.ViewHolder(binder.root)
}
