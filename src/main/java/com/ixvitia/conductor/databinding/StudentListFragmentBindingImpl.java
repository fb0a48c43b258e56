/*
 * Binds the student list screen's views to four nullable variables and one click handler. The four
 * variables are a search flag, a RecyclerView adapter, a bulk-drop availability flag and a
 * StudentListViewModel. Each setter stores its value, ORs a bit into mDirtyFlags, notifies
 * observers and requests a rebind. executeBindings later takes and clears those bits under the
 * same lock, then updates only the views whose bits are set. The constructor ends with
 * invalidateAll, so the first pass applies every expression and wires the click listener. A tap on
 * the bulk-drop button returns through _internalCallbackOnClick, which calls bulkDrop on whatever
 * view model is set at that moment.
 */
package com.ixvitia.conductor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvitia.conductor.R;
import com.ixvitia.conductor.generated.callback.OnClickListener;

public class StudentListFragmentBindingImpl extends StudentListFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are located by resource id rather than by binding tag. Each value is the
        // view's slot in the bindings array, so the search view, empty view and error icon land at
        // indices 4, 5 and 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 4);
        sViewsWithIds.put(R.id.emptyView, 5);
        sViewsWithIds.put(R.id.error_icon, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;
    public StudentListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots. Index 0 is the root, 1 the text view, 2 the bulk-drop button and
        // 3 the RecyclerView; 4 to 6 come from sViewsWithIds. The private constructor casts each
        // slot to a fixed view type, so a view moved to another slot or type in the layout breaks
        // these casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StudentListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.lorsaza.base.ui.customviews.IconView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.SearchView) bindings[4]
            );
        // Clears the tags that mapBindings used to find these views. setRootTag then ties the root
        // view to this binding.
        this.appCompatTextView.setTag(null);
        this.bulkDropButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Must run after every field above is assigned, because the rebind it requests reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x10 alone matches every mask in executeBindings, so
                // any earlier bits are covered.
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
        // Unknown ids return false, so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type fails in the cast with a ClassCastException.
        boolean variableSet = true;
        if (19 == variableId) {
            setIsSearch((java.lang.Boolean) variable);
        }
        else if (4 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (15 == variableId) {
            setIsBulkDropAvailable((java.lang.Boolean) variable);
        }
        else if (34 == variableId) {
            setViewmodel((com.ixvitia.conductor.viewmodel.StudentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSearch(@Nullable java.lang.Boolean IsSearch) {
        this.mIsSearch = IsSearch;
        synchronized(this) {
            // Set under the lock that executeBindings uses to take and clear the flags, so a
            // concurrent rebind cannot drop this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setIsBulkDropAvailable(@Nullable java.lang.Boolean IsBulkDropAvailable) {
        this.mIsBulkDropAvailable = IsBulkDropAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.ixvitia.conductor.viewmodel.StudentListViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields (the count passed to super is 0), so field changes
        // never cause a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears atomically. A setter that runs after this block sets a fresh bit and
        // gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSearch = mIsSearch;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        java.lang.Boolean isBulkDropAvailable = mIsBulkDropAvailable;
        com.ixvitia.conductor.viewmodel.StudentListViewModel viewmodel = mViewmodel;

        int isSearchViewINVISIBLEViewVISIBLE = 0;
        boolean isBulkDropAvailableNot = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSearch = false;

        // dirty bits: 0x1 isSearch, 0x2 adapter, 0x4 isBulkDropAvailable, 0x8 viewmodel, 0x10 full rebind
        if ((dirtyFlags & 0x11L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isSearch)
                androidxDatabindingViewDataBindingSafeUnboxIsSearch = androidx.databinding.ViewDataBinding.safeUnbox(isSearch);
            if((dirtyFlags & 0x11L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsSearch) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(isSearch) ? View.INVISIBLE : View.VISIBLE
                isSearchViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsSearch) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // A null isBulkDropAvailable unboxes to false, so the negated value is true. TRUE gives
        // false.
        if ((dirtyFlags & 0x14L) != 0) {

                // read !isBulkDropAvailable
                isBulkDropAvailableNot = !androidx.databinding.ViewDataBinding.safeUnbox(isBulkDropAvailable);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Example: isSearch TRUE gives View.INVISIBLE, which hides the text view but keeps its
            // space. FALSE or null unboxes to false and gives View.VISIBLE.
            this.appCompatTextView.setVisibility(isSearchViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full rebind, since mCallback3 never changes after construction.
            this.bulkDropButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Runs when the flag bit or the full-rebind bit is set, and passes the negated value
            // computed above.
            com.ixvitia.conductor.ui.adapters.CustomBindingAdapter.showHide(this.bulkDropButton, isBulkDropAvailableNot);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Runs on the adapter bit or a full rebind. A null adapter is passed straight to the
            // RecyclerView.
            this.mboundView3.setAdapter(adapter);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.ixvitia.conductor.viewmodel.StudentListViewModel viewmodel = mViewmodel;
        boolean viewmodelJavaLangObjectNull = false;

        // The view model is read at click time, so a tap before setViewmodel, or after it is set
        // to null, does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {

            viewmodel.bulkDrop();
        }
    }
}
