/*
 * Stand-in for Aliyun's Sophix hot-fix SDK (com.taobao.sophix), which no registry serves: the
 * Application base class of the SDK's stub application. Without the SDK there are no patches, so
 * it is a plain Application; the real application (named by @SophixEntry) is the one the manifest
 * should start.
 */
package com.taobao.sophix;

import android.app.Application;

public class SophixApplication extends Application {
}
