/*
 * Searches templates by name on every edit of the search box and shows the results in
 * XTemplateSearchAdapter, which flips each bean's selected flag. Alongside this it collects the
 * editor's prescription state, so oldDrugList always holds the drugs already prescribed.
 * Confirming merges those drugs with the selected templates through XPrescribeEditor, opens the
 * editor and closes the template list screen. A warning dialog appears first when more than one
 * source will be merged.
 */
package com.dralerix.prescription.ui.template

import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dralerix.common.bean.XDrugBean
import com.dralerix.common.utils.ActivityManagers
import com.dralerix.prescription.bean.XTemplateBean
import com.dralerix.prescription.databinding.ActivityTemplateSearchBinding
import com.dralerix.prescription.ui.editor.OrdonnanceUtil
import com.dralerix.prescription.ui.prescription.XPrescribeEditor
import com.dralerix.xbaselib.dialog.TipDialogFragment
import com.dralerix.xbaselib.ext.afterTextChange
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.toast
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

private const val TAG = "XTemplateSearchActivity"

/**
 * 搜索模板与经典方：选中的与处方已有的药材合并后交给编辑器，并关闭模板列表
 */
class XTemplateSearchActivity : BaseMVVMActivity<ActivityTemplateSearchBinding, XTemplateListViewModel>() {

    /**
     * Defaults to 1 and is passed unchanged to doEditorActivity.
     */
    private val fromType by lazy { intent.getIntExtra("fromType", 1) }
    private val doctorId by lazy { intent.getStringExtra("doctorId") }
    private val list: MutableList<XTemplateBean> = mutableListOf()
    private lateinit var adapter: XTemplateSearchAdapter
    private val oldDrugList: MutableList<XDrugBean> = mutableListOf()

    /** 搜索框（llytSearch 内唯一的输入框） */
    private val edtSearch get() = binding.llytSearch.getChildAt(0) as EditText

    override fun initViews() {
        title = "搜索模板"
        edtSearch.hint = "输入模板、经典方名称"
        adapter = XTemplateSearchAdapter(list, mContext)
        binding.rv.layoutManager = LinearLayoutManager(mContext)
        binding.rv.adapter = adapter
        notifyBtnOkData()
    }

    override fun initListener() {
        // Each change sends a new request with the trimmed text. Every response replaces the
        // result list.
        edtSearch.afterTextChange { _, text -> search(text.trim()) }
        adapter.onItemClick = { notifyBtnOkData() }
        binding.btnSelelctFinish.click(1000) {
            val selectTemp = list.filter { it.selected }
            // Example: two selected templates, or one template plus existing drugs, show the
            // dialog first. One template with an empty prescription merges directly. The merge
            // itself runs only from the dialog's right button.
            if (selectTemp.size > 1 || (oldDrugList.isNotEmpty() && selectTemp.isNotEmpty())) {
                TipDialogFragment.TipDialogBuilder()
                    .content("处方合并后，药材的剂量将显示为所选处方中的最大剂量，请注意查看。")
                    .rightBtnText("确定")
                    .rightClick({ mergeTemplate(selectTemp) }, true)
                    .show(supportFragmentManager)
            } else {
                mergeTemplate(selectTemp)
            }
        }
    }

    override fun initData() {
        // 编辑器引用模板前发出的处方，其药材参与合并
        lifecycleScope.launch {
            // The collection runs as long as lifecycleScope does. Each emission replaces
            // oldDrugList. Drugs without a name or id are left out, and a null drug list gives an
            // empty list.
            OrdonnanceUtil.ordonnanceStateFlow.collect { value ->
                oldDrugList.clear()
                oldDrugList.addAll(value.prescription_items?.drugList?.filter {
                    !it.drug_name.isNullOrEmpty() && !it.drug_id.isNullOrEmpty()
                } ?: listOf())
            }
        }
    }

    /** 模板与经典方（classic 2）中名称含 name 的 */
    private fun search(name: String) {
        // Only the first page is requested, with an empty drug_process_id.
        viewModel.getTemplateList(name, 2, 1, doctorId, "", {
            list.clear()
            list.addAll(it.data)
            adapter.searchName = name
            adapter.notifyDataSetChanged()
            // The count is recomputed after the list has been replaced.
            notifyBtnOkData()
        }, { it.toast() })
    }

    private fun mergeTemplate(selectTemp: List<XTemplateBean>) {
        // The template list activity is finished before the editor is opened with the merged
        // drugs.
        ActivityManagers.getInstance().finishActivity(XTemplateListActivity::class.java)
        XPrescribeEditor.instance.doEditorActivity(
            fromType, this, XPrescribeEditor.instance.meargeDrugList(oldDrugList, selectTemp, null, null)
        )
    }

    private fun notifyBtnOkData() {
        val count = list.count { it.selected }
        // The button stays disabled until at least one template is selected.
        binding.btnSelelctFinish.isEnabled = count != 0
        binding.btnSelelctFinish.text = "确认 (已选$count)"
    }
}
