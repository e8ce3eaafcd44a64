/*
 * Registers the offline order-creation and order-list screens under the offline group in the
 * caller's route map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavan.patient.ui.offline.CreateOrderActivity;
import com.sysavan.patient.ui.offline.list.OfflineOrderListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$offline implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/offline/createOrder", RouteMeta.build(RouteType.ACTIVITY, CreateOrderActivity.class, "/offline/createorder", "offline", null, -1, Integer.MIN_VALUE));
    // The list screen declares one extra, offlineSratus, with type code 8 (String). A caller must
    // use exactly this spelling as the extra's key.
    atlas.put("/offline/orderList", RouteMeta.build(RouteType.ACTIVITY, OfflineOrderListActivity.class, "/offline/orderlist", "offline", new HashMap<String, Integer>() {{put("offlineSratus", 8); }}, -1, Integer.MIN_VALUE));
  }
}
