/*
 * Stand-in for the app's backend, the prescription-template part (workbench templates: list, search, details,
 * saving and deleting, and the drug processes they are filtered by; template names, prescription types, checking and
 * refreshing a template's drugs).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.BOTH;
import static stubserver.Store.str;

/** Templates are "templates" records (id, name, classic "0" template / "1" classic formula, doctor_id, drug_process_id,
 *  drug_process_name, classicInfo, content: drugs); the drug processes are "drug_processes" records (drug_process_id, drug_process_name). */
final class TemplateRoutes {
    private TemplateRoutes() {
    }

    static void register(StubServer s) {
        Store db = s.store;

        // One doctor's templates, a page at a time: classic 0/1 picks templates or classic formulas, 2 both; drug_process_id "0"
        // means any process; a name matches when it contains the asked one. Served to both services.
        s.on("POST app/assistants/drug_list", BOTH, r -> {
            String classic = r.str("classic"), process = r.str("drug_process_id"), name = r.str("name");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject t : db.where("templates", "doctor_id", r.str("doctor_id"))) {
                if (!"2".equals(classic) && !classic.equals(str(t, "classic"))) continue;
                if (!process.isEmpty() && !"0".equals(process) && !process.equals(str(t, "drug_process_id"))) continue;
                if (!name.isEmpty() && !str(t, "name").contains(name)) continue;
                hits.add(t);
            }
            return Routes.page(hits, r, Routes.PAGE_SIZE);
        });

        // The prescribing side's template picker: the docid doctor's templates (classic 0) or classic formulas (classic 1)
        // whose name contains the asked one, pageIndex pages of Routes.PAGE_SIZE.
        s.on("POST common/yaotemp", r -> {
            String classic = r.str("classic"), name = r.str("name");
            JsonArray hits = new JsonArray();
            for (JsonObject t : db.where("templates", "doctor_id", r.str("docid"))) {
                if (!classic.equals(str(t, "classic")) || !str(t, "name").contains(name)) continue;
                hits.add(t);
            }
            int page = Math.max(1, r.num("pageIndex", 1)), per = Routes.PAGE_SIZE;
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * per; i < Math.min(hits.size(), page * per); i++) data.add(hits.get(i));
            JsonObject o = new JsonObject();
            o.add("data", data);
            o.addProperty("has_more_pages", page * per < hits.size());
            return o;
        });

        s.on("POST app/assistants/drug_info", r -> {
            JsonObject t = db.find("templates", "id", r.need("id"));
            if (t == null) throw new StubServer.ApiError(40004, "模板不存在");
            return t;
        });

        s.on("POST app/assistants/temp_type", BOTH, r -> db.list("drug_processes"));

        // Saving (SaveDrugBean as JSON, content a JSON string of the drugs): an empty id makes a new template of the named
        // doctor, else the doctor's template is changed. Served to both services (content may come as a JSON array).
        s.on("POST app/assistants/drug_save", BOTH, r -> {
            String name = r.need("name"), id = r.str("id");
            JsonObject t;
            if (id.isEmpty()) {
                t = new JsonObject();
                t.addProperty("doctor_id", r.need("doctor_id"));
                db.add("templates", t);
            } else {
                t = db.find("templates", "id", id);
                if (t == null) throw new StubServer.ApiError(40004, "模板不存在");
            }
            t.addProperty("name", name);
            t.addProperty("classic", r.str("classic").isEmpty() ? "0" : r.str("classic"));
            t.addProperty("drug_process_id", r.str("drug_process_id"));
            t.addProperty("drug_process_name", r.str("drug_process_name"));
            JsonElement body = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject().get("content") : null;
            t.add("content", body != null && body.isJsonArray() ? body.deepCopy()
                    : r.str("content").isEmpty() ? new JsonArray() : JsonParser.parseString(r.str("content")));
            return new JsonArray();
        });

        // The names of the docid doctor's templates and classic formulas that contain the asked name (SearchTempBean).
        s.on("POST common/searchtemp", r -> {
            JsonArray names = new JsonArray();
            for (JsonObject t : db.where("templates", "doctor_id", r.str("docid"))) {
                if (!str(t, "name").contains(r.str("name"))) continue;
                JsonObject n = new JsonObject();
                n.addProperty("name", str(t, "name"));
                names.add(n);
            }
            JsonObject o = new JsonObject();
            o.add("data", names);
            return o;
        });

        // The prescription types a template can have (DrugStoreType, as the quick-prescribing part names them: typeid the
        // process, type its drug type): each process some "pharmacies" record offers, once.
        s.on("POST common/typelist", r -> {
            JsonArray out = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JsonElement e : db.list("pharmacies")) {
                for (JsonElement pe : e.getAsJsonObject().getAsJsonArray("processes")) {
                    JsonObject p = pe.getAsJsonObject();
                    if (!seen.add(str(p, "drug_process_id"))) continue;
                    JsonObject t = new JsonObject();
                    t.addProperty("typeid", Integer.parseInt(str(p, "drug_process_id")));
                    t.addProperty("type", Integer.parseInt(str(p, "drug_type_id")));
                    t.addProperty("typename", str(p, "drug_process_name"));
                    t.addProperty("typeidname", str(p, "drug_process_name"));
                    out.add(t);
                }
            }
            return out;
        });

        // The template editor's check of its drugs (key: drug_id, unit_name): each with its name and status "1" where some
        // pharmacy stocks it, else "2" (lacking).
        s.on("POST app/assistants/drug_property", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.json.getAsJsonObject().getAsJsonArray("key")) {
                JsonObject d = e.getAsJsonObject().deepCopy();
                boolean stocked = false;
                for (JsonElement store : db.list("pharmacies")) stocked |= store.getAsJsonObject().getAsJsonArray("stock").contains(d.get("drug_id"));
                for (String[][] catalog : new String[][][]{PrescriptionRoutes.DRUGS, PrescriptionRoutes.WESTERN}) {
                    for (String[] c : catalog) if (c[0].equals(str(d, "drug_id"))) d.addProperty("show_name", c[1]);
                }
                d.addProperty("status", stocked ? "1" : "2");
                out.add(d);
            }
            return out;
        });

        // Refreshing a drug list (content: the drugs as a JSON array) for the pharmacy did: the same drugs, each marked
        // lacking (lack 1) where that pharmacy does not stock it; without a pharmacy nothing is lacking.
        s.on("POST revisit/updatecontent", r -> {
            JsonArray drugs = r.str("content").isEmpty() ? new JsonArray() : JsonParser.parseString(r.str("content")).getAsJsonArray();
            JsonObject store = db.find("pharmacies", "drugstore_id", r.str("did"));
            for (JsonElement e : drugs) {
                JsonObject d = e.getAsJsonObject();
                d.addProperty("lack", store != null && !store.getAsJsonArray("stock").contains(d.get("drug_id")) ? 1 : 0);
            }
            return drugs;
        });

        s.on("POST app/assistants/drug_del", r -> {
            JsonObject t = db.find("templates", "id", r.need("id"));
            if (t == null) throw new StubServer.ApiError(40004, "模板不存在");
            db.list("templates").remove(t);
            return new JsonArray();
        });
    }
}
