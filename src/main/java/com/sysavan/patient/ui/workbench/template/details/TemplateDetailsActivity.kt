/*
 * Loads, edits and saves a prescription template made of a name, a drug process (药态) and a drug
 * list, with all server work done through the presenter. onCreate reads an optional "tempId" extra
 * to decide between a new and an existing template, and initView then requests the details
 * (existing templates only) and the drug-process types. Presenter callbacks fill tempBean,
 * listState and tempDrugsList. The drug list is also replaced by the editor activity, either
 * through onActivityResult for request 1001 or through an RxBus event with code 9040. After every
 * change, changeTvStatueStatue recomputes whether the toolbar's right "保存" action is enabled.
 */
package com.sysavan.patient.ui.workbench.template.details

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.sysavan.patient.R
import com.sysavan.patient.bean.TempBean
import com.sysavan.patient.ui.editdrug.DrugsBean
import com.sysavan.patient.ui.editdrug.EditDrugsEvent
import com.sysavan.patient.ui.editdrug.TemplateEditorActivity
import com.sysavan.patient.ui.editdrug.editor.PrescribeEditor
import com.sysavan.patient.utils.changed
import com.sysavan.patient.utils.show
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.base.TipDialogFragment
import com.fh.baselib.manager.User
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.ToastUtil
import com.dralerix.common.bean.DrugStateBean
import com.dralerix.prescription.ui.template.SelectedDrugProcessDialogFragment
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.widget.EmojiInputFilter
import gorden.rxbus2.RxBus
import gorden.rxbus2.Subscribe
import kotlinx.android.synthetic.main.activity_template_details.*

/**
 * 模板详情页面
 */
