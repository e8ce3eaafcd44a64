/*
 * Shows a paged list of rooms for one tab (running or ended), where each row has actions, and
 * keeps the list in step with the server through the presenter. Pull-to-refresh, load-more, every
 * onResume and bus event 9018 all call loadData. loadData tracks pageIndex against the lastPage
 * from the last response and asks the presenter for a page. The presenter replies through the view
 * callbacks at the bottom, which replace or append roomList and notify the adapter. Entering a
 * video room takes three steps: checkAssRoom, then checkAssRoomSuccess, then the permission
 * request in videoInterrogation, which finally starts the call screen.
 */
package com.sysavan.patient.ui.room.roomlist

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.R
import com.sysavan.patient.bean.BeanRoomNotify
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.base.TipDialogFragment
import com.fh.baselib.entity.RoomListBean
import com.fh.baselib.mvp.MvpBaseFragment
import com.fh.baselib.permissions.EsayPermissions
import com.fh.baselib.permissions.OnPermission
import com.fh.baselib.utils.DateFormatUtils
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.dy.JumpUtil
import com.tencent.liteav.trtccalling.ui.videocall.room.TRTCVideoCallActivity
import com.tencent.liteav.trtccalling.ui.videocall.utils.Constents
import gorden.rxbus2.Subscribe
import kotlinx.android.synthetic.main.fragment_room_list.view.*
import kotlinx.android.synthetic.main.item_room_list.view.*

class RoomListFragment : MvpBaseFragment<RoomListContract.RoomListView, RoomListPresenter>(), RoomListContract.RoomListView {
    override fun layoutId() = R.layout.fragment_room_list

    // 0 = rooms still running, 1 = rooms that have ended. It selects both the list requested from
    // the server and the row layout. Kept in the arguments, so a fragment the framework recreates
    // (rotation, process restore) loads its own tab.
    var type: Int   //0 : 正在执行 1： 执行结束
        get() = arguments?.getInt("type") ?: 0
        set(value) { arguments = Bundle().apply { putInt("type", value) } }
    // Created in initRv, but only when rootView exists; the success callbacks use it without a
    // check.
    private lateinit var adapter: BaseAdapter<RoomListBean>

    override fun initView() {
        super.initView()
        initRv()

    }

    override fun initListener() {
        rootView?.apply {
            contactsSwipe.setOnRefreshListener { loadData(true) }
            contactsSwipe.setOnLoadMoreListener { loadData(false) }
        }
    }

    // Backing list handed to the adapter, so it must be changed in place and followed by a notify
    // call; only the success callbacks modify it.
    private val roomList = ArrayList<RoomListBean>()
    private fun initRv() {
        rootView?.apply {
            adapter = BaseAdapter(R.layout.item_room_list, roomList) { view, bean, i ->
                view.apply {
                    username.text = bean.clinic_name
                    date.text = bean.timeDes
                    // Ended rooms hide the divider, menu and edit button and show the info button
                    // instead (see below).
                    line.visibility = if (1 == type) View.GONE else View.VISIBLE
                    menu.visibility = if (1 == type) View.GONE else View.VISIBLE
                    edit.visibility = if (1 == type) View.GONE else View.VISIBLE

                    // For running rooms, status "2" also hides edit; the same status blocks
                    // deletion further down.
                    if (type==0){
                        if ("2"==bean.status){
                            edit.visibility = View.GONE
                        }
                    }

                    info.visibility = if (1 == type) View.VISIBLE else View.GONE
                    // Multiplying by 1000L makes the product a Long, so a seconds value like
                    // 1,700,000,000 becomes 1,700,000,000,000 ms without Int overflow before
                    // longAddDay compares the two times.
                    tv_add_day.visibility =
                        if (DateFormatUtils.longAddDay(bean.begin_time * 1000L, bean.end_time * 1000L)) View.VISIBLE
                        else View.GONE

                    SingleClickUtil.proxyOnClickListener(tv_share_wx, SingleClickUtil.SingleClickListener {
                        mPresenter?.roomQrCode(bean.id, bean.doctor_id)
                    })

                    SingleClickUtil.proxyOnClickListener(tv_notify_doctor, SingleClickUtil.SingleClickListener {
                        bean.apply {
                            mPresenter?.notificationDoctor(id,doctor_id)
                        }
                    })

                    SingleClickUtil.proxyOnClickListener(edit, SingleClickUtil.SingleClickListener {
                        // Constents.isShowFloatWindow is a global flag that this file also checks
                        // before deleting and before starting a call.
                        if (Constents.isShowFloatWindow)toast("视频中不可编辑")
                        else JumpUtil.jumpActivityWithString("/video/act/CreateCloudRoom",bean.id)
                    });

                    SingleClickUtil.proxyOnClickListener(info, SingleClickUtil.SingleClickListener {
                        JumpUtil.jumpActivityWithString("/video/act/ConsultationRoomInfo", bean.id, 1) });
                    // The name and the date area reuse the info button's handler, so all three
                    // open the same screen.
                    SingleClickUtil.proxyOnClickListener(username, SingleClickUtil.SingleClickListener {
                        view.info.performClick()
                    });
                    SingleClickUtil.proxyOnClickListener(llData, SingleClickUtil.SingleClickListener {
                        view.info.performClick()
                    });
                    SingleClickUtil.proxyOnClickListener(tv_goto_video, SingleClickUtil.SingleClickListener {
                        // The server check must come first; its answer arrives in
                        // checkAssRoomSuccess, which decides whether to go on to the call.
                        mPresenter?.checkAssRoom(bean.tx_room_id.toString(), bean)
                    });

                    // The position i is the one from the last bind; it goes through the presenter
                    // and comes back to deleteRoomSuccess as the index to remove.
                    deleteItem.setOnClickListener {
                        if("2"!=bean.status&&!Constents.isShowFloatWindow){
                            deleteRoom(bean.id,i)
                        }else toast("该诊室正在使用，请勿删除")
                    }
                }
            }

            recyclerView.layoutManager = LinearLayoutManager(mContext)
            recyclerView.adapter = adapter
        }
    }

