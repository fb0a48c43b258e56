/*
 * Shows a list of ParentTable rows. Each cell is inflated from parent_detail_cell through data
 * binding, and onBindViewHolder hands the row at the holder's position to the binding's parent
 * variable.
 */
package com.ixvitia.conductor.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvitia.conductor.R
import com.ixvitia.conductor.databinding.ParentDetailCellBinding
import com.ixvitia.conductor.dataprovider.db.tables.ParentTable
import com.lorsaza.base.ui.adapters.BaseRecyclerViewAdapter

class ParentListAdapter : BaseRecyclerViewAdapter<ParentTable, ParentListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ParentDetailCellBinding>(
            LayoutInflater.from(parent.context), R.layout.parent_detail_cell,
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // If data is null, the binding gets a null parent instead of throwing.
        val parentTable = data?.get(position)
        holder.binding.parent = parentTable
        // Applies the new parent at once, so the cell shows it before it is drawn or recycled.
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: ParentDetailCellBinding) : RecyclerView.ViewHolder(binding.root)
}
