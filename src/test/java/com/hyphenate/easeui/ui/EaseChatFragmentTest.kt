/*
 * Sends a typed message from the chat fragment and checks it in two places: the chat's own message
 * list and the conversation list built from every conversation the client holds. The fragment is
 * created for a group chat and attached to a bare activity, after the client is initialised and
 * logged in, so that sending has a client to go through. The main looper is idled briefly so the
 * send and the list refresh can run.
 */
package com.hyphenate.easeui.ui

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dralerix.common.bean.OrderBean
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.easeui.EaseConstant
import com.hyphenate.easeui.R
import com.hyphenate.easeui.widget.EaseConversationList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EaseChatFragmentTest {

    /** The chat screen with the patient's order; the order actions are not part of this job. */
    class PatientChatFragment : EaseChatFragment() {
        /**
         * Each hook is left empty, so creating the fragment runs only the chat itself and the
         * message list holds only the message this test sends.
         */
        override fun selectPic() {}
        override fun getPatientsReason() {}
        override fun getReasonList() {}
        override fun setUserName(orderBean: OrderBean?) {}
        override fun followUpSettings() {}
        override fun judgeGotoTakeMedicineActivity() {}
        override fun gotoTakeMedicineActivity() {}
        override fun sendWelcome() {}
        override fun showCauseSelectDialog() {}
        override fun showDialog(method: String?) {}
    }

    /**
     * What is typed and sent goes through the IM into the conversation: the chat's list shows it as
     * a text row, and the list of conversations shows it as that conversation's last message.
     */
    @Test
    fun typedMessageShowsInTheChatAndAsLastMessage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        EMClient.getInstance().init(activity)
        EMClient.getInstance().login("doctor_1", "pw", object : EMCallBack {
            override fun onSuccess() {}
            // A log-in error is turned into an AssertionError thrown from the callback.
            override fun onError(code: Int, error: String?) = throw AssertionError(error)
            override fun onProgress(progress: Int, status: String?) {}
        })
        val fragment = PatientChatFragment()
        fragment.arguments = Bundle().apply {
            // The group id doubles as the conversation name checked at the end.
            putString(EaseConstant.EXTRA_USER_ID, "g3001")
            putInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_GROUP)
            putSerializable("orderBean", OrderBean())
        }
        // commitNow attaches the fragment at once, so requireView below already has its view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val view = fragment.requireView()
        view.findViewById<TextView>(R.id.et_sendmessage).text = "您好，今天感觉怎么样？"
        view.findViewById<View>(R.id.btn_send).performClick()
        // Gives the send and the list refresh 200 ms of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        val listView = fragment.messageList.listView
        // Exactly one row: the message just sent.
        assertEquals(1, listView.adapter.count)
        val row = listView.adapter.getView(0, null, listView)
        assertEquals("您好，今天感觉怎么样？", row.findViewById<TextView>(R.id.tv_chatcontent).text.toString())
        // Sending empties the input field.
        assertEquals("", view.findViewById<TextView>(R.id.et_sendmessage).text.toString())

        val conversations = EaseConversationList(activity)
        // The list is built from every conversation the client holds; with only this chat, item 0
        // is its conversation.
        conversations.init(EMClient.getInstance().chatManager().allConversations.values.toMutableList(), true)
        val item = conversations.adapter.getView(0, null, conversations)
        assertEquals("g3001", item.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("您好，今天感觉怎么样？", item.findViewById<TextView>(R.id.message).text.toString())
    }
}
