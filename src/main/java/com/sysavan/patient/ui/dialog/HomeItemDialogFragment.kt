/*
 * Builds a grid dialog of shortcut tiles whose set depends on the integer type chosen by the
 * caller. initViews first calls initRv, which sets the title, fills list for types 0 to 4 and
 * creates adapter, and only then attaches that adapter to the grid. Each tile's click is routed by
 * the pair of type and list position. It either goes straight to a route through JumpUtil, or goes
 * through itemClick or toMdtPage, which first check that the user has linked doctors or
 * consultation teams. onStart sizes the window to the screen width less a margin.
 */
package com.sysavan.patient.ui.dialog

import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.sysavan.patient.R
import com.dralerix.xbaselib.widget.MaxHeightRecyclerView
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.base.BaseDialogFragment
import com.fh.baselib.manager.User
import com.fh.baselib.net.DyApi
import com.fh.baselib.utils.ScreenUtils
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.dy.CommonParam
import com.fh.baselib.utils.dy.JumpUtil
import com.dralerix.mdt.config.MdtInfo
import com.dralerix.xbaselib.ext.show

class HomeItemDialogFragment : BaseDialogFragment() {
    /**
     * Selects the tile set, title, column count and click routing. It must be set before the
     * dialog's views are created, since initRv reads it there. Values other than 0 to 4 leave the
     * title unset and the grid empty.
     */
    var type: Int = 0
    /**
     * Assigned in initRv, so it is only usable after initViews has called that method.
     */
    lateinit var adapter: BaseAdapter<ItemBean>
    /**
     * Tiles in display order. The click handler relies on this order, because a tile's position in
     * the list selects its destination.
     */
    private val list = ArrayList<ItemBean>()
    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // Width is the screen width minus 50dp: on a 1080px screen at density 3 that is 1080 - 150
        // = 930px. Height wraps the content.
        dialog?.window?.setLayout(
            dm.widthPixels - ScreenUtils.dip2px(context, 50.0f),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun layout(): Int {
        return R.layout.dialog_home_item
    }

    override fun initViews() {
        // initRv must run first, because it creates adapter, which is assigned to the grid below.
        initRv()

        // The registration set has two tiles, so it gets two columns; every other type uses three.
        baseView.findViewById<MaxHeightRecyclerView>(R.id.rvView).layoutManager =
            GridLayoutManager(activity, if (type == 1) 2 else 3)
        baseView.findViewById<MaxHeightRecyclerView>(R.id.rvView).adapter = adapter
        SingleClickUtil.proxyOnClickListener(baseView.findViewById<ImageView>(R.id.imageClose)){
           dismiss()
        }
    }

    private fun initRv() {
        when (type) {
            0 -> {
                baseView.findViewById<TextView>(R.id.tvTitle).text = "邀请码"
                list.add(
                    ItemBean(
                        R.drawable.ic_home_codedoc,
                        "医生码"
                    )
                )
                list.add(
                    ItemBean(
                        R.drawable.ic_home_codeass,
                        "医助码"
                    )
                )
                list.add(
                    ItemBean(
                        R.drawable.ic_home_codegzh,
                        "公众号码"
                    )
                )
            }
            1 -> {
                baseView.findViewById<TextView>(R.id.tvTitle).text = "挂号"
                list.add(
                    ItemBean(
                        R.drawable.ic_home_docregist,
                        "医生挂号"
                    )
                )
                list.add(
                    ItemBean(
                        R.drawable.ic_home_assregist,
                        "医助挂号"
                    )
                )
            }
            2 -> {
                baseView.findViewById<TextView>(R.id.tvTitle).text = "开方"
                list.add(
                    ItemBean(
                        R.drawable.ic_home_rapid_prescribing,
                        "快速开方"
                    )
                )
                list.add(
                    ItemBean(
                        R.drawable.ic_home_template,
                        "处方模板"
                    )
                )
                list.add(
                    ItemBean(
                        R.drawable.ic_home_guide,
                        "开方指南"
                    )
                )
                list.add(
                    ItemBean(
                        R.drawable.ic_home_conver,
                        "颗粒转化"
                    )
                )
            }
            3 -> {
                baseView.findViewById<TextView>(R.id.tvTitle).text = "医生管理"

                list.add(
                    ItemBean(
                        R.drawable.ic_home_arrange,
                        "医生排班"
                    )
                )
                list.add(
                    ItemBean(
                        R.drawable.ic_home_welcome,
                        "医生欢迎语"
                    )
                )
                list.add(
                    ItemBean(
                        R.drawable.ic_home_correlation_doc,
                        "关联医生"
                    )
                )
            }
            4 -> {
                baseView.findViewById<TextView>(R.id.tvTitle).text = "会诊管理"

                list.add(
                    ItemBean(
                        R.drawable.ic_home_mdt1,
                        "会诊列表"
                    )
                )
                list.add(
                    ItemBean(
                        R.drawable.ic_home_mdt2,
                        "会诊处方"
                    )
                )
                list.add(
                    ItemBean(
                        R.drawable.ic_home_mdt3,
                        "会诊排班"
                    )
                )
                list.add(
                    ItemBean(
                        R.drawable.ic_home_mdt4,
                        "邀请患者"
                    )
                )
                list.add(
                    ItemBean(
                        R.drawable.ic_home_mdt5,
                        "关联专家团队"
                    )
                )
            }
        }

        // The bindView callback sets each tile's icon and label, then wires a debounced click that
        // dispatches on type and the tile's position.
        adapter = BaseAdapter<ItemBean>(
            R.layout.item_home_item_dialog,
            list,
            bindView = { view, data, postion ->

                view.findViewById<ImageView>(R.id.img).setBackgroundResource(data.imgUrl)
                view.findViewById<TextView>(R.id.tv_name).text = data.itemName
                SingleClickUtil.proxyOnClickListener(view) {

                    if (type == 0) {
                        when (postion) {
                            0 -> {
                                // Positions 0 and 1 open the same invite page and differ only in
                                // the int extra passed, 0 or 1.
                                itemClick("/workbench/invitePatients", 0)

                            }
                            1 -> {
                                itemClick("/workbench/invitePatients", 1)
                            }
                            // This tile opens its page directly, without the linked-doctor check
                            // that itemClick applies.
                            2 -> {
                                JumpUtil.jumpActivity(
                                    "/workbench/invitePatientsGzh",
                                )
                            }
                        }
                    }
                    if (type == 1) {
                        when (postion) {
                            0 -> {
                                itemClick("/workbench/registered/registrationOnline", 0)
                            }
                            1 -> {
                                itemClick("/workbench/registered/registrationOnline", 1)
                            }
                        }
                    }
                    if (type == 2) {
                        when (postion) {
                            // Positions 0 and 3 open the doctor list directly with extras 2 and 3,
                            // without the linked-doctor check that itemClick applies to position
                            // 1.
                            0 -> JumpUtil.jumpActivityWithInt("/doctor/doctorList", 2)
                            1 -> {
                                itemClick("/workbench/prescriptionTemplate", -1)
                            }
                            2 -> {
                                // The guide opens in a web view at the concatenation of
                                // DyApi.CP_M_URL and CommonParam.HOME_GUIDELINES.
                                JumpUtil.jumpActivityWithString(
                                    "/web/webView", DyApi.CP_M_URL + CommonParam.HOME_GUIDELINES
                                )
                            }
                            3 -> JumpUtil.jumpActivityWithInt("/doctor/doctorList", 3)
                            else -> {}
                        }
                    }
                    if (type == 3) {
                        when (postion) {
                            0 -> {
                                itemClick("/workbench/arrange", -1)

                            }
                            1 -> {
                                itemClick("/workbench/welcomeSetting", -1)

                            }
                            2 -> {
                                // Opens the doctor list with extra 1 and no linked-doctor check.
                                JumpUtil.jumpActivityWithInt("/doctor/doctorList", 1)
                            }
                        }
                    }
                    if (type == 4) {
                        toMdtPage(postion)
                    }
                }
            })
    }

    // flag -1 opens the page without an int extra
    fun itemClick(url :String ,flag:Int){
        // When User.doctorList is null or empty, this shows a toast and opens nothing; otherwise
        // the page opens.
        if (User.doctorList==null||User.doctorList.isEmpty() || User.doctorList.size <= 0) {
            ToastUtil.show("您还没有关联的医生")
        } else {
            if (flag==-1){
                JumpUtil.jumpActivity(url)
            }else
            JumpUtil.jumpActivityWithInt(url, flag)
        }
    }
    /**
     * Opens one of five consultation pages by tile position, but only when MdtInfo.mdtTeamList has
     * entries; otherwise it shows a message and returns. Positions outside 0 to 4 do nothing.
     */
    fun toMdtPage(position: Int) {
        val mdtList = MdtInfo.mdtTeamList
        if (mdtList.isNullOrEmpty()) {
            "您还未关联会诊团队".show()
            return
        }
        when (position) {
            0 -> {
                JumpUtil.jumpActivity(
                    "/mdt/mdtList",
                )
            }
            1 -> {
                // The prescription list is opened with a from-type of 0.
                JumpUtil.jumpActivityWithFromType(
                    "/mdt/mdtPrescriptionList", 0
                )
            }
            2 -> {
                JumpUtil.jumpActivity(
                    "/workbench/arrangeMdtActivity",
                )
            }
            3 -> JumpUtil.jumpActivity(
                "/mdt/mdtInvitePatients",
            )
            4 -> {
                JumpUtil.jumpActivity(
                    "/mdt/mdtTeam",
                )
            }
        }
    }

    /**
     * imgUrl holds a drawable resource id, which is applied as the tile's background; itemName is
     * the label text.
     */
    class ItemBean(var imgUrl: Int = 0, var itemName: String = "")
}
