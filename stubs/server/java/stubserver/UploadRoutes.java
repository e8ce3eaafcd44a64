/*
 * Stand-in for the app's backend, picture-upload part: upload tokens (common/qiniu_token, replyRegisterOrder/upload_token)
 * and the storage service the app sends pictures to with Qiniu's form upload (multipart form: token, key, file), which
 * keeps each file and serves it back at its address, the token's url + "/" + key.
 * The ID-card recognition (V1/patient/uploadIdCardImg) is a plain stand-in: reading a card picture (OCR) can't be done
 * here, so it only checks that the picture is one the storage holds and answers that recognition is not available.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import stubserver.StubServer.Req;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.Store.str;

/** Tokens are "upload_tokens" records (token, ass_id); files are "uploads" records (key, hash, fsize, mimeType, ass_id, data in base64). */
final class UploadRoutes {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern TYPE = Pattern.compile("(?i)content-type:\\s*(\\S+)");

    private UploadRoutes() {
    }

    static void register(StubServer s) {
        s.on("GET replyRegisterOrder/upload_token", r -> token(s, r));
        // (plain stand-in) the card read from its uploaded picture: no identity, the fields are typed by hand.
        s.on("POST V1/patient/uploadIdCardImg", r -> {
            String url = r.need("idcard_url"), files = s.baseUrl() + "files/";
            if (!url.startsWith(files) || s.store.find("uploads", "key", url.substring(files.length())) == null)
                throw new StubServer.ApiError(Routes.NOT_FOUND, "证件图片不存在");
            throw new StubServer.ApiError(40300, "证件识别暂不可用，请手动填写");
        });
    }

    /** A new upload token of the assistant's, and the address the stored files are served under. */
    static JsonObject token(StubServer s, Req r) {
        JsonObject t = new JsonObject();
        t.addProperty("token", "upload-" + r.me() + "-" + s.store.nextId());
        t.addProperty("ass_id", r.me());
        s.store.add("upload_tokens", t);
        JsonObject o = new JsonObject();
        o.addProperty("upToken", str(t, "token"));
        o.addProperty("url", s.baseUrl() + "files");
        return o;
    }

    /** The storage service, outside the app's envelopes: POST /up takes an upload and answers {hash, key} as Qiniu
     *  does (401 for a token never issued, 614 for a key already taken); GET /files/<key> answers the stored file, or
     *  for a picture the seed names, the file of that name shipped beside it (stubs/server/files/).
     *  False for any other request. */
    static boolean serve(StubServer s, HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Store db = s.store;
        if ("POST".equals(ex.getRequestMethod()) && "/up".equals(path)) {
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            Map<String, String> fields = new HashMap<>();
            String mime = "application/octet-stream";
            for (String part : body.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
                int sep = part.indexOf("\r\n\r\n");
                if (sep < 0) continue;
                Matcher name = NAME.matcher(part.substring(0, sep)), m = TYPE.matcher(part.substring(0, sep));
                if (!name.find()) continue;
                fields.put(name.group(1), part.substring(sep + 4, part.length() - 2));   // less the CRLF before the next boundary
                if ("file".equals(name.group(1)) && m.find()) mime = m.group(1);
            }
            byte[] data = fields.getOrDefault("file", "").getBytes(StandardCharsets.ISO_8859_1);
            JsonObject out = new JsonObject();
            synchronized (db) {
                // Only the token's presence among issued "upload_tokens" is checked; a Qiniu
                // upload token carries a signed put policy with a scope and a deadline, which this
                // stub never reads, so an issued token here never expires and is not tied to any
                // key.
                JsonObject t = db.find("upload_tokens", "token", fields.getOrDefault("token", ""));
                String hash = etag(data);
                String key = fields.getOrDefault("key", hash);
                if (t == null) {
                    out.addProperty("error", "bad token");
                    return answer(ex, 401, "application/json", out.toString().getBytes(StandardCharsets.UTF_8));
                }
                if (db.find("uploads", "key", key) != null) {
                    out.addProperty("error", "file exists");
                    return answer(ex, 614, "application/json", out.toString().getBytes(StandardCharsets.UTF_8));
                }
                JsonObject f = new JsonObject();
                f.addProperty("key", key);
                f.addProperty("hash", hash);
                f.addProperty("fsize", data.length);
                f.addProperty("mimeType", mime);
                f.addProperty("ass_id", str(t, "ass_id"));
                f.addProperty("data", Base64.getEncoder().encodeToString(data));
                db.add("uploads", f);
                out.addProperty("hash", hash);
                out.addProperty("key", key);
            }
            return answer(ex, 200, "application/json", out.toString().getBytes(StandardCharsets.UTF_8));
        }
        if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
            String key = path.substring("/files/".length());
            JsonObject f;
            synchronized (db) {
                f = db.find("uploads", "key", key);
            }
            Path shipped = StubServer.defaultSeed().resolveSibling("files").resolve(key);   // the seed's pictures, shipped beside it
            if (f == null && key.matches("[\\w.-]+") && Files.isRegularFile(shipped)) return answer(ex, 200, "image/png", Files.readAllBytes(shipped));
            if (f == null) return answer(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return answer(ex, 200, str(f, "mimeType"), Base64.getDecoder().decode(str(f, "data")));
        }
        return false;
    }

    /** Qiniu's file hash: the SHA-1 of each 4 MB block, kept as is for one block (prefix 0x16), hashed again for more (0x96). */
    private static String etag(byte[] data) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            int block = 4 << 20, blocks = Math.max(1, (data.length + block - 1) / block);
            byte[] all = new byte[20 * blocks];
            for (int i = 0; i < blocks; i++)
                System.arraycopy(sha1.digest(Arrays.copyOfRange(data, i * block, Math.min(data.length, (i + 1) * block))), 0, all, 20 * i, 20);
            byte[] out = new byte[21];
            out[0] = (byte) (blocks == 1 ? 0x16 : 0x96);
            System.arraycopy(blocks == 1 ? all : sha1.digest(all), 0, out, 1, 20);
            return Base64.getUrlEncoder().encodeToString(out);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean answer(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
        return true;
    }
}
