/*
 * Binds a TripDetails to a card. The start time, the route and the trip type name fill three text
 * views, and the type label gets a pick or drop background chosen by trip.isPick(). A click
 * anywhere on the root card passes the current trip to an ItemClickCallBack. Setters mark dirty
 * bits under a lock and request a rebind, and executeBindings clears the bits and refreshes the
 * texts whenever the trip changes or a full rebind is due.
 */
package com.ixvitia.conductor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvitia.conductor.R;

@SuppressWarnings("unchecked")
public class TripListItemBindingImpl extends TripListItemBinding implements com.ixvitia.conductor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // icon_text and icon have ids but no bound expressions. They take slots 4 and 5, after the
        // tagged slots 0 to 3, in the 6-entry bindings array.
        sViewsWithIds.put(R.id.icon_text, 4);
        sViewsWithIds.put(R.id.icon, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Bits are 0x1 for the trip, 0x2 for the callback and 0x4 for full invalidation; 0x8 and 0x10
     * record the drop or pick branch locally. The field starts at -1 until invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;
    public TripListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TripListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lorsaza.base.ui.customviews.IconView) bindings[5]
            , (com.lorsaza.base.ui.customviews.IconView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.routName.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.ixvitia.conductor.generated.callback.OnClickListener(this, 1);
        // Runs after the click callback exists, so the first pass can attach it to the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but the masks that update views (0x4 and 0x5) both include it,
                // so this one bit forces a full rebind.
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
        // Id 29 sets the trip and id 5 the callback; any other id returns false.
        boolean variableSet = true;
        if (29 == variableId) {
            setTrip((com.ixvitia.conductor.models.TripDetails) variable);
        }
        else if (5 == variableId) {
            setCallback((com.lorsaza.base.ui.adapters.ItemClickCallBack) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTrip(@Nullable com.ixvitia.conductor.models.TripDetails Trip) {
        this.mTrip = Trip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    /**
     * Changing the callback sets 0x2, which no mask in executeBindings tests, so no view update
     * follows. The new callback is read at click time instead.
     */
    public void setCallback(@Nullable com.lorsaza.base.ui.adapters.ItemClickCallBack callback) {
        this.mCallback = callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a bit set by a concurrent
            // setter is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvitia.conductor.models.TripDetails trip = mTrip;
        com.ixvitia.conductor.models.TripType tripType = null;
        java.lang.String routeStartTime = null;
        com.lorsaza.base.ui.adapters.ItemClickCallBack callback = mCallback;
        java.lang.String tripTypeName = null;
        boolean tripTripPick = false;
        java.lang.String route = null;
        android.graphics.drawable.Drawable textViewAndroidDrawableCorneredBackgroundPickTextViewAndroidDrawableCorneredBackgroundDrop = null;

        // 0x5 means the trip changed or a full rebind is due.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null trip leaves every value null and the pick flag false. The texts are then
                // cleared and the drop background is used.
                if (trip != null) {
                    // read trip.tripType
                    tripType = trip.getTripType();
                    // read trip.startTime
                    routeStartTime = trip.getStartTime();
                    // read trip.isPick()
                    tripTripPick = trip.isPick();
                    // read trip.route
                    route = trip.getRoute();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(tripTripPick) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // The label shows the enum constant's name; a null tripType leaves the label text
                // null.
                if (tripType != null) {
                    // read trip.tripType.name()
                    tripTypeName = tripType.name();
                }
                // read trip.isPick() ? @drawable/cornered_background_pick : @drawable/cornered_background_drop
                textViewAndroidDrawableCorneredBackgroundPickTextViewAndroidDrawableCorneredBackgroundDrop = getDrawableFromResource(textView, tripTripPick ? R.drawable.cornered_background_pick : R.drawable.cornered_background_drop);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // The card listener is attached once, on full invalidation, because the callback
            // object never changes.
            this.mboundView0.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, routeStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routName, route);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, tripTypeName);
            // For example, a pick trip gets cornered_background_pick behind the type label, and
            // any other trip gets cornered_background_drop.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.textView, textViewAndroidDrawableCorneredBackgroundPickTextViewAndroidDrawableCorneredBackgroundDrop);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // trip
        com.ixvitia.conductor.models.TripDetails trip = mTrip;
        // callback
        com.lorsaza.base.ui.adapters.ItemClickCallBack callback = mCallback;

        // The trip and the callback are read at click time. A null callback makes the click do
        // nothing, while a null trip is passed through as is.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.onClick(trip);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never force a rebind.
        return false;
    }
}
