// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat needs a native library and the vendor's cloud).
package com.hyphenate.util;

/** Base of the app's EaseImageUtils; the app calls none of its own members. */
public class ImageUtils {
}
