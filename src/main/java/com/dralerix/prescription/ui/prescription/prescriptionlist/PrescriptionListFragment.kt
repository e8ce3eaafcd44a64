/*
 * Shows a paged list of prescriptions for one pay-status tab. getData asks the view model for a
 * page, then either replaces or appends the adapter's rows and sets the refresh layout's refresh,
 * load-more and no-more-data states. The list reloads from page 1 on every resume, on
 * pull-to-refresh and when RxBus code 9053 arrives. The adapter's three row callbacks open the
 * treatment plan screen, confirm and send a recall, or fetch a pay image and show a reminder
 * dialog that can go on to the share-patient screen.
 */
package com.dralerix.prescription.ui.prescription.prescriptionlist

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.prescription.R
import com.dralerix.prescription.bean.PrescriptionListBean
import com.dralerix.prescription.databinding.FragmentPrescriptionListBinding
import com.dralerix.prescription.ui.dialog.ReminderToPayDialog
import com.dralerix.xbaselib.dialog.TipDialogFragment
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseMVVMFragment
import gorden.rxbus2.RxBus
import gorden.rxbus2.Subscribe

class PrescriptionListFragment : BaseMVVMFragment<FragmentPrescriptionListBinding, PrescriptionListViewModel>() {

    // Kept in the arguments, so a fragment the framework recreates (rotation, process restore) loads its own tab.
    var payStatus: Int
        get() = arguments?.getInt("payStatus", 2) ?: 2
        set(value) { arguments = Bundle().apply { putInt("payStatus", value) } }
    /**
     * Passed unchanged with every request; nothing in this class changes it.
     */
    var isConfirm = 1
    /**
     * The page most recently requested. For example, on page 2 a load-more asks for 3, and a
     * failure sets it back to 2.
     */
    var pageIndex = 1
    private val prescriptionList: MutableList<PrescriptionListBean.Data> = mutableListOf()

    /**
     * Assigned in initViews. getData's success callback calls it, so initViews must run before any
     * load completes.
     */
    lateinit var adapter: PrescriptionListAdapter

    override fun onResume() {
        super.onResume()
        // Each return to the fragment replaces the rows with page 1 and resets paging.
        getData(true)
    }

    /**
     * This fragment sends the same code after a successful recall, so a recall ends in a reload
     * from page 1.
     */
    @Subscribe(code = 9053)
    fun revocationSuccess() {
        getData(true)
    }

    override fun initViews() {
        binding.rvPrescriptionList.layoutManager = LinearLayoutManager(activity)
        prescriptionList.add(PrescriptionListBean.Data())
        adapter = PrescriptionListAdapter(R.layout.item_prescription_list).apply {
            // Forwards the clicked row's order id, type, status, pay status and share flag as
            // string extras.
            onPrescriptionClickListener = {
                ARouter.getInstance()
                    .build("/treatment/plan")
                    .withString(
                        "fromType",
                        "prescribed"
                    )
                    .withString("prescription_order_id", it.prescription_order_id)
                    .withString("prescription_type", it.is_fast_prescribe)
                    .withString("prescriptionStatus", it.status)
                    .withString("prescriptionPayStatus", it.pay_status)
                    .withString("prescriptionShared", it.created_shared)
                    .navigation()
            }
            onRevocationClickListener = {
                TipDialogFragment.TipDialogBuilder()
                    .content("确定撤回处方？")
                    .leftBtnText("取消")
                    .rightBtnText("确定")
                    .leftClick({}, true)
                    .rightClick({
                        // The recall goes out only from the confirm button, and only with the
                        // row's order id.
                        viewModel.revisitRecall(it.prescription_order_id) {
                            "撤回成功".show()
                            // Broadcasting instead of calling getData directly routes the reload
                            // through revocationSuccess.
                            RxBus.get().send(9053)
                        }
                    }, true)
                    .show(childFragmentManager)
            }
            // The dialog is built only after getPayImageCode hands back a url. If it never does,
            // nothing is shown.
            onPayClickListener = {
                viewModel.getPayImageCode(it) { url ->
                    //催付弹窗
                    val payDialog = ReminderToPayDialog()
                    payDialog.setData(it.doctor_name, url, it.order_sn, it.patient_name)
                    payDialog.setFinishClickListener(object :
                        ReminderToPayDialog.FinishClickListener {
                        // The row captured by the click is reused here, so sharing always targets
                        // the prescription whose pay button was pressed.
                        override fun shareClick() {
                            //获取二维码成功跳转分享患者
                            ARouter.getInstance()
                                .build("/share/sharePatient")
                                .withString("0", it.prescription_order_id)
                                .withString("docid", it.doctor_id)
                                .withString("fromType", "2")
                                .navigation()
                        }
                    })
                    payDialog.show(childFragmentManager, "payDialog")
                }
            }
        }
        binding.rvPrescriptionList.adapter = adapter
    }

    override fun initListener() {
        binding.refreshPrescriptionList.apply {
            setOnRefreshListener { getData(true) }
            setOnLoadMoreListener { getData(false) }
        }
    }

    override fun initData() {

    }

    /**
     * Reloads or pages the list. A refresh restarts at page 1 and clears the no-more-data flag, so
     * load-more works again after the end was reached. A load-more bumps pageIndex before the
     * request and steps it back if the request fails.
     */
    fun getData(isRefresh: Boolean) {
        if (isRefresh) {
            pageIndex = 1
            binding.refreshPrescriptionList.resetNoMoreData()
        } else {
            pageIndex++
        }
        // Sent with every request whatever the tab, so payStatus alone tells the tabs apart.
        val statusData = arrayOf(
            "1",
            "12",
            "13",
        )
        viewModel.getData(
            "",
            pageIndex,
            payStatus,
            isConfirm,
            statusData,
            success = { its ->
                binding.refreshPrescriptionList.apply {
                    finishRefresh()
                    finishLoadMore()
                    // Runs after finishLoadMore so the footer ends in the no-more-data state. Only
                    // a later refresh clears it again through resetNoMoreData.
                    if (!its.isHas_more_pages) finishLoadMoreWithNoMoreData()
                }
                if (isRefresh)
                    adapter.setData(its.data)
                else
                    adapter.addData(its.data)
            },
            failure = {
                if (!isRefresh) pageIndex--
                binding.refreshPrescriptionList.finishRefresh()
                binding.refreshPrescriptionList.finishLoadMore()
                it.show()
            }
        )
    }
}
