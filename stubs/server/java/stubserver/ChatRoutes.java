/*
 * Stand-in for the app's backend, chat-module part (com.hx.chat ChatApiService): a patient's case
 * history and treatment plans, the inquiry questionnaires a doctor has, sent to a patient from the chat,
 * and the consultations (register orders) listed by doctor and acted on from their history.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubserver.StubServer.ApiError;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.str;

/**
 * Case records are "case_histories" (one per visit, by pid); plans are "treatments"; questionnaires are "inquiries" (by doctor_id);
 * consultations are the register orders "visit_orders" (by patient_id and doctor_id, claimed by claim_ass_id).
 */
final class ChatRoutes {
    private ChatRoutes() {
    }

    static void register(StubServer s) {
        Store db = s.store;

        // the visit asked for (fuzhen_id) or else the latest one is "new"; the patient's other visits are "old".
        s.on("POST case/history", r -> {
            String fuzhen = r.str("fuzhen_id"), doc = r.str("docid");
            List<JsonObject> visits = new ArrayList<>();
            for (JsonObject c : db.where("case_histories", "pid", r.need("pid"))) {
                if (doc.isEmpty() || doc.equals(str(c, "doctor_id"))) visits.add(c);
            }
            if (visits.isEmpty()) throw new ApiError(Routes.NOT_FOUND, "暂无病历");
            JsonObject current = visits.get(visits.size() - 1);
            for (JsonObject c : visits) if (!fuzhen.isEmpty() && fuzhen.equals(str(c, "fuzhen_id"))) current = c;
            JsonArray old = new JsonArray();
            for (JsonObject c : visits) if (c != current) old.add(c);
            JsonObject o = new JsonObject();
            o.add("new", current);
            o.add("old", old);
            return o;
        });

        // the treatment plans written at one visit.
        s.on("POST case/yaolist", r -> {
            JsonArray plans = new JsonArray();
            for (JsonObject c : db.where("case_histories", "fuzhen_id", r.need("fuzhen_id"))) {
                JsonObject yao = c.getAsJsonObject("yao");
                if (yao != null && !str(yao, "id").isEmpty()) plans.add(yao);
            }
            return plans;
        });
        // one treatment plan (prescription) with its order, as shown from a record or a chat card.
        s.on("POST case/yaoinfo", r -> {
            JsonObject plan = db.find("treatments", "id", r.need("id"));
            if (plan == null) throw new ApiError(Routes.NOT_FOUND, "治疗方案不存在");
            return plan;
        });

        // the doctor's questionnaires, and sending one of them into a patient's chat.
        s.on("POST home/inquirylist", r -> {
            JsonArray list = new JsonArray();
            String doc = r.str("docid");   // the workbench's list (DyApiService) names no doctor: all of the caller's
            (doc.isEmpty() ? InquiryRoutes.mine(db, r) : db.where("inquiries", "doctor_id", doc)).forEach(list::add);
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.addProperty("show", 1);
            return o;
        });
        s.on("POST home/sendquestion", r -> {
            JsonObject inquiry = db.find("inquiries", "id", r.need("inquiry_id"));
            if (inquiry == null) throw new ApiError(Routes.NOT_FOUND, "问诊单不存在");
            JsonObject sent = new JsonObject();
            sent.addProperty("inquiry_id", str(inquiry, "id"));
            sent.addProperty("name", str(inquiry, "name"));
            for (String k : new String[]{"uid", "pid", "hxgroupid"}) sent.addProperty(k, r.need(k));
            sent.addProperty("docid", r.str("docid").isEmpty() ? str(db.find("patients", "pid", r.str("pid")), "doctor_id") : r.str("docid"));   // the workbench names none
            sent.addProperty("ass_id", r.me());
            db.add("sent_questions", sent);
            return new JsonArray();
        });

        // a consultation's questionnaire with the patient's answers and case ("inquiry_answers", "patient_cases" by
        // register_order_id): the one last sent to the patient, else the doctor's default; and saving both as edited.
        s.on("GET replyRegisterOrder/patient_case_show", r -> {
            JsonObject order = myOrder(db, r, r.need("register_order_id"));
            String id = str(order, "order_id"), pid = str(order, "patient_id");
            JsonObject p = db.find("patients", "patient_id", pid);
            JsonObject answers = db.find("inquiry_answers", "register_order_id", id);
            JsonObject inquiry = answers != null ? db.find("inquiries", "id", str(answers, "inquiry_id")) : null;
            for (JsonObject q : db.where("sent_questions", "pid", pid)) if (inquiry == null || answers == null) inquiry = db.find("inquiries", "id", str(q, "inquiry_id"));
            for (JsonObject q : db.where("inquiries", "doctor_id", str(order, "doctor_id"))) if (inquiry == null && "1".equals(str(q, "default_id"))) inquiry = q;
            if (inquiry == null) throw new ApiError(Routes.NOT_FOUND, "未发送问诊单");
            JsonObject caseInfo = db.find("patient_cases", "register_order_id", id);
            JsonObject o = caseInfo == null ? new JsonObject() : caseInfo.deepCopy();
            o.addProperty("register_order_id", id);
            o.addProperty("patient_id", pid);
            o.addProperty("uid", str(p, "user_info_id"));
            o.addProperty("doctor_id", str(order, "doctor_id"));
            o.addProperty("hxgroupid", str(p, "hxgroupid"));
            if (!o.has("username")) o.addProperty("username", str(p, "nickname"));
            if (!o.has("sex")) o.addProperty("sex", str(p, "sex"));
            if (!o.has("age")) o.addProperty("age", Integer.parseInt(str(p, "age")));
            if (!o.has("mobile")) o.addProperty("telphone", str(p, "telphone"));
            else o.addProperty("telphone", str(o, "mobile"));
            JsonArray tongue = new JsonArray(), other = new JsonArray();                // the pictures on record, until the case has its own
            for (JsonObject x : db.where("patient_pictures", "patient_id", pid)) ("tongue".equals(str(x, "kind")) ? tongue : other).add(str(x, "img"));
            o.add("tongue_img", caseInfo != null && caseInfo.has("tongue") ? caseInfo.get("tongue").deepCopy() : tongue);
            o.add("other_img", caseInfo != null && caseInfo.has("otherimg") ? caseInfo.get("otherimg").deepCopy() : other);
            o.addProperty("patient_case_id", caseInfo == null ? "" : str(caseInfo, "id"));
            o.addProperty("is_patient_case", caseInfo == null ? "0" : "1");
            o.addProperty("inquiry_id", str(inquiry, "id"));
            o.addProperty("register_order_inquiry_id", answers == null ? "" : str(answers, "id"));
            o.addProperty("is_send_inquiry", "1");
            o.addProperty("is_complete_question", answers == null ? "0" : "1");
            JsonObject qa = new JsonObject();
            qa.addProperty("inquiry_name", str(inquiry, "name"));
            qa.addProperty("inquiry_describe", str(inquiry, "describe"));
            JsonArray data = new JsonArray();
            JsonArray questions = inquiry.has("questions") ? inquiry.getAsJsonArray("questions") : new JsonArray();
            for (com.google.gson.JsonElement e : questions) {
                JsonObject q = e.getAsJsonObject(), a = null;
                if (answers != null)
                    for (com.google.gson.JsonElement x : answers.getAsJsonArray("question"))
                        if (str(q, "id").equals(str(x.getAsJsonObject(), "question_id"))) a = x.getAsJsonObject();
                JsonObject d = new JsonObject();
                for (String k : new String[]{"id", "name", "type"}) d.addProperty(k, str(q, k));
                d.addProperty("describe", "");
                JsonArray chosen = a != null && a.has("option_id") ? a.getAsJsonArray("option_id") : new JsonArray();
                JsonArray names = new JsonArray(), options = new JsonArray();
                for (com.google.gson.JsonElement x : q.getAsJsonArray("options")) {
                    JsonObject opt = x.getAsJsonObject(), v = new JsonObject();
                    v.addProperty("id", str(opt, "id"));
                    v.addProperty("question_id", str(q, "id"));
                    v.addProperty("name", str(opt, "name"));
                    v.addProperty("content", str(opt, "name"));
                    v.addProperty("checked", chosen.contains(opt.get("id")));
                    if (chosen.contains(opt.get("id"))) names.add(str(opt, "name"));
                    options.add(v);
                }
                d.add("option_id_data", chosen.deepCopy());
                d.add("option_name", names);
                d.add("question_option_data", options);
                data.add(d);
            }
            qa.add("data", data);
            o.add("question_answer", qa);
            return o;
        });
        s.on("POST replyRegisterOrder/question_option_update", r -> {
            JsonObject body = r.json == null || !r.json.isJsonObject() ? new JsonObject() : r.json.getAsJsonObject();
            JsonObject order = myOrder(db, r, str(body, "register_order_id"));
            String id = str(order, "order_id");
            JsonObject caseInfo = db.find("patient_cases", "register_order_id", id);
            if (caseInfo == null) caseInfo = db.add("patient_cases", new JsonObject());
            if (body.has("patient_case")) for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : body.getAsJsonObject("patient_case").entrySet())
                if (!"id".equals(e.getKey())) caseInfo.add(e.getKey(), e.getValue().deepCopy());
            caseInfo.addProperty("register_order_id", id);
            JsonObject question = body.has("register_question") ? body.getAsJsonObject("register_question") : new JsonObject();
            JsonObject answers = db.find("inquiry_answers", "register_order_id", id);
            if (answers == null) answers = db.add("inquiry_answers", new JsonObject());
            answers.addProperty("register_order_id", id);
            answers.addProperty("inquiry_id", str(question, "inquiry_id"));
            answers.add("question", question.has("question") ? question.get("question").deepCopy() : new JsonArray());
            return new JsonArray();
        });

