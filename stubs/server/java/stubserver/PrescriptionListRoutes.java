/*
 * Stand-in for the app's backend, issued-prescription part (lists of the caller's prescription orders, their details,
 * recall, confirm, the payment QR code and the reminder to pay, the unpaid reasons, a patient's past prescriptions).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.BOTH;
import static stubserver.StubServer.RESP;
import static stubserver.Store.str;

/**
 * Prescription orders are the "prescription_orders" records of PrescriptionRoutes (id, ass_id, doctor_id, patient_id,
 * main_appeals, prescriptions: [{drug_type_name, drug_process_id, drug_process_name, drug_money, prescription_items}]),
 * with, where set: status ("1" new, "2" confirmed, "10" recalled, …; absent = "1"), pay_status ("1" to pay, "2" paid;
 * absent = "1"), payment_at (when paid), is_fast_prescribe ("1" online, "2" quick; absent = "1"), created_shared,
 * consulting_fee, order_sn, unpaid_reason; a quick prescription's typed patient (no patient_id): patient_name, patient_sex,
 * patient_age.
 */
final class PrescriptionListRoutes {
    private PrescriptionListRoutes() {
    }

    static void register(StubServer s) {
        Store db = s.store;

        // Both list forms: the prescription module's (pay_status 0 = any, status_data[] statuses, status one of them (0 = any),
        // diagnosis_patient a patient's or doctor's name) and the workbench's (doctor_id, order_status 1 = to confirm /
        // 2 = confirmed, pay_status; "0" or empty = any). The prescription module reads is_fast_prescribe as its text; its
        // page also counts the matches (before the status filter) waiting for review (1), edited (13) and rejected (12).
        s.on("POST prescription/select_list", BOTH, r -> {
            boolean module = r.params.containsKey("is_confirm");
            String pay = r.str("pay_status"), doctor = r.str("doctor_id"), confirm = r.str("order_status"), key = r.str("diagnosis_patient");
            String status = r.str("status");
            List<String> statuses = r.all("status_data[]");
            List<JsonObject> hits = new ArrayList<>();
            int check = 0, rejected = 0, editing = 0;
            for (JsonObject o : mine(db, r)) {
                JsonObject v = view(db, o);
                if (!any(pay) && !pay.equals(str(v, "pay_status"))) continue;
                if (!statuses.isEmpty() && !statuses.contains(str(v, "status"))) continue;
                if (!any(doctor) && !doctor.equals(str(o, "doctor_id"))) continue;
                if (!any(confirm) && "1".equals(confirm) != "1".equals(str(v, "status"))) continue;   // 1 new, 2 the rest
                if (!key.isEmpty() && !str(v, "patient_name").contains(key) && !str(v, "doctor_name").contains(key)) continue;
                check += "1".equals(str(v, "status")) ? 1 : 0;
                rejected += "12".equals(str(v, "status")) ? 1 : 0;
                editing += "13".equals(str(v, "status")) ? 1 : 0;
                if (!any(status) && !status.equals(str(v, "status"))) continue;
                if (module) v.addProperty("is_fast_prescribe", "2".equals(str(v, "is_fast_prescribe")) ? "快速开方" : "在线开方");
                hits.add(v);
            }
            JsonObject out = Routes.page(hits, r, Routes.PAGE_SIZE);
            out.addProperty("check_count", check);
            out.addProperty("rejected_count", rejected);
            out.addProperty("editing_count", editing);
            return out;
        });

        s.on("POST prescription/select_detail", RESP, r -> {
            JsonObject o = order(db, r, r.need("prescription_order_id"));
            JsonObject v = view(db, o);
            v.addProperty("id", str(o, "id"));
            v.addProperty("total_money", str(v, "consulting_fee_drug_money"));
            v.addProperty("doctor_type", 2);
            v.addProperty("prescription_method", "2".equals(str(v, "is_fast_prescribe")) ? "2" : "1");
            v.add("prescriptions", o.has("prescriptions") ? o.get("prescriptions").deepCopy() : new JsonArray());
            return v;
        });

        // Recall (the module sends prescription_order_id, the workbench order_id): only an unpaid order not yet
        // recalled; it becomes status 10.
        s.on("POST prescriptionOrder/recall", BOTH, r -> {
            JsonObject o = order(db, r, r.str("order_id").isEmpty() ? r.need("prescription_order_id") : r.str("order_id"));
            if ("2".equals(pay(o))) throw new ApiError(40001, "处方已支付，无法撤回");
            if ("10".equals(status(o))) throw new ApiError(40001, "处方已撤回");
            o.addProperty("status", "10");
            return new JsonObject();
        });

        // Confirming a new order (status 1) makes it status 2; PrescriptionOrderResponse with no errors.
        s.on("POST prescriptionOrder/confirm", RESP, r -> confirm(db, r));
        s.on("POST prescriptionOrder/wait_confirm", RESP, r -> confirm(db, r));

        // The QR picture of an unpaid order's payment page address.
        s.on("POST prescriptionOrder/qrPay", BOTH, r -> {
            JsonObject o = order(db, r, r.need("prescription_order_id"));
            if (!"1".equals(pay(o))) throw new ApiError(40001, "该处方无需支付");
            JsonObject out = new JsonObject();
            String type = r.need("prescription_status_type");
            out.addProperty("url", s.qr("rxpay-" + str(o, "id") + "-" + type, s.baseUrl() + "pay/prescription/" + str(o, "id") + "?type=" + type));
            return out;
        });

        // A reminder to pay is kept as a "prescription_reminders" record.
        s.on("POST prescriptionOrder/reminder_pay", r -> {
            JsonObject o = order(db, r, r.need("prescription_order_id"));
            if (!"1".equals(pay(o))) throw new ApiError(40001, "该处方无需提醒支付");
            JsonObject rec = new JsonObject();
            rec.addProperty("prescription_order_id", str(o, "id"));
            rec.addProperty("prescription_status_type", r.need("prescription_status_type"));
            rec.addProperty("ass_id", r.me());
            db.add("prescription_reminders", rec);
            return new JsonArray();
        });

        // The workbench's filters (OrderStatusBean).
        s.on("POST prescriptionOrder/pay_status", r -> {
            JsonObject out = new JsonObject();
            out.add("confirm_status", options("0", "全部", "1", "待确认", "2", "已确认"));
            out.add("pay_status", options("0", "全部", "1", "待支付", "2", "已支付"));
            return out;
        });

        // Unpaid reasons ("unpaid_reasons" records: type, reason) and saving one on a prescription order.
        s.on("GET app/assistants/getsubpay", BOTH, r -> db.list("unpaid_reasons"));
        s.on("POST app/assistants/addsubpay", BOTH, r -> {
            String id = r.str("prescription_order_id");
            if (!id.isEmpty()) order(db, r, id).addProperty("unpaid_reason", r.need("reason"));   // the type is the app's "2"
            for (JsonObject p : db.where("consultation_plans", "register_orders_id", r.str("register_order_id")))   // an MDT order's
                if (r.me().equals(str(p, "ass_id"))) p.addProperty("unpaid_reason", r.need("reason"));
            if ("1".equals(r.str("type")) && db.find("visit_orders", "order_id", r.str("register_order_id")) != null)   // the chat's 患者不复诊原因: on its consultation
                ChatRoutes.myOrder(db, r, r.str("register_order_id")).addProperty("not_follow_up_reason", r.need("reason"));
            return new JsonArray();
        });

        // why a consultation's prescriptions went unpaid: the caller's unpaid orders of that register order with a reason.
        s.on("GET app/assistants/unpaid_reason", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : db.where("prescription_orders", "register_order_id", r.need("register_order_id"))) {
                if (!r.me().equals(str(o, "ass_id")) || "2".equals(str(o, "pay_status")) || str(o, "unpaid_reason").isEmpty()) continue;
                JsonObject v = new JsonObject();
                v.addProperty("order_sn", str(o, "order_sn").isEmpty() ? "RX" + str(o, "id") : str(o, "order_sn"));
                v.addProperty("reason", str(o, "unpaid_reason"));
                out.add(v);
            }
            return out;
        });

        // A patient's past prescriptions (XTemplateListResponse): each prescription of the caller's orders for that patient
        // (and doctor, when named; and drug type, when named) as one entry dated by its order.
        s.on("POST prescription/select_history", RESP, r -> {
            String patient = r.need("patient_id"), doctor = r.str("doctor_id"), type = r.str("drug_type_id");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject o : mine(db, r)) {
                if (!patient.equals(str(o, "patient_id")) || (!doctor.isEmpty() && !doctor.equals(str(o, "doctor_id")))) continue;
                if (!o.has("prescriptions")) continue;
                for (JsonElement e : o.getAsJsonArray("prescriptions")) {
                    JsonObject p = e.getAsJsonObject();
                    if (!type.isEmpty() && !type.equals(str(p, "drug_type_id"))) continue;
                    JsonObject t = new JsonObject();
                    t.addProperty("id", Integer.parseInt(str(o, "id")));
                    t.addProperty("classic", 2);
                    t.addProperty("name", str(p, "drug_type_name"));
                    t.addProperty("drug_process_id", str(p, "drug_process_id"));
                    t.addProperty("drug_process_name", str(p, "drug_process_name"));
                    t.addProperty("date", str(o, "created_at"));
                    JsonObject items = p.getAsJsonObject("prescription_items");
                    t.add("content", items != null && items.has("drugList") ? items.get("drugList").deepCopy() : new JsonArray());
                    hits.add(t);
                }
            }
            return Routes.page(hits, r, Routes.PAGE_SIZE);
        });
    }

    private static boolean any(String filter) {
        return filter.isEmpty() || "0".equals(filter);
    }

    private static String status(JsonObject o) {
        return str(o, "status").isEmpty() ? "1" : str(o, "status");
    }

    private static String pay(JsonObject o) {
        return str(o, "pay_status").isEmpty() ? "1" : str(o, "pay_status");
    }

    private static List<JsonObject> mine(Store db, Req r) {
        List<JsonObject> out = db.where("prescription_orders", "ass_id", r.me());
        out.sort((a, b) -> {                                            // newest first
            int c = str(b, "created_at").compareTo(str(a, "created_at"));
            return c != 0 ? c : Long.compare(Long.parseLong(str(b, "id")), Long.parseLong(str(a, "id")));
        });
        return out;
    }

    /** One of the caller's orders; else not found. */
    private static JsonObject order(Store db, Req r, String id) {
        JsonObject o = db.find("prescription_orders", "id", id);
        if (o == null || !r.me().equals(str(o, "ass_id"))) throw new ApiError(Routes.NOT_FOUND, "处方单不存在");
        return o;
    }

    private static JsonObject confirm(Store db, Req r) {
        JsonObject o = order(db, r, r.need("order_id"));
        if (!"1".equals(status(o))) throw new ApiError(40001, "处方已确认");
        o.addProperty("status", "2");
        JsonObject out = new JsonObject();
        out.addProperty("order_id", Integer.parseInt(str(o, "id")));
        out.add("errMsg", new JsonArray());
        return out;
    }

    /** A list row: the order with its patient's and doctor's details and its money. */
    private static JsonObject view(Store db, JsonObject o) {
        JsonObject v = new JsonObject();
        JsonObject p = db.find("patients", "patient_id", str(o, "patient_id"));
        JsonObject d = db.find("doctors", "id", str(o, "doctor_id"));
        String status = status(o), pay = pay(o);
        v.addProperty("prescription_order_id", str(o, "id"));
        v.addProperty("order_sn", str(o, "order_sn").isEmpty() ? "RX" + str(o, "id") : str(o, "order_sn"));
        v.addProperty("doctor_id", str(o, "doctor_id"));
        v.addProperty("doctor_name", str(d, "name"));
        v.addProperty("patient_id", str(o, "patient_id"));
        v.addProperty("patient_name", p == null ? str(o, "patient_name") : str(p, "nickname"));   // a quick prescription's typed patient
        v.addProperty("patient_sex", p == null ? str(o, "patient_sex") : str(p, "sex"));
        v.addProperty("patient_age", p == null ? str(o, "patient_age") : str(p, "age"));
        v.addProperty("user_info_id", str(p, "user_info_id"));
        v.addProperty("doctor_patient_id", str(p, "id"));
        v.addProperty("hxgroupid", str(p, "hxgroupid"));
        v.addProperty("main_appeals", str(o, "main_appeals"));
        v.addProperty("status", status);
        v.addProperty("status_text", "1".equals(status) ? "待确认" : "10".equals(status) ? "已撤回" : "已确认");
        v.addProperty("doctor_status_text", str(v, "status_text"));
        v.addProperty("pay_status", pay);
        v.addProperty("pay_status_text", "2".equals(pay) ? "已支付" : "待支付");
        v.addProperty("payment_at", str(o, "payment_at"));
        v.addProperty("is_fast_prescribe", str(o, "is_fast_prescribe").isEmpty() ? "1" : str(o, "is_fast_prescribe"));
        v.addProperty("created_shared", str(o, "created_shared"));
        v.addProperty("unpaid_reason", str(o, "unpaid_reason"));
        v.addProperty("unpaid_reason_type", str(o, "unpaid_reason_type"));
        v.addProperty("ref_id", str(o, "ref_id"));
        v.addProperty("ref_code", str(o, "ref_code"));
        BigDecimal fee = money(str(o, "consulting_fee")), total = fee;
        JsonArray rx = o.has("prescriptions") ? o.getAsJsonArray("prescriptions") : new JsonArray();
        for (JsonElement e : rx) total = total.add(money(str(e.getAsJsonObject(), "drug_money")));
        v.addProperty("consulting_fee", fee);
        v.addProperty("consulting_fee_drug_money", total.toPlainString());
        v.addProperty("prescription_num", String.valueOf(rx.size()));
        v.addProperty("prescription1_num", String.valueOf(rx.size()));
        v.addProperty("created_at", str(o, "created_at"));
        for (String k : new String[]{"diagnosis_illness", "diagnosis_disease", "diagnosis_sickness", "drugstore", "express"}) {
            v.add(k, new JsonArray());
        }
        return v;
    }

    private static JsonArray options(String... idName) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < idName.length; i += 2) {
            JsonObject o = new JsonObject();
            o.addProperty("id", idName[i]);
            o.addProperty("name", idName[i + 1]);
            out.add(o);
        }
        return out;
    }

    private static BigDecimal money(String s) {
        return s == null || s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }
}
