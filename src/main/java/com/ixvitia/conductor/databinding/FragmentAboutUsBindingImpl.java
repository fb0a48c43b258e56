/*
 * Shows or hides the about-us screen's new-version separator and notice text according to the view
 * model's newVersionTxtVisibilityFlag LiveData. setData and the LiveData change callback only OR
 * bits into mDirtyFlags under a lock and request a rebind. executeBindings later takes those bits,
 * re-reads the flag, re-registers the observer and applies the result through
 * CustomBindingAdapter.showHide. Bit 0x1 marks a LiveData change, 0x2 a replaced model and 0x4 a
 * full invalidate.
 */
package com.ixvitia.conductor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvitia.conductor.R;

public class FragmentAboutUsBindingImpl extends FragmentAboutUsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. The root in slot 0 and the views in
        // slots 1 and 2 are found through their tags, which is why the constructor clears those
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appCompatImageView4, 3);
        sViewsWithIds.put(R.id.app_name, 4);
        sViewsWithIds.put(R.id.version, 5);
        sViewsWithIds.put(R.id.copy_right, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View newVersionSeparator;

    public FragmentAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root, the two tagged views and the four views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved. Slot 0 holds the visibility LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the lookup tags keeps them from being mistaken for binding tags later, after
        // mapBindings has already used them.
        this.rootLayout.setTag(null);
        this.newVersionSeparator = (android.view.View) bindings[2];
        this.newVersionSeparator.setTag(null);
        this.newVersionAvialableTxt.setTag(null);
        // setRootTag stores this binding on the root so that a later bind call on the same view
        // can find it. invalidateAll then forces the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning, rather than OR-ing, replaces the all-ones starting value with only
                // the invalidate bit 0x4. That bit still passes the 0x7 mask in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Id 7 is the data variable. Any other id returns false without changing state, so the
        // caller can try another binding.
        if (7 == variableId) {
            setData((com.ixvitia.conductor.viewmodel.AboutUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.ixvitia.conductor.viewmodel.AboutUsViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 7 and schedules executeBindings. Bit 0x2 makes that pass
        // read the flag from the new model.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered LiveData. Any other slot returns false, so no
                // rebind follows.
                return onChangeDataNewVersionTxtVisibilityFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataNewVersionTxtVisibilityFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataNewVersionTxtVisibilityFlag, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value change that a LiveData reports. It sets bit 0x1 and
            // returns true so that a rebind is requested.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // The bits are copied and cleared under the lock. A change that arrives during this
            // pass then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataNewVersionTxtVisibilityFlag = null;
        boolean boolDataNewVersionTxtVi = false;
        com.ixvitia.conductor.viewmodel.AboutUsViewModel data = mData;

        // Any of the three bits causes a full re-read, because the single derived value depends on
        // the model and on its LiveData.
        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.newVersionTxtVisibilityFlag
                    dataNewVersionTxtVisibilityFlag = data.getNewVersionTxtVisibilityFlag();
                }
                // If the model or its LiveData is null, null is registered, which drops the
                // previous observer so that an old model no longer triggers rebinds.
                updateLiveDataRegistration(0, dataNewVersionTxtVisibilityFlag);


                // read androidx.databinding.ViewDataBinding.safeUnbox(data.newVersionTxtVisibilityFlag)
                boolDataNewVersionTxtVi = androidx.databinding.ViewDataBinding.safeUnbox((dataNewVersionTxtVisibilityFlag != null) ? dataNewVersionTxtVisibilityFlag.getValue() : null);
            // read !androidx.databinding.ViewDataBinding.safeUnbox(data.newVersionTxtVisibilityFlag)
            boolDataNewVersionTxtVi = !androidx.databinding.ViewDataBinding.safeUnbox(boolDataNewVersionTxtVi);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both views receive the negated flag. For example, a true flag passes false, while a
            // null model, null LiveData or null value unboxes to false and so passes true.
            com.ixvitia.conductor.ui.adapters.CustomBindingAdapter.showHide(this.newVersionSeparator, boolDataNewVersionTxtVi);
            com.ixvitia.conductor.ui.adapters.CustomBindingAdapter.showHide(this.newVersionAvialableTxt, boolDataNewVersionTxtVi);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.newVersionTxtVisibilityFlag
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
