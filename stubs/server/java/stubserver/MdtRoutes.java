/*
 * Stand-in for the app's backend, MDT consultation part (com.dralerix.mdt RelatedApiService: the
 * consultation prescription orders with their payment reminders, and the doctors' opinions).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static stubserver.StubServer.BOTH;
import static stubserver.StubServer.RESP;
import static stubserver.Store.str;

/** Routes of the MDT screens; prescription orders are "consultation_plans" records, opinions "consultation_suggests",
 *  the caller's teams "teams" (ct_assistant_id), their doctors "team_doctors" (ctdr_ct_id, ctdr_doctor_id) and the
 *  consultations "consultations" (consultation_team_id, schedule_id, patient_id, consultation_status 1 待会诊 2 会诊中 3 已会诊). */
final class MdtRoutes {
    private MdtRoutes() {
    }

    static void register(StubServer s) {
        Store db = s.store;

        // Prescription orders of the caller's consultations, by team ("" = all) and pay status ("0" or "" = all).
        s.on("GET consultationPlan/list", RESP, r -> {
            String team = r.str("consultation_team_id"), pay = r.str("pay_status");
            JsonArray out = new JsonArray();
            for (JsonObject p : db.where("consultation_plans", "ass_id", r.me())) {
                if (!team.isEmpty() && !team.equals(str(p, "consultation_team_id"))) continue;
                if (!pay.isEmpty() && !pay.equals("0") && !pay.equals(str(p, "pay_status"))) continue;
                out.add(p);
            }
            return out;
        });
        // Reminding the patient to pay: only an unpaid order of the caller's can be reminded.
        s.on("GET consultationPlan/reminder", RESP, r -> {
            JsonObject plan = db.find("consultation_plans", "id", r.need("consultation_plan_id"));
            if (plan == null || !r.me().equals(str(plan, "ass_id"))) throw new ApiError(Routes.NOT_FOUND, "处方不存在");
            if (!"1".equals(str(plan, "pay_status"))) throw new ApiError(40001, "该处方无需提醒支付");
            JsonObject o = new JsonObject();
            o.addProperty("consultation_plan_id", str(plan, "id"));
            o.addProperty("time", Store.now());
            db.add("pay_reminders", o);
            return new JsonArray();
        });

        // A doctor's opinion on a consultation order: one per order and doctor, a new one replaces it.
        s.on("POST consultationSuggest/create", RESP, r -> {
            String order = r.need("csl_order_id"), doctor = r.need("csl_doctor_id");
            if (r.str("csl_content").trim().isEmpty()) throw new ApiError(40001, "请填写会诊意见");
            JsonObject o = suggest(db, order, doctor);
            if (o == null) {
                o = new JsonObject();
                o.addProperty("register_order_id", order);
                o.addProperty("doctor_id", doctor);
                db.add("consultation_suggests", o);
            }
            o.addProperty("ct_id", r.str("csl_ct_id"));
            o.addProperty("content", r.str("csl_content"));
            JsonObject d = db.find("doctors", "id", doctor);
            o.addProperty("doctor_name", d == null ? "" : str(d, "name"));
            return new JsonArray();
        });
        s.on("GET consultationSuggest/myselfSuggest", RESP, r -> suggestView(db, r.need("register_order_id"), r.need("doctor_id")));
        s.on("GET consultationSuggest/detail", RESP, r -> suggestView(db, r.need("register_order_id"), r.need("doctor_id")));

        // MDT home: whether the caller runs a consultation team, its teams, and the counts of consultations and orders.
        s.on("GET consultation/teamlist", RESP, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("is_consultation_ass", teams(db, r).isEmpty() ? "0" : "1");
            return o;
        });
        s.on("POST consultation/teamlist", RESP, r -> {
            JsonArray out = new JsonArray();
            teams(db, r).forEach(out::add);
            return out;
        });
        s.on("POST consultation/index", RESP, r -> {
            List<JsonObject> cons = new ArrayList<>();
            for (JsonObject t : teams(db, r)) cons.addAll(db.where("consultations", "consultation_team_id", str(t, "ct_id")));
            List<JsonObject> plans = db.where("consultation_plans", "ass_id", r.me());
            JsonObject o = new JsonObject();
            o.addProperty("countConsultationTeam", String.valueOf(teams(db, r).size()));
            o.addProperty("countAllAddConsult", count(cons, Store::isToday));
            o.addProperty("countAllBeforeConsult", count(cons, c -> "1".equals(str(c, "consultation_status"))));
            o.addProperty("countAllAmidConsult", count(cons, c -> "2".equals(str(c, "consultation_status"))));
            o.addProperty("countAllFinishConsult", count(cons, c -> "3".equals(str(c, "consultation_status"))));
            o.addProperty("countAddAllRecipe", count(plans, Store::isToday));
            o.addProperty("countStayConfirm", count(plans, p -> "1".equals(str(p, "is_confirm"))));
            o.addProperty("countStayPay", count(plans, p -> "1".equals(str(p, "is_confirm")) || "1".equals(str(p, "pay_status"))));
            o.addProperty("countAllRecipe", String.valueOf(plans.size()));
            return o;
        });
        // Who may be in a consultation's video room, by its schedule: the team's doctors, the patient, the caller and the manager.
        s.on("GET consultationTeam/memberList", BOTH, r -> {
            JsonObject c = db.find("consultations", "schedule_id", r.need("consultation_schedule_id"));
            JsonObject team = c == null ? null : db.find("teams", "ct_id", str(c, "consultation_team_id"));
            if (team == null || !r.me().equals(str(team, "ct_assistant_id"))) throw new ApiError(Routes.NOT_FOUND, "会诊不存在");
            JsonObject o = new JsonObject();
            for (String k : new String[]{"ct_id", "ct_name", "ct_type", "ct_manager_id"}) o.addProperty(k, str(team, k));
            JsonArray doctors = new JsonArray();
            for (JsonObject d : db.where("team_doctors", "ctdr_ct_id", str(team, "ct_id"))) {
                JsonObject m = member(db.find("doctors", "id", str(d, "ctdr_doctor_id")), "name");
                m.addProperty("is_leader", str(team, "ct_leader").equals(str(d, "ctdr_doctor_id")) ? 1 : 0);
                doctors.add(m);
            }
            o.add("doctor", doctors);
            JsonArray patients = new JsonArray();
            patients.add(member(db.find("patients", "id", str(c, "patient_id")), "nickname"));
            o.add("patient", patients);
            o.add("assistant", member(r.user, "name"));
            o.add("manager", member(db.find("doctors", "id", str(team, "ct_manager_id")), "name"));
            return o;
        });
    }

    private static List<JsonObject> teams(Store db, Req r) {
        return db.where("teams", "ct_assistant_id", r.me());
    }

    private static String count(List<JsonObject> all, Predicate<JsonObject> which) {
        return String.valueOf(all.stream().filter(which).count());
    }

    private static JsonObject member(JsonObject who, String nameField) {
        JsonObject m = new JsonObject();
        m.addProperty("user_id", str(who, "id"));
        m.addProperty("user_name", str(who, nameField));
        m.addProperty("avatar", str(who, "avatar"));
        return m;
    }

    private static JsonObject suggest(Store db, String order, String doctor) {
        for (JsonObject o : db.where("consultation_suggests", "register_order_id", order)) {
            if (doctor.equals(str(o, "doctor_id"))) return o;
        }
        return null;
    }

    private static JsonObject suggestView(Store db, String order, String doctor) {
        JsonObject o = suggest(db, order, doctor);
        if (o == null) throw new ApiError(Routes.NOT_FOUND, "暂无会诊意见");
        JsonObject v = new JsonObject();
        v.addProperty("content", str(o, "content"));
        v.addProperty("doctor_name", str(o, "doctor_name"));
        JsonObject check = new JsonObject();
        check.addProperty("csc_doctor_id", doctor);
        v.add("suggest_check", check);
        return v;
    }
}
