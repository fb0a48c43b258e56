/*
 * Keeps the fragment_sos views in sync with a SosViewModel in both directions. Each change sets a
 * bit in mDirtyFlags: message 0x1, selected position 0x2, spinner data 0x4, error 0x8, a new view
 * model 0x20, and a full pass 0x40. A later executeBindings takes and clears those bits, re-reads
 * only the affected LiveData, moves the observers to them and updates the matching views. Two
 * InverseBindingListener fields copy the edited text and the chosen spinner position back into the
 * view model, and a button click calls validateAndSend.
 */
package com.ixvitia.conductor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ixvitia.conductor.R;
import com.ixvitia.conductor.viewmodel.SosViewModel;

import java.util.List;

public class FragmentSosBindingImpl extends FragmentSosBinding implements com.ixvitia.conductor.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views that have an id but no expression are listed here so mapBindings puts them in slots 4
    // to 7. Slots 0 to 3 hold the tagged views: the root, the spinner, the text field and the
    // button.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.reason_spinner_lbl, 4);
    sViewsWithIds.put(R.id.reason_spinner_container, 5);
    sViewsWithIds.put(R.id.input_reason_lbl, 6);
    sViewsWithIds.put(R.id.vertical_guide_line, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Built with source id 1 and this binding as listener, so a button tap arrives at
   * _internalCallbackOnClick with sourceId 1.
   */
  @NonNull
  private final android.view.View.OnClickListener mCallback7;

  /**
   * Two-way text binding: on each text change it reads the EditText's string and stores it in
   * viewModel.getMessage(). If the view model or its LiveData is null, the edit is dropped
   * silently. The resulting LiveData change marks bit 0x1 and triggers a rebind that writes the
   * same text back, and TextViewBindingAdapter.setText skips unchanged text, so the loop stops
   * there.
   */
  @NonNull
  private InverseBindingListener inputReasonTxtandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.getMessage()
                //         is viewModel.getMessage().setValue((java.lang.String) callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(inputReasonTxt);
                // viewModel
                SosViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getMessage()
                MutableLiveData<String> viewModelMessage = null;
                // viewModel
                if (viewModel != null) {
                    // read viewModel.getMessage()
                    viewModelMessage = viewModel.getMessage();

                    // Despite its name, this flag becomes true when the view model is present.
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull) {
                    // viewModel.getMessage() != null
                    boolean viewModelMessageJavaLangObjectNull = false;

                    viewModelMessageJavaLangObjectNull = (viewModelMessage) != (null);
                    if (viewModelMessageJavaLangObjectNull) {




                        // LiveData.setValue must run on the main thread; that holds here because
                        // text watcher callbacks arrive on the UI thread.
                        viewModelMessage.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
  /**
   * Two-way spinner binding: each selection event writes getSelectedItemPosition() into
   * viewModel.getSelectedPosition(). That value is -1 when nothing is selected, and -1 is written
   * as well. Nothing is written while the view model or its LiveData is null.
   */
  @NonNull
  private InverseBindingListener reasonSpinnerandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.getSelectedPosition()
                //         is viewModel.getSelectedPosition().setValue((java.lang.Integer) callbackArg_0)
                int callbackArg_0 = reasonSpinner.getSelectedItemPosition();
                // viewModel
                SosViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getSelectedPosition()
                MutableLiveData<Integer> viewModelSelectedPosition = null;
                // viewModel
                if (viewModel != null) {
                    // read viewModel.getSelectedPosition()
                    viewModelSelectedPosition = viewModel.getSelectedPosition();

                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull) {
                    // viewModel.getSelectedPosition() != null
                    boolean viewModelSelectedPositionJavaLangObjectNull = false;

                    viewModelSelectedPositionJavaLangObjectNull = (viewModelSelectedPosition) != (null);
                    if (viewModelSelectedPositionJavaLangObjectNull) {



                        // The int is autoboxed to Integer before setValue.
                        viewModelSelectedPosition.setValue(((java.lang.Integer) (callbackArg_0)));
                    }
                }
            }
        };
  /**
   * Starts with every bit set so that any check made before the constructor's invalidateAll sees
   * work pending; invalidateAll then narrows the flags to 0x40.
   */
  private long mDirtyFlags = -1L;

  public FragmentSosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree into an eight-slot array: the four tagged bound views first,
    // then the four id-only views from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentSosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of LiveData observer slots (0 message, 1 position, 2 data, 3 error) that
    // updateLiveDataRegistration and onFieldChange share.
    super(bindingComponent, root, 4
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (android.widget.EditText) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatSpinner) bindings[1]
        , (android.widget.RelativeLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        );
    // Clears the marker tags that mapBindings used to find these views, which leaves their tags
    // free for other uses.
    this.inputReasonTxt.setTag(null);
    this.materialButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.reasonSpinner.setTag(null);
    setRootTag(root);
    // listeners
    mCallback7 = new com.ixvitia.conductor.generated.callback.OnClickListener(this, 1);
    // Only schedules the first pass; the views stay unfilled and the listeners stay uninstalled
    // until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 on its own is enough for a full refresh, because each read mask includes it. For
        // example, 0x40 & 0x61 = 0x40, which is non-zero, so all four LiveData are read and the
        // listeners are installed.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Read under the same lock that every writer of mDirtyFlags uses.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 4 and 32 are the variable ids this binding maps to the adapter and the view model. Any other
    // id returns false, so the caller knows the variable was not taken.
    if (4 == variableId) {
      setAdapter((ArrayAdapter) variable);
    }
    else if (32 == variableId) {
      setViewModel((com.ixvitia.conductor.viewmodel.SosViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdapter(@Nullable ArrayAdapter Adapter) {
    // Only stores the adapter; no dirty bit is set and no rebind is requested.
    this.mAdapter = Adapter;
  }

  @Override
  public void setViewModel(@Nullable com.ixvitia.conductor.viewmodel.SosViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x20 is part of all four read masks (0x61, 0x62, 0x64, 0x68), so a new view model
        // re-reads and re-observes all four LiveData. The listeners are not reinstalled, because
        // they read mViewModel each time they fire.
        mDirtyFlags |= 0x20L;
    }
    // Tells anyone observing this binding that property 32, the view model, changed.
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration. Each handler accepts only
    // fieldId 0, sets its dirty bit and returns true so the base class schedules a rebind. Unknown
    // slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelSelectedPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeViewModelData((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
      case 3 :
        return onChangeViewModelError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMessage(MutableLiveData<String> ViewModelMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSelectedPosition(MutableLiveData<Integer> ViewModelSelectedPosition, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelData(MutableLiveData<List<String>> ViewModelData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelError(MutableLiveData<String> ViewModelError, int fieldId) {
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
    // Takes a snapshot and clears the flags under the lock, so a change that arrives during this
    // pass sets new bits and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelSelectedPositionGetValue = 0;
    java.lang.String viewModelMessageGetValue = null;
    java.util.List<java.lang.String> viewModelDataGetValue = null;
    com.ixvitia.conductor.viewmodel.SosViewModel viewModel = mViewModel;
    java.lang.String viewModelErrorGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessage = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedPosition = null;
    androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> viewModelData = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelError = null;

    // 0x6f is the union of the four read masks, 0x61 | 0x62 | 0x64 | 0x68, so this skips all
    // reading when no relevant bit is set.
    if ((dirtyFlags & 0x6fL) != 0) {



        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMessage()
                    viewModelMessage = viewModel.getMessage();
                }
                // Moves slot 0's observer to the current message LiveData. Passing null when there
                // is no view model drops the old observer, and the text is then set to null.
                updateLiveDataRegistration(0, viewModelMessage);


                if (viewModelMessage != null) {
                    // read viewModel.getMessage().getValue()
                    viewModelMessageGetValue = viewModelMessage.getValue();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSelectedPosition()
                    viewModelSelectedPosition = viewModel.getSelectedPosition();
                }
                updateLiveDataRegistration(1, viewModelSelectedPosition);


                // safeUnbox turns a null Integer into 0, so a position that was never set selects
                // item 0 instead of throwing.
                if (viewModelSelectedPosition != null) {
                    // read viewModel.getSelectedPosition().getValue()
                    viewModelSelectedPositionGetValue = ViewDataBinding.safeUnbox(viewModelSelectedPosition.getValue());
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getData()
                    viewModelData = viewModel.getData();
                }
                updateLiveDataRegistration(2, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.getData().getValue()
                    viewModelDataGetValue = viewModelData.getValue();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getError()
                    viewModelError = viewModel.getError();
                }
                updateLiveDataRegistration(3, viewModelError);


                if (viewModelError != null) {
                    // read viewModel.getError().getValue()
                    viewModelErrorGetValue = viewModelError.getValue();
                }
        }
    }
        // View updates come after all the reads and use the same masks, so a view changes only
        // when its own value, the view model or a full pass is dirty.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputReasonTxt, viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Hands the error string, possibly null, to the app's own binding adapter for the text
            // field.
            com.ixvitia.conductor.ui.adapters.CustomBindingAdapter.setError(this.inputReasonTxt, viewModelErrorGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are attached only on a full pass (0x40). Attaching them again on each
            // value change would replace the watcher each time.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputReasonTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputReasonTxtandroidTextAttrChanged);
            this.materialButton.setOnClickListener(mCallback7);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener
                (this.reasonSpinner, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, reasonSpinnerandroidSelectedItemPositionAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Replaces the spinner's entries when the data list changes. It runs before the
            // selection update, so the position indexes the new list.
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.reasonSpinner, viewModelDataGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Applies the selected position last; a pass that changes both entries and position
            // therefore selects within the new entries.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.reasonSpinner, viewModelSelectedPositionGetValue);
        }
  }
  /**
   * This binding has only one click callback, so sourceId is not checked; every call comes from
   * the button.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel
    com.ixvitia.conductor.viewmodel.SosViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    // A tap before a view model is set does nothing.
    if (viewModelJavaLangObjectNull) {



        viewModel.validateAndSend();
    }
  }
  /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): viewModel.selectedPosition
        flag 2 (0x4L): viewModel.data
        flag 3 (0x8L): viewModel.error
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
