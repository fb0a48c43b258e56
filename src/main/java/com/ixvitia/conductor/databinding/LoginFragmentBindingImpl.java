/*
 * Two-way binds an email field and a password field to LiveData in a login view model, shows each
 * field's error text, and sends the button click to the view model's login call. Typing fires an
 * inverse listener that writes the text into the matching LiveData. That LiveData's observer then
 * marks a dirty bit, and executeBindings copies the values back into the views and error slots.
 * Four observed slots, one per LiveData, map to bits 0x1 to 0x8; the view model setter uses 0x10
 * and a full rebind uses 0x20. Listeners are attached only on a full rebind.
 */
package com.ixvitia.conductor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ixvitia.conductor.R;
import com.ixvitia.conductor.generated.callback.OnClickListener;
import com.ixvitia.conductor.ui.adapters.CustomBindingAdapter;
import com.ixvitia.conductor.viewmodel.LoginViewModel;

/**
 * Implements the click callback interface so the button's listener can call back into this binding
 * with its source id.
 */
public class LoginFragmentBindingImpl extends LoginFragmentBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final EditText mboundView1;
  @NonNull
  private final EditText mboundView2;
  @NonNull
  private final Button mboundView3;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback1;
  /**
   * Runs when the email text changes: reads the current text and stores it in the view model's
   * email LiveData. It does nothing if the view model or the LiveData is null.
   */
  private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
      LoginViewModel viewmodel = mViewmodel;
      if (viewmodel != null) {
        MutableLiveData<String> value = viewmodel.getEmail();
        if (value != null) {
          value.setValue(callbackArg_0);
        }
      }
    }
  };
  /**
   * Same as the email listener, but reads the password field and writes the password LiveData.
   */
  private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
      LoginViewModel viewmodel = mViewmodel;
      if (viewmodel != null) {
        MutableLiveData<String> value = viewmodel.getPassword();
        if (value != null) {
          value.setValue(callbackArg_0);
        }
      }
    }
  };

  /**
   * Bits: 0x1 email, 0x2 email error, 0x4 password, 0x8 password error, 0x10 view model, 0x20 full
   * rebind.
   */
  private long mDirtyFlags = -1L;
  public LoginFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four views are located: the root, the two edit fields and the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four observed-field slots, one for each LiveData read in executeBindings.
    super(bindingComponent, root, 4
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView1 = (EditText) bindings[1];
    this.mboundView2 = (EditText) bindings[2];
    this.mboundView3 = (Button) bindings[3];
    this.mboundView0.setTag(null);
    this.mboundView1.setTag(null);
    this.mboundView2.setTag(null);
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only 0x20 selects every branch of executeBindings, including the one-time
        // attachment of listeners.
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
    // Any other id returns false.
    if (34 == variableId) {
      setViewmodel((LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable LoginViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // Bit 0x10 is in all four field masks, so a new view model causes each LiveData to be
      // fetched again and its observer re-registered.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 email, 1 email
    // error, 2 password, 3 password error.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelEmail((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewmodelEmailError((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeViewmodelPassword((MutableLiveData<String>) object, fieldId);
      case 3 :
        return onChangeViewmodelPasswordError((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelEmail(MutableLiveData<String> ViewmodelEmail, int fieldId) {
    // fieldId 0 means the LiveData value changed; bit 0x1 tells executeBindings to refresh only
    // the email text.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelEmailError(MutableLiveData<String> ViewmodelEmailError, int fieldId) {
    // Bit 0x2 refreshes only the email field's error.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelPassword(MutableLiveData<String> ViewmodelPassword, int fieldId) {
    // Bit 0x4 refreshes only the password text.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelPasswordError(MutableLiveData<String> ViewmodelPasswordError, int fieldId) {
    // Bit 0x8 refreshes only the password field's error.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so changes made during the pass set fresh
    // bits for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LoginViewModel viewmodel = mViewmodel;
    MutableLiveData<String> viewmodelEmail = null;
    String viewmodelEmailGetValue = null;
    MutableLiveData<String> viewmodelEmailError = null;
    String viewmodelEmailErrorGetValue = null;
    MutableLiveData<String> viewmodelPassword = null;
    String viewmodelPasswordGetValue = null;
    MutableLiveData<String> viewmodelPasswordError = null;
    String viewmodelPasswordErrorGetValue = null;
    // 0x3f is the union of every bit, so the inner checks are skipped only when nothing is
    // pending.
    if ((dirtyFlags & 0x3fL) != 0) {
      // Example: typing in the email field sets 0x1; 0x1 & 0x31 is nonzero, but 0x1 & 0x32, 0x34
      // and 0x38 are zero, so only the email LiveData is read and only the email text is set.
      if ((dirtyFlags & 0x31L) != 0) {
        if (viewmodel != null) {
          viewmodelEmail = viewmodel.getEmail();
        }
        // Registering a null LiveData drops the observer on the previous one, so a replaced or
        // cleared view model stops triggering updates.
        updateLiveDataRegistration(0, viewmodelEmail);
        if (viewmodelEmail != null) {
          viewmodelEmailGetValue = viewmodelEmail.getValue();
        }
      }
      if ((dirtyFlags & 0x32L) != 0) {
        if (viewmodel != null) {
          viewmodelEmailError = viewmodel.getEmailError();
        }
        updateLiveDataRegistration(1, viewmodelEmailError);
        if (viewmodelEmailError != null) {
          viewmodelEmailErrorGetValue = viewmodelEmailError.getValue();
        }
      }
      if ((dirtyFlags & 0x34L) != 0) {
        if (viewmodel != null) {
          viewmodelPassword = viewmodel.getPassword();
        }
        updateLiveDataRegistration(2, viewmodelPassword);
        if (viewmodelPassword != null) {
          viewmodelPasswordGetValue = viewmodelPassword.getValue();
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {
        if (viewmodel != null) {
          viewmodelPasswordError = viewmodel.getPasswordError();
        }
        updateLiveDataRegistration(3, viewmodelPasswordError);
        if (viewmodelPasswordError != null) {
          viewmodelPasswordErrorGetValue = viewmodelPasswordError.getValue();
        }
      }
    }
    if ((dirtyFlags & 0x31L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, viewmodelEmailGetValue);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      // setError receives the error text, or null when the view model or its LiveData is missing.
      CustomBindingAdapter.setError(this.mboundView1, viewmodelEmailErrorGetValue);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, viewmodelPasswordGetValue);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      CustomBindingAdapter.setError(this.mboundView2, viewmodelPasswordErrorGetValue);
    }
    // Only a full rebind reaches this block. Changing the view model does not attach the listeners
    // again, and each listener reads mViewmodel at the moment it fires.
    if ((dirtyFlags & 0x20L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
      this.mboundView3.setOnClickListener(mCallback1);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    LoginViewModel viewmodel = mViewmodel;
    if (viewmodel != null) {
      viewmodel.login();
    }
  }
}
