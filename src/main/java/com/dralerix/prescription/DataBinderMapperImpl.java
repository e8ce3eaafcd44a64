/*
 * Maps layout resource ids and root-view tags to data binding objects for this package's layouts,
 * and maps binding variable ids to their names. getDataBinder turns a resource id into a small
 * internal id through INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of three switch methods by
 * blocks of fifty and checks the root view's tag string before building the matching binding
 * class. getLayoutId works the other way, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All three tables are filled
 * once in static initializers and are only read afterwards.
 */
package com.dralerix.prescription;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.databinding.ActivityAssSummaryBindingImpl;
import com.dralerix.prescription.databinding.ActivityConversionBindingImpl;
import com.dralerix.prescription.databinding.ActivityConversionDetailsBindingImpl;
import com.dralerix.prescription.databinding.ActivityDialogBindingImpl;
import com.dralerix.prescription.databinding.ActivityDrugPriceDetailsBindingImpl;
import com.dralerix.prescription.databinding.ActivityDrugSortBindingImpl;
import com.dralerix.prescription.databinding.ActivityEditRecordBindingImpl;
import com.dralerix.prescription.databinding.ActivityEditRecordDiseaseBindingImpl;
import com.dralerix.prescription.databinding.ActivityEmpiricalPrescriptionBindingImpl;
import com.dralerix.prescription.databinding.ActivityEmpiricalPrescriptionDetailsBindingImpl;
import com.dralerix.prescription.databinding.ActivityGuideBindingImpl;
import com.dralerix.prescription.databinding.ActivityHerbalBindingImpl;
import com.dralerix.prescription.databinding.ActivityInspectionDatasBindingImpl;
import com.dralerix.prescription.databinding.ActivityMedicalAdviceBindingImpl;
import com.dralerix.prescription.databinding.ActivityMedicalRecordsBindingImpl;
import com.dralerix.prescription.databinding.ActivityOrdonnanceBindingImpl;
import com.dralerix.prescription.databinding.ActivityPrescriptionDetailsBindingImpl;
import com.dralerix.prescription.databinding.ActivityPrescriptionlistBindingImpl;
import com.dralerix.prescription.databinding.ActivityReviewMedicalRecordDataBindingImpl;
import com.dralerix.prescription.databinding.ActivityRevieweMedicalListBindingImpl;
import com.dralerix.prescription.databinding.ActivityReviewedPrescriptionlistBindingImpl;
import com.dralerix.prescription.databinding.ActivitySearchPrescriptionListBindingImpl;
import com.dralerix.prescription.databinding.ActivityTemplateListBindingImpl;
import com.dralerix.prescription.databinding.ActivityTemplateSearchBindingImpl;
import com.dralerix.prescription.databinding.ActivityTreatmentPlanBindingImpl;
import com.dralerix.prescription.databinding.ActivityVideoEndedBindingImpl;
import com.dralerix.prescription.databinding.ActivityVideoEndedDialogBindingImpl;
import com.dralerix.prescription.databinding.ActivityXimagePagerBindingImpl;
import com.dralerix.prescription.databinding.ActivityXmodifyMultipleBindingImpl;
import com.dralerix.prescription.databinding.DialogEmpiricalBindingImpl;
import com.dralerix.prescription.databinding.DialogSubsequentVisitBindingImpl;
import com.dralerix.prescription.databinding.FragmentAilmentBindingImpl;
import com.dralerix.prescription.databinding.FragmentChargeBindingImpl;
import com.dralerix.prescription.databinding.FragmentDetateDiseaseBindingImpl;
import com.dralerix.prescription.databinding.FragmentDialogAccessoriesBindingImpl;
import com.dralerix.prescription.databinding.FragmentDialogDecoctionBindingImpl;
import com.dralerix.prescription.databinding.FragmentDialogDrugsBindingImpl;
import com.dralerix.prescription.databinding.FragmentDialogDrugstateStoreBindingImpl;
import com.dralerix.prescription.databinding.FragmentDialogHistoryBindingImpl;
import com.dralerix.prescription.databinding.FragmentDialogPrescriptionErrorBindingImpl;
import com.dralerix.prescription.databinding.FragmentDialogPrescriptionErrorSignBindingImpl;
import com.dralerix.prescription.databinding.FragmentDialogSetupFeeBindingImpl;
import com.dralerix.prescription.databinding.FragmentDialogStandardBindingImpl;
import com.dralerix.prescription.databinding.FragmentDialogTotalMoneyBindingImpl;
import com.dralerix.prescription.databinding.FragmentDialogUselimitBindingImpl;
import com.dralerix.prescription.databinding.FragmentDrugStateBindingImpl;
import com.dralerix.prescription.databinding.FragmentHerbalBindingImpl;
import com.dralerix.prescription.databinding.FragmentImgUploadBindingImpl;
import com.dralerix.prescription.databinding.FragmentPatientInfoBindingImpl;
import com.dralerix.prescription.databinding.FragmentPrescriptionListBindingImpl;
import com.dralerix.prescription.databinding.FragmentSelectedDrugProcessBindingImpl;
import com.dralerix.prescription.databinding.FragmentTemplateListBindingImpl;
import com.dralerix.prescription.databinding.FragmentVideoEndedBindingImpl;
import com.dralerix.prescription.databinding.FragmentWesternBindingImpl;
import com.dralerix.prescription.databinding.ItemAccessoriesBindingImpl;
import com.dralerix.prescription.databinding.ItemAccessoriesNumberBindingImpl;
import com.dralerix.prescription.databinding.ItemAilmentBindingImpl;
import com.dralerix.prescription.databinding.ItemAilmentTagBindingImpl;
import com.dralerix.prescription.databinding.ItemChargeDrugBindingImpl;
import com.dralerix.prescription.databinding.ItemChinesePrescriptionInfoBindingImpl;
import com.dralerix.prescription.databinding.ItemConsultationQuestionsBindingImpl;
import com.dralerix.prescription.databinding.ItemDecotionBindingImpl;
import com.dralerix.prescription.databinding.ItemDialogPrescriptionBindingImpl;
import com.dralerix.prescription.databinding.ItemDrugDetailsBindingImpl;
import com.dralerix.prescription.databinding.ItemDrugNumPrescriptionBindingImpl;
import com.dralerix.prescription.databinding.ItemDrugPurchaseBindingImpl;
import com.dralerix.prescription.databinding.ItemDrugSortBindingImpl;
import com.dralerix.prescription.databinding.ItemDrugStateBindingImpl;
import com.dralerix.prescription.databinding.ItemDrugStoreBindingImpl;
import com.dralerix.prescription.databinding.ItemEmpiricalPresciptionBindingImpl;
import com.dralerix.prescription.databinding.ItemExpensesBindingImpl;
import com.dralerix.prescription.databinding.ItemHerbalBindingImpl;
import com.dralerix.prescription.databinding.ItemHerbalSearchDrugBindingImpl;
import com.dralerix.prescription.databinding.ItemHistoryRecordsAssSummaryBindingImpl;
import com.dralerix.prescription.databinding.ItemHistoryRecordsBindingImpl;
import com.dralerix.prescription.databinding.ItemImgShowBindingImpl;
import com.dralerix.prescription.databinding.ItemImgUploadBindingImpl;
import com.dralerix.prescription.databinding.ItemInspectionDatasBindingImpl;
import com.dralerix.prescription.databinding.ItemInspectionImageBindingImpl;
import com.dralerix.prescription.databinding.ItemInterviewRecordBindingImpl;
import com.dralerix.prescription.databinding.ItemMedicalAdviceBindingImpl;
import com.dralerix.prescription.databinding.ItemOrdonnanceBindingImpl;
import com.dralerix.prescription.databinding.ItemOrdonnanceDrugsBindingImpl;
import com.dralerix.prescription.databinding.ItemOrdonnanceWesternDrugsBindingImpl;
import com.dralerix.prescription.databinding.ItemPrescriptionAccessoriesBindingImpl;
import com.dralerix.prescription.databinding.ItemPrescriptionErrorSignBindingImpl;
import com.dralerix.prescription.databinding.ItemPrescriptionListBindingImpl;
import com.dralerix.prescription.databinding.ItemPrescriptionOrderBindingImpl;
import com.dralerix.prescription.databinding.ItemRevieweMedicalBindingImpl;
import com.dralerix.prescription.databinding.ItemReviewedPrescriptionBindingImpl;
import com.dralerix.prescription.databinding.ItemSelectedDrugProcessBindingImpl;
import com.dralerix.prescription.databinding.ItemTemplateDrugProcessBindingImpl;
import com.dralerix.prescription.databinding.ItemTongueDataImageBindingImpl;
import com.dralerix.prescription.databinding.ItemTotalMoneyBindingImpl;
import com.dralerix.prescription.databinding.ItemTotalMoneyDrugsBindingImpl;
import com.dralerix.prescription.databinding.ItemTreatmentPlanBindingImpl;
import com.dralerix.prescription.databinding.ItemUsageBindingImpl;
import com.dralerix.prescription.databinding.ItemVideoEndedBindingImpl;
import com.dralerix.prescription.databinding.ItemWesternEditorDrugBindingImpl;
import com.dralerix.prescription.databinding.ItemWesternMedicineModeBindingImpl;
import com.dralerix.prescription.databinding.ItemWesternPrescriptionInfoBindingImpl;
import com.dralerix.prescription.databinding.ItemWesternSearchDrugBindingImpl;
import com.dralerix.prescription.databinding.ItemXtemplateListBindingImpl;
import com.dralerix.prescription.databinding.LayoutEditorTitleBindingImpl;
import com.dralerix.prescription.databinding.LayoutEmptyHistoryRecordsBindingImpl;
import com.dralerix.prescription.databinding.RvEmptyDrugnumBindingImpl;
import com.dralerix.prescription.databinding.ViewMedicationGuidanceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract. The class has no instance fields, only static
 * tables, so any two instances answer every call the same way. That is why collectDependencies can
 * create new mapper instances on each call without sharing anything.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout ids start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it
   * does not hold. getDataBinder reads any result that is not positive as "layout not handled
   * here", so a constant renumbered to 0 would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYASSSUMMARY = 1;

  private static final int LAYOUT_ACTIVITYCONVERSION = 2;

  private static final int LAYOUT_ACTIVITYCONVERSIONDETAILS = 3;

  private static final int LAYOUT_ACTIVITYDIALOG = 4;

  private static final int LAYOUT_ACTIVITYDRUGPRICEDETAILS = 5;

  private static final int LAYOUT_ACTIVITYDRUGSORT = 6;

  private static final int LAYOUT_ACTIVITYEDITRECORD = 7;

  private static final int LAYOUT_ACTIVITYEDITRECORDDISEASE = 8;

  private static final int LAYOUT_ACTIVITYEMPIRICALPRESCRIPTION = 9;

  private static final int LAYOUT_ACTIVITYEMPIRICALPRESCRIPTIONDETAILS = 10;

  private static final int LAYOUT_ACTIVITYGUIDE = 11;

  private static final int LAYOUT_ACTIVITYHERBAL = 12;

  private static final int LAYOUT_ACTIVITYINSPECTIONDATAS = 13;

  private static final int LAYOUT_ACTIVITYMEDICALADVICE = 14;

  private static final int LAYOUT_ACTIVITYMEDICALRECORDS = 15;

  private static final int LAYOUT_ACTIVITYORDONNANCE = 16;

  private static final int LAYOUT_ACTIVITYPRESCRIPTIONDETAILS = 17;

  private static final int LAYOUT_ACTIVITYPRESCRIPTIONLIST = 18;

  private static final int LAYOUT_ACTIVITYREVIEWMEDICALRECORDDATA = 19;

  private static final int LAYOUT_ACTIVITYREVIEWEMEDICALLIST = 20;

  private static final int LAYOUT_ACTIVITYREVIEWEDPRESCRIPTIONLIST = 21;

  private static final int LAYOUT_ACTIVITYSEARCHPRESCRIPTIONLIST = 22;

  private static final int LAYOUT_ACTIVITYTEMPLATELIST = 23;

  private static final int LAYOUT_ACTIVITYTEMPLATESEARCH = 24;

  private static final int LAYOUT_ACTIVITYTREATMENTPLAN = 25;

  private static final int LAYOUT_ACTIVITYVIDEOENDED = 26;

  private static final int LAYOUT_ACTIVITYVIDEOENDEDDIALOG = 27;

  private static final int LAYOUT_ACTIVITYXIMAGEPAGER = 28;

  private static final int LAYOUT_ACTIVITYXMODIFYMULTIPLE = 29;

  /**
   * Ids run as one unbroken sequence from 1 to 107, in the same order as the put calls and the
   * switch cases below. The unbroken run lets getDataBinder pick a switch method with one integer
   * division. A gap or a duplicate would send a layout to the wrong method or make two layouts
   * share one case.
   */
  private static final int LAYOUT_DIALOGEMPIRICAL = 30;

  private static final int LAYOUT_DIALOGSUBSEQUENTVISIT = 31;

  /**
   * The fragment layouts take ids 32 through 54, so they straddle the boundary between the first
   * and second switch methods. Ids 32 to 50 are handled by internalGetViewDataBinding0 and ids 51
   * to 54 by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTAILMENT = 32;

  private static final int LAYOUT_FRAGMENTCHARGE = 33;

  private static final int LAYOUT_FRAGMENTDETATEDISEASE = 34;

  private static final int LAYOUT_FRAGMENTDIALOGACCESSORIES = 35;

  private static final int LAYOUT_FRAGMENTDIALOGDECOCTION = 36;

  private static final int LAYOUT_FRAGMENTDIALOGDRUGS = 37;

  private static final int LAYOUT_FRAGMENTDIALOGDRUGSTATESTORE = 38;

  private static final int LAYOUT_FRAGMENTDIALOGHISTORY = 39;

  private static final int LAYOUT_FRAGMENTDIALOGPRESCRIPTIONERROR = 40;

  private static final int LAYOUT_FRAGMENTDIALOGPRESCRIPTIONERRORSIGN = 41;

  private static final int LAYOUT_FRAGMENTDIALOGSETUPFEE = 42;

  private static final int LAYOUT_FRAGMENTDIALOGSTANDARD = 43;

  private static final int LAYOUT_FRAGMENTDIALOGTOTALMONEY = 44;

  private static final int LAYOUT_FRAGMENTDIALOGUSELIMIT = 45;

  private static final int LAYOUT_FRAGMENTDRUGSTATE = 46;

  private static final int LAYOUT_FRAGMENTHERBAL = 47;

  private static final int LAYOUT_FRAGMENTIMGUPLOAD = 48;

  private static final int LAYOUT_FRAGMENTPATIENTINFO = 49;

  /**
   * Fifty is the last id in the first block: (50 - 1) / 50 = 0, so getDataBinder sends it to
   * internalGetViewDataBinding0, which holds its case.
   */
  private static final int LAYOUT_FRAGMENTPRESCRIPTIONLIST = 50;

  /**
   * Fifty-one opens the second block: (51 - 1) / 50 = 1, which routes it to
   * internalGetViewDataBinding1. If a layout's number crosses this boundary, its case must move to
   * the other switch method as well, or the lookup falls through to null.
   */
  private static final int LAYOUT_FRAGMENTSELECTEDDRUGPROCESS = 51;

  private static final int LAYOUT_FRAGMENTTEMPLATELIST = 52;

  private static final int LAYOUT_FRAGMENTVIDEOENDED = 53;

  private static final int LAYOUT_FRAGMENTWESTERN = 54;

  /**
   * The item layouts take ids 55 through 103. Ids 55 to 100 sit in the second switch method and
   * ids 101 to 103 in the third.
   */
  private static final int LAYOUT_ITEMACCESSORIES = 55;

  private static final int LAYOUT_ITEMACCESSORIESNUMBER = 56;

  private static final int LAYOUT_ITEMAILMENT = 57;

  private static final int LAYOUT_ITEMAILMENTTAG = 58;

  private static final int LAYOUT_ITEMCHARGEDRUG = 59;

  private static final int LAYOUT_ITEMCHINESEPRESCRIPTIONINFO = 60;

  private static final int LAYOUT_ITEMCONSULTATIONQUESTIONS = 61;

  private static final int LAYOUT_ITEMDECOTION = 62;

  private static final int LAYOUT_ITEMDIALOGPRESCRIPTION = 63;

  private static final int LAYOUT_ITEMDRUGDETAILS = 64;

  private static final int LAYOUT_ITEMDRUGNUMPRESCRIPTION = 65;

  private static final int LAYOUT_ITEMDRUGPURCHASE = 66;

  private static final int LAYOUT_ITEMDRUGSORT = 67;

  private static final int LAYOUT_ITEMDRUGSTATE = 68;

  private static final int LAYOUT_ITEMDRUGSTORE = 69;

  private static final int LAYOUT_ITEMEMPIRICALPRESCIPTION = 70;

  private static final int LAYOUT_ITEMEXPENSES = 71;

  private static final int LAYOUT_ITEMHERBAL = 72;

  private static final int LAYOUT_ITEMHERBALSEARCHDRUG = 73;

  private static final int LAYOUT_ITEMHISTORYRECORDS = 74;

  private static final int LAYOUT_ITEMHISTORYRECORDSASSSUMMARY = 75;

  private static final int LAYOUT_ITEMIMGSHOW = 76;

  private static final int LAYOUT_ITEMIMGUPLOAD = 77;

  private static final int LAYOUT_ITEMINSPECTIONDATAS = 78;

  private static final int LAYOUT_ITEMINSPECTIONIMAGE = 79;

  private static final int LAYOUT_ITEMINTERVIEWRECORD = 80;

  private static final int LAYOUT_ITEMMEDICALADVICE = 81;

  private static final int LAYOUT_ITEMORDONNANCE = 82;

  private static final int LAYOUT_ITEMORDONNANCEDRUGS = 83;

  private static final int LAYOUT_ITEMORDONNANCEWESTERNDRUGS = 84;

  private static final int LAYOUT_ITEMPRESCRIPTIONACCESSORIES = 85;

  private static final int LAYOUT_ITEMPRESCRIPTIONERRORSIGN = 86;

  private static final int LAYOUT_ITEMPRESCRIPTIONLIST = 87;

  private static final int LAYOUT_ITEMPRESCRIPTIONORDER = 88;

  private static final int LAYOUT_ITEMREVIEWEMEDICAL = 89;

  private static final int LAYOUT_ITEMREVIEWEDPRESCRIPTION = 90;

  private static final int LAYOUT_ITEMSELECTEDDRUGPROCESS = 91;

  private static final int LAYOUT_ITEMTEMPLATEDRUGPROCESS = 92;

  private static final int LAYOUT_ITEMTONGUEDATAIMAGE = 93;

  private static final int LAYOUT_ITEMTOTALMONEY = 94;

  private static final int LAYOUT_ITEMTOTALMONEYDRUGS = 95;

  private static final int LAYOUT_ITEMTREATMENTPLAN = 96;

  private static final int LAYOUT_ITEMUSAGE = 97;

  private static final int LAYOUT_ITEMVIDEOENDED = 98;

  private static final int LAYOUT_ITEMWESTERNEDITORDRUG = 99;

  /**
   * One hundred is the last id of the second block: (100 - 1) / 50 = 1, so
   * internalGetViewDataBinding1 must keep its case.
   */
  private static final int LAYOUT_ITEMWESTERNMEDICINEMODE = 100;

  /**
   * One hundred and one starts the third block: (101 - 1) / 50 = 2, which sends it to
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMWESTERNPRESCRIPTIONINFO = 101;

  private static final int LAYOUT_ITEMWESTERNSEARCHDRUG = 102;

  private static final int LAYOUT_ITEMXTEMPLATELIST = 103;

  private static final int LAYOUT_LAYOUTEDITORTITLE = 104;

  private static final int LAYOUT_LAYOUTEMPTYHISTORYRECORDS = 105;

  private static final int LAYOUT_RVEMPTYDRUGNUM = 106;

  /**
   * At 107 this is the highest id, and it matches the capacity passed to INTERNAL_LAYOUT_ID_LOOKUP
   * and InnerLayoutIdLookup. New ids up to 150 would still compute index 2. Id 151 would give (151
   * - 1) / 50 = 3, and the switch in getDataBinder has no case for 3, so it would return null.
   */
  private static final int LAYOUT_VIEWMEDICATIONGUIDANCE = 107;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above. The table is sized
   * for the 107 entries put in by the static block that follows. After class initialization the
   * shown code only calls get on it, from both getDataBinder overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(107);

  static {
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // calls does not change any lookup result. A layout that is left out of this block makes
    // getDataBinder return null for it, even when a switch case exists for its constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ass_summary, LAYOUT_ACTIVITYASSSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conversion, LAYOUT_ACTIVITYCONVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conversion_details, LAYOUT_ACTIVITYCONVERSIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dialog, LAYOUT_ACTIVITYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drug_price_details, LAYOUT_ACTIVITYDRUGPRICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drug_sort, LAYOUT_ACTIVITYDRUGSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_record, LAYOUT_ACTIVITYEDITRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_record_disease, LAYOUT_ACTIVITYEDITRECORDDISEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_empirical_prescription, LAYOUT_ACTIVITYEMPIRICALPRESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_empirical_prescription_details, LAYOUT_ACTIVITYEMPIRICALPRESCRIPTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_herbal, LAYOUT_ACTIVITYHERBAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspection_datas, LAYOUT_ACTIVITYINSPECTIONDATAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medical_advice, LAYOUT_ACTIVITYMEDICALADVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medical_records, LAYOUT_ACTIVITYMEDICALRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ordonnance, LAYOUT_ACTIVITYORDONNANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prescription_details, LAYOUT_ACTIVITYPRESCRIPTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prescriptionlist, LAYOUT_ACTIVITYPRESCRIPTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_medical_record_data, LAYOUT_ACTIVITYREVIEWMEDICALRECORDDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reviewe_medical_list, LAYOUT_ACTIVITYREVIEWEMEDICALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reviewed_prescriptionlist, LAYOUT_ACTIVITYREVIEWEDPRESCRIPTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_prescription_list, LAYOUT_ACTIVITYSEARCHPRESCRIPTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_template_list, LAYOUT_ACTIVITYTEMPLATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_template_search, LAYOUT_ACTIVITYTEMPLATESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_treatment_plan, LAYOUT_ACTIVITYTREATMENTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_ended, LAYOUT_ACTIVITYVIDEOENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_ended_dialog, LAYOUT_ACTIVITYVIDEOENDEDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ximage_pager, LAYOUT_ACTIVITYXIMAGEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xmodify_multiple, LAYOUT_ACTIVITYXMODIFYMULTIPLE);
    // These two entries map the dialog layouts to ids 30 and 31. Both fall in the first block
    // because (30 - 1) / 50 and (31 - 1) / 50 are 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_empirical, LAYOUT_DIALOGEMPIRICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subsequent_visit, LAYOUT_DIALOGSUBSEQUENTVISIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ailment, LAYOUT_FRAGMENTAILMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charge, LAYOUT_FRAGMENTCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detate_disease, LAYOUT_FRAGMENTDETATEDISEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_accessories, LAYOUT_FRAGMENTDIALOGACCESSORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_decoction, LAYOUT_FRAGMENTDIALOGDECOCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_drugs, LAYOUT_FRAGMENTDIALOGDRUGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_drugstate_store, LAYOUT_FRAGMENTDIALOGDRUGSTATESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_history, LAYOUT_FRAGMENTDIALOGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_prescription_error, LAYOUT_FRAGMENTDIALOGPRESCRIPTIONERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_prescription_error_sign, LAYOUT_FRAGMENTDIALOGPRESCRIPTIONERRORSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_setup_fee, LAYOUT_FRAGMENTDIALOGSETUPFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_standard, LAYOUT_FRAGMENTDIALOGSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_total_money, LAYOUT_FRAGMENTDIALOGTOTALMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_uselimit, LAYOUT_FRAGMENTDIALOGUSELIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drug_state, LAYOUT_FRAGMENTDRUGSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_herbal, LAYOUT_FRAGMENTHERBAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_img_upload, LAYOUT_FRAGMENTIMGUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_patient_info, LAYOUT_FRAGMENTPATIENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prescription_list, LAYOUT_FRAGMENTPRESCRIPTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selected_drug_process, LAYOUT_FRAGMENTSELECTEDDRUGPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_list, LAYOUT_FRAGMENTTEMPLATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_ended, LAYOUT_FRAGMENTVIDEOENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_western, LAYOUT_FRAGMENTWESTERN);
    // Item layouts start here with id 55. Each item entry maps to a case in
    // internalGetViewDataBinding1 or internalGetViewDataBinding2, depending on whether its id is
    // at most 100.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_accessories, LAYOUT_ITEMACCESSORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_accessories_number, LAYOUT_ITEMACCESSORIESNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ailment, LAYOUT_ITEMAILMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ailment_tag, LAYOUT_ITEMAILMENTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charge_drug, LAYOUT_ITEMCHARGEDRUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chinese_prescription_info, LAYOUT_ITEMCHINESEPRESCRIPTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consultation_questions, LAYOUT_ITEMCONSULTATIONQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_decotion, LAYOUT_ITEMDECOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_prescription, LAYOUT_ITEMDIALOGPRESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drug_details, LAYOUT_ITEMDRUGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drug_num_prescription, LAYOUT_ITEMDRUGNUMPRESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drug_purchase, LAYOUT_ITEMDRUGPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drug_sort, LAYOUT_ITEMDRUGSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drug_state, LAYOUT_ITEMDRUGSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drug_store, LAYOUT_ITEMDRUGSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empirical_presciption, LAYOUT_ITEMEMPIRICALPRESCIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expenses, LAYOUT_ITEMEXPENSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_herbal, LAYOUT_ITEMHERBAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_herbal_search_drug, LAYOUT_ITEMHERBALSEARCHDRUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_records, LAYOUT_ITEMHISTORYRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_records_ass_summary, LAYOUT_ITEMHISTORYRECORDSASSSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_img_show, LAYOUT_ITEMIMGSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_img_upload, LAYOUT_ITEMIMGUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inspection_datas, LAYOUT_ITEMINSPECTIONDATAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inspection_image, LAYOUT_ITEMINSPECTIONIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interview_record, LAYOUT_ITEMINTERVIEWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medical_advice, LAYOUT_ITEMMEDICALADVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ordonnance, LAYOUT_ITEMORDONNANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ordonnance_drugs, LAYOUT_ITEMORDONNANCEDRUGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ordonnance_western_drugs, LAYOUT_ITEMORDONNANCEWESTERNDRUGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prescription_accessories, LAYOUT_ITEMPRESCRIPTIONACCESSORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prescription_error_sign, LAYOUT_ITEMPRESCRIPTIONERRORSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prescription_list, LAYOUT_ITEMPRESCRIPTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prescription_order, LAYOUT_ITEMPRESCRIPTIONORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reviewe_medical, LAYOUT_ITEMREVIEWEMEDICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reviewed_prescription, LAYOUT_ITEMREVIEWEDPRESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_drug_process, LAYOUT_ITEMSELECTEDDRUGPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_drug_process, LAYOUT_ITEMTEMPLATEDRUGPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tongue_data_image, LAYOUT_ITEMTONGUEDATAIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_total_money, LAYOUT_ITEMTOTALMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_total_money_drugs, LAYOUT_ITEMTOTALMONEYDRUGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_treatment_plan, LAYOUT_ITEMTREATMENTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_usage, LAYOUT_ITEMUSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_ended, LAYOUT_ITEMVIDEOENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_western_editor_drug, LAYOUT_ITEMWESTERNEDITORDRUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_western_medicine_mode, LAYOUT_ITEMWESTERNMEDICINEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_western_prescription_info, LAYOUT_ITEMWESTERNPRESCRIPTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_western_search_drug, LAYOUT_ITEMWESTERNSEARCHDRUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xtemplate_list, LAYOUT_ITEMXTEMPLATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_editor_title, LAYOUT_LAYOUTEDITORTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_history_records, LAYOUT_LAYOUTEMPTYHISTORYRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_empty_drugnum, LAYOUT_RVEMPTYDRUGNUM);
    // This is the last of the 107 entries. Its value 107 matches the capacity given when the array
    // was created, so filling the table does not grow it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_medication_guidance, LAYOUT_VIEWMEDICATIONGUIDANCE);
  }

  /**
   * Handles internal ids 1 through 50. For the matching case it compares the tag with the one
   * exact string allowed for that layout and then builds the binding on the given root view. A
   * different tag throws IllegalArgumentException naming the layout and the tag received. As a
   * result, a view whose tag belongs to another layout fails at once rather than being bound to
   * the wrong class.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The LAYOUT_ constants are static final ints set from literals, so they are compile-time
    // constants and can serve as case labels.
    switch(internalId) {
      case  LAYOUT_ACTIVITYASSSUMMARY: {
        // The string literal is the receiver of equals, so a null tag would fail the check and
        // reach the throw instead of raising NullPointerException. In practice getDataBinder
        // rejects a null tag before calling this method.
        if ("layout/activity_ass_summary_0".equals(tag)) {
          // The component and view are passed straight to the binding constructor. This method
          // keeps no reference to the new binding, so each call returns a fresh object.
          return new ActivityAssSummaryBindingImpl(component, view);
        }
        // Each case in all three switch methods ends with either a return or a throw. Control
        // therefore never falls through into the next case's tag check, which is why no break
        // statements are needed.
        throw new IllegalArgumentException("The tag for activity_ass_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONVERSION: {
        if ("layout/activity_conversion_0".equals(tag)) {
          return new ActivityConversionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_conversion is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONVERSIONDETAILS: {
        if ("layout/activity_conversion_details_0".equals(tag)) {
          return new ActivityConversionDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_conversion_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIALOG: {
        if ("layout/activity_dialog_0".equals(tag)) {
          return new ActivityDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRUGPRICEDETAILS: {
        if ("layout/activity_drug_price_details_0".equals(tag)) {
          return new ActivityDrugPriceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_drug_price_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRUGSORT: {
        if ("layout/activity_drug_sort_0".equals(tag)) {
          return new ActivityDrugSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_drug_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITRECORD: {
        if ("layout/activity_edit_record_0".equals(tag)) {
          return new ActivityEditRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITRECORDDISEASE: {
        if ("layout/activity_edit_record_disease_0".equals(tag)) {
          return new ActivityEditRecordDiseaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_record_disease is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMPIRICALPRESCRIPTION: {
        if ("layout/activity_empirical_prescription_0".equals(tag)) {
          return new ActivityEmpiricalPrescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_empirical_prescription is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMPIRICALPRESCRIPTIONDETAILS: {
        if ("layout/activity_empirical_prescription_details_0".equals(tag)) {
          return new ActivityEmpiricalPrescriptionDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_empirical_prescription_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDE: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHERBAL: {
        if ("layout/activity_herbal_0".equals(tag)) {
          return new ActivityHerbalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_herbal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSPECTIONDATAS: {
        if ("layout/activity_inspection_datas_0".equals(tag)) {
          return new ActivityInspectionDatasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inspection_datas is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEDICALADVICE: {
        if ("layout/activity_medical_advice_0".equals(tag)) {
          return new ActivityMedicalAdviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_medical_advice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEDICALRECORDS: {
        if ("layout/activity_medical_records_0".equals(tag)) {
          return new ActivityMedicalRecordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_medical_records is invalid. Received: " + tag);
      }
      // LAYOUT_ACTIVITYORDONNANCE is 16, and (16 - 1) / 50 = 0, so getDataBinder routes a view
      // inflated from activity_ordonnance to this method. This case then accepts only the tag
      // "layout/activity_ordonnance_0".
      case  LAYOUT_ACTIVITYORDONNANCE: {
        if ("layout/activity_ordonnance_0".equals(tag)) {
          return new ActivityOrdonnanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ordonnance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRESCRIPTIONDETAILS: {
        if ("layout/activity_prescription_details_0".equals(tag)) {
          return new ActivityPrescriptionDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_prescription_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRESCRIPTIONLIST: {
        if ("layout/activity_prescriptionlist_0".equals(tag)) {
          return new ActivityPrescriptionlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_prescriptionlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREVIEWMEDICALRECORDDATA: {
        if ("layout/activity_review_medical_record_data_0".equals(tag)) {
          return new ActivityReviewMedicalRecordDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_review_medical_record_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREVIEWEMEDICALLIST: {
        if ("layout/activity_reviewe_medical_list_0".equals(tag)) {
          return new ActivityRevieweMedicalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reviewe_medical_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREVIEWEDPRESCRIPTIONLIST: {
        if ("layout/activity_reviewed_prescriptionlist_0".equals(tag)) {
          return new ActivityReviewedPrescriptionlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reviewed_prescriptionlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHPRESCRIPTIONLIST: {
        if ("layout/activity_search_prescription_list_0".equals(tag)) {
          return new ActivitySearchPrescriptionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_prescription_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEMPLATELIST: {
        if ("layout/activity_template_list_0".equals(tag)) {
          return new ActivityTemplateListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_template_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEMPLATESEARCH: {
        if ("layout/activity_template_search_0".equals(tag)) {
          return new ActivityTemplateSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_template_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTREATMENTPLAN: {
        if ("layout/activity_treatment_plan_0".equals(tag)) {
          return new ActivityTreatmentPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_treatment_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOENDED: {
        if ("layout/activity_video_ended_0".equals(tag)) {
          return new ActivityVideoEndedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_ended is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOENDEDDIALOG: {
        if ("layout/activity_video_ended_dialog_0".equals(tag)) {
          return new ActivityVideoEndedDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_ended_dialog is invalid. Received: " + tag);
      }
      // Worked routing: LAYOUT_ACTIVITYXIMAGEPAGER is 28, which gives (28 - 1) / 50 = 0, so this
      // method serves it. A root view for activity_ximage_pager that carries any other tag string
      // reaches the throw two lines below.
      case  LAYOUT_ACTIVITYXIMAGEPAGER: {
        if ("layout/activity_ximage_pager_0".equals(tag)) {
          return new ActivityXimagePagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ximage_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYXMODIFYMULTIPLE: {
        if ("layout/activity_xmodify_multiple_0".equals(tag)) {
          return new ActivityXmodifyMultipleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xmodify_multiple is invalid. Received: " + tag);
      }
      // The dialog cases follow the same pattern as the activity cases: one accepted tag string
      // per layout and a throw otherwise.
      case  LAYOUT_DIALOGEMPIRICAL: {
        if ("layout/dialog_empirical_0".equals(tag)) {
          return new DialogEmpiricalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_empirical is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUBSEQUENTVISIT: {
        if ("layout/dialog_subsequent_visit_0".equals(tag)) {
          return new DialogSubsequentVisitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_subsequent_visit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAILMENT: {
        if ("layout/fragment_ailment_0".equals(tag)) {
          return new FragmentAilmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ailment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHARGE: {
        if ("layout/fragment_charge_0".equals(tag)) {
          return new FragmentChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_charge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETATEDISEASE: {
        if ("layout/fragment_detate_disease_0".equals(tag)) {
          return new FragmentDetateDiseaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detate_disease is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGACCESSORIES: {
        if ("layout/fragment_dialog_accessories_0".equals(tag)) {
          return new FragmentDialogAccessoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_accessories is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGDECOCTION: {
        if ("layout/fragment_dialog_decoction_0".equals(tag)) {
          return new FragmentDialogDecoctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_decoction is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGDRUGS: {
        if ("layout/fragment_dialog_drugs_0".equals(tag)) {
          return new FragmentDialogDrugsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_drugs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGDRUGSTATESTORE: {
        if ("layout/fragment_dialog_drugstate_store_0".equals(tag)) {
          return new FragmentDialogDrugstateStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_drugstate_store is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGHISTORY: {
        if ("layout/fragment_dialog_history_0".equals(tag)) {
          return new FragmentDialogHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGPRESCRIPTIONERROR: {
        if ("layout/fragment_dialog_prescription_error_0".equals(tag)) {
          return new FragmentDialogPrescriptionErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_prescription_error is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGPRESCRIPTIONERRORSIGN: {
        if ("layout/fragment_dialog_prescription_error_sign_0".equals(tag)) {
          return new FragmentDialogPrescriptionErrorSignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_prescription_error_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGSETUPFEE: {
        if ("layout/fragment_dialog_setup_fee_0".equals(tag)) {
          return new FragmentDialogSetupFeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_setup_fee is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGSTANDARD: {
        if ("layout/fragment_dialog_standard_0".equals(tag)) {
          return new FragmentDialogStandardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_standard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGTOTALMONEY: {
        if ("layout/fragment_dialog_total_money_0".equals(tag)) {
          return new FragmentDialogTotalMoneyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_total_money is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGUSELIMIT: {
        if ("layout/fragment_dialog_uselimit_0".equals(tag)) {
          return new FragmentDialogUselimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_uselimit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDRUGSTATE: {
        if ("layout/fragment_drug_state_0".equals(tag)) {
          return new FragmentDrugStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_drug_state is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHERBAL: {
        if ("layout/fragment_herbal_0".equals(tag)) {
          return new FragmentHerbalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_herbal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMGUPLOAD: {
        if ("layout/fragment_img_upload_0".equals(tag)) {
          return new FragmentImgUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_img_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPATIENTINFO: {
        if ("layout/fragment_patient_info_0".equals(tag)) {
          return new FragmentPatientInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_patient_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRESCRIPTIONLIST: {
        if ("layout/fragment_prescription_list_0".equals(tag)) {
          return new FragmentPrescriptionListBindingImpl(component, view);
        }
        // This is the message for the last case in the first block, id 50. Ids above 50 never
        // reach this switch when the caller is getDataBinder.
        throw new IllegalArgumentException("The tag for fragment_prescription_list is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this switch. getDataBinder sends only ids 1 through
    // 50 here, and each of those has a case.
    return null;
  }

  /**
   * Handles internal ids 51 through 100, the second block of fifty. It follows the same contract
   * as internalGetViewDataBinding0: an exact tag match builds the binding, and any other tag
   * throws IllegalArgumentException.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51 is the first id of this block, since (51 - 1) / 50 = 1. Moving this case back into
      // internalGetViewDataBinding0 without renumbering would make the lookup return null.
      case  LAYOUT_FRAGMENTSELECTEDDRUGPROCESS: {
        if ("layout/fragment_selected_drug_process_0".equals(tag)) {
          return new FragmentSelectedDrugProcessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_selected_drug_process is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEMPLATELIST: {
        if ("layout/fragment_template_list_0".equals(tag)) {
          return new FragmentTemplateListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_template_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOENDED: {
        if ("layout/fragment_video_ended_0".equals(tag)) {
          return new FragmentVideoEndedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_ended is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWESTERN: {
        if ("layout/fragment_western_0".equals(tag)) {
          return new FragmentWesternBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_western is invalid. Received: " + tag);
      }
      // LAYOUT_ITEMACCESSORIES is 55, the first item layout. Like the fragment cases before it, it
      // needs its root tag to equal "layout/item_accessories_0" exactly.
      case  LAYOUT_ITEMACCESSORIES: {
        if ("layout/item_accessories_0".equals(tag)) {
          return new ItemAccessoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_accessories is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACCESSORIESNUMBER: {
        if ("layout/item_accessories_number_0".equals(tag)) {
          return new ItemAccessoriesNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_accessories_number is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAILMENT: {
        if ("layout/item_ailment_0".equals(tag)) {
          return new ItemAilmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ailment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAILMENTTAG: {
        if ("layout/item_ailment_tag_0".equals(tag)) {
          return new ItemAilmentTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ailment_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGEDRUG: {
        if ("layout/item_charge_drug_0".equals(tag)) {
          return new ItemChargeDrugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charge_drug is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHINESEPRESCRIPTIONINFO: {
        if ("layout/item_chinese_prescription_info_0".equals(tag)) {
          return new ItemChinesePrescriptionInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chinese_prescription_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONSULTATIONQUESTIONS: {
        if ("layout/item_consultation_questions_0".equals(tag)) {
          return new ItemConsultationQuestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_consultation_questions is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDECOTION: {
        if ("layout/item_decotion_0".equals(tag)) {
          return new ItemDecotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_decotion is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIALOGPRESCRIPTION: {
        if ("layout/item_dialog_prescription_0".equals(tag)) {
          return new ItemDialogPrescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_prescription is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRUGDETAILS: {
        if ("layout/item_drug_details_0".equals(tag)) {
          return new ItemDrugDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drug_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRUGNUMPRESCRIPTION: {
        if ("layout/item_drug_num_prescription_0".equals(tag)) {
          return new ItemDrugNumPrescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drug_num_prescription is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRUGPURCHASE: {
        if ("layout/item_drug_purchase_0".equals(tag)) {
          return new ItemDrugPurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drug_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRUGSORT: {
        if ("layout/item_drug_sort_0".equals(tag)) {
          return new ItemDrugSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drug_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRUGSTATE: {
        if ("layout/item_drug_state_0".equals(tag)) {
          return new ItemDrugStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drug_state is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRUGSTORE: {
        if ("layout/item_drug_store_0".equals(tag)) {
          return new ItemDrugStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drug_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMPIRICALPRESCIPTION: {
        if ("layout/item_empirical_presciption_0".equals(tag)) {
          return new ItemEmpiricalPresciptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empirical_presciption is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXPENSES: {
        if ("layout/item_expenses_0".equals(tag)) {
          return new ItemExpensesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_expenses is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHERBAL: {
        if ("layout/item_herbal_0".equals(tag)) {
          return new ItemHerbalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_herbal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHERBALSEARCHDRUG: {
        if ("layout/item_herbal_search_drug_0".equals(tag)) {
          return new ItemHerbalSearchDrugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_herbal_search_drug is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORYRECORDS: {
        if ("layout/item_history_records_0".equals(tag)) {
          return new ItemHistoryRecordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_records is invalid. Received: " + tag);
      }
      // LAYOUT_ITEMHISTORYRECORDSASSSUMMARY is 75, one above LAYOUT_ITEMHISTORYRECORDS at 74. The
      // switch dispatches by value, so the order of the cases does not matter, but both ids must
      // stay within 51 to 100 to be routed here.
      case  LAYOUT_ITEMHISTORYRECORDSASSSUMMARY: {
        if ("layout/item_history_records_ass_summary_0".equals(tag)) {
          return new ItemHistoryRecordsAssSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_records_ass_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMGSHOW: {
        if ("layout/item_img_show_0".equals(tag)) {
          return new ItemImgShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_img_show is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMGUPLOAD: {
        if ("layout/item_img_upload_0".equals(tag)) {
          return new ItemImgUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_img_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSPECTIONDATAS: {
        if ("layout/item_inspection_datas_0".equals(tag)) {
          return new ItemInspectionDatasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inspection_datas is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSPECTIONIMAGE: {
        if ("layout/item_inspection_image_0".equals(tag)) {
          return new ItemInspectionImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inspection_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINTERVIEWRECORD: {
        if ("layout/item_interview_record_0".equals(tag)) {
          return new ItemInterviewRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_interview_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEDICALADVICE: {
        if ("layout/item_medical_advice_0".equals(tag)) {
          return new ItemMedicalAdviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medical_advice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDONNANCE: {
        if ("layout/item_ordonnance_0".equals(tag)) {
          return new ItemOrdonnanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ordonnance is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDONNANCEDRUGS: {
        if ("layout/item_ordonnance_drugs_0".equals(tag)) {
          return new ItemOrdonnanceDrugsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ordonnance_drugs is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDONNANCEWESTERNDRUGS: {
        if ("layout/item_ordonnance_western_drugs_0".equals(tag)) {
          return new ItemOrdonnanceWesternDrugsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ordonnance_western_drugs is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRESCRIPTIONACCESSORIES: {
        if ("layout/item_prescription_accessories_0".equals(tag)) {
          return new ItemPrescriptionAccessoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_prescription_accessories is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRESCRIPTIONERRORSIGN: {
        if ("layout/item_prescription_error_sign_0".equals(tag)) {
          return new ItemPrescriptionErrorSignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_prescription_error_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRESCRIPTIONLIST: {
        if ("layout/item_prescription_list_0".equals(tag)) {
          return new ItemPrescriptionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_prescription_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRESCRIPTIONORDER: {
        if ("layout/item_prescription_order_0".equals(tag)) {
          return new ItemPrescriptionOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_prescription_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREVIEWEMEDICAL: {
        if ("layout/item_reviewe_medical_0".equals(tag)) {
          return new ItemRevieweMedicalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reviewe_medical is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREVIEWEDPRESCRIPTION: {
        if ("layout/item_reviewed_prescription_0".equals(tag)) {
          return new ItemReviewedPrescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reviewed_prescription is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTEDDRUGPROCESS: {
        if ("layout/item_selected_drug_process_0".equals(tag)) {
          return new ItemSelectedDrugProcessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_selected_drug_process is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEMPLATEDRUGPROCESS: {
        if ("layout/item_template_drug_process_0".equals(tag)) {
          return new ItemTemplateDrugProcessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_template_drug_process is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTONGUEDATAIMAGE: {
        if ("layout/item_tongue_data_image_0".equals(tag)) {
          return new ItemTongueDataImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tongue_data_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOTALMONEY: {
        if ("layout/item_total_money_0".equals(tag)) {
          return new ItemTotalMoneyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_total_money is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOTALMONEYDRUGS: {
        if ("layout/item_total_money_drugs_0".equals(tag)) {
          return new ItemTotalMoneyDrugsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_total_money_drugs is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTREATMENTPLAN: {
        if ("layout/item_treatment_plan_0".equals(tag)) {
          return new ItemTreatmentPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_treatment_plan is invalid. Received: " + tag);
      }
      // Worked path: R.layout.item_usage maps to 97 in INTERNAL_LAYOUT_ID_LOOKUP. Then (97 - 1) /
      // 50 = 1 selects this method, and this case accepts only "layout/item_usage_0".
      case  LAYOUT_ITEMUSAGE: {
        if ("layout/item_usage_0".equals(tag)) {
          return new ItemUsageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_usage is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOENDED: {
        if ("layout/item_video_ended_0".equals(tag)) {
          return new ItemVideoEndedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_ended is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWESTERNEDITORDRUG: {
        if ("layout/item_western_editor_drug_0".equals(tag)) {
          return new ItemWesternEditorDrugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_western_editor_drug is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWESTERNMEDICINEMODE: {
        if ("layout/item_western_medicine_mode_0".equals(tag)) {
          return new ItemWesternMedicineModeBindingImpl(component, view);
        }
        // This is the message for id 100, the last case of the second block. Id 101 goes to
        // internalGetViewDataBinding2 instead.
        throw new IllegalArgumentException("The tag for item_western_medicine_mode is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51 to 100. getDataBinder does not pass such ids to this method.
    return null;
  }

  /**
   * Handles internal ids 101 through 107, the third block. It holds only seven cases because the
   * numbering stops at 107, but any new id up to 150 would be routed here too.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ITEMWESTERNPRESCRIPTIONINFO: {
        if ("layout/item_western_prescription_info_0".equals(tag)) {
          return new ItemWesternPrescriptionInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_western_prescription_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWESTERNSEARCHDRUG: {
        if ("layout/item_western_search_drug_0".equals(tag)) {
          return new ItemWesternSearchDrugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_western_search_drug is invalid. Received: " + tag);
      }
      // Id 103 is the last item layout. The three ids after it, 104 to 106, are the layout_ and
      // rv_ layouts, and 107 is the view_ layout.
      case  LAYOUT_ITEMXTEMPLATELIST: {
        if ("layout/item_xtemplate_list_0".equals(tag)) {
          return new ItemXtemplateListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_xtemplate_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITORTITLE: {
        if ("layout/layout_editor_title_0".equals(tag)) {
          return new LayoutEditorTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_editor_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTYHISTORYRECORDS: {
        if ("layout/layout_empty_history_records_0".equals(tag)) {
          return new LayoutEmptyHistoryRecordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_history_records is invalid. Received: " + tag);
      }
      case  LAYOUT_RVEMPTYDRUGNUM: {
        if ("layout/rv_empty_drugnum_0".equals(tag)) {
          return new RvEmptyDrugnumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_empty_drugnum is invalid. Received: " + tag);
      }
      // Id 107 is the highest constant and the last case of the whole mapping. Any layout added
      // after it needs a constant, a put in INTERNAL_LAYOUT_ID_LOOKUP, a put in
      // InnerLayoutIdLookup and a case here.
      case  LAYOUT_VIEWMEDICATIONGUIDANCE: {
        if ("layout/view_medication_guidance_0".equals(tag)) {
          return new ViewMedicationGuidanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_medication_guidance is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101 to 107. Such ids do not get here from getDataBinder,
    // because the division only sends 101 to 150 to index 2.
    return null;
  }

  /**
   * Produces the binding for a single root view. A layout id this class does not know returns
   * null. A known layout whose root view has no tag throws RuntimeException. A tag that does not
   * match the layout throws IllegalArgumentException from the chosen switch method. Otherwise it
   * returns a new binding instance.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layoutId comes back as 0 from SparseIntArray.get. For example, a layout from
    // another package's R class would give 0 and skip straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Internal ids are 1 to 107, so this check is true exactly for the layouts registered in the
    // static block.
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down, so the check below and the switch method's
      // equals test use the same object.
      final Object tag = view.getTag();
      // A missing tag is reported with a plain RuntimeException, which is a different exception
      // type from the IllegalArgumentException used for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in blocks of 50 per lookup method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // There is no default branch. An index above 2 would leave the switch and reach return null,
      // although ids 1 to 107 only produce indexes 0, 1 and 2.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for a layout id not in INTERNAL_LAYOUT_ID_LOOKUP, and for any switch index with no
    // case.
    return null;
  }

  /**
   * Handles a binding whose layout has several root views. It returns null when the array is null
   * or empty. For a known layout it requires the first view to carry a tag and throws
   * RuntimeException if it does not. It then returns null, because none of the switch methods is
   * called on this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array must be checked before views[0] is read, or an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload that does not throw ends here with null.
    return null;
  }

  /**
   * Reverses the tag check: it turns a root-view tag string into the R.layout id it belongs to,
   * and returns 0 for null or unknown tags. For example, "layout/item_usage_0" gives
   * R.layout.item_usage, which getDataBinder then turns into internal id 97.
   */
  @Override
  public int getLayoutId(String tag) {
    // This check returns before InnerLayoutIdLookup.sKeys is touched, so a null tag never triggers
    // that class's static initializer. HashMap.get(null) would also have returned null and led to
    // the same 0.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys runs the nested class's static block. The JVM initializes that
    // class only when it is first used, so the 107 string entries are built the first time
    // getLayoutId receives a non-null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss gives null, which is mapped to 0, Android's null resource id, instead of being
    // unboxed and throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 19 return their names. Any other id returns null, which is SparseArray.get's
    // default for a missing key, and it is passed through unchanged. For example, 5 gives "drug"
    // and 20 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with three new mapper instances on each call. The list is sized to exactly
   * those three entries, and nothing here caches the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // This is the androidx data binding library's own mapper for its base adapters.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mappers for the common and xbaselib packages are constructed the same way, with no
    // arguments.
    result.add(new com.dralerix.common.DataBinderMapperImpl());
    result.add(new com.dralerix.xbaselib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-variable names. It is initialized only when convertBrIdToString first
   * reads sKeys, so looking up layouts never pays for building this table.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 20 matches the 20 entries put below, ids 0 through 19.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Id 0 holds "_all" and comes before the others. The names for ids 1 to 19 that follow are
      // in ascending alphabetical order, with no gaps in the ids.
      sKeys.put(0, "_all");
      // If a variable name is inserted into the alphabetical run, the ids after it shift. Every id
      // from that point on then returns a different name from convertBrIdToString.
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
      sKeys.put(13, "page");
      sKeys.put(14, "patientData");
      sKeys.put(15, "position");
      sKeys.put(16, "stateBean");
      sKeys.put(17, "str");
      sKeys.put(18, "topData");
      sKeys.put(19, "usageBean");
    }
  }

  /**
   * Holder for tag-to-layout lookups, loaded on first use by getLayoutId. Each key must equal,
   * character for character, the literal that the matching switch case compares. Otherwise
   * getLayoutId would resolve a tag that getDataBinder then rejects with IllegalArgumentException.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity is given as 107, the number of entries put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(107);

    static {
      // The value is the same R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP. So
      // getLayoutId("layout/activity_ass_summary_0") feeds getDataBinder a layout id that maps to
      // internal id 1, and from there to the first case of internalGetViewDataBinding0.
      sKeys.put("layout/activity_ass_summary_0", com.dralerix.prescription.R.layout.activity_ass_summary);
      sKeys.put("layout/activity_conversion_0", com.dralerix.prescription.R.layout.activity_conversion);
      sKeys.put("layout/activity_conversion_details_0", com.dralerix.prescription.R.layout.activity_conversion_details);
      sKeys.put("layout/activity_dialog_0", com.dralerix.prescription.R.layout.activity_dialog);
      sKeys.put("layout/activity_drug_price_details_0", com.dralerix.prescription.R.layout.activity_drug_price_details);
      sKeys.put("layout/activity_drug_sort_0", com.dralerix.prescription.R.layout.activity_drug_sort);
      sKeys.put("layout/activity_edit_record_0", com.dralerix.prescription.R.layout.activity_edit_record);
      sKeys.put("layout/activity_edit_record_disease_0", com.dralerix.prescription.R.layout.activity_edit_record_disease);
      sKeys.put("layout/activity_empirical_prescription_0", com.dralerix.prescription.R.layout.activity_empirical_prescription);
      sKeys.put("layout/activity_empirical_prescription_details_0", com.dralerix.prescription.R.layout.activity_empirical_prescription_details);
      sKeys.put("layout/activity_guide_0", com.dralerix.prescription.R.layout.activity_guide);
      sKeys.put("layout/activity_herbal_0", com.dralerix.prescription.R.layout.activity_herbal);
      sKeys.put("layout/activity_inspection_datas_0", com.dralerix.prescription.R.layout.activity_inspection_datas);
      sKeys.put("layout/activity_medical_advice_0", com.dralerix.prescription.R.layout.activity_medical_advice);
      sKeys.put("layout/activity_medical_records_0", com.dralerix.prescription.R.layout.activity_medical_records);
      sKeys.put("layout/activity_ordonnance_0", com.dralerix.prescription.R.layout.activity_ordonnance);
      sKeys.put("layout/activity_prescription_details_0", com.dralerix.prescription.R.layout.activity_prescription_details);
      sKeys.put("layout/activity_prescriptionlist_0", com.dralerix.prescription.R.layout.activity_prescriptionlist);
      sKeys.put("layout/activity_review_medical_record_data_0", com.dralerix.prescription.R.layout.activity_review_medical_record_data);
      sKeys.put("layout/activity_reviewe_medical_list_0", com.dralerix.prescription.R.layout.activity_reviewe_medical_list);
      sKeys.put("layout/activity_reviewed_prescriptionlist_0", com.dralerix.prescription.R.layout.activity_reviewed_prescriptionlist);
      sKeys.put("layout/activity_search_prescription_list_0", com.dralerix.prescription.R.layout.activity_search_prescription_list);
      sKeys.put("layout/activity_template_list_0", com.dralerix.prescription.R.layout.activity_template_list);
      sKeys.put("layout/activity_template_search_0", com.dralerix.prescription.R.layout.activity_template_search);
      sKeys.put("layout/activity_treatment_plan_0", com.dralerix.prescription.R.layout.activity_treatment_plan);
      sKeys.put("layout/activity_video_ended_0", com.dralerix.prescription.R.layout.activity_video_ended);
      sKeys.put("layout/activity_video_ended_dialog_0", com.dralerix.prescription.R.layout.activity_video_ended_dialog);
      sKeys.put("layout/activity_ximage_pager_0", com.dralerix.prescription.R.layout.activity_ximage_pager);
      sKeys.put("layout/activity_xmodify_multiple_0", com.dralerix.prescription.R.layout.activity_xmodify_multiple);
      sKeys.put("layout/dialog_empirical_0", com.dralerix.prescription.R.layout.dialog_empirical);
      sKeys.put("layout/dialog_subsequent_visit_0", com.dralerix.prescription.R.layout.dialog_subsequent_visit);
      sKeys.put("layout/fragment_ailment_0", com.dralerix.prescription.R.layout.fragment_ailment);
      sKeys.put("layout/fragment_charge_0", com.dralerix.prescription.R.layout.fragment_charge);
      sKeys.put("layout/fragment_detate_disease_0", com.dralerix.prescription.R.layout.fragment_detate_disease);
      sKeys.put("layout/fragment_dialog_accessories_0", com.dralerix.prescription.R.layout.fragment_dialog_accessories);
      sKeys.put("layout/fragment_dialog_decoction_0", com.dralerix.prescription.R.layout.fragment_dialog_decoction);
      sKeys.put("layout/fragment_dialog_drugs_0", com.dralerix.prescription.R.layout.fragment_dialog_drugs);
      sKeys.put("layout/fragment_dialog_drugstate_store_0", com.dralerix.prescription.R.layout.fragment_dialog_drugstate_store);
      sKeys.put("layout/fragment_dialog_history_0", com.dralerix.prescription.R.layout.fragment_dialog_history);
      sKeys.put("layout/fragment_dialog_prescription_error_0", com.dralerix.prescription.R.layout.fragment_dialog_prescription_error);
      sKeys.put("layout/fragment_dialog_prescription_error_sign_0", com.dralerix.prescription.R.layout.fragment_dialog_prescription_error_sign);
      sKeys.put("layout/fragment_dialog_setup_fee_0", com.dralerix.prescription.R.layout.fragment_dialog_setup_fee);
      sKeys.put("layout/fragment_dialog_standard_0", com.dralerix.prescription.R.layout.fragment_dialog_standard);
      sKeys.put("layout/fragment_dialog_total_money_0", com.dralerix.prescription.R.layout.fragment_dialog_total_money);
      sKeys.put("layout/fragment_dialog_uselimit_0", com.dralerix.prescription.R.layout.fragment_dialog_uselimit);
      sKeys.put("layout/fragment_drug_state_0", com.dralerix.prescription.R.layout.fragment_drug_state);
      sKeys.put("layout/fragment_herbal_0", com.dralerix.prescription.R.layout.fragment_herbal);
      sKeys.put("layout/fragment_img_upload_0", com.dralerix.prescription.R.layout.fragment_img_upload);
      sKeys.put("layout/fragment_patient_info_0", com.dralerix.prescription.R.layout.fragment_patient_info);
      // This tag's layout has internal id 50, and the next entry's has 51. Their bindings come
      // from different switch methods, but this map holds both tags without any split into blocks.
      sKeys.put("layout/fragment_prescription_list_0", com.dralerix.prescription.R.layout.fragment_prescription_list);
      sKeys.put("layout/fragment_selected_drug_process_0", com.dralerix.prescription.R.layout.fragment_selected_drug_process);
      sKeys.put("layout/fragment_template_list_0", com.dralerix.prescription.R.layout.fragment_template_list);
      sKeys.put("layout/fragment_video_ended_0", com.dralerix.prescription.R.layout.fragment_video_ended);
      sKeys.put("layout/fragment_western_0", com.dralerix.prescription.R.layout.fragment_western);
      sKeys.put("layout/item_accessories_0", com.dralerix.prescription.R.layout.item_accessories);
      sKeys.put("layout/item_accessories_number_0", com.dralerix.prescription.R.layout.item_accessories_number);
      sKeys.put("layout/item_ailment_0", com.dralerix.prescription.R.layout.item_ailment);
      sKeys.put("layout/item_ailment_tag_0", com.dralerix.prescription.R.layout.item_ailment_tag);
      sKeys.put("layout/item_charge_drug_0", com.dralerix.prescription.R.layout.item_charge_drug);
      sKeys.put("layout/item_chinese_prescription_info_0", com.dralerix.prescription.R.layout.item_chinese_prescription_info);
      sKeys.put("layout/item_consultation_questions_0", com.dralerix.prescription.R.layout.item_consultation_questions);
      sKeys.put("layout/item_decotion_0", com.dralerix.prescription.R.layout.item_decotion);
      sKeys.put("layout/item_dialog_prescription_0", com.dralerix.prescription.R.layout.item_dialog_prescription);
      sKeys.put("layout/item_drug_details_0", com.dralerix.prescription.R.layout.item_drug_details);
      sKeys.put("layout/item_drug_num_prescription_0", com.dralerix.prescription.R.layout.item_drug_num_prescription);
      sKeys.put("layout/item_drug_purchase_0", com.dralerix.prescription.R.layout.item_drug_purchase);
      sKeys.put("layout/item_drug_sort_0", com.dralerix.prescription.R.layout.item_drug_sort);
      sKeys.put("layout/item_drug_state_0", com.dralerix.prescription.R.layout.item_drug_state);
      sKeys.put("layout/item_drug_store_0", com.dralerix.prescription.R.layout.item_drug_store);
      sKeys.put("layout/item_empirical_presciption_0", com.dralerix.prescription.R.layout.item_empirical_presciption);
      sKeys.put("layout/item_expenses_0", com.dralerix.prescription.R.layout.item_expenses);
      sKeys.put("layout/item_herbal_0", com.dralerix.prescription.R.layout.item_herbal);
      sKeys.put("layout/item_herbal_search_drug_0", com.dralerix.prescription.R.layout.item_herbal_search_drug);
      sKeys.put("layout/item_history_records_0", com.dralerix.prescription.R.layout.item_history_records);
      sKeys.put("layout/item_history_records_ass_summary_0", com.dralerix.prescription.R.layout.item_history_records_ass_summary);
      sKeys.put("layout/item_img_show_0", com.dralerix.prescription.R.layout.item_img_show);
      sKeys.put("layout/item_img_upload_0", com.dralerix.prescription.R.layout.item_img_upload);
      sKeys.put("layout/item_inspection_datas_0", com.dralerix.prescription.R.layout.item_inspection_datas);
      sKeys.put("layout/item_inspection_image_0", com.dralerix.prescription.R.layout.item_inspection_image);
      sKeys.put("layout/item_interview_record_0", com.dralerix.prescription.R.layout.item_interview_record);
      sKeys.put("layout/item_medical_advice_0", com.dralerix.prescription.R.layout.item_medical_advice);
      sKeys.put("layout/item_ordonnance_0", com.dralerix.prescription.R.layout.item_ordonnance);
      sKeys.put("layout/item_ordonnance_drugs_0", com.dralerix.prescription.R.layout.item_ordonnance_drugs);
      sKeys.put("layout/item_ordonnance_western_drugs_0", com.dralerix.prescription.R.layout.item_ordonnance_western_drugs);
      sKeys.put("layout/item_prescription_accessories_0", com.dralerix.prescription.R.layout.item_prescription_accessories);
      sKeys.put("layout/item_prescription_error_sign_0", com.dralerix.prescription.R.layout.item_prescription_error_sign);
      sKeys.put("layout/item_prescription_list_0", com.dralerix.prescription.R.layout.item_prescription_list);
      sKeys.put("layout/item_prescription_order_0", com.dralerix.prescription.R.layout.item_prescription_order);
      sKeys.put("layout/item_reviewe_medical_0", com.dralerix.prescription.R.layout.item_reviewe_medical);
      sKeys.put("layout/item_reviewed_prescription_0", com.dralerix.prescription.R.layout.item_reviewed_prescription);
      sKeys.put("layout/item_selected_drug_process_0", com.dralerix.prescription.R.layout.item_selected_drug_process);
      sKeys.put("layout/item_template_drug_process_0", com.dralerix.prescription.R.layout.item_template_drug_process);
      sKeys.put("layout/item_tongue_data_image_0", com.dralerix.prescription.R.layout.item_tongue_data_image);
      sKeys.put("layout/item_total_money_0", com.dralerix.prescription.R.layout.item_total_money);
      sKeys.put("layout/item_total_money_drugs_0", com.dralerix.prescription.R.layout.item_total_money_drugs);
      sKeys.put("layout/item_treatment_plan_0", com.dralerix.prescription.R.layout.item_treatment_plan);
      sKeys.put("layout/item_usage_0", com.dralerix.prescription.R.layout.item_usage);
      sKeys.put("layout/item_video_ended_0", com.dralerix.prescription.R.layout.item_video_ended);
      sKeys.put("layout/item_western_editor_drug_0", com.dralerix.prescription.R.layout.item_western_editor_drug);
      sKeys.put("layout/item_western_medicine_mode_0", com.dralerix.prescription.R.layout.item_western_medicine_mode);
      sKeys.put("layout/item_western_prescription_info_0", com.dralerix.prescription.R.layout.item_western_prescription_info);
      sKeys.put("layout/item_western_search_drug_0", com.dralerix.prescription.R.layout.item_western_search_drug);
      sKeys.put("layout/item_xtemplate_list_0", com.dralerix.prescription.R.layout.item_xtemplate_list);
      sKeys.put("layout/layout_editor_title_0", com.dralerix.prescription.R.layout.layout_editor_title);
      sKeys.put("layout/layout_empty_history_records_0", com.dralerix.prescription.R.layout.layout_empty_history_records);
      sKeys.put("layout/rv_empty_drugnum_0", com.dralerix.prescription.R.layout.rv_empty_drugnum);
      // This is the last of the 107 tag entries. It pairs with the case for
      // LAYOUT_VIEWMEDICATIONGUIDANCE, id 107, in internalGetViewDataBinding2.
      sKeys.put("layout/view_medication_guidance_0", com.dralerix.prescription.R.layout.view_medication_guidance);
    }
  }
}
