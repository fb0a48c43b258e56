/*
 * Holds the app bar's views (the floating action button, the fragment container, the toolbar and
 * the included loading layout binding) plus the same three bindable values as the main screen: an
 * icon id, a loading flag and a message. Each getter returns what a subclass's setter last stored,
 * possibly null. The setters are abstract, so the subclass decides how the values reach the views.
 */
package com.ixvitia.conductor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class AppBarMainBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FragmentContainerView hostFragment;

  @NonNull
  public final LoadingLayoutBinding loading;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected Integer mFloatingIcon;

  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected String mMessage;

  protected AppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton fab, FragmentContainerView hostFragment, LoadingLayoutBinding loading, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.hostFragment = hostFragment;
    this.loading = loading;
    // Registers the included loading binding as a child of this binding.
    setContainedBinding(this.loading);
    this.toolbar = toolbar;
  }

  public abstract void setFloatingIcon(@Nullable Integer FloatingIcon);

  @Nullable
  public Integer getFloatingIcon() {
    return mFloatingIcon;
  }

  public abstract void setIsLoading(@Nullable Boolean IsLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setMessage(@Nullable String Message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }
}
