/*
 * Stand-in for the app's backend, MDT consultation part (com.dralerix.mdt RelatedApiService: the
 * consultation prescription orders with their payment reminders, and the doctors' opinions).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubserver.StubServer.ApiError;

import static stubserver.StubServer.RESP;
import static stubserver.Store.str;

/** Routes of the MDT screens; prescription orders are "consultation_plans" records, opinions "consultation_suggests". */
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
