/*
 * Declares a login screen binding whose single bindable input is a login view model. The getter
 * reads the stored field; subclasses implement the setter that stores it and schedules a rebind.
 */
package com.ixvitia.conductor.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvitia.conductor.viewmodel.LoginViewModel;

public abstract class LoginFragmentBinding extends ViewDataBinding {
  @Bindable
  protected LoginViewModel mViewmodel;

  protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewmodel(@Nullable LoginViewModel Viewmodel);

  @Nullable
  public LoginViewModel getViewmodel() {
    return mViewmodel;
  }
}
