package com.lorsaza.base.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// Adapter of sections: each key of the map is a header row followed by its items.
abstract class BaseSectionsRecyclerViewAdapter<K, T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    object ViewType {
        const val HEADER = 0
        const val ITEM = 1
    }

    // (key, null) is a header row, (key, item) an item row
    private val rows = ArrayList<Pair<K?, T?>>()

    // Shown while there are no rows
    var emptyView: View? = null
        set(value) {
            field = value
            changed()
        }

    fun setItems(data: Map<K, List<T>>?) {
        rows.clear()
        data?.forEach { (key, items) ->
            rows.add(Pair(key, null))
            items.forEach { rows.add(Pair(key, it)) }
        }
        changed()
    }

    abstract fun bindHeader(key: K?, holder: VH)

    abstract fun bindItem(item: T?, holder: VH)

    override fun getItemCount() = rows.size

    override fun getItemViewType(position: Int) = if (rows[position].second == null) ViewType.HEADER else ViewType.ITEM

    override fun onBindViewHolder(holder: VH, position: Int) {
        val (key, item) = rows[position]
        if (item == null) bindHeader(key, holder) else bindItem(item, holder)
    }

    private fun changed() {
        notifyDataSetChanged()
        emptyView?.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
    }
}
