/*
 * Holds the login screen's country spinner and phone number field, plus a bindable view model that
 * may be null. The subclass implements setViewModel and wires the view model's live values to the
 * views, while getViewModel returns the last one set.
 */
package com.ixvitia.conductor.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvitia.conductor.viewmodel.ConductorViewModel;

public abstract class ConductorLoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatSpinner countryList;

  @NonNull
  public final EditText txtPhoneNumber;

  @Bindable
  protected ConductorViewModel mViewModel;

  protected ConductorLoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatSpinner countryList, EditText txtPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryList = countryList;
    this.txtPhoneNumber = txtPhoneNumber;
  }

  public abstract void setViewModel(@Nullable ConductorViewModel ViewModel);

  @Nullable
  public ConductorViewModel getViewModel() {
    return mViewModel;
  }
}
