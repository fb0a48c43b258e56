/*
 * Holds the main screen's views (the drawer layout, its navigation view and the included app bar
 * binding) and three bindable values: a floating icon id, a loading flag and a message. Each
 * getter returns the value a subclass's setter last stored, which may be null. The setters are
 * abstract, so the subclass decides how a new value reaches the views.
 */
package com.ixvitia.conductor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarMainBinding appBarMain;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  @Bindable
  protected Integer mFloatingIcon;

  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected String mMessage;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarMainBinding appBarMain, DrawerLayout drawerLayout, NavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarMain = appBarMain;
    // Registers the included app bar binding as a child of this binding.
    setContainedBinding(this.appBarMain);
    this.drawerLayout = drawerLayout;
    this.navView = navView;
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
