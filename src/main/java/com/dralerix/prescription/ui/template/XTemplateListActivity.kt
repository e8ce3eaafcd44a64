/*
 * Lets the user pick prescription templates from up to three tabs and merges them into the current
 * prescription. initTabData chooses the tabs from fromType and drugType, and each tab is a lazily
 * built XTemplateListFragment whose selection changes update the confirm button. initData keeps
 * oBean and oldDrugList in step with OrdonnanceUtil. On confirm, the picks are gathered into
 * selectTemp, optional dialogs run, and mergeTemplate hands the merged list to XPrescribeEditor.
 */
package com.dralerix.prescription.ui.template

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.common.bean.DrugStateBean
import com.dralerix.common.bean.OrdonnanceBean
import com.dralerix.common.bean.XDrugBean
import com.dralerix.common.utils.ActivityManagers
import com.dralerix.prescription.R
import com.dralerix.prescription.bean.XTemplateBean
import com.dralerix.prescription.databinding.ActivityTemplateListBinding
import com.dralerix.prescription.ui.dialog.StandardDialogFragment
import com.dralerix.prescription.ui.editor.HerbalActivity
import com.dralerix.prescription.ui.editor.OrdonnanceUtil
import com.dralerix.prescription.ui.prescription.XPrescribeEditor
import com.dralerix.xbaselib.dialog.TipDialogFragment
import com.dralerix.xbaselib.ext.leftClick
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.ext.setTitleImgRightClick
import com.dralerix.xbaselib.ext.setTitleImgRightSrc
import com.dralerix.xbaselib.ext.setTitleImgRightVisible
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity
import com.dralerix.xbaselib.widget.XScienceTabLayout

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

private const val TAG = "XTemplateListActivity"

class XTemplateListActivity : BaseMVVMActivity<ActivityTemplateListBinding, XTemplateListViewModel>()  {

    /**
     * Modes 0 and 1 show the tabs that drugType allows and mode 2 shows common and classic. Mode 1
     * also closes HerbalActivity when leaving.
     */
    @JvmField
    var fromType = 1

    /**
     * Compared as a string: "3" to "6" limit modes 0 and 1 to the history tab, and "2" turns on
     * the standard-dose check at confirm.
     */
    @JvmField
    var drugType:String? = null

    @JvmField
    var patient_id:String? = null   //需要获取历史方时必传

    @JvmField
    var doctorId:String? = null

    @JvmField
    var quickType = 1

    @JvmField
    var oBean : OrdonnanceBean? = null

    /**
     * Replaced by the drug state tapped in the row above the pager.
     */
    @JvmField
    var defaultDrugState: DrugStateBean? = null


