/* Stand-in for Qiniu's completion callback (com.qiniu.android.storage.UpCompletionHandler, qiniu-android-sdk). */
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    /** The key the server stored the file under, the status, and the server's answer (null if none came), on the main thread. */
    void complete(String key, ResponseInfo info, JSONObject response);
}
