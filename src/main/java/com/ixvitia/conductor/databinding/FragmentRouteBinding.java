/*
 * Holds the FragmentContainerView of a layout with no bindable variables; the constructor stores
 * it for the implementing subclass.
 */
package com.ixvitia.conductor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentRouteBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView map;

  protected FragmentRouteBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView map) {
    super(_bindingComponent, _root, _localFieldCount);
    this.map = map;
  }
}
