/*
 * Stand-in for Luban 1.x (top.zibin.luban), which no registry serves: the result of compressing
 * each image, delivered on the main thread.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
