/*
 * Keeps a team consultation conversation list in step with incoming chat messages and with events
 * on RxBus. The message listener is registered in setUpView and removed in onDestroy, so those two
 * calls bracket the time the fragment reacts to messages. A received message either publishes a
 * new list request or refreshes the conversation view. A GetTeamListEvent, handled on the main
 * thread, replaces the inherited list data and switches between the list and the no-data layout.
 */
package com.hx.chat.ui.fragment.team

import android.view.View
import com.fh.baselib.manager.User
import com.fh.baselib.utils.dy.CommonParam
import com.hx.chat.ChatHelper
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.dralerix.common.event.GetConsultationTeamEvent
import com.dralerix.common.event.GetTeamListEvent
import gorden.rxbus2.RxBus
import gorden.rxbus2.Subscribe
import gorden.rxbus2.ThreadMode

class ConversationTeamFragment : TeamConsultationFragment() {

    /**
     * Type filter sent with selectTeamId in each list request, so it must be set before
     * getConversationList runs.
     */
    var selectTypeId = ""

    private val messageListener: EMMessageListener = object : EMMessageListener {
        override fun onMessageReceived(messages: MutableList<EMMessage>) {
            for (message in messages) {
                // A message carrying the consultation-service attribute (a missing attribute reads
                // as false) triggers a new list request, and continue skips the team checks below
                // for it.
                if(message.getBooleanAttribute(CommonParam.MSG_CONSULTATIONSERVICE,false)){
                    getConversationList()
                    continue
                }
                // Other messages are skipped unless User.teamId is set and contains the message's
                // conversation id.
                if (User.teamId.isNullOrEmpty() || !User.teamId.contains(
                        message.conversationId()
                    )
                ) continue
                // Messages whose conversation has no team bean in ChatHelper are also skipped, so
                // refreshconversation runs once for each message in the batch that passes all
                // checks.
                val bean = ChatHelper.getInstance().getTeamBean(message.conversationId())
                if (bean == null) {
                    continue
                }
                refreshconversation()
            }
        }

        override fun onCmdMessageReceived(messages: MutableList<EMMessage>) {

        }

        override fun onMessageRead(messages: MutableList<EMMessage>) {

        }

        override fun onMessageDelivered(messages: MutableList<EMMessage>) {

        }

        override fun onMessageRecalled(messages: MutableList<EMMessage>) {

        }

        override fun onMessageChanged(message: EMMessage, change: Any) {

        }
    }

    override fun setUpView() {
        super.setUpView()
        // Paired with removal in onDestroy; without that removal the chat manager would keep
        // calling back into a destroyed fragment.
        EMClient.getInstance().chatManager().addMessageListener(messageListener)
    }

    override fun initView() {
        super.initView()
        // isShow is inherited; the list is requested on view set-up and on each resume only while
        // it is true.
        if (isShow) {
            getConversationList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EMClient.getInstance().chatManager().removeMessageListener(messageListener)
    }

    override fun onResume() {
        super.onResume()
        if (isShow) {
            getConversationList()
        }
    }

    //获取对话列表
    override fun getConversationList() {
        // Nothing is loaded here; the filter pair is only published, and in this class the list
        // data changes only in getTeamListSuccess.
        RxBus.get().send(GetConsultationTeamEvent(selectTypeId,selectTeamId))
    }

    //登出
    @Subscribe(code = 6004, threadMode = ThreadMode.MAIN)
    fun outLogin6004() {
        conversationListView.visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getTeamListSuccess(event: GetTeamListEvent) {
        // Both lists are cleared first, so each event replaces the data instead of appending; a
        // null or empty list leaves them empty and shows the no-data layout.
        orderBeans.clear()
        conversationList.clear()
        finishRefresh()
        if (event.chatFriendsBeans.isNullOrEmpty()) {
            swipeContacts?.visibility = View.GONE
            layoutNodata?.visibility = View.VISIBLE
        } else {
            orderBeans.addAll(event.chatFriendsBeans)
            swipeContacts?.visibility = View.VISIBLE
            layoutNodata?.visibility = View.GONE
        }
        // Runs in both branches, so the view also redraws from the emptied lists when no data
        // arrives.
        refresh()
    }

    private fun finishRefresh() {
        swipeContacts?.finishRefresh()
    }
}
