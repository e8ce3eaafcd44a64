/*
 * Stand-in for the app's backend (the endpoints of log-in, log-out, account switch,
 * version check, home-screen sync, workbench dashboard), for tests and the start command.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.BOTH;
import static stubserver.StubServer.OPEN;
import static stubserver.StubServer.RESP;
import static stubserver.Store.str;

/** Route table of the endpoints; paths and parameter names as in the app's Retrofit interfaces. */
final class Routes {
    static final int PHONE_NOT_EXIST = 70034, WRONG_CODE = 70035, NOT_FOUND = 40400;
    static final int PAGE_SIZE = 20;

    private Routes() {
    }

    /** The current_page page of per_page hits (perPage when not asked), with the list answers' page fields. */
    static JsonObject page(List<JsonObject> hits, Req r, int perPage) {
        int per = Math.max(1, r.num("per_page", perPage)), page = Math.max(1, r.num("current_page", 1));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(hits.size(), page * per); i++) data.add(hits.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("current_page", page);
        out.addProperty("per_page", per);
        out.addProperty("total_number", hits.size());
        out.addProperty("last_page", Math.max(1, (hits.size() + per - 1) / per));
        out.addProperty("has_more_pages", page * per < hits.size());
        out.add("data", data);
        return out;
    }

    /** The address of QR picture {@code name}, which encodes the doctor's invite link (doctorCode?snowflakeid=). */
    static String doctorQr(StubServer s, JsonObject d, String name) {
        return s.qr(name, s.baseUrl() + "doctorCode?snowflakeid=" + str(d, "snowflake_id"));
    }

    static void register(StubServer s) {
        Store db = s.store;

        // log-in: an SMS code for a phone on record, checked once by login, which issues the token.
        s.on("POST app/assistants/send_code", OPEN, r -> {
            String mobile = r.need("mobile");
            account(db, mobile);
            String code = db.newCode(mobile);
            System.out.println("[stub-server] SMS to " + mobile + ": 验证码 " + code);
            return new JsonArray();
        });
        s.on("POST app/assistants/login", OPEN, r -> {
            String mobile = r.need("mobile");
            JsonObject ass = account(db, mobile);
            if (!r.str("code").trim().equals(db.codes.get(mobile))) throw new ApiError(WRONG_CODE, "验证码错误");
            db.codes.remove(mobile);
            return loginResponse(db, ass);
        });
        s.on("POST app/airclinic/videoSign", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("sign", userSig(r.need("content")));
            return o;
        });

