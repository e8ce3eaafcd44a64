/*
 * Stand-in for Qiniu's upload result (com.qiniu.android.http.ResponseInfo, qiniu-android-sdk): the HTTP status, or -1
 * when no answer came, and the error the server or the connection gave.
 */
package com.qiniu.android.http;

/**
 * Only status and error are kept; Qiniu's ResponseInfo carries more, such as reqId and isOK().
 */
public final class ResponseInfo {
    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    @Override
    public String toString() {
        return "{ResponseInfo: status:" + statusCode + ", error:" + error + "}";
    }
}
