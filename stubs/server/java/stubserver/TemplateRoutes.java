/*
 * Stand-in for the app's backend, the prescription-template part (workbench templates: list, search, details,
 * saving and deleting, and the drug processes they are filtered by).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
            JsonArray hits = new JsonArray();
            for (JsonObject t : db.where("templates", "doctor_id", r.str("doctor_id"))) {
                if (!"2".equals(classic) && !classic.equals(str(t, "classic"))) continue;
                if (!process.isEmpty() && !"0".equals(process) && !process.equals(str(t, "drug_process_id"))) continue;
                if (!name.isEmpty() && !str(t, "name").contains(name)) continue;
                hits.add(t);
            }
            int per = Math.max(1, r.num("per_page", 20)), page = Math.max(1, r.num("current_page", 1));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * per; i < Math.min(hits.size(), page * per); i++) data.add(hits.get(i));
            JsonObject o = new JsonObject();
            o.add("data", data);
            o.addProperty("has_more_pages", page * per < hits.size());
            return o;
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

        s.on("POST app/assistants/drug_del", r -> {
            JsonObject t = db.find("templates", "id", r.need("id"));
            if (t == null) throw new StubServer.ApiError(40004, "模板不存在");
            db.list("templates").remove(t);
            return new JsonArray();
        });
    }
}
