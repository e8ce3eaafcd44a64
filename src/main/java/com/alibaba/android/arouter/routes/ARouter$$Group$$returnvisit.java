/*
 * Registers two consignee-address screens under the returnvisit group: the site list and the add
 * screen. Both use lower-case keys and no parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavan.patient.ui.returnvisit.site.AddConsigneeActivity;
import com.sysavan.patient.ui.returnvisit.site.SiteListActivity;

import java.util.Map;

public class ARouter$$Group$$returnvisit implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path addsitelist opens AddConsigneeActivity, so the route name and the activity name
    // differ.
    atlas.put("/returnvisit/addsitelist", RouteMeta.build(RouteType.ACTIVITY, AddConsigneeActivity.class, "/returnvisit/addsitelist", "returnvisit", null, -1, Integer.MIN_VALUE));
    atlas.put("/returnvisit/sitelist", RouteMeta.build(RouteType.ACTIVITY, SiteListActivity.class, "/returnvisit/sitelist", "returnvisit", null, -1, Integer.MIN_VALUE));
  }
}