        // apply for an account: the form is kept for review.
        s.on("POST login/inputdocinfo", OPEN, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("mobile", r.need("mobile"));
            o.addProperty("name", r.need("name"));
            for (String k : new String[]{"city", "hospital", "department", "position"}) o.addProperty(k, r.str(k));
            db.add("applications", o);
            return new JsonArray();
        });

        // log-out drops the token; version check answers the latest release held.
        s.on("GET app/login/outlogin", OPEN, r -> {
            db.tokens.remove(r.token);
            db.tokens.remove(r.str("ass_token"));
            return new JsonArray();
        });
        s.on("GET app/assistants/get_version", OPEN, r -> db.object("version"));

        // switch between the accounts that share the caller's phone number.
        s.on("POST app/assistants/userSwitch", BOTH, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : db.where("assistants", "mobile", str(r.user, "mobile"))) {
                out.add(pick(a, "id", "mobile", "name", "platform_name"));
            }
            return out;
        });
        s.on("POST app/assistants/loginUserToSwitch", RESP, r -> {
            JsonObject a = db.find("assistants", "id", r.need("id"));
            if (a == null || !str(a, "mobile").equals(str(r.user, "mobile"))) throw new ApiError(NOT_FOUND, "账号不存在");
            db.tokens.remove(r.token);
            return loginResponse(db, a);
        });

        // home: patients, chat history, guide, settings and the small notifications it posts.
        s.on("POST /app/assistants/check_guide", r -> {
            String seen = r.me() + "/" + r.str("version") + "/" + r.num("side", 1);
            JsonArray images = db.list("guide_images");
            boolean show = images.size() > 0 && db.where("guides_seen", "key", seen).isEmpty();
            if (show) db.add("guides_seen", prop("key", seen));
            JsonObject o = new JsonObject();
            o.addProperty("status", show ? 1 : 0);
            o.add("image", show ? images : new JsonArray());
            return o;
        });
        s.on("POST common/compress", r -> pick(db.object("settings"), "compress"));
        s.on("POST app/assistants/get_passport_list", r -> {
            List<String> docs = new ArrayList<>(r.all("doctor_id[]"));
            docs.removeIf(String::isEmpty);
            String name = r.str("nickname");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : myPatients(db, r)) {
                if ((docs.isEmpty() || docs.contains(str(p, "doctor_id"))) && str(p, "nickname").contains(name)) {
                    found.add(p);
                }
            }
            int page = Math.max(1, r.num("current_page", 1));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
                data.add(patientView(db, found.get(i)));
            }
            JsonObject o = new JsonObject();
            o.addProperty("total", found.size());
            o.add("data", data);
            return o;
        });
        s.on("POST revisit/patient_info", BOTH, r -> patientView(db, r.str("group_id").isEmpty()   // visit's form: by patient_id
                ? patient(db, r, "patient_id", r.need("patient_id")) : patient(db, r, "hxgroupid", r.need("group_id"))));
        s.on("POST counsel/remark", r -> {
            patient(db, r, "pid", r.need("pid")).addProperty("remark", r.str("remark"));
            return new JsonArray();
        });
        s.on("POST app/assistants/get_assistants_hx", r -> {
            JsonArray ids = new JsonArray();
            for (JsonObject p : myPatients(db, r)) ids.add(str(p, "hxgroupid"));
            return ids;
        });
        s.on("POST counselMessage/doctor_patient_list", r -> history(db, r, "doctor"));
        s.on("POST counselMessage/list", r -> history(db, r, "assistant"));
        s.on("POST counsel/updatemessage", r -> {
            String id = r.need("msg_id");
            for (JsonObject m : db.where("messages", "msg_id", id)) m.addProperty("is_back", "1");
            db.add("recalls", prop("msg_id", id));
            return new JsonArray();
        });
        s.on("POST revisit/videostart", r -> record(db, r, "video_starts", "pid"));
        s.on("POST revisit/confrid", r -> record(db, r, "video_recordings", "orderid", "pid", "confrid"));
        s.on("POST common/yaotemptimes", r -> {
            record(db, r, "template_uses", "id");
            return "";
        });
        s.on("POST replyRegisterOrder/patient_case_remind", r -> record(db, r, "case_reminders", "register_id", "type"));
        s.on("POST consultation/reminder", r -> record(db, r, "pay_reminders", "consultation_plan_Id"));
        s.on("GET consultationOrders/replylist", r -> {
            String status = r.str("consultation_status"), team = r.str("consultation_team_id");
            JsonArray list = new JsonArray();
            int total = 0;
            Map<String, Integer> byStatus = new HashMap<>();            // 1 待会诊 (dtotal), 2 会诊中 (wtotal), 3 已会诊 (ytotal)
            for (JsonObject c : myConsultations(db, r)) {
                if (!team.isEmpty() && !team.equals(str(c, "consultation_team_id"))) continue;
                total++;
                byStatus.merge(str(c, "consultation_status"), 1, Integer::sum);
                if (!status.isEmpty() && !status.equals(str(c, "consultation_status"))) continue;
                JsonObject v = c.deepCopy();                                // the row's patient: name, sex, age, phone
                JsonObject p = db.find("patients", "id", str(c, "patient_id"));
                v.addProperty("nickname", str(p, "nickname"));
                v.addProperty("sex", str(p, "sex"));
                v.addProperty("birthday", str(p, "age"));
                v.addProperty("telphone", str(p, "telphone"));
                list.add(v);
            }
            JsonObject o = new JsonObject();
            o.addProperty("total", String.valueOf(total));
            o.addProperty("dtotal", String.valueOf(byStatus.getOrDefault("1", 0)));
            o.addProperty("wtotal", String.valueOf(byStatus.getOrDefault("2", 0)));
            o.addProperty("ytotal", String.valueOf(byStatus.getOrDefault("3", 0)));
            o.addProperty("consultation_status", status);
            o.add("list", list);
            return o;
        });
        s.on("GET consultationOrders/get_hx", r -> {
            JsonArray ids = new JsonArray();
            for (JsonObject c : myConsultations(db, r)) ids.add(str(c, "hxgroupid"));
            return ids;
        });
        s.on("GET consultationChatRoomLog/roomInfo", r -> {
            // A pending MDT room invitation is handed out once.
            List<JsonObject> invites = db.where("room_invites", "ass_id", r.me());
            if (invites.isEmpty()) return null;
            db.list("room_invites").remove(invites.get(0));
            return invites.get(0);
        });

        // workbench dashboard.
        s.on("POST /V1/registerOrder/get_home_index", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("countDoctor", String.valueOf(myDoctors(db, r).size()));
            List<JsonObject> rx = db.where("prescription_orders", "ass_id", r.me());   // absent status/pay_status: "1" new, to pay
            o.addProperty("countAllRecipe", String.valueOf(rx.size()));
            o.addProperty("countStayConfirm", String.valueOf(rx.stream().filter(x -> str(x, "status").isEmpty() || "1".equals(str(x, "status"))).count()));
            o.addProperty("countStayPay", String.valueOf(rx.stream().filter(x -> !str(x, "status").isEmpty() && !"1".equals(str(x, "status"))
                    && (str(x, "pay_status").isEmpty() || "1".equals(str(x, "pay_status")))).count()));   // as its list: confirmed, to pay
            o.addProperty("countAddAllRecipe", String.valueOf(rx.stream().filter(Store::isToday).count()));
            int talking = 0, waiting = 0, over = 0, today = 0;   // the consultations as the consultation tabs count them
            for (JsonObject d : myDoctors(db, r)) {
                for (JsonObject c : db.where("visit_orders", "doctor_id", str(d, "id"))) {
                    int st = Integer.parseInt(str(c, "inquiry_status"));
                    if (st == 1) waiting++;
                    if (st >= 2 && st <= 7) talking++;
                    if (st == 8) over++;
                    if (ChatRoutes.isToday(c)) today++;
                }
            }
            o.addProperty("countAllAmidConsult", String.valueOf(talking));
            o.addProperty("countAllBeforeConsult", String.valueOf(waiting));
            o.addProperty("countAllAfterConsult", String.valueOf(over));
            o.addProperty("countAllAddConsult", String.valueOf(today));
            List<JsonObject> orders = db.where("register_orders", "ass_id", r.me());
            o.addProperty("offlineTotalNum", String.valueOf(orders.size()));
            o.addProperty("offlineAddNum", String.valueOf(orders.stream()
                    .filter(x -> java.time.LocalDate.now().toString().equals(str(x, "classes_day"))).count()));
            o.addProperty("offlineWaitNum", String.valueOf(countVisit(orders, 1, 2, 3, 4)));   // WorkbenchRoutes' visit_status: 6 seen
            o.addProperty("offlineVisitedNum", String.valueOf(countVisit(orders, 6)));
            o.addProperty("is_permission", str(r.user, "is_permission"));
            return o;
        });
        s.on("POST order/counter", r -> {
            List<JsonObject> orders = db.where("register_orders", "ass_id", r.me());
            JsonObject o = new JsonObject();
            o.addProperty("wait_for_visit", String.valueOf(countVisit(orders, 1, 2, 3, 4)));
            o.addProperty("all", String.valueOf(orders.size()));
            return o;
        });
        s.on("POST home/doctorinfo", r -> {
            switch (r.num("method", 0)) {
                case 8: return db.list("notices");                     // RequestCode.MESSAGE_NOTIFICATION
                case 9: return db.list("banners");                     // RequestCode.ADVERTISING
                default: throw new ApiError(40002, "不支持的 method " + r.str("method"));
            }
        });
        s.on("POST app/doctor/ass_doctor_list", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject d : myDoctors(db, r)) {
                if (str(d, "qrcode").isEmpty()) {   // the doctor's invite code, made on first asking and kept
                    d.addProperty("qrcode", doctorQr(s, d, str(d, "snowflake_id")));
                }
                JsonObject v = d.deepCopy();
                v.addProperty("doctor_patient_total", db.where("patients", "doctor_id", str(d, "id")).size());
                list.add(v);
            }
            if (r.str("is_orders").isEmpty()) return list;
            JsonObject o = new JsonObject();                            // the AssDoctorBeans form
            o.addProperty("total", list.size());
            o.add("data", list);
            return o;
        });
        s.on("GET consultationTeam/team_list", r -> {
            JsonArray out = new JsonArray();
            db.where("teams", "ct_assistant_id", r.me()).forEach(out::add);
            return out;
        });
        s.on("GET consultationTeam/is_team", r ->
                prop("is_consultation_ass", db.where("teams", "ct_assistant_id", r.me()).isEmpty() ? "0" : "1"));
        VisitRoutes.register(s);   // follow-up visit queue (VisitApiService)
        MdtRoutes.register(s);     // MDT consultation (com.dralerix.mdt RelatedApiService)
        PrescriptionRoutes.register(s); // prescription orders (com.dralerix.prescription RelatedApiService)
        ChatRoutes.register(s);    // chat module: case history, inquiry questionnaires (com.hx.chat ChatApiService)
        AppCoreRoutes.register(s); // the assistant's income and bank card (DyApiService user/*)
        WorkbenchRoutes.register(s); // offline registration orders (DyApiService offlineOrder/*)
        TemplateRoutes.register(s); // prescription templates (DyApiService drug_list/drug_info/temp_type)
        PrescriptionListRoutes.register(s); // issued prescriptions: lists, details, recall, payment (both services)
        QuickPrescribeRoutes.register(s); // the older quick-prescribing editor (DyApiService revisit/*, drugstore/*, common/drugstatus)
        InquiryRoutes.register(s); // the workbench's inquiry settings: defaults, new marks, auto-send, patients to send to (DyApiService)
        RoomRoutes.register(s);    // schedules, cloud clinic rooms, escort and recorded videos (online_classes/*, airclinic/*, video/*)
        UploadRoutes.register(s);  // upload tokens and the picture storage (common/qiniu_token, replyRegisterOrder/upload_token)
    }

    private static JsonObject account(Store db, String mobile) {
        JsonObject a = db.find("assistants", "mobile", mobile);
        if (a == null) throw new ApiError(PHONE_NOT_EXIST, "该手机号未登记，请联系客服");
        return a;
    }

    /** LoginResponse: {token, assistants{id, name, avatar, hxname, hxpasswd, mobile, reg_hospital_id, platform, is_permission}}. */
    private static JsonObject loginResponse(Store db, JsonObject ass) {
        JsonObject o = new JsonObject();
        o.addProperty("token", db.newToken(str(ass, "id")));
        o.add("assistants", pick(ass, "id", "name", "avatar", "hxname", "hxpasswd", "mobile",
                "reg_hospital_id", "platform", "is_permission"));
        return o;
    }

    /** A TRTC-style user signature for {@code userId}: HMAC-SHA256 over id and expiry, valid 7 days. */
    private static String userSig(String userId) {
        try {
            long expire = System.currentTimeMillis() / 1000 + 7 * 24 * 3600;
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec("stub-trtc-secret".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] sig = mac.doFinal((userId + "\n" + expire).getBytes(StandardCharsets.UTF_8));
            // Unlike a real TRTC UserSig, which is a zlib-compressed JSON holding the identifier,
            // SDKAppID, issue time, expiry and an HMAC made with the app's own secret key, this
            // stub signs only the id and expiry with a fixed key. It returns URL-safe Base64 of
            // that HMAC, a dot, then the expiry in epoch seconds, so TRTC's servers would not
            // accept it.
            return Base64.getUrlEncoder().withoutPadding().encodeToString(sig) + "." + expire;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<JsonObject> myDoctors(Store db, Req r) {
        return db.where("doctors", "ass_id", r.me());
    }

    private static List<JsonObject> myPatients(Store db, Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : myDoctors(db, r)) out.addAll(db.where("patients", "doctor_id", str(d, "id")));
        return out;
    }

    private static List<JsonObject> myConsultations(Store db, Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : db.where("teams", "ct_assistant_id", r.me())) {
            out.addAll(db.where("consultations", "consultation_team_id", str(t, "ct_id")));
        }
        return out;
    }

    /** One of the caller's patients, by {@code field}; else a not-found error. */
    private static JsonObject patient(Store db, Req r, String field, String value) {
        for (JsonObject p : myPatients(db, r)) if (value.equals(str(p, field))) return p;
        throw new ApiError(NOT_FOUND, "患者不存在");
    }

    /** The OrderBean the app reads: the patient with its doctor's name and avatar. */
    private static JsonObject patientView(Store db, JsonObject p) {
        JsonObject v = p.deepCopy();
        JsonObject d = db.find("doctors", "id", str(p, "doctor_id"));
        v.addProperty("docid", str(p, "doctor_id"));
        v.addProperty("doctor_name", str(d, "name"));
        v.addProperty("doctor_avatar", str(d, "avatar"));
        v.addProperty("hxaccount", str(d, "hxaccount"));                                         // the doctor's IM account
        JsonObject c = ChatRoutes.currentOrder(db, str(p, "patient_id"), str(p, "doctor_id"));   // the consultation under way
        if (c != null) {                                                                          // (its id: the register order the app sends on)
            v.addProperty("id", str(c, "order_id"));
            v.addProperty("inquiry_status", str(c, "inquiry_status"));
            v.addProperty("not_follow_up_reason", str(c, "not_follow_up_reason"));               // kept by addsubpay type 1
        }
        v.addProperty("follow_up_time", VisitRoutes.nextFollowUp(db, d, str(p, "patient_id")));   // the next date of the plan
        JsonObject last = null;                                                                   // lastmsg: the newest message held
        for (JsonObject m : db.where("messages", "group_id", str(p, "hxgroupid"))) {
            if (last == null || parseLong(str(m, "timestamp"), 0) > parseLong(str(last, "timestamp"), 0)) last = m;
        }
        if (last != null) {
            JsonObject msg = pick(last, "msg_id", "from", "content", "type", "is_back", "qnlink", "timestamp");
            msg.addProperty("body", str(last, "body_json"));
            v.addProperty("lastmsg", msg.toString());
        }
        return v;
    }

    /** AssChatMessageBean {message: [...]}: the newest page of a group's history before {@code timestamp}, oldest first. */
    private static JsonObject history(Store db, Req r, String chat) {
        String group = r.need("group_id");
        long before = parseLong(r.str("timestamp"), Long.MAX_VALUE);
        if (before <= 0) before = Long.MAX_VALUE;
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject m : db.where("messages", "group_id", group)) {
            if (chat.equals(str(m, "chat")) && parseLong(str(m, "timestamp"), 0) < before) hits.add(m);
        }
        hits.sort((a, b) -> Long.compare(parseLong(str(a, "timestamp"), 0), parseLong(str(b, "timestamp"), 0)));
        JsonArray page = new JsonArray();
        hits.subList(Math.max(0, hits.size() - PAGE_SIZE), hits.size()).forEach(page::add);
        JsonObject o = new JsonObject();
        o.add("message", page);
        for (JsonObject p : db.where("patients", "hxgroupid", group)) {   // the patient's visits and the video room of the one under way
            o.addProperty("fnum", db.where("visit_orders", "patient_id", str(p, "patient_id")).size());
            o.addProperty("room_id", str(ChatRoutes.currentOrder(db, str(p, "patient_id"), str(p, "doctor_id")), "room_id"));
        }
        return o;
    }

    /** Stores the named parameters (and the caller) as a record of {@code coll}. */
    private static JsonArray record(Store db, Req r, String coll, String... names) {
        JsonObject o = new JsonObject();
        for (String n : names) o.addProperty(n, r.need(n));
        o.addProperty("ass_id", r.me());
        db.add(coll, o);
        return new JsonArray();
    }

    private static long countVisit(List<JsonObject> orders, int... statuses) {
        return orders.stream().filter(o -> {
            for (int st : statuses) if (String.valueOf(st).equals(str(o, "visit_status"))) return true;
            return false;
        }).count();
    }

    private static JsonObject pick(JsonObject from, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            JsonElement e = from.get(f);
            if (e != null) o.add(f, e.deepCopy());
        }
        return o;
    }

    private static JsonObject prop(String k, String v) {
        JsonObject o = new JsonObject();
        o.addProperty(k, v);
        return o;
    }

    private static long parseLong(String s, long def) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
