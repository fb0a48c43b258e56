/*
 * Keeps the technical support screen's two editable fields in two-way sync with a
 * TechnicalSupportViewModel. executeBindings pushes the view model's subject and messageData
 * LiveData values, plus their two error strings, into the subject and appCompatEditText views. Two
 * inverse listeners write user edits back into the same LiveData objects. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later consumes
 * those bits and refreshes just the views whose inputs changed. Four observation slots (0 to 3)
 * track subjectError, messageData, subject and messageDataError, so replacing the view model
 * re-points every observer on the next pass.
 */
package com.ixvitia.conductor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixvitia.conductor.R;

public class FragmentTechnicalSupportBindingImpl extends FragmentTechnicalSupportBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: slots 3 to 10 are filled by id lookup, while
     * slots 0 to 2 (root, subject field, message field) are the tagged views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.contact_us_icon, 3);
        sViewsWithIds.put(R.id.contactTxt, 4);
        sViewsWithIds.put(R.id.contact_us, 5);
        sViewsWithIds.put(R.id.mail_icon, 6);
        sViewsWithIds.put(R.id.emailTxt, 7);
        sViewsWithIds.put(R.id.mail_us, 8);
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.submit, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener appCompatEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on text changes of appCompatEditText: it reads the current text and stores it in
        // data.messageData. If no view model is set, or its messageData LiveData is null, the edit
        // is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of data.messageData.get()
            //         is data.messageData.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(appCompatEditText);
            // data
            com.ixvitia.conductor.viewmodel.TechnicalSupportViewModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = (data) != (null);



            if (dataJavaLangObjectNull) {
                // read data.messageData
                androidx.lifecycle.MutableLiveData<java.lang.String> dataMessageData1 = data.getMessageData();


                // write data.messageData.set((java.lang.String) callbackArg_0)
                if (dataMessageData1 != null) {
                    // setValue changes the value synchronously, which LiveData allows only on the
                    // main thread, where text watcher callbacks run.
                    dataMessageData1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener subjectandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern as the message listener, but it reads the subject field and writes into
        // data.subject.
        @Override
        public void onChange() {
            // Inverse of data.subject.get()
            //         is data.subject.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(subject);
            // data
            com.ixvitia.conductor.viewmodel.TechnicalSupportViewModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = (data) != (null);



            if (dataJavaLangObjectNull) {
                // read data.subject
                androidx.lifecycle.MutableLiveData<java.lang.String> dataSubject1 = data.getSubject();


                // write data.subject.set((java.lang.String) callbackArg_0)
                if (dataSubject1 != null) {
                    dataSubject1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };


    /**
     * mapBindings walks the view tree under root and fills an 11-slot array, putting tagged views
     * at their tag indices and id-listed views at the indices from sViewsWithIds.
     */
    public FragmentTechnicalSupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTechnicalSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed to super is the number of LiveData observation slots used by onFieldChange
        // and executeBindings. The view arguments must follow the base class constructor order;
        // for example, slot 2 is the message edit text and slot 1 is the subject field.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.view.View) bindings[9]
            );
        // Clears the tags that mapBindings used to find these bound views.
        this.appCompatEditText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subject.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with just 0x20. Every mask in executeBindings
        // includes that bit, so the first pass reads all values and attaches the text watchers.
        invalidateAll();
    }

    /**
     * Forces a full rebind. Bit 0x20 matches every branch in executeBindings, including the text
     * watcher branch, which no other path reaches.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a setter or LiveData change and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 7 is the only one this binding accepts, and it goes to setData; any other id
     * returns false to signal that the variable is not part of this layout. A value of the wrong
     * type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setData((com.ixvitia.conductor.viewmodel.TechnicalSupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x10, which all four LiveData masks in executeBindings include. A new view model
     * (or null) therefore makes every LiveData be re-read and re-registered, and
     * notifyPropertyChanged(7) informs property listeners of the change.
     */
    @Override
    public void setData(@Nullable com.ixvitia.conductor.viewmodel.TechnicalSupportViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData in slot localFieldId changes; the slot numbers match
        // the updateLiveDataRegistration calls in executeBindings. Returns true only when a dirty
        // bit was recorded, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataSubjectError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataMessageData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataSubject((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataMessageDataError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataSubjectError(androidx.lifecycle.MutableLiveData<java.lang.String> Data
        , int fieldId) {
        // fieldId 0 denotes the LiveData value itself. Bit 0x1 makes the next pass refresh only
        // the subject field's error.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataMessageData(androidx.lifecycle.MutableLiveData<java.lang.String> Data
        , int fieldId) {
        // Bit 0x2 makes the next pass re-read messageData and reset only the message text.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataSubject(androidx.lifecycle.MutableLiveData<java.lang.String> Data
        , int fieldId) {
        // Bit 0x4 makes the next pass re-read subject and reset only the subject text.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataMessageDataError(androidx.lifecycle.MutableLiveData<java.lang.String> Data
        , int fieldId) {
        // Bit 0x8 makes the next pass refresh only the message field's error.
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
        // Takes a snapshot of the flags and clears them under the lock. Changes that arrive while
        // this pass runs set fresh bits and get their own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataMessageDataGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataSubjectError = null;
        java.lang.String dataSubjectErrorValue = null;
        com.ixvitia.conductor.viewmodel.TechnicalSupportViewModel data = mData;
        java.lang.String dataMessageDataValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataSubject = null;
        java.lang.String dataSubjectValue = null;
        java.lang.String dataMessageDataErrorValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataMessageData = null;
        java.lang.String dataSubjectGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataMessageDataError = null;

        // 0x3f is the union of all six flags. Each inner mask joins one LiveData bit with 0x10
        // (new view model) and 0x20 (full invalidate). For example, a subject change sets 0x4,
        // which matches only 0x34, so only the subject text is rewritten.
        if ((dirtyFlags & 0x3fL) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {
                        // read data.subjectError
                        dataSubjectError = ((data != null) ? data.getSubjectError() : null);
                        // With no view model, null is registered, which drops whatever observer
                        // slot 0 held before; the error value then stays null.
                        updateLiveDataRegistration(0, dataSubjectError);
                        if (dataSubjectError != null) {
                            // read data.subjectError.getValue
                            dataSubjectErrorValue = dataSubjectError.getValue();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        // read data.messageData
                        dataMessageData = ((data != null) ? data.getMessageData() : null);
                        updateLiveDataRegistration(1, dataMessageData);
                        if (dataMessageData != null) {
                            // read data.messageData.getValue
                            dataMessageDataValue1 = dataMessageData.getValue();
                        }
                        // read data.messageData.get
                        dataMessageDataGet = dataMessageDataValue1;
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        // read data.subject
                        dataSubject = ((data != null) ? data.getSubject() : null);
                        updateLiveDataRegistration(2, dataSubject);
                        if (dataSubject != null) {
                            // read data.subject.getValue
                            dataSubjectValue = dataSubject.getValue();
                        }
                        // read data.subject.get
                        dataSubjectGet = dataSubjectValue;
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        // read data.messageDataError
                        dataMessageDataError = ((data != null) ? data.getMessageDataError() : null);
                        updateLiveDataRegistration(3, dataMessageDataError);
                        if (dataMessageDataError != null) {
                            // read data.messageDataError.getValue
                            dataMessageDataErrorValue = dataMessageDataError.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // The text is null when the view model or its messageData LiveData is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatEditText, dataMessageDataGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // A null error value is passed on as-is, so clearing the error LiveData reaches the
            // view too.
            com.ixvitia.conductor.ui.adapters.CustomBindingAdapter.setError(this.appCompatEditText, dataMessageDataErrorValue);
        }
        // The watchers are attached only on full invalidation, because the two inverse listener
        // fields never change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.appCompatEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, appCompatEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subject, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, subjectandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subject, dataSubjectGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.ixvitia.conductor.ui.adapters.CustomBindingAdapter.setError(this.subject, dataSubjectErrorValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.subjectError
        flag 1 (0x2L): data.messageData
        flag 2 (0x4L): data.subject
        flag 3 (0x8L): data.messageDataError
        flag 4 (0x10L): data
        flag 5 (0x20L): null
    flag mapping end*/
}
