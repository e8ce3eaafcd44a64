/*
 * Stand-in for the app's backend, prescribing part (com.dralerix.prescription RelatedApiService:
 * submitting a prescription order and modifying it; the prescribing page's data; the herbal editor's drug
 * search and its save check).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.ApiError;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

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
                JsonArray pictures = new JsonArray();   // the patient's tongue photos and lab reports
                for (JsonObject pic : db.where("patient_pictures", "patient_id", patientId)) pictures.add(pic);
                out.add("inspection", pictures);
                out.addProperty("hxgroupid", str(p, "hxgroupid"));
                out.addProperty("new_medical_history", str(p, "medical_history"));
            }
            out.addProperty("main_appeals", str(order, "main_appeals"));
            out.addProperty("prescription_order_id", orderId);
            if (order != null && order.has("prescriptions")) {   // 修改处方, 再次开方: the order's prescriptions
                JsonArray list = new JsonArray();
                for (JsonElement e : order.getAsJsonArray("prescriptions")) list.add(ordonnance(db, e.getAsJsonObject()));
                out.add("prescriptionList", list);
            }
            return out;
        });
        // The prescribing page's prescriptions brought up to date (a list of OrdonnanceBean), one for each sent.
        s.on("POST prescriptionOrder/reload", RESP, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.json.getAsJsonArray()) out.add(ordonnance(db, e.getAsJsonObject()));
            return out;
        });
        // the patient search when prescribing (PatientListBean): the doctor's patients whose name or phone contains the
        // text, with their visits and prescription orders to that doctor.
        s.on("POST app/doctor/get_doctor_passport_list", RESP, r -> {
            String doctor = r.need("doctor_id"), name = r.str("nickname");
            JsonObject d = db.find("doctors", "id", doctor);
            if (d == null || !r.me().equals(str(d, "ass_id"))) throw new ApiError(Routes.NOT_FOUND, "医生不存在");
            JsonArray data = new JsonArray();
            for (JsonObject p : db.where("patients", "doctor_id", doctor)) {
                if (!str(p, "nickname").contains(name) && !str(p, "telphone").contains(name)) continue;
                JsonObject v = new JsonObject();
                for (String k : new String[]{"id", "patient_id", "nickname", "age", "sex", "telphone", "idcard"}) v.addProperty(k, str(p, k));
                v.addProperty("doctor_patient_id", str(p, "id"));
                int visits = 0, orders = 0;
                for (JsonObject o : db.where("visit_orders", "patient_id", str(p, "patient_id"))) visits += doctor.equals(str(o, "doctor_id")) ? 1 : 0;
                for (JsonObject o : db.where("prescription_orders", "patient_id", str(p, "patient_id"))) orders += doctor.equals(str(o, "doctor_id")) ? 1 : 0;
                v.addProperty("register_orders_num", String.valueOf(visits));
                v.addProperty("pre_orders_num", String.valueOf(orders));
                data.add(v);
            }
            JsonObject out = new JsonObject();
            out.add("data", data);
            return out;
        });
        // a doctor's granule conversion (GranuleDosageBean): a "medicine_doses" record per doctor, off with ratios 1 until
        // set. The doctor asked for becomes the caller's current one (dose_doctor_id), whose settings medicine_dose/update
        // changes, as it names no doctor.
        s.on("GET medicine_dose/list", RESP, r -> {
            String doctor = r.str("doctor_id").isEmpty() ? str(r.user, "dose_doctor_id") : r.str("doctor_id");
            JsonObject d = db.find("doctors", "id", doctor);
            if (d == null || !r.me().equals(str(d, "ass_id"))) throw new ApiError(Routes.NOT_FOUND, "医生不存在");
            r.user.addProperty("dose_doctor_id", doctor);
            return dose(db, doctor);
        });
        s.on("POST medicine_dose/update", RESP, r -> {
            String doctor = str(r.user, "dose_doctor_id");
            if (doctor.isEmpty()) throw new ApiError(40001, "请先选择医生");
            JsonObject dose = dose(db, doctor);
            for (String k : new String[]{"status", "ordinary_ratio", "toxic_ratio", "diarrhea_ratio"}) dose.addProperty(k, r.need(k));
            return new JsonArray();
        });
        // The herbs of a granule class (DrugSortListBean), a page at a time.
        s.on("GET drugs/index", RESP, r -> {
            List<JsonObject> hits = new ArrayList<>();
            for (String[] d : DRUGS) {
                if (SORT.getOrDefault(d[0], 0) != r.num("type", 0)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("name", d[1]);
                hits.add(o);
            }
            return Routes.page(hits, r, Routes.PAGE_SIZE);
        });
        // The herbal editor's search (DrugSearchResponse): the pharmacy's drugs whose name contains the
        // typed text or whose initials start with it.
        s.on("GET subDrug/subDrugDimSearch", RESP, r -> {
            String name = r.str("name").toLowerCase();   // empty: all (the empirical picker's first list)
            // drug types 3-6 are Western medicines (the app's non-herbal editor), the others herbs
            String[][] catalog = "3456".contains(r.str("drug_type_id")) && !r.str("drug_type_id").isEmpty() ? WESTERN : DRUGS;
            JsonObject asked = process(db.find("pharmacies", "drugstore_id", r.str("drugstore_id")), r.str("drug_process_id"));
            JsonArray found = new JsonArray();
            for (String[] d : catalog) {
                if (!d[1].contains(name) && !d[2].startsWith(name)) continue;
                JsonObject o = drugView(d);
                o.addProperty("drug_name", d[1]);
                o.addProperty("sub_drug_name", d[1]);
                o.addProperty("decoction_name", "");   // the pharmacy's herbs carry no decoction method
                o.addProperty("formula_process", str(asked, "drug_process_name"));   // the empirical rows' 加工方式
                found.add(o);
            }
            JsonObject out = new JsonObject();
            out.addProperty("key", name);
            out.addProperty("name", name);
            out.add("data", found);
            out.add("list", found);
            return out;
        });
        // a drug's details page (XDrugDetailsBean) by its sub_drug_id, from the pharmacy's drugs; the doctor's app asks
        // subDrug/sub/drug/detail, the assistant's subDrug/subDrugDetail.
        StubServer.Handler detail = r -> {
            String[] d = drug(r.need("id"));
            if (d == null) throw new ApiError(Routes.NOT_FOUND, "药品不存在");
            JsonObject o = drugView(d);
            o.addProperty("name", d[1]);
            JsonObject formula = new JsonObject();   // 组成 and 辅料: a single drug is made of none
            formula.add("drugList", new JsonArray());
            formula.add("auxiliaryList", new JsonArray());
            o.add("formula", formula);
            return o;
        };
        s.on("GET subDrug/subDrugDetail", RESP, detail);
        s.on("GET subDrug/sub/drug/detail", RESP, detail);
        // The editor's save check (a DrugStateStoreBean with prescription_items.drugList): one error
        // 102 "剂量不能为0" naming the drugs without a dose; an empty list lets the editor close.
        s.on("POST prescriptionOrder/drugsSave", RESP, r -> {
            JsonObject items = r.json.getAsJsonObject().getAsJsonObject("prescription_items");
            JsonArray noDose = new JsonArray();
            for (JsonElement e : items.getAsJsonArray("drugList")) {
                JsonObject d = e.getAsJsonObject();
                String num = str(d, "drug_num");
                if (num.isEmpty() || money(num).signum() == 0) {
                    JsonObject drug = new JsonObject();
                    drug.addProperty("id", str(d, "drug_id"));
                    drug.addProperty("name", str(d, "show_name"));
                    noDose.add(drug);
                }
            }
            JsonArray errors = new JsonArray();
            if (noDose.size() > 0) {
                JsonObject message = new JsonObject();
                message.addProperty("sn", "");
                message.addProperty("text", "");
                message.add("list", noDose);
                JsonObject error = new JsonObject();
                error.addProperty("code", 102);
                error.addProperty("title", "剂量不能为0");
                error.add("list", new JsonArray());
                error.getAsJsonArray("list").add(message);
                errors.add(error);
            }
            return errors;
        });
        // The prescription's choices of process (药态) and pharmacy: every process some "pharmacies" record
        // offers (DrugStateStoreBean) with the pharmacies offering it (drugstoreList).
        s.on("POST drugStore/listUnionProcess", RESP, r -> {
            JsonArray out = new JsonArray();
            java.util.Map<String, JsonObject> byProcess = new java.util.LinkedHashMap<>();
            for (JsonElement e : db.list("pharmacies")) {
                JsonObject store = e.getAsJsonObject();
                for (JsonElement pe : store.getAsJsonArray("processes")) {
                    JsonObject p = pe.getAsJsonObject();
                    JsonObject state = byProcess.computeIfAbsent(str(p, "drug_process_id"), k -> {
                        JsonObject o = new JsonObject();
                        o.addProperty("drug_process_id", k);
                        o.addProperty("drug_process_name", str(p, "drug_process_name"));
                        o.addProperty("drug_type_id", str(p, "drug_type_id"));
                        o.add("drugstoreList", new JsonArray());
                        out.add(o);
                        return o;
                    });
                    JsonObject st = new JsonObject();
                    st.addProperty("drugstore_id", str(store, "drugstore_id"));
                    st.addProperty("drugstore_name", str(store, "drugstore_name"));
                    st.addProperty("show_status", store.get("show_status").getAsInt());
                    state.getAsJsonArray("drugstoreList").add(st);
                }
            }
            return out;
        });
        // Moving a prescription to a process and pharmacy (a DrugStateStoreBean): the pharmacy's terms for that
        // process, and the sent drugs, each marked lacking (is_lack 1) where the pharmacy does not stock it.
        s.on("POST drugStore/switchDrugstoreProcess", RESP, r -> {
            JsonObject body = r.json.getAsJsonObject();
            JsonObject store = db.find("pharmacies", "drugstore_id", str(body, "drugstore_id"));
            JsonObject process = process(store, str(body, "drug_process_id"));
            if (process == null) throw new ApiError(Routes.NOT_FOUND, "该药房不支持此药态");
            JsonObject out = process.deepCopy();
            out.remove("auxiliaries");
            out.remove("decoctions");
            out.addProperty("drugstore_id", str(store, "drugstore_id"));
            out.addProperty("drugstore_name", str(store, "drugstore_name"));
            JsonObject items = body.has("prescription_items") && body.get("prescription_items").isJsonObject()
                ? body.getAsJsonObject("prescription_items").deepCopy() : new JsonObject();
            JsonArray stock = store.getAsJsonArray("stock");
            JsonArray drugs = items.has("drugList") ? items.getAsJsonArray("drugList") : new JsonArray();
            for (JsonElement e : drugs) {
                JsonObject d = e.getAsJsonObject();
                d.addProperty("is_lack", stock.contains(d.get("drug_id")) ? 2 : 1);
                if (str(d, "decoction_name").isEmpty()) d.addProperty("decoction_name", "");   // a herb without decoction
            }
            items.add("drugList", drugs);
            if (!items.has("auxiliaryList")) items.add("auxiliaryList", new JsonArray());
            out.add("prescription_items", items);
            return out;
        });
        // The pharmacy's decoction methods for a drug type (DecoctionBean id, name).
        s.on("POST basics/drugstore_type", RESP, r -> {
            JsonObject store = db.find("pharmacies", "drugstore_id", r.str("drugstore_id"));
            JsonArray out = new JsonArray();
            for (JsonElement pe : store == null ? new JsonArray() : store.getAsJsonArray("processes")) {
                JsonObject p = pe.getAsJsonObject();
                if (str(p, "drug_type_id").equals(r.str("drug_type_id")) && p.has("decoctions")) out.addAll(p.getAsJsonArray("decoctions"));
            }
            return out;
        });
        // The accessories (辅料) a pharmacy offers for a process (XDrugBean list).
        s.on("POST drugStore/auxiliaryListByProcess", RESP, r -> {
            JsonObject p = process(db.find("pharmacies", "drugstore_id", r.str("drugstore_id")), r.str("drug_process_id"));
            if (p == null) throw new ApiError(Routes.NOT_FOUND, "该药房不支持此药态");
            return p.has("auxiliaries") ? p.getAsJsonArray("auxiliaries") : new JsonArray();
        });
        // Electronic medical records (assistant side, emr/*) are "emrs" records. The record asked for by emr_id, else the
        // patient's latest with that doctor (ErmDetailBean: emr, topData, questions, remindStatus); none gives emr.is_null.
        s.on("POST emr/getemrdetail", RESP, r -> {
            JsonObject emr = r.str("emr_id").isEmpty() ? null : db.find("emrs", "id", r.str("emr_id"));
            if (emr == null) {
                for (JsonObject e : db.where("emrs", "patient_id", r.need("patient_id"))) {
                    if (r.str("doctor_id").isEmpty() || r.str("doctor_id").equals(str(e, "doctor_id"))) emr = e;
                }
            }
            JsonObject out = new JsonObject();
            JsonObject shown = emr == null ? new JsonObject() : emr.deepCopy();
            shown.addProperty("is_null", emr == null);
            out.add("emr", shown);
            JsonObject top = new JsonObject();
            top.addProperty("classDate", str(emr, "see_doc_time"));
            top.addProperty("createdAt", str(emr, "created_at"));
            int visits = 0;                                                    // 看诊次数: the patient's visits to that doctor
            for (JsonObject v : db.where("visit_orders", "patient_id", str(emr, "patient_id"))) visits += str(v, "doctor_id").equals(str(emr, "doctor_id")) ? 1 : 0;
            top.addProperty("registerOrderNum", String.valueOf(visits));
            top.addProperty("startTime", str(emr, "see_doc_time"));
            out.add("topData", top);
            out.add("questions", new JsonArray());
            out.addProperty("remindStatus", "0");
            return out;
        });
        // The patient's details for the record's header (MdtPatientInfoBean).
        s.on("POST emr/patientinfo", RESP, r -> {
            JsonObject p = db.find("patients", "patient_id", r.need("patient_id"));
            if (p == null) throw new ApiError(Routes.NOT_FOUND, "患者不存在");
            JsonObject out = new JsonObject();
            out.addProperty("id", Integer.parseInt(str(p, "patient_id")));
            out.addProperty("realname", str(p, "nickname"));
            out.addProperty("sex", str(p, "sex"));
            out.addProperty("age", Integer.parseInt(str(p, "age")));
            out.addProperty("telphone", str(p, "telphone"));
            out.addProperty("idcard", str(p, "idcard"));
            out.addProperty("province", str(p, "province"));
            out.addProperty("city", str(p, "city"));
            return out;
        });
        // The patient's records with that doctor, newest first (HistoryEmrDetailBean); is_doctor "1" where the doctor
        // is one of the caller's, whose records the caller may edit.
        s.on("GET emr/history_emr_detail", RESP, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject e : db.where("emrs", "patient_id", r.need("patient_id"))) {
                if (!r.str("doctor_id").isEmpty() && !r.str("doctor_id").equals(str(e, "doctor_id"))) continue;
                JsonObject d = db.find("doctors", "id", str(e, "doctor_id"));
                JsonObject o = e.deepCopy();
                o.addProperty("is_doctor", d != null && r.me().equals(str(d, "ass_id")) ? "1" : "0");
                out.add(o);
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = out.size() - 1; i >= 0; i--) newestFirst.add(out.get(i));
            return newestFirst;
        });
        // The record for its edit page (EditemrDetailBean), only for the caller's doctors.
        s.on("POST emr/editemrdetail", RESP, r -> emrOfMine(db, r, r.need("emr_id")).deepCopy());
        // Saving an edited record (the EditemrDetailBean): the editable fields and the emr_status the app sends are kept (保存
        // sends the record's own status); sent as 3 (发给医生确认) it goes to its doctor (send_doc_at).
        s.on("POST emr/editemr", RESP, r -> {
            JsonObject body = r.json.getAsJsonObject();
            JsonObject emr = emrOfMine(db, r, str(body, "id"));
            for (String f : EMR_EDITABLE) {
                if (body.has(f)) emr.add(f, body.get(f));
            }
            emr.add("emr_status", body.get("emr_status"));
            if ("3".equals(str(body, "emr_status"))) emr.addProperty("send_doc_at", Store.now());
            emr.addProperty("updated_at", Store.now());
            JsonObject out = new JsonObject();
            out.addProperty("id", str(emr, "id"));
            return out;
        });
        // Medical-advice choices (MedicineAdviceBean: taboo, time), from the "medical_advice" settings.
        s.on("POST basics/medical_advice", RESP, r -> db.object("medical_advice"));
        // Diagnosis search (AilmentResponse): the "diagnoses" records of the asked type whose name contains
        // the text (type 1 Western diagnosis, 2 TCM pattern, 3 TCM diagnosis).
        s.on("POST basics/diagnosis", RESP, r -> {
            String name = r.str("name");
            JsonArray found = new JsonArray();
            for (JsonObject d : db.where("diagnoses", "type", r.need("type"))) {
                if (str(d, "name").contains(name)) found.add(d);
            }
            JsonObject out = new JsonObject();
            out.add("data", found);
            return out;
        });
    }

    /** The Western medicines: id, name, initials, price per box, maker. */
    static final String[][] WESTERN = {
        {"701", "阿莫西林胶囊", "amxljn", "12.50", "华北制药"}, {"702", "阿司匹林肠溶片", "aspl", "8.00", "拜耳医药"},
        {"703", "布洛芬缓释胶囊", "blf", "15.00", "中美史克"}, {"704", "奥美拉唑肠溶胶囊", "aml", "20.00", "阿斯利康"},
        {"705", "氯雷他定片", "lltd", "18.00", "拜耳医药"}, {"706", "蒙脱石散", "mtss", "9.50", "博福-益普生"},
    };

    /** The pharmacy's herbs: id, name, initials, price per gram. */
    static final String[][] DRUGS = {
        {"501", "当归", "dg", "0.30"}, {"502", "黄芪", "hq", "0.20"}, {"503", "甘草", "gc", "0.10"}, {"504", "白术", "bz", "0.25"},
        {"505", "附子", "fz", "0.40"}, {"506", "大黄", "dh", "0.15"}, {"507", "海藻", "hz", "0.20"},
    };

    /** The herbs' granule classes (drugs/index type): 1 toxic, 2 laxative; the others 0, ordinary. */
    private static final java.util.Map<String, Integer> SORT = java.util.Map.of("505", 1, "506", 2);

    /** What an edit of a medical record may change. */
    private static final String[] EMR_EDITABLE = {
        "patient_appeal", "doc_ass_stu_appeal", "new_medical_history", "old_medical_history", "allergic_history",
        "personal_history", "family_history", "special_history", "disposition", "is_old_medical_history",
        "is_allergic_history", "is_personal_history", "is_family_history", "is_special", "is_marriage_history",
        "is_child_history", "patient_case_detail", "see_doc_time", "patient_mobile", "diagnosis_sickness",
        "diagnosis_disease", "diagnosis_illness", "admin_report_img", "admin_face_img",
    };

    /** The record of that id whose doctor is one of the caller's. */
    private static JsonObject emrOfMine(Store db, StubServer.Req r, String id) {
        JsonObject emr = db.find("emrs", "id", id);
        JsonObject doctor = emr == null ? null : db.find("doctors", "id", str(emr, "doctor_id"));
        if (doctor == null || !r.me().equals(str(doctor, "ass_id"))) throw new ApiError(Routes.NOT_FOUND, "病历不存在");
        return emr;
    }

    /** The doctor's granule conversion record, made (off, ratios 1) on first use. */
    private static JsonObject dose(Store db, String doctorId) {
        JsonObject d = db.find("medicine_doses", "doctor_id", doctorId);
        if (d != null) return d;
        d = new JsonObject();
        d.addProperty("doctor_id", doctorId);
        d.addProperty("status", "2");
        for (String k : new String[]{"ordinary_ratio", "toxic_ratio", "diarrhea_ratio"}) d.addProperty(k, "1");
        return db.add("medicine_doses", d);
    }

    /**
     * A prescription as the prescribing page holds it (OrdonnanceBean) from a stored or sent one: the pharmacy's terms for
     * its process (drug) and its drugs, each marked lacking where the pharmacy does not stock it.
     */
    private static JsonObject ordonnance(Store db, JsonObject p) {
        JsonObject store = db.find("pharmacies", "drugstore_id", str(p, "drugstore_id"));
        JsonObject process = process(store, str(p, "drug_process_id"));
        JsonObject drug = process == null ? new JsonObject() : process.deepCopy();
        drug.remove("auxiliaries");
        drug.remove("decoctions");
        for (String k : new String[]{"drugstore_id", "drugstore_name", "drug_process_id", "drug_process_name", "drug_type_id", "drug_type_name"}) {
            if (!drug.has(k) && p.has(k)) drug.add(k, p.get(k));
        }
        if (store != null) drug.addProperty("drugstore_name", str(store, "drugstore_name"));
        JsonObject out = new JsonObject();
        for (String k : new String[]{"id", "drug_money", "usage", "cook", "advice_taboo", "advice_time", "advice_supply"}) {
            if (p.has(k) && !p.get(k).isJsonNull()) out.add(k, p.get(k));
        }
        if (p.has("use_limit") && p.get("use_limit").isJsonObject()) out.add("use_limits", p.get("use_limit"));
        JsonObject items = p.has("prescription_items") && p.get("prescription_items").isJsonObject()
            ? p.getAsJsonObject("prescription_items").deepCopy() : new JsonObject();
        JsonArray drugs = items.has("drugList") ? items.getAsJsonArray("drugList") : new JsonArray();
        for (JsonElement e : drugs) {
            JsonObject d = e.getAsJsonObject();
            if (store != null) d.addProperty("is_lack", store.getAsJsonArray("stock").contains(d.get("drug_id")) ? 2 : 1);
            if (str(d, "decoction_name").isEmpty()) d.addProperty("decoction_name", "");
            String[] known = drug(str(d, "drug_id"));
            if (known != null) d.addProperty("sale_price", known[3]);   // the pharmacy's price today
        }
        items.add("drugList", drugs);
        if (!items.has("auxiliaryList")) items.add("auxiliaryList", new JsonArray());
        out.add("prescription_items", items);
        out.add("drug", drug);
        out.addProperty("drugstore_is_used", process == null ? "0" : "1");   // the pharmacy still offers the process
        for (String k : new String[]{"drugstore_id", "drugstore_name", "drug_process_id", "drug_process_name", "drug_type_id", "drug_type_name", "had_decoction", "had_auxiliary"}) {
            if (drug.has(k)) out.add(k, drug.get(k));   // revisit_build's rows carry the terms flat; the page builds drug from them
        }
        return out;
    }

    /** A drug as the search rows and the details page carry it. */
    private static JsonObject drugView(String[] d) {
        JsonObject o = new JsonObject();
        o.addProperty("drug_id", d[0]);
        o.addProperty("sub_drug_id", d[0]);
        o.addProperty("show_name", d[1]);
        o.addProperty("unit_name", d.length > 4 ? "盒" : "g");   // the Western medicines (with a maker) sell by the box, herbs by the gram
        o.addProperty("spec_number", "1");
        o.addProperty("sale_price", d[3]);
        if (d.length > 4) o.addProperty("produce_merchant", d[4]);
        return o;
    }

    /** A drug of the pharmacy's lists by its id, or null. */
    static String[] drug(String id) {
        for (String[][] catalog : new String[][][]{DRUGS, WESTERN}) {
            for (String[] d : catalog) if (d[0].equals(id)) return d;
        }
        return null;
    }

    /** The pharmacy's offer of a process, or null. */
    static JsonObject process(JsonObject store, String processId) {
        if (store == null) return null;
        for (JsonElement e : store.getAsJsonArray("processes")) {
            if (processId.equals(str(e.getAsJsonObject(), "drug_process_id"))) return e.getAsJsonObject();
        }
        return null;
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
        o.add("check_data", base.get("check_data"));   // the quick prescription's pictures: [{img, time}]
        o.addProperty("prescription_count", body.getAsJsonArray("prescriptions").size());
        o.add("prescriptions", body.get("prescriptions").deepCopy());   // read by PrescriptionListRoutes (details, history)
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
