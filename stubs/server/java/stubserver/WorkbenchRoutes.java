/*
 * Stand-in for the app's backend, workbench part: registration orders (DyApiService offlineOrder/*,
 * order/* and their schedule, doctor and patient look-ups).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stubserver.StubServer.BOTH;
import static stubserver.StubServer.RESP;
import static stubserver.Store.str;

/** Routes of the registration orders; orders are "register_orders" records of the assistant (ass_id), booked on
 *  "offline_classes" slots (a doctor's day, times, numbers and fee; classes_category 1 booking, 2 same-day extra). */
final class WorkbenchRoutes {
    private WorkbenchRoutes() {
    }

    private static final String[] FIELDS = {"patient_name", "patient_idcard", "patient_idcard_type", "patient_mobile",
            "patient_age", "patient_sex", "doctor_id", "patient_id", "room_type", "classes_category",
            "offline_classes_times_id", "pay_method", "classes_day", "order_money"};

    static void register(StubServer s) {
        Store db = s.store;

        s.on("POST offlineOrder/create", RESP, r -> {
            JsonObject o = new JsonObject();
            for (String f : FIELDS) o.addProperty(f, r.str(f));
            r.need("patient_name");
            JsonObject doctor = db.find("doctors", "id", r.need("doctor_id"));
            if (doctor == null) throw new StubServer.ApiError(40004, "医生不存在");
            o.addProperty("doctor_name", str(doctor, "name"));
            JsonObject slot = db.find("offline_classes", "id", r.str("offline_classes_times_id"));
            if (slot != null) {
                if (surplus(db, slot) < 1) throw new StubServer.ApiError(40005, "号源已约满，不可挂号");
                book(o, slot);
            }
            o.addProperty("category", db.where("register_orders", "patient_idcard", r.str("patient_idcard")).isEmpty()
                    || r.str("patient_idcard").isEmpty() ? "1" : "2");
            o.addProperty("ass_id", r.me());
            o.addProperty("order_sn", "GH" + System.currentTimeMillis() + db.nextId());
            o.addProperty("visit_status", "1");        // 1 waiting for the visit
            o.addProperty("pay_status", "1".equals(r.str("pay_method")) ? "1" : "2");
            db.add("register_orders", o);
            JsonObject out = new JsonObject();
            out.addProperty("order_id", Integer.parseInt(str(o, "id")));
            out.addProperty("order_sn", str(o, "order_sn"));
            out.add("payment_bill", new JsonObject());
            out.addProperty("qrcode", payQr(s, o));
            out.addProperty("share_url", s.baseUrl() + "share/" + str(o, "order_sn"));
            return out;
        });
        s.on("POST offlineOrder/list", RESP, r -> {
            String doctor = r.str("doctor_id"), status = r.str("status"), name = r.str("name"), day = r.str("classes_day");
            String category = r.str("category");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject o : db.where("register_orders", "ass_id", r.me())) {
                if (!doctor.isEmpty() && !doctor.equals(str(o, "doctor_id"))) continue;
                if (!status.isEmpty() && !"0".equals(status) && !status.equals(orderStatus(o))) continue;
                if (!day.isEmpty() && !day.equals(str(o, "classes_day"))) continue;
                if (!category.isEmpty() && !"0".equals(category) && !category.equals(str(o, "category"))) continue;
                if (str(o, "patient_name").contains(name)) hits.add(view(o));
            }
            return Routes.page(hits, r, Routes.PAGE_SIZE);
        });
        s.on("GET offlineOrder/show", RESP, r -> {
            JsonObject v = view(mine(db, r, "offline_order_id"));
            v.addProperty("amount", str(v, "order_money"));   // this page shows yuan, the older list cents
            return v;
        });
        // DyApiService getIdType / registerOrder/create (the online registration screen): the card types, and the
        // registration, kept as a "registrations" record; one still open for the same doctor and card is not made
        // again (is_finish "1" with that order's number).
        s.on("GET V1/patient/getIdType", r -> {
            JsonArray out = new JsonArray();
            String[][] types = {{"1", "居民身份证"}, {"2", "护照"}, {"7", "台湾身份证"}};
            for (String[] t : types) {
                JsonObject o = new JsonObject();
                o.addProperty("id", t[0]);
                o.addProperty("value", t[1]);
                out.add(o);
            }
            return out;
        });
        s.on("POST registerOrder/create", r -> {
            r.need("patient_name");
            if (db.find("doctors", "id", r.need("doctor_id")) == null) throw new StubServer.ApiError(40004, "医生不存在");
            JsonObject out = new JsonObject();
            for (JsonObject o : db.where("registrations", "doctor_id", r.str("doctor_id"))) {
                if (str(o, "patient_id_card").equals(r.str("patient_id_card"))) {
                    out.addProperty("is_finish", "1");
                    out.addProperty("order_sn", str(o, "order_sn"));
                    return out;
                }
            }
            JsonObject o = new JsonObject();
            for (String f : r.params.keySet()) o.addProperty(f, r.str(f));
            o.addProperty("ass_id", r.me());
            o.addProperty("order_sn", "ZX" + System.currentTimeMillis() + db.nextId());
            db.add("registrations", o);
            out.addProperty("id", str(o, "id"));
            out.addProperty("order_sn", str(o, "order_sn"));
            out.addProperty("is_finish", "0");
            out.addProperty("wx_share_url", s.baseUrl() + "share/" + str(o, "order_sn"));
            out.addProperty("sms_text", "请点击链接完成挂号支付：" + s.baseUrl() + "pay/" + str(o, "order_sn"));
            return out;
        });
        s.on("POST patient/assPatientSearchByName", r -> patients(db, r));
        s.on("POST registerOrder/sendPaymentSms", r -> {
            JsonObject o = registration(db, r);
            return sms(db, str(o, "patient_mobile"), "请点击链接完成挂号支付：" + s.baseUrl() + "pay/" + str(o, "order_sn"));
        });
        s.on("GET registerOrder/getPayQrCode", BOTH, r -> {
            JsonObject out = new JsonObject();
            out.addProperty("url", payQr(s, registration(db, r)));
            return out;
        });
        s.on("POST offlineOrder/cancel", RESP, r -> {
            JsonObject o = mine(db, r, "offline_order_id");
            if (!"1".equals(str(o, "visit_status"))) throw new StubServer.ApiError(40003, "订单不可取消");
            o.addProperty("visit_status", "5");        // 5 cancelled
            o.addProperty("cancel_reason", r.str("cancel_reason"));
            return new JsonObject();
        });
        // DyApiService order/update (the order edit screen's save): the patient's details on the order,
        // and its new time slot when one was picked. Answered as BeanRes {code}.
        s.on("POST order/update", r -> {
            JsonObject o = mine(db, r, "order_id");
            o.addProperty("patient_name", r.need("patient_name"));
            o.addProperty("patient_idcard", r.str("card_id"));
            o.addProperty("patient_mobile", r.str("mobile"));
            o.addProperty("patient_sex", r.str("sex"));
            o.addProperty("patient_age", r.str("age"));
            o.addProperty("first_ts", r.str("first_ts"));
            if (!r.str("change_class_time_id").isEmpty()) o.addProperty("offline_classes_times_id", r.str("change_class_time_id"));
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            return out;
        });

