/*
 * Contract for passing an id together with a chat message to a listener.
 */
package com.hyphenate.easeui.impl;

import com.hyphenate.chat.EMMessage;

public interface ShowBigImageListener {
    void changeMessage(int id, EMMessage emMessage);
}
