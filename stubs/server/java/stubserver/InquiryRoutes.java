/*
 * Stand-in for the app's backend, inquiry-settings part (DyApiService home/*): the questionnaires of the
 * assistant's doctors, the default one for each kind of patient, their "new" marks, and whether a
 * questionnaire is sent by itself, and the patients one can be sent to.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.str;

/**
 * Questionnaires are ChatRoutes' "inquiries" records (doctor_id, name, describe, default_id, default_name,
 * is_new, url); default_id 1..3 marks the default one for adult men, adult women and children. The auto-send
 * switch is the assistant record's is_send_inquiry (1 on, 2 off; absent = off).
 */
final class InquiryRoutes {
    private static final String[] KINDS = {"", "成年男性", "成年女性", "儿童"};

    private InquiryRoutes() {
    }

    static void register(StubServer s) {
        Store db = s.store;

        s.on("GET home/default", r -> sendFlag(r));
        s.on("POST home/default", r -> {
            String v = r.need("is_send_inquiry");
            if (!"1".equals(v) && !"2".equals(v)) throw new ApiError(40001, "参数错误");
            r.user.addProperty("is_send_inquiry", Integer.parseInt(v));
            return sendFlag(r);
        });
        // One row per kind of patient with the questionnaire set for it (id 0 when none).
        s.on("POST home/defaultlist", r -> {
            JsonArray out = new JsonArray();
            for (int kind = 1; kind < KINDS.length; kind++) {
                JsonObject o = new JsonObject();
                o.addProperty("id", 0);
                o.addProperty("name", "");
                for (JsonObject q : mine(db, r)) {
                    if (String.valueOf(kind).equals(str(q, "default_id"))) {
                        o.addProperty("id", Integer.parseInt(str(q, "id")));
                        o.addProperty("name", str(q, "name"));
                    }
                }
                o.addProperty("default_id", kind);
                out.add(o);
            }
            return out;
        });
        // Makes inquiry_id the default for kind default_id; the one that was (if another) is no longer.
        s.on("POST home/changedefault", r -> {
            int kind = r.num("default_id", 0);
            if (kind < 1 || kind >= KINDS.length) throw new ApiError(40001, "患者类型错误");
            JsonObject chosen = inquiry(db, r, r.need("inquiry_id"));
            for (JsonObject q : mine(db, r)) {
                if (String.valueOf(kind).equals(str(q, "default_id"))) {
                    q.addProperty("default_id", 0);
                    q.addProperty("default_name", "");
                }
            }
            chosen.addProperty("default_id", kind);
            chosen.addProperty("default_name", KINDS[kind]);
            return new JsonArray();
        });
        // The patients a questionnaire can be sent to (details screen): the caller's doctors' (one doctor's with docid),
        // by nickname, a page (pageIndex) at a time.
        s.on("POST revisit/patients", r -> {
            String doc = r.str("docid"), name = r.str("nickname");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject d : db.where("doctors", "ass_id", r.me())) {
                if (!doc.isEmpty() && !doc.equals(str(d, "id"))) continue;
                for (JsonObject p : db.where("patients", "doctor_id", str(d, "id"))) if (str(p, "nickname").contains(name)) found.add(p);
            }
            int page = Math.max(1, r.num("pageIndex", 1));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * Routes.PAGE_SIZE; i < Math.min(found.size(), page * Routes.PAGE_SIZE); i++) {
                JsonObject v = found.get(i).deepCopy();
                v.addProperty("uid", str(v, "user_info_id"));                  // the patient's user account
                out.add(v);
            }
            return out;
        });
        s.on("POST home/removenew", r -> {
            inquiry(db, r, r.need("id")).addProperty("is_new", 0);
            return "";
        });
    }

    /** The questionnaires of the caller's doctors. */
    static List<JsonObject> mine(Store db, Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : db.where("doctors", "ass_id", r.me())) out.addAll(db.where("inquiries", "doctor_id", str(d, "id")));
        return out;
    }

    private static JsonObject inquiry(Store db, Req r, String id) {
        for (JsonObject q : mine(db, r)) if (id.equals(str(q, "id"))) return q;
        throw new ApiError(Routes.NOT_FOUND, "问诊单不存在");
    }

    private static JsonObject sendFlag(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("is_send_inquiry", str(r.user, "is_send_inquiry").isEmpty() ? 2 : r.user.get("is_send_inquiry").getAsInt());
        return o;
    }
}
