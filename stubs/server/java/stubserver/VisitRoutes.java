/*
 * Stand-in for the app's backend, follow-up visit part: the visit queue (VisitApiService: the day's queue, its
 * per-date counts, the doctor's turnover, patient search and the sort queue with its reset), a patient's
 * follow-up plan (ChatApiService followUp/*) and booking a return visit after a prescription
 * (prescription RelatedApiService app/online_classes/.../follow_up/*, app/doctor/detail).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

import static stubserver.StubServer.RESP;
import static stubserver.Store.str;

/**
 * Routes of the visit queue; orders are "visit_orders" records, queued by arrange_date, then sort.
 * Follow-up plans are "follow_ups" records (doctor_id, patient_id, patient_name, time in seconds).
 * Return visits are "follow_up_orders" records (doctor_id, patient_id, service_type, number_type,
 * prescription_order_id, register_order_id, class_id, class_time_id), booked on the schedules of RoomRoutes
 * ("classes" per doctor and day, "class_times" per shift and service).
 */
final class VisitRoutes {
    /** service_type 1 graphic, 2 phone, 3 video, 6 special, and the class_times number_type of each. */
    private static final String[] SERVICE = {"1", "2", "3", "6"}, SERVICE_NAME = {"graphic", "phone", "video", "special"},
            NUMBER_TYPE = {"2", "1", "0", "6"};

    private VisitRoutes() {
    }

