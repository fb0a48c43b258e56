/*
 * Declares the typed view references and bindable variables for one student list row, plus static
 * entry points that inflate or bind the student_list_item_layout resource. The constructor only
 * stores the views it is handed. The setters are abstract, so a subclass decides how each stored
 * value reaches the views. Each getter returns its protected field as last stored, which is null
 * until the matching setter runs. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads, which do the work.
 */
package com.ixvitia.conductor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvitia.conductor.R;
import com.ixvitia.conductor.models.Student;
import com.ixvitia.conductor.ui.screens.callback.StudentActionListener;
import com.lorsaza.base.ui.adapters.ItemClickCallBack;
import com.lorsaza.base.ui.customviews.IconView;

public abstract class StudentListItemLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once by the constructor, so the references cannot be
   * swapped after binding.
   */
  @NonNull
  public final RelativeLayout absentButton;

  @NonNull
  public final IconView absentIcn;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final View buttonSeparator;

  @NonNull
  public final IconView callButton;

  @NonNull
  public final RelativeLayout locationContainer;

  @NonNull
  public final IconView locationIndicationImage;

  @NonNull
  public final AppCompatImageView marker;

  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final RelativeLayout pickDropButton;

  @NonNull
  public final IconView pikDropIcn;

  @NonNull
  public final AppCompatTextView statusTextView;

  @NonNull
  public final AppCompatTextView studentClass;

  @NonNull
  public final AppCompatImageView studentImage;

  @NonNull
  public final AppCompatTextView studentLocation;

  @NonNull
  public final AppCompatTextView studentName;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final View viewSeparator;

  /**
   * Protected so a subclass can assign it in its setter. It starts null, and getCallback returns
   * null until setCallback runs.
   */
  @Bindable
  protected ItemClickCallBack mCallback;

  @Bindable
  protected String mHeadline;

  /**
   * A boxed Boolean, so it can be null; code reading it must handle null as well as true and
   * false.
   */
  @Bindable
  protected Boolean mIsManualEnabled;

  /**
   * A boxed Integer, so it can be null. Unlike a primitive int field, it has no zero default.
   */
  @Bindable
  protected Integer mPickDropIcon;

  @Bindable
  protected String mPickDropText;

  @Bindable
  protected Student mStudent;

  @Bindable
  protected StudentActionListener mStudentActionCallBacks;

  @Bindable
  protected Integer mViewType;

  protected StudentListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout absentButton, IconView absentIcn, RelativeLayout bottomView,
      View buttonSeparator, IconView callButton, RelativeLayout locationContainer,
      IconView locationIndicationImage, AppCompatImageView marker, RelativeLayout parentView,
      RelativeLayout pickDropButton, IconView pikDropIcn, AppCompatTextView statusTextView,
      AppCompatTextView studentClass, AppCompatImageView studentImage,
      AppCompatTextView studentLocation, AppCompatTextView studentName, RelativeLayout topView,
      View viewSeparator) {
    // The local field count goes to ViewDataBinding. The view arguments arrive in the same order
    // as the fields they fill.
    super(_bindingComponent, _root, _localFieldCount);
    this.absentButton = absentButton;
    this.absentIcn = absentIcn;
    this.bottomView = bottomView;
    this.buttonSeparator = buttonSeparator;
    this.callButton = callButton;
    this.locationContainer = locationContainer;
    this.locationIndicationImage = locationIndicationImage;
    this.marker = marker;
    this.parentView = parentView;
    this.pickDropButton = pickDropButton;
    this.pikDropIcn = pikDropIcn;
    this.statusTextView = statusTextView;
    this.studentClass = studentClass;
    this.studentImage = studentImage;
    this.studentLocation = studentLocation;
    this.studentName = studentName;
    this.topView = topView;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Only declared here; what a new value does to the row's views depends on the subclass.
   */
  public abstract void setCallback(@Nullable ItemClickCallBack Callback);

  @Nullable
  public ItemClickCallBack getCallback() {
    return mCallback;
  }

  public abstract void setHeadline(@Nullable String Headline);

  @Nullable
  public String getHeadline() {
    return mHeadline;
  }

  public abstract void setIsManualEnabled(@Nullable Boolean IsManualEnabled);

  @Nullable
  public Boolean getIsManualEnabled() {
    return mIsManualEnabled;
  }

  public abstract void setPickDropIcon(@Nullable Integer PickDropIcon);

  @Nullable
  public Integer getPickDropIcon() {
    return mPickDropIcon;
  }

  public abstract void setPickDropText(@Nullable String PickDropText);

  @Nullable
  public String getPickDropText() {
    return mPickDropText;
  }

  public abstract void setStudent(@Nullable Student Student);

  @Nullable
  public Student getStudent() {
    return mStudent;
  }

  public abstract void setStudentActionCallBacks(
      @Nullable StudentActionListener StudentActionCallBacks);

  @Nullable
  public StudentActionListener getStudentActionCallBacks() {
    return mStudentActionCallBacks;
  }

  public abstract void setViewType(@Nullable Integer ViewType);

  @Nullable
  public Integer getViewType() {
    return mViewType;
  }

  @NonNull
  public static StudentListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless one has been set, and the deprecated
    // overload accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudentListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated row is added to root. With false, root only supplies
    // layout parameters and the caller adds the row itself.
    return ViewDataBinding.<StudentListItemLayoutBinding>inflateInternal(inflater, R.layout.student_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StudentListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudentListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row's root gets no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.<StudentListItemLayoutBinding>inflateInternal(inflater, R.layout.student_list_item_layout, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from student_list_item_layout.
   */
  public static StudentListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudentListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this layout id is of this type.
    return (StudentListItemLayoutBinding)bind(component, view, R.layout.student_list_item_layout);
  }
}
