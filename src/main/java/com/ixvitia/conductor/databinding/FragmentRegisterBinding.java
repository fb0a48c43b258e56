/*
 * Exposes an AutoCompleteTextView and one bindable LoginViewModel. setViewModel is abstract so the
 * subclass can flag the change and schedule a rebind, and getViewModel returns the last value set
 * or null.
 */
package com.ixvitia.conductor.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvitia.conductor.viewmodel.LoginViewModel;

public abstract class FragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView schoolNameAutoCompete;

  /**
   * Null until setViewModel runs; while it is null, the subclass's listeners and bindings skip
   * their view-model calls.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoCompleteTextView schoolNameAutoCompete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.schoolNameAutoCompete = schoolNameAutoCompete;
  }

  public abstract void setViewModel(@Nullable LoginViewModel ViewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }
}
