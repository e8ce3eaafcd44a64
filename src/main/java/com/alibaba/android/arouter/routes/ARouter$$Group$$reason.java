/*
 * Registers one route, /reason/reasonNonPay, that opens ReasonNonPayActivity, with no declared
 * parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.hx.chat.ui.activity.ReasonNonPayActivity;

import java.util.Map;

public class ARouter$$Group$$reason implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path is lower-cased, but lookups by map key need the camel-case "reasonNonPay".
    atlas.put("/reason/reasonNonPay", RouteMeta.build(RouteType.ACTIVITY, ReasonNonPayActivity.class, "/reason/reasonnonpay", "reason", null, -1, Integer.MIN_VALUE));
  }
}
