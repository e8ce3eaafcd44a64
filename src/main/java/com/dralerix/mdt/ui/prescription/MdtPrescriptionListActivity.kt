/*
 * Shows a pull-to-refresh list of prescription orders filtered by a consultation team and a
 * payment status, and fetches rows through the view model's getWaitList using both selected ids.
 * initViews reads fromType to choose the starting payment filter, loads the unpaid-reason choices
 * and attaches the adapter. initData builds both drop-down option lists, marks the chosen status
 * and runs the first load. Picking a new option in the drop-down updates the stored id and label,
 * reselects the matching entry and reloads. An item's remind action either sends a payment
 * reminder or opens a reason dialog whose choice is saved.
 */
package com.dralerix.mdt.ui.prescription

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.fh.baselib.entity.CauseBean
import com.hyphenate.easeui.dialog.PublicCauseSelectDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dralerix.mdt.R
import com.dralerix.mdt.bean.PrescriptionBean
import com.dralerix.mdt.bean.PullDownListBean
import com.dralerix.mdt.config.MdtInfo
import com.dralerix.mdt.databinding.ActivityMdtPrescriptionListBinding
import com.dralerix.mdt.ui.dialog.PullDownListDialog
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.ext.toast
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity

/**
 *  MDT 处方订单列表
 */
class MdtPrescriptionListActivity : BaseMVVMActivity<ActivityMdtPrescriptionListBinding,MdtPrescriptionListViewModel>() {

    lateinit var adapter: MdtPrescriptionListAdapter
    /**
     * Taken from the intent extra. Values 0 and 1 start with every payment status ("0"), 2 starts
     * with pending payment ("1"), and any other value leaves "0".
     */
    private var fromType:Int = 0

    private var prescriptionList : MutableList<PrescriptionBean> = mutableListOf()

    private var selectChargeStatusId = "0" //0：查全部，1：待支付 2：已支付

    var chargeStatus = mutableListOf<PullDownListBean>()

    /**
     * Starts as "0", while the "all teams" entry uses id "", so requests send "0" until a team is
     * picked.
     */
    private var selectDoctorId = "0"

    val teamList = mutableListOf<PullDownListBean>()

    /**
     * Filled by getNonPayList and handed to the reason dialog; it stays empty until that response
     * arrives.
     */
    private val causeList = mutableListOf<CauseBean>()

    override fun initViews() {
        setTitle("处方订单")

        fromType = intent.getIntExtra("fromType",0)

        getBinding().refreshPrescription.setEnableRefresh(true)
        // Only pull-to-refresh is enabled, so each load replaces the whole list and there is no
        // paging.
        getBinding().refreshPrescription.setEnableLoadMore(false)

        initTabId()
        getNonPayList()
        initRv()
    }

    private fun getNonPayList(){
        getViewModel().getNonPayList({
            // The list is cleared before adding, so a repeated call replaces the reasons instead
            // of appending duplicates.
            causeList.clear()
            if (it.isNotEmpty()){
                causeList.addAll(it)
            }
        }){
            it.show()
        }
    }

    private fun initTabId(){
        when(fromType){
            0 -> selectChargeStatusId = "0"
            1 -> selectChargeStatusId = "0"
            2 -> selectChargeStatusId = "1"
        }
    }

