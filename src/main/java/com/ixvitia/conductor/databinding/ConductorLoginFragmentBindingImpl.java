/*
 * Two-way binds the login form to a ConductorViewModel: the phone number text, an error on that
 * field, the list of languages in a spinner and the selected position. Changes to the view model's
 * LiveData arrive through onFieldChange, which sets a dirty bit. User edits flow back through the
 * two inverse listeners, which write the new text or position into the same LiveData, and the
 * button calls login on the view model. executeBindings reads and clears the bits, re-subscribes
 * to each LiveData it re-reads and updates only the affected views.
 */
package com.ixvitia.conductor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ixvitia.conductor.R;
import com.ixvitia.conductor.generated.callback.OnClickListener;
import com.ixvitia.conductor.ui.adapters.CustomBindingAdapter;
import com.ixvitia.conductor.viewmodel.ConductorViewModel;
import java.util.List;

public class ConductorLoginFragmentBindingImpl extends ConductorLoginFragmentBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only country_list is found by id, into slot 4. Slots 0 to 3 hold the root, the language
    // spinner, the phone field and the button.
    sViewsWithIds.put(R.id.country_list, 4);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final AppCompatSpinner mboundView1;
  @NonNull
  private final Button mboundView3;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback1;
  /**
   * Runs when the field's text changes. It copies the text into the view model's phone number
   * LiveData, and does nothing if the view model or that LiveData is null.
   */
  private InverseBindingListener txtPhoneNumberandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(txtPhoneNumber);
      ConductorViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MutableLiveData<String> value = viewModel.getPhoneNumber();
        if (value != null) {
          value.setValue(callbackArg_0);
        }
      }
    }
  };
  /**
   * Does the same for the spinner: the selected position goes into the selected language LiveData,
   * and is dropped when there is no view model.
   */
  private InverseBindingListener mboundView1androidSelectedItemPositionAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      Integer callbackArg_0 = mboundView1.getSelectedItemPosition();
      ConductorViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MutableLiveData<Integer> value = viewModel.getSelectedLanguage();
        if (value != null) {
          value.setValue(callbackArg_0);
        }
      }
    }
  };

  /**
   * Bits: 0x1 phone number, 0x2 phone error, 0x4 languages and 0x8 selected language (one per
   * LiveData slot, 0 to 3), 0x10 a new view model, 0x20 full refresh.
   */
  private long mDirtyFlags = -1L;
  public ConductorLoginFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ConductorLoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The four local fields are the four LiveData slots that onFieldChange numbers 0 to 3.
    super(bindingComponent, root, 4
      , (AppCompatSpinner) bindings[4]
      , (EditText) bindings[2]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView1 = (AppCompatSpinner) bindings[1];
    this.mboundView3 = (Button) bindings[3];
    this.mboundView0.setTag(null);
    this.mboundView1.setTag(null);
    this.mboundView3.setTag(null);
    this.txtPhoneNumber.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 alone is enough, since it falls inside every mask in executeBindings and is the
        // only bit that attaches the listeners.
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
    if (32 == variableId) {
      setViewModel((ConductorViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ConductorViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot that was passed to updateLiveDataRegistration. Each case marks that
    // LiveData's bit only when fieldId is 0, and reports whether it did.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPhoneNumber((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModelErrorPhn((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeViewModelLanguages((MutableLiveData<List<String>>) object, fieldId);
      case 3 :
        return onChangeViewModelSelectedLanguage((MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPhoneNumber(MutableLiveData<String> ViewModelPhoneNumber, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelErrorPhn(MutableLiveData<String> ViewModelErrorPhn, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLanguages(MutableLiveData<List<String>> ViewModelLanguages, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSelectedLanguage(MutableLiveData<Integer> ViewModelSelectedLanguage, int fieldId) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ConductorViewModel viewModel = mViewModel;
    MutableLiveData<String> viewModelPhoneNumber = null;
    String viewModelPhoneNumberGetValue = null;
    MutableLiveData<String> viewModelErrorPhn = null;
    String viewModelErrorPhnGetValue = null;
    MutableLiveData<List<String>> viewModelLanguages = null;
    List<String> viewModelLanguagesGetValue = null;
    MutableLiveData<Integer> viewModelSelectedLanguage = null;
    int viewModelSelectedLanguageGetValue = 0;
    // A new view model (0x10) or a full refresh (0x20) re-reads every LiveData from the view
    // model, so the subscriptions follow a replaced view model.
    if ((dirtyFlags & 0x3fL) != 0) {
      if ((dirtyFlags & 0x31L) != 0) {
        if (viewModel != null) {
          viewModelPhoneNumber = viewModel.getPhoneNumber();
        }
        // Subscribes slot 0 to the current phone number LiveData, replacing any earlier one; a
        // null view model passes null and so drops the subscription. LiveData updates reach
        // onFieldChange only while a lifecycle owner is set on this binding.
        updateLiveDataRegistration(0, viewModelPhoneNumber);
        if (viewModelPhoneNumber != null) {
          viewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
        }
      }
      if ((dirtyFlags & 0x32L) != 0) {
        if (viewModel != null) {
          viewModelErrorPhn = viewModel.getErrorPhn();
        }
        updateLiveDataRegistration(1, viewModelErrorPhn);
        if (viewModelErrorPhn != null) {
          viewModelErrorPhnGetValue = viewModelErrorPhn.getValue();
        }
      }
      if ((dirtyFlags & 0x34L) != 0) {
        if (viewModel != null) {
          viewModelLanguages = viewModel.getLanguages();
        }
        updateLiveDataRegistration(2, viewModelLanguages);
        if (viewModelLanguages != null) {
          viewModelLanguagesGetValue = viewModelLanguages.getValue();
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {
        if (viewModel != null) {
          viewModelSelectedLanguage = viewModel.getSelectedLanguage();
        }
        updateLiveDataRegistration(3, viewModelSelectedLanguage);
        if (viewModelSelectedLanguage != null) {
          // A null selection unboxes to 0, so the spinner is set to the first position.
          viewModelSelectedLanguageGetValue = ViewDataBinding.safeUnbox(viewModelSelectedLanguage.getValue());
        }
      }
    }
    // The entries are applied before the selected position, so the position indexes the new list.
    if ((dirtyFlags & 0x34L) != 0) {
      AbsSpinnerBindingAdapter.setEntries(this.mboundView1, viewModelLanguagesGetValue);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      AdapterViewBindingAdapter.setSelectedItemPosition(this.mboundView1, viewModelSelectedLanguageGetValue);
    }
    // Listeners are attached only on a full refresh. For example, a typed phone number sets only
    // 0x1, which matches 0x31 and rewrites the text but leaves the listeners, entries and error
    // untouched.
    if ((dirtyFlags & 0x20L) != 0) {
      AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView1, (AdapterViewBindingAdapter.OnItemSelected)null, (AdapterViewBindingAdapter.OnNothingSelected)null, mboundView1androidSelectedItemPositionAttrChanged);
      this.mboundView3.setOnClickListener(mCallback1);
      TextViewBindingAdapter.setTextWatcher(this.txtPhoneNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, txtPhoneNumberandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      TextViewBindingAdapter.setText(this.txtPhoneNumber, viewModelPhoneNumberGetValue);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      CustomBindingAdapter.setError(this.txtPhoneNumber, viewModelErrorPhnGetValue);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // The click runs login on the current view model; with no view model set, it does nothing.
    ConductorViewModel viewModel = mViewModel;
    if (viewModel != null) {
      viewModel.login();
    }
  }
}
