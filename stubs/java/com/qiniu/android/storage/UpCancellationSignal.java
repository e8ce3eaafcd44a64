/* Stand-in for Qiniu's cancellation signal (com.qiniu.android.storage.UpCancellationSignal, qiniu-android-sdk). */
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
