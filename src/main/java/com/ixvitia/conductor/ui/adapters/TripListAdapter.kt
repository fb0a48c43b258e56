/*
 * Lists trips. Each cell is inflated from trip_list_item, given the click callback passed to the
 * constructor, and bound to the TripDetails at its position.
 */
package com.ixvitia.conductor.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvitia.conductor.R
import com.ixvitia.conductor.databinding.TripListItemBinding
import com.ixvitia.conductor.models.TripDetails
import com.lorsaza.base.ui.adapters.BaseRecyclerViewAdapter
import com.lorsaza.base.ui.adapters.ItemClickCallBack

class TripListAdapter(private val itemClickCallBack: ItemClickCallBack<TripDetails>) : BaseRecyclerViewAdapter<TripDetails, TripListAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<TripListItemBinding>(
            LayoutInflater.from(parent.context), R.layout.trip_list_item,
            parent, false
        )
        // Set once at creation, since the same callback serves every row whatever trip it later
        // shows.
        binding.callback = itemClickCallBack
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // If data is null, the binding gets a null trip instead of throwing.
        val trips = data?.get(position)
        holder.binding.trip = trips
        // Applies the new trip at once, so the cell shows it before it is drawn.
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: TripListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
