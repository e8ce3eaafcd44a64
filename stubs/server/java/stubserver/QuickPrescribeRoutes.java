/*
 * Stand-in for the app's backend, the older quick-prescribing part (DyApiService revisit/buildfastlist, buildlist,
 * checkmedicine, submitlist; drugstore/medicine, medicinesearch; common/drugstatus; app/assistants/drug_search).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubserver.StubServer.ApiError;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.str;

/**
 * The older editor names a pharmacy's process a "store type": typeid is the "pharmacies" process's drug_process_id,
 * type its drug_type_id, typename its name. A submitted quick prescription becomes a "prescription_orders" record
 * (is_fast_prescribe "2") as PrescriptionListRoutes reads them, with the typed patient's name, sex and age.
 */
final class QuickPrescribeRoutes {
    private QuickPrescribeRoutes() {
    }

    /** Herbs that must not be prescribed together (十八反), and the most a dose may hold of a herb (g). */
    private static final String[][] FEAR = {{"甘草", "海藻"}};
    private static final String[][] MAX_USE = {{"505", "15"}};

    static void register(StubServer s) {
        Store db = s.store;

        // The doctor's defaults for a quick prescription (BuildFastBean): the pharmacy and process of the doctor's last
        // quick prescription, else the first pharmacy's first process; the doctor's consultation fee.
        s.on("POST revisit/buildfastlist", r -> {
            JsonObject d = doctor(db, r, r.need("docid"));
            JsonObject last = lastQuick(db, r, str(d, "id"), null);
            JsonObject rx = last == null ? null : last.getAsJsonArray("prescriptions").get(0).getAsJsonObject();
            JsonObject store = rx == null ? db.list("pharmacies").get(0).getAsJsonObject() : db.find("pharmacies", "drugstore_id", str(rx, "drugstore_id"));
            JsonObject p = rx == null ? store.getAsJsonArray("processes").get(0).getAsJsonObject() : PrescriptionRoutes.process(store, str(rx, "drug_process_id"));
            JsonObject out = new JsonObject();
            out.addProperty("did", Integer.parseInt(str(store, "drugstore_id")));
            out.addProperty("nikename", str(store, "drugstore_name"));
            out.addProperty("type", Integer.parseInt(str(p, "drug_type_id")));
            out.addProperty("typeid", Integer.parseInt(str(p, "drug_process_id")));
            out.addProperty("typeidname", str(p, "drug_process_name"));
            if (d.has("consultation")) out.add("consultation", d.get("consultation"));
            out.addProperty("is_pack", "0");
            return out;
        });

        // A patient's last quick prescription with the doctor (EditorPatientBean): its process and dose.
        s.on("GET revisit/buildlist", r -> {
            JsonObject last = lastQuick(db, r, doctor(db, r, r.need("docid")).get("id").getAsString(), r.need("pid"));
            JsonObject out = new JsonObject();
            out.addProperty("pid", r.str("pid"));
            if (last != null) {
                out.addProperty("typeid", str(last.getAsJsonArray("prescriptions").get(0).getAsJsonObject(), "drug_process_id"));
                out.addProperty("use_limit", str(last, "use_limit"));
            }
            return out;
        });

        // Every pharmacy's processes as store types (ResponseDrugStoreType), each with the pharmacies offering it
        // (hospitals): the sent one of the sent type marked (isHstatus), each naming the sent drugs it does not stock (less).
        s.on("POST common/drugstatus", r -> {
            JsonArray drugs = r.str("content").isEmpty() ? new JsonArray() : JsonParser.parseString(r.str("content")).getAsJsonArray();
            JsonArray out = new JsonArray();
            for (JsonElement se : db.list("pharmacies")) {
                JsonObject store = se.getAsJsonObject();
                for (JsonElement pe : store.getAsJsonArray("processes")) {
                    JsonObject p = pe.getAsJsonObject(), type = null;
                    for (JsonElement t : out) if (str(t.getAsJsonObject(), "typeid").equals(str(p, "drug_process_id"))) type = t.getAsJsonObject();
                    if (type == null) {
                        type = new JsonObject();
                        type.addProperty("typeid", Integer.parseInt(str(p, "drug_process_id")));
                        type.addProperty("type", Integer.parseInt(str(p, "drug_type_id")));
                        type.addProperty("typename", str(p, "drug_process_name"));
                        type.add("hospitals", new JsonArray());
                        out.add(type);
                    }
                    JsonObject h = new JsonObject();
                    h.addProperty("id", str(store, "drugstore_id"));
                    h.addProperty("name", str(store, "drugstore_name"));
                    h.addProperty("nikename", str(store, "drugstore_name"));
                    h.addProperty("isHstatus", str(store, "drugstore_id").equals(r.str("did")) && str(p, "drug_process_id").equals(r.str("typeid")));
                    h.addProperty("is_pack", "0");
                    JsonArray less = new JsonArray();
                    for (JsonElement de : drugs) {
                        JsonObject d = de.getAsJsonObject();
                        if (!store.getAsJsonArray("stock").contains(d.get("drug_id"))) less.add(str(d, "nikename"));
                    }
                    h.add("less", less);
                    type.getAsJsonArray("hospitals").add(h);
                }
            }
            return out;
        });

        // The drugs of a drug type (3 Western, else herbs), for the editor's stock check.
        s.on("POST drugstore/medicine", r -> drugs(null, r.str("type"), ""));
        // The search as the name is typed (DrugsResp): drugs of the type whose name contains the text or whose
        // initials start with it, each marked lacking (lack 1, stock 0) where the pharmacy does not stock it.
        s.on("POST drugstore/medicinesearch", r -> {
            JsonObject out = new JsonObject();
            out.add("data", drugs(db.find("pharmacies", "drugstore_id", r.str("did")), r.str("type"), r.str("letter")));
            return out;
        });
        // The template editor's herb search (DrugsResp; its rows and the template read show_name and unit_name).
        s.on("POST app/assistants/drug_search", StubServer.BOTH, r -> {
            JsonObject out = new JsonObject();
            out.add("data", drugs(null, "1", r.str("key")));
            return out;
        });

        // The check before sending (CheckMedicineBean): herbs above their most per dose (ex) and herbs that must not be
        // prescribed together (fear).
        s.on("POST revisit/checkmedicine", r -> {
            JsonArray drugs = JsonParser.parseString(r.need("body")).getAsJsonArray();
            List<String> names = new ArrayList<>();
            JsonArray ex = new JsonArray();
            for (JsonElement e : drugs) {
                JsonObject d = e.getAsJsonObject();
                names.add(str(d, "nikename"));
                for (String[] m : MAX_USE) {
                    if (m[0].equals(str(d, "drug_id")) && !str(d, "num").isEmpty() && Double.parseDouble(str(d, "num")) > Double.parseDouble(m[1])) {
                        JsonObject o = new JsonObject();
                        o.addProperty("name", str(d, "name"));
                        o.addProperty("nikename", str(d, "nikename"));
                        o.addProperty("company", str(d, "company"));
                        o.addProperty("max_use", m[1]);
                        ex.add(o);
                    }
                }
            }
            JsonArray fear = new JsonArray();
            for (String[] pair : FEAR) {
                if (names.contains(pair[0]) && names.contains(pair[1])) {
                    JsonArray group = new JsonArray();
                    for (String n : pair) group.add(n);
                    fear.add(group);
                }
            }
            JsonObject out = new JsonObject();
            out.add("ex", ex);
            out.add("fear", fear);
            return out;
        });

        // Sending the quick prescription (the form TakeMedicinePresenter.submit builds): a new order of the docid doctor
        // (SubmitOrder: orderid, yaoid, pid_new).
        s.on("POST revisit/submitlist", r -> {
            JsonObject d = doctor(db, r, r.need("docid"));
            JsonObject store = db.find("pharmacies", "drugstore_id", r.need("yaodian_id"));
            JsonObject p = PrescriptionRoutes.process(store, r.need("typeid"));
            if (p == null) throw new ApiError(Routes.NOT_FOUND, "该药房不支持此药态");
            JsonArray list = new JsonArray();
            for (JsonElement e : JsonParser.parseString(r.need("content")).getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject(), drug = new JsonObject();
                drug.addProperty("drug_id", str(c, "id"));
                drug.addProperty("show_name", str(c, "nikename"));
                drug.addProperty("drug_num", str(c, "num"));
                drug.addProperty("unit_name", str(c, "company"));
                drug.addProperty("sale_price", str(c, "sale_price"));
                drug.addProperty("decoction_name", str(c, "mode"));
                list.add(drug);
            }
            if (list.size() == 0) throw new ApiError(40001, "处方不能为空");
            JsonObject items = new JsonObject();
            items.add("drugList", list);
            items.add("auxiliaryList", new JsonArray());
            JsonObject rx = new JsonObject();
            rx.addProperty("drugstore_id", str(store, "drugstore_id"));
            rx.addProperty("drugstore_name", str(store, "drugstore_name"));
            rx.addProperty("drug_process_id", str(p, "drug_process_id"));
            rx.addProperty("drug_process_name", str(p, "drug_process_name"));
            rx.addProperty("drug_type_id", str(p, "drug_type_id"));
            rx.addProperty("drug_type_name", str(p, "drug_process_name"));
            rx.addProperty("drug_money", r.str("yao_money"));
            rx.addProperty("usage", r.str("usage"));
            rx.add("prescription_items", items);
            JsonObject o = new JsonObject();
            o.addProperty("ass_id", r.me());
            o.addProperty("doctor_id", str(d, "id"));
            o.addProperty("patient_id", "0".equals(r.str("pid")) ? "" : r.str("pid"));
            o.addProperty("patient_name", r.need("patient_name"));
            o.addProperty("patient_sex", r.str("patient_sex"));
            o.addProperty("patient_age", r.str("patient_age"));
            o.addProperty("main_appeals", r.str("chief_complaint"));
            o.addProperty("consulting_fee", r.str("servier_money"));
            o.addProperty("use_limit", r.str("use_limit"));
            o.addProperty("is_fast_prescribe", "2");
            JsonArray rxs = new JsonArray();
            rxs.add(rx);
            o.add("prescriptions", rxs);
            db.add("prescription_orders", o);
            JsonObject out = new JsonObject();
            out.addProperty("orderid", str(o, "id"));
            out.addProperty("yaoid", str(o, "id"));
            out.addProperty("pid_new", str(o, "patient_id"));
            return out;
        });
    }

