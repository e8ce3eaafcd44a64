/*
 * Stand-in for Qiniu's upload options (com.qiniu.android.storage.UploadOptions, qiniu-android-sdk): extra form
 * fields, the file's MIME type, the progress callback and the cancellation signal, each of them may be null.
 */
package com.qiniu.android.storage;

import java.util.Map;

public final class UploadOptions {
    final Map<String, String> params;
    final String mimeType;
    final boolean checkCrc;
    final UpProgressHandler progressHandler;
    final UpCancellationSignal cancellationSignal;

    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc,
                         UpProgressHandler progressHandler, UpCancellationSignal cancellationSignal) {
        // Params are kept whole; Qiniu's UploadOptions keeps only keys that start with x: and have
        // non-empty values.
        this.params = params;
        this.mimeType = mimeType;
        this.checkCrc = checkCrc;
        this.progressHandler = progressHandler != null ? progressHandler : (key, percent) -> { };
        this.cancellationSignal = cancellationSignal;
    }
}
