/*
 * Shows the doctor's patient conversation list as a ConversationListFragment page and keeps it
 * current from RxBus events, incoming chat messages and page visibility. GetPatientListEvent pages
 * are merged into the inherited orderBeans and conversationList. A refresh clears both lists,
 * while a load-more clears only orderBeans. The chat listener is added in setUpView and removed in
 * onDestroy. setUserVisibleHint records visibility, which onResume reads before reloading.
 */
package com.sysavan.patient.ui.patients

import android.view.View

import com.fh.baselib.event.GetPatientEvent
import com.fh.baselib.event.GetPatientListEvent
import com.fh.baselib.manager.User
import com.hx.chat.ChatHelper
import com.hx.chat.ui.fragment.ConversationListFragment
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage

import gorden.rxbus2.RxBus
import gorden.rxbus2.Subscribe
import gorden.rxbus2.ThreadMode

class PatientsFragment : ConversationListFragment() {
    /**
     * Set only by setUserVisibleHint, so onResume does not reload while this page is off screen.
     */
    private var isVisiblePatients: Boolean = false

    override fun setUpView() {
        super.setUpView()
        EMClient.getInstance().chatManager().addMessageListener(messageListener)
    }

    @Subscribe(code = 9022)
    fun refreshList() {
        // Both lists are emptied before refilling from ChatHelper, so the result replaces the
        // shown list; a null or empty order list leaves it empty.
        orderBeans.clear()
        conversationList.clear()
        val chatBeans = ChatHelper.getInstance().getOrderList("2")
        if (!chatBeans.isNullOrEmpty()) {
            orderBeans.addAll(chatBeans)
        }
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getPatientListSuccess(event: GetPatientListEvent) {
        // orderBeans holds only the latest page, while conversationList survives a load-more so
        // pages accumulate until a refresh.
        orderBeans.clear()
        if (event.isRefresh) {
            conversationList.clear()
        }
        if (swipeContacts != null) {
            swipeContacts.finishRefresh()
            swipeContacts.finishLoadMore()
        }
        // An empty page during load-more marks the end of the data; during a refresh it just
        // leaves the list cleared.
        if (!event.orderBeans.isNullOrEmpty()) {
            orderBeans.addAll(event.orderBeans)
        } else {
            if (swipeContacts != null && !event.isRefresh) {
                swipeContacts.finishLoadMoreWithNoMoreData()
            }
        }

        // The total drives the header and the empty state. For example, a total of 12 puts (12人)
        // in the title and hides the no-data layout, while 0 shows that layout and hides the list.
        if (event.total > 0) {
            tvTitle.text = "患者通讯录(" + event.total + "人)"
            layoutNodata.visibility = View.GONE
            lineConversationList.visibility = View.VISIBLE
        } else {
            tvTitle.text = "患者通讯录"
            layoutNodata.visibility = View.VISIBLE
            lineConversationList.visibility = View.GONE
        }
        if (event.isRefresh) {
            refreshconversation()
        } else {
            refresh()
        }
    }
    //私信消息监听


    private val messageListener = object : EMMessageListener {
        override fun onMessageReceived(messages: MutableList<EMMessage>) {
            for (message in messages) {
                // 只处理当前会话列表中的消息；未知订单则请求患者信息
                if (!User.conversationId.isNullOrEmpty() && User.conversationId.contains(message.conversationId())) {
                    val orderBean = ChatHelper.getInstance().getOrderBean(message.conversationId())
                    if (orderBean != null) {
                        refreshconversation()
                    } else {
                        RxBus.get().send(GetPatientEvent(message.conversationId(), doclead))
                    }
                }
            }
        }

        override fun onCmdMessageReceived(messages: MutableList<EMMessage>?) {
        }

        override fun onMessageRead(messages: MutableList<EMMessage>?) {
        }

        override fun onMessageDelivered(messages: MutableList<EMMessage>?) {
        }

        override fun onMessageRecalled(messages: MutableList<EMMessage>?) {
        }

        override fun onMessageChanged(message: EMMessage?, change: Any?) {
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EMClient.getInstance().chatManager().removeMessageListener(messageListener)

    }

    override fun onResume() {
        super.onResume()
        // When no doctors remain, docid is cleared and the doctor tabs are hidden before the
        // reload.
        if (isVisiblePatients) {
            if (User.doctorList.isNullOrEmpty()) {
                docid = ""
                dtDoctortab.visibility = View.GONE
                radioGroup.visibility = View.GONE
                viewLine.visibility = View.GONE
            }
            getConversationList(true)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isVisiblePatients = isVisibleToUser
        if (isVisibleToUser) {
            // When the tabs match the doctors, there is one more tab than doctors. For example, 3
            // doctors and 4 tabs reload the list directly. Any mismatch rebuilds the tabs, or
            // hides them when there are no doctors.
            if (dtDoctortab.tabCount > 0 && dtDoctortab.tabCount - 1 == User.doctorList.size) {
                getConversationList(true)
            } else {
                if (User.doctorList.isNullOrEmpty()) {
                    docid = ""
                    dtDoctortab.visibility = View.GONE
                    radioGroup.visibility = View.GONE
                    viewLine.visibility = View.GONE
                    getConversationList(true)
                } else {
                    tabLayoutInit(dtDoctortab, docid)
                }
            }
            RxBus.get().send(9024)

        }
    }

    @Subscribe(code = 6004, threadMode = ThreadMode.MAIN)
    fun outLogin6004() {
        conversationListView.visibility = View.GONE
    }


    /**
     * docid is reset in both branches, so a changed doctor list always restarts with an empty
     * docid.
     */
    @Subscribe(code = 9001)
    fun updateDoctorList() {
        if (User.doctorList.isNullOrEmpty()) {
            docid = ""
            showLayout(false)
            clearTabLayout(dtDoctortab)
            getConversationList(true)
        } else {
            docid = ""
            showLayout(true)
            tabLayoutInit(dtDoctortab, docid)
        }


    }

    private fun showLayout(isShow: Boolean) {
        viewLine.visibility = if (isShow) View.VISIBLE else View.GONE
        dtDoctortab.visibility = if (isShow) View.VISIBLE else View.GONE
        radioGroup.visibility = if (isShow) View.VISIBLE else View.GONE
        llToseach.visibility = if (isShow) View.VISIBLE else View.GONE
    }

}
