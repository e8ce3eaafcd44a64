// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat needs a native library and the vendor's cloud).
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private static final long serialVersionUID = 1L;

    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
