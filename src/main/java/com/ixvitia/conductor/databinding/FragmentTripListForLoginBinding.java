/*
 * Declares the view references and bindable variables for a trip list screen: an empty-state text
 * view, a pull-to-refresh container, a list adapter and a view model. Subclasses implement the
 * setters, which store a variable and schedule a rebind. The getters here only read the stored
 * fields.
 */
package com.ixvitia.conductor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvitia.conductor.ui.adapters.TripListAdapter;
import com.ixvitia.conductor.viewmodel.ConductorViewModel;

public abstract class FragmentTripListForLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected TripListAdapter mAdapter;

  @Bindable
  protected ConductorViewModel mViewModel;

  /**
   * Receives the two views the subclass has already located; both fields are final, so they stay
   * fixed for the life of the binding.
   */
  protected FragmentTripListForLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setAdapter(@Nullable TripListAdapter Adapter);

  @Nullable
  public TripListAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable ConductorViewModel ViewModel);

  @Nullable
  public ConductorViewModel getViewModel() {
    return mViewModel;
  }
}
