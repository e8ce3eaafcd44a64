/*
 * Stand-in for Qiniu's upload client (com.qiniu.android.storage.UploadManager, qiniu-android-sdk): the served 7.x SDKs
 * fail on the null params the app passes (7.5.2) or upload only to the vendor's hosts, which their zone service picks.
 * This one sends Qiniu's form upload (multipart form: token, key, file) to the address in the system property
 * qiniu.up, on its own thread, and reports progress and the answer on the main thread.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class UploadManager {
    private final String host = System.getProperty("qiniu.up");
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * options must not be null here, as its fields are read directly, unlike Qiniu's put, which
     * falls back to default options when given null.
     */
    public void put(File file, String key, String token, UpCompletionHandler completion, UploadOptions options) {
        new Thread(() -> {
            JSONObject body = null;
            ResponseInfo info;
            try {
                String boundary = "qiniu" + System.nanoTime();
                StringBuilder head = new StringBuilder();
                field(head, boundary, "token", token);
                if (key != null) field(head, boundary, "key", key);
                if (options.checkCrc) {
                    java.util.zip.CRC32 crc = new java.util.zip.CRC32();
                    crc.update(java.nio.file.Files.readAllBytes(file.toPath()));
                    field(head, boundary, "crc32", String.valueOf(crc.getValue()));
                }
                if (options.params != null) for (Map.Entry<String, String> e : options.params.entrySet()) field(head, boundary, e.getKey(), e.getValue());
                head.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"file\"; filename=\"")
                        .append(key == null ? file.getName() : key).append("\"\r\nContent-Type: ")
                        .append(options.mimeType == null ? "application/octet-stream" : options.mimeType).append("\r\n\r\n");
                byte[] start = head.toString().getBytes(StandardCharsets.UTF_8);
                byte[] end = ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
                // The whole file always goes as one form upload to one address; Qiniu's
                // UploadManager switches to resumable block upload for files over its size
                // threshold and retries failed requests.
                HttpURLConnection c = (HttpURLConnection) new URL(host).openConnection();
                c.setDoOutput(true);
                c.setRequestMethod("POST");
                c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                c.setFixedLengthStreamingMode(start.length + file.length() + end.length);
                try (OutputStream out = c.getOutputStream(); InputStream in = new FileInputStream(file)) {
                    out.write(start);
                    byte[] buf = new byte[8192];
                    long sent = 0;
                    for (int n; (n = in.read(buf)) > 0; ) {
                        if (options.cancellationSignal != null && options.cancellationSignal.isCancelled()) throw new IOException("cancelled");
                        out.write(buf, 0, n);
                        sent += n;
                        double percent = (double) sent / file.length();
                        main.post(() -> options.progressHandler.progress(key, percent));
                    }
                    out.write(end);
                }
                int code = c.getResponseCode();
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
                    in.transferTo(text);
                }
                body = new JSONObject(text.toString("UTF-8"));
                info = new ResponseInfo(code, body.optString("error", null));
            } catch (Exception e) {
                info = new ResponseInfo(-1, String.valueOf(e));
            }
            JSONObject response = body;
            ResponseInfo result = info;
            main.post(() -> completion.complete(response == null ? key : response.optString("key", key), result, response));
        }, "qiniu-upload").start();
    }

    private static void field(StringBuilder out, String boundary, String name, String value) {
        out.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(name)
                .append("\"\r\n\r\n").append(value).append("\r\n");
    }
}
