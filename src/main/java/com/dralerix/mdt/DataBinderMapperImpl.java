/*
 * Maps Android layout resource ids and view tags to the binding classes for this module's 37
 * layouts, so the data binding runtime can build a binding object for a view it has inflated. A
 * static SparseIntArray turns each resource id into a local case number from 1 to 37.
 * getDataBinder switches on that number and checks the root view's tag string before it constructs
 * the matching binding implementation. getLayoutId runs the reverse path, from tag string to
 * resource id, through a nested holder class, and convertBrIdToString turns a binding variable
 * index into its name through a second holder. All tables are filled once in static initializers
 * and are only read after that, and collectDependencies hands the runtime three further mappers
 * from other packages.
 */
package com.dralerix.mdt;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dralerix.mdt.databinding.ActivityConsultationDataBindingImpl;
import com.dralerix.mdt.databinding.ActivityEditConsultationBindingImpl;
import com.dralerix.mdt.databinding.ActivityImageReportBindingImpl;
import com.dralerix.mdt.databinding.ActivityMdtBindingImpl;
import com.dralerix.mdt.databinding.ActivityMdtInvitePatientsBindingImpl;
import com.dralerix.mdt.databinding.ActivityMdtListBindingImpl;
import com.dralerix.mdt.databinding.ActivityMdtOpinionBindingImpl;
import com.dralerix.mdt.databinding.ActivityMdtPrescriptionListBindingImpl;
import com.dralerix.mdt.databinding.ActivityMdtSelectDocBindingImpl;
import com.dralerix.mdt.databinding.ActivityMdtTreatmentPlanBindingImpl;
import com.dralerix.mdt.databinding.ActivitySearchConsultationTeamBindingImpl;
import com.dralerix.mdt.databinding.ActivitySplitPrescriptionBindingImpl;
import com.dralerix.mdt.databinding.ActivityTreatmentRecordsBindingImpl;
import com.dralerix.mdt.databinding.ActivityVideoNotifyBindingImpl;
import com.dralerix.mdt.databinding.FragmentConsultationTeamBindingImpl;
import com.dralerix.mdt.databinding.FragmentMdtListBindingImpl;
import com.dralerix.mdt.databinding.FragmentSelectImageBindingImpl;
import com.dralerix.mdt.databinding.ItemConsultationDataBindingImpl;
import com.dralerix.mdt.databinding.ItemConsultationImageDataBindingImpl;
import com.dralerix.mdt.databinding.ItemConsultationPicBindingImpl;
import com.dralerix.mdt.databinding.ItemHistoryMedicalRecordBindingImpl;
import com.dralerix.mdt.databinding.ItemHistoryRecordImageBindingImpl;
import com.dralerix.mdt.databinding.ItemMdtChinesePrescriptionInfoBindingImpl;
import com.dralerix.mdt.databinding.ItemMdtImgUploadBindingImpl;
import com.dralerix.mdt.databinding.ItemMdtListBindingImpl;
import com.dralerix.mdt.databinding.ItemMdtPrescriptionAccessoriesBindingImpl;
import com.dralerix.mdt.databinding.ItemMdtPrescriptionListBindingImpl;
import com.dralerix.mdt.databinding.ItemMdtPrescriptionTypeBindingImpl;
import com.dralerix.mdt.databinding.ItemMdtSelectDocBindingImpl;
import com.dralerix.mdt.databinding.ItemMdtTeamBindingImpl;
import com.dralerix.mdt.databinding.ItemMdtTongueDataImageBindingImpl;
import com.dralerix.mdt.databinding.ItemMdtTreatmentPlanBindingImpl;
import com.dralerix.mdt.databinding.ItemMdtWesternPrescriptionInfoBindingImpl;
import com.dralerix.mdt.databinding.ItemPrescriptionListBindingImpl;
import com.dralerix.mdt.databinding.ItemSearchTeamBindingImpl;
import com.dralerix.mdt.databinding.ItemSpecialPeriodBindingImpl;
import com.dralerix.mdt.databinding.ItemTreatmentRecordsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method here returns null or 0 for layout ids, tags or indices that are not in its own
 * tables, rather than throwing. Only a known layout whose view has a missing or wrong tag causes
 * an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder reads 0 as "not a layout of this module". Each number must appear
   * exactly once as a lookup value and once as a switch case label.
   */
  private static final int LAYOUT_ACTIVITYCONSULTATIONDATA = 1;

  private static final int LAYOUT_ACTIVITYEDITCONSULTATION = 2;

  private static final int LAYOUT_ACTIVITYIMAGEREPORT = 3;

  private static final int LAYOUT_ACTIVITYMDT = 4;

  private static final int LAYOUT_ACTIVITYMDTINVITEPATIENTS = 5;

  private static final int LAYOUT_ACTIVITYMDTLIST = 6;

  private static final int LAYOUT_ACTIVITYMDTOPINION = 7;

  private static final int LAYOUT_ACTIVITYMDTPRESCRIPTIONLIST = 8;

  private static final int LAYOUT_ACTIVITYMDTSELECTDOC = 9;

  private static final int LAYOUT_ACTIVITYMDTTREATMENTPLAN = 10;

  private static final int LAYOUT_ACTIVITYSEARCHCONSULTATIONTEAM = 11;

  private static final int LAYOUT_ACTIVITYSPLITPRESCRIPTION = 12;

  private static final int LAYOUT_ACTIVITYTREATMENTRECORDS = 13;

  private static final int LAYOUT_ACTIVITYVIDEONOTIFY = 14;

  private static final int LAYOUT_FRAGMENTCONSULTATIONTEAM = 15;

  private static final int LAYOUT_FRAGMENTMDTLIST = 16;

  private static final int LAYOUT_FRAGMENTSELECTIMAGE = 17;

  /**
   * Numbers 18 to 37 cover the list item layouts; they follow on from the fragment layouts with no
   * gaps, so 37 is both the highest number and the count of layouts.
   */
  private static final int LAYOUT_ITEMCONSULTATIONDATA = 18;

  private static final int LAYOUT_ITEMCONSULTATIONIMAGEDATA = 19;

  private static final int LAYOUT_ITEMCONSULTATIONPIC = 20;

  private static final int LAYOUT_ITEMHISTORYMEDICALRECORD = 21;

  private static final int LAYOUT_ITEMHISTORYRECORDIMAGE = 22;

  private static final int LAYOUT_ITEMMDTCHINESEPRESCRIPTIONINFO = 23;

  private static final int LAYOUT_ITEMMDTIMGUPLOAD = 24;

  private static final int LAYOUT_ITEMMDTLIST = 25;

  private static final int LAYOUT_ITEMMDTPRESCRIPTIONACCESSORIES = 26;

  private static final int LAYOUT_ITEMMDTPRESCRIPTIONLIST = 27;

  private static final int LAYOUT_ITEMMDTPRESCRIPTIONTYPE = 28;

  private static final int LAYOUT_ITEMMDTSELECTDOC = 29;

  private static final int LAYOUT_ITEMMDTTEAM = 30;

  private static final int LAYOUT_ITEMMDTTONGUEDATAIMAGE = 31;

  private static final int LAYOUT_ITEMMDTTREATMENTPLAN = 32;

  private static final int LAYOUT_ITEMMDTWESTERNPRESCRIPTIONINFO = 33;

  private static final int LAYOUT_ITEMPRESCRIPTIONLIST = 34;

  private static final int LAYOUT_ITEMSEARCHTEAM = 35;

  private static final int LAYOUT_ITEMSPECIALPERIOD = 36;

  private static final int LAYOUT_ITEMTREATMENTRECORDS = 37;

  /**
   * Keyed by R.layout resource id, valued by the local numbers above. The initial capacity of 37
   * matches the number of entries put in the static block below, so the arrays do not grow while
   * it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts does not affect lookups. Adding a layout takes four matching edits: a new constant, a
    // put here, a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consultation_data, LAYOUT_ACTIVITYCONSULTATIONDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_consultation, LAYOUT_ACTIVITYEDITCONSULTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_report, LAYOUT_ACTIVITYIMAGEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mdt, LAYOUT_ACTIVITYMDT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mdt_invite_patients, LAYOUT_ACTIVITYMDTINVITEPATIENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mdt_list, LAYOUT_ACTIVITYMDTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mdt_opinion, LAYOUT_ACTIVITYMDTOPINION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mdt_prescription_list, LAYOUT_ACTIVITYMDTPRESCRIPTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mdt_select_doc, LAYOUT_ACTIVITYMDTSELECTDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mdt_treatment_plan, LAYOUT_ACTIVITYMDTTREATMENTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_consultation_team, LAYOUT_ACTIVITYSEARCHCONSULTATIONTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_split_prescription, LAYOUT_ACTIVITYSPLITPRESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_treatment_records, LAYOUT_ACTIVITYTREATMENTRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_notify, LAYOUT_ACTIVITYVIDEONOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consultation_team, LAYOUT_FRAGMENTCONSULTATIONTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mdt_list, LAYOUT_FRAGMENTMDTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_image, LAYOUT_FRAGMENTSELECTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consultation_data, LAYOUT_ITEMCONSULTATIONDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consultation_image_data, LAYOUT_ITEMCONSULTATIONIMAGEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consultation_pic, LAYOUT_ITEMCONSULTATIONPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_medical_record, LAYOUT_ITEMHISTORYMEDICALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_record_image, LAYOUT_ITEMHISTORYRECORDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mdt_chinese_prescription_info, LAYOUT_ITEMMDTCHINESEPRESCRIPTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mdt_img_upload, LAYOUT_ITEMMDTIMGUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mdt_list, LAYOUT_ITEMMDTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mdt_prescription_accessories, LAYOUT_ITEMMDTPRESCRIPTIONACCESSORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mdt_prescription_list, LAYOUT_ITEMMDTPRESCRIPTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mdt_prescription_type, LAYOUT_ITEMMDTPRESCRIPTIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mdt_select_doc, LAYOUT_ITEMMDTSELECTDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mdt_team, LAYOUT_ITEMMDTTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mdt_tongue_data_image, LAYOUT_ITEMMDTTONGUEDATAIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mdt_treatment_plan, LAYOUT_ITEMMDTTREATMENTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mdt_western_prescription_info, LAYOUT_ITEMMDTWESTERNPRESCRIPTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prescription_list, LAYOUT_ITEMPRESCRIPTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_team, LAYOUT_ITEMSEARCHTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_special_period, LAYOUT_ITEMSPECIALPERIOD);
    // If two of these resource ids were equal, the later put would overwrite the earlier one, and
    // one of the two cases would become unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_treatment_records, LAYOUT_ITEMTREATMENTRECORDS);
  }

  /**
   * Builds the binding for one inflated root view. The layout id is first narrowed to a local
   * number, and the tag is then checked against the one string that this layout's binding accepts.
   * Example: R.layout.item_mdt_team maps to 30, case LAYOUT_ITEMMDTTEAM matches the tag
   * "layout/item_mdt_team_0", and the result is a new ItemMdtTeamBindingImpl built on that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never put in the table, such as one belonging to another module, yields
    // 0 here. The method then skips every check and returns null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. A view from an unrelated
      // layout with no tag therefore still gets null back instead of an exception.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag is treated as an error, not as a miss. No
      // binding could be matched to it, so it throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern: the tag must equal "layout/<name>_0" exactly, or an
      // IllegalArgumentException that quotes the received tag is thrown. No case falls through,
      // because each case block either returns or throws.
      switch(localizedLayoutId) {
        // Tag strings are compared with equals on the constant, so a tag of another type, such as
        // an Integer, simply fails the match and reaches the throw.
        case  LAYOUT_ACTIVITYCONSULTATIONDATA: {
          if ("layout/activity_consultation_data_0".equals(tag)) {
            return new ActivityConsultationDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_consultation_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITCONSULTATION: {
          if ("layout/activity_edit_consultation_0".equals(tag)) {
            return new ActivityEditConsultationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_consultation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEREPORT: {
          if ("layout/activity_image_report_0".equals(tag)) {
            return new ActivityImageReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMDT: {
          if ("layout/activity_mdt_0".equals(tag)) {
            return new ActivityMdtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mdt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMDTINVITEPATIENTS: {
          if ("layout/activity_mdt_invite_patients_0".equals(tag)) {
            return new ActivityMdtInvitePatientsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mdt_invite_patients is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMDTLIST: {
          if ("layout/activity_mdt_list_0".equals(tag)) {
            return new ActivityMdtListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mdt_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMDTOPINION: {
          if ("layout/activity_mdt_opinion_0".equals(tag)) {
            return new ActivityMdtOpinionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mdt_opinion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMDTPRESCRIPTIONLIST: {
          if ("layout/activity_mdt_prescription_list_0".equals(tag)) {
            return new ActivityMdtPrescriptionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mdt_prescription_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMDTSELECTDOC: {
          if ("layout/activity_mdt_select_doc_0".equals(tag)) {
            return new ActivityMdtSelectDocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mdt_select_doc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMDTTREATMENTPLAN: {
          if ("layout/activity_mdt_treatment_plan_0".equals(tag)) {
            return new ActivityMdtTreatmentPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mdt_treatment_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHCONSULTATIONTEAM: {
          if ("layout/activity_search_consultation_team_0".equals(tag)) {
            return new ActivitySearchConsultationTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_consultation_team is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLITPRESCRIPTION: {
          if ("layout/activity_split_prescription_0".equals(tag)) {
            return new ActivitySplitPrescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_split_prescription is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTREATMENTRECORDS: {
          if ("layout/activity_treatment_records_0".equals(tag)) {
            return new ActivityTreatmentRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_treatment_records is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEONOTIFY: {
          if ("layout/activity_video_notify_0".equals(tag)) {
            return new ActivityVideoNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_notify is invalid. Received: " + tag);
        }
        // The fragment layouts use the same tag form as the activity layouts: the "layout/"
        // prefix, then the resource name, then the "_0" suffix.
        case  LAYOUT_FRAGMENTCONSULTATIONTEAM: {
          if ("layout/fragment_consultation_team_0".equals(tag)) {
            return new FragmentConsultationTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_consultation_team is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMDTLIST: {
          if ("layout/fragment_mdt_list_0".equals(tag)) {
            return new FragmentMdtListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mdt_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTIMAGE: {
          if ("layout/fragment_select_image_0".equals(tag)) {
            return new FragmentSelectImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_image is invalid. Received: " + tag);
        }
        // The item layouts from here on are checked in the same way; only the expected tag string
        // and the binding class differ.
        case  LAYOUT_ITEMCONSULTATIONDATA: {
          if ("layout/item_consultation_data_0".equals(tag)) {
            return new ItemConsultationDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_consultation_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONSULTATIONIMAGEDATA: {
          if ("layout/item_consultation_image_data_0".equals(tag)) {
            return new ItemConsultationImageDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_consultation_image_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONSULTATIONPIC: {
          if ("layout/item_consultation_pic_0".equals(tag)) {
            return new ItemConsultationPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_consultation_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYMEDICALRECORD: {
          if ("layout/item_history_medical_record_0".equals(tag)) {
            return new ItemHistoryMedicalRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_medical_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYRECORDIMAGE: {
          if ("layout/item_history_record_image_0".equals(tag)) {
            return new ItemHistoryRecordImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_record_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMDTCHINESEPRESCRIPTIONINFO: {
          if ("layout/item_mdt_chinese_prescription_info_0".equals(tag)) {
            return new ItemMdtChinesePrescriptionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mdt_chinese_prescription_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMDTIMGUPLOAD: {
          if ("layout/item_mdt_img_upload_0".equals(tag)) {
            return new ItemMdtImgUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mdt_img_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMDTLIST: {
          if ("layout/item_mdt_list_0".equals(tag)) {
            return new ItemMdtListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mdt_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMDTPRESCRIPTIONACCESSORIES: {
          if ("layout/item_mdt_prescription_accessories_0".equals(tag)) {
            return new ItemMdtPrescriptionAccessoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mdt_prescription_accessories is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMDTPRESCRIPTIONLIST: {
          if ("layout/item_mdt_prescription_list_0".equals(tag)) {
            return new ItemMdtPrescriptionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mdt_prescription_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMDTPRESCRIPTIONTYPE: {
          if ("layout/item_mdt_prescription_type_0".equals(tag)) {
            return new ItemMdtPrescriptionTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mdt_prescription_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMDTSELECTDOC: {
          if ("layout/item_mdt_select_doc_0".equals(tag)) {
            return new ItemMdtSelectDocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mdt_select_doc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMDTTEAM: {
          if ("layout/item_mdt_team_0".equals(tag)) {
            return new ItemMdtTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mdt_team is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMDTTONGUEDATAIMAGE: {
          if ("layout/item_mdt_tongue_data_image_0".equals(tag)) {
            return new ItemMdtTongueDataImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mdt_tongue_data_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMDTTREATMENTPLAN: {
          if ("layout/item_mdt_treatment_plan_0".equals(tag)) {
            return new ItemMdtTreatmentPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mdt_treatment_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMDTWESTERNPRESCRIPTIONINFO: {
          if ("layout/item_mdt_western_prescription_info_0".equals(tag)) {
            return new ItemMdtWesternPrescriptionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mdt_western_prescription_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRESCRIPTIONLIST: {
          if ("layout/item_prescription_list_0".equals(tag)) {
            return new ItemPrescriptionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prescription_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHTEAM: {
          if ("layout/item_search_team_0".equals(tag)) {
            return new ItemSearchTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_team is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPECIALPERIOD: {
          if ("layout/item_special_period_0".equals(tag)) {
            return new ItemSpecialPeriodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_special_period is invalid. Received: " + tag);
        }
        // This is the last case. A local number outside 1 to 37 cannot come out of the lookup, so
        // the switch has no default branch.
        case  LAYOUT_ITEMTREATMENTRECORDS: {
          if ("layout/item_treatment_records_0".equals(tag)) {
            return new ItemTreatmentRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_treatment_records is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because
    // every known case returns or throws first.
    return null;
  }

  /**
   * The multi-root form of getDataBinder takes an array of views and reads the tag only from its
   * first element. The switch has no cases here, so this mapper returns null from this method for
   * every input that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is touched, which avoids an
    // ArrayIndexOutOfBoundsException on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same lookup as the single-view form, and it returns 0 for unknown layout ids
    // in the same way.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As in the single-view form, a known layout with an untagged first view throws rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check: it maps a tag string such as "layout/item_search_team_0" back to
   * R.layout.item_search_team. Both a null tag and an unknown tag give 0, which the caller can
   * read as "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the tag map is built
    // only once getLayoutId is first called.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so a miss returns 0 instead of throwing a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable for its index; for example, 13 gives "name" and 0 gives
   * "_all". SparseArray.get returns null for a missing key, so any index outside 0 to 21 yields
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the three mappers this one relies on: one from the base adapters library and two from
   * other packages of the app. A new list with new mapper instances is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds that follow, so the list never grows while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dralerix.common.DataBinderMapperImpl());
    result.add(new com.dralerix.xbaselib.DataBinderMapperImpl());
    return result;
  }

  /**
   * This holder class is not loaded until convertBrIdToString first reads sKeys, so the table of
   * names costs nothing until it is needed. The keys run densely from 0 to 21, which is 22 entries
   * and matches the capacity.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      // Index 0 is reserved for "_all", and the variable names follow in alphabetical order from
      // index 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "advice");
      sKeys.put(2, "bean");
      sKeys.put(3, "data");
      sKeys.put(4, "docType");
      sKeys.put(5, "drug");
      sKeys.put(6, "editorType");
      sKeys.put(7, "emr");
      sKeys.put(8, "emrData");
      sKeys.put(9, "info");
      sKeys.put(10, "isChecked");
      sKeys.put(11, "isEditor");
      sKeys.put(12, "isSuccess");
      sKeys.put(13, "name");
      sKeys.put(14, "page");
      sKeys.put(15, "patientData");
      sKeys.put(16, "patientInfo");
      sKeys.put(17, "position");
      sKeys.put(18, "stateBean");
      sKeys.put(19, "str");
      sKeys.put(20, "topData");
      // The last index is 21, which is why the capacity above is 22.
      sKeys.put(21, "usageBean");
    }
  }

  /**
   * This map is keyed by the exact tag strings that getDataBinder checks, and its values are the
   * same R.layout ids that INTERNAL_LAYOUT_ID_LOOKUP uses as keys. If an entry drifted from its
   * switch case, getLayoutId and getDataBinder would disagree about that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity of 37 up to 64 buckets, which gives a resize threshold of 48 at
     * the default 0.75 load factor. All 37 entries therefore fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // com.dralerix.mdt.R is the same R class used unqualified in the lookup above, since this
      // class lives in that package; the full name is spelled out only here.
      sKeys.put("layout/activity_consultation_data_0", com.dralerix.mdt.R.layout.activity_consultation_data);
      sKeys.put("layout/activity_edit_consultation_0", com.dralerix.mdt.R.layout.activity_edit_consultation);
      sKeys.put("layout/activity_image_report_0", com.dralerix.mdt.R.layout.activity_image_report);
      sKeys.put("layout/activity_mdt_0", com.dralerix.mdt.R.layout.activity_mdt);
      sKeys.put("layout/activity_mdt_invite_patients_0", com.dralerix.mdt.R.layout.activity_mdt_invite_patients);
      sKeys.put("layout/activity_mdt_list_0", com.dralerix.mdt.R.layout.activity_mdt_list);
      sKeys.put("layout/activity_mdt_opinion_0", com.dralerix.mdt.R.layout.activity_mdt_opinion);
      sKeys.put("layout/activity_mdt_prescription_list_0", com.dralerix.mdt.R.layout.activity_mdt_prescription_list);
      sKeys.put("layout/activity_mdt_select_doc_0", com.dralerix.mdt.R.layout.activity_mdt_select_doc);
      sKeys.put("layout/activity_mdt_treatment_plan_0", com.dralerix.mdt.R.layout.activity_mdt_treatment_plan);
      sKeys.put("layout/activity_search_consultation_team_0", com.dralerix.mdt.R.layout.activity_search_consultation_team);
      sKeys.put("layout/activity_split_prescription_0", com.dralerix.mdt.R.layout.activity_split_prescription);
      sKeys.put("layout/activity_treatment_records_0", com.dralerix.mdt.R.layout.activity_treatment_records);
      sKeys.put("layout/activity_video_notify_0", com.dralerix.mdt.R.layout.activity_video_notify);
      sKeys.put("layout/fragment_consultation_team_0", com.dralerix.mdt.R.layout.fragment_consultation_team);
      sKeys.put("layout/fragment_mdt_list_0", com.dralerix.mdt.R.layout.fragment_mdt_list);
      sKeys.put("layout/fragment_select_image_0", com.dralerix.mdt.R.layout.fragment_select_image);
      sKeys.put("layout/item_consultation_data_0", com.dralerix.mdt.R.layout.item_consultation_data);
      sKeys.put("layout/item_consultation_image_data_0", com.dralerix.mdt.R.layout.item_consultation_image_data);
      sKeys.put("layout/item_consultation_pic_0", com.dralerix.mdt.R.layout.item_consultation_pic);
      sKeys.put("layout/item_history_medical_record_0", com.dralerix.mdt.R.layout.item_history_medical_record);
      sKeys.put("layout/item_history_record_image_0", com.dralerix.mdt.R.layout.item_history_record_image);
      sKeys.put("layout/item_mdt_chinese_prescription_info_0", com.dralerix.mdt.R.layout.item_mdt_chinese_prescription_info);
      sKeys.put("layout/item_mdt_img_upload_0", com.dralerix.mdt.R.layout.item_mdt_img_upload);
      sKeys.put("layout/item_mdt_list_0", com.dralerix.mdt.R.layout.item_mdt_list);
      sKeys.put("layout/item_mdt_prescription_accessories_0", com.dralerix.mdt.R.layout.item_mdt_prescription_accessories);
      sKeys.put("layout/item_mdt_prescription_list_0", com.dralerix.mdt.R.layout.item_mdt_prescription_list);
      sKeys.put("layout/item_mdt_prescription_type_0", com.dralerix.mdt.R.layout.item_mdt_prescription_type);
      sKeys.put("layout/item_mdt_select_doc_0", com.dralerix.mdt.R.layout.item_mdt_select_doc);
      sKeys.put("layout/item_mdt_team_0", com.dralerix.mdt.R.layout.item_mdt_team);
      sKeys.put("layout/item_mdt_tongue_data_image_0", com.dralerix.mdt.R.layout.item_mdt_tongue_data_image);
      sKeys.put("layout/item_mdt_treatment_plan_0", com.dralerix.mdt.R.layout.item_mdt_treatment_plan);
      sKeys.put("layout/item_mdt_western_prescription_info_0", com.dralerix.mdt.R.layout.item_mdt_western_prescription_info);
      sKeys.put("layout/item_prescription_list_0", com.dralerix.mdt.R.layout.item_prescription_list);
      sKeys.put("layout/item_search_team_0", com.dralerix.mdt.R.layout.item_search_team);
      sKeys.put("layout/item_special_period_0", com.dralerix.mdt.R.layout.item_special_period);
      // The 37 puts here, the 37 constants and the 37 switch cases must stay in step. A layout
      // missing from this map would still bind, but getLayoutId would return 0 for its tag.
      sKeys.put("layout/item_treatment_records_0", com.dralerix.mdt.R.layout.item_treatment_records);
    }
  }
}
