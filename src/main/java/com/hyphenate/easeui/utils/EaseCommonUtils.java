/*
 * Maps the kit's chat-type ints onto the IM SDK's conversation types, and turns a message into the
 * one-line digest that conversation rows and remind rows show. Only text messages give their own
 * words; attachment kinds give a localized label from resources.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.R;

public class EaseCommonUtils {

    /** The IM's conversation type for the chat type the screens pass around (EaseConstant.CHATTYPE_*). */
    public static EMConversation.EMConversationType getConversationType(int chatType) {
        // Any value other than CHATTYPE_SINGLE, including an unknown one, becomes GroupChat.
        return chatType == EaseConstant.CHATTYPE_SINGLE ? EMConversation.EMConversationType.Chat
                : EMConversation.EMConversationType.GroupChat;
    }

    /** What a message says in one line: its text, or the kind of attachment in brackets. */
    public static String getMessageDigest(EMMessage message, Context context) {
        switch (message.getType()) {
            case TXT:
                // The cast relies on a TXT message carrying a text body.
                EMTextMessageBody body = (EMTextMessageBody) message.getBody();
                // A text message without a body yields an empty digest rather than failing.
                return body == null ? "" : body.getMessage();
            case IMAGE:
                return context.getString(R.string.ease_digest_picture);
            case VOICE:
                return context.getString(R.string.ease_digest_voice);
            case VIDEO:
                return context.getString(R.string.ease_digest_video);
            case LOCATION:
                return context.getString(R.string.ease_digest_location);
            case FILE:
                return context.getString(R.string.ease_digest_file);
            // Every other type, custom ones included, shows as an empty line.
            default:
                return "";
        }
    }
}
