/*
 * Lists the ended video visits for one order and lets the doctor open a visit's summary or start a
 * new video consultation. loadData asks the view model for the list by orderId and hands the rows
 * to the adapter. A video click passes through check, gets a room id from the view model, then
 * sends a group chat message carrying the room and order details. Only when that send succeeds
 * does it open the video screen and finish the host activity.
 */
package com.dralerix.prescription.ui.video

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.dy.CommonParam
import com.fh.baselib.utils.show
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.dralerix.common.bean.OrderBean
import com.dralerix.common.bean.VisitPatientBean
import com.dralerix.common.utils.PermissionList
import com.dralerix.prescription.databinding.FragmentVideoEndedBinding
import com.dralerix.xbaselib.ext.check
import com.dralerix.xbaselib.ext.visible
import com.dralerix.xbaselib.mvvm.BaseMVVMFragment

class VideoEndedFragment :
    BaseMVVMFragment<FragmentVideoEndedBinding, VideoEndedViewModel>() {

    /**
     * A value of 1 shows the hint at once and skips the first load in initData; any other value
     * loads on start.
     */
    var fromType = 0

    var orderId: String = ""

    /**
     * Incremented on load-more and reset to 1 on refresh.
     */
    private var currentPage = 1
    lateinit var adapter: VideoEndedAdapter

    /**
     * Initial rows handed to the adapter in initRv; empty by default.
     */
    var list: List<VisitPatientBean> = mutableListOf()

    override fun initViews() {
        binding.smartRefresh.setEnableRefresh(false)
        binding.smartRefresh.setEnableLoadMore(false)
        if (fromType == 1) {
            binding.tvHint.visible()
        }
        initRv()
    }

    private fun initRv() {
        adapter = VideoEndedAdapter()
        binding.rv.layoutManager = LinearLayoutManager(mContext)
        binding.rv.adapter = adapter
        // adapter is lateinit, so initRv must run before initListener assigns its click callbacks.
        adapter.setData(list)
    }

    override fun initListener() {
        binding.smartRefresh.setOnLoadMoreListener {
            currentPage++
            loadData()
        }
        binding.smartRefresh.setOnRefreshListener {
            // Clears the no-more-data state so load-more can fire again after a refresh.
            binding.smartRefresh.resetNoMoreData()
            currentPage = 1
            loadData()
        }
        adapter.onItemHistoryClick = {
            ARouter.getInstance().build("/common/assSummary").withInt("fromType", 1)
                .withSerializable("orderBean", it).navigation()
        }

        adapter.onItemVideoClick = {
            check(PermissionList.roomVideo, activity!!) {
                // The returned room id is sent in the chat message; navigation waits for that
                // send.
                viewModel.startVideo(it) { roomId ->
                    sendVideoStateMsg(it, roomId)
                }
            }
        }
    }

    override fun initData() {
        if (fromType != 1) {
            loadData()
        }
    }

    private fun loadData() {
        viewModel.getEndList(orderId) {
            endRefresh()
            // The hint is shown only when the returned list is non-empty; endRefresh first stops
            // both refresh and load-more indicators.
            binding.tvHint.show(it.isNotEmpty())
            adapter.setData(it)
        }
    }

    private fun endRefresh() {
        binding.smartRefresh.finishRefresh()
        binding.smartRefresh.finishLoadMore()
    }

    private fun sendVideoStateMsg(bean: OrderBean, room_id: String) {
        // Sent to the order's group chat; the attributes below mark it as a video-status message
        // for receivers.
        val message = EMMessage.createTxtSendMessage("[视频问诊]", bean.hxgroupid)
        message.isUnread = false
        //添加视频状态
        message.setAttribute(CommonParam.MSG_VIDEO_CHAT_STATUS, true)
        message.setAttribute(CommonParam.MSG_STATUS_DESC, "8")
        //视频消息唯一Id
        message.setAttribute(CommonParam.MESSAGE_UUID, System.currentTimeMillis())
        //视频房间号
        message.setAttribute(CommonParam.MSG_ROOMID, room_id)
        //订单Id
        message.setAttribute(CommonParam.MSG_ORDERID, bean.id)
        //患者Id
        message.setAttribute(CommonParam.MSG_PID, bean.patient_id)
        //患者名称
        message.setAttribute(CommonParam.MSG_PATIENT_NAME, bean.nickname)
        //消息来源
        message.setAttribute(CommonParam.TYPE, "android")
        message.status = EMMessage.Status.SUCCESS
        message.chatType = com.hyphenate.chat.EMMessage.ChatType.GroupChat
        // This stores message.type, the body type (text here), not the chat type set just above.
        message.setAttribute(CommonParam.MSG_CHATTYPE, message.type.toString())
        // On success the video screen receives this message's msgId, and the activity is finished
        // so back does not return here.
        message.setMessageStatusCallback(object : EMCallBack {
            override fun onSuccess() {
                ARouter.getInstance().build("/trtc/pzVideo").withString("roomId", room_id)
                    .withString("videoStateMsgId", message.msgId)
                    .withSerializable("orderBean", bean).navigation()
                activity?.finish()
            }

            override fun onError(code: Int, error: String) {
                // The callback may run off the main thread, so the toast is posted to the UI
                // thread.
                activity?.runOnUiThread { ToastUtil.show("视频发起失败:$code") }
            }

            override fun onProgress(progress: Int, status: String) {

            }
        })
        // Sending is asynchronous; the outcome arrives only through the callback above.
        EMClient.getInstance().chatManager().sendMessage(message)
    }
}
