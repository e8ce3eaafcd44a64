/*
 * Registers the refund-details and order-change screens under the refund group in the caller's
 * map. Neither route declares parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.hx.chat.ui.activity.OrderChangeActivity;
import com.hx.chat.ui.activity.RefundDetailsActivity;

import java.util.Map;

public class ARouter$$Group$$refund implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/refund/details", RouteMeta.build(RouteType.ACTIVITY, RefundDetailsActivity.class, "/refund/details", "refund", null, -1, Integer.MIN_VALUE));
    // Of the two entries, only this key differs from its stored path, by the capital C in
    // orderChange.
    atlas.put("/refund/orderChange", RouteMeta.build(RouteType.ACTIVITY, OrderChangeActivity.class, "/refund/orderchange", "refund", null, -1, Integer.MIN_VALUE));
  }
}
