/*
 * Declares the view fields and bindable variables for a trip list item, together with the static
 * factories that inflate or bind R.layout.trip_list_item. The concrete subclass implements setTrip
 * and setCallback, and the getters here return whatever the last setter stored.
 */
package com.ixvitia.conductor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvitia.conductor.R;
import com.ixvitia.conductor.models.TripDetails;
import com.lorsaza.base.ui.adapters.ItemClickCallBack;
import com.lorsaza.base.ui.customviews.IconView;

public abstract class TripListItemBinding extends ViewDataBinding {
  @NonNull
  public final IconView icon;

  @NonNull
  public final IconView iconText;

  @NonNull
  public final AppCompatTextView routName;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Stored by the concrete setter and read both when binding and when an item click fires.
   */
  @Bindable
  protected TripDetails mTrip;

  @Bindable
  protected ItemClickCallBack mCallback;

  protected TripListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconView icon, IconView iconText, AppCompatTextView routName, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.iconText = iconText;
    this.routName = routName;
    this.textView = textView;
  }

  public abstract void setTrip(@Nullable TripDetails trip);

  @Nullable
  public TripDetails getTrip() {
    return mTrip;
  }

  public abstract void setCallback(@Nullable ItemClickCallBack callback);

  @Nullable
  public ItemClickCallBack getCallback() {
    return mCallback;
  }

  /**
   * The overloads without a component use DataBindingUtil's default component and delegate to the
   * deprecated overloads that take one.
   */
  @NonNull
  public static TripListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TripListItemBinding>inflateInternal(inflater, R.layout.trip_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static TripListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the caller must add the returned root view
    // to a parent itself.
    return ViewDataBinding.<TripListItemBinding>inflateInternal(inflater, R.layout.trip_list_item, null, false, component);
  }

  public static TripListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TripListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout and casts the base result to this type.
    return (TripListItemBinding)bind(component, view, R.layout.trip_list_item);
  }
}
