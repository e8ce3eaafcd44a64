/* Stand-in for Qiniu's progress callback (com.qiniu.android.storage.UpProgressHandler, qiniu-android-sdk). */
package com.qiniu.android.storage;

public interface UpProgressHandler {
    /** The share of the file sent so far, 0 to 1, on the main thread. */
    void progress(String key, double percent);
}
