// Stand-in for the TRTC SDK's video view (com.tencent.liteav:LiteAVSDK_TRTC renders through a native library).
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The surface a local preview or a remote stream is drawn on; here a plain, empty frame. */
public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
