/*
 * Shows a paged, pull-to-refresh list of prescription orders that can be filtered by doctor,
 * prescription status and payment status. initView sets the starting filter ids from the
 * "fromType" extra and asks the presenter for the status lists and unpaid reasons. onResume, each
 * filter change and each refresh or load-more call loadData, which sends the current filter ids
 * and page number to the presenter. The presenter answers through the view callbacks below, which
 * fill the shared row list and notify the adapter. Row buttons start the recall flow, the
 * unpaid-reason flow, or a payment-reminder chain: getPayImageCode, then the reminder dialog, then
 * revisitPatients, then reminderPay, and finally a group chat.
 */
package com.sysavan.patient.ui.prescription

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.R
import com.sysavan.patient.bean.OrderStatusBean
import com.sysavan.patient.bean.Prescription
import com.sysavan.patient.bean.Prescriptions
import com.sysavan.patient.bean.def.PayStatusDef
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.base.TipDialogFragment
import com.fh.baselib.entity.AssDoctorBean
import com.fh.baselib.entity.CauseBean
import com.fh.baselib.manager.User
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.dy.JumpUtil
import com.fh.baselib.utils.setOnSingleClickListener
import com.fh.baselib.utils.setTextColorResource
import com.fh.baselib.utils.show
import com.hx.chat.ChatHelper
import com.hx.chat.utils.SaveChatHistory
import com.hyphenate.easeui.dialog.PublicCauseSelectDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dralerix.common.bean.OrderBean
import com.dralerix.prescription.ui.dialog.ReminderToPayDialog

import gorden.rxbus2.Subscribe
import gorden.rxbus2.ThreadMode

/**
 * Implements the view contract so the presenter can call back the success and failure methods.
 * mPresenter is nullable, so every request is a safe call and is silently skipped while it is
 * null.
 */
