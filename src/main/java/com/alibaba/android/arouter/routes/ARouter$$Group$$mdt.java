/*
 * Registers the fourteen activity routes of the mdt group into a route table that the caller owns.
 * The caller passes a map keyed by route path to loadInto. Each put stores a RouteMeta with the
 * target activity class, its lower-cased path and its group name. Two routes also list the extras
 * the screen reads, each with a type code. The class keeps no state of its own, so calling
 * loadInto twice only overwrites the same fourteen keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dralerix.mdt.ui.consultation.data.ConsultationDataActivity;
import com.dralerix.mdt.ui.consultation.edit.EditConsultationActivity;
import com.dralerix.mdt.ui.consultation.treatment.TreatmentRecordsActivity;
import com.dralerix.mdt.ui.dialog.VideoNotifyActivity;
import com.dralerix.mdt.ui.mdthome.MdtActivity;
import com.dralerix.mdt.ui.mdthome.MdtInvitePatientsActivity;
import com.dralerix.mdt.ui.mdthome.MdtTeamListActivity;
import com.dralerix.mdt.ui.mdtlist.MdtListActivity;
import com.dralerix.mdt.ui.mdtlist.MdtOpinionActivity;
import com.dralerix.mdt.ui.mdtlist.MdtSelectDoctorActivity;
import com.dralerix.mdt.ui.prescription.MdtPrescriptionListActivity;
import com.dralerix.mdt.ui.prescription.SplitPrescriptionActivity;
import com.dralerix.mdt.ui.team.SearchConsultationTeamActivity;
import com.dralerix.mdt.ui.treatment.MdtTreatmentPlanActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the library's route-group contract. It has no fields, so everything it adds lives in
 * the map passed to loadInto.
 */
public class ARouter$$Group$$mdt implements IRouteGroup {
  /**
   * Adds every mdt route with put, so an entry already stored under the same path key is replaced,
   * not duplicated. The atlas must be non-null and writable.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry follows the same pattern: route type ACTIVITY, the target class, the path in
    // lower case, the group name, a parameter map (null here), priority -1 and extras
    // Integer.MIN_VALUE. The map key keeps its mixed case, and Map lookup is case-sensitive, so
    // only "/mdt/consultationData" matches this entry, not "/mdt/consultationdata".
    atlas.put("/mdt/consultationData", RouteMeta.build(RouteType.ACTIVITY, ConsultationDataActivity.class, "/mdt/consultationdata", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/editConsultation", RouteMeta.build(RouteType.ACTIVITY, EditConsultationActivity.class, "/mdt/editconsultation", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/mdtHome", RouteMeta.build(RouteType.ACTIVITY, MdtActivity.class, "/mdt/mdthome", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/mdtInvitePatients", RouteMeta.build(RouteType.ACTIVITY, MdtInvitePatientsActivity.class, "/mdt/mdtinvitepatients", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/mdtList", RouteMeta.build(RouteType.ACTIVITY, MdtListActivity.class, "/mdt/mdtlist", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/mdtOpinion", RouteMeta.build(RouteType.ACTIVITY, MdtOpinionActivity.class, "/mdt/mdtopinion", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/mdtPrescriptionList", RouteMeta.build(RouteType.ACTIVITY, MdtPrescriptionListActivity.class, "/mdt/mdtprescriptionlist", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/mdtSelectDoc", RouteMeta.build(RouteType.ACTIVITY, MdtSelectDoctorActivity.class, "/mdt/mdtselectdoc", "mdt", null, -1, Integer.MIN_VALUE));
    // Lists six extra names, each with type code 8, which is String in the library's TypeKind
    // ordering. This screen therefore reads all six ids as strings, not numbers.
    atlas.put("/mdt/mdtSplitPrescription", RouteMeta.build(RouteType.ACTIVITY, SplitPrescriptionActivity.class, "/mdt/mdtsplitprescription", "mdt", new HashMap<String, Integer>() {{put("consultation_team_id", 8); put("consultation_plan_id", 8); put("fuzhenid", 8); put("pid", 8); put("hxGroupId", 8); put("hxMsgId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/mdtTeam", RouteMeta.build(RouteType.ACTIVITY, MdtTeamListActivity.class, "/mdt/mdtteam", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/mdtVideoNotify", RouteMeta.build(RouteType.ACTIVITY, VideoNotifyActivity.class, "/mdt/mdtvideonotify", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/searchteam", RouteMeta.build(RouteType.ACTIVITY, SearchConsultationTeamActivity.class, "/mdt/searchteam", "mdt", null, -1, Integer.MIN_VALUE));
    // Uses the same six String-typed names as the split-prescription route, plus from_type and
    // is_confirm, also coded 8. All eight values arrive as strings.
    atlas.put("/mdt/treatmentPlan", RouteMeta.build(RouteType.ACTIVITY, MdtTreatmentPlanActivity.class, "/mdt/treatmentplan", "mdt", new HashMap<String, Integer>() {{put("from_type", 8); put("consultation_team_id", 8); put("consultation_plan_id", 8); put("is_confirm", 8); put("fuzhenid", 8); put("pid", 8); put("hxGroupId", 8); put("hxMsgId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/treatmentRecords", RouteMeta.build(RouteType.ACTIVITY, TreatmentRecordsActivity.class, "/mdt/treatmentrecords", "mdt", null, -1, Integer.MIN_VALUE));
  }
}
