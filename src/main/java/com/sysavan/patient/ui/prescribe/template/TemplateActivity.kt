/*
 * Lets the user pick prescription templates from three tabbed lists and merges the picks into the
 * shared PrescriptionEditor. Each TemplateListFragment reports its selection count through
 * onItemClick, and onSelected adds up those counts to enable or disable the confirm button. On
 * confirm, addSelectedData gathers the checked TempBeans from all three lists and checks that they
 * share one typeid. The code then compares that typeid with the editor's current store type and,
 * sometimes after a dialog, merges or switches the store type. The screen ends by opening the
 * editor screen (fromType 1) or by returning RESULT_OK, and a RESULT_OK from the search screen is
 * passed straight back.
 */
package com.sysavan.patient.ui.prescribe.template

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.sysavan.patient.R
import com.sysavan.patient.bean.TempBean
import com.sysavan.patient.ui.editdrug.DrugsBean
import com.sysavan.patient.ui.editdrug.editor.PrescriptionEditor
import com.sysavan.patient.widget.ScienceTabLayout
import com.fh.baselib.base.BaseFragment
import com.fh.baselib.base.TipDialogFragment
import com.fh.baselib.event.YaotemptimesEvent
import com.fh.baselib.manager.User
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.setTextColorResource
import com.fh.baselib.widget.NoScrollViewPager

import gorden.rxbus2.RxBus
import kotlinx.android.synthetic.main.activity_template.*

