/*
 * Stand-in for the app's backend, the assistant's own account part (the profile and the
 * diseases it is good at; income and the bank card the income is paid to), the live-stream
 * replays, the doctors' welcome message and invite QR codes, the help centre
 * and the delivery addresses.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.TreeMap;

import static stubserver.Store.str;

/** Routes of the account screens and the replays ("lives" records, newest first); the profile is the caller's "assistants" record (good_at: ids joined by ","),
 *  the diseases to pick from "diseases" records (diseaseid, name); the card is a "bank_cards" record (ass_id), income "income_flows"
 *  records (ass_id, ctime "yyyy-MM-dd HH:mm:ss", comm_amount, type 1 prescription / 2 consultation). */
final class AppCoreRoutes {
    private AppCoreRoutes() {
    }

    static void register(StubServer s) {
        Store db = s.store;

        // get_html by "method": 6 the welcome message of one of the caller's doctors (its "welcoming" and "swith_wel"),
        // 7 the help-centre questions of a "type" ("help_articles" records: id, type 1 common problems / 2 about the platform, question).
        s.on("GET app/assistants/get_html", r -> {
            switch (r.num("method", 0)) {
                case 6: {
                    JsonObject d = myDoctor(db, r, r.need("doctor_id"));
                    JsonObject o = new JsonObject();
                    o.addProperty("welcoming", str(d, "welcoming"));
                    o.addProperty("swith_wel", "1".equals(str(d, "swith_wel")) ? 1 : 0);
                    return o;
                }
                case 7: {
                    JsonArray out = new JsonArray();
                    for (JsonObject a : db.where("help_articles", "type", r.need("type"))) {
                        JsonObject o = new JsonObject();
                        o.addProperty("id", str(a, "id"));
                        o.addProperty("question", str(a, "question"));
                        out.add(o);
                    }
                    return out;
                }
                default: throw new StubServer.ApiError(40002, "不支持的 method " + r.str("method"));
            }
        });

        // Turns a doctor's automatic welcome message on (1) or off (0); sets its text (2 to 100 characters).
        s.on("POST app/assistants/updateSwithWel", r -> {
            String on = r.need("swith_wel");
            if (!on.equals("0") && !on.equals("1")) throw new StubServer.ApiError(40001, "参数错误 swith_wel");
            myDoctor(db, r, r.need("doctor_id")).addProperty("swith_wel", on);
            return new JsonArray();
        });
        s.on("POST app/assistants/updateWelcoming", r -> {
            String text = r.need("welcoming");
            if (text.length() < 2 || text.length() > 100) throw new StubServer.ApiError(40001, "欢迎语为2-100个字");
            myDoctor(db, r, r.need("doctor_id")).addProperty("welcoming", text);
            return new JsonArray();
        });

        // the official account's QR code for the caller, made on first asking and kept on the assistant.
        s.on("GET app/assistants/qrcode_wx", r -> {
            if (str(r.user, "wx_qrcode").isEmpty()) r.user.addProperty("wx_qrcode", s.qr("wx-" + r.me(), s.baseUrl() + "gzh?ass_id=" + r.me()));
            JsonObject o = new JsonObject();
            o.addProperty("wx_qrcode", str(r.user, "wx_qrcode"));
            return o;
        });
        // A new invite QR code for the caller's doctor with that snowflake id, valid 30 days.
        s.on("POST app/assistants/qrcode_flush", r -> {
            JsonObject d = null;
            for (JsonObject x : db.where("doctors", "ass_id", r.me())) if (r.need("snowflake_id").equals(str(x, "snowflake_id"))) d = x;
            if (d == null) throw new StubServer.ApiError(Routes.NOT_FOUND, "医生不存在");
            d.addProperty("qrcode", Routes.doctorQr(s, d, str(d, "snowflake_id") + "-" + db.nextId()));
            d.addProperty("qrcode_expired", "30");
            JsonObject o = new JsonObject();
            o.addProperty("wx_qrcode", str(d, "qrcode"));
            o.addProperty("qrcode_expired", str(d, "qrcode_expired"));
            o.addProperty("snowflake_id", str(d, "snowflake_id"));
            return o;
        });

        // The caller's delivery addresses ("consignees" records: ass_id, zname, mobile, province, city, area, address, default 1/2).
        s.on("GET consignee/list", r -> {
            JsonArray out = new JsonArray();
            db.where("consignees", "ass_id", r.me()).forEach(out::add);
            JsonObject o = new JsonObject();
            o.add("consignee_list", out);
            return o;
        });
        // Adds (no id), changes or, with status -1, deletes one of the caller's addresses; a default one makes the others not default.
        s.on("GET consignee/edit", r -> {
            JsonObject c;
            if (r.str("id").isEmpty()) {
                c = new JsonObject();
                c.addProperty("ass_id", r.me());
            } else {
                c = db.find("consignees", "id", r.str("id"));
                if (c == null || !r.me().equals(str(c, "ass_id"))) throw new StubServer.ApiError(Routes.NOT_FOUND, "收货地址不存在");
                if (r.num("status", 0) == -1) {
                    db.list("consignees").remove(c);
                    return new JsonArray();
                }
            }
            for (String k : new String[]{"zname", "mobile", "province", "city", "area", "address"}) c.addProperty(k, r.need(k));
            int def = r.num("default", 2) == 1 ? 1 : 2;
            if (def == 1) for (JsonObject o : db.where("consignees", "ass_id", r.me())) o.addProperty("default", 2);
            c.addProperty("default", def);
            if (!c.has("id")) db.add("consignees", c);
            return new JsonArray();
        });

        // Live-stream replays, 10 a page ("pageIndex" from 1), with the page count.
        s.on("GET livelist", r -> {
            JsonArray all = db.list("lives");
            int per = 10, page = Math.max(1, r.num("pageIndex", 1));
            JsonArray out = new JsonArray();
            for (int i = all.size() - 1 - (page - 1) * per; i >= Math.max(0, all.size() - page * per); i--) out.add(all.get(i));
            JsonObject o = new JsonObject();
            o.addProperty("total", all.size());
            o.addProperty("total_page", (all.size() + per - 1) / per);
            o.add("live_list", out);
            return o;
        });

        // With a type: the diseases to pick from; without: the caller's profile with the diseases it is good at.
        s.on("POST user/info", r -> {
            JsonArray all = db.list("diseases");
            if (!r.str("type").isEmpty()) return all;
            List<String> ids = java.util.Arrays.asList(str(r.user, "good_at").split(","));
            JsonArray dise = new JsonArray();
            for (int i = 0; i < all.size(); i++) {
                if (ids.contains(str(all.get(i).getAsJsonObject(), "diseaseid"))) dise.add(all.get(i));
            }
            JsonObject o = new JsonObject();
            o.addProperty("zname", str(r.user, "name"));
            for (String k : new String[]{"position", "hospital", "department", "introduce", "label"}) o.addProperty(k, str(r.user, k));
            o.add("dise", dise);
            return o;
        });

        // Changes the caller's profile: the good-at diseases ("diseaseIds", ids joined by ",") and/or the introduction.
        s.on("POST user/edit", r -> {
            JsonArray out = new JsonArray();
            if (!r.str("diseaseIds").isEmpty()) {
                r.user.addProperty("good_at", r.str("diseaseIds"));
                for (String id : r.str("diseaseIds").split(",")) out.add(id);
            }
            if (!r.str("introduce").isEmpty()) r.user.addProperty("introduce", r.str("introduce"));
            return out;
        });

        // The card on file (an empty id when none), the balance and the income per month, latest first.
        s.on("POST user/historyflow", r -> {
            JsonObject card = db.find("bank_cards", "ass_id", r.me());
            JsonObject back = card != null ? card.deepCopy() : new JsonObject();
            if (card == null) back.addProperty("id", "");
            BigDecimal total = BigDecimal.ZERO;
            TreeMap<String, BigDecimal[]> months = new TreeMap<>();
            for (JsonObject f : db.where("income_flows", "ass_id", r.me())) {
                BigDecimal amount = new BigDecimal(str(f, "comm_amount"));
                total = total.add(amount);
                BigDecimal[] m = months.computeIfAbsent(str(f, "ctime").substring(0, 7),
                        k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO});
                m[0] = m[0].add(amount);
                m["1".equals(str(f, "type")) ? 1 : 2] = m["1".equals(str(f, "type")) ? 1 : 2].add(amount);
            }
            JsonArray history = new JsonArray();
            for (String month : months.descendingKeySet()) {
                BigDecimal[] m = months.get(month);
                JsonObject o = new JsonObject();
                o.addProperty("date", month);
                o.addProperty("amount", m[0].toPlainString());
                o.addProperty("yao_amount", m[1].toPlainString());
                o.addProperty("zi_amount", m[2].toPlainString());
                history.add(o);
            }
            JsonObject flow = new JsonObject();
            flow.addProperty("total_amount", total.toPlainString());
            JsonObject o = new JsonObject();
            o.add("flowInfo", flow);
            o.add("backInfo", back);
            o.add("historyFlowList", history);
            return o;
        });

