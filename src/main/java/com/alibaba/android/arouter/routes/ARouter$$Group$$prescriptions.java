/*
 * Registers the prescription list and its search screen under the prescriptions group, which is a
 * different group from the singular "prescription".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dralerix.prescription.ui.prescription.prescriptionlist.PrescriptionListActivity;
import com.dralerix.prescription.ui.prescription.prescriptionlist.SearchPrescriptionListActivity;

import java.util.Map;

public class ARouter$$Group$$prescriptions implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both keys here are already lower case, so each key and the path stored in its RouteMeta are
    // the same string.
    atlas.put("/prescriptions/list", RouteMeta.build(RouteType.ACTIVITY, PrescriptionListActivity.class, "/prescriptions/list", "prescriptions", null, -1, Integer.MIN_VALUE));
    atlas.put("/prescriptions/search", RouteMeta.build(RouteType.ACTIVITY, SearchPrescriptionListActivity.class, "/prescriptions/search", "prescriptions", null, -1, Integer.MIN_VALUE));
  }
}
