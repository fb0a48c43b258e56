/*
 * Exposes a single surface view for a scan preview as a final field. The binding has no bindable
 * variables, only this view reference, fixed at construction.
 */
package com.ixvitia.conductor.databinding;

import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class QrScanFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SurfaceView preview;

  protected QrScanFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, SurfaceView preview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preview = preview;
  }
}
