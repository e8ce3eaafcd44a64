/*
 * Stand-in for the app's backend, MDT consultation part (com.dralerix.mdt RelatedApiService: the
 * consultation prescription orders with their payment reminders, the doctors' opinions, the consultations'
 * patient materials; DyApiService
 * consultationClass/*: the teams' consultation schedule).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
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
        schedule(s);
        clinics(s);

        // Prescription orders of the caller's consultations, by team ("" = all) and pay status ("0" or "" = all).
        s.on("GET consultationPlan/list", RESP, r -> {
            String team = r.str("consultation_team_id"), pay = r.str("pay_status");
            JsonArray out = new JsonArray();
            for (JsonObject p : db.where("consultation_plans", "ass_id", r.me())) {
                if (!team.isEmpty() && !team.equals(str(p, "consultation_team_id"))) continue;
                if (!pay.isEmpty() && !pay.equals("0") && !pay.equals(str(p, "pay_status"))) continue;
                JsonObject v = p.deepCopy();
                v.addProperty("prescription_order_count", str(p, "yaofang_count"));
                out.add(v);
            }
            return out;
        });
        // a prescription order's treatment plan: the patient, the amount and the prescriptions of its order.
        s.on("GET consultationPlan/detail", RESP, r -> {
            JsonObject plan = db.find("consultation_plans", "id", r.need("consultation_plan_id"));
            if (plan == null || !r.me().equals(str(plan, "ass_id"))) throw new ApiError(Routes.NOT_FOUND, "处方不存在");
            JsonObject o = new JsonObject();
            o.addProperty("all_amount", str(plan, "all_amount"));
            o.addProperty("confirm_time", str(plan, "send_time"));
            o.addProperty("patient_info", str(plan, "patient_name") + " " + ("1".equals(str(plan, "patient_sex")) ? "男" : "女")
                    + " " + str(plan, "patient_age"));                  // the page adds 岁
            JsonArray list = new JsonArray();
            JsonObject rx = db.find("prescription_orders", "id", str(plan, "yaofang_order_id"));
            if (rx != null && rx.get("prescriptions") != null)
                for (JsonElement e : rx.getAsJsonArray("prescriptions")) {
                    JsonObject w = e.getAsJsonObject().deepCopy();
                    w.addProperty("prescription_order_id", str(rx, "id"));
                    w.addProperty("patient_name", str(plan, "patient_name"));
                    w.addProperty("doctor_type", 1);
                    list.add(w);
                }
            o.add("list", list);
            return o;
        });
        // splitting: the patient's prescription orders of that team (charge_status 1 paid, is_status 0 open).
        s.on("POST consultation/planlist", RESP, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : db.where("consultation_plans", "patient_id", r.need("patient_id"))) {
                if (!r.me().equals(str(p, "ass_id")) || !r.str("consultation_team_id").equals(str(p, "consultation_team_id"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", str(p, "id"));
                o.addProperty("yaoid", str(p, "yaofang_order_id"));
                o.addProperty("docname", str(p, "consultation_team_name"));
                o.addProperty("ptime", str(p, "send_time"));
                o.addProperty("charge_status", "2".equals(str(p, "pay_status")) ? "1" : "0");
                o.addProperty("is_status", "0");
                o.addProperty("content", "[]");
                out.add(o);
            }
            return out;
        });
        // the team chats: the caller's teams with their count of consultations in that state ("0" all), and the totals.
        s.on("GET consultationOrders/teamOrderList", RESP, r -> {
            String status = r.str("consultation_status");
            int[] by = new int[4];
            JsonArray list = new JsonArray();
            for (JsonObject t : teams(db, r)) {
                int n = 0;
                for (JsonObject c : db.where("consultations", "consultation_team_id", str(t, "ct_id"))) {
                    String st = str(c, "consultation_status");
                    by[0]++;
                    if (st.matches("[1-3]")) by[Integer.parseInt(st)]++;
                    if (status.isEmpty() || "0".equals(status) || status.equals(st)) n++;
                }
                JsonObject v = t.deepCopy();
                v.addProperty("consultation_patient_total", String.valueOf(n));
                list.add(v);
            }
            JsonObject o = new JsonObject();
            o.addProperty("all_total", by[0]);
            o.addProperty("wait_total", by[1]);
            o.addProperty("inquiry_total", by[2]);
            o.addProperty("ok_total", by[3]);
            o.addProperty("total", list.size());
            o.add("list", list);
            return o;
        });
        // entering (type 1: the consultation is under way) or leaving (2) a consultation's video room.
        s.on("POST consultationChatRoomLog/create", r -> {
            JsonObject c = db.find("consultations", "schedule_id", r.need("schedule_id"));
            if (c == null) throw new ApiError(Routes.NOT_FOUND, "会诊不存在");
            if (r.num("type", 0) == 1) c.addProperty("consultation_status", "2");
            JsonObject o = new JsonObject();
            for (String k : new String[]{"room_id", "type", "schedule_id"}) o.addProperty(k, r.str(k));
            o.addProperty("ass_id", r.me());
            db.add("room_logs", o);
            return new JsonArray();
        });
        // a consultation's doctors: whether each has written an opinion and a prescription for it yet.
        s.on("GET consultationOrders/doctor_team", RESP, r -> {
            String order = r.need("register_order_id");
            JsonArray out = new JsonArray();
            for (JsonObject d : db.where("team_doctors", "ctdr_ct_id", r.need("ctdr_ct_id"))) {
                JsonObject doc = db.find("doctors", "id", str(d, "ctdr_doctor_id"));
                JsonObject o = new JsonObject();
                o.addProperty("ctdr_id", str(d, "id"));
                o.addProperty("ctdr_doctor_id", str(d, "ctdr_doctor_id"));
                o.addProperty("ctdr_ct_id", str(d, "ctdr_ct_id"));
                JsonObject v = new JsonObject();
                for (String k : new String[]{"id", "name", "avatar"}) v.addProperty(k, str(doc, k));
                JsonObject pos = new JsonObject();
                pos.addProperty("id", 0);
                pos.addProperty("name", str(doc, "position_name"));
                v.add("position", pos);
                JsonObject hos = new JsonObject();
                hos.addProperty("name", str(doc, "hospital_name"));
                v.add("hospital", hos);
                o.add("doctor", v);
                o.addProperty("opinion_button", suggest(db, order, str(doc, "id")) == null ? 0 : 2);
                JsonObject rx = null;
                for (JsonObject p : db.where("prescription_orders", "register_order_id", order))
                    if (str(p, "doctor_id").equals(str(doc, "id"))) rx = p;
                o.addProperty("yf_button", rx == null ? 0 : 2);
                o.addProperty("prescription_order_id", rx == null ? "" : str(rx, "id"));
                out.add(o);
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
        s.on("GET consultationSuggest/myselfSuggest", RESP, r -> suggestView(db, r.need("register_order_id"), r.need("doctor_id"), true));
        s.on("GET consultationSuggest/detail", RESP, r -> suggestView(db, r.need("register_order_id"), r.need("doctor_id"), false));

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

    /** the consultation schedule: per team and day a "consultation_classes" record (ct_id, day) holding its
     *  "consultation_class_times" (consultation_class_id, start_time, end_time, number, sell_out_number). */
    private static void schedule(StubServer s) {
        Store db = s.store;
        // Days from "day" on ("after", that day included) or before it ("before"), each with every team's times.
        s.on("GET consultationClass/list", r -> {
            LocalDate from = LocalDate.parse(r.need("day"));
            int count = Math.max(1, r.num("count", 1));
            if ("before".equals(r.str("action"))) from = from.minusDays(count);
            JsonArray out = new JsonArray();
            for (int i = 0; i < count; i++) {
                LocalDate d = from.plusDays(i);
                JsonObject day = new JsonObject();
                day.addProperty("date_str", d.toString());
                day.addProperty("date", String.valueOf(d.atStartOfDay(ZoneId.systemDefault()).toEpochSecond()));
                day.addProperty("week", d.equals(LocalDate.now()) ? "今" : "一二三四五六日".substring(d.getDayOfWeek().getValue() - 1, d.getDayOfWeek().getValue()));
                JsonArray list = new JsonArray();
                for (JsonObject t : teams(db, r)) {
                    JsonObject c = classOf(db, str(t, "ct_id"), d.toString());
                    JsonObject a = new JsonObject();
                    a.addProperty("ct_id", str(t, "ct_id"));
                    a.addProperty("ct_name", str(t, "ct_name"));
                    a.addProperty("consultation_class_id", c == null ? "0" : str(c, "id"));
                    a.addProperty("day", d.toString());
                    a.add("consultation_times", times(db, c));
                    list.add(a);
                }
                day.add("list", list);
                out.add(day);
            }
            return out;
        });
        s.on("GET consultationClass/detail", r -> {
            JsonObject team = myTeam(db, r, r.need("id"));
            String day = r.need("date");
            JsonObject o = new JsonObject();
            o.addProperty("day", day);
            o.addProperty("ct_id", str(team, "ct_id"));
            o.addProperty("name", str(team, "ct_name"));
            o.add("times", times(db, classOf(db, str(team, "ct_id"), day)));
            return o;
        });
        // Whether a time may be deleted: only while nobody has booked it.
        s.on("GET consultationClass/deleteCheck", r -> {
            JsonObject t = db.find("consultation_class_times", "id", r.need("consultation_class_times_id"));
            JsonObject c = t == null ? null : db.find("consultation_classes", "id", str(t, "consultation_class_id"));
            if (c == null) throw new ApiError(Routes.NOT_FOUND, "排班时段不存在");
            myTeam(db, r, str(c, "ct_id"));
            if (Integer.parseInt(str(t, "sell_out_number").isEmpty() ? "0" : str(t, "sell_out_number")) > 0)
                throw new ApiError(40001, "该时段已有预约，不可删除");
            JsonObject o = new JsonObject();
            o.addProperty("is_delete", 1);
            return o;
        });
        // A day's times as edited: rows tagged "del" go, rows with an id are updated, the others are added.
        s.on("POST consultationClass/create", r -> {
            JsonObject body = r.json == null || !r.json.isJsonObject() ? new JsonObject() : r.json.getAsJsonObject();
            JsonObject team = myTeam(db, r, r.need("team_id"));
            String day = r.need("day");
            JsonObject c = classOf(db, str(team, "ct_id"), day);
            if (c == null) {
                c = new JsonObject();
                c.addProperty("ct_id", str(team, "ct_id"));
                c.addProperty("day", day);
                db.add("consultation_classes", c);
            }
            List<JsonObject> keep = new ArrayList<>(db.where("consultation_class_times", "consultation_class_id", str(c, "id")));
            JsonArray rows = body.has("list") && body.get("list").isJsonArray() ? body.getAsJsonArray("list") : new JsonArray();
            List<JsonObject> added = new ArrayList<>();
            for (JsonElement e : rows) {
                JsonObject row = e.getAsJsonObject();
                JsonObject old = str(row, "id").isEmpty() ? null : db.find("consultation_class_times", "id", str(row, "id"));
                if (old != null && !keep.contains(old)) throw new ApiError(40001, "排班时段不存在");
                if ("del".equals(str(row, "tag"))) {
                    keep.remove(old);
                    continue;
                }
                if (str(row, "start_time").isEmpty() || str(row, "end_time").isEmpty() || str(row, "number").isEmpty())
                    throw new ApiError(40001, "请填写完整的排班时段");
                if (str(row, "start_time").compareTo(str(row, "end_time")) >= 0) throw new ApiError(40001, "结束时间需晚于起始时间");
                JsonObject t = old == null ? new JsonObject() : old.deepCopy();
                for (String k : new String[]{"start_time", "end_time", "number"}) t.addProperty(k, str(row, k));
                if (old != null) keep.set(keep.indexOf(old), t);
                else added.add(t);
            }
            keep.addAll(added);
            for (JsonObject a : keep)
                for (JsonObject b : keep)
                    if (a != b && str(a, "start_time").compareTo(str(b, "end_time")) < 0 && str(b, "start_time").compareTo(str(a, "end_time")) < 0)
                        throw new ApiError(40001, "存在冲突的时间段");
            JsonArray all = db.list("consultation_class_times");
            for (JsonObject t : db.where("consultation_class_times", "consultation_class_id", str(c, "id"))) all.remove(t);
            for (JsonObject t : keep) {
                t.addProperty("consultation_class_id", str(c, "id"));
                if (str(t, "sell_out_number").isEmpty()) t.addProperty("sell_out_number", "0");
                db.add("consultation_class_times", t);
            }
            return new JsonArray();
        });
    }

    /** a consultation's patient materials: "clinics" records (register_order_id = the consultation's id, consData,
     *  clinicData, hxids); a new one links the consultation to it (cons_host_id). */
    private static void clinics(StubServer s) {
        Store db = s.store;
        s.on("GET consultationOrders/special", RESP, r -> db.list("special_periods"));
        s.on("GET common/qiniu_token", BOTH, r -> UploadRoutes.token(s, r));
        // The materials by their id, or for a consultation without any yet an empty form with the patient's details.
        s.on("GET clinic/detail", RESP, r -> {
            String host = r.str("host_id");
            JsonObject c = host.isEmpty() || "0".equals(host) ? db.find("clinics", "register_order_id", r.need("register_order_id"))
                    : db.find("clinics", "id", host);
            JsonObject order = consultation(db, r, c == null ? r.need("register_order_id") : str(c, "register_order_id"));
            JsonObject out = new JsonObject();
            JsonObject cons = c == null ? new JsonObject() : c.getAsJsonObject("consData").deepCopy();
            if (c == null) cons.addProperty("updated_at", "");
            out.add("consData", cons);
            out.add("clinicData", c == null ? new JsonArray() : c.getAsJsonArray("clinicData").deepCopy());
            JsonObject p = db.find("patients", "id", str(order, "patient_id"));
            JsonObject info = new JsonObject();
            info.addProperty("realname", str(p, "nickname"));
            info.addProperty("sex", str(p, "sex"));
            info.addProperty("age", Integer.parseInt(str(p, "age").isEmpty() ? "0" : str(p, "age")));
            info.addProperty("telphone", str(p, "telphone"));
            info.addProperty("idcard", str(p, "idcard"));
            info.addProperty("consultation_id", str(order, "consultation_team_id"));
            info.addProperty("real_consultation_time", str(order, "real_consultation_time"));
            out.add("patientInfo", info);
            return out;
        });
        s.on("POST clinic/create", RESP, r -> {
            JsonObject body = clinicBody(r);
            JsonObject cons = body.getAsJsonObject("consData");
            JsonObject order = consultation(db, r, str(cons, "register_order_id"));
            if (db.find("clinics", "register_order_id", str(order, "id")) != null) throw new ApiError(40001, "该会诊已填写病历资料");
            JsonObject c = new JsonObject();
            c.addProperty("register_order_id", str(order, "id"));
            db.add("clinics", c);
            order.addProperty("cons_host_id", str(c, "id"));
            return saveClinic(c, body);
        });
        s.on("POST clinic/update", RESP, r -> {
            JsonObject body = clinicBody(r);
            JsonObject c = db.find("clinics", "id", str(body.getAsJsonObject("consData"), "id"));
            if (c == null) throw new ApiError(Routes.NOT_FOUND, "病历资料不存在");
            consultation(db, r, str(c, "register_order_id"));
            return saveClinic(c, body);
        });
    }

    /** The caller's consultation of that id (one of its teams'). */
    private static JsonObject consultation(Store db, Req r, String id) {
        JsonObject order = db.find("consultations", "id", id);
        JsonObject team = order == null ? null : db.find("teams", "ct_id", str(order, "consultation_team_id"));
        if (team == null || !r.me().equals(str(team, "ct_assistant_id"))) throw new ApiError(Routes.NOT_FOUND, "会诊不存在");
        return order;
    }

    private static JsonObject clinicBody(Req r) {
        if (r.json == null || !r.json.isJsonObject() || !r.json.getAsJsonObject().has("consData"))
            throw new ApiError(40001, "缺少参数 consData");
        return r.json.getAsJsonObject();
    }

    /** Keeps the posted form (stamped with its id and the time), the records not deleted, and the chat message ids. */
    private static JsonArray saveClinic(JsonObject c, JsonObject body) {
        JsonObject cons = body.getAsJsonObject("consData").deepCopy();
        cons.addProperty("id", str(c, "id"));
        cons.addProperty("updated_at", Store.now());
        c.add("consData", cons);
        JsonArray records = new JsonArray();
        if (body.has("clinicData") && body.get("clinicData").isJsonArray())
            for (JsonElement e : body.getAsJsonArray("clinicData"))
                if (!"1".equals(str(e.getAsJsonObject(), "delete"))) records.add(e);
        c.add("clinicData", records);
        if (body.has("hxids")) c.add("hxids", body.get("hxids"));
        return new JsonArray();
    }

    private static JsonObject myTeam(Store db, Req r, String ctId) {
        JsonObject team = db.find("teams", "ct_id", ctId);
        if (team == null || !r.me().equals(str(team, "ct_assistant_id"))) throw new ApiError(Routes.NOT_FOUND, "会诊团队不存在");
        return team;
    }

    private static JsonObject classOf(Store db, String ctId, String day) {
        for (JsonObject c : db.where("consultation_classes", "ct_id", ctId)) if (day.equals(str(c, "day"))) return c;
        return null;
    }

    private static JsonArray times(Store db, JsonObject c) {
        JsonArray out = new JsonArray();
        if (c == null) return out;
        db.where("consultation_class_times", "consultation_class_id", str(c, "id")).stream()
                .sorted(Comparator.comparing(t -> str(t, "start_time"))).forEach(out::add);
        return out;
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

    /** A doctor's opinion; one not written yet is blank for the doctor's own form (mine), else not found. */
    private static JsonObject suggestView(Store db, String order, String doctor, boolean mine) {
        JsonObject o = suggest(db, order, doctor);
        if (o == null && !mine) throw new ApiError(Routes.NOT_FOUND, "暂无会诊意见");
        JsonObject v = new JsonObject();
        v.addProperty("content", str(o, "content"));
        v.addProperty("doctor_name", str(o, "doctor_name"));
        JsonObject check = new JsonObject();
        check.addProperty("csc_doctor_id", doctor);
        v.add("suggest_check", check);
        return v;
    }
}
