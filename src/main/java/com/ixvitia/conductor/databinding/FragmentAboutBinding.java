/*
 * Holds two icon-text labels of the trip screen (the time and the total student rows) plus five
 * bindable values: four student counts as strings and a TripDetails object. Each getter returns
 * what the subclass's setter last stored, possibly null. The setters are abstract, so the subclass
 * decides which labels show which value.
 */
package com.ixvitia.conductor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvitia.conductor.models.TripDetails;
import com.ixvitia.conductor.ui.customviews.IconTextViewLabel;

public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final IconTextViewLabel timeIconText;

  @NonNull
  public final IconTextViewLabel totalStudentIconText;

  @Bindable
  protected String mAbsentStudentCount;

  @Bindable
  protected String mDropStudentCount;

  @Bindable
  protected String mInBusStudentCount;

  @Bindable
  protected String mTotalStudents;

  @Bindable
  protected TripDetails mTripDetail;

  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, IconTextViewLabel timeIconText, IconTextViewLabel totalStudentIconText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeIconText = timeIconText;
    this.totalStudentIconText = totalStudentIconText;
  }

  public abstract void setAbsentStudentCount(@Nullable String AbsentStudentCount);

  @Nullable
  public String getAbsentStudentCount() {
    return mAbsentStudentCount;
  }

  public abstract void setDropStudentCount(@Nullable String DropStudentCount);

  @Nullable
  public String getDropStudentCount() {
    return mDropStudentCount;
  }

  public abstract void setInBusStudentCount(@Nullable String InBusStudentCount);

  @Nullable
  public String getInBusStudentCount() {
    return mInBusStudentCount;
  }

  public abstract void setTotalStudents(@Nullable String TotalStudents);

  @Nullable
  public String getTotalStudents() {
    return mTotalStudents;
  }

  public abstract void setTripDetail(@Nullable TripDetails TripDetail);

  @Nullable
  public TripDetails getTripDetail() {
    return mTripDetail;
  }
}
