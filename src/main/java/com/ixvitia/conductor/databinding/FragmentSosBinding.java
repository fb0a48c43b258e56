/*
 * Holds typed references to seven views of the fragment_sos layout, plus two bindable variables:
 * an ArrayAdapter and a SosViewModel. The layout's binding expressions read these variables. A
 * concrete subclass supplies both setters, and the getters return whatever those setters last
 * stored. Every static inflate and bind factory passes R.layout.fragment_sos to the data binding
 * library, which chooses the concrete class to build. A caller inflates or binds first and then
 * sets the view model; until then, expressions that read it leave their views unfilled.
 */
package com.ixvitia.conductor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixvitia.conductor.R;
import com.ixvitia.conductor.viewmodel.SosViewModel;

public abstract class FragmentSosBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView inputReasonLbl;

  @NonNull
  public final EditText inputReasonTxt;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final AppCompatSpinner reasonSpinner;

  @NonNull
  public final RelativeLayout reasonSpinnerContainer;

  @NonNull
  public final AppCompatTextView reasonSpinnerLbl;

  @NonNull
  public final Guideline verticalGuideLine;

  /**
   * Both variables start as null and stay null until a setter runs, so code that reads them
   * through the getters has to handle null.
   */
  @Bindable
  protected ArrayAdapter mAdapter;

  @Bindable
  protected SosViewModel mViewModel;

  /**
   * Stores the views that the subclass pulled from the inflated tree. _localFieldCount tells the
   * base class how many observable slots the subclass will track; the SOS implementation passes 4,
   * one for each LiveData it observes.
   */
  protected FragmentSosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView inputReasonLbl, EditText inputReasonTxt, MaterialButton materialButton,
      AppCompatSpinner reasonSpinner, RelativeLayout reasonSpinnerContainer,
      AppCompatTextView reasonSpinnerLbl, Guideline verticalGuideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputReasonLbl = inputReasonLbl;
    this.inputReasonTxt = inputReasonTxt;
    this.materialButton = materialButton;
    this.reasonSpinner = reasonSpinner;
    this.reasonSpinnerContainer = reasonSpinnerContainer;
    this.reasonSpinnerLbl = reasonSpinnerLbl;
    this.verticalGuideLine = verticalGuideLine;
  }

  /**
   * Left abstract so the concrete binding decides whether storing an adapter should also schedule
   * a rebind.
   */
  public abstract void setAdapter(@Nullable ArrayAdapter adapter);

  @Nullable
  public ArrayAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Left abstract because the concrete binding must mark the view-model expressions dirty and
   * request a rebind, not just store the reference.
   */
  public abstract void setViewModel(@Nullable SosViewModel viewModel);

  @Nullable
  public SosViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Leaving out the component makes the library's process-wide default DataBindingComponent the
    // one used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view to a parent itself.
    return ViewDataBinding.<FragmentSosBinding>inflateInternal(inflater, R.layout.fragment_sos, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view has no parent-derived layout
    // parameters until someone adds it.
    return ViewDataBinding.<FragmentSosBinding>inflateInternal(inflater, R.layout.fragment_sos, null, false, component);
  }

  public static FragmentSosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSosBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only if the view really came from
    // fragment_sos, because the library picks the binding class from the layout id given.
    return (FragmentSosBinding)bind(component, view, R.layout.fragment_sos);
  }
}
