/*
 * Exposes the emptyView TextView and a bindable TripListAdapter. setAdapter is abstract so the
 * subclass can flag it dirty and rebind, and getAdapter returns the last adapter set, or null.
 */
package com.ixvitia.conductor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvitia.conductor.ui.adapters.TripListAdapter;

public abstract class FragmentTripListBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  /**
   * The subclass hands this to the layout's RecyclerView on each rebind.
   */
  @Bindable
  protected TripListAdapter mAdapter;

  protected FragmentTripListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
  }

  public abstract void setAdapter(@Nullable TripListAdapter Adapter);

  @Nullable
  public TripListAdapter getAdapter() {
    return mAdapter;
  }
}
