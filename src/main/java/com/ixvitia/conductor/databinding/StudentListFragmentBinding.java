/*
 * Base binding type for the student list screen. It holds five laid-out views in final fields and
 * four bindable variables (adapter, bulk-drop flag, search flag and view model) in protected
 * fields. Getters return those fields directly, and the setters are abstract, so a subclass
 * decides how each value is stored and applied.
 */
package com.ixvitia.conductor.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvitia.conductor.viewmodel.StudentListViewModel;
import com.lorsaza.base.ui.customviews.IconView;

public abstract class StudentListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final IconView bulkDropButton;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final SearchView searchView;

  @Bindable
  protected RecyclerView.Adapter mAdapter;

  @Bindable
  protected Boolean mIsBulkDropAvailable;

  @Bindable
  protected Boolean mIsSearch;

  @Bindable
  protected StudentListViewModel mViewmodel;

  /**
   * The base class receives the binding component, root and local field count first. Then the view
   * references handed in by the subclass are stored; being final, they keep pointing at the same
   * views for the binding's lifetime.
   */
  protected StudentListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView appCompatTextView, IconView bulkDropButton, RelativeLayout emptyView, AppCompatImageView errorIcon, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView = appCompatTextView;
    this.bulkDropButton = bulkDropButton;
    this.emptyView = emptyView;
    this.errorIcon = errorIcon;
    this.searchView = searchView;
  }

  /**
   * getAdapter returns only what an implementation has written into mAdapter, so it stays null
   * until this setter stores a value.
   */
  public abstract void setAdapter(@Nullable RecyclerView.Adapter Adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setIsBulkDropAvailable(@Nullable Boolean IsBulkDropAvailable);

  @Nullable
  public Boolean getIsBulkDropAvailable() {
    return mIsBulkDropAvailable;
  }

  public abstract void setIsSearch(@Nullable Boolean IsSearch);

  @Nullable
  public Boolean getIsSearch() {
    return mIsSearch;
  }

  public abstract void setViewmodel(@Nullable StudentListViewModel Viewmodel);

  @Nullable
  public StudentListViewModel getViewmodel() {
    return mViewmodel;
  }
}
