/*
 * Lets the user pick prescription templates from two tabbed lists and hands the merged drug list
 * to the prescription editor. onCreate reads the earlier drugs, fromType and a default drug state
 * from the intent. initView then builds both list pages, the pager and tabs, and the horizontal
 * drug-state row, and initData asks the presenter for the drug states. Each page reports its
 * selected count through onItemClick, which drives the confirm button, while chosen TempBeans
 * collect in selectTemp through nofirySeletedTemp. On confirm, oldDrugList and selectTemp are
 * merged by PrescribeEditor.
 */
package com.sysavan.patient.ui.workbench.template

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.sysavan.patient.R
import com.sysavan.patient.bean.TempBean
import com.sysavan.patient.ui.editdrug.DrugsBean
import com.sysavan.patient.ui.editdrug.TemplateEditorActivity
import com.sysavan.patient.ui.editdrug.editor.PrescribeEditor
import com.sysavan.patient.widget.ScienceTabLayout
import com.fh.baselib.base.BaseFragment
import com.fh.baselib.manager.User
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.show
import com.dralerix.common.bean.DrugStateBean
import com.dralerix.common.utils.ActivityManagers
import com.dralerix.prescription.ui.template.SelectedDrugStateProcessAdapter
import com.dralerix.xbaselib.ext.logi
import gorden.rxbus2.RxBus
import kotlinx.android.synthetic.main.activity_templates.*

private const val TAG = "QuoteTemplateActivity"