    /** One of the caller's doctors; else not found. */
    private static JsonObject doctor(Store db, StubServer.Req r, String id) {
        JsonObject d = db.find("doctors", "id", id);
        if (d == null || !r.me().equals(str(d, "ass_id"))) throw new ApiError(Routes.NOT_FOUND, "医生不存在");
        return d;
    }

    /** The caller's latest quick prescription for the doctor (and patient, when named), or null. */
    private static JsonObject lastQuick(Store db, StubServer.Req r, String doctorId, String patientId) {
        JsonObject last = null;
        for (JsonObject o : db.where("prescription_orders", "doctor_id", doctorId)) {
            if (r.me().equals(str(o, "ass_id")) && "2".equals(str(o, "is_fast_prescribe")) && o.has("prescriptions")
                    && (patientId == null || patientId.equals(str(o, "patient_id")))) last = o;
        }
        return last;
    }


    /** The catalogue's drugs of a type (DrugsBean) matching the text; with a pharmacy, those it lacks marked. */
    private static JsonArray drugs(JsonObject store, String type, String text) {
        String key = text.toLowerCase();
        JsonArray out = new JsonArray();
        for (String[] d : "3".equals(type) ? PrescriptionRoutes.WESTERN : PrescriptionRoutes.DRUGS) {
            if (!d[1].contains(key) && !d[2].startsWith(key)) continue;
            boolean lacks = store != null && !store.getAsJsonArray("stock").contains(new com.google.gson.JsonPrimitive(d[0]));
            JsonObject o = new JsonObject();
            o.addProperty("id", d[0]);
            o.addProperty("drug_id", d[0]);
            o.addProperty("name", d[1]);
            o.addProperty("nikename", d[1]);
            o.addProperty("nameq", d[2]);
            o.addProperty("nikenameq", d[2]);
            o.addProperty("show_name", d[1]);
            o.addProperty("company", "3".equals(type) ? "盒" : "g");
            o.addProperty("unit_name", str(o, "company"));
            o.addProperty("sale_price", d[3]);
            o.addProperty("conversion", "1");
            o.addProperty("type", type);
            o.addProperty("status", "1");
            o.addProperty("stock", lacks ? "0" : "1000");
            o.addProperty("lack", lacks ? 1 : 0);
            if (store != null) o.addProperty("did", str(store, "drugstore_id"));
            out.add(o);
        }
        return out;
    }
}
