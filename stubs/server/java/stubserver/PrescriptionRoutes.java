/*
 * Stand-in for the app's backend, prescribing part (com.dralerix.prescription RelatedApiService:
 * submitting a prescription order and modifying it; the prescribing page's data).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.ApiError;

import java.math.BigDecimal;
import java.math.RoundingMode;

import static stubserver.StubServer.RESP;
import static stubserver.Store.str;

/** Prescription orders are "prescription_orders" records; the total is the consulting fee plus each prescription's drug money. */
final class PrescriptionRoutes {
    private PrescriptionRoutes() {
    }

    static void register(StubServer s) {
        Store db = s.store;
        s.on("POST prescriptionOrder/add", RESP, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("ass_id", r.me());
            db.add("prescription_orders", o);
            return save(o, r.json.getAsJsonObject());
        });
        // Modifying needs an existing order of the caller's (baseInfo.order_id).
        s.on("POST prescriptionOrder/update", RESP, r -> {
            JsonObject body = r.json.getAsJsonObject();
            JsonObject o = db.find("prescription_orders", "id", str(body.getAsJsonObject("baseInfo"), "order_id"));
            if (o == null || !r.me().equals(str(o, "ass_id"))) throw new ApiError(Routes.NOT_FOUND, "处方单不存在");
            return save(o, body);
        });
        // The prescribing page's data (OrdonnanceResponse): the patient's details and, for an
        // existing order of the caller's, its complaint; without a patient (quick prescribing) no details.
        s.on("POST basics/revisit_build", RESP, r -> {
            JsonObject out = new JsonObject();
            out.addProperty("doctor_type", 2);
            String orderId = r.str("prescription_order_id");
            JsonObject order = orderId.isEmpty() ? null : db.find("prescription_orders", "id", orderId);
            if (!orderId.isEmpty() && (order == null || !r.me().equals(str(order, "ass_id")))) {
                throw new ApiError(Routes.NOT_FOUND, "处方单不存在");
            }
            String patientId = order != null ? str(order, "patient_id") : r.str("patient_id");
            if (!patientId.isEmpty()) {
                JsonObject p = db.find("patients", "patient_id", patientId);
                if (p == null) throw new ApiError(Routes.NOT_FOUND, "患者不存在");
                JsonObject detail = new JsonObject();
                detail.addProperty("patient_id", patientId);
                detail.addProperty("patient_name", str(p, "nickname"));
                detail.addProperty("patient_age", str(p, "age"));
                detail.addProperty("patient_sex", str(p, "sex"));
                detail.addProperty("user_info_id", str(p, "user_info_id"));
                out.add("patientDetail", detail);
                out.addProperty("hxgroupid", str(p, "hxgroupid"));
                out.addProperty("new_medical_history", str(p, "medical_history"));
            }
            out.addProperty("main_appeals", str(order, "main_appeals"));
            out.addProperty("prescription_order_id", orderId);
            return out;
        });
    }

    private static JsonObject save(JsonObject o, JsonObject body) {
        JsonObject base = body.getAsJsonObject("baseInfo");
        if (!body.has("prescriptions") || body.getAsJsonArray("prescriptions").size() == 0) throw new ApiError(40001, "请添加处方");
        BigDecimal total = money(str(base, "consulting_fee"));
        for (JsonElement e : body.getAsJsonArray("prescriptions")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.has("prescription_items") || p.get("prescription_items").isJsonNull()) throw new ApiError(40001, "处方药品不能为空");
            total = total.add(money(str(p, "drug_money")));
        }
        o.addProperty("doctor_id", str(body, "doctor_id"));
        o.addProperty("patient_id", str(base, "patient_id"));
        o.addProperty("main_appeals", str(base, "main_appeals"));
        o.addProperty("prescription_count", body.getAsJsonArray("prescriptions").size());
        JsonObject out = new JsonObject();
        out.addProperty("order_id", Integer.parseInt(str(o, "id")));
        out.addProperty("order_total_money", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
        out.addProperty("createTime", str(o, "created_at"));
        return out;
    }

    private static BigDecimal money(String s) {
        return s == null || s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }
}