class QuoteTemplateActivity :
    MvpBaseActivity<QuoteTemplateContract.QuoteTemplateView, QuoteTemplatePresenter>(),
    QuoteTemplateContract.QuoteTemplateView {

    private val REQUEST_CODE_SELECT_TEMP = 100

    /**
     * setTabs matches titles to pages by index, so this order must follow the order initView adds
     * the fragments: the template list first, then the classic list.
     */
    private var tabTitles: MutableList<String> = arrayListOf("模板", "经典方")
    private var tabFragments: MutableList<BaseFragment> = arrayListOf()

    private lateinit var pageAdapter: PagerAdapter

    /**
     * Taken from the "fromType" extra, 0 when absent. It is passed on to the editor and to search,
     * and the value 3 adds extra work on the toolbar back button and the back key.
     */
    private var fromType: Int = 0
    //原来药品 在编辑时回用
    private var oldDrugList: MutableList<DrugsBean> = mutableListOf()

    //存放 已添加 的模板
    private var selectTemp: MutableList<TempBean> = mutableListOf()

    /**
     * Starts from the intent extra and is replaced whenever a drug-state item is tapped. Its
     * drug_process_id filters the template list.
     */
    private var defaultDrugState: DrugStateBean? = null

    //存放 各类型 模板 已选择数量
    private var commonTempCount = 0
    /**
     * Both counts are written only by the pages' onItemClick callbacks. Their sum drives the
     * button text and the confirm guard.
     */
    private var classicTempCount = 0

    fun getCommonTempCount(): Int {
        return commonTempCount
    }

    fun setCommonTempCount(commonTempCount: Int) {
        this.commonTempCount = commonTempCount
    }

    fun getClassicTempCount(): Int {
        return classicTempCount
    }

    fun setClassicTempCount(classicTempCount: Int) {
        this.classicTempCount = classicTempCount
    }

    /**
     * Returns the live list rather than a copy, so changes made through it reach the merge on
     * confirm and the search intent.
     */
    fun getOldDrugList(): MutableList<DrugsBean> {
        return oldDrugList
    }

    fun setOldDrugList(oldDrugList: MutableList<DrugsBean>) {
        this.oldDrugList = oldDrugList
    }

    fun getSelectTemp(): MutableList<TempBean> {
        return selectTemp
    }

    fun setSelectTemp(selectTemp: MutableList<TempBean>) {
        this.selectTemp = selectTemp
    }


    fun getDefaultDrugState(): DrugStateBean? {
        return defaultDrugState
    }

    fun setDefaultDrugState(defaultDrugState: DrugStateBean?) {
        this.defaultDrugState = defaultDrugState
    }

    /**
     * The extras are read before super.onCreate, so the fields are already filled during the base
     * class's own onCreate work. When "drugs" is missing, oldDrugList stays empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        fromType = intent.getIntExtra("fromType", 0)
        val oldDrugs = intent.getSerializableExtra("drugs") as MutableList<DrugsBean>?
        if (oldDrugs != null) {
            oldDrugList.addAll(oldDrugs)
        }
        defaultDrugState = intent.getSerializableExtra("defaultDrugState") as DrugStateBean?
        LogUtil.i("QuoteTemplateActivity oldDrugList: $oldDrugList")
        super.onCreate(savedInstanceState)
    }

    override fun layoutId(): Int {
        return R.layout.activity_templates
    }

    override fun initView() {
        super.initView()
        setToolbarTitle("${User.selectDocName}医生的模板方")
        showRightIcon(0)
        setRightIcon(R.drawable.icon_sousuoicon)
        showToolbar(true)
        setSwipe(false)

        // The callback receives the number of selected items in that list. The activity stores it,
        // then refreshes the button.
        commonElement.onItemClick = {
            this.commonTempCount = it
            onSelected()
        }
        tabFragments.add(commonElement)

        classicElement.onItemClick = {
            this.classicTempCount = it
            onSelected()
        }
        tabFragments.add(classicElement)
        // The adapter is created only after both fragments are in tabFragments, because getCount
        // reads that list's size.
        pageAdapter = PagerAdapter(supportFragmentManager)
        vp_temp.adapter = pageAdapter
        setTabs(tab_temp, layoutInflater, tabTitles)
        // These two listeners keep the tab strip and the pager in step in both directions.
        vp_temp.addOnPageChangeListener(ScienceTabLayout.TabLayoutOnPageChangeListener(tab_temp))
        tab_temp.addOnTabSelectedListener(ScienceTabLayout.ViewPagerOnTabSelectedListener(vp_temp))
        vp_temp.setScroll(false)
        vp_temp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The drug-state row shows only on page 0, since only the template list is filtered by
            // a drug process.
            override fun onPageSelected(position: Int) {
                rvDrugState.show(position == 0)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // adapter is lateinit, so setDrugStateData would throw if a presenter result arrived
        // before initRv had run.
        initRv()
    }

    override fun initData() {
        // The result comes back through getTempTypeSuccess or getTempTypeFailure.
        mPresenter?.getTempType()
    }

    override fun initListener() {
        SingleClickUtil.proxyOnClickListener(btn_selelct_finish, object : SingleClickUtil.SingleClickListener{
            override fun onClick(it: View) {
                // With nothing selected, a click does nothing. onSelected also disables the button
                // at a count of 0.
                if (this@QuoteTemplateActivity.commonTempCount+this@QuoteTemplateActivity.classicTempCount > 0) {
                    // The earlier drugs and the selected templates are merged with two null
                    // arguments, and the result opens the editor for this fromType.
                    PrescribeEditor.instance.doEditorActivity(
                        this@QuoteTemplateActivity.fromType,
                        this@QuoteTemplateActivity,
                        PrescribeEditor.instance.meargeDrugList(
                            this@QuoteTemplateActivity.oldDrugList,
                            this@QuoteTemplateActivity.selectTemp,
                            null,
                            null
                        )
                    )
                }
            }
        })
    }

    override fun onClickRight(view: View) {
        super.onClickRight(view)
        // Both lists finish any running refresh before search opens. Search gets the same drugs
        // and fromType extras.
        commonElement.setRefreshFinish()
        classicElement.setRefreshFinish()

        val intent = Intent(this, SearchTemplateActivity::class.java)
        intent.putExtra("drugs", oldDrugList as ArrayList<DrugsBean>)
        intent.putExtra("fromType", fromType)
        startActivity(intent)
    }

    override fun onClickLeft(view: View) {
        // In mode 3, an event is sent on RxBus before the base class handles the click.
        if (fromType == 3) {
            RxBus.get().send(9043)
        }
        super.onClickLeft(view)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // In mode 3, the back key also finishes any TemplateEditorActivity. It then falls through
        // to the normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && fromType == 3) {
            ActivityManagers.getInstance().finishActivity(TemplateEditorActivity::class.java)
        }
        return super.onKeyDown(keyCode, event)
    }

    // 模板列表
    private val commonElement by lazy {
        // Lazy, so initView, the listeners and the drug-state reload all share one instance. The
        // type value is the only thing that tells the two lists apart.
        PrescriptionTemplateList().apply {
            type = 12
        }
    }

    // 经典方列表
    private val classicElement by lazy {
        PrescriptionTemplateList().apply {
            type = 13
        }
    }

    /**
     * Serves pages straight from tabFragments. The no-op destroyItem skips FragmentPagerAdapter's
     * default detach, so each page keeps its fragment and its selection.
     */
    inner class PagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return tabFragments[position]
        }

        override fun getCount(): Int {
            return tabFragments.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // 不销毁页面
        }
    }

    /**
     * Adds one tab per title. my_tab_view must have a TextView as its root, or the cast below
     * fails.
     */
    private fun setTabs(
        tabLayout: ScienceTabLayout,
        inflater: LayoutInflater,
        titles: MutableList<String>
    ) {
        val N = titles.size
        for (i in 0 until N) {
            var tab = tabLayout.newTab()
            var inflate = inflater.inflate(R.layout.my_tab_view, null)
            tab.customView = inflate
            var textView: TextView = inflate as TextView
            textView.text = titles[i]
            tabLayout.addTab(tab)
        }
    }

    fun onSelected() {
        // For example, 2 common plus 1 classic shows "确认（已选3）" and enables the button, while 0
        // plus 0 disables it.
        var count: Int = commonTempCount + classicTempCount
        btn_selelct_finish.text = "确认（已选${count}）"
        btn_selelct_finish.isEnabled = count != 0
    }


    /**
     * 只保存已添加的，未添加的删除
     */
    fun nofirySeletedTemp(bean: TempBean) {
        // remove depends on TempBean equality. add does not check for duplicates, so two calls
        // with a selected bean store it twice.
        if (bean.isSelected) {
            selectTemp.add(bean)
        } else {
            selectTemp.remove(bean)
        }
    }


    /**
     * The presenter's drug-state list goes straight into the horizontal row.
     */
    override fun getTempTypeSuccess(t: MutableList<DrugStateBean>) {
        setDrugStateData(t)
    }

    override fun getTempTypeFailure(msg: String) {

    }


    //服用流程
    lateinit var adapter: SelectedDrugStateProcessAdapter

    private fun initRv() {
        adapter = SelectedDrugStateProcessAdapter(R.layout.item_template_drug_process)
        // This keeps a single selection: tapping position 2 of 4 leaves only index 2 with selected
        // true. The template list's current picks leave selectTemp, then the list reloads with the
        // new drug_process_id, or "" when the state has none.
        adapter.onItemClickListener = { position ->
            "点击了--->$position".logi()
            adapter.data.forEachIndexed { index, _ ->
                adapter.data[index].selected = index == position
            }
            adapter.notifyDataSetChanged()

            this.defaultDrugState = adapter.data[position]
            //移除模板列表中已选的模板，并按新的服用流程重新加载
            commonElement.getSelectedTempData().forEach { selectTemp.remove(it) }
            commonElement.drug_process_id = this.defaultDrugState?.drug_process_id ?: ""
            commonElement.getData()
        }
        // An empty list leaves the row blank instead of showing an empty-state view.
        adapter.setShowEmptyView(false)

        rvDrugState.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        rvDrugState.adapter = adapter
    }

    private fun setDrugStateData(l: MutableList<DrugStateBean>) {
        // Replaces the row's items. The default selection comes only from the data itself.
        adapter.setData(l)
    }

}
