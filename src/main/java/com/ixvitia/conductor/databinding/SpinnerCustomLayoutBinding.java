/*
 * Declares a spinner row binding with a country-code text view, a country-name text view and one
 * bindable input, a country entry. The getter reads the stored field; subclasses implement the
 * setter that stores a country and schedules a rebind.
 */
package com.ixvitia.conductor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvitia.conductor.models.CountryListData;

public abstract class SpinnerCustomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView countryName;

  @Bindable
  protected CountryListData.Country mCountry;

  /**
   * Both text views are final and are supplied once by the subclass constructor.
   */
  protected SpinnerCustomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView countryCode, TextView countryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCode = countryCode;
    this.countryName = countryName;
  }

  public abstract void setCountry(@Nullable CountryListData.Country Country);

  @Nullable
  public CountryListData.Country getCountry() {
    return mCountry;
  }
}
