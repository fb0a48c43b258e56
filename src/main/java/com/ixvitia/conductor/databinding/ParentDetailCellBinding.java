/*
 * Declares a binding for a parent detail row whose only bindable input is a parent record. The
 * getter reads the stored field; subclasses supply the setter that stores it and schedules a
 * rebind.
 */
package com.ixvitia.conductor.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvitia.conductor.dataprovider.db.tables.ParentTable;

public abstract class ParentDetailCellBinding extends ViewDataBinding {
  @Bindable
  protected ParentTable mParent;

  protected ParentDetailCellBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setParent(@Nullable ParentTable Parent);

  @Nullable
  public ParentTable getParent() {
    return mParent;
  }
}
