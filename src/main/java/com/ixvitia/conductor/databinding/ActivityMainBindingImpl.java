/*
 * Binds the main screen. It finds the drawer, the navigation view and the included app bar in the
 * inflated tree, then forwards the icon, the loading flag and the message to the app bar binding.
 * Each setter sets one bit in mDirtyFlags and asks for a rebind. executeBindings then reads and
 * clears those bits, pushes only the values they select, and runs the app bar's own pending work.
 */
package com.ixvitia.conductor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.navigation.NavigationView;
import com.ixvitia.conductor.R;
import com.ixvitia.conductor.databinding.AppBarMainBinding;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The root include at index 0 is app_bar_main, stored in slot 1 of the three-slot view array,
    // and nav_view is found by id into slot 2.
    sIncludes.setIncludes(0, new String[] {"app_bar_main"}, new int[] {1}, new int[] {R.layout.app_bar_main});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nav_view, 2);
  }
  // views

  private long mDirtyFlags = -1L;
  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (AppBarMainBinding) bindings[1]
      , (DrawerLayout) bindings[0]
      , (NavigationView) bindings[2]
      );
    this.drawerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x8 instead of OR-ing it is enough, because 0x8 falls inside every mask in
        // executeBindings. The app bar is invalidated too.
        mDirtyFlags = 0x8L;
    }
    appBarMain.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (appBarMain.hasPendingBindings()) {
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
    appBarMain.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under the same lock means a setter that runs after this point keeps
      // its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each mask pairs one value's bit with 0x8. For example, after only setIsLoading the flags are
    // 0x2: 0x2&0x9=0, 0x2&0xa=2 and 0x2&0xc=0, so only the loading flag is forwarded.
    if ((dirtyFlags & 0x9L) != 0) {
      this.appBarMain.setFloatingIcon(mFloatingIcon);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.appBarMain.setIsLoading(mIsLoading);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.appBarMain.setMessage(mMessage);
    }
    executeBindingsOn(appBarMain);
  }
}
