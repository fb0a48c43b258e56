/*
 * Declares the typed view holder for the about-us layout. Public final fields expose the image
 * view and the four text views in that layout, and a protected bindable field holds the
 * AboutUsViewModel. The static inflate and bind methods load or attach R.layout.fragment_about_us
 * through ViewDataBinding, which builds the concrete subclass that fills these fields. That
 * subclass also implements setData so that a new model marks the binding dirty and schedules a
 * rebind.
 */
package com.ixvitia.conductor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvitia.conductor.R;
import com.ixvitia.conductor.viewmodel.AboutUsViewModel;

public abstract class FragmentAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView4;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final AppCompatTextView copyRight;

  @NonNull
  public final AppCompatTextView newVersionAvialableTxt;

  @NonNull
  public final AppCompatTextView version;

  /**
   * Holds the model last passed to setData. getData returns it as is, and it is null until a model
   * is set.
   */
  @Bindable
  protected AboutUsViewModel mData;

  /**
   * Each view field is assigned once here and never reassigned, so callers may keep references for
   * the binding's lifetime. _localFieldCount tells the superclass how many observable slots to
   * reserve.
   */
  protected FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView4, AppCompatTextView appName,
      AppCompatTextView copyRight, AppCompatTextView newVersionAvialableTxt,
      AppCompatTextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView4 = appCompatImageView4;
    this.appName = appName;
    this.copyRight = copyRight;
    this.newVersionAvialableTxt = newVersionAvialableTxt;
    this.version = version;
  }

  public abstract void setData(@Nullable AboutUsViewModel data);

  @Nullable
  public AboutUsViewModel getData() {
    return mData;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the global default binding component, so this overload behaves like the deprecated
    // four-argument one called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned detached, and the
    // caller must add it to a view hierarchy.
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, null, false, component);
  }

  public static FragmentAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that is already inflated. The cast succeeds only if the view was inflated
    // from fragment_about_us.
    return (FragmentAboutUsBinding)bind(component, view, R.layout.fragment_about_us);
  }
}
