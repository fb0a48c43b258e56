/*
 * Declares the typed view holder for the NFC scan layout. Public final fields expose the
 * container, the scan button, the hint text and the scan icon, and a protected bindable field
 * holds the ScanViewModel. The static inflate and bind methods load or attach
 * R.layout.fragment_nfc_scan through ViewDataBinding, which builds the concrete subclass that
 * assigns these fields and implements setViewModel.
 */
package com.ixvitia.conductor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixvitia.conductor.R;
import com.ixvitia.conductor.viewmodel.ScanViewModel;
import com.lorsaza.base.ui.customviews.IconView;

public abstract class FragmentNfcScanBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton scanButton;

  @NonNull
  public final AppCompatTextView scanHintTexTextView;

  @NonNull
  public final IconView scanIcn;

  /**
   * Holds the model last passed to setViewModel. getViewModel returns it as is, and it is null
   * until a model is set.
   */
  @Bindable
  protected ScanViewModel mViewModel;

  /**
   * The view fields are assigned only here. _localFieldCount is the number of observable slots
   * that the superclass reserves.
   */
  protected FragmentNfcScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, MaterialButton scanButton, AppCompatTextView scanHintTexTextView,
      IconView scanIcn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.scanButton = scanButton;
    this.scanHintTexTextView = scanHintTexTextView;
    this.scanIcn = scanIcn;
  }

  public abstract void setViewModel(@Nullable ScanViewModel viewModel);

  @Nullable
  public ScanViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNfcScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the global default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNfcScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNfcScanBinding>inflateInternal(inflater, R.layout.fragment_nfc_scan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNfcScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNfcScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a root that is not attached to any parent, because the parent is null and
    // attachToRoot is false.
    return ViewDataBinding.<FragmentNfcScanBinding>inflateInternal(inflater, R.layout.fragment_nfc_scan, null, false, component);
  }

  public static FragmentNfcScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNfcScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_nfc_scan.
    return (FragmentNfcScanBinding)bind(component, view, R.layout.fragment_nfc_scan);
  }
}
