/*
 * Stand-in for the app's backend, workbench part: offline registration orders (DyApiService
 * offlineOrder/create, offlineOrder/list, offlineOrder/show, offlineOrder/cancel).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.RESP;
import static stubserver.Store.str;

/** Routes of the offline registration orders; orders are "register_orders" records of the assistant (ass_id). */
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
            o.addProperty("ass_id", r.me());
            o.addProperty("order_sn", "GH" + System.currentTimeMillis() + db.nextId());
            o.addProperty("visit_status", "1");        // 1 waiting for the visit
            o.addProperty("pay_status", "1".equals(r.str("pay_method")) ? "1" : "2");
            db.add("register_orders", o);
            JsonObject out = new JsonObject();
            out.addProperty("order_id", Integer.parseInt(str(o, "id")));
            out.addProperty("order_sn", str(o, "order_sn"));
            out.add("payment_bill", new JsonObject());
            out.addProperty("qrcode", s.baseUrl() + "pay/" + str(o, "order_sn") + ".png");
            out.addProperty("share_url", s.baseUrl() + "share/" + str(o, "order_sn"));
            return out;
        });
        s.on("POST offlineOrder/list", RESP, r -> {
            String doctor = r.str("doctor_id"), status = r.str("status"), name = r.str("name"), day = r.str("classes_day");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject o : db.where("register_orders", "ass_id", r.me())) {
                if (!doctor.isEmpty() && !doctor.equals(str(o, "doctor_id"))) continue;
                if (!status.isEmpty() && !"0".equals(status) && !status.equals(str(o, "visit_status"))) continue;
                if (!day.isEmpty() && !day.equals(str(o, "classes_day"))) continue;
                if (str(o, "patient_name").contains(name)) hits.add(o);
            }
            int per = Math.max(1, r.num("per_page", 20)), page = Math.max(1, r.num("current_page", 1));
            int last = Math.max(1, (hits.size() + per - 1) / per);
            JsonArray data = new JsonArray();
            hits.stream().skip((long) (page - 1) * per).limit(per).forEach(data::add);
            JsonObject out = new JsonObject();
            out.addProperty("current_page", page);
            out.addProperty("has_more_pages", page < last);
            out.addProperty("last_page", last);
            out.addProperty("per_page", per);
            out.addProperty("total_number", hits.size());
            out.add("data", data);
            return out;
        });
        s.on("GET offlineOrder/show", RESP, r -> mine(db, r));
        s.on("POST offlineOrder/cancel", RESP, r -> {
            JsonObject o = mine(db, r);
            if (!"1".equals(str(o, "visit_status"))) throw new StubServer.ApiError(40003, "订单不可取消");
            o.addProperty("visit_status", "5");        // 5 cancelled
            o.addProperty("cancel_reason", r.str("cancel_reason"));
            return new JsonObject();
        });
    }

    private static JsonObject mine(Store db, StubServer.Req r) {
        JsonObject o = db.find("register_orders", "id", r.need("offline_order_id"));
        if (o == null || !r.me().equals(str(o, "ass_id"))) throw new StubServer.ApiError(40004, "订单不存在");
        return o;
    }
}
