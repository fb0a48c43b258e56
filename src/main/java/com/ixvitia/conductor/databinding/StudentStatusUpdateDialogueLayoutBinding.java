/*
 * Declares the typed view references and bindable variables for the student status update
 * dialogue, plus static entry points that inflate or bind the
 * student_status_update_dialogue_layout resource. The constructor stores the views it receives in
 * final fields. The abstract setters leave it to a subclass how each value reaches the views,
 * while the getters return the protected fields as last stored. Component-less inflate and bind
 * calls pass DataBindingUtil's default component to the deprecated overloads.
 */
package com.ixvitia.conductor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvitia.conductor.R;
import com.ixvitia.conductor.models.Student;
import com.ixvitia.conductor.ui.dialogue.EventsListener;
import com.ixvitia.conductor.ui.dialogue.StudentStatusUpdateDialogue;
import com.lorsaza.base.ui.customviews.IconView;

public abstract class StudentStatusUpdateDialogueLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addressTextView;

  @NonNull
  public final View buttonDiv;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iconTextViewTick;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final RelativeLayout negativeButton;

  @NonNull
  public final IconView negativeImage;

  @NonNull
  public final RelativeLayout positiveButton;

  @NonNull
  public final IconView positiveImage;

  @NonNull
  public final AppCompatImageView profileImageView;

  @NonNull
  public final AppCompatTextView question;

  @NonNull
  public final View view;

  /**
   * Starts null; getConfirmQuestion returns null until setConfirmQuestion runs.
   */
  @Bindable
  protected String mConfirmQuestion;

  @Bindable
  protected StudentStatusUpdateDialogue.DialogueType mDialoueType;

  @Bindable
  protected EventsListener mEventsListener;

  @Bindable
  protected boolean mIsForConformation;

  @Bindable
  protected Student mStudent;

  protected StudentStatusUpdateDialogueLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView addressTextView, View buttonDiv, Guideline guideline,
      AppCompatImageView iconTextViewTick, AppCompatTextView nameTextView,
      RelativeLayout negativeButton, IconView negativeImage, RelativeLayout positiveButton,
      IconView positiveImage, AppCompatImageView profileImageView, AppCompatTextView question,
      View view) {
    // The local field count goes to ViewDataBinding. The twelve view arguments arrive in the same
    // order as the fields they fill.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTextView = addressTextView;
    this.buttonDiv = buttonDiv;
    this.guideline = guideline;
    this.iconTextViewTick = iconTextViewTick;
    this.nameTextView = nameTextView;
    this.negativeButton = negativeButton;
    this.negativeImage = negativeImage;
    this.positiveButton = positiveButton;
    this.positiveImage = positiveImage;
    this.profileImageView = profileImageView;
    this.question = question;
    this.view = view;
  }

  public abstract void setConfirmQuestion(@Nullable String ConfirmQuestion);

  @Nullable
  public String getConfirmQuestion() {
    return mConfirmQuestion;
  }

  /**
   * Only declared here; a subclass stores the value and decides how it affects the dialogue's
   * views.
   */
  public abstract void setDialoueType(@Nullable StudentStatusUpdateDialogue.DialogueType DialoueType);

  @Nullable
  public StudentStatusUpdateDialogue.DialogueType getDialoueType() {
    return mDialoueType;
  }

  public abstract void setEventsListener(@Nullable EventsListener EventsListener);

  @Nullable
  public EventsListener getEventsListener() {
    return mEventsListener;
  }

  /**
   * Takes a primitive, so callers holding a Boolean must unbox it and must not pass null.
   */
  public abstract void setIsForConformation(boolean IsForConformation);

  public boolean getIsForConformation() {
    return mIsForConformation;
  }

  public abstract void setStudent(@Nullable Student Student);

  @Nullable
  public Student getStudent() {
    return mStudent;
  }

  @NonNull
  public static StudentStatusUpdateDialogueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless one has been set; the overload below
    // accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudentStatusUpdateDialogueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated dialogue is added to root. With false, root only
    // supplies layout parameters.
    return ViewDataBinding.<StudentStatusUpdateDialogueLayoutBinding>inflateInternal(inflater, R.layout.student_status_update_dialogue_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StudentStatusUpdateDialogueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudentStatusUpdateDialogueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no container layout parameters until it is attached
    // somewhere.
    return ViewDataBinding.<StudentStatusUpdateDialogueLayoutBinding>inflateInternal(inflater, R.layout.student_status_update_dialogue_layout, null, false, component);
  }

  public static StudentStatusUpdateDialogueLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudentStatusUpdateDialogueLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, so its binding is of this type.
    return (StudentStatusUpdateDialogueLayoutBinding)bind(component, view, R.layout.student_status_update_dialogue_layout);
  }
}
