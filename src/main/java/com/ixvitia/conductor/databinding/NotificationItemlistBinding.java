/*
 * Declares a list item binding with one bindable input, a notification data object. The getter
 * returns the stored field, and subclasses supply the setter that stores a new value.
 */
package com.ixvitia.conductor.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvitia.conductor.models.NotificationData;

public abstract class NotificationItemlistBinding extends ViewDataBinding {
  @Bindable
  protected NotificationData mData;

  protected NotificationItemlistBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable NotificationData Data);

  @Nullable
  public NotificationData getData() {
    return mData;
  }
}
