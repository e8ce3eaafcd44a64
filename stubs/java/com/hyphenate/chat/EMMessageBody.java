// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat needs a native library and the vendor's cloud).
package com.hyphenate.chat;

import java.io.Serializable;

/** Content of a message; the subclass matches the message's type. */
public abstract class EMMessageBody implements Serializable {
    private static final long serialVersionUID = 1L;

}
