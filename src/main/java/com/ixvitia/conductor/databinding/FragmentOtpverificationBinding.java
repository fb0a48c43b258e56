/*
 * Holds the seven views of a layout bound to a ConductorViewModel, a Boolean and a Float. Each
 * setter is abstract so the implementing subclass can mark its value dirty and request a rebind.
 * Each getter returns the last value set, or null before any set.
 */
package com.ixvitia.conductor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvitia.conductor.ui.customviews.CounterView;
import com.ixvitia.conductor.ui.customviews.PinEditText;
import com.ixvitia.conductor.viewmodel.ConductorViewModel;

public abstract class FragmentOtpverificationBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final CounterView counter;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final PinEditText pinView;

  @NonNull
  public final TextView resendOtp;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView title;

  /**
   * Read by the subclass's text listener and executeBindings. While it is null those bindings fall
   * back to null text and a false flag.
   */
  @Bindable
  protected ConductorViewModel mOtpViewModel;

  /**
   * The subclass passes its negation to the counter's show/hide adapter, and null unboxes to
   * false.
   */
  @Bindable
  protected Boolean mShowTimer;

  @Bindable
  protected Float mTimeCount;

  /**
   * The subclass supplies views already located in the inflated layout. _localFieldCount is the
   * number of LiveData observer slots the base class tracks; the subclass passes 2.
   */
  protected FragmentOtpverificationBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonLogin, CounterView counter, ProgressBar loader, PinEditText pinView, TextView resendOtp, TextView textView2, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLogin = buttonLogin;
    this.counter = counter;
    this.loader = loader;
    this.pinView = pinView;
    this.resendOtp = resendOtp;
    this.textView2 = textView2;
    this.title = title;
  }

  public abstract void setOtpViewModel(@Nullable ConductorViewModel OtpViewModel);

  @Nullable
  public ConductorViewModel getOtpViewModel() {
    return mOtpViewModel;
  }

  public abstract void setShowTimer(@Nullable Boolean ShowTimer);

  @Nullable
  public Boolean getShowTimer() {
    return mShowTimer;
  }

  public abstract void setTimeCount(@Nullable Float TimeCount);

  @Nullable
  public Float getTimeCount() {
    return mTimeCount;
  }
}
