/*
 * Adds one route, /reviewed/prescription, for ReviewedPrescriptionActivity to the caller's map,
 * with no parameters, priority -1 and extras Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dralerix.prescription.ui.prescription.prescriptionlist.ReviewedPrescriptionActivity;

import java.util.Map;

public class ARouter$$Group$$reviewed implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/reviewed/prescription", RouteMeta.build(RouteType.ACTIVITY, ReviewedPrescriptionActivity.class, "/reviewed/prescription", "reviewed", null, -1, Integer.MIN_VALUE));
  }
}
