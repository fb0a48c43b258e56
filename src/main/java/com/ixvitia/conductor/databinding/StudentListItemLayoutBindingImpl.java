/*
 * Binds one student list row. Each setter stores its variable, sets one bit in mDirtyFlags and
 * asks for a rebind; executeBindings later takes and clears those bits and refreshes only the
 * views whose inputs changed. Bit 0x100 means a full refresh and is set by invalidateAll, which
 * the constructor calls so the first pass fills every view and attaches the click listeners. The
 * four OnClickListener instances route clicks back to _internalCallbackOnClick, which chooses
 * between the item callback and the student action listener by source id.
 */
package com.ixvitia.conductor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvitia.conductor.R;
import com.ixvitia.conductor.dataprovider.db.tables.Status;
import com.ixvitia.conductor.generated.callback.OnClickListener;
import com.ixvitia.conductor.models.Student;
import com.ixvitia.conductor.ui.adapters.CustomBindingAdapter;
import com.ixvitia.conductor.ui.screens.callback.StudentActionListener;
import com.lorsaza.base.ui.adapters.BaseSectionsRecyclerViewAdapter;
import com.lorsaza.base.ui.adapters.ItemClickCallBack;
import com.lorsaza.base.ui.customviews.IconView;

public class StudentListItemLayoutBindingImpl extends StudentListItemLayoutBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The id table places six views at slots 15 to 20 of the 21-entry bindings array that
    // mapBindings fills; the constructor then casts each slot to its view type.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_view, 15);
    sViewsWithIds.put(R.id.marker, 16);
    sViewsWithIds.put(R.id.location_container, 17);
    sViewsWithIds.put(R.id.location_indication_image, 18);
    sViewsWithIds.put(R.id.view_separator, 19);
    sViewsWithIds.put(R.id.absent_icn, 20);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView14;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback3;
  @Nullable
  private final View.OnClickListener mCallback4;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x100, the
   * full-refresh bit.
   */
  private long mDirtyFlags = -1L;
  public StudentListItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private StudentListItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (RelativeLayout) bindings[10]
      , (IconView) bindings[20]
      , (RelativeLayout) bindings[8]
      , (View) bindings[11]
      , (IconView) bindings[9]
      , (RelativeLayout) bindings[17]
      , (IconView) bindings[18]
      , (AppCompatImageView) bindings[16]
      , (RelativeLayout) bindings[2]
      , (RelativeLayout) bindings[12]
      , (IconView) bindings[13]
      , (AppCompatTextView) bindings[6]
      , (AppCompatTextView) bindings[5]
      , (AppCompatImageView) bindings[3]
      , (AppCompatTextView) bindings[7]
      , (AppCompatTextView) bindings[4]
      , (RelativeLayout) bindings[15]
      , (View) bindings[19]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView14 = (TextView) bindings[14];
    this.absentButton.setTag(null);
    this.bottomView.setTag(null);
    this.buttonSeparator.setTag(null);
    this.callButton.setTag(null);
    this.mboundView0.setTag(null);
    this.mboundView1.setTag(null);
    this.mboundView14.setTag(null);
    this.parentView.setTag(null);
    this.pickDropButton.setTag(null);
    this.pikDropIcn.setTag(null);
    this.statusTextView.setTag(null);
    this.studentClass.setTag(null);
    this.studentImage.setTag(null);
    this.studentLocation.setTag(null);
    this.studentName.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    mCallback3 = new OnClickListener(this, 3);
    mCallback4 = new OnClickListener(this, 4);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x100 alone matches every mask tested in
        // executeBindings, which makes any pending individual bits redundant.
        mDirtyFlags = 0x100L;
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
    // Dispatches by variable id. Each branch casts, so a value of the wrong type throws
    // ClassCastException; an unknown id changes nothing and returns false.
    boolean variableSet = true;
    if (5 == variableId) {
      setCallback((ItemClickCallBack) variable);
    }
    else if (13 == variableId) {
      setHeadline((String) variable);
    }
    else if (18 == variableId) {
      setIsManualEnabled((Boolean) variable);
    }
    else if (22 == variableId) {
      setPickDropIcon((Integer) variable);
    }
    else if (23 == variableId) {
      setPickDropText((String) variable);
    }
    else if (25 == variableId) {
      setStudent((Student) variable);
    }
    else if (26 == variableId) {
      setStudentActionCallBacks((StudentActionListener) variable);
    }
    else if (33 == variableId) {
      setViewType((Integer) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setCallback(@Nullable ItemClickCallBack Callback) {
    this.mCallback = Callback;
    synchronized(this) {
      // Bit 0x1 is never tested in executeBindings, because the item callback is read only when a
      // click arrives, so a new callback takes effect without any view update.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setHeadline(@Nullable String Headline) {
    this.mHeadline = Headline;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  @Override
  public void setIsManualEnabled(@Nullable Boolean IsManualEnabled) {
    this.mIsManualEnabled = IsManualEnabled;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  @Override
  public void setPickDropIcon(@Nullable Integer PickDropIcon) {
    this.mPickDropIcon = PickDropIcon;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }
  @Override
  public void setPickDropText(@Nullable String PickDropText) {
    this.mPickDropText = PickDropText;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  @Override
  public void setStudent(@Nullable Student Student) {
    this.mStudent = Student;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }
  @Override
  public void setStudentActionCallBacks(@Nullable StudentActionListener StudentActionCallBacks) {
    this.mStudentActionCallBacks = StudentActionCallBacks;
    synchronized(this) {
      // Like 0x1, bit 0x40 is not tested during binding, because the action listener is read at
      // click time.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  @Override
  public void setViewType(@Nullable Integer ViewType) {
    this.mViewType = ViewType;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so there is no field change
    // to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags under the lock means a setter running during this pass sets
      // its bit afresh and is picked up by the next rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Student student = mStudent;
    Integer viewType = mViewType;
    boolean viewTypeItem = false;
    // Defaults to true, so with no student the absent button and separator still receive true.
    boolean studentStatusNotNone = true;
    boolean bottomViewGone = false;
    String studentFirstName = null;
    String studentStudentClass = null;
    String studentStatusText = null;
    String studentLocationName = null;
    String studentImageRemote = null;
    // Mask 0x180 is the viewType bit plus the full-refresh bit; a null viewType unboxes to 0
    // before the comparison with ITEM.
    if ((dirtyFlags & 0x180L) != 0) {
      viewTypeItem = ViewDataBinding.safeUnbox(viewType) == BaseSectionsRecyclerViewAdapter.ViewType.ITEM;
    }
    // Example: setStudent sets 0x20. Because 0x20 & 0x120 is nonzero, the student's texts, image
    // and status flag are refreshed; because 0x20 & 0x180 is zero, headline and row visibility are
    // left alone.
    if ((dirtyFlags & 0x120L) != 0) {
      if (student != null) {
        studentFirstName = student.getFirstName();
        studentStudentClass = student.getStudentClass();
        studentStatusText = student.getStatusText();
        studentLocationName = student.getLocationName();
        studentImageRemote = student.getImageRemote();
        studentStatusNotNone = student.getStatus() != Status.None;
      }
    }
    if ((dirtyFlags & 0x124L) != 0) {
      // True unless manual mode is on, a student is present and that student is selected; a null
      // mIsManualEnabled counts as false. Mask 0x124 reruns this when the student, the manual flag
      // or everything changes.
      bottomViewGone = !(ViewDataBinding.safeUnbox(mIsManualEnabled) && student != null && student.isSelected());
    }
    if ((dirtyFlags & 0x180L) != 0) {
      // The headline view gets viewTypeItem and the row container gets its negation, so exactly
      // one of the two receives true.
      CustomBindingAdapter.showHide(this.mboundView1, viewTypeItem);
      CustomBindingAdapter.showHide(this.parentView, !viewTypeItem);
    }
    if ((dirtyFlags & 0x102L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, mHeadline);
    }
    // Listeners are attached only on a full refresh, since the four listener objects never change
    // after construction.
    if ((dirtyFlags & 0x100L) != 0) {
      this.parentView.setOnClickListener(mCallback1);
      this.callButton.setOnClickListener(mCallback2);
      this.absentButton.setOnClickListener(mCallback3);
      this.pickDropButton.setOnClickListener(mCallback4);
    }
    if ((dirtyFlags & 0x120L) != 0) {
      CustomBindingAdapter.setImageUri(this.studentImage, studentImageRemote, true);
      TextViewBindingAdapter.setText(this.studentName, studentFirstName);
      TextViewBindingAdapter.setText(this.studentClass, studentStudentClass);
      TextViewBindingAdapter.setText(this.statusTextView, studentStatusText);
      TextViewBindingAdapter.setText(this.studentLocation, studentLocationName);
      CustomBindingAdapter.showHide(this.absentButton, studentStatusNotNone);
      CustomBindingAdapter.showHide(this.buttonSeparator, studentStatusNotNone);
    }
    if ((dirtyFlags & 0x124L) != 0) {
      CustomBindingAdapter.showHide(this.bottomView, bottomViewGone);
    }
    if ((dirtyFlags & 0x108L) != 0) {
      // A null icon makes no call, so the view keeps whatever it showed before.
      if (mPickDropIcon != null) {
        this.pikDropIcn.setText(ViewDataBinding.safeUnbox(mPickDropIcon));
      }
    }
    if ((dirtyFlags & 0x110L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView14, mPickDropText);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // The student and listeners are read when the click happens, not when the row was bound, so a
    // click uses the values from the most recent setters.
    Student student = mStudent;
    StudentActionListener studentActionCallBacks = mStudentActionCallBacks;
    if (sourceId == 1) {
      ItemClickCallBack callback = mCallback;
      if (callback != null) {
        callback.onClick(student);
      }
    }
    else if (studentActionCallBacks != null) {
      // Reached only for ids other than 1, and only when an action listener is set; any id other
      // than 2 or 3 goes to the pick/drop handler.
      if (sourceId == 2) {
        studentActionCallBacks.onClickCall(student);
      }
      else if (sourceId == 3) {
        studentActionCallBacks.onClickAbsent(student);
      }
      else {
        studentActionCallBacks.onClickPikDrop(student);
      }
    }
  }
}