    private var drugListJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logi("跳转来源:$fromType")
    }
    private var tabTitles: MutableList<String> = mutableListOf()
    private var tabFragments: MutableList<XTemplateListFragment> = mutableListOf()
    /**
     * Page order of the pager, which PagerAdapter reads. setTabs adds tabs in the same order, so
     * tab and page indices match.
     */
    private var listTab: MutableList<TemplateTabBean> = mutableListOf()
    private lateinit var pagerAdapter: PagerAdapter
    lateinit var adapter: SelectedDrugStateProcessAdapter

    override fun initViews() {
        setTitle("处方模板")
        setTitleImgRightVisible(true)
        setTitleImgRightSrc(R.drawable.icon_sousuoicon)
        initTabData()
        initRv()
        getDrugStateData()
    }


    private fun initTabData(){
        when (fromType) {
            0, 1 -> {
                // Example: fromType 1 with drugType "2" gets all three tabs, while drugType "4"
                // gets only history with the tab bar hidden. A fromType outside 0..2 leaves the
                // pager empty.
                if (drugType != "4" && drugType != "3" && drugType != "5" && drugType != "6") {
                    listTab.add(commonTabBean)
                    listTab.add(classicTabBean)
                    listTab.add(historyTabBean)
                } else {
                    listTab.add(historyTabBean)
                    binding.tabTemp.show(false)
                }
            }
            2 -> {
                listTab.add(commonTabBean)
                listTab.add(classicTabBean)
            }
        }
        pagerAdapter = PagerAdapter(supportFragmentManager)
        binding.vpTemp.adapter = pagerAdapter
        setTabs(binding.tabTemp, layoutInflater, listTab)
        // These two listeners link the tab bar and the pager both ways, so selecting either one
        // moves the other.
        binding.vpTemp.addOnPageChangeListener(XScienceTabLayout.TabLayoutOnPageChangeListener(binding.tabTemp))
        binding.tabTemp.addOnTabSelectedListener(
            XScienceTabLayout.ViewPagerOnTabSelectedListener(
                binding.vpTemp
            )
        )
        binding.vpTemp.setScroll(false)
        binding.vpTemp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // The drug-state row is visible only while page 0 is current, which is the common
                // tab whenever that tab exists.
                binding.rvDrugState.show(position == 0)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }


    override fun initListener() {
        commonTabBean.templateFragment?.onTempalteSeletectListener = {
            nofityBtnOkData()
        }

        classicTabBean.templateFragment?.onTempalteSeletectListener = {
            nofityBtnOkData()
        }

        historyTabBean.templateFragment?.onTempalteSeletectListener = {
            nofityBtnOkData()
        }

        // 防止重复点击，间隔 1 秒
        var lastClickTime = 0L
        // Example: taps at 1000 ms and 1800 ms run only the first, since 800 is not above 1000,
        // and a tap at 2100 ms runs again.
        binding.btnSelectedFinish.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 1000L) {
                lastClickTime = now
                // selectTemp is rebuilt from scratch on each confirm, in the order common,
                // classic, history.
                selectTemp.clear()
                selectTemp.addAll(commonTabBean.templateFragment?.seletecteTemplateList ?: listOf())
                selectTemp.addAll(classicTabBean.templateFragment?.seletecteTemplateList ?: listOf())
                selectTemp.addAll(historyTabBean.templateFragment?.seletecteTemplateList ?: listOf())
                // The merge warning appears for two or more picks, or for one pick on top of
                // existing drugs. A single pick with no existing drugs submits at once.
                if (selectTemp.size > 1 || (!oldDrugList.isNullOrEmpty() && selectTemp.size > 0)) {
                    showMergeTemplateDialog {
                        submintTemplateQequest()
                    }
                } else {
                    submintTemplateQequest()
                }
            }
        }
        leftClick {
            if (fromType == 1) {
                ActivityManagers.getInstance().finishActivity(HerbalActivity::class.java)
            }
            finish()
        }
        setTitleImgRightClick {
            ARouter.getInstance().build("/template/templateSearchX")
                .withInt("fromType",fromType)
                .withString("doctorId",doctorId).navigation()
        }
    }

    //合并处方
    var oldDrugList: MutableList<XDrugBean> = mutableListOf()
    /**
     * Templates picked across all tabs, filled by the confirm handler and merged with oldDrugList.
     */
    var selectTemp = mutableListOf<XTemplateBean>()

    fun submintTemplateQequest() {
        //剂型是颗粒的话才需要判断是否引用该标注处方，其他剂型直接合并
        if (drugType == "2" && oBean?.drug?.standardTipsBool() == true) {
            showStandardDialog {
                mergeTemplate()
            }
            return
        }
        mergeTemplate()
    }
    private fun mergeTemplate() {
        // The merged list is built from oldDrugList and selectTemp, and fromType is passed through
        // to the editor call.
        XPrescribeEditor.instance.doEditorActivity(
            fromType,
            this@XTemplateListActivity,
            XPrescribeEditor.instance.meargeDrugList(oldDrugList, selectTemp, null, null)
        )
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Mirrors the title's left-button handler so hardware back also finishes HerbalActivity in
        // mode 1. The key event itself still goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && fromType == 1) {
            ActivityManagers.getInstance().finishActivity(HerbalActivity::class.java)
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 通知确认按钮可用并更新显示
     */
    private fun nofityBtnOkData() {
        // Example: 2 picks in common, none in classic and 1 in history give 3, so the button is
        // enabled and reads "确认 (已选3)". A missing fragment or list counts as 0.
        val count = (commonTabBean.templateFragment?.seletecteTemplateList?.size ?: 0).plus(classicTabBean.templateFragment?.seletecteTemplateList?.size
            ?: 0).plus(
            historyTabBean.templateFragment?.seletecteTemplateList?.size ?: 0
        )
        binding.btnSelectedFinish.isEnabled = (count != 0)
        binding.btnSelectedFinish.text = "确认 (已选$count)"
    }


    class TemplateTabBean {
        var templateFragment: XTemplateListFragment? = null
        var title: String? = null
    }
    /**
     * The lazy block reads doctorId when the bean is first used, so that field must be set before
     * then, and later changes don't reach the fragment.
     */
    private val commonTabBean by lazy {   //常用方模版
        TemplateTabBean().apply {
            title = "模板"
            templateFragment = XTemplateListFragment().apply {
                templateType = 0
                tDoctorId = this@XTemplateListActivity.doctorId
            }
        }
    }
    private val classicTabBean by lazy {   //经典方模板
        TemplateTabBean().apply {
            title = "经典方"
            templateFragment = XTemplateListFragment().apply {
                templateType = 1
                tDoctorId = this@XTemplateListActivity.doctorId
            }
        }
    }
    private val historyTabBean by lazy {   //历史处方
        TemplateTabBean().apply {
            title = "历史方"
            templateFragment = XTemplateListFragment().apply {
                templateType = 2
                patientId = this@XTemplateListActivity.patient_id ?:""
                drugTypeId = this@XTemplateListActivity.drugType ?:null
                tDoctorId = this@XTemplateListActivity.doctorId
            }
        }
    }

    private fun setTabs(tabLayout: XScienceTabLayout, inflater: LayoutInflater, tabTitles: List<TemplateTabBean>) {
        for (i in tabTitles.indices) {
            val tab = tabLayout.newTab()
            // Each tab uses a custom view from my_tab_view, whose root is cast to TextView to show
            // the title.
            val view = inflater.inflate(R.layout.my_tab_view, null)
            tab.customView = view
            (tab.customView as TextView).text = tabTitles[i].title
            tabLayout.addTab(tab)
        }
    }


/**
     * 适配器
     *
     */
    inner class PagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            // Every tab bean built above sets a fragment, so the non-null assertion holds for any
            // page taken from listTab.
            return listTab[position].templateFragment!!
        }

        override fun getCount(): Int {
            return listTab.size
        }

        // 不销毁页面，保留已创建的 Fragment
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

        }
    }

    override fun initData() {
        drugListJob = null
        // Collects the shared prescription flow in the lifecycle scope. Each value replaces oBean
        // and appends to oldDrugList those drugs that have both a name and an id.
        drugListJob = lifecycleScope.launch {
            OrdonnanceUtil.ordonnanceStateFlow.collect { value ->
                logi("XTemplateListActivity 处方数据：" + value)
                oBean = value
                oldDrugList.addAll(oBean?.prescription_items?.drugList?.filter {
                    !it.drug_name.isNullOrEmpty() && !it.drug_id.isNullOrEmpty()
                } ?: listOf())
                value.drug
            }
        }



    }

    override fun onDestroy() {
        drugListJob?.cancel()
        drugListJob = null
        super.onDestroy()

    }

    private fun isQuick(): Boolean {
        return quickType == 2
    }


    //颗粒剂调用，处方含有标准标签则弹窗
    private fun showStandardDialog(rightClick: (() -> Unit)? = null) {
        // The tip text carries a font tag that colours part of the message. The dialog asks
        // whether to use the prescription, and its right button runs rightClick.
        var standardTips = "按新国（省）标，该药房的<font color='#FA541C'>饮片转化为颗粒的剂量有较大调整</font>，需调整部分药材的剂量"
        val standardDialogFragment = StandardDialogFragment()
        standardDialogFragment.apply {
            content = standardTips
            subContent = "是否引用处方？"
            leftBtnText = "不引用"
            rightBtnText = "引用处方"
            onRightClick = rightClick
        }.show(supportFragmentManager, "durgStandardDialog")
    }

    /**
     * 合并处方弹窗
     */
    fun showMergeTemplateDialog(okClickListener: (() -> Unit)? = null) {
        // Warns that merged doses show the largest dose among the picks. The confirm button runs
        // okClickListener, which goes on to submintTemplateQequest.
        TipDialogFragment.TipDialogBuilder()
            .content("处方合并后，药材的剂量将显示为所选处方中的最大剂量，请注意查看。")
            .rightBtnText("确定")
            .rightClick({ okClickListener?.invoke() }, true)
            .show(supportFragmentManager)
    }

    private fun getDrugStateData(){
        // On success the drug states fill the row. The failure callback does nothing, so the row
        // stays empty.
        viewModel.getTempType(
            { t: List<DrugStateBean> -> setDrugStateData(t) }
        ) {}

    }

    private fun initRv(){
        adapter = SelectedDrugStateProcessAdapter(R.layout.item_template_drug_process)
        // Stores the tapped state, removes the common tab's current picks from selectTemp, and
        // reloads that tab with the state's drug_process_id, or an empty string when there is
        // none.
        adapter.onItemClickListener = {position ->
            logi("点击了--->$position")
            adapter.data.forEachIndexed {  i, _ ->
                adapter.data[i].selected = i== position
            }
            adapter.notifyDataSetChanged()
            defaultDrugState = adapter.data[position]
            commonTabBean.templateFragment?.seletecteTemplateList?.forEach {
                selectTemp.remove(it)
            }
            commonTabBean.templateFragment?.drug_process_id = defaultDrugState?.drug_process_id ?: ""
            commonTabBean.templateFragment?.getTemplateData()

        }
        adapter.showEmptyView = false
        binding.rvDrugState.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.rvDrugState.adapter = adapter
    }
    private fun setDrugStateData(l:List<DrugStateBean>){
        adapter.setData(l)
    }
}