class TemplateDetailsActivity : MvpBaseActivity<TemplateDetailsContract.TemplateDetailsView, TemplateDetailsPresenter>(), TemplateDetailsContract.TemplateDetailsView {
    override fun layoutId(): Int {
        return R.layout.activity_template_details
    }
    private val TAG = "TemplateDetailsActivity->模板详情页面"
    // True when tempId is empty; it picks the toolbar title and decides whether details are
    // fetched.
    private var isNewTemp:Boolean=false
    // The adapter is built on this same list instance, so every update clears and refills it in
    // place before notifyDataSetChanged.
    private val tempDrugsList = arrayListOf<DrugsBean>()
    var tempBean: TempBean? = null
    var tempName = ""
    var tempId = ""
    // Built lazily on first use. Each cell shows the name and the quantity joined to its unit,
    // e.g. drug_num 10 with unit_name "g" gives "10g".
    val adapter: BaseAdapter<DrugsBean> by lazy {
        BaseAdapter<DrugsBean>(R.layout.item_template_details_drugs, tempDrugsList, { holder, item, _ ->
            val tvDrugs = holder.findViewById<TextView>(R.id.tvDrugs)
             tvDrugs.text = item.show_name
            val tvUnit = holder.findViewById<TextView>(R.id.tvUnit)
             tvUnit.text = "${item.drug_num}${item.unit_name}"
            val tvLack = holder.findViewById<TextView>(R.id.tvLack)
             // The lack marker shows only when statusBool is false; INVISIBLE keeps its space in
             // the cell.
             tvLack.visibility= if (item.statusBool) View.INVISIBLE else View.VISIBLE
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing extra becomes "", so the screen then counts as a new template.
        tempId=intent.getStringExtra("tempId") ?: ""
        isNewTemp=tempId==""
        super.onCreate(savedInstanceState)
    }


    override fun initView() {
        super.initView()
        getCustomToolBar().setTitleRight("保存")
        setTitleRightColor(resources.getColor(R.color.color_40000000))
        setToolbarTitle(if(isNewTemp)  "新建处方模板" else "${User.selectDocName}医生处方模板")
        // Rejects emoji and caps the name at 12 characters; the same 12 bounds the cursor in
        // initTempDrugsInfo.
        editTemplateName.filters = arrayOf(EmojiInputFilter(), InputFilter.LengthFilter(12))
        // Drug-process types are fetched in both modes, because the process picker and saving need
        // them.
        if (!isNewTemp) mPresenter?.getTemplateDetails(tempId)
        mPresenter?.getTempType()
    }

    private fun initTempDrugsInfo() {
        tempBean?.let {
            // setText runs through the length filter, so a longer saved name is cut to 12
            // characters. Capping the selection at 12 keeps the cursor inside the text, e.g. a
            // 15-character name puts the cursor at 12.
            if(!it.name.isNullOrEmpty()){
                tempName =it.name.toString()
                editTemplateName.setText(it.name)
                editTemplateName.setSelection (if(it.name!!.length<=12)it.name!!.length else 12)
            }else{
                editTemplateName.setText("")
            }
            closeKeyBord(editTemplateName, getMContext())
            // From here on, saves use the id the server returned.
            tempId=it.id.toString()
            // Wraps the template's stored process in a DrugStateBean, so the label and toolbar
            // state update the same way as after a user pick.
            var defaultDrugProcessBean = DrugStateBean()
            defaultDrugProcessBean.drug_process_id = it.drug_process_id
            defaultDrugProcessBean.drug_process_name = it.drug_process_name
            setDrugProcess(defaultDrugProcessBean)
            val list=it.content
            notifyData(list)
        }
    }

    override fun onResume() {
        super.onResume()

        setStatusTextColor()
    }

    override fun onClickTvRight(view: View) {
        super.onClickTvRight(view)
        // Checks run in order: name, then a non-empty list, then no lacking drug. The first
        // failure shows a toast and stops.
        if (editTemplateName.text.trim().isEmpty()) {
            toast("请输入模板名称")
            return
        }
        if(tempDrugsList.size==0)
        {
            ToastUtil.show("药方不能为空")
            return
        }

        // forEach is inline, so the return leaves onClickTvRight and one lacking drug aborts the
        // whole save.
        tempDrugsList.forEach {
            if(!it.statusBool)
            {
                toast("药材有缺药状态，请调整后保存")
                return
            }
        }
        closeKeyBord(editTemplateName, this)
        tempDrugsList.forEach  {
            // Drugs with no name get their show_name before being sent to saveAsTemplate.
            if (it.name.isNullOrEmpty()) it.name = it.show_name
        }
        
        mPresenter?.saveAsTemplate(tempId, editTemplateName.text.trim().toString(), tempDrugsList, selectedDrugState)
    }
    @SuppressLint("SetTextI18n")
    override fun initData() {
        //医嘱
        rvTemplate.layoutManager = GridLayoutManager(this, 2)
        adapter.setShowEmptyView(false)
        rvTemplate.adapter = adapter
        rvTemplate.show(tempDrugsList.isNotEmpty())
        editTemplateName.changed {
            changeTvStatueStatue()
        }

    }

    override fun initListener() {
        // Opens the editor in mode 3 without asking for a result, so the 1001 branch of
        // onActivityResult does not apply to this launch.
        SingleClickUtil.proxyOnClickListener(tvTemplate) {
            //到编辑器
            tempDrugsList.forEach {
                // The reverse of the save-time copy: the editor receives a show_name for every
                // drug that has a name.
                if (it.show_name.isNullOrEmpty()) it.show_name = it.name
            }
            startActivity(Intent(getMContext(), TemplateEditorActivity::class.java).apply {
                putExtra("fromType", 3)//编辑器类型——1：处方；2：模板(新建)；3：模板(修改)
                putExtra("drugs", tempDrugsList)
                putExtra("defaultDrugState", selectedDrugState)
                this.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            })
        }

        // Opens the editor in mode 2 with request code 1001; its result is handled in
        // onActivityResult.
        SingleClickUtil.proxyOnClickListener(btnSave) {
            //到编辑器
            tempDrugsList.forEach {
                if (it.show_name.isNullOrEmpty()) it.show_name = it.name
            }
            startActivityForResult(Intent(getMContext(), TemplateEditorActivity::class.java).apply {
                putExtra("fromType", 2)//编辑器类型——1：处方；2：模板(新建)；3：模板(修改)
                putExtra("drugs", tempDrugsList)
                putExtra("defaultDrugState", selectedDrugState)
                this.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }, 1001)
        }

        SingleClickUtil.proxyOnClickListener(tvDrugProcessName) {
            listState.forEach{
                // Marks only the entry whose drug_process_id matches the current choice, so the
                // dialog opens with it preselected.
                it.selected=selectedDrugState?.drug_process_id==it.drug_process_id
            }
            selectedDrugProcessDialogFragment=null
            // A new dialog is built on each click from listState, which stays empty until
            // getTempTypeSuccess has arrived.
            selectedDrugProcessDialogFragment = SelectedDrugProcessDialogFragment().apply {
                list = listState
            }
            selectedDrugProcessDialogFragment?.onAffirmListener = {
                logi("选中的药态为：${it.drug_process_name}")
                setDrugProcess(it)
            }
            selectedDrugProcessDialogFragment?.show(supportFragmentManager, "selectedDrugProcess")
        }
    }

    // Toolbar back and system back both call saveTemp, which only finishes, so any edits that were
    // not saved are dropped.
    override fun onClickLeft(view: View) {
        saveTemp()
    }

    override fun onBackPressed() {
        saveTemp()
    }

    override fun saveAsTemplateSuccess() {
        toast("保存成功")
        // Sends code 9002 so RxBus subscribers elsewhere can react to the saved template.
        RxBus.get().send(9002)
        finish()
    }

    override fun saveAsTemplateFailure(msg: String) {
        toast(msg)
    }

    override fun getTemplateDetailsSuccess(bean: TempBean) {
        tempBean = bean
        initTempDrugsInfo()
    }

    override fun getTemplateDetailsFailure(msg: String) {
        toast(msg)
    }
    private fun saveTemp() {
        finish()
    }
    // "不保存" finishes the screen. "保存" checks only the name and then calls the same saveAsTemplate
    // as the toolbar action.
    fun saveDialog(tips:String){
        TipDialogFragment.TipDialogBuilder()
        .content(tips)
                .leftBtnText("不保存").rightBtnText("保存").leftClick({
                    finish()
                }, true)
                .rightClick({
                    if (editTemplateName.text.trim().isEmpty()) {
                        toast("请输入模板名称")
                    } else {
                        closeKeyBord(editTemplateName, this)
                        mPresenter?.saveAsTemplate(tempId, editTemplateName.text.trim().toString(), tempDrugsList, selectedDrugState)
                    }
                }, true)
                .show(supportFragmentManager)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result for request 1001 is handled. Null data or a missing "drugs" extra
        // leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            (data?.getSerializableExtra("drugs") as ArrayList<DrugsBean>?)?.let {
                // Unlike notifyData, this path does not copy show_name into empty names;
                // onClickTvRight does that before saving.
                tempDrugsList.clear()
                tempDrugsList.addAll(it)
                adapter.notifyDataSetChanged()
                rvTemplate.show(tempDrugsList.isNotEmpty())
                changeTvStatueStatue()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        //释放医嘱记录数据
        PrescribeEditor.instance.release()
    }


    /**
     * 改变保存按钮状态
     */
    fun changeTvStatueStatue(): Boolean {
        var isEnable = true
        // Enabled only when the list has drugs, the trimmed name is non-empty and the process
        // label is non-empty. A process with no name leaves the label "" and so disables saving.
        if (tempDrugsList.isEmpty() || TextUtils.isEmpty(editTemplateName.text.toString().trim()) || tvDrugProcessName.text.toString().isNullOrEmpty()) {
            isEnable = false
        }
        LogUtil.i("${TAG}changeTvStatueStatue-->${isEnable}")
        setTitleRightEnable(isEnable)
        setTitleRightColor(resources.getColor(if(isEnable)R.color.color_FA541C else R.color.color_40000000))
        return isEnable
    }

    // Shared by the detail load and the 9040 event: it replaces the list, fills empty names from
    // show_name, then refreshes the grid and the toolbar state.
    fun notifyData(l: List<DrugsBean>) {
        tempDrugsList.clear()
        tempDrugsList.addAll(l)
        tempDrugsList.forEach {
            if (it.name.isNullOrEmpty()) it.name = it.show_name
        }
        adapter.notifyDataSetChanged()
        rvTemplate.show(tempDrugsList.isNotEmpty())
        changeTvStatueStatue()
    }

    // Receives the EditDrugsEvent that RxBus delivers with code 9040.
    @Subscribe(code = 9040)
    fun editorDrugs(event: EditDrugsEvent) { //编辑器点击确定后的数据
        LogUtil.i("${TAG}  编辑器发送过来的数据 -->List: ${event.list}")
        notifyData(event.list)
    }
    // Stays null until the details load or the user picks a process; it is passed both to the
    // editor and to saveAsTemplate.
    private var selectedDrugState: DrugStateBean? = null
    /**
     * 设置药态
     */
    fun setDrugProcess(dBean: DrugStateBean) {
        selectedDrugState = dBean
        tvDrugProcessName.text = selectedDrugState?.drug_process_name ?: ""
        changeTvStatueStatue()
    }
    private var selectedDrugProcessDialogFragment: SelectedDrugProcessDialogFragment?=null
    override fun getTempTypeSuccess(t: List<DrugStateBean>) {
        // Each types response replaces the whole list the picker dialog reads.
        listState.clear()
        listState.addAll(t)
    }
    val listState: MutableList<DrugStateBean> = arrayListOf()
    override fun getTempTypeFailure(msg: String) {
        toast(msg)
    }
}
