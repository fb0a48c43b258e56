/*
 * Holds typed references to the fragment_technical_support views: two edit fields, a submit
 * button, several labels, two image views and a plain View. It also declares one bindable
 * variable, data, of type TechnicalSupportViewModel. A concrete subclass must implement setData,
 * and getData returns what was last stored, or null before any call. Every inflate and bind
 * factory passes R.layout.fragment_technical_support to the data binding library, which chooses
 * the concrete class.
 */
package com.ixvitia.conductor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvitia.conductor.R;
import com.ixvitia.conductor.viewmodel.TechnicalSupportViewModel;

public abstract class FragmentTechnicalSupportBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText appCompatEditText;

  @NonNull
  public final AppCompatTextView contactTxt;

  @NonNull
  public final AppCompatTextView contactUs;

  @NonNull
  public final AppCompatImageView contactUsIcon;

  @NonNull
  public final AppCompatTextView emailTxt;

  @NonNull
  public final AppCompatImageView mailIcon;

  @NonNull
  public final AppCompatTextView mailUs;

  @NonNull
  public final AppCompatEditText subject;

  @NonNull
  public final AppCompatButton submit;

  /**
   * Typed only as View, so anything specific to a subclass needs a cast.
   */
  @NonNull
  public final View view;

  /**
   * Null until setData runs, so expressions that read data have nothing to read before then.
   */
  @Bindable
  protected TechnicalSupportViewModel mData;

  /**
   * Only stores the ten views handed in by the subclass; _localFieldCount tells the base class how
   * many observable slots the subclass tracks.
   */
  protected FragmentTechnicalSupportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText appCompatEditText, AppCompatTextView contactTxt,
      AppCompatTextView contactUs, AppCompatImageView contactUsIcon, AppCompatTextView emailTxt,
      AppCompatImageView mailIcon, AppCompatTextView mailUs, AppCompatEditText subject,
      AppCompatButton submit, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatEditText = appCompatEditText;
    this.contactTxt = contactTxt;
    this.contactUs = contactUs;
    this.contactUsIcon = contactUsIcon;
    this.emailTxt = emailTxt;
    this.mailIcon = mailIcon;
    this.mailUs = mailUs;
    this.subject = subject;
    this.submit = submit;
    this.view = view;
  }

  /**
   * Left abstract so the concrete binding can mark its expressions dirty and request a rebind when
   * the view model changes.
   */
  public abstract void setData(@Nullable TechnicalSupportViewModel data);

  @Nullable
  public TechnicalSupportViewModel getData() {
    return mData;
  }

  @NonNull
  public static FragmentTechnicalSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Leaving out the component makes the library's default DataBindingComponent the one used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTechnicalSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned view itself.
    return ViewDataBinding.<FragmentTechnicalSupportBinding>inflateInternal(inflater, R.layout.fragment_technical_support, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTechnicalSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTechnicalSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is neither attached nor given parent-derived layout
    // parameters.
    return ViewDataBinding.<FragmentTechnicalSupportBinding>inflateInternal(inflater, R.layout.fragment_technical_support, null, false, component);
  }

  public static FragmentTechnicalSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTechnicalSupportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_technical_support, because the library
    // picks the binding class by this layout id.
    return (FragmentTechnicalSupportBinding)bind(component, view, R.layout.fragment_technical_support);
  }
}
