/*
 * Stand-in for the app's backend, follow-up visit queue part (VisitApiService: the day's queue, its
 * per-date counts, the doctor's turnover, patient search and the sort queue with its reset).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubserver.StubServer.Req;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

import static stubserver.StubServer.RESP;
import static stubserver.Store.str;

/** Routes of the visit queue; orders are "visit_orders" records, queued by arrange_date, then sort. */
final class VisitRoutes {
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
            int per = Math.max(1, r.num("per_page", 15)), page = Math.max(1, r.num("current_page", 1));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * per; i < Math.min(hits.size(), page * per); i++) data.add(hits.get(i));
            JsonObject o = new JsonObject();
            o.addProperty("has_more_pages", page * per < hits.size());
            o.add("data", data);
            return o;
        });
        // turnPage "1": the page before sort_id; "2": the page after it; else from sort_id (is_contain=1,
        // inclusive) or from start_time on. Answered as groups per date.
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
                case "2": from = at < 0 ? all.size() : at + 1; to = Math.min(all.size(), from + limit); break;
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
