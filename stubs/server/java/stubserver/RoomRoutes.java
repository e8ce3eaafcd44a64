/*
 * Stand-in for the app's backend, schedules and cloud clinic part: the doctors' online consultation
 * schedule (DyApiService app/online_classes/*), cloud clinic rooms and their waiting patients
 * (app/airclinic/*), the after-video list and new escort video (prescription video/*)
 * and recorded consultation videos (app/airclinic/getVideo).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.RESP;
import static stubserver.Store.str;

/**
 * Schedules: a "classes" record per doctor and day (doctor_id, doctor_name, day yyyy-MM-dd) holding
 * "class_times" records (classes_id, number_type 0 video / 1 phone / 2 graphic / 6 special, start_time,
 * end_time, the four counts, their booked counts); the switches are the doctor record's class_is_*
 * ("1" on). Rooms: "clinics" records (ass_id, clinic_name, begin_time/end_time in seconds, doctor_id,
 * tx_room_id, status 1 open / 2 in use, is_dissolved) with "clinic_patients" (clinic_id, pid, order_id,
 * name, sex, age, telphone, clinic_seq, check_status 10 waiting / 3 in the visit / 11 seen).
 * Recorded videos: "consult_videos" records (confrid, url).
 */
final class RoomRoutes {
    static final int NOT_FOUND = 40400, REFUSED = 40300;
    private static final String[] TYPES = {"video", "phone", "graphic", "special"};
    private static final String[] CODES = {"0", "1", "2", "6"};
    private static final String[] COUNTS = {"number", "inside_number", "re_inside_number", "third_party_number",
            "sell_total_number", "sell_out_number", "inside_sell_out_number", "re_inside_sell_out_number",
            "third_party_sell_out_number"};
    private static final String[] WEEK = {"一", "二", "三", "四", "五", "六", "日"};

    private RoomRoutes() {
    }

