/*
 * Adds one route, /prescription/prescription, for PrescriptionActivity, with no parameter map and
 * priority -1.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavan.patient.ui.prescription.PrescriptionActivity;

import java.util.Map;

public class ARouter$$Group$$prescription implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/prescription/prescription", RouteMeta.build(RouteType.ACTIVITY, PrescriptionActivity.class, "/prescription/prescription", "prescription", null, -1, Integer.MIN_VALUE));
  }
}
