/*
 * Fills the trip screen's labels. Four take their text from the TripDetails object (bus number,
 * conductor name, route and start time), and four show the total, in-bus, dropped and absent
 * student counts. Each setter sets its own dirty bit and requests a rebind. executeBindings reads
 * and clears the bits and calls setBody only on the labels whose value changed.
 */
package com.ixvitia.conductor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvitia.conductor.R;
import com.ixvitia.conductor.models.TripDetails;
import com.ixvitia.conductor.ui.customviews.IconTextViewLabel;

public class FragmentAboutBindingImpl extends FragmentAboutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // There are no includes or id lookups: the nine views fill slots 0 to 8, with the time and
    // total labels at 4 and 5.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final ScrollView mboundView0;
  @NonNull
  private final IconTextViewLabel mboundView1;
  @NonNull
  private final IconTextViewLabel mboundView2;
  @NonNull
  private final IconTextViewLabel mboundView3;
  @NonNull
  private final IconTextViewLabel mboundView6;
  @NonNull
  private final IconTextViewLabel mboundView7;
  @NonNull
  private final IconTextViewLabel mboundView8;

  /**
   * Bits: 0x1 absent, 0x2 dropped, 0x4 in bus, 0x8 total, 0x10 trip detail, 0x20 full refresh.
   * invalidateAll narrows the initial -1 to 0x20.
   */
  private long mDirtyFlags = -1L;
  public FragmentAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (IconTextViewLabel) bindings[4]
      , (IconTextViewLabel) bindings[5]
      );
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView1 = (IconTextViewLabel) bindings[1];
    this.mboundView2 = (IconTextViewLabel) bindings[2];
    this.mboundView3 = (IconTextViewLabel) bindings[3];
    this.mboundView6 = (IconTextViewLabel) bindings[6];
    this.mboundView7 = (IconTextViewLabel) bindings[7];
    this.mboundView8 = (IconTextViewLabel) bindings[8];
    this.mboundView0.setTag(null);
    this.mboundView1.setTag(null);
    this.mboundView2.setTag(null);
    this.mboundView3.setTag(null);
    this.mboundView6.setTag(null);
    this.mboundView7.setTag(null);
    this.mboundView8.setTag(null);
    // Clears the tags that mapBindings used to locate these views.
    this.timeIconText.setTag(null);
    this.totalStudentIconText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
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
    // Each accepted id matches the one its setter passes to notifyPropertyChanged. An unknown id
    // changes nothing and returns false.
    if (3 == variableId) {
      setAbsentStudentCount((String) variable);
    }
    else if (9 == variableId) {
      setDropStudentCount((String) variable);
    }
    else if (14 == variableId) {
      setInBusStudentCount((String) variable);
    }
    else if (28 == variableId) {
      setTotalStudents((String) variable);
    }
    else if (30 == variableId) {
      setTripDetail((TripDetails) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setAbsentStudentCount(@Nullable String AbsentStudentCount) {
    this.mAbsentStudentCount = AbsentStudentCount;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setDropStudentCount(@Nullable String DropStudentCount) {
    this.mDropStudentCount = DropStudentCount;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  @Override
  public void setInBusStudentCount(@Nullable String InBusStudentCount) {
    this.mInBusStudentCount = InBusStudentCount;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  @Override
  public void setTotalStudents(@Nullable String TotalStudents) {
    this.mTotalStudents = TotalStudents;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }
  @Override
  public void setTripDetail(@Nullable TripDetails TripDetail) {
    // Only the reference is stored. Since onFieldChange ignores every field, later changes inside
    // the same TripDetails object show only after setTripDetail or invalidateAll runs again.
    this.mTripDetail = TripDetail;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(30);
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
      // Reading and clearing together under the lock keeps a bit set by a setter during this pass
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TripDetails tripDetail = mTripDetail;
    String tripDetailBusNumber = null;
    String tripDetailConductorName = null;
    String tripDetailRoute = null;
    String tripDetailStartTime = null;
    // A new trip detail or a full refresh rewrites all four trip labels together. With a null trip
    // detail the locals stay null, so each of those labels gets null.
    if ((dirtyFlags & 0x30L) != 0) {
      if (tripDetail != null) {
        tripDetailBusNumber = tripDetail.getBusNumber();
        tripDetailConductorName = tripDetail.getConductorName();
        tripDetailRoute = tripDetail.getRoute();
        tripDetailStartTime = tripDetail.getStartTime();
      }
      this.mboundView1.setBody(tripDetailBusNumber);
      this.mboundView2.setBody(tripDetailConductorName);
      this.mboundView3.setBody(tripDetailRoute);
      this.timeIconText.setBody(tripDetailStartTime);
    }
    // Each count's mask is its own bit combined with 0x20. For example, setTotalStudents alone
    // gives 0x8, which matches 0x28 and no other mask, so only the total label is rewritten.
    if ((dirtyFlags & 0x28L) != 0) {
      this.totalStudentIconText.setBody(mTotalStudents);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      this.mboundView6.setBody(mInBusStudentCount);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      this.mboundView7.setBody(mDropStudentCount);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      this.mboundView8.setBody(mAbsentStudentCount);
    }
  }
}
