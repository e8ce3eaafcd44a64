/*
 * Registers a single route, /medicals/records, for MedicalRecordsActivity, along with the seven
 * extras that screen declares.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dralerix.prescription.ui.medicalrecord.data.MedicalRecordsActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$medicals implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Six names carry code 8 (String). isConsultationOrder carries 0, the boolean code, so a
    // caller has to supply that flag as a boolean.
    atlas.put("/medicals/records", RouteMeta.build(RouteType.ACTIVITY, MedicalRecordsActivity.class, "/medicals/records", "medicals", new HashMap<String, Integer>() {{put("medical_record_id", 8); put("docId", 8); put("register_order_id", 8); put("pid", 8); put("mdtTeamId", 8); put("isConsultationOrder", 0); put("userInfoId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
