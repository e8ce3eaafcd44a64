/*
 * Registers the review medical-record list and its detail screen under the reviewe group. This
 * group is separate from the one named "reviewed".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dralerix.prescription.ui.medicalrecord.reviewe.ReviewMedicalRecordDataActivity;
import com.dralerix.prescription.ui.medicalrecord.reviewe.RevieweMedicalListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$reviewe implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/reviewe/medical", RouteMeta.build(RouteType.ACTIVITY, RevieweMedicalListActivity.class, "/reviewe/medical", "reviewe", null, -1, Integer.MIN_VALUE));
    // The detail screen takes three Strings (code 8): medical_record_id, register_order_id and
    // pid. The list route above takes none.
    atlas.put("/reviewe/medicalDetail", RouteMeta.build(RouteType.ACTIVITY, ReviewMedicalRecordDataActivity.class, "/reviewe/medicaldetail", "reviewe", new HashMap<String, Integer>() {{put("medical_record_id", 8); put("register_order_id", 8); put("pid", 8); }}, -1, Integer.MIN_VALUE));
  }
}
