/*
 * Holds the dashboard's view pager and a bindable DashboardAdapter. setAdapter is left to the
 * subclass, which puts the adapter on the pager, and getAdapter returns the last adapter set,
 * possibly null.
 */
package com.ixvitia.conductor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixvitia.conductor.ui.adapters.DashboardAdapter;

public abstract class DashboardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected DashboardAdapter mAdapter;

  protected DashboardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  public abstract void setAdapter(@Nullable DashboardAdapter Adapter);

  @Nullable
  public DashboardAdapter getAdapter() {
    return mAdapter;
  }
}
