/*
 * Stand-in for the app's backend, the prescription-template part (workbench templates: list, search, details,
 * and the drug processes they are filtered by).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stubserver.Store.str;

/** Templates are "templates" records (id, name, classic "0" template / "1" classic formula, doctor_id, drug_process_id,
 *  drug_process_name, classicInfo, content: drugs); the drug processes are "drug_processes" records (drug_process_id, drug_process_name). */
final class TemplateRoutes {
    private TemplateRoutes() {
    }

    static void register(StubServer s) {
        Store db = s.store;

        // One doctor's templates, a page at a time: classic 0/1 picks templates or classic formulas, 2 both; drug_process_id "0"
        // means any process; a name matches when it contains the asked one.
        s.on("POST app/assistants/drug_list", r -> {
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

        s.on("POST app/assistants/drug_info", r -> {
            JsonObject t = db.find("templates", "id", r.need("id"));
            if (t == null) throw new StubServer.ApiError(40004, "模板不存在");
            return t;
        });

        s.on("POST app/assistants/temp_type", r -> db.list("drug_processes"));
    }
}