        // Slots given in the seed with a day relative to today ("+N") get their date here.
        for (JsonElement e : db.list("offline_classes")) {
            JsonObject c = e.getAsJsonObject();
            String d = str(c, "day");
            if (d.startsWith("+")) c.addProperty("day", LocalDate.now().plusDays(Integer.parseInt(d.substring(1))).toString());
        }

        // creating an order: the doctors one may book for, their open slots, and the patients on record.
        s.on("GET offlineOrder/reservationDoctors", RESP, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : db.where("doctors", "ass_id", r.me())) {
                if (str(d, "name").contains(r.str("name"))) out.add(doctor(d));
            }
            return out;
        });
        s.on("GET offlineOrder/registerDate", RESP, r -> {
            JsonArray out = new JsonArray();
            String category = r.str("classes_category").isEmpty() ? "1" : r.str("classes_category");
            for (JsonObject c : db.where("offline_classes", "doctor_id", r.need("doctor_id"))) {
                if (!category.equals(str(c, "classes_category"))) continue;
                if (LocalDate.parse(str(c, "day")).isBefore(LocalDate.now())) continue;
                out.add(slot(db, c));
            }
            return out;
        });
        s.on("GET offlineOrder/patientSearch", RESP, r -> patients(db, r));
        s.on("GET offlineOrder/share", RESP, r -> {
            JsonObject o = mine(db, r, "offline_order_id");
            JsonObject d = db.find("doctors", "id", str(o, "doctor_id"));
            JsonObject out = new JsonObject();
            out.addProperty("qrcode", payQr(s, o));
            out.addProperty("share_url", s.baseUrl() + "share/" + str(o, "order_sn"));
            for (String f : new String[]{"pay_method", "doctor_id", "doctor_name", "classes_day", "classes_start_time", "classes_end_time"})
                out.addProperty(f, str(o, f));
            out.addProperty("doctor_avatar", str(d, "avatar"));
            out.addProperty("doctor_position", str(d, "position_name"));
            out.addProperty("home_hospital_name", str(d, "hospital_name"));
            return out;
        });

        // the order list by doctor (order/doclist, order/list) and cancelling an order (order/cancel).
        s.on("POST order/doclist", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : db.where("doctors", "ass_id", r.me())) out.add(doctor(d));
            return out;
        });
        s.on("POST order/list", r -> {
            String doctor = r.need("docid"), category = r.str("category"), keyword = r.str("keyword"), status = r.str("status");
            long at = Long.parseLong(r.str("single_time").isEmpty() ? "0" : r.str("single_time"));
            String day = at == 0 ? "" : Instant.ofEpochSecond(at).atZone(ZoneId.systemDefault()).toLocalDate().toString();
            JsonArray list = new JsonArray();
            int[] counts = new int[3];
            for (JsonObject o : db.where("register_orders", "ass_id", r.me())) {
                if (!doctor.equals(str(o, "doctor_id"))) continue;
                if (!day.isEmpty() && !day.equals(str(o, "classes_day"))) continue;
                if (!category.isEmpty() && !"3".equals(category) && !category.equals(str(o, "category"))) continue;
                if (!str(o, "patient_name").contains(keyword) && !str(o, "patient_mobile").contains(keyword)) continue;
                JsonObject v = view(o);
                String st = str(v, "status");
                if ("11".equals(st)) counts[0]++;
                if ("15".equals(st)) counts[1]++;
                if ("12".equals(st)) counts[2]++;
                if (status.isEmpty() || "10".equals(status) || status.equals(st)) list.add(v);
            }
            JsonObject out = new JsonObject();
            out.addProperty("count_11", counts[0]);
            out.addProperty("count_15", counts[1]);
            out.addProperty("count_12", counts[2]);
            out.addProperty("user", str(r.user, "name"));
            out.addProperty("total", list.size());
            out.add("list", list);
            return out;
        });
        // A row's details opened (is_show "1") or closed ("0"), kept on the order.
        s.on("POST order/changshow", r -> {
            JsonObject o = mine(db, r, "visit_order_id");
            o.addProperty("is_show", r.need("is_show"));
            return new JsonObject();
        });
        s.on("POST order/cancel", r -> {
            JsonObject o = mine(db, r, "order_id");
            JsonObject out = new JsonObject();
            if (!"1".equals(str(o, "visit_status")) && !"2".equals(str(o, "visit_status"))) {
                out.addProperty("code", 1);     // BeanRes: not done
                return out;
            }
            o.addProperty("visit_status", "5");
            o.addProperty("cancel_reason", r.need("cancel_remark"));
            o.addProperty("refund_at", System.currentTimeMillis() / 1000);
            out.addProperty("code", 0);
            out.add("data", view(o));
            return out;
        });

        // calling patients in: the floors of the clinic ("clinic_floors": place_id, place_name, consult_room,
        // record_room), the doctor's chosen floor, rooms and call period ("doctor_areas"), and the queue actions on an order.
        s.on("POST order/docarea", r -> {
            JsonObject area = db.find("doctor_areas", "docid", r.need("docid"));
            JsonArray floors = new JsonArray();
            for (JsonElement e : db.list("clinic_floors")) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                f.addProperty("checked", str(f, "place_id").equals(str(area, "area_id")) ? 1 : 0);
                for (String[] k : new String[][]{{"consult_room", "consult_room_id"}, {"record_room", "record_room_id"}})
                    for (JsonElement room : f.getAsJsonArray(k[0]))
                        room.getAsJsonObject().addProperty("checked", str(room.getAsJsonObject(), "place_id").equals(str(area, k[1])) ? 1 : 0);
                floors.add(f);
            }
            JsonObject out = new JsonObject();
            out.addProperty("doctor_class_type", "0");         // 0 morning/afternoon tabs
            out.addProperty("call_status", str(area, "call_status").isEmpty() || "0".equals(str(area, "call_status")) ? "1" : str(area, "call_status"));
            out.add("data", floors);
            return out;
        });
        s.on("POST order/savedocarea", r -> {
            JsonObject area = db.find("doctor_areas", "docid", r.need("docid"));
            if (area == null) area = db.add("doctor_areas", prop("docid", r.str("docid")));
            for (String k : new String[]{"area_id", "consult_room_id", "record_room_id", "call_status"}) area.addProperty(k, r.str(k));
            return new JsonArray();
        });
        // Queue actions (BeanSavedocarea {code, message}): 20 call in, 21 triage record, 22 triage done, 23 seen, 24 passed.
        // The order's visit_status follows them as RegisterOrderAdapter shows its buttons: 1 or 2 分诊记录 / 完成分诊, 3 (triage
        // done) or 4 (called in) 叫号 / 已就诊; 6 seen, the visit over (status 14).
        s.on("POST order/messround", r -> {
            JsonObject o = mine(db, r, "order_id");
            JsonObject area = db.find("doctor_areas", "docid", str(o, "doctor_id"));
            JsonObject out = new JsonObject();
            if (str(area, "area_id").isEmpty() || str(area, "consult_room_id").isEmpty() || str(area, "record_room_id").isEmpty()) {
                out.addProperty("code", "1");
                out.addProperty("message", "请先选择楼层、诊室和病历室");
                return out;
            }
            String action = r.need("call_status");
            switch (action) {
                case "20": o.addProperty("call_num", str(o, "call_num").isEmpty() ? 1 : Integer.parseInt(str(o, "call_num")) + 1);
                    o.addProperty("visit_status", "4"); break;
                case "21": o.addProperty("visit_status", "2"); o.addProperty("triage", "1"); break;
                case "22": o.addProperty("visit_status", "3"); o.addProperty("triage", "2"); break;
                case "23": o.addProperty("visit_status", "6"); break;      // the visit is over (已就诊)
                case "24": o.addProperty("pass_num", str(o, "pass_num").isEmpty() ? 1 : Integer.parseInt(str(o, "pass_num")) + 1); break;
                default: throw new StubServer.ApiError(40001, "不支持的 call_status " + action);
            }
            o.addProperty("call_status", action);
            out.addProperty("code", "0");
            out.addProperty("message", "操作成功");
            return out;
        });
        // the pay way chosen for an order (1 WeChat, 2 at the clinic, 3 SMS), and the SMS with its payment link.
        s.on("POST order/changeorder", r -> {
            JsonObject o = mine(db, r, "order_id");
            o.addProperty("pay_method", r.need("pay_method"));
            if (!"3".equals(str(o, "pay_status"))) o.addProperty("pay_status", "2".equals(r.str("pay_method")) ? "2" : "1");
            return new JsonArray();
        });
        s.on("POST order/send", r -> {
            JsonObject o = db.find("register_orders", "id", r.need("order_id"));
            if (o == null) throw new StubServer.ApiError(40004, "订单不存在");
            return sms(db, str(o, "patient_mobile"), "请点击链接完成挂号支付：" + s.baseUrl() + "share/" + str(o, "order_sn"));
        });

        // a refund asked for an order (the order's details page); the app names the reason "refund_reason "
        // with a trailing space, and so it arrives.
        s.on("POST V1/offlineOrder/refundApply", RESP, r -> {
            JsonObject o = mine(db, r, "id");
            if ("5".equals(str(o, "visit_status")) || "4".equals(str(o, "pay_status")))
                throw new StubServer.ApiError(40003, "订单不可退款");
            String reason = r.need("refund_reason ");
            o.addProperty("pay_status", "4");          // 4 refund asked
            o.addProperty("refund_reason", reason);
            return new JsonObject();
        });

        // a same-day extra number (加号): the doctors, today's extra slots, and the order made on one.
        s.on("POST home/doclist", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : db.where("doctors", "ass_id", r.me())) out.add(doctor(d));
            return out;
        });
        s.on("GET search/patients", r -> patients(db, r));
        s.on("POST order/addnumber", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : db.where("offline_classes", "doctor_id", r.need("doctor_id"))) {
                if (!"2".equals(str(c, "classes_category")) || !LocalDate.now().toString().equals(str(c, "day"))) continue;
                if (surplus(db, c) < 1) continue;
                JsonObject t = new JsonObject();
                t.addProperty("id", str(c, "id"));
                t.addProperty("class_id", str(c, "id"));
                t.addProperty("class_time_id", str(c, "id"));
                t.addProperty("type", str(c, "room_type"));
                t.addProperty("date", str(c, "day"));
                t.addProperty("start_time", str(c, "start_time"));
                t.addProperty("end_time", str(c, "end_time"));
                t.addProperty("remark", "剩余" + surplus(db, c));
                out.add(t);
            }
            return out;
        });
        s.on("POST order/addnumber/store", r -> {
            JsonObject doctor = db.find("doctors", "id", r.need("docid"));
            JsonObject slot = db.find("offline_classes", "id", r.need("class_time_id"));
            if (doctor == null || slot == null || !str(slot, "doctor_id").equals(str(doctor, "id")))
                throw new StubServer.ApiError(40004, "排班不存在");
            if (surplus(db, slot) < 1) throw new StubServer.ApiError(40005, "号源已约满，不可挂号");
            JsonObject o = new JsonObject();
            o.addProperty("patient_name", r.need("username"));
            o.addProperty("patient_idcard", r.str("idcard"));
            o.addProperty("patient_mobile", r.str("mobile"));
            o.addProperty("patient_sex", r.str("sex"));
            o.addProperty("patient_age", r.str("age"));
            o.addProperty("doctor_id", str(doctor, "id"));
            o.addProperty("doctor_name", str(doctor, "name"));
            o.addProperty("offline_classes_times_id", str(slot, "id"));
            book(o, slot);
            o.addProperty("category", "2");
            o.addProperty("ass_id", r.me());
            o.addProperty("order_sn", "GH" + System.currentTimeMillis() + db.nextId());
            o.addProperty("visit_status", "1");
            o.addProperty("pay_method", "1");
            o.addProperty("pay_status", "1");
            db.add("register_orders", o);
            JsonObject out = new JsonObject();
            out.addProperty("order_id", Integer.parseInt(str(o, "id")));
            out.addProperty("real_name", str(o, "patient_name"));
            out.addProperty("phone", str(o, "patient_mobile"));
            out.addProperty("docname", str(doctor, "name"));
            out.addProperty("docimg", str(doctor, "avatar"));
            out.addProperty("position", str(doctor, "position_name"));
            out.addProperty("hospital_name", str(doctor, "hospital_name"));
            out.addProperty("day", str(o, "classes_day"));
            out.addProperty("start_time", str(o, "classes_start_time"));
            out.addProperty("end_time", str(o, "classes_end_time"));
            out.addProperty("share_url", s.baseUrl() + "share/" + str(o, "order_sn"));
            out.addProperty("qrcode", payQr(s, o));
            return out;
        });

        // the offline order list: the doctors seeing patients, each one's consulting room, and the counts
        // of their orders by visit state (waiting, arrived, seen).
        s.on("GET offlineOrder/relationDoctorList", RESP, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : db.where("doctors", "ass_id", r.me())) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(d, "id"));
                o.addProperty("doctor_id", str(d, "id"));
                o.addProperty("doctor_name", str(d, "name"));
                o.addProperty("hospital_id", str(d, "hospital_id"));
                o.addProperty("hospital_name", str(d, "hospital_name"));
                out.add(o);
            }
            return out;
        });
        s.on("GET offlineOrder/doctorConsultingRoom", RESP, r -> {
            JsonObject room = db.find("consulting_rooms", "doctor_id", r.need("doctor_id"));
            JsonObject out = new JsonObject();
            out.addProperty("id", str(room, "id"));
            out.addProperty("name", str(room, "name"));
            return out;
        });
        // the rooms a doctor may be seated in; a room seats one doctor, so choosing one frees the doctor's old room
        s.on("GET offlineOrder/consultingRoomList", RESP, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement room : db.list("consulting_rooms")) out.add(consultingRoom(room.getAsJsonObject()));
            return out;
        });
        s.on("POST offlineOrder/updateConsultingRoom", RESP, r -> {
            String doctorId = r.need("doctor_id");
            JsonObject room = db.find("consulting_rooms", "id", r.need("room_id"));
            if (room == null) throw new StubServer.ApiError(40004, "诊室不存在");
            for (JsonObject old : db.where("consulting_rooms", "doctor_id", doctorId)) old.addProperty("doctor_id", "");
            room.addProperty("doctor_id", doctorId);
            room.addProperty("updated_at", Store.now());
            return consultingRoom(room);
        });
        s.on("GET V1/offlineOrder/order_nums", RESP, r -> {
            JsonArray out = new JsonArray();
            for (int state = 1; state <= 3; state++) {
                int n = 0;
                for (JsonObject o : db.where("register_orders", "ass_id", r.me())) {
                    if (str(o, "doctor_id").equals(r.str("doctor_id")) && String.valueOf(state).equals(orderStatus(o))) n++;
                }
                JsonObject c = new JsonObject();
                c.addProperty("total", String.valueOf(n));
                c.addProperty("order_status", state);
                out.add(c);
            }
            return out;
        });
    }

    /** An SMS sent to the patient, kept as an "sms" record; answered with the number it went to. */
    private static JsonObject sms(Store db, String mobile, String text) {
        JsonObject m = prop("mobile", mobile);
        m.addProperty("content", text);
        db.add("sms", m);
        return prop("mobile", mobile);
    }

    /** The caller's online registration ("registrations") of that id. */
    private static JsonObject registration(Store db, StubServer.Req r) {
        JsonObject o = db.find("registrations", "id", r.need("id"));
        if (o == null || !r.me().equals(str(o, "ass_id"))) throw new StubServer.ApiError(40004, "订单不存在");
        return o;
    }

    private static JsonObject prop(String k, String v) {
        JsonObject o = new JsonObject();
        o.addProperty(k, v);
        return o;
    }

    /** A consulting room as ConsultingRoomBean reads it (room_id/room_name repeat the room's own id and name). */
    private static JsonObject consultingRoom(JsonObject room) {
        JsonObject o = room.deepCopy();
        o.addProperty("room_id", str(room, "id"));
        o.addProperty("room_name", str(room, "name"));
        return o;
    }

    /** A doctor as the look-ups answer it (AssDoctorBean, whose zname is read from "name"). */
    private static JsonObject doctor(JsonObject d) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "avatar", "mobile", "hospital_name", "position_name"}) o.addProperty(f, str(d, f));
        o.addProperty("name", str(d, "name"));
        return o;
    }

    /** Numbers of a slot not yet taken by an order that is still on (not cancelled). */
    private static int surplus(Store db, JsonObject slot) {
        int taken = 0;
        for (JsonObject o : db.where("register_orders", "offline_classes_times_id", str(slot, "id"))) {
            if (!"5".equals(str(o, "visit_status"))) taken++;
        }
        return Integer.parseInt(str(slot, "total_number")) - taken;
    }

    /** A slot as the schedule look-up answers it (RecordDateBean). */
    private static JsonObject slot(Store db, JsonObject c) {
        JsonObject o = c.deepCopy();
        int left = surplus(db, c);
        o.addProperty("surplus_number", left);
        o.addProperty("sell_number", Integer.parseInt(str(c, "total_number")) - left);
        o.addProperty("week_day", LocalDate.parse(str(c, "day")).getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.CHINA));
        return o;
    }

    /** Puts the slot's day, times, room and fee on an order. */
    private static void book(JsonObject o, JsonObject slot) {
        o.addProperty("classes_day", str(slot, "day"));
        o.addProperty("classes_start_time", str(slot, "start_time"));
        o.addProperty("classes_end_time", str(slot, "end_time"));
        o.addProperty("time_type", str(slot, "time_type"));
        o.addProperty("room_type", str(slot, "room_type"));
        o.addProperty("room_type_text", str(slot, "room_type_tex"));
        o.addProperty("order_money", str(slot, "number_fee"));
    }

    /** The patients of the assistant's doctors whose name holds realname (RegisterPatientsBean). */
    private static JsonArray patients(Store db, StubServer.Req r) {
        JsonArray out = new JsonArray();
        String name = r.need("realname");
        for (JsonObject d : db.where("doctors", "ass_id", r.me())) {
            for (JsonObject p : db.where("patients", "doctor_id", str(d, "id"))) {
                if (!str(p, "nickname").contains(name)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", str(p, "id"));
                o.addProperty("realname", str(p, "nickname"));
                o.addProperty("telphone", str(p, "telphone"));
                o.addProperty("idcard", str(p, "idcard"));
                o.addProperty("sex", str(p, "sex"));
                o.addProperty("age", str(p, "age"));
                out.add(o);
            }
        }
        return out;
    }

    /**
     * An order as the app reads it (RegisterOrderBean): the stored record with the names the older order screens
     * use, the visit times in seconds, the amount in cents, and its state as visit_status (the queue), order_status
     * (the offline screens') and the older status code (11 waiting, 12 waiting for payment, 13 cancelled, 14 seen).
     */
    private static JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.addProperty("order_id", str(o, "id"));
        v.addProperty("sex", str(o, "patient_sex"));
        v.addProperty("telphone", str(o, "patient_mobile"));
        v.addProperty("idcard", str(o, "patient_idcard"));
        v.addProperty("age", str(o, "patient_age").isEmpty() ? "0" : str(o, "patient_age"));
        v.addProperty("ser_num", str(o, "ser_num"));
        v.addProperty("pass_num", str(o, "pass_num").isEmpty() ? "0" : str(o, "pass_num"));
        v.addProperty("medical_num", String.format("%08d", Integer.parseInt(str(o, "id"))));
        v.addProperty("type", 1);
        v.addProperty("order_status", orderStatus(o));
        v.addProperty("is_show", str(o, "is_show").isEmpty() ? "0" : str(o, "is_show"));   // the row's details closed
        v.addProperty("patient_sex_text", "1".equals(str(o, "patient_sex")) ? "男" : "2".equals(str(o, "patient_sex")) ? "女" : "");
        String[] visits = {"", "未就诊", "已到诊", "已就诊", "", "已取消"};
        int visitState = Integer.parseInt(orderStatus(o));
        v.addProperty("visit_status_text", visits[visitState]);
        v.addProperty("order_status_text", visits[visitState]);
        v.addProperty("pay_method_text", "1".equals(str(o, "pay_method")) ? "在线支付" : "到院支付");
        v.addProperty("pay_status_text", "1".equals(str(o, "pay_status")) ? "待支付" : "3".equals(str(o, "pay_status")) ? "已支付"
                : "4".equals(str(o, "pay_status")) ? "退款中" : "到院支付");
        String money = str(o, "order_money").isEmpty() ? "0" : str(o, "order_money");
        v.addProperty("amount", String.valueOf(Math.round(Double.parseDouble(money) * 100)));
        if (!str(o, "classes_day").isEmpty() && !str(o, "classes_start_time").isEmpty()) {
            v.addProperty("start_time", seconds(str(o, "classes_day"), str(o, "classes_start_time")));
            v.addProperty("end_time", seconds(str(o, "classes_day"), str(o, "classes_end_time")));
        }
        String visit = str(o, "visit_status");
        String status = "5".equals(visit) ? "13" : "6".equals(visit) ? "14"
                : ("1".equals(str(o, "pay_method")) || "3".equals(str(o, "pay_method"))) && "1".equals(str(o, "pay_status")) ? "12" : "11";
        v.addProperty("status", status);
        return v;
    }

    /** The address of the order's pay QR picture, which encodes its pay link (the share_url). */
    private static String payQr(StubServer s, JsonObject o) {
        return s.qr("pay-" + str(o, "order_sn"), s.baseUrl() + "share/" + str(o, "order_sn"));
    }

    /** The order's state as the offline order screens count it (order_status): 1 not seen, 2 arrived (triage, called
     *  in), 3 seen, 5 cancelled. */
    private static String orderStatus(JsonObject o) {
        switch (str(o, "visit_status")) {
            case "2": case "3": case "4": return "2";
            case "6": return "3";
            case "5": return "5";
            default: return "1";
        }
    }

    private static long seconds(String day, String time) {
        return LocalDateTime.parse(day + "T" + time).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /** The caller's registration order whose id the request names under {@code param}. */
    private static JsonObject mine(Store db, StubServer.Req r, String param) {
        JsonObject o = db.find("register_orders", "id", r.need(param));
        if (o == null || !r.me().equals(str(o, "ass_id"))) throw new StubServer.ApiError(40004, "订单不存在");
        return o;
    }
}
