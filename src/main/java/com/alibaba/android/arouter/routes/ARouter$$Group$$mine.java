/*
 * Adds the four activity routes of the mine group to the caller's route map. Each uses priority -1
 * and extras Integer.MIN_VALUE, with no parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavan.patient.ui.mine.about.AboutUsActivity;
import com.sysavan.patient.ui.mine.account.DetailIncomeActivity;
import com.sysavan.patient.ui.mine.ca.MySignatureActivity;
import com.sysavan.patient.ui.mine.editprofile.EditGoodAtActivity;

import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Entries are keyed by the camel-case path. The lower-cased copy inside RouteMeta is not used
    // as the key, so "/mine/aboutus" would not match here.
    atlas.put("/mine/aboutUs", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/mine/aboutus", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/detailIncome", RouteMeta.build(RouteType.ACTIVITY, DetailIncomeActivity.class, "/mine/detailincome", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/editGoodAt", RouteMeta.build(RouteType.ACTIVITY, EditGoodAtActivity.class, "/mine/editgoodat", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/mySignature", RouteMeta.build(RouteType.ACTIVITY, MySignatureActivity.class, "/mine/mysignature", "mine", null, -1, Integer.MIN_VALUE));
  }
}
