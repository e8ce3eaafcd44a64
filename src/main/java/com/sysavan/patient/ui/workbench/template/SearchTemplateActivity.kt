/*
 * Searches the selected doctor's prescription templates by name and either lets the user open a
 * template (when fromType is 1) or pick several and merge their drugs into the drug list passed in
 * through the intent. Typing or tapping search calls loadData, which asks the presenter for a
 * page. searchYaoTempSuccess then fills tempList, the list the adapter shows. Tapping a row
 * toggles its isSelected flag, and onSelected recounts the selection for the confirm button.
 * Confirming puts the selected templates into the editor through addSelectedData, and
 * combinedPrescription merges them with oldDrugList.
 */
package com.sysavan.patient.ui.workbench.template

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.R
import com.sysavan.patient.bean.SearchTempBean
import com.sysavan.patient.bean.TempBean
import com.sysavan.patient.bean.TempList
import com.sysavan.patient.ui.editdrug.DrugsBean
import com.sysavan.patient.ui.editdrug.editor.PrescribeEditor
import com.sysavan.patient.ui.editdrug.editor.PrescriptionEditor
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.base.TipDialogFragment
import com.fh.baselib.manager.User
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.TextHighLight
import com.fh.baselib.widget.swipedelete.SwipeMenuLayout
import kotlinx.android.synthetic.main.activity_search_templates.*

