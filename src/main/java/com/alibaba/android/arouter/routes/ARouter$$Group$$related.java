/*
 * Registers six editor and prescription screens under the related group. Five of the six entries
 * attach a parameter map that names each extra the screen reads, with a type code per name. These
 * maps are the contract a caller follows when building the navigation request. The history route
 * sits one level deeper, under /related/ordonnance/, but still belongs to the related group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dralerix.prescription.ui.editor.DrugPriceDetailsActivity;
import com.dralerix.prescription.ui.editor.HerbalActivity;
import com.dralerix.prescription.ui.editor.XModifyMultipleActivity;
import com.dralerix.prescription.ui.prescription.OrdonnanceActivity;
import com.dralerix.prescription.ui.prescription.history.HistoryDialogActivity;
import com.dralerix.prescription.ui.prescription.medicaladvice.MedicalAdviceActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$related implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/related/drugDetails", RouteMeta.build(RouteType.ACTIVITY, DrugPriceDetailsActivity.class, "/related/drugdetails", "related", null, -1, Integer.MIN_VALUE));
    // Lists fifteen names with codes 8 (String), 3 (int), 0 (boolean) and 11 (object, for
    // editOrdonnance). For example, fromType must be an int while patientId must be a String.
    // prescritionType and prescrition_type are separate keys, both int.
    atlas.put("/related/herbal", RouteMeta.build(RouteType.ACTIVITY, HerbalActivity.class, "/related/herbal", "related", new HashMap<String, Integer>() {{put("drug_diarrhea_ratio", 8); put("patientId", 8); put("editOrdonnance", 11); put("register_id", 8); put("drug_ordinary_ratio", 8); put("fromType", 3); put("doctorId", 8); put("prescritionType", 3); put("goBakcIm", 0); put("drug_status", 8); put("updateDosage", 0); put("drug_toxic_ratio", 8); put("hxGroupId", 8); put("user_info_id", 8); put("prescrition_type", 3); }}, -1, Integer.MIN_VALUE));
    // prescritionNumber is the only int here. The three advice fields are Strings.
    atlas.put("/related/medicalAdvice", RouteMeta.build(RouteType.ACTIVITY, MedicalAdviceActivity.class, "/related/medicaladvice", "related", new HashMap<String, Integer>() {{put("adviceTaboo", 8); put("prescritionNumber", 3); put("adviceSupply", 8); put("adviceTime", 8); }}, -1, Integer.MIN_VALUE));
    // currentTotalGrams is declared as code 8 (String), so a numeric total has to be passed as
    // text.
    atlas.put("/related/modifyMultiple", RouteMeta.build(RouteType.ACTIVITY, XModifyMultipleActivity.class, "/related/modifymultiple", "related", new HashMap<String, Integer>() {{put("currentTotalGrams", 8); }}, -1, Integer.MIN_VALUE));
    // Lists thirteen names. fromType and prescritionType are ints. treatment_todolist,
    // visitDialogFlag and mdtPrescribe are booleans. The other eight are Strings.
    atlas.put("/related/ordonnance", RouteMeta.build(RouteType.ACTIVITY, OrdonnanceActivity.class, "/related/ordonnance", "related", new HashMap<String, Integer>() {{put("ct_id", 8); put("treatment_todolist", 0); put("patientId", 8); put("prescrition_status", 8); put("visitDialogFlag", 0); put("register_id", 8); put("doctorName", 8); put("fromType", 3); put("mdtPrescribe", 0); put("doctorId", 8); put("prescritionType", 3); put("prescriptionOrderId", 8); put("doctorPatientId", 8); }}, -1, Integer.MIN_VALUE));
    // The key has a capital H while the stored path is all lower case, so
    // "/related/ordonnance/history" does not match this key. patientId, doctorId and orderId are
    // all Strings.
    atlas.put("/related/ordonnance/History", RouteMeta.build(RouteType.ACTIVITY, HistoryDialogActivity.class, "/related/ordonnance/history", "related", new HashMap<String, Integer>() {{put("patientId", 8); put("doctorId", 8); put("orderId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