class TemplateActivity : MvpBaseActivity<TemplateContract.TemplateView, TemplatePresenter>(),
        TemplateContract.TemplateView {
    override fun initData() {

    }
    override fun layoutId(): Int {
        return R.layout.activity_template
    }

    override fun updateContentSuccess(pics:ArrayList<DrugsBean>) {

    }

    private lateinit var pageAdapter: PagerAdapter
    // Order matters: index i here titles the pager page tabFragments[i], so these titles must stay
    // in the same order as the fragments added in initView (template, classic, history).
    private var tabTitles: MutableList<String> = mutableListOf("模板", "经典方",
            "历史方")
    private var tabFragments: MutableList<BaseFragment> = mutableListOf()
    //从哪里进来
    private var fromType = 0
    // Only forwarded, to startNewEditActivity and to the search screen; this class never reads it
    // otherwise.
    private var drugsId = ""
    private var conversionId = ""//会话ID
    private var typeId = 0//类型id
    private var typename = ""
    // Reused buffer of the ids of the merged templates; it is cleared before each fill and then
    // posted in a YaotemptimesEvent.
    private var selectModelsId:MutableList<Long> = mutableListOf()
    // Defaults to 1 when the extra is missing; a value above 1 means the editor already holds
    // drugs, which makes a same-type merge ask for confirmation first.
    private var editorDrugsSize=1

    // The extras are read before super.onCreate so that any setup the base class runs during
    // onCreate already sees fromType, typeId and typename.
    override fun onCreate(savedInstanceState: Bundle?) {
        fromType = intent.getIntExtra("fromType", 0)
        drugsId = intent.getStringExtra("drugsId")
        conversionId = intent.getStringExtra("conversationId")
        typeId = intent.getIntExtra("typeid", 0)
        editorDrugsSize = intent.getIntExtra("drugsSize", 1)
        typename = intent.getStringExtra("typename") ?: ""
        super.onCreate(savedInstanceState)
    }

    // Built lazily, so typedId and typeName take the values of typeId and typename at first
    // access, which initView makes after onCreate has set them. The type values 1, 2 and 3 match
    // the template, classic and history tabs.
    val element: TemplateListFragment by lazy {
        TemplateListFragment().apply {
            type = 1
            typedId = typeId
            typeName = typename
        }
    }


    val classicFrg: TemplateListFragment by lazy {
        TemplateListFragment().apply {
            type = 2
            typedId = typeId
            typeName = typename
        }
    }

    val historyFrg: TemplateListFragment by lazy {
        TemplateListFragment().apply {
            type = 3
            typedId = typeId
            typeName = typename
        }
    }

    override fun initView() {
        super.initView()
        setToolbarTitle(User.getSelectDocName() + "医生的模板方")

        // The callback argument is the count that this fragment reports; the activity keeps one
        // counter per list and recomputes the total in onSelected.
        element.onItemClick = {
            tempCount = it
            onSelected()
        }


        // Adding element, then classicFrg, then historyFrg gives pager positions 0, 1 and 2, in
        // line with tabTitles.
        tabFragments.add(element)

        classicFrg.onItemClick = {
            classicCount = it
            onSelected()
        }
        tabFragments.add(classicFrg)

        historyFrg.onItemClick = {
            historyCount = it
            onSelected()
        }
        tabFragments.add(historyFrg)
        // The adapter reads tabFragments directly, so the list must be filled before it is
        // attached to vp_temp.
        pageAdapter = PagerAdapter(supportFragmentManager)
        vp_temp.adapter = pageAdapter
        templateSearchInput.hint = "输入模板、经典方名称"
        //第二步：为Tab绑定Title
        setTabs(tab_temp, layoutInflater, tabTitles)
        //第三步：为ViewPager添加页面变化监听器，并接收指定TabLayout的变化
        vp_temp.addOnPageChangeListener(ScienceTabLayout.TabLayoutOnPageChangeListener(tab_temp))
        //禁止ViewPager滑动
        vp_temp.setScroll(false)
        //第四步：为Tab选项卡设置监听器，并接收指定ViewPager的变化
        tab_temp.addOnTabSelectedListener(ScienceTabLayout.ViewPagerOnTabSelectedListener(vp_temp))
    }


    // The cast assumes that the root of my_tab_view is a TextView. It is inflated with no parent
    // so it can become the tab's custom view.
    private fun setTabs(tabLayout: ScienceTabLayout, inflater: LayoutInflater,
                        tabTitlees: List<String>) {
        val count = tabTitlees.size
        for (i in 0  until count) {
            var tab: ScienceTabLayout.Tab = tabLayout.newTab()
            var view = inflater.inflate(R.layout.my_tab_view, null)
            tab.customView = view
            (view as TextView).text = tabTitlees.get(i)
            tabLayout.addTab(tab)
        }
    }

    inner class PagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return this@TemplateActivity.tabFragments[position]
        }

        override fun getCount(): Int {
            return tabFragments.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            //防止销毁所有fragment
        }
    }

    // These counters are written only by the fragment callbacks set in initView. Their sum drives
    // both onSelected and the guard in the confirm click.
    var tempCount = 0
    var classicCount = 0
    var historyCount = 0

    // Example: tempCount 2, classicCount 0 and historyCount 1 give a total of 3, so the button
    // shows 3, becomes clickable and uses the primary colour, and all three fragments get
    // isSelected true. A total of 0 sets everything back to the grey, non-clickable state.
    fun onSelected() {
        var total = tempCount + historyCount + classicCount
        btn_selelct_finish.text = "确认（已选$total）"
        if (total == 0) {
            element.isSelected = false
            classicFrg.isSelected = false
            historyFrg.isSelected = false
            btn_selelct_finish.setBackgroundResource(R.color.color_F5F5F5)
            btn_selelct_finish.isClickable = false
            btn_selelct_finish.setTextColorResource(R.color.txtGray_3f)
        } else {
            element.isSelected = true
            classicFrg.isSelected = true
            historyFrg.isSelected = true
            btn_selelct_finish.setBackgroundResource(R.color.colorPrimary)
            btn_selelct_finish.isClickable = true
            btn_selelct_finish.setTextColorResource(R.color.white)
        }
    }


    // Every confirm path reads and writes this editor's storeArea, its template list and its drug
    // lists.
    val editor: PrescriptionEditor by lazy { PrescriptionEditor.init() }
    override fun initListener() {
        SingleClickUtil.proxyOnClickListener(btn_selelct_finish, object : SingleClickUtil.SingleClickListener {
            override fun onClick(v: View?) {
                // The count check repeats the clickable state that onSelected sets, so the click
                // does nothing while the total is 0.
                if (tempCount + classicCount + historyCount > 0) {
                    val list = ArrayList<TempBean>()
                    list.clear()
                    list.addAll(addSelectedData())
                    //模板身份判断
                    var temp = list[0]
                    //是否相同
                    var flag = true
                    // flag stays true only if every selected template has the same typeid as the
                    // first one. For example, typeids 3 and 3 keep it true, while 3 and 5 make it
                    // false and lead to the "same type only" tip at the end.
                    if (list.isNotEmpty()) {
                        list.forEach { tt ->
                            flag = flag && tt.typeid == temp.typeid
                        }
                    }
                    if (flag) {//相同
                        LogUtil.i("在线开方默认的药态：${editor.storeArea.currentStore?.storeType?.type}选中的药态：${temp.type}")

                        // The selected typeid matches the current store's typeid, so no type
                        // switch is needed. A dialog is shown before merging only when the editor
                        // already holds more than one drug or more than one template was picked;
                        // otherwise the merge happens at once.
                        if (editor.storeArea.currentStore?.storeType?.typeid == temp.typeid.toInt()) {
                            when {
                                editorDrugsSize>1 -> {
                                    TipDialogFragment.TipDialogBuilder().content(Html.fromHtml("处方合并后，药材的剂量将显示为所选处方中的最大剂量，请注意查看。")).title("").leftBtnText("").rightBtnText("确定").leftClick({
                                    }, true).rightClick({
                                        combinedPrescription(list)
                                    }, true).show(supportFragmentManager)
                                }
                                list.size > 1 -> {
                                    TipDialogFragment.TipDialogBuilder().content(Html.fromHtml("处方合并后，药材的剂量将显示为所选处方中的最大剂量，请注意查看。")).title("").leftBtnText("").rightBtnText("确定").leftClick({
                                    }, true).rightClick({
                                        combinedPrescription(list)
                                    }, true).show(supportFragmentManager)
                                }
                                else -> {
                                    combinedPrescription(list)
                                }
                            }
                        }else if(editor.storeArea.currentStore?.storeType?.type ==1||editor.storeArea.currentStore?.storeType?.type ==2){
                            // For a selected type of 1 or 2, "No" still merges under the current
                            // store type, and "Yes" first writes the template's type, typeid and
                            // name into the store and resets did to "0".
                            when(temp.type.toInt()){
                                1, 2 ->{
                                    val tips = "当前药态为<font color='#FA8C16'>${editor.storeArea.currentStore?.storeType?.typename}</font>您目前选择的为<font color='#FA8C16'>${temp.typeidname}</font>，是否确认切换药态"
                                    TipDialogFragment.TipDialogBuilder().content(Html.fromHtml(tips)).title("").leftBtnText("否").rightBtnText("是").leftClick({
                                        combinedPrescription(list)
                                    }, true).rightClick({
                                        editor.storeArea.currentStore?.storeType?.type = temp.type.toInt()
                                        editor.storeArea.currentStore?.storeType?.typeid = temp.typeid.toInt()
                                        editor.storeArea.currentStore?.storeType?.typename = temp.typeidname
                                        editor.storeArea.currentStore?.storeType?.typeidname = temp.typeidname
                                        editor.storeArea.currentStore?.did = "0"
                                        // onDrugStoreTypeChange is told of the new typeid before
                                        // the merge, so whoever listens sees the switched type
                                        // when combinedPrescription fills the editor.
                                        editor.onDrugStoreTypeChange?.invoke(editor.storeArea.currentStore?.storeType?.typeid!!)
                                        combinedPrescription(list)
                                    }, true).show(supportFragmentManager)
                                }
                                else ->{
                                    // For any other selected type, "No" does nothing and leaves
                                    // the screen open. "Yes" switches the store type and rebuilds
                                    // the take-medicine list from the template drugs rather than
                                    // going through combinedPrescription.
                                    val tips = "当前药态为<font color='#FA8C16'>${editor.storeArea.currentStore?.storeType?.typename}</font>您目前选择的为<font color='#FA8C16'>${temp.typeidname}</font>，是否确认切换药态"
                                    TipDialogFragment.TipDialogBuilder().content(Html.fromHtml(tips)).title("").leftBtnText("否").rightBtnText("是").leftClick({

                                    }, true).rightClick({
                                        editor.storeArea.currentStore?.storeType?.type = temp.type.toInt()
                                        editor.storeArea.currentStore?.storeType?.typeid = temp.typeid.toInt()
                                        editor.storeArea.currentStore?.storeType?.typename = temp.typeidname
                                        editor.storeArea.currentStore?.did = "0"
                                        editor.onDrugStoreTypeChange?.invoke(editor.storeArea.currentStore?.storeType?.typeid!!)
                                        // The templates are loaded into the editor so that
                                        // tempDrugsList holds their drugs, which are copied into
                                        // takeMedicineDrugsList below.
                                        editor.clearTempList()
                                        editor.addTemplate(list)
                                        selectModelsId.clear()
                                        selectModelsId.clear()
                                        list.forEach {
                                            selectModelsId.add(it.id.toLong())
                                        }
                                        RxBus.get().send(YaotemptimesEvent(selectModelsId))
                                        editor.takeMedicineDrugsList.clear()   //清空数据集合
                                        editor.clearMedicineDrugsList()
                                        val tempList = editor.tempDrugsList as ArrayList<DrugsBean>
                                        LogUtil.i("中成药、西药合并方子后所有药品的集合："+tempList)
                                        editor.takeMedicineDrugsList.addAll(tempList)
                                        // Posting the list through takeMedicienObserver passes the
                                        // rebuilt drug list on to whatever observes it.
                                        editor.takeMedicienObserver.postValue(editor.takeMedicineDrugsList)
                                        editor.storeArea.currentStore?.storeType?.type = temp.type.toInt()
                                        editor.storeArea.currentStore?.storeType?.typeid = temp.typeid.toInt()
                                        editor.storeArea.currentStore?.storeType?.typename = temp.typeidname
                                        editor.storeArea.currentStore?.did = "0"
                                        editor.onDrugStoreTypeChange?.invoke(editor.storeArea.currentStore?.storeType?.typeid!!)
                                        LogUtil.i("修改默认药态为选中房子的药态："+"${editor.storeArea.currentStore?.storeType?.type}")
                                        // The template list is cleared only after its drugs have
                                        // been copied, so the editor does not keep the staged
                                        // templates.
                                        editor.clearTempList()
                                        if (fromType == 1) {
                                            editor.startNewEditActivity(drugsId, conversionId, this@TemplateActivity, 1)
                                        } else {
                                            setResult(RESULT_OK, Intent())
                                        }
                                        finish()
                                    }, true).show(supportFragmentManager)
                                }
                            }
                        }
                    } else {
                        // Both buttons only close the dialog, so a selection of mixed types is
                        // left untouched for the user to change.
                        TipDialogFragment.TipDialogBuilder().content(Html.fromHtml("请选择同一药态处方进行合并")).title("").leftBtnText("").rightBtnText("确定").leftClick({

                        }, true).rightClick({

                        }, true).show(supportFragmentManager)
                    }
                }
            }
        })
        // Each list's refresh is ended before the search screen opens. Of the launch extras, only
        // fromType, drugsId, conversationId and drugsSize are forwarded; the type id and type name
        // are not.
        lineSearchTemplate.setOnClickListener {
            element.setRefreshFinish()
            classicFrg.setRefreshFinish()
            historyFrg.setRefreshFinish()
            val intent = Intent(this@TemplateActivity, SearchTemplateActivity::class.java)
            intent.putExtra("fromType", fromType)
            intent.putExtra("drugsId", drugsId)
            intent.putExtra("conversationId", conversionId)
            intent.putExtra("drugsSize", editorDrugsSize)
            startActivityForResult(intent, REQUEST_CODE_SEARCH)
        }
    }

    // The order is template list, then history, then classic, and it is not the tab order. The
    // first checked template list item therefore becomes the reference (temp) in the confirm
    // click. Each list item is cast to TempBean.
    fun addSelectedData(): MutableList<TempBean> {
        val selectedList = mutableListOf<TempBean>()
        if (!element.list.isNullOrEmpty()) {
            element.list.forEach { het ->
                if ((het as TempBean).isSelected) {
                    selectedList.add(het)
                }
            }
        }
        if (!historyFrg.list.isNullOrEmpty()) {
            historyFrg.list.forEach { het ->
                if ((het as TempBean).isSelected) {
                    selectedList.add(het)
                }
            }
        }
        if (!classicFrg.list.isNullOrEmpty()) {
            classicFrg.list.forEach { het ->
                if ((het as TempBean).isSelected) {
                    selectedList.add(het)
                }
            }
        }
        return selectedList
    }
    //处方合并
    fun combinedPrescription(filter: List<TempBean>){
        // The previous templates are cleared first so that the editor holds only this selection;
        // the ids posted on RxBus come from the same filter list.
        editor.clearTempList()
        editor.addTemplate(filter)
        selectModelsId.clear()
        filter.forEach {
            selectModelsId.add(it.id.toLong())
        }
        RxBus.get().send(YaotemptimesEvent(selectModelsId))
        // fromType 1 opens a new editor screen. Any other value copies the merged drugs from
        // obtainDrugsData into takeMedicineDrugsList and reports RESULT_OK to the caller. Both
        // paths close this screen.
        if (fromType == 1) {
            editor.startNewEditActivity(drugsId, conversionId, this@TemplateActivity, 1)
        } else {
            val drugsDataList = ArrayList<DrugsBean>()
            val tempList =editor.obtainDrugsData(drugsDataList)
            editor.takeMedicineDrugsList.clear()
            editor.takeMedicineDrugsList.addAll(tempList)
            editor.clearTempList()
            setResult(RESULT_OK, Intent())
        }
        finish()
    }

    // Only an OK result from the search screen counts: its Intent is passed on unchanged as this
    // screen's result, and the screen closes. Any other result keeps the user here.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SEARCH && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    // The request code sent with the search launch and checked in onActivityResult.
    val REQUEST_CODE_SEARCH = 100
}
