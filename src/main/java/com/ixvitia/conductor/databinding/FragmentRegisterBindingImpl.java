/*
 * Binds a LoginViewModel to a text field, a button and an AutoCompleteTextView. LiveData changes
 * and setViewModel set bits in mDirtyFlags and request a rebind. executeBindings then refreshes
 * the field text and both error displays. On a full rebind it also attaches the text watcher and
 * click listener. Typing in the field is written back to getDeviseName(), and a button click calls
 * register() on the view model.
 */
package com.ixvitia.conductor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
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

public class FragmentRegisterBindingImpl extends FragmentRegisterBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view is located by id, so all four slots are filled from views carrying binding
    // expressions.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final EditText mboundView2;
  @NonNull
  private final Button mboundView3;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback1;
  /**
   * Copies each edit of mboundView2 into getDeviseName(). The edit is dropped when the view model
   * or the LiveData is null.
   */
  private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
      LoginViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MutableLiveData<String> value = viewModel.getDeviseName();
        if (value != null) {
          value.setValue(callbackArg_0);
        }
      }
    }
  };

  /**
   * Bits: 0x1 is getDeviseName(), 0x2 getDeviseNameError(), 0x4 getSelectedSchoolError(), 0x8 the
   * view model and 0x10 a full rebind.
   */
  private long mDirtyFlags = -1L;
  public FragmentRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root LinearLayout, the AutoCompleteTextView, the EditText and the Button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 reserves LiveData observer slots 0 to 2, one per LiveData read in executeBindings. The
    // constructor also creates mCallback1 with source id 1, which routes clicks to
    // _internalCallbackOnClick.
    super(bindingComponent, root, 3
      , (AutoCompleteTextView) bindings[1]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView2 = (EditText) bindings[2];
    this.mboundView3 = (Button) bindings[3];
    this.mboundView0.setTag(null);
    this.mboundView2.setTag(null);
    this.mboundView3.setTag(null);
    this.schoolNameAutoCompete.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 alone satisfies every mask in executeBindings, so every view is refreshed.
        mDirtyFlags = 0x10L;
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
    // Only id 32 is recognised; any other id returns false.
    if (32 == variableId) {
      setViewModel((LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LoginViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Every one of the three LiveData masks includes the view model bit, so all three values are
      // re-read from the new view model.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 to 2 correspond to getDeviseName(), getDeviseNameError() and
    // getSelectedSchoolError(), in the order executeBindings registers them.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelDeviseName((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModelDeviseNameError((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeViewModelSelectedSchoolError((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelDeviseName(MutableLiveData<String> ViewModelDeviseName, int fieldId) {
    // Only fieldId 0 sets a dirty bit; other ids return false and request nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDeviseNameError(MutableLiveData<String> ViewModelDeviseNameError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSelectedSchoolError(MutableLiveData<String> ViewModelSelectedSchoolError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags under the lock lets changes made during binding queue a new
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LoginViewModel viewModel = mViewModel;
    MutableLiveData<String> viewModelDeviseName = null;
    String viewModelDeviseNameGetValue = null;
    MutableLiveData<String> viewModelDeviseNameError = null;
    String viewModelDeviseNameErrorGetValue = null;
    MutableLiveData<String> viewModelSelectedSchoolError = null;
    String viewModelSelectedSchoolErrorGetValue = null;
    // 0x1f covers every bit. For example, a deviseNameError change sets 0x2, which matches only
    // 0x1a, so just that LiveData is re-read and re-registered.
    if ((dirtyFlags & 0x1fL) != 0) {
      if ((dirtyFlags & 0x19L) != 0) {
        if (viewModel != null) {
          viewModelDeviseName = viewModel.getDeviseName();
        }
        // Re-points observer slot 0 at the current LiveData, or clears it when there is no view
        // model, so a replaced view model's LiveData no longer triggers rebinds.
        updateLiveDataRegistration(0, viewModelDeviseName);
        if (viewModelDeviseName != null) {
          viewModelDeviseNameGetValue = viewModelDeviseName.getValue();
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        if (viewModel != null) {
          viewModelDeviseNameError = viewModel.getDeviseNameError();
        }
        updateLiveDataRegistration(1, viewModelDeviseNameError);
        if (viewModelDeviseNameError != null) {
          viewModelDeviseNameErrorGetValue = viewModelDeviseNameError.getValue();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        if (viewModel != null) {
          viewModelSelectedSchoolError = viewModel.getSelectedSchoolError();
        }
        updateLiveDataRegistration(2, viewModelSelectedSchoolError);
        if (viewModelSelectedSchoolError != null) {
          viewModelSelectedSchoolErrorGetValue = viewModelSelectedSchoolError.getValue();
        }
      }
    }
    if ((dirtyFlags & 0x19L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, viewModelDeviseNameGetValue);
    }
    // Both error displays, here and for schoolNameAutoCompete below, receive null when the view
    // model or LiveData is null or holds no value.
    if ((dirtyFlags & 0x1aL) != 0) {
      CustomBindingAdapter.setError(this.mboundView2, viewModelDeviseNameErrorGetValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      CustomBindingAdapter.setError(this.schoolNameAutoCompete, viewModelSelectedSchoolErrorGetValue);
    }
    // Runs only on a full rebind, so the watcher and click listener are set once after
    // construction.
    if ((dirtyFlags & 0x10L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
      this.mboundView3.setOnClickListener(mCallback1);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // sourceId is ignored because mCallback1 is the only callback. Nothing happens if no view
    // model is set.
    LoginViewModel viewModel = mViewModel;
    if (viewModel != null) {
      viewModel.register();
    }
  }
}
