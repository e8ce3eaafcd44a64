/*
 * Listens for chat messages for the MDT screen. A batch counts only if at least one message
 * belongs to the activity's group conversation. The activity's conversation is then marked read,
 * and its message list is refreshed on the UI thread. Recalled messages trigger a plain refresh,
 * and the other events are ignored.
 */
package com.tencent.liteav.trtccalling.ui.videocall.mdt

import android.view.View
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMMessage
import kotlinx.android.synthetic.main.activity_mdt_video.*

/**
 * New messages of the consultation group: the list follows them when it is at its end, otherwise
 * the "new messages" button shows.
 */
class MdtMessageListener(private val activity: MdtVideoActivity) : EMMessageListener {

    override fun onMessageReceived(messages: List<EMMessage>) {
        // One message from the group is enough for the whole batch to be handled. Batches from
        // other conversations do nothing.
        if (messages.none { it.conversationId() == activity.hxgroupid }) return
        // All view work is posted to the UI thread.
        activity.runOnUiThread {
            // The conversation may be null, and then nothing is marked.
            activity.conversation?.markAllMessagesAsRead()
            if (activity.isLoadLast) {
                activity.hxImList.refreshSelectLast()
            } else {
                activity.hxImList.refresh()
                // The list is not scrolled, so the button shows that newer messages are below.
                activity.btnMoreMessage.visibility = View.VISIBLE
            }
        }
    }

    override fun onCmdMessageReceived(messages: List<EMMessage>) {
    }

    override fun onMessageRead(messages: List<EMMessage>) {
    }

    override fun onMessageDelivered(messages: List<EMMessage>) {
    }

    override fun onMessageRecalled(messages: List<EMMessage>) {
        // Recalls refresh the list whatever conversation they come from, and never show the
        // button.
        activity.runOnUiThread { activity.hxImList.refresh() }
    }

    override fun onMessageChanged(message: EMMessage, change: Any?) {
    }
}
