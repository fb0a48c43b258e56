/*
 * Puts the bound DashboardAdapter on the view pager and links the tab layout to that pager through
 * CustomBindingAdapter.bindViewPagerTabs. setAdapter sets a dirty bit and requests a rebind, and
 * executeBindings reads and clears the bits and applies only what they select.
 */
package com.ixvitia.conductor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixvitia.conductor.R;
import com.ixvitia.conductor.ui.adapters.CustomBindingAdapter;
import com.ixvitia.conductor.ui.adapters.DashboardAdapter;

public class DashboardFragmentBindingImpl extends DashboardFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // There are no includes and no id lookups: the root, the tab layout and the pager fill slots
    // 0, 1 and 2 of the view array.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TabLayout mboundView1;

  /**
   * Bits: 0x1 adapter changed, 0x2 full refresh. invalidateAll narrows the initial -1 to 0x2.
   */
  private long mDirtyFlags = -1L;
  public DashboardFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DashboardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ViewPager) bindings[2]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView1 = (TabLayout) bindings[1];
    this.mboundView0.setTag(null);
    this.mboundView1.setTag(null);
    this.viewPager.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (4 == variableId) {
      setAdapter((DashboardAdapter) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setAdapter(@Nullable DashboardAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The 0x3 mask sets the adapter on either bit, so a null adapter is also handed to the pager.
    if ((dirtyFlags & 0x3L) != 0) {
      this.viewPager.setAdapter(mAdapter);
    }
    // The tabs are linked only on a full refresh, after the adapter above. A later setAdapter
    // gives flags 0x1, which matches 0x3 but not 0x2, so the tab link is not redone.
    if ((dirtyFlags & 0x2L) != 0) {
      CustomBindingAdapter.bindViewPagerTabs(this.mboundView1, this.viewPager);
    }
  }
}
