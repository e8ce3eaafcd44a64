/*
 * Registers five prescription-template screens in the prescribe group, all under the prefix
 * /prescribe/template/. The group name is taken from the first path segment only, so "template" is
 * just part of each path. None of the five routes declares parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavan.patient.ui.prescribe.template.ExplainActivity;
import com.sysavan.patient.ui.prescribe.template.OrderReminderActivity;
import com.sysavan.patient.ui.prescribe.template.ReferenceTemplateActivity;
import com.sysavan.patient.ui.prescribe.template.SearchTemplateActivity;
import com.sysavan.patient.ui.prescribe.template.TakeMedicineActivity;

import java.util.Map;

public class ARouter$$Group$$prescribe implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This key is already lower case, so it equals the stored path. Among these five, only
    // searchTemplate differs in case.
    atlas.put("/prescribe/template/explain", RouteMeta.build(RouteType.ACTIVITY, ExplainActivity.class, "/prescribe/template/explain", "prescribe", null, -1, Integer.MIN_VALUE));
    atlas.put("/prescribe/template/orderreminder", RouteMeta.build(RouteType.ACTIVITY, OrderReminderActivity.class, "/prescribe/template/orderreminder", "prescribe", null, -1, Integer.MIN_VALUE));
    // The segment rferencetemplate is spelled this way in both the key and the path, so callers
    // must use this exact spelling to reach ReferenceTemplateActivity.
    atlas.put("/prescribe/template/rferencetemplate", RouteMeta.build(RouteType.ACTIVITY, ReferenceTemplateActivity.class, "/prescribe/template/rferencetemplate", "prescribe", null, -1, Integer.MIN_VALUE));
    atlas.put("/prescribe/template/searchTemplate", RouteMeta.build(RouteType.ACTIVITY, SearchTemplateActivity.class, "/prescribe/template/searchtemplate", "prescribe", null, -1, Integer.MIN_VALUE));
    atlas.put("/prescribe/template/takemedicine", RouteMeta.build(RouteType.ACTIVITY, TakeMedicineActivity.class, "/prescribe/template/takemedicine", "prescribe", null, -1, Integer.MIN_VALUE));
  }
}
