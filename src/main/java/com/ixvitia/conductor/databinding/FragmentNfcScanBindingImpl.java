/*
 * Binds a language spinner on the NFC scan screen to ScanViewModel in both directions. The
 * languages LiveData supplies the spinner entries, selectedLanguage supplies the selected
 * position, and a listener writes the user's selections back into selectedLanguage. Setters and
 * LiveData callbacks only OR bits into mDirtyFlags under a lock and request a rebind.
 * executeBindings then re-reads only the parts whose bits are set and pushes them to the spinner.
 * Bit 0x1 is languages, 0x2 selectedLanguage, 0x4 the model and 0x8 a full invalidate, and only
 * 0x8 installs the selection listener.
 */
package com.ixvitia.conductor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvitia.conductor.R;

public class FragmentNfcScanBindingImpl extends FragmentNfcScanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The container and three other views are found by id in slots 2 to 5. The root and the
        // spinner in slot 1 are found by tag.
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.scan_icn, 3);
        sViewsWithIds.put(R.id.scan_hint_texTextView, 4);
        sViewsWithIds.put(R.id.scan_button, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatSpinner languageSpinner;
    // Writes the spinner's selected position back into viewModel.selectedLanguage
    private androidx.databinding.InverseBindingListener selectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the position the user picked. With no model or no selectedLanguage LiveData
            // the value is dropped, so a selection made before setViewModel is not stored.
            int callbackArg_0 = languageSpinner.getSelectedItemPosition();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.selectedLanguage != null
            boolean viewModelSelectedLanguageSetCallbackArg0 = false;
            // viewModel
            com.ixvitia.conductor.viewmodel.ScanViewModel viewModel = mViewModel;
            // viewModel.selectedLanguage
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedLanguage = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSelectedLanguage = viewModel.getSelectedLanguage();

                viewModelSelectedLanguageSetCallbackArg0 = (viewModelSelectedLanguage) != (null);
                if (viewModelSelectedLanguageSetCallbackArg0) {




                    // LiveData.setValue must run on the main thread, where spinner callbacks
                    // arrive. Through the registered observer it can set bit 0x2, which rebinds
                    // the same position onto the spinner.
                    viewModelSelectedLanguage.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * Starts as all ones, but invalidateAll in the constructor replaces it with 0x8 before any
     * pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentNfcScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root, the spinner and the four views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNfcScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: 0 for languages and 1 for selectedLanguage, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.lorsaza.base.ui.customviews.IconView) bindings[3]
            );
        // The layout's root must be a RelativeLayout; otherwise this cast throws
        // ClassCastException during construction.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.languageSpinner = (androidx.appcompat.widget.AppCompatSpinner) bindings[1];
        this.languageSpinner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 passes both the 0xd and 0xe masks. An invalidate therefore re-reads both
                // LiveData values and also installs the selection listener.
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
        // Id 32 is the viewModel variable. Any other id returns false.
        if (32 == variableId) {
            setViewModel((com.ixvitia.conductor.viewmodel.ScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixvitia.conductor.viewmodel.ScanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both the 0xd and 0xe masks, so a new model re-reads the entries and
            // the selection and re-registers both observers. The listener is not reinstalled,
            // because it reads mViewModel each time it runs.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These slot numbers must match the ones passed to updateLiveDataRegistration in
                // executeBindings.
                return onChangeViewModelLanguages((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedLanguage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLanguages(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> ViewModelLanguages, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSelectedLanguage(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedLanguage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are swapped out under the lock, so changes made during this pass schedule
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> viewModelLanguagesGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedLanguage = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> viewModelLanguages = null;
        com.ixvitia.conductor.viewmodel.ScanViewModel viewModel = mViewModel;
        int viewModelSelectedLanguageGetValue = 0;
        java.lang.Integer viewModelSelectedLanguageGetValueJavaLangObjectNull = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xd covers languages, the model and invalidate. For example, dirty 0x2
                // gives 0x2 & 0xd = 0 but 0x2 & 0xe = 0x2, so a selection change alone updates
                // only the position and leaves the entries untouched.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.languages
                            viewModelLanguages = viewModel.getLanguages();
                        }
                        // If the model or its LiveData is null, null is registered, which removes
                        // the old observer from slot 0.
                        updateLiveDataRegistration(0, viewModelLanguages);

                        if (viewModelLanguages != null) {
                            // read viewModel.languages.getValue()
                            viewModelLanguagesGetValue = viewModelLanguages.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedLanguage
                            viewModelSelectedLanguage = viewModel.getSelectedLanguage();
                        }
                        updateLiveDataRegistration(1, viewModelSelectedLanguage);

                        // A null LiveData or a null value leaves this Integer null, and safeUnbox
                        // then turns it into position 0.
                        if (viewModelSelectedLanguage != null) {
                            // read viewModel.selectedLanguage.getValue()
                            viewModelSelectedLanguageGetValueJavaLangObjectNull = viewModelSelectedLanguage.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectedLanguage.getValue())
                        viewModelSelectedLanguageGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedLanguageGetValueJavaLangObjectNull);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null when the model, the LiveData or its value is absent.
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.languageSpinner, viewModelLanguagesGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // When selectedLanguage has no value, position 0 is applied, as unboxed above.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.languageSpinner, viewModelSelectedLanguageGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Both item callbacks are null, so the installed listener only runs
            // selectedItemPositionAttrChanged. This happens only on an invalidate.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.languageSpinner, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (this.selectedItemPositionAttrChanged));
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.languages
        flag 1 (0x2L): viewModel.selectedLanguage
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
