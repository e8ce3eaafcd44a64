// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat needs a native library and the vendor's cloud).
package com.hyphenate.util;

import com.hyphenate.chat.EMClient;

import java.io.File;

/** Where the IM keeps downloaded images: under its folder in the app's files dir (the temp dir before init). */
public class PathUtil {
    private static final PathUtil INSTANCE = new PathUtil();

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    public File getImagePath() {
        File base = EMClient.getInstance().getDataDir();
        File dir = new File(base != null ? base : new File(System.getProperty("java.io.tmpdir"), "hyphenate"), "image");
        dir.mkdirs();
        return dir;
    }
}
