/*
 * Shows a parent record's name, relation and phone number in three text views. setParent stores
 * the record and sets dirty bit 0x1, and a full rebind sets 0x2. executeBindings writes all three
 * texts whenever either bit is set. A null record sets all three texts to null together.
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
import com.ixvitia.conductor.dataprovider.db.tables.ParentTable;

public class ParentDetailCellBindingImpl extends ParentDetailCellBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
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
   * Bits: 0x1 parent changed, 0x2 full rebind. Starting at -1 keeps pending bindings true until
   * the constructor resets the flags.
   */
  private long mDirtyFlags = -1L;
  public ParentDetailCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ParentDetailCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observed-field slots: the record's getters are read only on a rebind, so edits inside the
    // same record object reach the views only after another setParent or invalidateAll.
    super(bindingComponent, root, 0
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView3 = (TextView) bindings[3];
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
        // Only the full-rebind bit is set; mask 0x3 in executeBindings includes it.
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
    // Any id other than 21 returns false.
    if (21 == variableId) {
      setParent((ParentTable) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setParent(@Nullable ParentTable Parent) {
    this.mParent = Parent;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock so a setter call during the pass is kept
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ParentTable parent = mParent;
    String parentName = null;
    String parentRelation = null;
    String parentPhoneNumber = null;
    // Mask 0x3 covers both bits; all three fields share one branch, so any change rewrites every
    // text view.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null parent the three values stay null, and each text view is given null.
      if (parent != null) {
        parentName = parent.getName();
        parentRelation = parent.getRelation();
        parentPhoneNumber = parent.getPhoneNumber();
      }
      TextViewBindingAdapter.setText(this.mboundView1, parentName);
      TextViewBindingAdapter.setText(this.mboundView2, parentRelation);
      TextViewBindingAdapter.setText(this.mboundView3, parentPhoneNumber);
    }
  }
}