class SearchTemplateActivity : MvpBaseActivity<SearchTemplateContract.SearchTemplateView, SearchTemplatePresenter>(),
    SearchTemplateContract.SearchTemplateView {

    // Binds rows from tempList; it is lateinit and assigned in initTempRv during initView, so
    // nothing may use it before then.
    lateinit var adapter: BaseAdapter<TempBean>
    // A value of 1 enables browse mode: the confirm button and checkboxes are hidden, rows can
    // swipe, tapping opens details, and the request passes type 0. Any other value selects and
    // passes type 2.
    var fromType = 0
    // Set to 1 for a fresh query and increased by one for each further page.
    private var pageIndex = 0

    //选择数量
    var searchCount = 0
    val searchList: MutableList<SearchTempBean.DataBean> = ArrayList()
    private var tempList = ArrayList<TempBean>()
    private var selectModelsId = mutableListOf<Long>()
    private var drugsId: String = "1"   //这两个变量不会用到
    private var conversionId = "1"
    // Number of drugs already in the prescription; a value above 1 makes confirming show the merge
    // warning.
    var drugsSize = 1
    private var searchHint = ""
    private var mergeDrugsList = mutableListOf<DrugsBean>()
    // Drugs from the "drugs" extra; these form the base list that selected templates are merged
    // into.
    var oldDrugList = mutableListOf<DrugsBean>()

    // Created on first use, which is the first addSelectedData call.
    val editor: PrescriptionEditor by lazy {
        PrescriptionEditor.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Extras are read before super.onCreate, so fromType and drugsSize already hold the intent
        // values while the base class runs its creation.
        fromType = this.intent.getIntExtra("fromType", 0)
        drugsSize = intent.getIntExtra("drugsSize", 1)
        // The cast allows null, so a missing extra just leaves oldDrugList empty.
        val tempDrugsList: MutableList<DrugsBean>? =
            this.intent.getSerializableExtra("drugs") as MutableList<DrugsBean>?
        if (tempDrugsList != null) {
            oldDrugList.addAll(tempDrugsList)
        }
        super.onCreate(savedInstanceState)
    }

    override fun layoutId(): Int {
        return R.layout.activity_search_templates
    }

    override fun initView() {
        super.initView()
        setToolbarTitle(User.selectDocName + "医生的模板方")
        // Both gestures start off; searchYaoTempSuccess turns load-more on only while pages return
        // data, and refresh stays off.
        swipeTemp.isEnableRefresh = false
        swipeTemp.isEnableLoadMore = false
        searchHint = if (fromType == 1) {
            "输入模板名称"
        } else {
            "输入模板、经典方名称"
        }
        edt_search.hint = searchHint
        btn_selelct_finish.visibility = if (fromType == 1) View.GONE else View.VISIBLE
        initTempRv()

    }

    override fun initData() {
    }

    private fun initTempRv() {
        // Binds one template row; it reads fromType and the live search text each time a row is
        // drawn.
        adapter = BaseAdapter(R.layout.item_template, tempList) { item, data, _ ->
            item.findViewById<TextView>(R.id.tvDetails).setTextColor(resources.getColor(R.color.color_FA8C16))
            item.findViewById<TextView>(R.id.tvDetails).text = data.classicInfo
            item.findViewById<SwipeMenuLayout>(R.id.swipelayout).isSwipeEnable = (fromType == 1)
            item.findViewById<ImageView>(R.id.templateBox).visibility =
                if (fromType == 1) View.GONE else View.VISIBLE
            item.findViewById<TextView>(R.id.name).text = data.name
            // If any character of the trimmed query occurs in the name, ignoring case, the name is
            // replaced by matcherSearchTitle's highlighted text for the full query. For query "ab"
            // and name "Abc", the highlight runs twice with the same result.
            if (edt_search.text.toString().trim().isNotEmpty()) {
                for (index in edt_search.text.toString().trim().toCharArray()) {
                    if (data.name.toLowerCase().contains(index.toString().toLowerCase())) {
                        TextHighLight.matcherSearchTitle(
                            Color.parseColor("#FA541C"),
                            data.name,
                            edt_search.text.toString()
                        )
                            .also { item.findViewById<TextView>(R.id.name).text = it }
                    }
                }
            }
            // Each drug is written as "name num unit、" and the final "、" is dropped, so two drugs
            // give "A 10g、B 5g".
            val builder = StringBuilder()
            data.content.forEach {
                builder.append(it.show_name).append(" ").append(it.drug_num)
                    .append(it.unit_name).append("、")
            }
            item.findViewById<ImageView>(R.id.templateBox)
                .setImageResource(if (data.isSelected) R.drawable.ic_svg_xuanze else R.drawable.ic_svg_weixuanze)
            item.findViewById<TextView>(R.id.brief)
                .text = builder.toString().removeSuffix("、").trimStart()
            SingleClickUtil.proxyOnClickListener(
                item.findViewById<LinearLayout>(R.id.lineTemplate),
                object : SingleClickUtil.SingleClickListener {
                    override fun onClick(v: View?) {
                        if (fromType == 1) {
                            ARouter.getInstance().build("/home/templateDetails")
                                .withString("tempId", data.id.toString()).navigation(this@SearchTemplateActivity)
                        } else {
                            // The flag lives on the TempBean inside tempList, so onSelected's
                            // count sees the change straight away.
                            data.isSelected = !data.isSelected
                            adapter.notifyDataSetChanged()
                            onSelected()
                        }
                    }
                })
            // Recounting on every bind keeps the button text in step after any reload of tempList,
            // not only after taps.
            onSelected()
        }
        rvTemplate.layoutManager = LinearLayoutManager(this)
        rvTemplate.adapter = adapter
        rvTemplate.visibility = View.GONE

    }


    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // 66 is KeyEvent.KEYCODE_ENTER. Enter is consumed for both press and release and only
        // hides the keyboard; searching happens as the text changes.
        if (event?.keyCode == 66) {
            closeKeyBord(edt_search, this)
            return true
        }
        return super.dispatchKeyEvent(event)
    }


    override fun initListener() {
        SingleClickUtil.proxyOnClickListener(tv_search, object : SingleClickUtil.SingleClickListener {
            override fun onClick(v: View?) {
                // An empty query shows the hint as a toast instead of searching.
                if (edt_search.text.toString().trim().isEmpty()) {
                    toast(searchHint)
                } else {
                    closeKeyBord(edt_search, this@SearchTemplateActivity)
                    loadData(edt_search.text.toString().trim(), true)
                }

            }
        })
        edt_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Every non-empty edit starts a new first-page search. Clearing the field only hides
            // the list and leaves tempList as it was.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isNotEmpty()) {
                    tv_search.setTextColor(resources.getColor(R.color.color_A6000000))
                    rvTemplate.visibility = View.GONE
                    searchList.clear()
                    pageIndex = 1
                    loadData(s.toString().trim(), true)
                } else {
                    pageIndex = 1
                    rvTemplate.visibility = View.GONE
                    tv_search.setTextColor(resources.getColor(R.color.color_40000000))
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        SingleClickUtil.proxyOnClickListener(img_title_left1, object : SingleClickUtil.SingleClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })
        btn_selelct_finish.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A count above zero means addSelectedData returns at least one item.
                if (searchCount > 0) {
                    // addSelectedData also replaces the editor's template list, before the warning
                    // dialog is shown.
                    var addTemp = mutableListOf<TempBean>()
                    addTemp.clear()
                    addTemp.addAll(addSelectedData())
                    // The warning appears whenever more than one prescription takes part: several
                    // existing drugs or several chosen templates. With drugsSize 1 and one
                    // template, the merge runs directly.
                    if (drugsSize > 1 || addTemp.size > 1) {
                        val content: String =
                            "处方合并后，药材的剂量将显示为所选处方中的最大剂量，请注意查看。"
                        TipDialogFragment.TipDialogBuilder()
                            .content(Html.fromHtml(content))
                            .title("")
                            .leftBtnText("")
                            .rightBtnText("确定")
                            .leftClick({
                            }, true)
                            .rightClick({
                                // The merge runs only from the right button; the left click only
                                // closes the dialog.
                                combinedPrescription(addTemp)
                            }, true)
                            .show(supportFragmentManager)
                    } else {
                        combinedPrescription(addTemp)
                    }
                }
            }

        })
        // Passing false makes loadData move on to the next page and append its results.
        swipeTemp.setOnLoadMoreListener {
            loadData(edt_search.text.toString().trim(), false)
        }
        swipeTemp.setOnRefreshListener {
            if (edt_search.text.toString().trim().isEmpty()) {
                toast(searchHint)
                swipeTemp.finishRefresh()
            } else {
                loadData(edt_search.text.toString().trim(), true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setStatusTextColor()
    }

    // With true the page resets to 1 and the success callback replaces the list. With false the
    // page goes up by one (for example 1 to 2) and results are appended.
    private fun loadData(search: String, isLoadMore: Boolean) {
        if (isLoadMore) {
            pageIndex = 1
        } else {
            pageIndex += 1
        }

        val temName = search
        mPresenter?.yaoTemp(
            temName,
            if (fromType == 1) 0 else 2,
            pageIndex,
            isLoadMore,
            User.selectDocId
        )
    }

    // Both loading indicators are finished first, whichever gesture started the request.
    override fun searchYaoTempSuccess(t: TempList, isLoadMore: Boolean) {
        swipeTemp.finishLoadMore()
        swipeTemp.finishRefresh()
        if (isLoadMore) {
            tempList.clear()
        }
        // An empty or null page turns load-more off, which ends paging for this query.
        swipeTemp.isEnableLoadMore = !t.data.isNullOrEmpty()
        if (!t.data.isNullOrEmpty()) {
            tempList.addAll(t.data)
        }
        rvTemplate.visibility = View.VISIBLE
        adapter.notifyDataSetChanged()
    }

    // The list is shown again after a failure and keeps whatever tempList already held.
    override fun searchYaoTempFailed(msg: String) {
        toast(msg)
        rvTemplate.visibility = View.VISIBLE
    }

    // Counts selected items across all of tempList and disables the button at zero; with two
    // selected the text reads "确认（已选2）".
    fun onSelected() {
        searchCount = 0
        for (i in tempList) {
            if (i.isSelected) {
                searchCount++
            }
        }
        btn_selelct_finish.text = "确认（已选$searchCount）"
        btn_selelct_finish.isEnabled = searchCount != 0
    }

    // Clears the editor's template list before adding, so it holds only the current selection.
    fun addSelectedData(): List<TempBean> {
        val addTemp = tempList.filter { it.isSelected }
        editor.clearTempList()
        editor.addTemplate(addTemp)
        return addTemp
    }

    // Merges the existing drugs with the drugs of the chosen templates, then opens the editing
    // screen for fromType with the merged list.
    fun combinedPrescription(addTemp: List<TempBean>) {
        val mergeDrugsList = PrescribeEditor.instance.meargeDrugList(
            oldDrugList,
            addTemp,
            null,
            null
        )
        PrescribeEditor.instance.doEditorActivity(fromType, this, mergeDrugsList)
    }

}