    private var pageIndex = 1
    private var lastPage = 1
    // A refresh clears the footer's no-more state and restarts at page 1; load-more moves one page
    // forward. Example: lastPage = 3 and pageIndex = 3, then load-more gives 4 > 3, so the spinner
    // stops and no request is sent.
    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            rootView?.apply {
                contactsSwipe?.resetNoMoreData()
            }
            pageIndex = 1
        } else pageIndex++

        if (pageIndex > lastPage) {
            endRefresh()
            return
        }

        mPresenter?.getRoomList(type, pageIndex)
    }

    // Only the confirm button calls the presenter; the cancel button just closes the dialog.
    fun deleteRoom(id:String,postion:Int){
        TipDialogFragment.TipDialogBuilder()
            .content("确定删除该诊室？")
            .leftBtnText("取消")
            .rightBtnText("确定")
            .leftClick({

            }, true)
            .rightClick({ mPresenter?.deleteRoom(id,postion)
                }, true)
            .show(childFragmentManager)
    }


    // Stops both spinners, because callers don't know whether a refresh or a load-more started the
    // request.
    private fun endRefresh() {
        rootView?.apply {
            contactsSwipe?.finishLoadMore()
            contactsSwipe?.finishRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means changes made on the edit or info screens show up on
        // return.
        loadData(true)
    }

    private fun videoInterrogation(bean: RoomListBean) {
        // If every permission is granted, the call starts, unless a call window is already
        // showing. If only some are granted, or the request is denied, the settings dialog opens
        // instead.
        EsayPermissions.with(activity)
            .permission(permissionKList)
            .request(object : OnPermission {
                override fun hasPermission(granted: MutableList<String>, isAll: Boolean) {
                    if (isAll) {
                        if (Constents.isShowFloatWindow){
                            toast("您正在视频中")
                            return
                        }
                        TRTCVideoCallActivity.startCallSomeone(mContext, bean)
                    } else {
                        getPermissions()
                    }
                }

                override fun noPermission(denied: MutableList<String>, quick: Boolean) {
                    getPermissions()
                }
            })
    }

    private var permissionKList = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.ACCESS_NETWORK_STATE,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.SYSTEM_ALERT_WINDOW)

    // The right button sends the user to the system permission settings; the left button only
    // dismisses the dialog.
    private fun getPermissions() {
        TipDialogFragment.TipDialogBuilder()
            .content("当前应用缺少必要权限,请点击“设置”-“权限”-“权限管理”打开所需权限", 0)
            .leftBtnText("退出")
            .rightBtnText("设置")
            .leftClick({

            }, true)
            .rightClick({
                EsayPermissions.gotoPermissionSettings(activity)

            }, true)
            .show(childFragmentManager)
    }

    /*****================================================代理实现================================================ */
    override fun getRoomListSuccess(t: List<RoomListBean>, last_page: Int) {
        // Each response sets the upper bound that loadData checks before asking for another page.
        lastPage = last_page
        endRefresh()
        // Uses pageIndex as it stands when the response arrives: page 1 replaces the list and any
        // later page is appended.
        if (pageIndex == 1) {
            roomList.clear()
            roomList.addAll(t)
        } else roomList.addAll(t)
        adapter.notifyDataSetChanged()
    }

    override fun getRoomListFailure(msg: String) {
        toast(msg)
        endRefresh()
    }

    override fun deleteRoomSuccess(position: Int) {
        toast("删除成功")
        // notifyItemRangeChanged rebinds the rows after the removed one so their captured
        // positions move down. Example: deleting index 2 of 5 leaves 4 rows and rebinds from index
        // 2.
        roomList.removeAt(position)
        adapter.notifyItemRemoved(position)
        adapter.notifyItemRangeChanged(position,roomList.size)
    }

    override fun deleteRoomFailure(msg: String) {
        toast(msg)
    }

    override fun notificationDoctorSuccess() {
        toast("通知成功")
    }

    override fun notificationDoctorFailure(msg: String) {
        toast(msg)
    }

    override fun checkAssRoomSuccess(flag: Boolean, bean: RoomListBean) {
        // A false flag means the room already has an assistant, so the call flow stops here.
        if (!flag) {
            toast("诊室内已存在医助，请勿重复进入")
            return
        }
        videoInterrogation(bean)
    }

    override fun checkAssRoomFailure(msg: String) {
    }

    override fun roomQrCodeSuccess(url: String, doctor_id: String) {
        // Opens the invite screen with the QR url and the doctor id returned from roomQrCode.
        ARouter.getInstance()
            .build("/room/createroom/roominvitePatients")
            .withString("docId", doctor_id)
            .withString("qrUrl", url)
            .navigation()
    }

    override fun roomQrCodeFailure(msg: String) {
    }

    // Any bus post with code 9018 reloads page 1; the bean's contents are not read.
    @Subscribe(code = 9018)
    fun roomNotify(bean: BeanRoomNotify) {
        loadData(true)
    }
}
