/*
 * Dialog-style activity that loads a patient's past present-illness histories, pages through them
 * one at a time and lets the doctor return the shown text, edits included. initData launches
 * HistoryListLoader, which collects historyFlow, fills list and calls showInfo. The up and next
 * buttons and showInfo keep currentPage inside the list bounds. The close and quote listeners
 * share one LongRef, so each throttles the other.
 */
package com.dralerix.prescription.ui.prescription.history

import androidx.lifecycle.lifecycleScope
import com.daltetia.kdemo.net.getRAPI
import com.dralerix.prescription.bean.HistoryBean
import com.dralerix.prescription.databinding.FragmentDialogHistoryBinding
import com.dralerix.prescription.ui.prescription.EmptyViewModel
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity
import com.dralerix.xbaselib.net.BaseResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * 引用历史现病史：按时间翻看患者以往病历里的现病史，“引用”后把当前这条带回开方页（historyResult）。
 * 路由 /related/ordonnance/History，参数 patientId、doctorId、orderId（挂号单 id）。
 */
class HistoryDialogActivity : BaseMVVMActivity<FragmentDialogHistoryBinding, EmptyViewModel>() {

    /**
     * Filled only by HistoryListLoader, which replaces its contents; showInfo reads it for every
     * page.
     */
    val list: MutableList<HistoryBean> = mutableListOf()

    /** 当前显示第几条（从 0 开始） */
    var currentPage = 0

    /**
     * A missing extra becomes an empty string, which is still sent to the API.
     */
    private val patientId by lazy { intent.getStringExtra("patientId") ?: "" }
    private val doctorId by lazy { intent.getStringExtra("doctorId") ?: "" }
    private val orderId by lazy { intent.getStringExtra("orderId") ?: "" }

    fun historyFlow(): Flow<BaseResp<MutableList<HistoryBean>>> = flow {
        // Chooses the doctor or the assistant endpoint by isLibTypeDoctor; both take the same
        // three ids and emit a single response.
        emit(
            if (isLibTypeDoctor()) getRAPI().getHistoryList(patientId, doctorId, orderId)
            else getRAPI().getAssHistoryList(patientId, doctorId, orderId)
        )
    }

    override fun initViews() {
        binding.page = this
    }

    override fun initListener() {
        val lastTime = Ref.LongRef()
        binding.ivClose.setOnClickListener(CloseHistoryClickListener(binding.ivClose, 1000L, lastTime, this))
        binding.tvQuote.setOnClickListener(QuoteHistoryClickListener(binding.tvQuote, 1000L, lastTime, this))
        // The buttons check the bounds themselves and showInfo also clamps, so either check alone
        // keeps the index valid.
        binding.tvUp.click { if (currentPage > 0) showInfo(currentPage - 1) }
        binding.tvNext.click { if (currentPage < list.size - 1) showInfo(currentPage + 1) }
    }

    override fun initData() {
        lifecycleScope.launch { HistoryListLoader(this@HistoryDialogActivity)() }
    }

    /**
     * 显示第 page 条；没有历史时显示空页。
     */
    fun showInfo(page: Int) {
        val empty = list.isEmpty()
        binding.llEmptyView.show(empty)
        binding.llText.show(!empty)
        binding.tvQuote.isEnabled = !empty
        if (empty) return
        // Clamping keeps a stale index usable after a reload: page 5 with three items shows the
        // third.
        currentPage = page.coerceIn(0, list.size - 1)
        val bean = list[currentPage]
        binding.tvTime.text = bean.created_at
        binding.etHistory.setText(bean.new_medical_history)
        binding.tvCount.text = "${bean.new_medical_history.length}"
        binding.tvPage.text = "${currentPage + 1}/${list.size}"
        binding.tvUp.isEnabled = currentPage > 0
        binding.tvNext.isEnabled = currentPage < list.size - 1
    }
}
