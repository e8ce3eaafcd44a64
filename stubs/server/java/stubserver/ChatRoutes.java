/*
 * Stand-in for the app's backend, chat-module part (com.hx.chat ChatApiService): a patient's case
 * history and treatment plans (J15) and the inquiry questionnaires a doctor has, sent to a patient from the chat (J13).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubserver.StubServer.ApiError;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.str;

/** Case records are "case_histories" (one per visit, by pid); plans are "treatments"; questionnaires are "inquiries" (by doctor_id). */
final class ChatRoutes {
    private ChatRoutes() {
    }

    static void register(StubServer s) {
        Store db = s.store;

        // J15: the visit asked for (fuzhen_id) or else the latest one is "new"; the patient's other visits are "old".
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

        // J15: the treatment plans written at one visit.
        s.on("POST case/yaolist", r -> {
            JsonArray plans = new JsonArray();
            for (JsonObject c : db.where("case_histories", "fuzhen_id", r.need("fuzhen_id"))) {
                JsonObject yao = c.getAsJsonObject("yao");
                if (yao != null && !str(yao, "id").isEmpty()) plans.add(yao);
            }
            return plans;
        });
        // J15: one treatment plan (prescription) with its order, as shown from a record or a chat card.
        s.on("POST case/yaoinfo", r -> {
            JsonObject plan = db.find("treatments", "id", r.need("id"));
            if (plan == null) throw new ApiError(Routes.NOT_FOUND, "治疗方案不存在");
            return plan;
        });

        // J13: the doctor's questionnaires, and sending one of them into a patient's chat.
        s.on("POST home/inquirylist", r -> {
            JsonArray list = new JsonArray();
            db.where("inquiries", "doctor_id", r.need("docid")).forEach(list::add);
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
            for (String k : new String[]{"uid", "pid", "hxgroupid", "docid"}) sent.addProperty(k, r.need(k));
            sent.addProperty("ass_id", r.me());
            db.add("sent_questions", sent);
            return new JsonArray();
        });
    }
}
