/*
 * Drives the chat module through the IM client and ChatHelper's stored orders, with no stub
 * server. Each test logs a new assistant in, which also clears the stored orders; it then stores
 * orders of type 2 and opens either ChatActivity or a patient list and checks what they show.
 * PatientList stands in for the app's patient list by filling orderBeans before the base class
 * sets up its view. Sent messages are checked against the IM conversation's last message, and list
 * rows are checked by asking the adapter for views directly.
 */
package com.hx.chat.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dralerix.common.bean.OrderBean
import com.hx.chat.ChatHelper
import com.hx.chat.MyApplication
import com.hx.chat.R
import com.hx.chat.ui.activity.ChatActivity
import com.hx.chat.ui.fragment.ConversationListFragment
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ChatSendAndShowTest {

    /** The patient list as the app fills it: the orders stored as type "2" (PatientsFragment.refreshList). */
    class PatientList : ConversationListFragment() {
        /**
         * The orders are added before super.setUpView runs, so they are already in place when the
         * base class sets up its view.
         */
        override fun setUpView() {
            orderBeans.addAll(ChatHelper.getInstance().getOrderList("2"))
            super.setUpView()
        }
    }

    /** Logs a new assistant in, with no patients stored yet. */
    private fun login(user: String) {
        ChatHelper.getInstance().init(RuntimeEnvironment.getApplication())
        // Each test starts with no stored orders, so the row counts below come only from that
        // test's saveOrderBean calls.
        ChatHelper.getInstance().delectOrderList()
        EMClient.getInstance().login(user, "pw", object : EMCallBack {
            override fun onSuccess() {
                // currentUserName is set only on success; a login error becomes an AssertionError
                // thrown from the callback.
                ChatHelper.getInstance().currentUserName = user
            }
            override fun onError(code: Int, error: String?) = throw AssertionError(error)
            override fun onProgress(progress: Int, status: String?) {}
        })
    }

    /**
     * The patient id is p followed by the group, so order("g6001", …) gives pg6001; sex 1 is shown
     * as 男 in the list, which the row checks rely on.
     */
    private fun order(group: String, name: String) = OrderBean().apply {
        hxgroupid = group
        patient_id = "p$group"
        doctor_id = "d9"
        nickname = name
        sex = "1"
        is_qtype = "1"
    }

    /**
     * commitNow creates the fragment's view synchronously, and idle then lets posted work run
     * before conversationListView is read.
     */
    private fun openPatientList(): PatientList {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = PatientList()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        idle()
        return list
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /**
     * A message typed in the chat with a patient goes through the IM: the conversation's last
     * message is it, and the patient list shows it under that patient.
     */
    @Test
    fun typedMessageIsSentAndShowsInThePatientList() {
        val app = RuntimeEnvironment.getApplication()
        login("assistant_1")
        // sex 2 overrides the default 1, so this row's name must end in 女.
        val order = order("g5001", "王芳").apply { sex = "2" }
        ChatHelper.getInstance().saveOrderBean(order, "2")

        // As the patient list opens a chat (ConversationListFragment, /conversation/free).
        val intent = Intent(app, ChatActivity::class.java)
            .putExtra("userId", "g5001")
            .putExtra("chatType", 2)
            .putExtra("pid", order.patient_id)
            .putExtra("orderBean", order)
            .putExtra("doclead", 0)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        idle()
        // The text is set straight on the input field and btn_send is clicked; after idling, the
        // input is expected to be empty and the message sent to g5001.
        chat.findViewById<TextView>(R.id.et_sendmessage).text = "明天上午请来复诊"
        chat.findViewById<View>(R.id.btn_send).performClick()
        idle()

        // The conversation is looked up by the group id that was passed as userId; !! fails the
        // test if sending created no conversation.
        val last = EMClient.getInstance().chatManager().allConversations["g5001"]!!.lastMessage
        assertEquals("明天上午请来复诊", (last.body as EMTextMessageBody).message)
        assertEquals("", chat.findViewById<TextView>(R.id.et_sendmessage).text.toString())

        val listView = openPatientList().conversationListView
        // Exactly one row, because this test stored one order and login cleared the rest.
        assertEquals(1, listView.adapter.count)
        // getView with no convertView inflates a fresh row, so the check does not need the
        // ListView to be laid out.
        val row = listView.adapter.getView(0, null, listView)
        assertEquals("王芳 女", row.findViewById<TextView>(R.id.name).text.toString().trim())
        assertEquals("明天上午请来复诊", row.findViewById<TextView>(R.id.message).text.toString())
    }

    /** Without an order the chat cannot show the patient: it says so and closes. */
    @Test
    fun chatWithoutOrderCloses() {
        login("assistant_2")
        // Only userId and chatType are given, with no orderBean and no pid.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtra("userId", "g5002")
            .putExtra("chatType", 2)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        idle()
        assertTrue(chat.isFinishing)
        // The toast shows its own layout, so its text is read from tvToast inside the toast's
        // view.
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(com.fh.baselib.R.id.tvToast)
        assertEquals("获取患者信息失败", toast.text.toString())
    }

    /**
     * The patient list shows only the conversations of stored patients' orders, the one with the
     * newest message first.
     */
    @Test
    fun patientListShowsOnlyPatientsConversationsNewestFirst() {
        login("assistant_3")
        ChatHelper.getInstance().saveOrderBean(order("g6001", "李明"), "2")
        ChatHelper.getInstance().saveOrderBean(order("g6002", "赵强"), "2")
        val manager = EMClient.getInstance().chatManager()
        // The times are set by hand: g6001's message is 600 000 ms later than g6002's, so g6001
        // must come first; g7777's is the newest of all but has no stored order.
        manager.sendMessage(EMMessage.createTxtSendMessage("记得按时服药", "g6002").apply { msgTime = 1_700_000_000_000 })
        manager.sendMessage(EMMessage.createTxtSendMessage("化验单已收到", "g6001").apply { msgTime = 1_700_000_600_000 })
        manager.sendMessage(EMMessage.createTxtSendMessage("不是患者的群", "g7777").apply { msgTime = 1_700_000_900_000 })
        idle()

        val listView = openPatientList().conversationListView
        // Two rows: g7777 is left out even though it holds the newest message.
        assertEquals(2, listView.adapter.count)
        val first = listView.adapter.getView(0, null, listView)
        val second = listView.adapter.getView(1, null, listView)
        assertEquals("李明 男", first.findViewById<TextView>(R.id.name).text.toString().trim())
        assertEquals("化验单已收到", first.findViewById<TextView>(R.id.message).text.toString())
        assertEquals("赵强 男", second.findViewById<TextView>(R.id.name).text.toString().trim())
    }
}
