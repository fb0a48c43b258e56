/*
 * Declares a parent list dialogue binding with a close button and two bindable inputs, a parent
 * list adapter and a student. The getters read the stored fields; subclasses provide the setters
 * that store a value and schedule a rebind.
 */
package com.ixvitia.conductor.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvitia.conductor.models.Student;
import com.ixvitia.conductor.ui.adapters.ParentListAdapter;

public abstract class ParentListDialogueBinding extends ViewDataBinding {
  /**
   * Located by id rather than by a binding expression; the binding sets no listener on it.
   */
  @NonNull
  public final Button closeBtn;

  @Bindable
  protected ParentListAdapter mAdapter;

  @Bindable
  protected Student mStudent;

  protected ParentListDialogueBinding(Object _bindingComponent, View _root, int _localFieldCount, Button closeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
  }

  public abstract void setAdapter(@Nullable ParentListAdapter Adapter);

  @Nullable
  public ParentListAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setStudent(@Nullable Student Student);

  @Nullable
  public Student getStudent() {
    return mStudent;
  }
}