    static void register(StubServer s) {
        Store db = s.store;

        s.on("GET orderSort/arrangeDateOrderList", RESP, r -> {
            String date = r.str("arrange_date"), name = r.str("patient_name");
            int method = r.num("inquiry_method", 0), status = r.num("inquiry_status", 0);
            JsonArray out = new JsonArray();
            for (JsonObject o : queue(db, r)) {
                if (!date.isEmpty() && !date.equals(str(o, "arrange_date"))) continue;
                if (method != 0 && method != num(o, "inquiry_method")) continue;
                if (status != 0 && status != statusGroup(num(o, "inquiry_status"))) continue;
                if (str(o, "patient_name").contains(name)) out.add(o);
            }
            return out;
        });
        s.on("GET orderSort/censusList", RESP, r -> {
            JsonObject counts = new JsonObject();
            TreeMap<String, Integer> byDate = new TreeMap<>();
            for (JsonObject o : queue(db, r)) byDate.merge(str(o, "arrange_date"), 1, Integer::sum);
            byDate.forEach((d, n) -> counts.addProperty(d, String.valueOf(n)));
            return counts;
        });
        s.on("GET orderSort/doctorTurnover", RESP, r -> {
            List<JsonObject> rx = db.where("prescriptions", "doctor_id", r.need("doctor_id"));
            List<JsonObject> orders = queue(db, r);
            JsonObject o = new JsonObject();
            o.addProperty("rs_num", String.valueOf(orders.size()));
            o.addProperty("rs_fee", money(orders));
            o.addProperty("ps_num", String.valueOf(rx.size()));
            o.addProperty("ps_fee", money(rx));
            return o;
        });
        s.on("GET orderSort/sortPageList", RESP, r -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject o : queue(db, r)) if (str(o, "patient_name").contains(r.str("patient_name"))) hits.add(o);
            return Routes.page(hits, r, 15);
        });
        // turnPage "1": the page before sort_id; "2": the page after it (the first page without sort_id); else from
        // sort_id (is_contain=1, inclusive) or from start_time on. Answered as groups per date.
        s.on("GET orderSort/sortTurnPage", RESP, r -> {
            int method = r.num("inquiry_method", 0), limit = Math.max(1, r.num("limit", 50));
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject o : queue(db, r)) {
                if ((method == 0 || method == num(o, "inquiry_method")) && str(o, "patient_name").contains(r.str("patient_name"))) all.add(o);
            }
            int at = indexOf(all, r.str("sort_id"));
            int from, to;
            switch (r.str("turnPage")) {
                case "1": to = Math.max(at, 0); from = Math.max(0, to - limit); break;
                case "2": from = at < 0 ? (r.str("sort_id").isEmpty() ? 0 : all.size()) : at + 1; to = Math.min(all.size(), from + limit); break;
                default:
                    if (at >= 0) from = r.num("is_contain", 0) == 1 ? at : at + 1;
                    else {
                        String start = r.str("start_time");
                        from = 0;
                        while (from < all.size() && str(all.get(from), "arrange_date").compareTo(start) < 0) from++;
                    }
                    to = Math.min(all.size(), from + limit);
            }
            return groups(all.subList(from, Math.max(from, to)), to < all.size());
        });
        // Moves the chosen orders (sort_id_arr[], in that order) in front of sort_id on its date, or to the
        // front of arrange_date's queue; that date is numbered again and answered.
        s.on("POST orderSort/sortReset", RESP, r -> {
            List<JsonObject> all = queue(db, r);
            List<String> ids = r.all("sort_id_arr[]");
            if (ids.isEmpty()) throw new StubServer.ApiError(40001, "请选择排序的患者");
            JsonObject target = r.str("sort_id").isEmpty() ? null : all.get(need(all, r.str("sort_id")));
            String date = target == null ? r.need("arrange_date") : str(target, "arrange_date");
            List<JsonObject> moved = new ArrayList<>();
            for (String id : ids) moved.add(all.get(need(all, id)));
            List<JsonObject> day = new ArrayList<>();
            for (JsonObject o : all) if (date.equals(str(o, "arrange_date")) && !moved.contains(o)) day.add(o);
            day.addAll(target == null || moved.contains(target) ? 0 : day.indexOf(target), moved);
            for (int i = 0; i < day.size(); i++) {
                day.get(i).addProperty("arrange_date", date);
                day.get(i).addProperty("sort", i + 1);
            }
            return groups(day, false);
        });

        // a patient's follow-up plan with one of the caller's doctors: its dates, and saving the whole list.
        s.on("GET followUp/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : plan(db, doctor(db, r, r.need("doctor_id")), r.need("patient_id"))) {
                JsonObject o = new JsonObject();
                o.addProperty("time", f.get("time").getAsLong());
                out.add(o);
            }
            return out;
        });
        s.on("POST followUp/store", r -> {
            JsonObject doctor = doctor(db, r, r.need("doctor_id"));
            String patient = r.need("patient_id");
            List<Long> times = new ArrayList<>();
            try {
                for (JsonElement e : JsonParser.parseString(r.need("follow_up_list")).getAsJsonArray()) {
                    times.add(e.getAsJsonObject().get("time").getAsLong());
                }
            } catch (RuntimeException e) {
                throw new ApiError(40001, "随访日期格式错误");
            }
            for (long t : times) if (t <= 0) throw new ApiError(40001, "请选择随访日期");
            times.sort(null);
            for (JsonObject f : plan(db, doctor, patient)) db.list("follow_ups").remove(f);
            for (long t : times) {
                JsonObject f = new JsonObject();
                f.addProperty("doctor_id", str(doctor, "id"));
                f.addProperty("patient_id", patient);
                f.addProperty("patient_name", r.str("patient_name"));
                f.addProperty("time", t);
                f.addProperty("ass_id", r.me());
                db.add("follow_ups", f);
            }
            return new JsonArray();
        });

        // the chat history's "return visit" entry: allowed while the patient's last prescription order with the
        // doctor has no return visit booked.
        s.on("GET app/online_classes/allow/create/follow_up/order", r -> {
            String doctor = r.need("doctor_id");
            JsonObject last = null;
            for (JsonObject o : db.where("prescription_orders", "patient_id", r.need("patient_id"))) {
                if (doctor.equals(str(o, "doctor_id"))) last = o;
            }
            JsonObject o = new JsonObject();
            o.addProperty("allow", last != null && db.find("follow_up_orders", "prescription_order_id", str(last, "id")) == null);
            o.addProperty("prescription_order_id", last == null ? "" : str(last, "id"));
            return o;
        });
        // The doctor's switches per service: "3" not offered, "1" booked on the schedule, "2" booked without a time.
        s.on("GET app/doctor/detail", RESP, r -> {
            JsonObject d = doctor(db, r, r.need("doctor_id"));
            JsonObject o = new JsonObject();
            for (String t : SERVICE_NAME) {
                o.addProperty("class_is_" + t, !"1".equals(str(d, "is_" + t)) ? "3" : "1".equals(str(d, "class_is_" + t)) ? "1" : "2");
            }
            return o;
        });
        // The shifts from today on with places for that service and number type (1 outside, 3 inside return visit;
        // 4/5 added numbers, counted as added so far).
        s.on("GET app/online_classes/follow_up/doctor/time", RESP, r -> {
            JsonObject d = doctor(db, r, r.need("doctor_id"));
            String code = numberType(r.need("service_type")), type = r.need("type"), today = LocalDate.now().toString();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : db.where("classes", "doctor_id", str(d, "id"))) {
                if (str(c, "day").compareTo(today) < 0) continue;
                for (JsonObject t : db.where("class_times", "classes_id", str(c, "id"))) {
                    int n = places(db, t, type);
                    if (!code.equals(str(t, "number_type")) || !addOn(type) && n <= 0) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("id", str(t, "id"));
                    o.addProperty("class_id", str(c, "id"));
                    o.addProperty("classTimeInfo", str(c, "day") + " " + str(t, "start_time") + "-" + str(t, "end_time"));
                    o.addProperty("number", String.valueOf(n));
                    out.add(o);
                }
            }
            out.sort(Comparator.comparing((JsonObject o) -> str(o, "classTimeInfo")));
            JsonArray list = new JsonArray();
            out.forEach(list::add);
            return list;
        });
        // Booking: on a shift (class_time_id) it takes one of its places; without one only where the doctor books
        // that service without the schedule. One return visit per prescription order.
        s.on("POST app/online_classes/create/follow_up/order", RESP, r -> {
            JsonObject d = doctor(db, r, r.need("doctor_id"));
            JsonObject p = db.find("patients", "patient_id", r.need("patient_id"));
            if (p == null) throw new ApiError(Routes.NOT_FOUND, "患者不存在");
            String service = r.need("service_type"), type = r.need("number_type"), rx = r.str("prescription_order_id");
            String timeId = r.str("class_time_id");
            if (!rx.isEmpty() && db.find("follow_up_orders", "prescription_order_id", rx) != null) {
                throw new ApiError(40300, "该处方已预约复诊");
            }
            JsonObject o = new JsonObject();
            if (timeId.isEmpty()) {
                if ("1".equals(str(d, "class_is_" + SERVICE_NAME[service(service)]))) throw new ApiError(40001, "请选择复诊时间");
            } else {
                JsonObject t = db.find("class_times", "id", timeId);
                JsonObject c = t == null ? null : db.find("classes", "id", str(t, "classes_id"));
                if (c == null || !str(c, "doctor_id").equals(str(d, "id")) || !numberType(service).equals(str(t, "number_type"))) {
                    throw new ApiError(Routes.NOT_FOUND, "排班不存在");
                }
                if (!addOn(type)) {
                    if (places(db, t, type) <= 0) throw new ApiError(40300, "号源已挂满");
                    String sold = "3".equals(type) ? "re_inside_sell_out_number" : "sell_out_number";
                    t.addProperty(sold, String.valueOf(num(t, sold) + 1));
                }
                o.addProperty("class_id", str(c, "id"));
                o.addProperty("class_time_id", timeId);
                o.addProperty("day", str(c, "day"));
                o.addProperty("start_time", str(t, "start_time"));
                o.addProperty("end_time", str(t, "end_time"));
            }
            o.addProperty("doctor_id", str(d, "id"));
            o.addProperty("patient_id", str(p, "patient_id"));
            o.addProperty("patient_name", str(p, "nickname"));
            o.addProperty("service_type", service);
            o.addProperty("number_type", type);
            o.addProperty("prescription_order_id", rx);
            o.addProperty("register_order_id", r.str("register_order_id"));
            o.addProperty("ass_id", r.me());
            db.add("follow_up_orders", o);
            JsonObject out = new JsonObject();
            out.addProperty("order_id", str(o, "id"));
            return out;
        });
    }

    /** One of the caller's doctors. */
    private static JsonObject doctor(Store db, Req r, String id) {
        JsonObject d = db.find("doctors", "id", id);
        if (d == null || !r.me().equals(str(d, "ass_id"))) throw new ApiError(Routes.NOT_FOUND, "医生不存在");
        return d;
    }

    private static List<JsonObject> plan(Store db, JsonObject doctor, String patient) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : db.where("follow_ups", "patient_id", patient)) if (str(doctor, "id").equals(str(f, "doctor_id"))) out.add(f);
        out.sort(Comparator.comparingLong((JsonObject f) -> f.get("time").getAsLong()));
        return out;
    }

    /** The patient's next planned follow-up with the doctor, today or later, as the plan shows it (yyyy-MM-dd); else "". */
    static String nextFollowUp(Store db, JsonObject doctor, String patient) {
        for (JsonObject f : plan(db, doctor, patient)) {
            LocalDate day = Instant.ofEpochSecond(f.get("time").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
            if (!day.isBefore(LocalDate.now())) return day.toString();
        }
        return "";
    }

    private static int service(String serviceType) {
        for (int i = 0; i < SERVICE.length; i++) if (SERVICE[i].equals(serviceType)) return i;
        throw new ApiError(40001, "服务类型错误");
    }

    private static String numberType(String serviceType) {
        return NUMBER_TYPE[service(serviceType)];
    }

    private static boolean addOn(String type) {
        return "4".equals(type) || "5".equals(type);
    }

    /** Places left on a shift for number type 1 (outside numbers) or 3 (inside return visits); added ones for 4/5. */
    private static int places(Store db, JsonObject time, String type) {
        if (addOn(type)) {
            int n = 0;
            for (JsonObject o : db.where("follow_up_orders", "class_time_id", str(time, "id"))) if (type.equals(str(o, "number_type"))) n++;
            return n;
        }
        if ("3".equals(type)) return num(time, "re_inside_number") - num(time, "re_inside_sell_out_number");
        return num(time, "number") - num(time, "sell_out_number");
    }

    /** The doctor's orders in queue order: by date, then by place in the day. */
    private static List<JsonObject> queue(Store db, Req r) {
        List<JsonObject> out = db.where("visit_orders", "doctor_id", r.need("doctor_id"));
        for (JsonObject o : out) {
            String d = str(o, "arrange_date");   // the seed may give a day relative to today: "+N"
            if (d.startsWith("+")) o.addProperty("arrange_date", LocalDate.now().plusDays(Long.parseLong(d.substring(1))).toString());
        }
        out.sort(Comparator.comparing((JsonObject o) -> str(o, "arrange_date")).thenComparingInt(o -> num(o, "sort")));
        return out;
    }

    /** VisitSortBean list: one group per date (title = date), in queue order. */
    private static JsonArray groups(List<JsonObject> orders, boolean more) {
        JsonArray out = new JsonArray();
        JsonObject g = null;
        for (JsonObject o : orders) {
            if (g == null || !str(g, "title").equals(str(o, "arrange_date"))) {
                g = new JsonObject();
                g.addProperty("title", str(o, "arrange_date"));
                g.addProperty("has_more_pages", more);
                g.add("list", new JsonArray());
                out.add(g);
            }
            g.getAsJsonArray("list").add(o);
        }
        return out;
    }

    /** The home filter's states: 1 waiting, 2 in progress (2..7), 3 finished (8). */
    private static int statusGroup(int status) {
        return status == 1 ? 1 : status == 8 ? 3 : 2;
    }

    private static int indexOf(List<JsonObject> orders, String sortId) {
        for (int i = 0; i < orders.size(); i++) if (!sortId.isEmpty() && sortId.equals(str(orders.get(i), "sort_id"))) return i;
        return -1;
    }

    private static int need(List<JsonObject> orders, String sortId) {
        int i = indexOf(orders, sortId);
        if (i < 0) throw new StubServer.ApiError(Routes.NOT_FOUND, "排序患者不存在");
        return i;
    }

    private static int num(JsonObject o, String field) {
        try {
            return Integer.parseInt(str(o, field).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(List<JsonObject> list) {
        double sum = 0;
        for (JsonObject o : list) {
            try {
                sum += Double.parseDouble(str(o, "total_money"));
            } catch (NumberFormatException ignored) {
                // no fee on record
            }
        }
        return String.format("%.2f", sum);
    }
}
