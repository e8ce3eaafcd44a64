/*
 * Runs the consultation home screen: navigation tiles, consultation and prescription counters, and
 * a floating notice for a pending video room. initViews builds the float and shows it if
 * User.mdtRoomInfo holds a room whose nullFlag() is false. The invite and team tiles only open
 * when MdtInfo.mdtTeamList, which onResume refreshes, has entries. initData asks the view model
 * whether the user is a consultation assistant and fills the counters. An RxBus event with code
 * 9034 shows the float again, and tapping the float leads through toVideo to the video screen,
 * after which closeMdtFloat sends code 9035 and clears the stored room.
 */
package com.dralerix.mdt.ui.mdthome

import android.text.Html
import android.widget.TextView
import com.fh.baselib.manager.User
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.dy.JumpUtil
import com.fh.baselib.utils.dy.UMengBuriedPoint
import com.tencent.liteav.trtccalling.ui.videocall.mdt.MdtVideoActivity
import com.tencent.liteav.trtccalling.ui.videocall.utils.Constents
import com.dralerix.common.bean.MdtRoomInfoBean
import com.dralerix.common.bean.MdtTeamBean
import com.dralerix.common.utils.PermissionList
import com.dralerix.common.widget.FloatRoomNotify
import com.dralerix.common.widget.HomeItemCountView
import com.dralerix.mdt.R
import com.dralerix.mdt.config.MdtInfo
import com.dralerix.mdt.databinding.ActivityMdtBinding
import com.dralerix.xbaselib.ext.check
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity
import gorden.rxbus2.RxBus
import gorden.rxbus2.Subscribe

/**
 * 会诊
 */
class MdtActivity : BaseMVVMActivity<ActivityMdtBinding, MdtViewModel>() {

    /**
     * Built in initViews; every use goes through a safe call, so while it is null those calls do
     * nothing.
     */
    private var floatView: FloatRoomNotify? = null

    override fun initViews() {
        floatView = FloatRoomNotify(this)
        User.mdtRoomInfo?.let {
            if (!it.nullFlag()) {
                floatView?.show(this, 30f)
            }
        }
    }

    override fun initListener() {
        binding.back.click {
            finish()
        }
        binding.llMdtList.click {
            JumpUtil.jumpActivity("/mdt/mdtList")
        }
        binding.llArrange.click {
            JumpUtil.jumpActivity("/workbench/arrangeMdtActivity")
        }
        binding.llInvite.click {
            val mdtTeamList = MdtInfo.mdtTeamList
            // The list is null or empty until onResume's request fills it, and both cases stop
            // navigation with a toast.
            if (null == mdtTeamList || mdtTeamList.isEmpty()) {
                "您还未关联会诊团队".show()
                return@click
            }
            JumpUtil.jumpActivity("/mdt/mdtInvitePatients")
        }
        binding.llTeam.click {
            val mdtTeamList = MdtInfo.mdtTeamList
            if (null == mdtTeamList || mdtTeamList.isEmpty()) {
                "您还未关联会诊团队".show()
                return@click
            }
            JumpUtil.jumpActivity("/mdt/mdtTeam")
        }
        // These three tiles open the same list with from-type 1, 2 and 0, matching the
        // pending-confirmation, pending-payment and all counters that initData fills.
        findViewById<HomeItemCountView>(R.id.hic_radicand).click {
            JumpUtil.jumpActivityWithFromType("/mdt/mdtPrescriptionList", 1)
        }
        findViewById<HomeItemCountView>(R.id.hic_paid).click {
            JumpUtil.jumpActivityWithFromType("/mdt/mdtPrescriptionList", 2)
        }
        findViewById<HomeItemCountView>(R.id.hic_all).click {
            JumpUtil.jumpActivityWithFromType("/mdt/mdtPrescriptionList", 0)
        }
        floatView?.click {
            // Reads the shared room info rather than the bean that arrived with the event.
            toVideo(User.mdtRoomInfo!!)
        }
    }

    override fun initData() {
        viewModel.isMdtAss({
            // Only the value "1" shows the consultation layout; any other value shows the empty
            // layout instead.
            val type = it.get("is_consultation_ass").asString
            binding.llMdt.show(type == "1")
            binding.llEmpty.show(type != "1")
         }, {
             it.show()
         })
        viewModel.mdtStatistics({
            findViewById<TextView>(R.id.tv_today_consult)?.text = Html.fromHtml("今日<font color='#FA6400'>+${it.countAllAddConsult}单</font>")
            // Counts arrive as strings or numbers and are converted with toInt before being shown.
            findViewById<HomeItemCountView>(R.id.hic_inquiring)?.tvNumValue = it.countAllAmidConsult.toInt()//会诊中
            findViewById<HomeItemCountView>(R.id.hic_consulted)?.tvNumValue = it.countAllBeforeConsult.toInt()//待会诊，未结束
            findViewById<HomeItemCountView>(R.id.hic_asked)?.tvNumValue = it.countAllFinishConsult.toInt()//已会诊
            findViewById<TextView>(R.id.tv_today_prescription)?.text = Html.fromHtml("今日<font color='#FA6400'>+${it.countAddAllRecipe}单</font>")
            findViewById<HomeItemCountView>(R.id.hic_radicand)?.tvNumValue = it.countStayConfirm.toInt()//待确认
            findViewById<HomeItemCountView>(R.id.hic_paid)?.tvNumValue = it.countStayPay.toInt()//待支付
            findViewById<HomeItemCountView>(R.id.hic_all)?.tvNumValue = it.countAllRecipe.toInt()//全部
        }, {
            it.show()
        })
    }

    override fun onResume() {
        super.onResume()
        viewModel.getTeamList({
            // Replaces the cached team list that the invite and team click handlers check.
            MdtInfo.mdtTeamList = it as MutableList<MdtTeamBean>
        }, {
            it.show()
        })
    }



    /**
     * RxBus calls this for event code 9034; the bean is not used, and only the float is shown.
     */
    @Subscribe(code = 9034)
    fun mdtNotify(bean: MdtRoomInfoBean) {
        floatView?.show(this, 30f)
    }

    private fun toVideo(bean: MdtRoomInfoBean) {
        // An open video float window blocks a second call.
        if (Constents.isShowFloatWindow) {
            ToastUtil.show("您正在视频中")
            return
        }
        // nullFlag() true means the schedule is over, so the float is removed as well as refused.
        if (bean.nullFlag()) {
            ToastUtil.show("日程已结束")
            closeMdtFloat()
            return
        }
        // The member list is requested only after the room-video permissions are granted; success
        // and failure both close the float, and failure also logs an analytics event with code 2.
        check(PermissionList.roomVideo, this) {
            viewModel.getUserList(bean.ct_id, bean.schedule_id , {
                MdtVideoActivity.startCallSomeone(mContext, bean, it)
                closeMdtFloat()
            }, {
                it.show()
                closeMdtFloat()
                UMengBuriedPoint.umengMdtVideoInfo( mContext, 2,"成员列表请求失败")
            })
        }
    }

    /**
     * Sends code 9035, then clears User.mdtRoomInfo so the next initViews will not show the float
     * again, then hides the view.
     */
    fun closeMdtFloat() {
        RxBus.get().send(9035)
        User.mdtRoomInfo = null
        floatView?.hide()
    }
}
