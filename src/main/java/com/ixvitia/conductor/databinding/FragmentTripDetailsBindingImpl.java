/*
 * Drives the trip details screen from four inputs: a TripDetails record, a Float time count, a
 * Boolean timer flag and a TripDetailsViewModel whose readyToStartOrEndTrip and isEndTrip LiveData
 * are observed in slots 0 and 1. Setters and LiveData callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings then copies trip fields into the labels, feeds the counter,
 * passes show/hide flags, and picks the button's start or end label. Button clicks go through
 * mCallback2 into _internalCallbackOnClick, which reads mTripDetailViewModel at click time, so
 * swapping the view model needs no new listener.
 */
package com.ixvitia.conductor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvitia.conductor.R;

public class FragmentTripDetailsBindingImpl extends FragmentTripDetailsBinding implements com.ixvitia.conductor.generated.callback.OnClickListener.Listener {

    /**
     * Only three views are found by id (slots 10 to 12). Slots 0 to 9 are the tagged views the
     * constructor untags, with the root at slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.trip_detail_lbl, 10);
        sViewsWithIds.put(R.id.icon_from_image_view, 11);
        sViewsWithIds.put(R.id.icon_to_image_view, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings fills a 13-slot array with this layout's views.
     */
    public FragmentTripDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTripDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observation slots are used: 0 for readyToStartOrEndTrip and 1 for isEndTrip. The
        // view arguments follow the base class order; for example, slot 9 is the counter and slot
        // 8 is the trip button.
        super(bindingComponent, root, 2
            , (com.ixvitia.conductor.ui.customviews.IconTextViewLabel) bindings[1]
            , (com.ixvitia.conductor.ui.customviews.IconTextViewLabel) bindings[2]
            , (com.ixvitia.conductor.ui.customviews.CounterView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.lorsaza.base.ui.customviews.IconView) bindings[11]
            , (com.lorsaza.base.ui.customviews.IconView) bindings[12]
            , (com.ixvitia.conductor.ui.customviews.IconTextViewLabel) bindings[3]
            , (com.ixvitia.conductor.ui.customviews.IconTextViewLabel) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.ixvitia.conductor.ui.customviews.IconTextViewLabel) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.busNumberIconText.setTag(null);
        this.conductorNameIconText.setTag(null);
        this.counter.setTag(null);
        this.fromTextView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.routeNumberIconText.setTag(null);
        this.timeIconText.setTag(null);
        this.toTextView.setTag(null);
        this.totalStudentIconText.setTag(null);
        this.tripBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixvitia.conductor.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with just 0x40. Every mask in executeBindings
        // includes that bit, so the first pass sets every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x40 is set only here, so only a full invalidation reattaches the click listener.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit awaits executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes variable ids to setters: 27 to the time count, 30 to the trip detail, 24 to the
        // show-timer flag and 31 to the view model; any other id returns false. A value of the
        // wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (27 == variableId) {
            setTimeCount((java.lang.Float) variable);
        }
        else if (30 == variableId) {
            setTripDetail((com.ixvitia.conductor.models.TripDetails) variable);
        }
        else if (24 == variableId) {
            setShowTimer((java.lang.Boolean) variable);
        }
        else if (31 == variableId) {
            setTripDetailViewModel((com.ixvitia.conductor.viewmodel.TripDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, sets its own bit (time count 0x4, trip detail 0x8, show timer
     * 0x10, view model 0x20), notifies property listeners with the same id that setVariable uses,
     * and requests a rebind.
     */
    @Override
    public void setTimeCount(@Nullable java.lang.Float TimeCount) {
        this.mTimeCount = TimeCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setTripDetail(@Nullable com.ixvitia.conductor.models.TripDetails TripDetail) {
        this.mTripDetail = TripDetail;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setShowTimer(@Nullable java.lang.Boolean ShowTimer) {
        this.mShowTimer = ShowTimer;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setTripDetailViewModel(@Nullable com.ixvitia.conductor.viewmodel.TripDetailsViewModel TripDetailViewModel) {
        // 0x20 appears only in masks 0x61 and 0x62. A new view model therefore re-reads and
        // re-registers both LiveData, but leaves the trip text and timer views alone.
        this.mTripDetailViewModel = TripDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is readyToStartOrEndTrip (bit 0x1) and slot 1 is isEndTrip (bit 0x2); any other
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTripDetailViewModelReadyToStartOrEndTrip((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTripDetailViewModelIsEndTrip((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTripDetailViewModelReadyToStartOrEndTrip(androidx.lifecycle.MutableLiveData<java.lang.Boolean> TripDetailViewModelReadyToStartOrEndTrip
        , int fieldId) {
        // A value change (fieldId 0) marks only the button's show/hide flag for refresh.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTripDetailViewModelIsEndTrip(androidx.lifecycle.MutableLiveData<java.lang.Boolean> TripDetailViewModelIsEndTrip
        , int fieldId) {
        // A value change marks only the button's label for refresh.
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
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so changes arriving
            // mid-pass get their own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tripDetailPickUpAddress = null;
        java.lang.Boolean tripDetailViewModelIsEndTripGetValue = null;
        float timeCountUnboxed = 0.0f;
        java.lang.String tripDetailRoute = null;
        java.lang.Float timeCount = this.mTimeCount;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> tripDetailViewModelIsEndTrip = null;
        java.lang.String tripDetailDropAddress = null;
        com.ixvitia.conductor.models.TripDetails tripDetail = this.mTripDetail;
        boolean tripDetailTotalStudentsNull = false;
        java.lang.String tripDetailConductorName = null;
        java.lang.String tripDetailBusNumber = null;
        java.lang.String tripDetailStartTime = null;
        boolean tripDetailTotalStudentsNotNullShowTimerShowViewInvisibleViewGone = false;
        java.lang.String tripBtnEndTripTripBtnStartTrip = null;
        boolean tripDetailViewModelReadyToStartOrEndTripNot = false;
        java.lang.Boolean showTimer = this.mShowTimer;
        boolean showTimerShowViewInvisibleViewGone = false;
        java.lang.String tripDetailTotalStudents = null;
        boolean safeUnboxTripDetailViewModelIsEndTripGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> tripDetailViewModelReadyToStartOrEndTrip = null;
        com.ixvitia.conductor.viewmodel.TripDetailsViewModel tripDetailViewModel = this.mTripDetailViewModel;

        // safeUnbox turns a null time count into 0.0f, so clearing the count sets the counter to
        // zero.
        if ((dirtyFlags & 0x44L) != 0) {



                // read safe unbox timeCount
                timeCountUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(timeCount);
        }
        if ((dirtyFlags & 0x48L) != 0) {



                // With no trip set, every string stays null and the labels are cleared. The
                // student label's showHide flag is true exactly when totalStudents is null,
                // whether because the trip has no count or because there is no trip at all.
                if (tripDetail != null) {
                    // read tripDetail.startTime
                    tripDetailStartTime = tripDetail.getStartTime();
                    // read tripDetail.route
                    tripDetailRoute = tripDetail.getRoute();
                    // read tripDetail.busNumber
                    tripDetailBusNumber = tripDetail.getBusNumber();
                    // read tripDetail.dropAddress
                    tripDetailDropAddress = tripDetail.getDropAddress();
                    // read tripDetail.totalStudents
                    tripDetailTotalStudents = tripDetail.getTotalStudents();
                    // read tripDetail.pickUpAddress
                    tripDetailPickUpAddress = tripDetail.getPickUpAddress();
                    // read tripDetail.conductorName
                    tripDetailConductorName = tripDetail.getConductorName();
                }


                // read tripDetail.totalStudents == null
                tripDetailTotalStudentsNull = (tripDetailTotalStudents) == (null);
                // read tripDetail.totalStudents == null ? true : false
                tripDetailTotalStudentsNotNullShowTimerShowViewInvisibleViewGone = tripDetailTotalStudentsNull ? true : false;
        }
        // The flag is the negated, null-safe showTimer: TRUE gives false, while FALSE or null give
        // true. The same value goes to the counter's showHide call and to tripBtn.setEnabled, so
        // the button is enabled exactly when the timer flag is not TRUE.
        if ((dirtyFlags & 0x50L) != 0) {



                // read !showTimer
                showTimerShowViewInvisibleViewGone = !androidx.databinding.ViewDataBinding.safeUnbox(showTimer);
        }
        // Both view model branches run on a view model change (0x20) or a full invalidation
        // (0x40); otherwise each needs its own LiveData bit.
        if ((dirtyFlags & 0x63L) != 0) {



                if ((dirtyFlags & 0x61L) != 0) {

                        // Without a view model the LiveData is null and null is registered in slot
                        // 0. The value then reads as null, and its negation yields true.
                        if (tripDetailViewModel != null) {
                            // read tripDetailViewModel.readyToStartOrEndTrip
                            tripDetailViewModelReadyToStartOrEndTrip = tripDetailViewModel.getReadyToStartOrEndTrip();
                        }
                        updateLiveDataRegistration(0, tripDetailViewModelReadyToStartOrEndTrip);


                        // read !tripDetailViewModel.readyToStartOrEndTrip.getValue()
                        tripDetailViewModelReadyToStartOrEndTripNot = !androidx.databinding.ViewDataBinding.safeUnbox(tripDetailViewModelReadyToStartOrEndTrip != null ? tripDetailViewModelReadyToStartOrEndTrip.getValue() : null);
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        // A null view model, LiveData or value unboxes to false, which selects the
                        // start_trip label; only TRUE selects end_trip.
                        if (tripDetailViewModel != null) {
                            // read tripDetailViewModel.isEndTrip
                            tripDetailViewModelIsEndTrip = tripDetailViewModel.isEndTrip();
                        }
                        updateLiveDataRegistration(1, tripDetailViewModelIsEndTrip);


                        // read tripDetailViewModel.isEndTrip.getValue()
                        tripDetailViewModelIsEndTripGetValue = tripDetailViewModelIsEndTrip != null ? tripDetailViewModelIsEndTrip.getValue() : null;

                    // read safe unbox tripDetailViewModel.isEndTrip.getValue()
                    safeUnboxTripDetailViewModelIsEndTripGetValue = androidx.databinding.ViewDataBinding.safeUnbox(tripDetailViewModelIsEndTripGetValue);
                    // The branch bits are set only in the local copy; mDirtyFlags is not touched.
                    if((dirtyFlags & 0x62L) != 0) {
                        if(safeUnboxTripDetailViewModelIsEndTripGetValue) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                        // read safe unbox tripDetailViewModel.isEndTrip.getValue() ? @string/end_trip : @string/start_trip
                        tripBtnEndTripTripBtnStartTrip = safeUnboxTripDetailViewModelIsEndTripGetValue ? tripBtn.getResources().getString(R.string.end_trip) : tripBtn.getResources().getString(R.string.start_trip);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x48L) != 0) {

            // All trip text views update together whenever the trip record changes.
            this.busNumberIconText.setBody(tripDetailBusNumber);
            this.conductorNameIconText.setBody(tripDetailConductorName);
            this.fromTextView.setText(tripDetailPickUpAddress);
            this.routeNumberIconText.setBody(tripDetailRoute);
            this.timeIconText.setBody(tripDetailStartTime);
            this.toTextView.setText(tripDetailDropAddress);
            this.totalStudentIconText.setBody(tripDetailTotalStudents);
            com.ixvitia.conductor.ui.adapters.CustomBindingAdapter.showHide(this.totalStudentIconText, tripDetailTotalStudentsNotNullShowTimerShowViewInvisibleViewGone);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // Receives the unboxed time count, which is 0.0f when no count is set.
            this.counter.setTimer(timeCountUnboxed);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            com.ixvitia.conductor.ui.adapters.CustomBindingAdapter.showHide(this.counter, showTimerShowViewInvisibleViewGone);
            this.tripBtn.setEnabled(showTimerShowViewInvisibleViewGone);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The click listener is attached only on full invalidation, because mCallback2 never
            // changes.
            this.tripBtn.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripBtn, tripBtnEndTripTripBtnStartTrip);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Passes true when the view model, its LiveData or its value is missing or FALSE, and
            // false only when readyToStartOrEndTrip holds TRUE.
            com.ixvitia.conductor.ui.adapters.CustomBindingAdapter.showHide(this.tripBtn, tripDetailViewModelReadyToStartOrEndTripNot);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // tripDetailViewModel
        com.ixvitia.conductor.viewmodel.TripDetailsViewModel tripDetailViewModel = mTripDetailViewModel;
        // tripDetailViewModel != null
        boolean tripDetailViewModelJavaLangObjectNull = false;



        // With no view model set, the click is ignored. Otherwise each click, whatever its
        // sourceId, calls onClick on the view model current at click time.
        tripDetailViewModelJavaLangObjectNull = (tripDetailViewModel) != (null);
        if (tripDetailViewModelJavaLangObjectNull) {


            tripDetailViewModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tripDetailViewModel.readyToStartOrEndTrip
        flag 1 (0x2L): tripDetailViewModel.isEndTrip
        flag 2 (0x4L): timeCount
        flag 3 (0x8L): tripDetail
        flag 4 (0x10L): showTimer
        flag 5 (0x20L): tripDetailViewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): tripDetailViewModel.isEndTrip.getValue() ? @string/end_trip : @string/start_trip
        flag 8 (0x100L): tripDetailViewModel.isEndTrip.getValue() ? @string/end_trip : @string/start_trip
    flag mapping end*/
}
