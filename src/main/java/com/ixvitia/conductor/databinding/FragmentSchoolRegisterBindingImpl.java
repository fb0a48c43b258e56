/*
 * Binds a SchoolRegisterViewModel and a Boolean to an EditText, a Button and a ProgressBar.
 * Setters and the getSchoolId() LiveData set bits in mDirtyFlags and request a rebind.
 * executeBindings refreshes the field text and the two views' show/hide state. On a full rebind it
 * also attaches the text watcher and click listener. Edits flow back into getSchoolId(), and a
 * button click calls send().
 */
package com.ixvitia.conductor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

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
import com.ixvitia.conductor.viewmodel.SchoolRegisterViewModel;

public class FragmentSchoolRegisterBindingImpl extends FragmentSchoolRegisterBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view is located by id, so all four slots come from views carrying binding expressions.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final Button mboundView2;
  @NonNull
  private final ProgressBar mboundView3;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback1;
  /**
   * Writes each edit of schoolIdTxt into getSchoolId(); skipped when the view model or the
   * LiveData is null.
   */
  private InverseBindingListener schoolIdTxtandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(schoolIdTxt);
      SchoolRegisterViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MutableLiveData<String> value = viewModel.getSchoolId();
        if (value != null) {
          value.setValue(callbackArg_0);
        }
      }
    }
  };

  /**
   * Bits: 0x1 is getSchoolId(), 0x2 the loading flag, 0x4 the view model and 0x8 a full rebind.
   */
  private long mDirtyFlags = -1L;
  public FragmentSchoolRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  /**
   * Reserves the single LiveData observer slot used for getSchoolId(). It also creates mCallback1
   * with source id 1, which sends clicks to _internalCallbackOnClick.
   */
  private FragmentSchoolRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (EditText) bindings[1]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView2 = (Button) bindings[2];
    this.mboundView3 = (ProgressBar) bindings[3];
    this.mboundView0.setTag(null);
    this.mboundView2.setTag(null);
    this.mboundView3.setTag(null);
    this.schoolIdTxt.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone matches every mask in executeBindings.
        mDirtyFlags = 0x8L;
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
    // Ids 17 and 32 match the notifyPropertyChanged calls of the two setters; any other id returns
    // false.
    if (17 == variableId) {
      setIsLoading((Boolean) variable);
    }
    else if (32 == variableId) {
      setViewModel((SchoolRegisterViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setIsLoading(@Nullable Boolean IsLoading) {
    this.mIsLoading = IsLoading;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable SchoolRegisterViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // The view model bit is part of mask 0xd, so the school id is re-read and re-registered from
      // the new view model.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the getSchoolId() LiveData registered in executeBindings; only its fieldId 0
        // marks the binding dirty.
        return onChangeViewModelSchoolId((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSchoolId(MutableLiveData<String> ViewModelSchoolId, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshotting and clearing under the lock lets updates made during binding schedule another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SchoolRegisterViewModel viewModel = mViewModel;
    MutableLiveData<String> viewModelSchoolId = null;
    String viewModelSchoolIdGetValue = null;
    // 0xd covers the LiveData, the view model and a full rebind, but not the loading bit, so
    // setIsLoading alone does not re-read getSchoolId().
    if ((dirtyFlags & 0xdL) != 0) {
      if (viewModel != null) {
        viewModelSchoolId = viewModel.getSchoolId();
      }
      // Moves observer slot 0 to the current LiveData, or clears it when no view model is set.
      updateLiveDataRegistration(0, viewModelSchoolId);
      if (viewModelSchoolId != null) {
        viewModelSchoolIdGetValue = viewModelSchoolId.getValue();
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      TextViewBindingAdapter.setText(this.schoolIdTxt, viewModelSchoolIdGetValue);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // A null flag unboxes to false. For example, setIsLoading(true) sets 0x2, matches 0xa, and
      // passes true for the button and false for the progress bar.
      boolean isLoading = ViewDataBinding.safeUnbox(mIsLoading);
      CustomBindingAdapter.showHide(this.mboundView2, isLoading);
      CustomBindingAdapter.showHide(this.mboundView3, !isLoading);
    }
    // Runs only on a full rebind, so the watcher and click listener are attached once.
    if ((dirtyFlags & 0x8L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.schoolIdTxt, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, schoolIdTxtandroidTextAttrChanged);
      this.mboundView2.setOnClickListener(mCallback1);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // sourceId is not checked because only one callback exists. The click is ignored while no view
    // model is set.
    SchoolRegisterViewModel viewModel = mViewModel;
    if (viewModel != null) {
      viewModel.send();
    }
  }
}
