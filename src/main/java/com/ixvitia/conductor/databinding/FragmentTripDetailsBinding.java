/*
 * Declares the views of the fragment_trip_details layout and its four bindable variables: a trip
 * details view model, a trip record, a time count and a timer flag. The setters for those
 * variables are left abstract for the concrete binding. The static inflate and bind methods create
 * an instance for that layout through DataBindingUtil's helpers, using either the default binding
 * component or one passed in explicitly. The constructor only stores the view references it is
 * handed.
 */
package com.ixvitia.conductor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixvitia.conductor.R;
import com.ixvitia.conductor.models.TripDetails;
import com.ixvitia.conductor.ui.customviews.CounterView;
import com.ixvitia.conductor.ui.customviews.IconTextViewLabel;
import com.ixvitia.conductor.viewmodel.TripDetailsViewModel;
import com.lorsaza.base.ui.customviews.IconView;

public abstract class FragmentTripDetailsBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor from the views the concrete binding
     * located in the layout.
     */
    @NonNull
    public final IconTextViewLabel busNumberIconText;
    @NonNull
    public final IconTextViewLabel conductorNameIconText;
    @NonNull
    public final CounterView counter;
    @NonNull
    public final AppCompatTextView fromTextView;
    @NonNull
    public final IconView iconFromImageView;
    @NonNull
    public final IconView iconToImageView;
    @NonNull
    public final IconTextViewLabel routeNumberIconText;
    @NonNull
    public final IconTextViewLabel timeIconText;
    @NonNull
    public final AppCompatTextView toTextView;
    @NonNull
    public final IconTextViewLabel totalStudentIconText;
    @NonNull
    public final MaterialButton tripBtn;
    @NonNull
    public final AppCompatTextView tripDetailLbl;


    /**
     * The bindable fields are written only by the subclass setters. The getters below return the
     * last value set, or null before any set.
     */
    @Bindable
    protected TripDetailsViewModel mTripDetailViewModel;

    @Bindable
    protected TripDetails mTripDetail;

    @Bindable
    protected Float mTimeCount;

    @Bindable
    protected Boolean mShowTimer;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks, and it is passed to
     * ViewDataBinding unchanged. Views arrive in this fixed positional order, so a subclass must
     * pass them in exactly this sequence.
     */
    protected FragmentTripDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IconTextViewLabel busNumberIconText
        , IconTextViewLabel conductorNameIconText
        , CounterView counter
        , AppCompatTextView fromTextView
        , IconView iconFromImageView
        , IconView iconToImageView
        , IconTextViewLabel routeNumberIconText
        , IconTextViewLabel timeIconText
        , AppCompatTextView toTextView
        , IconTextViewLabel totalStudentIconText
        , MaterialButton tripBtn
        , AppCompatTextView tripDetailLbl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.busNumberIconText = busNumberIconText;
        this.conductorNameIconText = conductorNameIconText;
        this.counter = counter;
        this.fromTextView = fromTextView;
        this.iconFromImageView = iconFromImageView;
        this.iconToImageView = iconToImageView;
        this.routeNumberIconText = routeNumberIconText;
        this.timeIconText = timeIconText;
        this.toTextView = toTextView;
        this.totalStudentIconText = totalStudentIconText;
        this.tripBtn = tripBtn;
        this.tripDetailLbl = tripDetailLbl;
    }

    /**
     * In the implementation shown, each setter stores the value, marks it dirty and requests a
     * rebind.
     */
    public abstract void setTripDetailViewModel(@Nullable TripDetailsViewModel tripDetailViewModel);
    @Nullable
    public TripDetailsViewModel getTripDetailViewModel() {
        return mTripDetailViewModel;
    }

    public abstract void setTripDetail(@Nullable TripDetails tripDetail);
    @Nullable
    public TripDetails getTripDetail() {
        return mTripDetail;
    }

    public abstract void setTimeCount(@Nullable Float timeCount);
    @Nullable
    public Float getTimeCount() {
        return mTimeCount;
    }

    public abstract void setShowTimer(@Nullable Boolean showTimer);
    @Nullable
    public Boolean getShowTimer() {
        return mShowTimer;
    }

    /**
     * Uses the default component from DataBindingUtil. With attachToRoot false, root only supplies
     * layout params and does not receive the inflated view.
     */
    @NonNull
    public static FragmentTripDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates fragment_trip_details with an explicit binding component and casts the result to
     * this type.
     */
    @NonNull
    @Deprecated
    public static FragmentTripDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentTripDetailsBinding)inflateInternal(inflater, R.layout.fragment_trip_details, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so the root view gets no layout params from a container.
     */
    @NonNull
    public static FragmentTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTripDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentTripDetailsBinding)inflateInternal(inflater, R.layout.fragment_trip_details, null, false, bindingComponent);
    }
    /**
     * view must be the root of a fragment_trip_details layout; the binding is obtained with the
     * default component.
     */
    @NonNull
    public static FragmentTripDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTripDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentTripDetailsBinding)bind(bindingComponent, view, R.layout.fragment_trip_details);
    }
}
