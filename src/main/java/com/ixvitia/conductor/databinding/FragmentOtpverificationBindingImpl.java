/*
 * Keeps a ConductorViewModel, a Boolean and a Float in sync with a PIN field, a resend text view
 * and a counter view. Setters and LiveData callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. The PIN field is two-way: its text comes from getOtpTxt(), and edits flow back
 * through pinViewandroidTextAttrChanged.
 */
package com.ixvitia.conductor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ixvitia.conductor.R;
import com.ixvitia.conductor.ui.adapters.CustomBindingAdapter;
import com.ixvitia.conductor.ui.customviews.CounterView;
import com.ixvitia.conductor.ui.customviews.PinEditText;
import com.ixvitia.conductor.viewmodel.ConductorViewModel;

public class FragmentOtpverificationBindingImpl extends FragmentOtpverificationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps views that have an id but no binding expression to their slot in the array mapBindings
    // fills. Slots 0 to 3 are the bound views, found through their tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textView2, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.button_login, 6);
    sViewsWithIds.put(R.id.loader, 7);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Two-way write-back: each text change in pinView is copied into getOtpTxt(). If the view model
   * or its LiveData is null, the edit is dropped. The resulting LiveData change returns through
   * onFieldChange slot 0 and sets pinView's text again.
   */
  private InverseBindingListener pinViewandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(pinView);
      ConductorViewModel otpViewModel = mOtpViewModel;
      if (otpViewModel != null) {
        MutableLiveData<String> value = otpViewModel.getOtpTxt();
        if (value != null) {
          value.setValue(callbackArg_0);
        }
      }
    }
  };

  /**
   * Bit map: 0x1 is the otp text LiveData, 0x2 the resend flag LiveData, 0x4 the view model, 0x8
   * the show-timer flag, 0x10 the time count and 0x20 a full rebind. It starts with every bit set
   * until the constructor's invalidateAll narrows it to 0x20.
   */
  private long mDirtyFlags = -1L;
  public FragmentOtpverificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root plus seven child views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentOtpverificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 reserves LiveData observer slots 0 and 1, which updateLiveDataRegistration and
    // onFieldChange use.
    super(bindingComponent, root, 2
      , (Button) bindings[6]
      , (CounterView) bindings[2]
      , (ProgressBar) bindings[7]
      , (PinEditText) bindings[1]
      , (TextView) bindings[3]
      , (TextView) bindings[4]
      , (TextView) bindings[5]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tags on the views that carry binding expressions once mapBindings has located
    // them.
    this.counter.setTag(null);
    this.mboundView0.setTag(null);
    this.pinView.setTag(null);
    this.resendOtp.setTag(null);
    setRootTag(root);
    // Makes the first executeBindings bind every view and attach the text watcher.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x20 alone matches every mask in executeBindings.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Each id matches the one its setter passes to notifyPropertyChanged. Any other id returns
    // false, so the caller knows this layout has no such variable.
    if (2 == variableId) {
      setOtpViewModel((ConductorViewModel) variable);
    }
    else if (24 == variableId) {
      setShowTimer((Boolean) variable);
    }
    else if (27 == variableId) {
      setTimeCount((Float) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setOtpViewModel(@Nullable ConductorViewModel OtpViewModel) {
    this.mOtpViewModel = OtpViewModel;
    synchronized(this) {
      // A new view model invalidates both LiveData-derived values, since 0x4 is part of masks 0x25
      // and 0x26.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setShowTimer(@Nullable Boolean ShowTimer) {
    this.mShowTimer = ShowTimer;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  @Override
  public void setTimeCount(@Nullable Float TimeCount) {
    this.mTimeCount = TimeCount;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot numbers match the updateLiveDataRegistration calls: 0 for getOtpTxt() and 1 for
      // getResendTxtStateFlag().
      case 0 :
        return onChangeOtpViewModelOtpTxt((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeOtpViewModelResendTxtStateFlag((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeOtpViewModelOtpTxt(MutableLiveData<String> OtpViewModelOtpTxt, int fieldId) {
    // Only fieldId 0 marks the binding dirty. Any other id returns false, and no rebind follows.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOtpViewModelResendTxtStateFlag(MutableLiveData<Boolean> OtpViewModelResendTxtStateFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshotting and clearing under the lock means a change that arrives mid-bind sets fresh
    // bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ConductorViewModel otpViewModel = mOtpViewModel;
    MutableLiveData<String> otpViewModelOtpTxt = null;
    String otpViewModelOtpTxtGetValue = null;
    MutableLiveData<Boolean> otpViewModelResendTxtStateFlag = null;
    boolean otpViewModelResendTxtStateFlagGetValue = false;
    // 0x27 is the union of the two LiveData masks below. For example, setShowTimer alone sets 0x8,
    // which fails this test and skips both LiveData lookups.
    if ((dirtyFlags & 0x27L) != 0) {
      if ((dirtyFlags & 0x25L) != 0) {
        if (otpViewModel != null) {
          otpViewModelOtpTxt = otpViewModel.getOtpTxt();
        }
        // Moves observer slot 0 to the current LiveData, or removes it when there is no view
        // model, so a replaced view model's LiveData stops triggering rebinds.
        updateLiveDataRegistration(0, otpViewModelOtpTxt);
        if (otpViewModelOtpTxt != null) {
          otpViewModelOtpTxtGetValue = otpViewModelOtpTxt.getValue();
        }
      }
      if ((dirtyFlags & 0x26L) != 0) {
        if (otpViewModel != null) {
          otpViewModelResendTxtStateFlag = otpViewModel.getResendTxtStateFlag();
        }
        updateLiveDataRegistration(1, otpViewModelResendTxtStateFlag);
        if (otpViewModelResendTxtStateFlag != null) {
          // A null LiveData value unboxes to false, so the resend view then receives true from the
          // negation.
          otpViewModelResendTxtStateFlagGetValue = ViewDataBinding.safeUnbox(otpViewModelResendTxtStateFlag.getValue());
        }
      }
    }
    if ((dirtyFlags & 0x25L) != 0) {
      TextViewBindingAdapter.setText(this.pinView, otpViewModelOtpTxtGetValue);
    }
    if ((dirtyFlags & 0x26L) != 0) {
      CustomBindingAdapter.showHide(this.resendOtp, !otpViewModelResendTxtStateFlagGetValue);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      // Runs for a new time count or a full rebind; a null Float unboxes to 0.
      this.counter.setTimer(ViewDataBinding.safeUnbox(mTimeCount));
    }
    // The counter receives the negated show-timer flag, so null or false gives true.
    if ((dirtyFlags & 0x28L) != 0) {
      CustomBindingAdapter.showHide(this.counter, !ViewDataBinding.safeUnbox(mShowTimer));
    }
    // Only a full rebind attaches the watcher, so it is added once after construction rather than
    // on every change.
    if ((dirtyFlags & 0x20L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.pinView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, pinViewandroidTextAttrChanged);
    }
  }
}
