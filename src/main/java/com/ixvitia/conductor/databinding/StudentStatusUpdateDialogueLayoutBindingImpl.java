/*
 * Binds a student status dialog layout. A Student fills the name and location text and the remote
 * profile image. A DialogueType and a confirmation flag choose the profile ring and status icon
 * drawables, and a question string fills a text view. Two buttons forward clicks to an
 * EventsListener as POSITIVE or NEGATIVE events. Each setter records a dirty bit in mDirtyFlags
 * under a lock and requests a rebind, and executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed. The constructor maps the views, creates the click
 * callbacks and then calls invalidateAll, so the first pass binds everything.
 */
package com.ixvitia.conductor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvitia.conductor.R;

@SuppressWarnings("unchecked")
public class StudentStatusUpdateDialogueLayoutBindingImpl extends StudentStatusUpdateDialogueLayoutBinding implements com.ixvitia.conductor.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for the view mapping to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots 10 to 13, after slots 0 to 9 used by the bound views, so
        // these id-only views still land in the 14-slot bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.positiveImage, 11);
        sViewsWithIds.put(R.id.negativeImage, 12);
        sViewsWithIds.put(R.id.guideline, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Dirty bits are 0x1 for the listener, 0x2 for the confirmation flag, 0x4 for the student, 0x8
     * for the question, 0x10 for the dialog type and 0x20 for full invalidation. Higher bits are
     * set only on the local copy inside executeBindings, to record derived branch choices. The
     * field starts at -1, so every bit is set until the constructor's invalidateAll replaces it
     * with 0x20.
     */
    private long mDirtyFlags = -1L;
    /**
     * Collects the root hierarchy into a 14-entry array with one slot per mapped view, then hands
     * it to the private constructor.
     */
    public StudentStatusUpdateDialogueLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private StudentStatusUpdateDialogueLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked, followed by
        // the views by slot index for the base class fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.lorsaza.base.ui.customviews.IconView) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.lorsaza.base.ui.customviews.IconView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[10]
            );
        // Clears each bound view's tag now that the view is held in a field.
        this.addressTextView.setTag(null);
        this.buttonDiv.setTag(null);
        this.iconTextViewTick.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.nameTextView.setTag(null);
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.profileImageView.setTag(null);
        this.question.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.ixvitia.conductor.generated.callback.OnClickListener(this, 2);
        // Source id 1 marks the positive button and id 2 the negative one;
        // _internalCallbackOnClick switches on these ids.
        mCallback5 = new com.ixvitia.conductor.generated.callback.OnClickListener(this, 1);
        // Runs last so the first binding pass finds every view field and callback already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x20 rather than ORing it in. Every mask tested in executeBindings includes
        // 0x20, so this one bit forces a full rebind.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by numeric variable id to the typed setters. Any other id returns false, so
        // the caller knows the value was not consumed.
        boolean variableSet = true;
        if (10 == variableId) {
            setEventsListener((com.ixvitia.conductor.ui.dialogue.EventsListener) variable);
        }
        else if (16 == variableId) {
            setIsForConformation((boolean) variable);
        }
        else if (25 == variableId) {
            setStudent((com.ixvitia.conductor.models.Student) variable);
        }
        else if (6 == variableId) {
            setConfirmQuestion((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setDialoueType((com.ixvitia.conductor.ui.dialogue.StudentStatusUpdateDialogue.DialogueType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, ORs its own dirty bit under the lock, notifies property
     * observers with the same id used in setVariable and then requests a rebind. The views are not
     * touched until executeBindings runs.
     */
    public void setEventsListener(@Nullable com.ixvitia.conductor.ui.dialogue.EventsListener EventsListener) {
        this.mEventsListener = EventsListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setIsForConformation(boolean isForConformation) {
        this.mIsForConformation = isForConformation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setStudent(@Nullable com.ixvitia.conductor.models.Student Student) {
        this.mStudent = Student;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setConfirmQuestion(@Nullable java.lang.String confirmQuestion) {
        this.mConfirmQuestion = confirmQuestion;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setDialoueType(@Nullable com.ixvitia.conductor.ui.dialogue.StudentStatusUpdateDialogue.DialogueType dialoueType) {
        this.mDialoueType = dialoueType;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setter called during this pass
        // therefore sets fresh bits and schedules another pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvitia.conductor.ui.dialogue.EventsListener eventsListener = mEventsListener;
        boolean isForConfirmationEquals0 = false;
        boolean isForConformation = mIsForConformation;
        java.lang.String studentImageRemote = null;
        com.ixvitia.conductor.models.Student student = mStudent;
        java.lang.String studentFirstName = null;
        java.lang.String confirmQuestion = mConfirmQuestion;
        com.ixvitia.conductor.ui.dialogue.StudentStatusUpdateDialogue.DialogueType dialoueType = mDialoueType;
        boolean dialoueTypePick = false;
        java.lang.String studentLocationName = null;
        boolean dialoueTypeDrop = false;
        boolean dialoueTypeAbsent = false;
        boolean pickAndConfirmation = false;
        boolean dropAndConfirmation = false;
        boolean absentAndConfirmation = false;
        android.graphics.drawable.Drawable resolvedDrawableOfProfileImageView = null;
        android.graphics.drawable.Drawable resolvedDrawableOfIconTextViewTick = null;

        // 0x22 means the confirmation flag changed or a full rebind is due.
        if ((dirtyFlags & 0x22L) != 0) {
                // read !isForConformation
                isForConfirmationEquals0 = !isForConformation;
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // With a null student the three strings stay null, which clears the name, the
                // address and the image.
                if (student != null) {
                    // read student.firstName
                    studentFirstName = student.getFirstName();
                    // read student.imageRemote
                    studentImageRemote = student.getImageRemote();
                    // read student.locationName
                    studentLocationName = student.getLocationName();
                }
        }
        // Runs when the type or the confirmation flag changed, since both feed the drawable
        // choice; 0x32 is 0x10 | 0x20 | 0x2.
        if ((dirtyFlags & 0x32L) != 0) {
                // read dialoueType == PICK
                dialoueTypePick = (dialoueType) == (com.ixvitia.conductor.ui.dialogue.StudentStatusUpdateDialogue.DialogueType.PICK);
                // read dialoueType == PICK && isForConformation
                pickAndConfirmation = dialoueTypePick && isForConformation;
                // Records the branch in local bits: 0x80 and 0x800000 when pick-and-confirm holds,
                // otherwise 0x40 and 0x400000. These bits gate the drop and absent checks below.
                if(pickAndConfirmation) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400000L;
                }
        }
        // Drop is evaluated only when the pick case failed. For example, DROP with confirmation
        // true sets 0x2000 and 0x20000. The absent check is then skipped, and the drop branches
        // below choose a green tick and a blue ring.
        if((dirtyFlags & 0x400040L) != 0) {
                // read dialoueType == DROP
                dialoueTypeDrop = (dialoueType) == (com.ixvitia.conductor.ui.dialogue.StudentStatusUpdateDialogue.DialogueType.DROP);
                // read dialoueType == DROP && isForConformation
                dropAndConfirmation = dialoueTypeDrop && isForConformation;
                if((dirtyFlags & 0x400000L) != 0) {
                    if(dropAndConfirmation) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x40L) != 0) {
                    if(dropAndConfirmation) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
        }
        // Reached only when neither pick-and-confirm nor drop-and-confirm holds, that is when
        // 0x1000 or 0x10000 is set.
        if((dirtyFlags & 0x11000L) != 0) {
                // read dialoueType == ABSENT
                dialoueTypeAbsent = (dialoueType) == (com.ixvitia.conductor.ui.dialogue.StudentStatusUpdateDialogue.DialogueType.ABSENT);
                // read dialoueType == ABSENT && isForConformation
                absentAndConfirmation = dialoueTypeAbsent && isForConformation;
                // For example, ABSENT with confirmation true gives a red ring. Any other type, a
                // null type, or confirmation false gives a white ring.
                if((dirtyFlags & 0x10000L) != 0) {
                    // read @drawable/circle_bg_red_strok : @drawable/circle_white_strok
                    resolvedDrawableOfProfileImageView = getDrawableFromResource(profileImageView, absentAndConfirmation ? R.drawable.circle_bg_red_strok : R.drawable.circle_white_strok);
                }
                // In this fallback the status icon is the red close drawable whatever the absent
                // result.
                if((dirtyFlags & 0x1000L) != 0) {
                    // read @drawable/ic_red_close
                    resolvedDrawableOfIconTextViewTick = getDrawableFromResource(iconTextViewTick, R.drawable.ic_red_close);
                }
        }
        // Sets the green tick for drop-with-confirmation. When pick-and-confirm held, 0x400000 is
        // clear, so the icon is reset to null here and filled by the pick block below.
        if((dirtyFlags & 0x400000L) != 0) {
            if(dropAndConfirmation) {
                // read @drawable/ic_green_tick
                resolvedDrawableOfIconTextViewTick = getDrawableFromResource(iconTextViewTick, R.drawable.ic_green_tick);
            }
        }
        else {
            resolvedDrawableOfIconTextViewTick = null;
        }
        if((dirtyFlags & 0x40L) != 0) {
            if(dropAndConfirmation) {
                // read @drawable/circle_bg_blue_strok
                resolvedDrawableOfProfileImageView = getDrawableFromResource(profileImageView, R.drawable.circle_bg_blue_strok);
            }
        }
        else {
            resolvedDrawableOfProfileImageView = null;
        }
        // Evaluated last, so the pick case overrides the nulls set by the else branches above.
        if((dirtyFlags & 0x32L) != 0) {
            if(pickAndConfirmation) {
                // read @drawable/circle_bg_green_strok
                resolvedDrawableOfProfileImageView = getDrawableFromResource(profileImageView, R.drawable.circle_bg_green_strok);
                // read @drawable/ic_green_tick
                resolvedDrawableOfIconTextViewTick = getDrawableFromResource(iconTextViewTick, R.drawable.ic_green_tick);
            }
        }
        else {
            // When 0x32 is clear these nulls are never applied, because the drawables are pushed
            // only under 0x32.
            resolvedDrawableOfIconTextViewTick = null;
            resolvedDrawableOfProfileImageView = null;
        }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {
            // The visibility of the divider, the buttons, the spacer view, the status icon and the
            // question follows the negated confirmation flag through
            // CustomBindingAdapter.showHide.
            com.ixvitia.conductor.ui.adapters.CustomBindingAdapter.showHide(this.buttonDiv, isForConfirmationEquals0);
            com.ixvitia.conductor.ui.adapters.CustomBindingAdapter.showHide(this.iconTextViewTick, isForConfirmationEquals0);
            com.ixvitia.conductor.ui.adapters.CustomBindingAdapter.showHide(this.mboundView9, isForConfirmationEquals0);
            com.ixvitia.conductor.ui.adapters.CustomBindingAdapter.showHide(this.negativeButton, isForConfirmationEquals0);
            com.ixvitia.conductor.ui.adapters.CustomBindingAdapter.showHide(this.positiveButton, isForConfirmationEquals0);
            com.ixvitia.conductor.ui.adapters.CustomBindingAdapter.showHide(this.question, isForConfirmationEquals0);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // 0x24 means the student changed or a full rebind is due.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressTextView, studentLocationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, studentFirstName);
            com.ixvitia.conductor.ui.adapters.CustomBindingAdapter.setImageUri(this.profileImageView, studentImageRemote, true);
        }
        // Both drawables are pushed together, including null when no branch chose one.
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconTextViewTick, resolvedDrawableOfIconTextViewTick);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.profileImageView, resolvedDrawableOfProfileImageView);
        }
        // Listeners are attached only on full invalidation because the callback objects never
        // change; the EventsListener they call is read at click time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.negativeButton.setOnClickListener(mCallback6);
            this.positiveButton.setOnClickListener(mCallback5);
        }
        // 0x28 means the question changed or a full rebind is due.
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.question, confirmQuestion);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventsListener != null
        boolean eventsListenerJavaLangObjectNull = false;
        // eventsListener
        com.ixvitia.conductor.ui.dialogue.EventsListener eventsListener = mEventsListener;

        // mEventsListener is read when the click happens, so a later setEventsListener takes
        // effect without a rebind.
        switch(sourceId) {
            case 2: {
                // eventsListener != null
                eventsListenerJavaLangObjectNull = (eventsListener) != (null);
                // A null listener makes the click do nothing.
                if (eventsListenerJavaLangObjectNull) {
                    eventsListener.onButtonClick(com.ixvitia.conductor.ui.dialogue.EventsListener.EVENT.NEGATIVE);
                }
                break;
            }
            case 1: {
                // eventsListener != null
                eventsListenerJavaLangObjectNull = (eventsListener) != (null);
                if (eventsListenerJavaLangObjectNull) {
                    eventsListener.onButtonClick(com.ixvitia.conductor.ui.dialogue.EventsListener.EVENT.POSITIVE);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because no observable fields are registered, so no field change
        // ever triggers a rebind.
        return false;
    }
}