        // a visit's record to edit (EditMedicalRecordBean from the "case_histories" record of that visit), saved back;
        // the patient's pictures of a case (type 1 reports, else tongue/face); a case's details; asking the patient for their case.
        s.on("GET emr/info", r -> {
            JsonObject c = db.find("case_histories", "fuzhen_id", r.need("fuzhen_order_id"));
            if (c == null) throw new ApiError(Routes.NOT_FOUND, "暂无病历");
            JsonObject p = db.find("patients", "patient_id", str(c, "patient_id")), d = db.find("doctors", "id", str(c, "doctor_id"));
            JsonObject yao = c.has("yao") ? c.getAsJsonObject("yao") : new JsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", str(c, "id"));
            o.addProperty("yaofang_order_id", str(yao, "typeid"));
            o.addProperty("yaoid", str(yao, "id"));
            o.addProperty("department_name", "中医科");
            o.addProperty("emr_sn", "EMR" + str(c, "id"));
            o.addProperty("order_sn", "ZX" + str(c, "fuzhen_id"));
            o.addProperty("patient_name", str(c, "patient_name"));
            o.addProperty("patient_sex", str(c, "patient_sex"));
            o.addProperty("patient_age", str(p, "age"));
            o.addProperty("idcard", str(p, "idcard"));
            o.addProperty("patient_mobile", str(p, "telphone"));
            o.addProperty("see_doc_time", str(c, "time"));
            o.addProperty("chief_complaint", str(yao, "chief_complaint"));
            o.addProperty("description", str(c, "descriptions"));
            for (String k : new String[]{"medical_history", "sike", "dealwith", "fuzhen_id", "patient_id", "edit_status"}) o.addProperty(k, str(c, k));
            o.addProperty("docid", str(c, "doctor_id"));
            o.addProperty("doctor_name", str(d, "name"));
            o.addProperty("status", "0");                                               // 1: someone else is editing it
            o.addProperty("hand_write_sign_img", "");
            return o;
        });
        s.on("POST emr/save", r -> {
            JsonObject c = db.find("case_histories", "id", r.need("id"));
            if (c == null || !r.me().equals(str(db.find("doctors", "id", str(c, "doctor_id")), "ass_id"))) throw new ApiError(Routes.NOT_FOUND, "病历不存在");
            c.addProperty("descriptions", r.str("description"));
            for (String k : new String[]{"medical_history", "sike", "dealwith"}) c.addProperty(k, r.str(k));
            if (c.has("yao")) c.getAsJsonObject("yao").addProperty("chief_complaint", r.str("chief_complaint"));
            return new JsonArray();
        });
        s.on("GET replyRegisterOrder/patient_case_view", r -> {
            JsonObject c = db.find("case_histories", "id", r.need("id"));
            JsonArray imgs = new JsonArray();
            for (JsonObject x : db.where("patient_pictures", "patient_id", str(c, "patient_id")))
                if ((r.num("type", 1) == 1) == "report".equals(str(x, "kind"))) imgs.add(str(x, "img"));
            JsonObject o = new JsonObject();
            o.add("imgPath", imgs);
            return o;
        });
        s.on("POST revisit/paticase", r -> {
            JsonObject c = db.find("case_histories", "id", r.need("id"));
            if (c == null) throw new ApiError(Routes.NOT_FOUND, "暂无病历");
            JsonObject o = c.deepCopy();
            o.addProperty("username", str(c, "patient_name"));
            o.addProperty("sex", str(c, "patient_sex"));
            o.addProperty("age", str(c, "patient_age"));
            JsonArray tongue = new JsonArray(), other = new JsonArray();
            for (JsonObject x : db.where("patient_pictures", "patient_id", str(c, "patient_id")))
                ("tongue".equals(str(x, "kind")) ? tongue : other).add(str(x, "img"));
            o.add("tongue", tongue);
            o.add("otherimg", other);
            return o;
        });
        s.on("POST order/upcase", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("pid", r.need("pid"));
            o.addProperty("docid", r.need("docid"));
            o.addProperty("ass_id", r.me());
            db.add("case_requests", o);
            return new JsonArray();
        });

        // the consultations (register orders, "visit_orders") of the caller's doctors, one page, filtered by the
        // inquiry tab (3 in progress, 2 waiting, 4 not of today, 0 all), doctor, claim (0 all, 3 unclaimed, 1 mine,
        // 2 other assistants') or patient name/remark, with the tab counts.
        s.on("POST replyRegisterOrder/reply_order_list", r -> {
            List<String> docs = new ArrayList<>(r.all("doctor_id[]"));
            docs.removeIf(String::isEmpty);
            String tab = r.str("inquiry_status"), claim = r.str("is_claim"), name = r.str("nickname");
            List<JsonObject> shown = new ArrayList<>();
            int all = 0, waiting = 0, talking = 0, notToday = 0;
            for (JsonObject d : db.where("doctors", "ass_id", r.me())) {
                if (!docs.isEmpty() && !docs.contains(str(d, "id"))) continue;
                for (JsonObject o : db.where("visit_orders", "doctor_id", str(d, "id"))) {
                    JsonObject v = orderView(db, r, o);
                    if (!name.isEmpty() && !str(v, "nickname").contains(name) && !str(v, "remark").contains(name)) continue;
                    if (!claim.isEmpty() && !claim.equals("0") && !claim.equals(str(v, "is_claim"))) continue;
                    int st = Integer.parseInt(str(o, "inquiry_status"));
                    boolean later = !isToday(o) && st != 8;
                    all++;
                    if (st == 1) waiting++;
                    if (st >= 2 && st <= 7) talking++;
                    if (later) notToday++;
                    if (tab.isEmpty() || tab.equals("0") || (tab.equals("2") && st == 1) || (tab.equals("3") && st >= 2 && st <= 7)
                            || (tab.equals("4") && later)) shown.add(v);
                }
            }
            int page = Math.max(1, r.num("current_page", 1));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * Routes.PAGE_SIZE; i < Math.min(shown.size(), page * Routes.PAGE_SIZE); i++) data.add(shown.get(i));
            JsonObject o = new JsonObject();
            o.addProperty("current_page", page);
            o.addProperty("total", shown.size());
            o.addProperty("all_data", all);
            o.addProperty("dtotal", waiting);
            o.addProperty("wtotal", talking);
            o.addProperty("ftotal", notToday);
            o.add("data", data);
            return o;
        });

        // claiming a consultation (status 1; someone else's claim is answered with their name)
        // and giving a claim of one's own up (status 2).
        s.on("POST V1/registerOrder/confirm_claim", r -> {
            JsonObject o = myOrder(db, r, r.need("order_id"));
            String holder = str(o, "claim_ass_id");
            JsonObject out = new JsonObject();
            if (r.num("status", 1) == 2) {
                if (!holder.equals(r.me())) throw new ApiError(40003, "该患者不是您认领的");
                claim(o, "", "");
                out.addProperty("status", 1);
            } else if (holder.isEmpty() || holder.equals(r.me())) {
                claim(o, r.me(), str(r.user, "name"));
                out.addProperty("status", 1);
            } else {
                out.addProperty("status", 2);
                out.addProperty("ass_name", str(o, "ass_name"));
            }
            return out;
        });

        // ending the service of the consultation under way between a patient and a doctor.
        s.on("POST revisit/consult_over", r -> {
            JsonObject open = currentOrder(db, r.need("patient_id"), r.need("doctor_id"));
            if (open == null || str(open, "inquiry_status").equals("8")) throw new ApiError(Routes.NOT_FOUND, "服务已结束");
            myOrder(db, r, str(open, "order_id"));
            open.addProperty("inquiry_status", 8);
            return new JsonArray();
        });

        // why no prescription was written, from the list of reasons, kept on the consultation.
        s.on("GET app/assistants/get_reason_list", r -> db.list("unprescribed_reasons"));
        s.on("POST app/assistants/update_reason", r -> {
            JsonObject o = myOrder(db, r, r.need("order_id"));
            o.addProperty("un_reason_type", r.need("type"));
            o.addProperty("un_reason", r.str("reason"));
            return new JsonArray();
        });

        // a video visit may be shared unless its order was refunded (1) or cancelled (2).
        s.on("POST app/video/one/checkOrderShare", r -> {
            JsonObject o = myOrder(db, r, r.need("reg_id"));
            if (!str(o, "room_id").equals(r.need("room_id"))) throw new ApiError(Routes.NOT_FOUND, "诊室不存在");
            JsonObject out = new JsonObject();
            out.addProperty("status", str(o, "pay_status").isEmpty() ? 0 : Integer.parseInt(str(o, "pay_status")));
            out.addProperty("url", s.baseUrl() + "video/share?room_id=" + str(o, "room_id"));
            return out;
        });
    }

    /**
     * The consultation under way between a patient and a doctor: the earliest-arranged one not ended, else the last
     * one; null when they have none.
     */
    static JsonObject currentOrder(Store db, String patientId, String doctorId) {
        JsonObject open = null, last = null;
        for (JsonObject o : db.where("visit_orders", "patient_id", patientId)) {
            if (!doctorId.equals(str(o, "doctor_id"))) continue;
            last = o;
            if (!str(o, "inquiry_status").equals("8") && (open == null || day(o).isBefore(day(open)))) open = o;
        }
        return open != null ? open : last;
    }

    /** The day an order is arranged for; the seed may give it relative to today ("+N"). */
    static LocalDate day(JsonObject o) {
        String d = str(o, "arrange_date");
        return d.startsWith("+") ? LocalDate.now().plusDays(Long.parseLong(d.substring(1))) : LocalDate.parse(d);
    }

    static boolean isToday(JsonObject o) {
        return day(o).equals(LocalDate.now());
    }

    private static void claim(JsonObject o, String assId, String assName) {
        o.addProperty("claim_ass_id", assId);
        o.addProperty("is_claim", assId.isEmpty() ? "" : "1");
        o.addProperty("ass_name", assName);
    }

    /** One consultation of the caller's doctors; else a not-found error. */
    static JsonObject myOrder(Store db, StubServer.Req r, String id) {
        JsonObject o = db.find("visit_orders", "order_id", id);
        if (o == null || !r.me().equals(str(db.find("doctors", "id", str(o, "doctor_id")), "ass_id"))) {
            throw new ApiError(Routes.NOT_FOUND, "问诊单不存在");
        }
        return o;
    }

    /** The OrderBean of a consultation: its patient and doctor, and the claim as the caller sees it (1 mine, 2 another's, 3 none). */
    private static JsonObject orderView(Store db, StubServer.Req r, JsonObject o) {
        JsonObject p = db.find("patients", "patient_id", str(o, "patient_id"));
        JsonObject v = p == null ? new JsonObject() : p.deepCopy();
        for (String k : o.keySet()) v.add(k, o.get(k).deepCopy());
        v.addProperty("id", str(o, "order_id"));
        if (!v.has("wait_time")) v.addProperty("wait_time", "0");
        JsonObject d = db.find("doctors", "id", str(o, "doctor_id"));
        v.addProperty("doctor_name", str(d, "name"));
        v.addProperty("hxaccount", "doctor_" + str(o, "doctor_id"));
        String holder = str(o, "claim_ass_id");
        v.addProperty("is_claim", holder.isEmpty() ? "3" : holder.equals(r.me()) ? "1" : "2");
        return v;
    }
}
