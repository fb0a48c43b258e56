/*
 * Holds an adapter's rows in one owned list and refreshes the whole list on every change. setItems
 * and clearData replace the contents, while addAll and addItem append. Every path ends in changed,
 * which calls notifyDataSetChanged and shows the optional empty view only while the list is empty.
 */
package com.lorsaza.base.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final ArrayList<T> data = new ArrayList<>();

    // Shown while the adapter has no items
    private View emptyView;

    /**
     * Returns the live list. Edits made through it bypass changed, so the caller must notify the
     * adapter itself.
     */
    public List<T> getData() {
        return data;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        changed();
    }

    public void setItems(ArrayList<T> items) {
        replace(items);
    }

    public void setItems(List<T> items) {
        replace(items);
    }

    public void addAll(ArrayList<T> items) {
        data.addAll(items);
        changed();
    }

    public void addAll(List<T> items) {
        data.addAll(items);
        changed();
    }

    public void addItem(T item) {
        data.add(item);
        changed();
    }

    public void clearData() {
        replace(null);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private void replace(List<T> items) {
        data.clear();
        // A null argument just empties the list, which is how clearData works.
        if (items != null) data.addAll(items);
        changed();
    }

    private void changed() {
        notifyDataSetChanged();
        if (emptyView != null) emptyView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
