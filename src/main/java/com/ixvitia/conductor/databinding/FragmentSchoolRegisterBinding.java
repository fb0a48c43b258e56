/*
 * Exposes an EditText and two bindable values, a Boolean and a SchoolRegisterViewModel. Both
 * setters are abstract so the subclass can mark the change dirty and request a rebind. The getters
 * return the last value set, or null.
 */
package com.ixvitia.conductor.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvitia.conductor.viewmodel.SchoolRegisterViewModel;

public abstract class FragmentSchoolRegisterBinding extends ViewDataBinding {
  @NonNull
  public final EditText schoolIdTxt;

  /**
   * In the subclass a null value unboxes to false, so it gives the same view visibility as false.
   */
  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected SchoolRegisterViewModel mViewModel;

  protected FragmentSchoolRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText schoolIdTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.schoolIdTxt = schoolIdTxt;
  }

  public abstract void setIsLoading(@Nullable Boolean IsLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setViewModel(@Nullable SchoolRegisterViewModel ViewModel);

  @Nullable
  public SchoolRegisterViewModel getViewModel() {
    return mViewModel;
  }
}
