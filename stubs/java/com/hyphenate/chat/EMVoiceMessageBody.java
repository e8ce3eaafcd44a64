// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat needs a native library and the vendor's cloud).
package com.hyphenate.chat;

import java.io.File;

public class EMVoiceMessageBody extends EMFileMessageBody {
    private static final long serialVersionUID = 1L;

    /**
     * No getter here, unlike the SDK's getLength().
     */
    private final int length;

    /** length: the recording's duration in seconds. */
    public EMVoiceMessageBody(File voiceFile, int length) {
        super(voiceFile.getPath());
        this.length = length;
    }
}
