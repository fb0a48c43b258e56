/*
 * Shows a student's first name in a text view and attaches a parent list adapter to a
 * RecyclerView. setAdapter marks bit 0x1, setStudent marks bit 0x2, and a full rebind marks 0x4.
 * executeBindings updates the text under mask 0x6 and the list under mask 0x5, so changing one
 * input leaves the other view untouched.
 */
package com.ixvitia.conductor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvitia.conductor.R;
import com.ixvitia.conductor.models.Student;
import com.ixvitia.conductor.ui.adapters.ParentListAdapter;

public class ParentListDialogueBindingImpl extends ParentListDialogueBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The close button is found by id and placed at slot 3 of the array that the constructor
    // passes to the base class.
    sViewsWithIds.put(R.id.close_btn, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final RecyclerView mboundView2;

  /**
   * Bits: 0x1 adapter, 0x2 student, 0x4 full rebind.
   */
  private long mDirtyFlags = -1L;
  public ParentListDialogueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ParentListDialogueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observed fields: the student's name is read only when a setter or invalidateAll schedules
    // a rebind.
    super(bindingComponent, root, 0
      , (Button) bindings[3]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView2 = (RecyclerView) bindings[2];
    this.mboundView0.setTag(null);
    this.mboundView1.setTag(null);
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies in both masks, so the first pass fills both the name and the list.
        mDirtyFlags = 0x4L;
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
    // Ids other than 4 and 25 return false.
    if (4 == variableId) {
      setAdapter((ParentListAdapter) variable);
    }
    else if (25 == variableId) {
      setStudent((Student) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setAdapter(@Nullable ParentListAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setStudent(@Nullable Student Student) {
    this.mStudent = Student;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(25);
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
      // Copied and cleared under the lock so changes made during the pass are not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Student student = mStudent;
    String studentFirstName = null;
    // Example: setStudent alone gives dirtyFlags 0x2; 0x2 & 0x6 sets the name, while 0x2 & 0x5 is
    // zero, so the adapter is not reassigned.
    if ((dirtyFlags & 0x6L) != 0) {
      if (student != null) {
        // A null student leaves the name null, and null is passed to the text view.
        studentFirstName = student.getFirstName();
      }
      TextViewBindingAdapter.setText(this.mboundView1, studentFirstName);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // The adapter field is passed as is, including null.
      this.mboundView2.setAdapter(mAdapter);
    }
  }
}
