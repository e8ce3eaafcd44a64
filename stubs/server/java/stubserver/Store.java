/*
 * Stand-in for the app's backend (in-memory data: the seeded account, doctors and patients, log-in
 * codes and tokens, and whatever the app posts), for tests and the start command.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The data the server holds: named collections of JSON objects, seeded from one file. */
public final class Store {
    final JsonObject db;
    final Map<String, String> tokens = new HashMap<>();   // token -> assistant id
    final Map<String, String> codes = new HashMap<>();    // phone -> last SMS code issued
    final SecureRandom random = new SecureRandom();
    private long seq = 100000;

    Store(JsonObject seed) {
        this.db = seed;
    }

    static Store load(Path seed) throws IOException {
        String text = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    /** The seed's pictures name files the server keeps ("files/<key>"): they get its address {@code base}. */
    void locate(String base) {
        locate(db, base);
    }

    private static JsonElement locate(JsonElement e, String base) {
        if (e.isJsonPrimitive() && e.getAsString().startsWith("files/")) return new JsonPrimitive(base + e.getAsString());
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) f.setValue(locate(f.getValue(), base));
        if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, locate(e.getAsJsonArray().get(i), base));
        return e;
    }

    /** The collection of that name; an absent one starts empty. */
    public JsonArray list(String name) {
        JsonElement e = db.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            db.add(name, e);
        }
        return e.getAsJsonArray();
    }

    /** A single settings object of that name (e.g. "version"); an absent one starts empty. */
    public JsonObject object(String name) {
        JsonElement e = db.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            db.add(name, e);
        }
        return e.getAsJsonObject();
    }

    public List<JsonObject> where(String coll, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(coll)) {
            if (value.equals(str(e.getAsJsonObject(), field))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    public JsonObject find(String coll, String field, String value) {
        List<JsonObject> all = where(coll, field, value);
        return all.isEmpty() ? null : all.get(0);
    }

    /** Stores a posted record; it gets an id and a creation time unless it has them. */
    public JsonObject add(String coll, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", nextId());
        if (!o.has("created_at")) o.addProperty("created_at", now());
        list(coll).add(o);
        return o;
    }

    public String nextId() {
        return String.valueOf(++seq);
    }

    String newToken(String assId) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), assId);
        return sb.toString();
    }

    String newCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        return code;
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static boolean isToday(JsonObject o) {
        return str(o, "created_at").startsWith(LocalDate.now().toString());
    }
}
