/*
 * Holds the two bindable inputs of a loading layout, a nullable loading flag and a message string.
 * Subclasses supply the setters that store them and schedule a rebind.
 */
package com.ixvitia.conductor.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingLayoutBinding extends ViewDataBinding {
  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected String mMessage;

  protected LoadingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsLoading(@Nullable Boolean IsLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setMessage(@Nullable String Message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }
}