    override fun initListener() {
        binding.run {
            // 1 秒内的重复点击忽略
            var doctorLastTime = 0L
            doctorLayout.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - doctorLastTime > 1000L) {
                    doctorLastTime = now
                    // The arrow shows the down icon while the drop-down is open; setCheckedItem
                    // switches both arrows back to up.
                    imageDoctor.background = resources.getDrawable(R.drawable.icon_prescription_down)
                    showOrderStatus(teamList, "1")
                }
            }
            var paymentLastTime = 0L
            paymentLayout.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - paymentLastTime > 1000L) {
                    paymentLastTime = now
                    imagePayment.background = resources.getDrawable(R.drawable.icon_prescription_down)
                    showOrderStatus(chargeStatus, "2")
                }
            }
        }

        getBinding().refreshPrescription.setOnRefreshListener {
            loadData()
        }
    }

    override fun initData() {
        // The "all teams" entry has an empty id and is the only team entry created as selected.
        teamList.add(PullDownListBean("", "全部会诊团队",true))
        for (it in MdtInfo.mdtTeamList){
            teamList.add(PullDownListBean(it.ct_id, it.ct_name))
        }

        chargeStatus.clear()
        chargeStatus.add(PullDownListBean("0", "全部支付状态", false))
        chargeStatus.add(PullDownListBean("1", "待支付状态", false))
        chargeStatus.add(PullDownListBean("2", "已支付状态", false))
        // Ids are not in display order (6 comes before 4 and 5), and each id is sent to the query
        // as it is.
        chargeStatus.add(PullDownListBean("6", "退款中", false))
        chargeStatus.add(PullDownListBean("4", "部分退款", false))
        chargeStatus.add(PullDownListBean("5", "全部退款", false))

        // For example, fromType 2 gives "1", so only "待支付状态" is marked selected and written to
        // tvPayment.
        for (it in chargeStatus){
            it.isSelected = TextUtils.equals(it.id, selectChargeStatusId)
            if (it.isSelected){
                findViewById<TextView>(R.id.tvPayment).text = it.zname
            }
        }
        loadData()
    }

    private fun initRv(){
        // An empty PrescriptionBean is shown as a placeholder until the first successful load
        // clears the list.
        prescriptionList.add(PrescriptionBean())
        adapter = MdtPrescriptionListAdapter(R.layout.item_mdt_prescription_list)
        getBinding().rvPrescription.layoutManager = LinearLayoutManager(this)
        getBinding().rvPrescription.adapter  = adapter
        adapter.setData(prescriptionList)

        adapter.onItemRemindListener = {
            if (TextUtils.equals("1",it.pay_status)){
                remind(it.id)
            }else{
                toCauseDialog(it)
            }
        }
    }

    private fun remind(id : String){
        getViewModel().reminderPay(id, {"提醒成功".toast()}){
            it.show()
        }

    }

    private fun toCauseDialog(bean: PrescriptionBean) {
        PublicCauseSelectDialog().run {
            title = "处方未支付原因"
            setFinishClickListener(object :PublicCauseSelectDialog.FinishClickListener{
                override fun finishClick(id: String, text: String) {
                    //保存未支付原因
                    saveNonPay(bean,text)
                }
            })
            // The dialog is preselected with the reason already stored on the order.
            setData(causeList,"",bean.unpaid_reason)
            show(supportFragmentManager,"publicCauseSelectDialog")
        }
    }

    private fun saveNonPay(bean: PrescriptionBean, reason: String) {
        // The save is keyed by register_orders_id, whereas the reminder uses the order's id.
        getViewModel().saveNonPay(bean.register_orders_id, reason, { toast("保存成功") }) {
            it.show()
        }
    }


    private fun loadData(){
        getViewModel().getWaitList({
            // The refresh indicator is stopped here on success, and in the failure callback too.
            endRefresh()
            // An empty response leaves the list empty, which also removes the placeholder row.
            prescriptionList.clear()
            if(it.isNotEmpty()){
                prescriptionList.addAll(it)
            }
            adapter.setData(prescriptionList)
        },{
            endRefresh()
            it.show()
        },selectDoctorId,selectChargeStatusId)
    }

    private fun endRefresh(){
        findViewById<SmartRefreshLayout>(R.id.refreshPrescription).finishRefresh()
    }

    /**
     * Dialog
     */
    fun showOrderStatus(PullDownListBean: List<PullDownListBean>, type: String) {
        val prescriptionDialog = PullDownListDialog(this)
        prescriptionDialog.setData(PullDownListBean)
        // Both the team and payment drop-downs are anchored below paymentLayout.
        prescriptionDialog.showAsDropDown(findViewById<LinearLayout>(R.id.paymentLayout))
        prescriptionDialog.setOnCheckedListener(object : PullDownListDialog.SetOnCheckedListener {
            override fun setCheckedItem(id: String, name: String?, isChange: Boolean) {
                findViewById<ImageView>(R.id.imageDoctor).background = resources.getDrawable(R.drawable.icon_prescription_up)
                findViewById<ImageView>(R.id.imagePayment).background = resources.getDrawable(R.drawable.icon_prescription_up)
                // When isChange is false, only the arrow icons are reset, and there is no reload.
                if (isChange) {
                    when (type) {
                        "1" -> {  //团队
                            findViewById<TextView>(R.id.tvDoctor).text = name
                            selectDoctorId = id
                            teamList.forEach {
                                it.isSelected = TextUtils.equals(id,it.id)
                            }
                        }
                        "2" -> {  //支付状态
                            findViewById<TextView>(R.id.tvPayment).text = name
                            selectChargeStatusId = id
                            chargeStatus.forEach {
                                it.isSelected = TextUtils.equals(id,it.id)
                            }
                        }
                    }
                    // The reload sends both current ids, so the team and payment filters apply
                    // together.
                    loadData()
                }
            }
        })
    }

}
