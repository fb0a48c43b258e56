/*
 * Shows a country's code and name in a spinner row: the code goes to two text views and the name
 * to a third. setCountry marks bit 0x1 and a full rebind marks 0x2. executeBindings writes all
 * three texts when either bit is set.
 */
package com.ixvitia.conductor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvitia.conductor.R;
import com.ixvitia.conductor.models.CountryListData;

public class SpinnerCustomLayoutBindingImpl extends SpinnerCustomLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;

  /**
   * Bits: 0x1 country changed, 0x2 full rebind. Starting at -1 keeps pending bindings true until
   * the constructor resets the flags.
   */
  private long mDirtyFlags = -1L;
  public SpinnerCustomLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four views are located: slots 0 and 1 hold the root and an unnamed text view, and slots 3
    // and 2 hold the two named text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SpinnerCustomLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order matters: slot 3 becomes countryCode and slot 2 becomes countryName, matching the base
    // constructor's parameter order.
    super(bindingComponent, root, 0
      , (TextView) bindings[3]
      , (TextView) bindings[2]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView1 = (TextView) bindings[1];
    this.countryCode.setTag(null);
    this.countryName.setTag(null);
    this.mboundView0.setTag(null);
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 falls under mask 0x3, so the first pass writes all three texts.
        mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Only id 1 is accepted; any other id returns false.
    if (1 == variableId) {
      setCountry((CountryListData.Country) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setCountry(@Nullable CountryListData.Country Country) {
    this.mCountry = Country;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock so a setCountry during the pass triggers
      // another one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CountryListData.Country country = mCountry;
    String countryGetCode = null;
    String countryGetName = null;
    // Mask 0x3 covers both bits, so code and name are always rewritten together.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null country leaves both strings null, and all three text views receive null.
      if (country != null) {
        countryGetCode = country.getCode();
        countryGetName = country.getName();
      }
      // The code is read once and written to both mboundView1 and countryCode, so after each pass
      // the two show the same value.
      TextViewBindingAdapter.setText(this.mboundView1, countryGetCode);
      TextViewBindingAdapter.setText(this.countryName, countryGetName);
      TextViewBindingAdapter.setText(this.countryCode, countryGetCode);
    }
  }
}
