/*
 * Maps this module's layout resources to their binding classes for Android data binding. A layout
 * resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to
 * 18, which selects a switch case; the case checks the root view's tag against one exact string
 * before constructing the matching BindingImpl. getLayoutId goes the other way, from that tag
 * string to the resource id, and convertBrIdToString turns the numeric variable ids declared in BR
 * back into names. collectDependencies hands back the mappers of six other packages.
 */
package com.sysavan.patient;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavan.patient.databinding.ActivityCreateOrderBindingImpl;
import com.sysavan.patient.databinding.ActivityOfflineOrderListBindingImpl;
import com.sysavan.patient.databinding.ActivityRegisteredEditBindingImpl;
import com.sysavan.patient.databinding.ActivityRegisteredOrderDetailsBindingImpl;
import com.sysavan.patient.databinding.ActivityRegistrationCreateBindingImpl;
import com.sysavan.patient.databinding.ActivityRevisionConsultingRoomBindingImpl;
import com.sysavan.patient.databinding.ActivitySwitchPlatformBindingImpl;
import com.sysavan.patient.databinding.ActivityTemplateEditorBindingImpl;
import com.sysavan.patient.databinding.FragmentDialogRegistartionSelectDoctorBindingImpl;
import com.sysavan.patient.databinding.FragmentDialogRegistrationRecordBindingImpl;
import com.sysavan.patient.databinding.FragmentDialogSelectedPaymentBindingImpl;
import com.sysavan.patient.databinding.ItemOfflineOrderListBindingImpl;
import com.sysavan.patient.databinding.ItemRegistrationRecordBindingImpl;
import com.sysavan.patient.databinding.ItemRegistrationSelectDoctorBindingImpl;
import com.sysavan.patient.databinding.ItemRevisionConsultingRoomBindingImpl;
import com.sysavan.patient.databinding.ItemSwitchPlatformBindingImpl;
import com.sysavan.patient.databinding.ItemTemplateEditorBindingImpl;
import com.sysavan.patient.databinding.ItemTemplateEditorSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup table here is static and filled once in a static initializer; instances hold no
 * state of their own, so any number of them behave alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as an unknown layout; the 18 values must stay distinct and each needs
   * its own switch case.
   */
  private static final int LAYOUT_ACTIVITYCREATEORDER = 1;

  private static final int LAYOUT_ACTIVITYOFFLINEORDERLIST = 2;

  private static final int LAYOUT_ACTIVITYREGISTEREDEDIT = 3;

  private static final int LAYOUT_ACTIVITYREGISTEREDORDERDETAILS = 4;

  private static final int LAYOUT_ACTIVITYREGISTRATIONCREATE = 5;

  private static final int LAYOUT_ACTIVITYREVISIONCONSULTINGROOM = 6;

  private static final int LAYOUT_ACTIVITYSWITCHPLATFORM = 7;

  private static final int LAYOUT_ACTIVITYTEMPLATEEDITOR = 8;

  private static final int LAYOUT_FRAGMENTDIALOGREGISTARTIONSELECTDOCTOR = 9;

  private static final int LAYOUT_FRAGMENTDIALOGREGISTRATIONRECORD = 10;

  private static final int LAYOUT_FRAGMENTDIALOGSELECTEDPAYMENT = 11;

  private static final int LAYOUT_ITEMOFFLINEORDERLIST = 12;

  private static final int LAYOUT_ITEMREGISTRATIONRECORD = 13;

  private static final int LAYOUT_ITEMREGISTRATIONSELECTDOCTOR = 14;

  private static final int LAYOUT_ITEMREVISIONCONSULTINGROOM = 15;

  private static final int LAYOUT_ITEMSWITCHPLATFORM = 16;

  private static final int LAYOUT_ITEMTEMPLATEEDITOR = 17;

  private static final int LAYOUT_ITEMTEMPLATEEDITORSEARCH = 18;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; the initial capacity of
   * 18 matches the 18 entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Any layout listed here also needs a tag entry in InnerLayoutIdLookup and a case in
    // getDataBinder, or one direction of the mapping will miss it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavan.patient.R.layout.activity_create_order, LAYOUT_ACTIVITYCREATEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavan.patient.R.layout.activity_offline_order_list, LAYOUT_ACTIVITYOFFLINEORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavan.patient.R.layout.activity_registered_edit, LAYOUT_ACTIVITYREGISTEREDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavan.patient.R.layout.activity_registered_order_details, LAYOUT_ACTIVITYREGISTEREDORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavan.patient.R.layout.activity_registration_create, LAYOUT_ACTIVITYREGISTRATIONCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavan.patient.R.layout.activity_revision_consulting_room, LAYOUT_ACTIVITYREVISIONCONSULTINGROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavan.patient.R.layout.activity_switch_platform, LAYOUT_ACTIVITYSWITCHPLATFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavan.patient.R.layout.activity_template_editor, LAYOUT_ACTIVITYTEMPLATEEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavan.patient.R.layout.fragment_dialog_registartion_select_doctor, LAYOUT_FRAGMENTDIALOGREGISTARTIONSELECTDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavan.patient.R.layout.fragment_dialog_registration_record, LAYOUT_FRAGMENTDIALOGREGISTRATIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavan.patient.R.layout.fragment_dialog_selected_payment, LAYOUT_FRAGMENTDIALOGSELECTEDPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavan.patient.R.layout.item_offline_order_list, LAYOUT_ITEMOFFLINEORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavan.patient.R.layout.item_registration_record, LAYOUT_ITEMREGISTRATIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavan.patient.R.layout.item_registration_select_doctor, LAYOUT_ITEMREGISTRATIONSELECTDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavan.patient.R.layout.item_revision_consulting_room, LAYOUT_ITEMREVISIONCONSULTINGROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavan.patient.R.layout.item_switch_platform, LAYOUT_ITEMSWITCHPLATFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavan.patient.R.layout.item_template_editor, LAYOUT_ITEMTEMPLATEEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysavan.patient.R.layout.item_template_editor_search, LAYOUT_ITEMTEMPLATEEDITORSEARCH);
  }

  /**
   * Builds a binding for a single root view: the resource id picks the case, the view's tag must
   * equal that layout's expected string, and only then is the BindingImpl constructed with the
   * given component.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_switch_platform yields 16, while a resource id not put above
    // yields the default 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper knows, so views of any other layout are never
      // required to carry one here.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked, so this fails with a
      // RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default case: every value in the lookup table has a case, and each case either
      // returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCREATEORDER: {
          // The literal is the receiver of equals, so a tag that is not a String, or a different
          // string, simply fails the test instead of throwing.
          if ("layout/activity_create_order_0".equals(tag)) {
            return new ActivityCreateOrderBindingImpl(component, view);
          }
          // Reaching here means the layout id was known but the tag did not match, for instance a
          // root tagged with another layout's string.
          throw new IllegalArgumentException("The tag for activity_create_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEORDERLIST: {
          if ("layout/activity_offline_order_list_0".equals(tag)) {
            return new ActivityOfflineOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTEREDEDIT: {
          if ("layout/activity_registered_edit_0".equals(tag)) {
            return new ActivityRegisteredEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registered_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTEREDORDERDETAILS: {
          if ("layout/activity_registered_order_details_0".equals(tag)) {
            return new ActivityRegisteredOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registered_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTRATIONCREATE: {
          if ("layout/activity_registration_create_0".equals(tag)) {
            return new ActivityRegistrationCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVISIONCONSULTINGROOM: {
          if ("layout/activity_revision_consulting_room_0".equals(tag)) {
            return new ActivityRevisionConsultingRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_revision_consulting_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSWITCHPLATFORM: {
          if ("layout/activity_switch_platform_0".equals(tag)) {
            return new ActivitySwitchPlatformBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_switch_platform is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPLATEEDITOR: {
          if ("layout/activity_template_editor_0".equals(tag)) {
            return new ActivityTemplateEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_template_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGREGISTARTIONSELECTDOCTOR: {
          if ("layout/fragment_dialog_registartion_select_doctor_0".equals(tag)) {
            return new FragmentDialogRegistartionSelectDoctorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_registartion_select_doctor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGREGISTRATIONRECORD: {
          if ("layout/fragment_dialog_registration_record_0".equals(tag)) {
            return new FragmentDialogRegistrationRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_registration_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGSELECTEDPAYMENT: {
          if ("layout/fragment_dialog_selected_payment_0".equals(tag)) {
            return new FragmentDialogSelectedPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_selected_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFFLINEORDERLIST: {
          if ("layout/item_offline_order_list_0".equals(tag)) {
            return new ItemOfflineOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_offline_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGISTRATIONRECORD: {
          if ("layout/item_registration_record_0".equals(tag)) {
            return new ItemRegistrationRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_registration_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGISTRATIONSELECTDOCTOR: {
          if ("layout/item_registration_select_doctor_0".equals(tag)) {
            return new ItemRegistrationSelectDoctorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_registration_select_doctor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREVISIONCONSULTINGROOM: {
          if ("layout/item_revision_consulting_room_0".equals(tag)) {
            return new ItemRevisionConsultingRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_revision_consulting_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSWITCHPLATFORM: {
          if ("layout/item_switch_platform_0".equals(tag)) {
            return new ItemSwitchPlatformBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_switch_platform is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPLATEEDITOR: {
          if ("layout/item_template_editor_0".equals(tag)) {
            return new ItemTemplateEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPLATEEDITORSEARCH: {
          if ("layout/item_template_editor_search_0".equals(tag)) {
            return new ItemTemplateEditorSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_editor_search is invalid. Received: " + tag);
        }
      }
    }
    // Only ids absent from INTERNAL_LAYOUT_ID_LOOKUP reach this return, so null here means the
    // layout is not one of the 18 listed above.
    return null;
  }

  /**
   * Overload taking an array of views; it looks up the layout the same way but inspects only the
   * first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload, and again the tag is checked only for a known
    // layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this mapper has a case in this overload, so every path that does not throw ends
    // here with null, even for a known layout whose first view is tagged.
    return null;
  }

  /**
   * Turns a root tag string into its layout resource id, the inverse of the tag checks in
   * getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same value given for an unknown tag, so the two results cannot be
    // told apart.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup runs its static initializer, so that table is built on
    // the first call here; for example "layout/activity_template_editor_0" returns
    // R.layout.activity_template_editor.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so a missing key is turned into
    // 0 before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR variable id back into its name through InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so 18 gives "name" but 32 or -1 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of other packages alongside this one, as a new list on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The base-adapters mapper from the data binding library comes first, then five mappers from
    // com.dralerix packages, each created anew on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dralerix.common.DataBinderMapperImpl());
    result.add(new com.dralerix.mdt.DataBinderMapperImpl());
    result.add(new com.dralerix.prescription.DataBinderMapperImpl());
    result.add(new com.dralerix.visit.DataBinderMapperImpl());
    result.add(new com.dralerix.xbaselib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: by Java's class initialization rules its table is filled only when
   * convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 32 covers ids 0 through 31, exactly the constants declared in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(32);

    static {
      // Each pair must match the same-named constant in BR, for instance BR.name is 18 and so is
      // the key for "name" here; changing one side alone makes convertBrIdToString report the
      // wrong variable name.
      sKeys.put(0, "_all");
      sKeys.put(1, "advice");
      sKeys.put(2, "bean");
      sKeys.put(3, "dName");
      sKeys.put(4, "data");
      sKeys.put(5, "date");
      sKeys.put(6, "docType");
      sKeys.put(7, "drug");
      sKeys.put(8, "editorType");
      sKeys.put(9, "emr");
      sKeys.put(10, "emrData");
      sKeys.put(11, "enabled");
      sKeys.put(12, "info");
      sKeys.put(13, "inquiryType");
      sKeys.put(14, "isChecked");
      sKeys.put(15, "isEditor");
      sKeys.put(16, "isEmpty");
      sKeys.put(17, "isSuccess");
      sKeys.put(18, "name");
      sKeys.put(19, "orderStatus");
      sKeys.put(20, "pName");
      sKeys.put(21, "page");
      sKeys.put(22, "patientData");
      sKeys.put(23, "patientInfo");
      sKeys.put(24, "phone");
      sKeys.put(25, "position");
      sKeys.put(26, "stateBean");
      sKeys.put(27, "str");
      sKeys.put(28, "stream");
      sKeys.put(29, "topData");
      sKeys.put(30, "type");
      sKeys.put(31, "usageBean");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder: maps each tag string accepted there back to its
   * resource id, and is built only on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap keyed by String because tags are text; capacity 18 for the 18 layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Each key must equal, character for character, the literal compared in the matching
      // getDataBinder case, including the _0 suffix, or getLayoutId and getDataBinder would
      // disagree about that layout.
      sKeys.put("layout/activity_create_order_0", com.sysavan.patient.R.layout.activity_create_order);
      sKeys.put("layout/activity_offline_order_list_0", com.sysavan.patient.R.layout.activity_offline_order_list);
      sKeys.put("layout/activity_registered_edit_0", com.sysavan.patient.R.layout.activity_registered_edit);
      sKeys.put("layout/activity_registered_order_details_0", com.sysavan.patient.R.layout.activity_registered_order_details);
      sKeys.put("layout/activity_registration_create_0", com.sysavan.patient.R.layout.activity_registration_create);
      sKeys.put("layout/activity_revision_consulting_room_0", com.sysavan.patient.R.layout.activity_revision_consulting_room);
      sKeys.put("layout/activity_switch_platform_0", com.sysavan.patient.R.layout.activity_switch_platform);
      sKeys.put("layout/activity_template_editor_0", com.sysavan.patient.R.layout.activity_template_editor);
      sKeys.put("layout/fragment_dialog_registartion_select_doctor_0", com.sysavan.patient.R.layout.fragment_dialog_registartion_select_doctor);
      sKeys.put("layout/fragment_dialog_registration_record_0", com.sysavan.patient.R.layout.fragment_dialog_registration_record);
      sKeys.put("layout/fragment_dialog_selected_payment_0", com.sysavan.patient.R.layout.fragment_dialog_selected_payment);
      sKeys.put("layout/item_offline_order_list_0", com.sysavan.patient.R.layout.item_offline_order_list);
      sKeys.put("layout/item_registration_record_0", com.sysavan.patient.R.layout.item_registration_record);
      sKeys.put("layout/item_registration_select_doctor_0", com.sysavan.patient.R.layout.item_registration_select_doctor);
      sKeys.put("layout/item_revision_consulting_room_0", com.sysavan.patient.R.layout.item_revision_consulting_room);
      sKeys.put("layout/item_switch_platform_0", com.sysavan.patient.R.layout.item_switch_platform);
      sKeys.put("layout/item_template_editor_0", com.sysavan.patient.R.layout.item_template_editor);
      sKeys.put("layout/item_template_editor_search_0", com.sysavan.patient.R.layout.item_template_editor_search);
    }
  }
}
