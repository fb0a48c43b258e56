/*
 * Maps layout resource ids and view tags to the binding classes that wrap inflated views, and maps
 * numeric binding variable ids to their names. A request first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP, which turns an R.layout id into a local code from 1 to 30. The switch
 * in getDataBinder then checks the root view's tag against the one expected string for that layout
 * and builds the matching binding. getLayoutId runs the other way, from tag string back to
 * R.layout id, through InnerLayoutIdLookup. All tables are static, filled once when their class is
 * initialized and only read afterwards, and collectDependencies supplies two further mappers
 * beside this one.
 */
package com.ixvitia.conductor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvitia.conductor.databinding.ActivityMainBindingImpl;
import com.ixvitia.conductor.databinding.AppBarMainBindingImpl;
import com.ixvitia.conductor.databinding.ConductorLoginFragmentBindingImpl;
import com.ixvitia.conductor.databinding.DashboardFragmentBindingImpl;
import com.ixvitia.conductor.databinding.FragmentAboutBindingImpl;
import com.ixvitia.conductor.databinding.FragmentAboutUsBindingImpl;
import com.ixvitia.conductor.databinding.FragmentNfcScanBindingImpl;
import com.ixvitia.conductor.databinding.FragmentNotificationListBindingImpl;
import com.ixvitia.conductor.databinding.FragmentOtpverificationBindingImpl;
import com.ixvitia.conductor.databinding.FragmentPivacyPolicyBindingImpl;
import com.ixvitia.conductor.databinding.FragmentRegisterBindingImpl;
import com.ixvitia.conductor.databinding.FragmentRouteBindingImpl;
import com.ixvitia.conductor.databinding.FragmentSchoolRegisterBindingImpl;
import com.ixvitia.conductor.databinding.FragmentSosBindingImpl;
import com.ixvitia.conductor.databinding.FragmentSplashBindingImpl;
import com.ixvitia.conductor.databinding.FragmentTechnicalSupportBindingImpl;
import com.ixvitia.conductor.databinding.FragmentTripDetailsBindingImpl;
import com.ixvitia.conductor.databinding.FragmentTripListBindingImpl;
import com.ixvitia.conductor.databinding.FragmentTripListForLoginBindingImpl;
import com.ixvitia.conductor.databinding.LoadingLayoutBindingImpl;
import com.ixvitia.conductor.databinding.LoginFragmentBindingImpl;
import com.ixvitia.conductor.databinding.NotificationItemlistBindingImpl;
import com.ixvitia.conductor.databinding.ParentDetailCellBindingImpl;
import com.ixvitia.conductor.databinding.ParentListDialogueBindingImpl;
import com.ixvitia.conductor.databinding.QrScanFragmentBindingImpl;
import com.ixvitia.conductor.databinding.SpinnerCustomLayoutBindingImpl;
import com.ixvitia.conductor.databinding.StudentListFragmentBindingImpl;
import com.ixvitia.conductor.databinding.StudentListItemLayoutBindingImpl;
import com.ixvitia.conductor.databinding.StudentStatusUpdateDialogueLayoutBindingImpl;
import com.ixvitia.conductor.databinding.TripListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must agree: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a getDataBinder case with its tag string, and an
 * InnerLayoutIdLookup entry. Dropping the lookup entry or the case makes getDataBinder return null
 * for that layout, and dropping the tag entry makes getLayoutId return 0 for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * stay free to mean that a layout is not registered here. The codes run from 1 to 30 without
   * gaps, and each code is used once.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_APPBARMAIN = 2;

  private static final int LAYOUT_CONDUCTORLOGINFRAGMENT = 3;

  private static final int LAYOUT_DASHBOARDFRAGMENT = 4;

  private static final int LAYOUT_FRAGMENTABOUT = 5;

  private static final int LAYOUT_FRAGMENTABOUTUS = 6;

  private static final int LAYOUT_FRAGMENTNFCSCAN = 7;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONLIST = 8;

  private static final int LAYOUT_FRAGMENTOTPVERIFICATION = 9;

  private static final int LAYOUT_FRAGMENTPIVACYPOLICY = 10;

  private static final int LAYOUT_FRAGMENTREGISTER = 11;

  private static final int LAYOUT_FRAGMENTROUTE = 12;

  private static final int LAYOUT_FRAGMENTSCHOOLREGISTER = 13;

  private static final int LAYOUT_FRAGMENTSOS = 14;

  private static final int LAYOUT_FRAGMENTSPLASH = 15;

  private static final int LAYOUT_FRAGMENTTECHNICALSUPPORT = 16;

  private static final int LAYOUT_FRAGMENTTRIPDETAILS = 17;

  private static final int LAYOUT_FRAGMENTTRIPLIST = 18;

  private static final int LAYOUT_FRAGMENTTRIPLISTFORLOGIN = 19;

  private static final int LAYOUT_LOADINGLAYOUT = 20;

  private static final int LAYOUT_LOGINFRAGMENT = 21;

  private static final int LAYOUT_NOTIFICATIONITEMLIST = 22;

  private static final int LAYOUT_PARENTDETAILCELL = 23;

  private static final int LAYOUT_PARENTLISTDIALOGUE = 24;

  private static final int LAYOUT_QRSCANFRAGMENT = 25;

  private static final int LAYOUT_SPINNERCUSTOMLAYOUT = 26;

  private static final int LAYOUT_STUDENTLISTFRAGMENT = 27;

  private static final int LAYOUT_STUDENTLISTITEMLAYOUT = 28;

  private static final int LAYOUT_STUDENTSTATUSUPDATEDIALOGUELAYOUT = 29;

  private static final int LAYOUT_TRIPLISTITEM = 30;

  /**
   * Keys are R.layout ids and values are the LAYOUT_ codes above. The initial capacity of 30
   * matches the 30 entries put in the static block below, so the arrays do not have to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Runs once, when the class is initialized, so the table is full before any getDataBinder call
    // can read it. The R.layout ids are distinct resource ids, so no put overwrites another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conductor_login_fragment, LAYOUT_CONDUCTORLOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_fragment, LAYOUT_DASHBOARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nfc_scan, LAYOUT_FRAGMENTNFCSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_list, LAYOUT_FRAGMENTNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otpverification, LAYOUT_FRAGMENTOTPVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pivacy_policy, LAYOUT_FRAGMENTPIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route, LAYOUT_FRAGMENTROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_school_register, LAYOUT_FRAGMENTSCHOOLREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sos, LAYOUT_FRAGMENTSOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_technical_support, LAYOUT_FRAGMENTTECHNICALSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trip_details, LAYOUT_FRAGMENTTRIPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trip_list, LAYOUT_FRAGMENTTRIPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trip_list_for_login, LAYOUT_FRAGMENTTRIPLISTFORLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_layout, LAYOUT_LOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_itemlist, LAYOUT_NOTIFICATIONITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parent_detail_cell, LAYOUT_PARENTDETAILCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parent_list_dialogue, LAYOUT_PARENTLISTDIALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_scan_fragment, LAYOUT_QRSCANFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_custom_layout, LAYOUT_SPINNERCUSTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.student_list_fragment, LAYOUT_STUDENTLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.student_list_item_layout, LAYOUT_STUDENTLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.student_status_update_dialogue_layout, LAYOUT_STUDENTSTATUSUPDATEDIALOGUELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trip_list_item, LAYOUT_TRIPLISTITEM);
  }

  /**
   * Builds the binding for a single root view. An unknown layout id returns null. A known one
   * needs a non-null tag equal to that layout's expected string; otherwise the method throws. For
   * example, R.layout.fragment_sos maps to 14, the tag must be "layout/fragment_sos_0", and the
   * result is a new FragmentSosBindingImpl. Any other tag throws an IllegalArgumentException that
   * names fragment_sos.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not registered here comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive codes are handled. A 0 goes straight to the null return, so the tag of a view
    // from another layout is never read.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with no tag fails with a RuntimeException. A wrong tag instead gives an
      // IllegalArgumentException, so callers can meet two exception types.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so none falls through to the next. A code
      // with no case here would leave the switch and reach the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The tag is compared with equals on an Object. A tag that is not a String, or a String
          // that differs in any character, fails the check.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // The message includes both the layout name and the received tag, which shows which view
          // carried the wrong tag.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARMAIN: {
          if ("layout/app_bar_main_0".equals(tag)) {
            return new AppBarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CONDUCTORLOGINFRAGMENT: {
          if ("layout/conductor_login_fragment_0".equals(tag)) {
            return new ConductorLoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for conductor_login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDFRAGMENT: {
          if ("layout/dashboard_fragment_0".equals(tag)) {
            return new DashboardFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTUS: {
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNFCSCAN: {
          if ("layout/fragment_nfc_scan_0".equals(tag)) {
            return new FragmentNfcScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nfc_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONLIST: {
          if ("layout/fragment_notification_list_0".equals(tag)) {
            return new FragmentNotificationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTPVERIFICATION: {
          if ("layout/fragment_otpverification_0".equals(tag)) {
            return new FragmentOtpverificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otpverification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPIVACYPOLICY: {
          if ("layout/fragment_pivacy_policy_0".equals(tag)) {
            return new FragmentPivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pivacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTE: {
          if ("layout/fragment_route_0".equals(tag)) {
            return new FragmentRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHOOLREGISTER: {
          if ("layout/fragment_school_register_0".equals(tag)) {
            return new FragmentSchoolRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_school_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOS: {
          if ("layout/fragment_sos_0".equals(tag)) {
            return new FragmentSosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTECHNICALSUPPORT: {
          if ("layout/fragment_technical_support_0".equals(tag)) {
            return new FragmentTechnicalSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_technical_support is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRIPDETAILS: {
          if ("layout/fragment_trip_details_0".equals(tag)) {
            return new FragmentTripDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trip_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRIPLIST: {
          if ("layout/fragment_trip_list_0".equals(tag)) {
            return new FragmentTripListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trip_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRIPLISTFORLOGIN: {
          if ("layout/fragment_trip_list_for_login_0".equals(tag)) {
            return new FragmentTripListForLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trip_list_for_login is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGLAYOUT: {
          if ("layout/loading_layout_0".equals(tag)) {
            return new LoadingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENT: {
          if ("layout/login_fragment_0".equals(tag)) {
            return new LoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONITEMLIST: {
          if ("layout/notification_itemlist_0".equals(tag)) {
            return new NotificationItemlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_itemlist is invalid. Received: " + tag);
        }
        case  LAYOUT_PARENTDETAILCELL: {
          if ("layout/parent_detail_cell_0".equals(tag)) {
            return new ParentDetailCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for parent_detail_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_PARENTLISTDIALOGUE: {
          if ("layout/parent_list_dialogue_0".equals(tag)) {
            return new ParentListDialogueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for parent_list_dialogue is invalid. Received: " + tag);
        }
        case  LAYOUT_QRSCANFRAGMENT: {
          if ("layout/qr_scan_fragment_0".equals(tag)) {
            return new QrScanFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_scan_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPINNERCUSTOMLAYOUT: {
          if ("layout/spinner_custom_layout_0".equals(tag)) {
            return new SpinnerCustomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for spinner_custom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDENTLISTFRAGMENT: {
          if ("layout/student_list_fragment_0".equals(tag)) {
            return new StudentListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for student_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDENTLISTITEMLAYOUT: {
          if ("layout/student_list_item_layout_0".equals(tag)) {
            return new StudentListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for student_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDENTSTATUSUPDATEDIALOGUELAYOUT: {
          if ("layout/student_status_update_dialogue_layout_0".equals(tag)) {
            return new StudentStatusUpdateDialogueLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for student_status_update_dialogue_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TRIPLISTITEM: {
          if ("layout/trip_list_item_0".equals(tag)) {
            return new TripListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trip_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is missing from INTERNAL_LAYOUT_ID_LOOKUP. The null tells
    // the caller that this mapper cannot bind the layout.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. Only the first view's tag is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the index 0 used below is within
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the view at index 0 has its tag checked. The other views in the array are not
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For every layout known to this mapper, the method therefore
      // returns null once a tag is present, and a missing tag still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the lookup used by getDataBinder. For example, the tag "layout/trip_list_item_0"
   * gives R.layout.trip_list_item.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unregistered tag both give 0, so 0 is the not-found value that callers
    // must test for.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is checked for null before it is unboxed to an int, so an unknown tag gives 0 rather
    // than a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding variable id into its name. For example, 29 gives "trip" and 0 gives
   * "_all". An id outside 0 to 34 gives null, because SparseArray.get returns null for a missing
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and runs its static block. Until then the name table is
    // not built.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers whose layouts and variables are used beside this one's. Each call
   * returns a new ArrayList holding new mapper instances, so a caller can keep or change the list
   * without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the androidx data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from the com.lorsaza.base package, also constructed fresh on each call.
    result.add(new com.lorsaza.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class. Java initializes it only on first access, so the name table is built on the
   * first convertBrIdToString call rather than when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 34 with one name each, 35 entries in all, which matches the initial
     * capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(35);

    static {
      sKeys.put(1, "Country");
      sKeys.put(2, "OtpViewModel");
      // Id 0 names "_all". The other ids follow the names in character order, capitals first.
      // SparseArray keeps its keys sorted itself, so putting 0 third changes nothing.
      sKeys.put(0, "_all");
      sKeys.put(3, "absentStudentCount");
      sKeys.put(4, "adapter");
      sKeys.put(5, "callback");
      sKeys.put(6, "confirmQuestion");
      sKeys.put(7, "data");
      sKeys.put(8, "dialoueType");
      sKeys.put(9, "dropStudentCount");
      sKeys.put(10, "eventsListener");
      sKeys.put(11, "flag");
      sKeys.put(12, "floatingIcon");
      sKeys.put(13, "headline");
      sKeys.put(14, "inBusStudentCount");
      sKeys.put(15, "isBulkDropAvailable");
      sKeys.put(16, "isForConformation");
      sKeys.put(17, "isLoading");
      sKeys.put(18, "isManualEnabled");
      sKeys.put(19, "isSearch");
      sKeys.put(20, "message");
      sKeys.put(21, "parent");
      sKeys.put(22, "pickDropIcon");
      sKeys.put(23, "pickDropText");
      sKeys.put(24, "showTimer");
      sKeys.put(25, "student");
      sKeys.put(26, "studentActionCallBacks");
      sKeys.put(27, "timeCount");
      sKeys.put(28, "totalStudents");
      sKeys.put(29, "trip");
      sKeys.put(30, "tripDetail");
      sKeys.put(31, "tripDetailViewModel");
      sKeys.put(32, "viewModel");
      sKeys.put(33, "viewType");
      sKeys.put(34, "viewmodel");
    }
  }

  /**
   * Holder class, loaded on the first getLayoutId call. Its keys are the tag strings that the
   * getDataBinder cases compare against, and its values are the R.layout ids used as keys in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap with capacity 30 starts at 32 buckets with a threshold of 24 under the default
     * load factor of 0.75. It therefore resizes once while the 30 puts below run.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Each key must match its getDataBinder tag string exactly. Otherwise a tag accepted there
      // would not map back to its layout here.
      sKeys.put("layout/activity_main_0", com.ixvitia.conductor.R.layout.activity_main);
      sKeys.put("layout/app_bar_main_0", com.ixvitia.conductor.R.layout.app_bar_main);
      sKeys.put("layout/conductor_login_fragment_0", com.ixvitia.conductor.R.layout.conductor_login_fragment);
      sKeys.put("layout/dashboard_fragment_0", com.ixvitia.conductor.R.layout.dashboard_fragment);
      sKeys.put("layout/fragment_about_0", com.ixvitia.conductor.R.layout.fragment_about);
      sKeys.put("layout/fragment_about_us_0", com.ixvitia.conductor.R.layout.fragment_about_us);
      sKeys.put("layout/fragment_nfc_scan_0", com.ixvitia.conductor.R.layout.fragment_nfc_scan);
      sKeys.put("layout/fragment_notification_list_0", com.ixvitia.conductor.R.layout.fragment_notification_list);
      sKeys.put("layout/fragment_otpverification_0", com.ixvitia.conductor.R.layout.fragment_otpverification);
      sKeys.put("layout/fragment_pivacy_policy_0", com.ixvitia.conductor.R.layout.fragment_pivacy_policy);
      sKeys.put("layout/fragment_register_0", com.ixvitia.conductor.R.layout.fragment_register);
      sKeys.put("layout/fragment_route_0", com.ixvitia.conductor.R.layout.fragment_route);
      sKeys.put("layout/fragment_school_register_0", com.ixvitia.conductor.R.layout.fragment_school_register);
      sKeys.put("layout/fragment_sos_0", com.ixvitia.conductor.R.layout.fragment_sos);
      sKeys.put("layout/fragment_splash_0", com.ixvitia.conductor.R.layout.fragment_splash);
      sKeys.put("layout/fragment_technical_support_0", com.ixvitia.conductor.R.layout.fragment_technical_support);
      sKeys.put("layout/fragment_trip_details_0", com.ixvitia.conductor.R.layout.fragment_trip_details);
      sKeys.put("layout/fragment_trip_list_0", com.ixvitia.conductor.R.layout.fragment_trip_list);
      sKeys.put("layout/fragment_trip_list_for_login_0", com.ixvitia.conductor.R.layout.fragment_trip_list_for_login);
      sKeys.put("layout/loading_layout_0", com.ixvitia.conductor.R.layout.loading_layout);
      sKeys.put("layout/login_fragment_0", com.ixvitia.conductor.R.layout.login_fragment);
      sKeys.put("layout/notification_itemlist_0", com.ixvitia.conductor.R.layout.notification_itemlist);
      sKeys.put("layout/parent_detail_cell_0", com.ixvitia.conductor.R.layout.parent_detail_cell);
      sKeys.put("layout/parent_list_dialogue_0", com.ixvitia.conductor.R.layout.parent_list_dialogue);
      sKeys.put("layout/qr_scan_fragment_0", com.ixvitia.conductor.R.layout.qr_scan_fragment);
      sKeys.put("layout/spinner_custom_layout_0", com.ixvitia.conductor.R.layout.spinner_custom_layout);
      sKeys.put("layout/student_list_fragment_0", com.ixvitia.conductor.R.layout.student_list_fragment);
      sKeys.put("layout/student_list_item_layout_0", com.ixvitia.conductor.R.layout.student_list_item_layout);
      sKeys.put("layout/student_status_update_dialogue_layout_0", com.ixvitia.conductor.R.layout.student_status_update_dialogue_layout);
      sKeys.put("layout/trip_list_item_0", com.ixvitia.conductor.R.layout.trip_list_item);
    }
  }
}
