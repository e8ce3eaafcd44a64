/*
 * Registers the two medical-record editing screens under the medicalrecord group by putting their
 * RouteMeta entries into the caller's route map. Neither entry lists parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dralerix.prescription.ui.medicalrecord.edit.EditRecordActivity;
import com.dralerix.prescription.ui.medicalrecord.edit.EditRecordDiseaseActivity;

import java.util.Map;

public class ARouter$$Group$$medicalrecord implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps camel case while the stored path is lower case, so only the spelling
    // "/medicalrecord/editRecord" matches this entry.
    atlas.put("/medicalrecord/editRecord", RouteMeta.build(RouteType.ACTIVITY, EditRecordActivity.class, "/medicalrecord/editrecord", "medicalrecord", null, -1, Integer.MIN_VALUE));
    atlas.put("/medicalrecord/editRecordDisease", RouteMeta.build(RouteType.ACTIVITY, EditRecordDiseaseActivity.class, "/medicalrecord/editrecorddisease", "medicalrecord", null, -1, Integer.MIN_VALUE));
  }
}
