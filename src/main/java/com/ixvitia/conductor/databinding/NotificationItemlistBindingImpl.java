/*
 * Shows one notification: the data variable's title, message and time go into three TextViews
 * under a LinearLayout. setData stores the value, sets dirty bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock, then
 * writes the three texts when either bit is set.
 */
package com.ixvitia.conductor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvitia.conductor.R;
import com.ixvitia.conductor.models.NotificationData;

public class NotificationItemlistBindingImpl extends NotificationItemlistBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No id map: all four views are found through their binding tags.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;

  /**
   * All bits set until the first executeBindings, so a rebind is pending from construction.
   */
  private long mDirtyFlags = -1L;
  public NotificationItemlistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private NotificationItemlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView3 = (TextView) bindings[3];
    // Clears the binding tags once the views are held, for all four.
    this.mboundView0.setTag(null);
    this.mboundView1.setTag(null);
    this.mboundView2.setTag(null);
    this.mboundView3.setTag(null);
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
    // Id 7 is the only variable taken; setData passes the same id to notifyPropertyChanged.
    if (7 == variableId) {
      setData((NotificationData) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setData(@Nullable NotificationData Data) {
    this.mData = Data;
    synchronized(this) {
      // ORed in, so a pending invalidateAll bit survives.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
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
    NotificationData data = mData;
    String dataTitle = null;
    String dataMessage = null;
    String dataTime = null;
    // Mask 0x3 covers both bits: flags 0x2 after invalidateAll alone still rewrite the texts.
    if ((dirtyFlags & 0x3L) != 0) {
      // With null data the three texts are set to null rather than keeping their old values.
      if (data != null) {
        dataTitle = data.getTitle();
        dataMessage = data.getMessage();
        dataTime = data.getTime();
      }
      TextViewBindingAdapter.setText(this.mboundView1, dataTitle);
      TextViewBindingAdapter.setText(this.mboundView2, dataMessage);
      TextViewBindingAdapter.setText(this.mboundView3, dataTime);
    }
  }
}