        // Saves the card: with an id it changes that card of the caller, without one it becomes the caller's card.
        s.on("POST user/bank", r -> {
            JsonObject card;
            if (!r.str("id").isEmpty()) {
                card = db.find("bank_cards", "id", r.str("id"));
                if (card == null || !r.me().equals(str(card, "ass_id"))) throw new StubServer.ApiError(Routes.NOT_FOUND, "银行卡不存在");
            } else {
                card = db.find("bank_cards", "ass_id", r.me());
                if (card == null) {
                    card = new JsonObject();
                    card.addProperty("ass_id", r.me());
                    db.add("bank_cards", card);
                }
            }
            for (String k : new String[]{"idcard", "bankname", "banknum", "openbank", "openplace", "mobile"}) {
                card.addProperty(k, r.need(k));
            }
            return "";
        });

        // The caller's income entries of one month ("yyyy-MM"), 20 a page.
        s.on("POST user/flow", r -> {
            List<JsonObject> all = db.where("income_flows", "ass_id", r.me());
            all.removeIf(f -> !str(f, "ctime").startsWith(r.str("date")));
            all.sort((a, b) -> str(b, "ctime").compareTo(str(a, "ctime")));
            int page = Math.max(1, r.num("pageIndex", 1));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * Routes.PAGE_SIZE; i < Math.min(all.size(), page * Routes.PAGE_SIZE); i++) out.add(all.get(i));
            return out;
        });
    }

    /** One of the caller's doctors by id; else a not-found error. */
    private static JsonObject myDoctor(Store db, StubServer.Req r, String id) {
        JsonObject d = db.find("doctors", "id", id);
        if (d == null || !r.me().equals(str(d, "ass_id"))) throw new StubServer.ApiError(Routes.NOT_FOUND, "医生不存在");
        return d;
    }
}
