/*
 * Connects the trip list layout to its adapter and view model by tracking which inputs changed in
 * a bit set, then pushing only those values into the views on the next rebind. The setters and the
 * LiveData observer mark bits. executeBindings takes a snapshot of the bits, clears them, reloads
 * the view model's error text into the empty view and attaches the adapter to the RecyclerView.
 * The constructor marks everything dirty, so the first pass fills every view.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvitia.conductor.R;
import com.ixvitia.conductor.ui.adapters.TripListAdapter;
import com.ixvitia.conductor.viewmodel.ConductorViewModel;

public class FragmentTripListForLoginBindingImpl extends FragmentTripListForLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the refresh layout is looked up by id; it is placed at slot 3 of the array that the
    // private constructor reads.
    sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final RecyclerView mboundView1;

  /**
   * Bits: 0x1 error LiveData value, 0x2 adapter, 0x4 view model, 0x8 full rebind. Starting at -1
   * keeps hasPendingBindings true until the constructor replaces it.
   */
  private long mDirtyFlags = -1L;
  public FragmentTripListForLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a four-element array of views, which the private constructor then casts by
    // index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentTripListForLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observed-field slot, used for the view model's error LiveData.
    super(bindingComponent, root, 1
      , (TextView) bindings[2]
      , (SwipeRefreshLayout) bindings[3]
      );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView1 = (RecyclerView) bindings[1];
    this.emptyView.setTag(null);
    this.mboundView0.setTag(null);
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills both the empty view and the list.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing replaces any partial bits with the single bit 0x8, which
        // both masks in executeBindings include.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports true from construction or any setter call until executeBindings clears the flags.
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
    // Any other id returns false, so a caller can tell the variable does not belong to this
    // layout.
    if (4 == variableId) {
      setAdapter((TripListAdapter) variable);
    }
    else if (32 == variableId) {
      setViewModel((ConductorViewModel) variable);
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
      // Bit 0x2 falls only under mask 0xa, so the next pass reassigns the adapter and leaves the
      // error text alone.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable ConductorViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 makes the next pass fetch the error LiveData again and re-register its observer,
      // since a new view model may hold a different one.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered slot, so a change reported for any other slot is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTriplistError((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTriplistError(MutableLiveData<String> ViewModelTriplistError, int fieldId) {
    // A fieldId of 0 means the LiveData value changed; returning true tells the caller a rebind is
    // needed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a change arriving during the pass sets
    // fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ConductorViewModel viewModel = mViewModel;
    MutableLiveData<String> viewModelTriplistError = null;
    String viewModelTriplistErrorGetValue = null;
    // Mask 0xd covers the error value, the view model and a full rebind. Example: after
    // setViewModel alone, dirtyFlags is 0x4; 0x4 & 0xd is nonzero, so the error text is fetched,
    // while 0x4 & 0xa is zero, so the adapter is not touched.
    if ((dirtyFlags & 0xdL) != 0) {
      if (viewModel != null) {
        viewModelTriplistError = viewModel.getTriplistError();
      }
      // Registration also runs with a null LiveData, so the observer on a previous view model's
      // LiveData is dropped when the view model is replaced or cleared.
      updateLiveDataRegistration(0, viewModelTriplistError);
      if (viewModelTriplistError != null) {
        viewModelTriplistErrorGetValue = viewModelTriplistError.getValue();
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // With a null view model or LiveData the value stays null, and null is passed to the empty
      // view.
      TextViewBindingAdapter.setText(this.emptyView, viewModelTriplistErrorGetValue);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.mboundView1.setAdapter(mAdapter);
    }
  }
}
