/*
 * Callback for a file download: progress updates, the finished file, or an error.
 */
package com.fh.baselib.net.file;

import java.io.File;

public interface DownloadCallBack {


     void onProgress(int progress, long max, long soFar);

     void onCompleted(File file);

     void onError(Throwable e);
}