    static void register(StubServer s) {
        Store db = s.store;

        // the schedule grid: "count" days after (or before) "day", "reload" 1 = from "day" itself;
        // each day lists every doctor of the caller with that day's shifts.
        s.on("POST app/online_classes/get_classes_list", r -> {
            LocalDate day = LocalDate.parse(r.need("day"));
            int count = Math.max(1, r.num("count", 21));
            boolean before = "before".equals(r.str("action"));
            LocalDate from = "1".equals(r.str("reload")) ? day : before ? day.minusDays(count) : day.plusDays(1);
            JsonArray out = new JsonArray();
            for (int i = 0; i < count; i++) out.add(scheduleDay(db, r, from.plusDays(i)));
            return out;
        });
        s.on("POST app/online_classes/get_classes_info", r -> {
            JsonObject c = db.find("classes", "id", r.need("classes_id"));
            if (c == null) throw new ApiError(NOT_FOUND, "排班不存在");
            JsonObject doctor = myDoctor(db, r, str(c, "doctor_id"));
            JsonObject o = new JsonObject();
            for (int i = 0; i < TYPES.length; i++) {
                o.addProperty("is_" + TYPES[i], str(doctor, "is_" + TYPES[i]));
                o.add(TYPES[i], times(db, str(c, "id"), CODES[i]));
            }
            return o;
        });
        // The consultation types the doctor offers, each with its schedule switch ("2" = closed).
        s.on("GET app/online_classes/get_doctor_class", r -> {
            JsonObject doctor = myDoctor(db, r, r.need("doctor_id"));
            JsonArray out = new JsonArray();
            for (int i = 0; i < TYPES.length; i++) {
                if (!"1".equals(str(doctor, "is_" + TYPES[i]))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("is_doctor", CODES[i]);
                o.addProperty("is_doctor_class", "1".equals(str(doctor, "class_is_" + TYPES[i])) ? "1" : "2");
                out.add(o);
            }
            return out;
        });
        s.on("GET app/online_classes/get_doctor_day", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : db.where("classes", "doctor_id", myDoctor(db, r, r.need("doctor_id")).get("id").getAsString())) {
                out.add(str(c, "day"));
            }
            return out;
        });
        s.on("GET app/online_classes/classes_list", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject d : db.where("doctors", "ass_id", r.me())) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(d, "id"));
                o.addProperty("doctor_name", str(d, "name"));
                for (String t : new String[]{"graphic", "phone", "video"}) {
                    o.addProperty("is_" + t, str(d, "is_" + t));
                    o.addProperty("class_is_" + t, str(d, "class_is_" + t));
                }
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("data", list);
            return o;
        });
        s.on("POST app/online_classes/classes_set", r -> {
            JsonObject doctor = myDoctor(db, r, r.need("id"));
            for (String t : new String[]{"video", "phone", "graphic"}) {
                String v = r.str("is_" + t);
                if (!v.isEmpty()) doctor.addProperty("class_is_" + t, v);
            }
            return new JsonArray();
        });
        // A shift may go only while nothing is booked on it (the removal itself comes with update_classes).
        s.on("POST app/online_classes/delete_classes", r -> {
            JsonObject t = db.find("class_times", "id", r.need("classes_time_id"));
            if (t == null) throw new ApiError(NOT_FOUND, "号源不存在");
            JsonObject o = new JsonObject();
            o.addProperty("is_delete", intOf(str(t, "sell_total_number")) == 0 ? 1 : 0);
            return o;
        });
        // Saves the shifts of one doctor on each given day: rows with an id are updated, others added,
        // delete_id removed; overlapping shifts of one type and booked shifts going away are refused.
        s.on("POST app/online_classes/update_classes", r -> {
            JsonObject body = r.json == null ? new JsonObject() : r.json.getAsJsonObject();
            JsonObject doctor = myDoctor(db, r, str(body, "doctor_id"));
            for (JsonElement id : array(body, "delete_id")) {
                JsonObject t = db.find("class_times", "id", id.getAsString());
                if (t != null && intOf(str(t, "sell_total_number")) > 0) throw new ApiError(REFUSED, "该时段有已挂号源，不可删除");
            }
            for (int i = 0; i < TYPES.length; i++) checkOverlap(array(body, TYPES[i]));
            for (JsonElement id : array(body, "delete_id")) db.list("class_times").remove(db.find("class_times", "id", id.getAsString()));
            for (JsonElement d : array(body, "day")) {
                String day = d.getAsString();
                JsonObject c = null;
                for (JsonObject x : db.where("classes", "doctor_id", str(doctor, "id"))) if (day.equals(str(x, "day"))) c = x;
                if (c == null) {
                    c = new JsonObject();
                    c.addProperty("doctor_id", str(doctor, "id"));
                    c.addProperty("doctor_name", str(doctor, "name"));
                    c.addProperty("day", day);
                    db.add("classes", c);
                }
                for (int i = 0; i < TYPES.length; i++) {
                    for (JsonElement e : array(body, TYPES[i])) saveTime(db, c, CODES[i], e.getAsJsonObject());
                }
            }
            return new JsonArray();
        });

        // a room: its detail, create and update with the picked patients, and the patients who may be picked.
        s.on("POST app/airclinic/clinicDetail", r -> {
            JsonObject c = clinic(db, r, r.need("clinic_id"));
            JsonObject o = pick(c, "id", "clinic_name", "begin_time", "end_time", "doctor_id", "doctor_name");
            JsonArray list = new JsonArray();
            for (JsonObject p : clinicPatients(db, str(c, "id"))) {
                JsonObject v = pick(p, "id", "order_id", "clinic_seq", "telphone", "check_status", "begin_time", "end_time", "pay_time");
                v.addProperty("patient_id", str(p, "pid"));
                v.addProperty("patient_name", str(p, "name"));
                v.addProperty("patient_sex", str(p, "sex"));
                v.addProperty("patient_age", str(p, "age"));
                list.add(v);
            }
            o.add("list", list);
            return o;
        });
        s.on("POST app/airclinic/create", r -> {
            JsonObject c = new JsonObject();
            c.addProperty("ass_id", r.me());
            c.addProperty("status", "1");
            c.addProperty("is_dissolved", "0");
            c.addProperty("tx_room_id", Integer.parseInt(db.nextId()));
            saveClinic(db, r, c);
            db.add("clinics", c);
            return new JsonArray();
        });
        s.on("POST app/airclinic/update", r -> {
            JsonObject body = r.json == null ? new JsonObject() : r.json.getAsJsonObject();
            saveClinic(db, r, clinic(db, r, str(body, "id")));
            return new JsonArray();
        });
        // The doctor's paid consultations not yet over, one row per order.
        s.on("POST app/airclinic/getStayPatientList", r -> {
            JsonObject doctor = myDoctor(db, r, r.need("doctor_id"));
            JsonArray out = new JsonArray();
            for (JsonObject o : db.where("visit_orders", "doctor_id", str(doctor, "id"))) {
                if (intOf(str(o, "inquiry_status")) >= 8) continue;
                JsonObject p = db.find("patients", "patient_id", str(o, "patient_id"));
                JsonObject v = new JsonObject();
                v.addProperty("patient_id", str(o, "patient_id"));
                v.addProperty("order_id", str(o, "order_id"));
                v.addProperty("patient_name", str(p, "nickname"));
                v.addProperty("patient_sex", str(p, "sex"));
                v.addProperty("patient_age", str(p, "age"));
                v.addProperty("telphone", str(p, "telphone"));
                // The booked half hour: "arrange_date" is "+days" from today, "appointment_time" HH:mm.
                long begin = LocalDate.now().plusDays(intOf(str(o, "arrange_date").replace("+", "")))
                        .atTime(java.time.LocalTime.parse(str(o, "appointment_time"))).atZone(ZoneId.systemDefault()).toEpochSecond();
                v.addProperty("begin_time", begin);
                v.addProperty("end_time", begin + 1800);
                v.addProperty("pay_time", begin - 86400);
                out.add(v);
            }
            return out;
        });

        // the rooms, open (is_dissolved 0) or ended, 20 a page, newest first; delete, notify, QR code.
        s.on("POST app/airclinic/index", r -> {
            boolean ended = r.num("is_dissolved", 0) == 1;
            long now = System.currentTimeMillis() / 1000;
            List<JsonObject> rooms = new ArrayList<>();
            for (JsonObject c : db.where("clinics", "ass_id", r.me())) {
                boolean over = "1".equals(str(c, "is_dissolved")) || c.get("end_time").getAsLong() < now;
                if (over == ended) rooms.add(0, c);
            }
            int per = 20, page = Math.max(1, r.num("current_page", 1));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * per; i < Math.min(rooms.size(), page * per); i++) {
                JsonObject c = rooms.get(i);
                JsonObject v = pick(c, "id", "clinic_name", "doctor_id", "doctor_name", "tx_room_id", "status", "begin_time", "end_time");
                v.addProperty("timeDes", time(c.get("begin_time").getAsLong(), "yyyy-MM-dd HH:mm") + "～"
                        + time(c.get("end_time").getAsLong(), "HH:mm"));
                data.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("data", data);
            o.addProperty("last_page", Math.max(1, (rooms.size() + per - 1) / per));
            return o;
        });
        s.on("POST app/airclinic/delClinic", r -> {
            JsonObject c = clinic(db, r, r.need("clinic_id"));
            if ("2".equals(str(c, "status"))) throw new ApiError(REFUSED, "该诊室正在使用，请勿删除");
            db.list("clinics").remove(c);
            for (JsonObject p : clinicPatients(db, str(c, "id"))) db.list("clinic_patients").remove(p);
            return new JsonArray();
        });
        s.on("POST app/airclinic/notice", r -> {
            JsonObject c = clinic(db, r, r.need("clinic_id"));
            JsonObject n = new JsonObject();
            n.addProperty("clinic_id", str(c, "id"));
            n.addProperty("doctor_id", r.need("doctor_id"));
            n.addProperty("ass_id", r.me());
            db.add("clinic_notices", n);
            return new JsonArray();
        });
        // May this assistant enter the TRTC room: not while another assistant is in it.
        s.on("POST app/airclinic/checkRoomAss", r -> {
            JsonObject c = db.find("clinics", "tx_room_id", r.need("room_id"));
            if (c == null) throw new ApiError(NOT_FOUND, "诊室不存在");
            String in = str(c, "ass_in_room");
            JsonObject o = new JsonObject();
            o.addProperty("status", in.isEmpty() || in.equals(r.me()) ? 1 : 0);
            return o;
        });
        // The assistant's own QR code, by which patients join the assistant's rooms.
        s.on("POST app/airclinic/getClinicQrcode", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("url", s.qr("ass_" + r.me(), s.baseUrl() + "clinic/share?ass_id=" + r.me()));
            return o;
        });

        // the waiting room: patients in queue order, with the counts; send the case, invite in, put back.
        s.on("POST app/airclinic/show", r -> {
            JsonObject c = clinic(db, r, r.need("clinic_id"));
            JsonObject o = pick(c, "doctor_id", "clinic_name", "begin_time", "end_time");
            JsonArray list = new JsonArray();
            int waiting = 0;
            List<JsonObject> ps = clinicPatients(db, str(c, "id"));
            ps.sort((a, b) -> Integer.compare(a.get("clinic_seq").getAsInt(), b.get("clinic_seq").getAsInt()));
            for (JsonObject p : ps) {
                if (!seen(p)) waiting++;
                JsonObject v = p.deepCopy();
                if (!v.has("begin_time")) v.addProperty("begin_time", c.get("begin_time").getAsLong());
                if (!v.has("end_time")) v.addProperty("end_time", c.get("end_time").getAsLong());
                // The 未开方原因 is saved on the patient's visit order (app/assistants/update_reason).
                JsonObject order = db.find("visit_orders", "order_id", str(p, "order_id"));
                if (order != null && order.has("un_reason")) v.addProperty("un_reason", str(order, "un_reason"));
                list.add(v);
            }
            o.addProperty("wait_count", waiting);
            o.addProperty("past_count", ps.size() - waiting);
            o.addProperty("total_count", ps.size());
            o.add("patient", list);
            return o;
        });
        s.on("POST app/airclinic/sendRec", r -> {
            JsonObject p = clinicPatient(db, clinic(db, r, r.need("clinic_id")), r.need("pid"));
            JsonObject o = new JsonObject();
            o.addProperty("clinic_id", str(p, "clinic_id"));
            o.addProperty("pid", str(p, "pid"));
            db.add("clinic_case_sends", o);
            return new JsonArray();
        });
        s.on("POST app/airclinic/invitePatient", r -> {
            JsonObject c = clinic(db, r, r.need("clinic_id"));
            JsonObject p = clinicPatient(db, c, r.need("pid"));
            if (seen(p)) throw new ApiError(REFUSED, "该患者已就诊");
            p.addProperty("check_status", 3);
            c.addProperty("status", "2");
            // The waiting room's socket hears the patient's new state.
            s.socket().push(str(c, "ass_id"), "{\"event\":\"sky_status_changes\",\"data\":{\"pid\":\"" + str(p, "pid") + "\",\"check_status\":3}}");
            return new JsonArray();
        });
        s.on("POST app/airclinic/delayRec", r -> {
            JsonObject c = clinic(db, r, r.need("clinic_id"));
            JsonObject p = db.find("clinic_patients", "id", r.need("id"));
            if (p == null || !str(c, "id").equals(str(p, "clinic_id"))) throw new ApiError(NOT_FOUND, "患者不在该诊室");
            int last = 0;
            for (JsonObject x : clinicPatients(db, str(c, "id"))) last = Math.max(last, x.get("clinic_seq").getAsInt());
            p.addProperty("clinic_seq", last + 1);
            return new JsonArray();
        });
        // The call screen: patients still to be seen and the minutes each visit has.
        s.on("POST /app/airclinic/remainCount", r -> {
            JsonObject c = clinic(db, r, r.need("clinic_id"));
            int left = 0;
            for (JsonObject p : clinicPatients(db, str(c, "id"))) if (!seen(p) && p.get("check_status").getAsInt() != 3) left++;
            c.addProperty("ass_in_room", r.me());
            JsonObject o = new JsonObject();
            o.addProperty("remainCount", String.valueOf(left));
            o.addProperty("last_min", 15);
            return o;
        });

        // on the call: the room's doctor asked in (kept as a "clinic_invites" record), and the patient seen ending the
        // visit, normally (error 0: check_status 11) or not (error 1: 12); the room is open again.
        s.on("POST app/airclinic/invitePush", r -> {
            JsonObject c = clinic(db, r, r.need("clinic_id"));
            JsonObject o = pick(c, "doctor_id");
            o.addProperty("clinic_id", str(c, "id"));
            o.addProperty("ass_id", r.me());
            db.add("clinic_invites", o);
            return new JsonArray();
        });
        s.on("POST app/airclinic/removeClinicUser", r -> {
            JsonObject c = clinic(db, r, r.need("clinic_id"));
            JsonObject p = db.find("clinic_patients", "id", r.need("pid"));             // the app sends the clinic patient's record id
            if (p == null || !str(c, "id").equals(str(p, "clinic_id"))) throw new ApiError(NOT_FOUND, "患者不在该诊室");
            p.addProperty("check_status", r.num("error", 0) == 1 ? 12 : 11);
            c.addProperty("status", "1");
            return new JsonArray();
        });
        // the invitation card of a video consultation: its order number and the QR image to join the room.
        s.on("POST app/video/one/checkOrderShareImage", r -> {
            JsonObject order = db.find("visit_orders", "order_id", r.need("reg_id"));
            if (order == null || !r.need("room_id").equals(str(order, "room_id"))) throw new ApiError(NOT_FOUND, "诊室不存在");
            JsonObject o = new JsonObject();
            o.addProperty("order_sn", "ZX" + str(order, "order_id"));
            o.addProperty("image_url", s.qr("video-" + str(order, "order_id") + "-" + str(order, "room_id"), s.baseUrl() + "video/share?room_id=" + str(order, "room_id")));
            return o;
        });

        // after an escort video: the patient's other open video consultations with that doctor; start one.
        s.on("POST video/end", RESP, r -> {
            JsonObject order = db.find("visit_orders", "order_id", r.need("reg_id"));
            if (order == null) throw new ApiError(NOT_FOUND, "订单不存在");
            JsonArray data = new JsonArray();
            for (JsonObject o : db.where("visit_orders", "doctor_id", str(order, "doctor_id"))) {
                if (o == order || !"1".equals(str(o, "inquiry_method")) || intOf(str(o, "inquiry_status")) >= 8) continue;
                JsonObject v = o.deepCopy();
                v.addProperty("arrange_date", ChatRoutes.day(o).toString());   // the seed's "+N" as a date
                v.addProperty("reg_id", str(o, "order_id"));
                v.addProperty("group_id", str(o, "hxgroupid"));
                data.add(v);
            }
            JsonObject out = new JsonObject();
            out.addProperty("current_page", 1);
            out.addProperty("total_number", data.size());
            out.addProperty("last_page", 1);
            out.addProperty("has_more_pages", false);
            out.addProperty("waitNum", data.size());
            out.add("data", data);
            return out;
        });
        s.on("POST video/start", RESP, r -> {
            JsonObject order = db.find("visit_orders", "order_id", r.need("reg_id"));
            if (order == null || !str(order, "patient_id").equals(r.need("patient_id"))) throw new ApiError(NOT_FOUND, "订单不存在");
            JsonObject v = new JsonObject();
            v.addProperty("reg_id", str(order, "order_id"));
            v.addProperty("patient_id", str(order, "patient_id"));
            v.addProperty("ass_id", r.me());
            v.addProperty("room_id", db.nextId());
            db.add("escort_videos", v);
            order.addProperty("room_id", str(v, "room_id"));
            JsonObject o = new JsonObject();
            o.addProperty("roomId", str(v, "room_id"));
            return o;
        });

        // the recordings of a consultation ("id" = its conference id).
        s.on("POST app/airclinic/getVideo", r -> {
            JsonArray urls = new JsonArray();
            for (JsonObject v : db.where("consult_videos", "confrid", r.need("id"))) urls.add(str(v, "url"));
            JsonObject o = new JsonObject();
            o.add("url", urls);
            return o;
        });
    }

    private static JsonObject scheduleDay(Store db, Req r, LocalDate day) {
        JsonObject o = new JsonObject();
        o.addProperty("date_str", day.toString());
        o.addProperty("date", String.valueOf(day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond()));
        o.addProperty("week", day.equals(LocalDate.now()) ? "今" : WEEK[day.getDayOfWeek().getValue() - 1]);
        JsonArray list = new JsonArray();
        for (JsonObject d : db.where("doctors", "ass_id", r.me())) {
            JsonObject a = new JsonObject();
            a.addProperty("doctor_id", str(d, "id"));
            a.addProperty("doctor_name", str(d, "name"));
            a.addProperty("day", day.toString());
            a.addProperty("classes_id", "0");
            JsonArray times = new JsonArray();
            for (JsonObject c : db.where("classes", "doctor_id", str(d, "id"))) {
                if (!day.toString().equals(str(c, "day"))) continue;
                a.addProperty("classes_id", str(c, "id"));
                for (String code : CODES) times.addAll(times(db, str(c, "id"), code));
            }
            a.add("class_times", times);
            list.add(a);
        }
        o.add("list", list);
        return o;
    }

    private static JsonArray times(Store db, String classesId, String code) {
        JsonArray out = new JsonArray();
        for (JsonObject t : db.where("class_times", "classes_id", classesId)) if (code.equals(str(t, "number_type"))) out.add(t);
        return out;
    }

    private static void saveTime(Store db, JsonObject c, String code, JsonObject row) {
        String id = str(row, "id");
        JsonObject t = id.isEmpty() || "0".equals(id) ? null : db.find("class_times", "id", id);
        if (t == null) {
            t = new JsonObject();
            t.addProperty("classes_id", str(c, "id"));
            t.addProperty("is_doctor_classes", "1");
            for (String k : COUNTS) t.addProperty(k, k.contains("sell") ? "0" : "");
            db.add("class_times", t);
        }
        t.addProperty("number_type", code);
        for (String k : new String[]{"start_time", "end_time", "number", "inside_number", "re_inside_number", "third_party_number"}) {
            t.addProperty(k, str(row, k));
        }
        int total = 0;
        for (String k : new String[]{"number", "inside_number", "re_inside_number", "third_party_number"}) total += intOf(str(row, k));
        if (total < intOf(str(t, "sell_total_number"))) throw new ApiError(REFUSED, "号源数需大于已挂号源数");
        t.addProperty("total_number", String.valueOf(total));
    }

    private static void checkOverlap(JsonArray rows) {
        for (int i = 0; i < rows.size(); i++) {
            JsonObject a = rows.get(i).getAsJsonObject();
            if (str(a, "start_time").compareTo(str(a, "end_time")) >= 0) throw new ApiError(REFUSED, "结束时间需晚于起始时间");
            for (int j = i + 1; j < rows.size(); j++) {
                JsonObject b = rows.get(j).getAsJsonObject();
                if (str(a, "start_time").compareTo(str(b, "end_time")) < 0 && str(b, "start_time").compareTo(str(a, "end_time")) < 0) {
                    throw new ApiError(REFUSED, "存在冲突的时间段");
                }
            }
        }
    }

    /** Name, times, doctor and the picked patients of a room, from the posted RoomCommitBean. */
    private static void saveClinic(Store db, Req r, JsonObject c) {
        JsonObject body = r.json == null ? new JsonObject() : r.json.getAsJsonObject();
        String name = str(body, "clinic_name").trim();
        if (name.isEmpty()) throw new ApiError(40001, "请输入诊室名称");
        long begin = body.get("begin_time").getAsLong(), end = body.get("end_time").getAsLong();
        if (end <= begin) throw new ApiError(40001, "结束时间不能等于开始时间");
        JsonObject doctor = myDoctor(db, r, str(body, "doctor_id"));
        c.addProperty("clinic_name", name);
        c.addProperty("begin_time", begin);
        c.addProperty("end_time", end);
        c.addProperty("doctor_id", str(doctor, "id"));
        c.addProperty("doctor_name", str(doctor, "name"));
        if (!c.has("id")) c.addProperty("id", db.nextId());
        List<JsonObject> old = clinicPatients(db, str(c, "id"));
        List<JsonObject> kept = new ArrayList<>();
        int seq = 0;
        for (JsonElement e : array(body, "list")) {
            JsonObject row = e.getAsJsonObject();
            JsonObject p = null;
            for (JsonObject x : old) if (str(x, "id").equals(str(row, "id"))) p = x;
            if (p == null) {
                JsonObject patient = db.find("patients", "patient_id", str(row, "patient_id"));
                if (patient == null || !str(doctor, "id").equals(str(patient, "doctor_id"))) throw new ApiError(NOT_FOUND, "患者不存在");
                p = new JsonObject();
                p.addProperty("clinic_id", str(c, "id"));
                p.addProperty("pid", str(patient, "patient_id"));
                p.addProperty("order_id", str(row, "order_id"));
                p.addProperty("name", str(patient, "nickname"));
                p.addProperty("sex", str(patient, "sex"));
                p.addProperty("age", str(patient, "age"));
                p.addProperty("telphone", str(patient, "telphone"));
                p.addProperty("hxgroupid", str(patient, "hxgroupid"));
                for (String k : new String[]{"begin_time", "end_time", "pay_time"}) if (row.has(k)) p.add(k, row.get(k));
                p.addProperty("check_status", 10);
                p.addProperty("un_reason", "");
                p.addProperty("last_online_time", "0");
                db.add("clinic_patients", p);
            }
            p.addProperty("clinic_seq", ++seq);
            kept.add(p);
        }
        for (JsonObject x : old) if (!kept.contains(x)) db.list("clinic_patients").remove(x);
    }

    private static JsonObject clinic(Store db, Req r, String id) {
        JsonObject c = db.find("clinics", "id", id);
        if (c == null || !r.me().equals(str(c, "ass_id"))) throw new ApiError(NOT_FOUND, "诊室不存在");
        return c;
    }

    private static List<JsonObject> clinicPatients(Store db, String clinicId) {
        return db.where("clinic_patients", "clinic_id", clinicId);
    }

    private static JsonObject clinicPatient(Store db, JsonObject c, String pid) {
        for (JsonObject p : clinicPatients(db, str(c, "id"))) if (pid.equals(str(p, "pid"))) return p;
        throw new ApiError(NOT_FOUND, "患者不在该诊室");
    }

    private static boolean seen(JsonObject p) {
        int st = p.get("check_status").getAsInt();
        return st == 11 || st == 12;
    }

    /** One of the caller's doctors; else a not-found error. */
    private static JsonObject myDoctor(Store db, Req r, String id) {
        JsonObject d = db.find("doctors", "id", id);
        if (d == null || !r.me().equals(str(d, "ass_id"))) throw new ApiError(NOT_FOUND, "医生不存在");
        return d;
    }

    private static JsonArray array(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject pick(JsonObject from, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            JsonElement e = from.get(f);
            if (e != null) o.add(f, e.deepCopy());
        }
        return o;
    }

    private static int intOf(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String time(long seconds, String pattern) {
        return LocalDateTime.ofEpochSecond(seconds, 0, ZoneId.systemDefault().getRules().getOffset(java.time.Instant.ofEpochSecond(seconds)))
                .format(DateTimeFormatter.ofPattern(pattern));
    }
}
