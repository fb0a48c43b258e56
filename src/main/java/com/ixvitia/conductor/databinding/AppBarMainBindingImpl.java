/*
 * Binds the app bar. The icon value is drawn onto the floating action button through
 * CustomBindingAdapter.setFloatingSvg, and the loading flag and message are passed on to the
 * included loading binding. Each setter sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings reads and clears the bits, applies only the values they select, then runs the
 * loading binding's pending work.
 */
package com.ixvitia.conductor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixvitia.conductor.R;
import com.ixvitia.conductor.databinding.LoadingLayoutBinding;
import com.ixvitia.conductor.ui.adapters.CustomBindingAdapter;

public class AppBarMainBindingImpl extends AppBarMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The root at index 0 includes loading_layout in slot 2 of the five-slot view array. The
    // toolbar and host_fragment are found by id into slots 3 and 4, and the root and the fab take
    // slots 0 and 1.
    sIncludes.setIncludes(0, new String[] {"loading_layout"}, new int[] {2}, new int[] {R.layout.loading_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.host_fragment, 4);
  }
  // views
  @NonNull
  private final CoordinatorLayout mboundView0;

  /**
   * Bits: 0x1 icon, 0x2 loading flag, 0x4 message, 0x8 full refresh. invalidateAll replaces the
   * initial -1 with 0x8.
   */
  private long mDirtyFlags = -1L;
  public AppBarMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AppBarMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (FloatingActionButton) bindings[1]
      , (FragmentContainerView) bindings[4]
      , (LoadingLayoutBinding) bindings[2]
      , (Toolbar) bindings[3]
      );
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.fab.setTag(null);
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    // The loading binding is invalidated as well, so a full refresh here also repaints it.
    loading.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (loading.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (12 == variableId) {
      setFloatingIcon((Integer) variable);
    }
    else if (17 == variableId) {
      setIsLoading((Boolean) variable);
    }
    else if (20 == variableId) {
      setMessage((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setFloatingIcon(@Nullable Integer FloatingIcon) {
    this.mFloatingIcon = FloatingIcon;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  @Override
  public void setIsLoading(@Nullable Boolean IsLoading) {
    this.mIsLoading = IsLoading;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  @Override
  public void setMessage(@Nullable String Message) {
    this.mMessage = Message;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    loading.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing under the lock keeps any bit set by a concurrent setter for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // safeUnbox turns a null icon into 0, so the adapter gets an int either way. For example,
      // the flags 0x8 from invalidateAll match 0x9, so the current icon is drawn.
      CustomBindingAdapter.setFloatingSvg(this.fab, ViewDataBinding.safeUnbox(mFloatingIcon));
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.loading.setIsLoading(mIsLoading);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.loading.setMessage(mMessage);
    }
    // Runs the loading binding's pending work now, after its values were set above.
    executeBindingsOn(loading);
  }
}