class PrescriptionActivity : MvpBaseActivity<PrescriptionContract.PrescriptionView,
        PrescriptionPresenter>(), PrescriptionContract.PrescriptionView {


    /**
     * Built by initConfirmedRv from initData. Any callback that touches it before initData has run
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var confirmedAdapter: BaseAdapter<Prescription>

    /**
     * Read from the intent in initView, with 0 when the extra is absent. It picks the starting
     * filter ids, decides whether getOrderStatusSuccess writes the first selection into the header
     * titles, and decides whether that callback triggers a reload.
     */
    private var fromType = 0

    /**
     * Holds the rows bound by confirmedAdapter. getPatientsSuccess clears it on refresh and
     * appends each page, and saveReasonSuccess edits its beans in place.
     */
    private var confirmeds: MutableList<Prescription> = ArrayList()

    /**
     * Unpaid-reason options from getReasonSuccess. While this list is still empty, toCauseDialog
     * clears the row's saved reason before it opens the dialog.
     */
    private val causeList: MutableList<CauseBean> = ArrayList()

    /**
     * Page numbers start at 1. loadData resets the page to 1 on refresh and adds 1 for each
     * load-more.
     */
    private var pageIndex = 1


    override fun layoutId(): Int {
        return R.layout.activity_prescription
    }

    override fun initView() {
        super.initView()
        setToolbarTitle("处方订单")
        // Must be read before initTabId, because initTabId switches on this value.
        fromType = intent.getIntExtra("fromType", 0)
        // Runs before the status request, so getOrderStatusSuccess compares the returned items
        // against these ids.
        initTabId()
        mPresenter?.getOrderStatus()
        mPresenter?.getReason()
        // A synthetic "all doctors" entry with an empty id is placed first and preselected, ahead
        // of User.doctorList. Picking it sets selectDoctorId to "".
        val assDoctorBean = AssDoctorBean()
        assDoctorBean.id = ""
        assDoctorBean.zname = "全部医生"
        assDoctorBean.isSelected = true
        assDoctorBeans.add(assDoctorBean)
        assDoctorBeans.addAll(User.doctorList)

    }

    private fun initTabId() {
        // For example, fromType 2 gives confirm "2" and charge "1". Any value other than 0, 1 or 2
        // keeps the field defaults of "0" and "0".
        when (fromType) {
            0 -> {
                selectConfirmStatusId = "0"
                selectChargeStatusId = "0"
            }
            1 -> {
                selectConfirmStatusId = "1"
                selectChargeStatusId = "1"
            }
            2 -> {
                selectConfirmStatusId = "2"
                selectChargeStatusId = "1"
            }
        }
    }

    override fun initData() {
        val rvPrescription = findViewById<RecyclerView>(R.id.rvPrescription)
        rvPrescription.layoutManager = LinearLayoutManager(this)
        initConfirmedRv()
        rvPrescription.adapter = confirmedAdapter
        // Pull-to-refresh reloads page 1 and load-more asks for the next page, both through
        // loadData.
        findViewById<SmartRefreshLayout>(R.id.refreshPrescription).setOnRefreshListener {
            loadData(true)
        }
        findViewById<SmartRefreshLayout>(R.id.refreshPrescription).setOnLoadMoreListener {
            loadData(false)
        }

    }

    override fun onClickLeft(view: View) {
        // Opens the "/home/home" route before the base class handles the back click.
        JumpUtil.jumpActivity("/home/home")
        super.onClickLeft(view)
    }

    override fun initListener() {
        val layout = findViewById<LinearLayout>(R.id.doctorLayout)
        // Each header turns its arrow to the down icon and opens the dropdown with its own list
        // and type code. The dialog's callback turns all three arrows back up.
        SingleClickUtil.proxyOnClickListener(layout) {
            val imageDoctor = findViewById<ImageView>(R.id.imageDoctor)
            imageDoctor.background = resources.getDrawable(R.drawable.icon_prescription_down)
            showOrderStatus(assDoctorBeans, "1")
        }
        val layout1 = findViewById<LinearLayout>(R.id.prescriptionLayout)
        SingleClickUtil.proxyOnClickListener(layout1) {
            val imagePrescription = findViewById<ImageView>(R.id.imagePrescription)
            imagePrescription.background = resources.getDrawable(R.drawable.icon_prescription_down)
            showOrderStatus(confirmStatus, "2")
        }
        val layout2 = findViewById<LinearLayout>(R.id.paymentLayout)
        SingleClickUtil.proxyOnClickListener(layout2) {
            val imagePayment = findViewById<ImageView>(R.id.imagePayment)
            imagePayment.background = resources.getDrawable(R.drawable.icon_prescription_down)
            showOrderStatus(chargeStatus, "3")
        }

    }

    /** 选中的状态 */
    private var selectConfirmStatusId = "0"

    /** 处方状态数据 */
    private var confirmStatus: MutableList<AssDoctorBean> = ArrayList()

    /** 选中的状态 */
    private var selectChargeStatusId = "0"

    /** 支付状态数据 */
    private var chargeStatus: MutableList<AssDoctorBean> = ArrayList()


    // 选中的医生
    private var selectDoctorId = "0"

    /** 医生列表 */
    private val assDoctorBeans: MutableList<AssDoctorBean> = ArrayList()

    // type 1：开方医生, 2 处方状态，3支付状态
    private fun showOrderStatus(assDoctorBean: List<AssDoctorBean>, type: String) {
        val prescriptionDialog = PrescriptionDialog(this@PrescriptionActivity)
        prescriptionDialog.setData(assDoctorBean)
        // The dropdown is always anchored under prescriptionLayout, whichever header opened it.
        prescriptionDialog.showAsDropDown(findViewById<LinearLayout>(R.id.prescriptionLayout))
        prescriptionDialog.setOnCheckedListener {
            name, id, isChange ->

            val imageDoctor = findViewById<ImageView>(R.id.imageDoctor)
            imageDoctor.background = resources.getDrawable(R.drawable.icon_prescription_up)
            val imagePrescription = findViewById<ImageView>(R.id.imagePrescription)
            imagePrescription.background = resources.getDrawable(R.drawable.icon_prescription_up)
            val imagePayment = findViewById<ImageView>(R.id.imagePayment)
            imagePayment.background = resources.getDrawable(R.drawable.icon_prescription_up)


            // Without a change, only the arrows are reset. With a change, the header text and the
            // selected id are updated, and isSelected is set only on items whose id equals the
            // chosen one. For example, choosing id "2" in the status list marks only the items
            // with id "2". The list then reloads from page 1.
            if (isChange) {
                when (type) {
                    "1" -> {
                        val tvDoctor = findViewById<TextView>(R.id.tvDoctor)
                        tvDoctor.text = name
                        selectDoctorId = id
                        assDoctorBeans.forEach {
                            it.isSelected = TextUtils.equals(id, it.id)
                        }
                    }
                    "2" -> {
                        val tvPrescription = findViewById<TextView>(R.id.tvPrescription)
                        tvPrescription.text = name
                        selectConfirmStatusId = id
                        confirmStatus.forEach {
                            it.isSelected = TextUtils.equals(id, it.id)
                        }
                    }
                    "3" -> {
                        val tvPayment = findViewById<TextView>(R.id.tvPayment)

                        tvPayment.text = name
                        selectChargeStatusId = id
                        chargeStatus.forEach {
                            it.isSelected = TextUtils.equals(id, it.id)
                        }
                    }
                }
                loadData(true)
            }
        }
    }

    /**
     * 从全部订单进入时，首次选中的状态不显示到筛选标题上
     */
    private var isConfirmStatusFirstShow = true
    /**
     * These flags are only read and cleared in getOrderStatusSuccess, and only when fromType is 0.
     */
    private var isPayStatusFirstShow = true

    private fun initConfirmedRv() {
        confirmedAdapter = BaseAdapter(R.layout.item_wait_list, confirmeds) { view, bean, position ->
            val tvPatientInfo = view.findViewById<TextView>(R.id.tv_patient_info)
            tvPatientInfo.text = bean.patientInfo()
            val tvCtime = view.findViewById<TextView>(R.id.tv_ctime)
            // Shows updated_at, or created_at when updated_at is null or empty.
            tvCtime.text = if (bean.updated_at.isNullOrEmpty()) bean.created_at else bean.updated_at
            val tvDoctorName = view.findViewById<TextView>(R.id.tv_doctorName)
            tvDoctorName.text = bean.doctor_name + "医生"
            val tvNonPayText = view.findViewById<TextView>(R.id.tv_nonPayText)
            tvNonPayText.text = "未支付原因：" + bean.unpaid_reason
            val tvDiseaseDifferentiation = view.findViewById<TextView>(R.id.tvDiseaseDifferentiation)
            /**
             * 疾病辩证
             */
            tvDiseaseDifferentiation.text = bean.getDiagnoseInfo()
            /**
             * 证候辩证
             */
            val tvSyndromeDifferentiation = view.findViewById<TextView>(R.id.tvSyndromeDifferentiation)
            tvSyndromeDifferentiation.text = bean.getDalecticalInfo()
            /**
             * icd信息
             */
            val tvIllInfo = view.findViewById<TextView>(R.id.tv_ill_info)
            tvIllInfo.text = bean.getICD10Info()
            /**
             * 疾病辩证标题是否显示
             */
            val tvDiseaseDifferentiationInfo = view.findViewById<TextView>(R.id.tvDiseaseDifferentiationInfo)
            /**
             * 证候辩证标题是否显示
             */
            val tvSyndromeDifferentiationInfo = view.findViewById<TextView>(R.id.tvSyndromeDifferentiationInfo)
            // When doctor_type is 3, the two diagnosis titles and their values are hidden.
            tvDiseaseDifferentiationInfo.show(bean.doctor_type != 3)
            tvDiseaseDifferentiation.show(bean.doctor_type != 3)
            tvSyndromeDifferentiationInfo.show(bean.doctor_type != 3)
            tvSyndromeDifferentiation.show(bean.doctor_type != 3)
//              处方费用
            val tvRInfo = view.findViewById<TextView>(R.id.tv_r_info)

            // Status "12" gets the red text color here and the "modified" wording below.
            if (TextUtils.equals("12", bean.status)) {
                tvRInfo.setTextColorResource(R.color.color_FB0404)
            } else {
                tvRInfo.setTextColorResource(R.color.color_A6000000)
            }

            // For example, prescription1_num "2", consulting_fee_drug_money "30" and
            // consulting_fee 0 give "2张处方 共30元" with the amount in orange. A positive
            // consulting_fee adds the "(含诊金+fee元)" suffix.
            tvRInfo.text = if (TextUtils.equals("12", bean.status)) {
                Html.fromHtml(bean.prescription1_num + "张处方被修改 涉及" + "<font color='#FA541C'>" + bean.consulting_fee_drug_money + "元</font>")
            } else if (bean.consulting_fee > 0) {
                Html.fromHtml(bean.prescription1_num + "张处方 共" + "<font color='#FA541C'>" + bean.consulting_fee_drug_money + "元</font>(含诊金<font color='#FA541C'>" + "+" + bean.consulting_fee + "元)</font>")
            } else {
                Html.fromHtml(bean.prescription1_num + "张处方 共" + "<font color='#FA541C'>" + bean.consulting_fee_drug_money + "元</font>")
            }

//              分享
            val tvShare = view.findViewById<TextView>(R.id.tv_share)
            // The button is visible for statuses "1", "2" and "15". Its text is the recall label
            // for "1" and the reminder label otherwise, which matches the click handler below.
            tvShare.visibility = if (TextUtils.equals("1", bean.status) || TextUtils.equals("2", bean.status) || TextUtils.equals("15", bean.status)) View.VISIBLE else View.GONE
            tvShare.text = if (TextUtils.equals("1", bean.status)) "撤回处方" else "提醒患者支付"
//                非支付
            val tvNonPay = view.findViewById<TextView>(R.id.tv_nonPay)
            tvNonPay.show(bean.pay_status == 7)

            // The reason line appears only when pay_status is 7 and a reason has been saved. The
            // tv_nonPay button depends on pay_status 7 alone.
            tvNonPayText.visibility = if (bean.pay_status == 7 && !bean.unpaid_reason.isNullOrEmpty()) View.VISIBLE else View.GONE
//                支付状态
            val tvChargeStatus = view.findViewById<TextView>(R.id.tv_chargestatus)
            tvChargeStatus.setTextColorResource(R.color.white)

            tvChargeStatus.text = bean.status_text


            // The branches are checked in order: statuses 1, 12 and 13 first, then 10, then
            // pay_status 1 or status 15, then pay_status 2, and the timeout drawable is the
            // fallback. For example, status "15" with pay_status 2 gets bg_wait_paid, because the
            // status-15 test comes before the pay_status-2 test.
            when {
                TextUtils.equals("1", bean.status) || TextUtils.equals("12", bean.status) || TextUtils.equals("13", bean.status) -> {
                    tvChargeStatus.setBackgroundResource(R.drawable.bg_to_be_paid)
                }
                TextUtils.equals("10", bean.status) -> {
                    tvChargeStatus.setBackgroundResource(R.drawable.bg_paid_timeout)
                }
                else -> {
                    if (1 == bean.pay_status || TextUtils.equals("15", bean.status)) {
                        tvChargeStatus.setBackgroundResource(R.drawable.bg_wait_paid)
                    } else {
                        if (bean.pay_status == 2) {
                            tvChargeStatus.setBackgroundResource(R.drawable.bg_paid)
                        } else {
                            tvChargeStatus.setBackgroundResource(R.drawable.bg_paid_timeout)
                        }
                    }
                }
            }

            // Picks the label. Status "1" gets a fixed text, the listed statuses use
            // doctor_status_text, and every other status maps pay_status through PayStatusDef.
            if (TextUtils.equals("1", bean.status)) {
                tvChargeStatus.text = "待确认"
            } else if (TextUtils.equals("10", bean.status) || TextUtils.equals("13", bean.status) || TextUtils.equals("14", bean.status) || TextUtils.equals("15", bean.status) || TextUtils.equals("12", bean.status)) {
                tvChargeStatus.text = bean.doctor_status_text
            } else {
                tvChargeStatus.text = PayStatusDef().getClinicTypeDes(bean.pay_status)
            }
//                开方方式
            val tvFa = view.findViewById<TextView>(R.id.tv_fa)
            tvFa.text = bean.is_fast_prescribe()
            // Only the two known labels are restyled. Any other value keeps whatever background
            // and color the view already has.
            when (bean.is_fast_prescribe()) {
                "快速开方" -> {
                    tvFa.setBackgroundResource(R.drawable.bg_prescription_online2)
                    tvFa.setTextColorResource(R.color.color_02D992)
                }
                "在线开方" -> {
                    tvFa.setBackgroundResource(R.drawable.bg_prescription_online)
                    tvFa.setTextColorResource(R.color.color_37C8FF)
                }
            }

//                详情
            val tvDetails = view.findViewById<TextView>(R.id.tvDetails)
            tvDetails.setOnSingleClickListener {
                // The row's doctor is written into the global User fields before navigation, so
                // the target screen sees this doctor as selected.
                User.selectDocId = bean.doctor_id
                User.selectDocName = bean.doctor_name
                // Statuses 1, 12 and 13 open the plan in review mode. isReject is true only for 12
                // and 13, and the other branch passes no reject flag at all.
                if (TextUtils.equals("1", bean.status) || TextUtils.equals("12", bean.status) || TextUtils.equals("13", bean.status)) {
                    //待确认订单 跳转到审方界面
                    val isReject = bean.status == "12" || bean.status == "13"
                    ARouter.getInstance().build("/assistantcommon/treatmentPlan")
                            .withString("fromType", "reviewedPrescription")
                            .withString("prescription_order_id", bean.prescription_order_id)
                            .withString("prescription_type", bean.is_fast_prescribe())
                            .withString("docName", bean.doctor_name)
                            .withString("docId", bean.doctor_id)
                            .withString("prescriptionStatus", bean.status)
                            .withBoolean("prescriptionReject", isReject)
                            .withBoolean("treatment_todolist", true)
                            .navigation()
                } else {
                    ARouter.getInstance().build("/assistantcommon/treatmentPlan")
                            .withString("fromType", "prescribed")
                            .withString("prescription_order_id", bean.prescription_order_id)
                            .withString("prescription_type", bean.is_fast_prescribe())
                            .withString("docName", bean.doctor_name)
                            .withString("docId", bean.doctor_id)
                            .withString("prescriptionStatus", bean.status)
                            .withBoolean("treatment_todolist", true)
                            .navigation()
                }

            }
//                tvShare
            val tvShareClick = view.findViewById<TextView>(R.id.tv_share)
            tvShareClick.setOnSingleClickListener {
                // Status "1" asks for confirmation before recalling. Statuses "2" and "15" request
                // a payment image code, but only when the order id is present. Any other status
                // does nothing here, and for those statuses the button is hidden anyway.
                if (TextUtils.equals("1", bean.status)) {
                    // 撤回处方
                    recallPrescription(bean.prescription_order_id)
                } else if (bean.status == "2" || bean.status == "15") {
                    // 提醒患者支付
                    if (bean.prescription_order_id.isNullOrEmpty()) {
                        toast("订单异常无法提醒！")
                    } else {
                        mPresenter?.getPayImageCode(bean)
                    }
                }

            }

            tvNonPay.setOnSingleClickListener {
                toCauseDialog(bean)
            }

            //        代诊
            val tvClinicTag = view.findViewById<TextView>(R.id.tvClinicTag)
            // The tag is shown only when isAgentBool() returns true.
            tvClinicTag.show(bean.isAgentBool())
        }
    }

//    撤回处方

    private fun recallPrescription(prescriptionOrderId: String) {
        // The left button only closes the dialog. The right button sends the recall, and
        // recallPrescriptionSuccess then reloads page 1.
        TipDialogFragment.TipDialogBuilder()
                .content("确定撤回处方？")
                .title("")
                .leftBtnText("取消")
                .rightBtnText("撤回处方")
                .leftClick({
                }, true)
                .rightClick({
                    mPresenter?.recallPrescription(prescriptionOrderId)
                }, true)
                .show(supportFragmentManager)
    }

    //    跳转到未支付原因
    private fun toCauseDialog(bean: Prescription) {
        val publicCauseSelectDialog = PublicCauseSelectDialog()
        publicCauseSelectDialog.title = "处方未支付原因"
        publicCauseSelectDialog.setFinishClickListener(object : PublicCauseSelectDialog.FinishClickListener {
            override fun finishClick(id: String, text: String) {
                // Only the chosen text is passed to saveReason. saveReasonSuccess later writes
                // both type and reason back onto this same bean.
                mPresenter?.saveReason(text, bean)
            }
        })
        // Normalizes the row's reason before preselecting it in the dialog. If no causes are
        // loaded or the row has no reason, both fields are cleared. If the reason text matches a
        // cause, that cause's type is copied in. An unmatched reason keeps its old type.
        if (causeList.isEmpty()) {
            bean.unpaid_reason_type = ""
            bean.unpaid_reason = ""
        } else {
            if (!bean.unpaid_reason.isNullOrEmpty()) {
                val causeBean = causeList.filter { it.reason == bean.unpaid_reason }
                if (causeBean.isNotEmpty()) {
                    bean.unpaid_reason_type = causeBean[0].type

                }
            } else {
                bean.unpaid_reason_type = ""
                bean.unpaid_reason = ""
            }
        }
        publicCauseSelectDialog.setData(causeList, bean.unpaid_reason_type, bean.unpaid_reason)
        publicCauseSelectDialog.show(supportFragmentManager, "publicCauseSelectDialog")
    }


    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            pageIndex = 1
            // Clears the no-more-data state so load-more works again after the list had reached
            // its end.
            findViewById<SmartRefreshLayout>(R.id.refreshPrescription).resetNoMoreData()
        } else {
            pageIndex++
        }
        // The doctor filter stays "0" until a doctor is picked from the dropdown.
        mPresenter?.getWaitlist(isRefresh, selectDoctorId, pageIndex, selectConfirmStatusId, selectChargeStatusId)
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads page 1, including the first start and each return from a detail or
        // chat screen.
        loadData(true)
    }

    override fun getPatientsSuccess(isRefresh: Boolean, data: Prescriptions, type: String) {
        // Stops both the refresh and load-more indicators, whichever one started this load.
        endRefresh()
        if (isRefresh) {
            confirmeds.clear()
        }
        // A null or empty page appends nothing. On a refresh, that leaves the list empty.
        if (!data.data.isNullOrEmpty()) {
            confirmeds.addAll(data.data)
        }
        if (!data.isHas_more_pages) {
            // Disables load-more until the next refresh calls resetNoMoreData.
            findViewById<SmartRefreshLayout>(R.id.refreshPrescription).finishLoadMoreWithNoMoreData()
        }
        confirmedAdapter.notifyDataSetChanged()
    }

    override fun getPatientsFailure(msg: String) {
        endRefresh()
        toast(msg)
    }

    override fun reminderPaySuccess(orderBean: OrderBean) {
        // Posted to the UI thread before navigating. The order is stored with ChatHelper under "2"
        // and saved as a chat message, then the group chat is opened with chatType 2.
        runOnUiThread {
            User.selectDocId = orderBean.doctor_id
            User.selectDocName = orderBean.doctor_name
            ChatHelper.getInstance().saveOrderBean(orderBean, "2")
            SaveChatHistory.saveHxMessage(orderBean, mContext)
            ARouter.getInstance().build("/conversation/free")
                    .withString("userId", orderBean.hxgroupid)
                    .withInt("chatType", 2)
                    .withString("pid", orderBean.patient_id)
                    .withSerializable("orderBean", orderBean)
                    .navigation()
        }

    }

    private fun endRefresh() {
        findViewById<SmartRefreshLayout>(R.id.refreshPrescription).finishLoadMore()
        findViewById<SmartRefreshLayout>(R.id.refreshPrescription).finishRefresh()
    }

    override fun reminderPayFailure(msg: String) {
        toast(msg)
    }

    override fun getRevisitPatientsSuccess(data: OrderBean, prescription: Prescription) {
        runOnUiThread {
            // Only statuses "2" and "15" reach this point through the share button. Status "2"
            // passes 6 to reminderPay and every other status passes 14.
            if ("2" == prescription.status) {
                mPresenter?.reminderPay(prescription, data, 6)
            } else {
                mPresenter?.reminderPay(prescription, data, 14)
            }
        }
    }

    override fun getRevisitPatientsFailure(msg: String) {
        toast(msg)
    }

    override fun getOrderStatusSuccess(data: OrderStatusBean) {
        // Both status lists are rebuilt from scratch each time. Only the items whose id equals the
        // current selection are marked selected.
        chargeStatus.clear()
        confirmStatus.clear()
        val confirmStatusList = data.confirm_status
        if (!confirmStatusList.isNullOrEmpty()) {
            confirmStatusList.forEach {
                it.isSelected = TextUtils.equals(it.id, selectConfirmStatusId)
                if (it.isSelected) {
                    // With fromType 0, the first matching item leaves the header title unchanged
                    // and clears the flag. Other entry types write the matching name into the
                    // title.
                    if (isConfirmStatusFirstShow && this.fromType == 0) {
                        isConfirmStatusFirstShow = false
                    } else {
                        val tvPrescription = findViewById<TextView>(R.id.tvPrescription)
                        tvPrescription.text = it.zname
                    }
                }
            }
            confirmStatus.addAll(data.confirm_status)
        }
        val payStatusList = data.pay_status
        if (!payStatusList.isNullOrEmpty()) {
            payStatusList.forEach {
                it.isSelected = TextUtils.equals(it.id, selectChargeStatusId)
                if (it.isSelected) {
                    if (isPayStatusFirstShow && this.fromType == 0) {
                        isPayStatusFirstShow = false
                    } else {
                        val tvPayment = findViewById<TextView>(R.id.tvPayment)
                        tvPayment.text = it.zname
                    }
                }
            }
            chargeStatus.addAll(data.pay_status)
        }
        // Entry types 1 and 2 trigger an extra page-1 load here, in addition to the one from
        // onResume.
        if (fromType == 1 || fromType == 2) {
            loadData(true)
        }
    }

    override fun getOrderStatusFailure(msg: String) {
        toast(msg)
    }

    override fun getReasonSuccess(t: ArrayList<CauseBean>) {
        // Replaces the cached options wholesale.
        this.causeList.clear()
        this.causeList.addAll(t)
    }

    override fun getReasonFailure(msg: String) {
        toast(msg)
    }

    override fun saveReasonSuccess(type: String, reason: String, bean: Prescription) {
        // Writes onto the bean instance held in confirmeds, so notifyDataSetChanged redraws that
        // row with the saved reason.
        bean.unpaid_reason = reason
        bean.unpaid_reason_type = type
        confirmedAdapter.notifyDataSetChanged()
        toast("保存成功")
    }

    override fun saveReasonFailure(msg: String) {
        toast(msg)
    }

    override fun recallPrescriptionSuccess() {
        toast("处方撤回成功")
        loadData(true)
    }

    override fun recallPrescriptionFailure(msg: String) {
        toast(msg)
    }

    override fun getPayImageCodeSuccess(url: String, bean: Prescription) {
        val payDialog = ReminderToPayDialog()
        payDialog.setData(bean.doctor_name, url, bean.order_sn, bean.patient_name)
        payDialog.setFinishClickListener(object : ReminderToPayDialog.FinishClickListener {
            override fun shareClick() {
                // With a group id, the flow goes through revisitPatients and then
                // getRevisitPatientsSuccess. Without one, it opens the share screen and passes the
                // order id under the key "0".
                if (!bean.hxgroupid.isNullOrEmpty()) {
                    mPresenter?.revisitPatients(bean)
                } else {
                    ARouter.getInstance().build("/share/sharePatient")
                            .withString("0", bean.prescription_order_id)
                            .withString("docid", bean.doctor_id)
                            .withString("fromType", "2")
                            .navigation()
                }
            }
        })
        payDialog.show(supportFragmentManager, "payDialog")
    }

    private fun shareWeiXin(bean: Prescription) {
        // Same request as the dialog's group-chat path.
        mPresenter?.revisitPatients(bean)
    }

    /**
     * RxBus subscriber for event code 9013, delivered on the main thread, which shows a failure
     * toast.
     */
    @Subscribe(code = 9013, threadMode = ThreadMode.MAIN)
    fun receivewxShareFail() {
        toast("发送到患者微信失败")
    }

}
