/*
 * Passes the bound TripListAdapter to the layout's RecyclerView. setAdapter sets a dirty bit and
 * requests a rebind. executeBindings hands the adapter over when that bit or the full-rebind bit
 * is set. emptyView is only located here, never bound.
 */
package com.ixvitia.conductor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvitia.conductor.R;
import com.ixvitia.conductor.ui.adapters.TripListAdapter;

public class FragmentTripListBindingImpl extends FragmentTripListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // emptyView is found by id into slot 2; slots 0 and 1 are the root and the RecyclerView.
    sViewsWithIds.put(R.id.empty_view, 2);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final RecyclerView mboundView1;

  private long mDirtyFlags = -1L;
  public FragmentTripListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentTripListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No LiveData slots are reserved, since the adapter is a plain variable.
    super(bindingComponent, root, 0
      , (TextView) bindings[2]
      );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView1 = (RecyclerView) bindings[1];
    this.mboundView0.setTag(null);
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bits: 0x1 is the adapter and 0x2 a full rebind; either one triggers the RecyclerView
        // update.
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
    // Only id 4 is accepted, matching the notifyPropertyChanged call in setAdapter.
    if (4 == variableId) {
      setAdapter((TripListAdapter) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setAdapter(@Nullable TripListAdapter Adapter) {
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
    // 0x3 matches either bit. A null adapter is passed straight to the RecyclerView.
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView1.setAdapter(mAdapter);
    }
  }
}
