/*
 * Lets the user search templates and classic prescriptions by name, pick several from paged
 * results and merge them into the shared PrescriptionEditor. Typing in edt_search drives two
 * lists. The suggestion list (rvTemp) is filtered locally from the names loaded in initData. The
 * result list (rvTemplate) is fetched page by page through the presenter's yaoTemp. Tapping a row
 * flips its isSelected flag, and onSelected recounts the selection into searchCount, which gates
 * the confirm button. On confirm, all picked items must share one typeid; depending on the
 * editor's current store type, dialogs may switch the dosage form before combinedPrescription
 * hands the templates to the editor, broadcasts their ids over RxBus and finishes with RESULT_OK.
 */
package com.sysavan.patient.ui.prescribe.template

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.sysavan.patient.R
import com.sysavan.patient.bean.SearchTempBean
import com.sysavan.patient.bean.TempBean
import com.sysavan.patient.bean.TempList
import com.sysavan.patient.ui.editdrug.DrugsBean
import com.sysavan.patient.ui.editdrug.editor.PrescriptionEditor
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.base.TipDialogFragment
import com.fh.baselib.event.YaotemptimesEvent
import com.fh.baselib.manager.User
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.TextHighLight
import com.fh.baselib.utils.setOnSingleClickListener
import com.fh.baselib.utils.setTextColorResource
import com.fh.baselib.widget.MyDivider
import com.hyphenate.easeui.utils.CommonUtils

import gorden.rxbus2.RxBus
import kotlinx.android.synthetic.main.activity_search_template.*
import kotlinx.android.synthetic.main.item_search_temp.view.*
import kotlinx.android.synthetic.main.item_template.view.*

class SearchTemplateActivity : MvpBaseActivity<SearchTemplateContract.SearchTemplateView, SearchTemplatePresenter>(),
    SearchTemplateContract.SearchTemplateView {
    override fun layoutId(): Int = R.layout.activity_search_template
    private lateinit var adapter: BaseAdapter<TempBean>
    private var fromType = 0
    // Number of selected rows in tempList, recomputed by onSelected; the confirm handler does
    // nothing while it is 0.
    private var searchCount = 0
    private lateinit var serachAdapter : BaseAdapter<SearchTempBean.DataBean>
    // One-based page number sent to yaoTemp: raised on load-more, reset to 1 on refresh and on
    // text change, and stepped back on failure.
    private var pageIndex = 1
    // Defaults to 1 when the extra is missing; a value above 1 makes even a single matching
    // template show the maximum-dose notice before merging.
    private var drugsSize= 1
    private var drugsId = ""
    private var conversionId = ""
    // Backing list of the result adapter: replaced by the first page of a search and appended to
    // by later pages.
    private var tempList = mutableListOf<TempBean>()
    // Ids of the merged templates, sent in YaotemptimesEvent; it is cleared before each fill, so
    // only the latest merge is sent.
    private var selectModelsId = mutableListOf<Long>()
    // Every name returned by searchTemp; this is the source that matchName filters for
    // suggestions.
    private val searchTempList = mutableListOf<SearchTempBean.DataBean>()
    // Rows currently shown in the suggestion list; refilled by matchName on each text change.
    private val searchList = mutableListOf<SearchTempBean.DataBean>()
    // Built on first access from PrescriptionEditor.init(); every merge, store-type change and
    // drug list in this screen goes through it.
    val editor by lazy { PrescriptionEditor.init() }

    // The extras are read before super.onCreate, so they are already set for any setup the base
    // class runs from it.
    override fun onCreate(savedInstanceState: Bundle?) {
        fromType = intent.getIntExtra("fromType",0)
        drugsSize = intent.getIntExtra("drugsSize",1)
        drugsId = intent.getStringExtra("drugsId")
        conversionId = intent.getStringExtra("conversationId")
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        setToolbarTitle("${User.selectDocName}医生的模板方")
        edt_search.hint = "输入模板、经典方名称"
        initSearchRv()
        initRv()
    }
    override fun initData() {
            rvTemplate.layoutManager = LinearLayoutManager(this)
            rvTemplate.adapter  = adapter
            rvTemplate.visibility = View.GONE
            // Loads the suggestion names with an empty keyword; the result arrives in
            // searchTempSuccess.
            mPresenter?.searchTemp("",User.selectDocId)
    }
    private fun initSearchRv(){
        serachAdapter = BaseAdapter(R.layout.item_search_temp,searchList){ contentView, t, position ->
            val temp = edt_search.text.toString().trim()
            // Highlighting runs only if at least one character of the query occurs in the name;
            // each match reapplies the same highlight of the whole query.
            if (temp.isNotEmpty()){
                for (element in temp.toCharArray()) {
                    if (t.name.contains(element.toString())) {
                        val matchColor = Color.parseColor("#FA541C")
                        val matchText = TextHighLight.matcherSearchTitle(matchColor,t.name, edt_search.text.toString().trim())
                        contentView.tvTemplate.text = matchText
                    }
                }
            }

            // Picking a suggestion hides the keyboard and the suggestion list, then runs a fresh
            // search on that exact name.
            contentView.tvTemplate.setOnSingleClickListener {
                if (!t.name.isNullOrEmpty()) {
                    closeKeyBord(edt_search, this)
                    rvTemp.visibility = View.GONE
                    loadData(t.name,true)
                }
            }
        }
        serachAdapter.setShowEmptyView(false)
        rvTemp.layoutManager = LinearLayoutManager(this)
        rvTemp.addItemDecoration(MyDivider(mContext))
        rvTemp.adapter = serachAdapter
    }
    private fun initRv(){
        // Binds one result row: type label, highlighted name, drug summary, checkbox image and tap
        // toggle.
        adapter = BaseAdapter(R.layout.item_template,tempList){contentView,entity,position->
            if(entity.typeidname.isNullOrEmpty()){
                contentView.tvType.text = "${entity.classicInfo}"
            }else{
                contentView.tvType.text = "${entity.classicInfo}${entity.typeidname}"
            }

            contentView.name.text = entity.name
            val temp = edt_search.text.toString().trim()
            if (temp.isNotEmpty()) {
                for (element in temp.toCharArray()) {
                    if (entity.name.contains(element.toString())) {
                        val matchColor = Color.parseColor("#FA541C")
                        val matchText = TextHighLight.matcherSearchTitle(
                            matchColor,
                            entity.name,
                            edt_search.text.toString().trim()
                        )
                        contentView.name.text = matchText
                    }
                }
            }

            // Each drug adds "nikename num company unit、" to the summary; the trailing separator
            // is dropped at display, so two drugs read "A …、B …".
            val stringBuilder = StringBuilder()
            entity.drugs.forEach {
                stringBuilder.append(it.nikename).append(" ").append(it.num).append(it.company).append(
                    CommonUtils.getCompanyUnit(it.company, it.totalNumInt())
                )
                    .append("、")
            }
            contentView.templateBox.setImageResource(if(entity.isSelected) R.drawable.ic_svg_xuanze else R.drawable.ic_svg_weixuanze)
            contentView.brief.text = "${stringBuilder.toString().removeSuffix("、").trimStart()}"
            // A tap flips the flag in place, redraws every row and updates the count and the
            // confirm button.
            contentView.lineTemplate.setOnSingleClickListener {
                entity.isSelected = !entity.isSelected
                adapter.notifyDataSetChanged()
                onSelected()
            }

        }
    }
    override fun initListener() {
        btn_selelct_finish.setOnSingleClickListener {
            // searchCount above 0 guarantees at least one selected row, so list[0] below cannot
            // fail.
            if (searchCount > 0){
                val list = mutableListOf<TempBean>()
                        list.clear()
                        // addSelectedData also loads the selection into the editor as a side
                        // effect.
                        list.addAll(addSelectedData())
                var selected = list[0]
                // All selected templates must share the first one's typeid, or only the "same
                // dosage form" notice shows.
                var sameType = list.all {
                    it.typeid == selected.typeid
                }
                if (sameType){

                            LogUtil.i("在线开方默认的药态："+editor.storeArea.currentStore?.storeType?.type+"选中的药态："+selected.type)
                            // When the editor's current store already has this typeid, no switch
                            // is needed. The maximum-dose notice appears if drugsSize is above 1
                            // or more than one template is picked; otherwise the merge runs at
                            // once.
                            if (editor.storeArea.currentStore?.storeType?.typeid == selected.typeid.toInt()){
                                if (drugsSize > 1) {
                                    TipDialogFragment.TipDialogBuilder().content( Html.fromHtml("处方合并后，药材的剂量将显示为所选处方中的最大剂量，请注意查看。")).title("")
                                        .leftBtnText("").rightBtnText("确定")
                                        .leftClick({
                                        }, true).rightClick({
                                            combinedPrescription(list)
                                        }, true).show(supportFragmentManager)
                                }else{
                                    if (list.size>1){
                                        TipDialogFragment.TipDialogBuilder().content(Html.fromHtml("处方合并后，药材的剂量将显示为所选处方中的最大剂量，请注意查看。")).title("")
                                            .leftBtnText("").rightBtnText("确定")
                                            .leftClick({
                                            }, true).rightClick({
                                                combinedPrescription(list)
                                            }, true).show(supportFragmentManager)
                                    }else{
                                        combinedPrescription(list)
                                    }
                                }
                            }else{
                                // 当前药态类型为 1 或 2 时才提示切换药态
                                if (editor.storeArea.currentStore?.storeType?.type == 1 || editor.storeArea.currentStore?.storeType?.type == 2){
                                   // Current type is 1 or 2 but the selection is neither: "否"
                                   // closes the dialog, "是" switches the store type and rebuilds
                                   // the take-medicine list from the merged templates.
                                   if (selected.type.toInt() != 1 && selected.type.toInt() != 2){
                                       TipDialogFragment.TipDialogBuilder().content(Html.fromHtml("当前药态为<font color='#FA8C16'>${editor.storeArea.currentStore?.storeType?.typename}</font>" +
                                               "您目前选择的为<font color='#FA8C16'>${selected.typeidname}</font>，是否确认切换药态"))
                                           .title("").leftBtnText("否")
                                           .rightBtnText("是").leftClick({
                                           }, true).rightClick({
                                               // The store's type, typeid and name take the
                                               // selection's values and did is reset to "0";
                                               // onDrugStoreTypeChange then gets the new typeid.
                                               editor.storeArea.currentStore?.storeType?.type = selected.type.toInt()
                                               editor.storeArea.currentStore?.storeType?.typeid = selected.typeid.toInt()
                                               editor.storeArea.currentStore?.storeType?.typename = selected.typeidname
                                               editor.storeArea.currentStore?.did = "0"
                                               editor.onDrugStoreTypeChange?.invoke(editor.storeArea.currentStore?.storeType?.typeid!!)
                                               editor.clearTempList()
                                               editor.addTemplate(list)
                                               selectModelsId.clear()
                                               selectModelsId.clear()
                                               list.forEach {
                                                  selectModelsId.add(it.id)
                                               }
                                               //发送该模板或经典方的ID
                                               RxBus.get().send(YaotemptimesEvent(selectModelsId))
                                               editor.takeMedicineDrugsList.clear()
                                               editor.clearMedicineDrugsList()
                                               // Reads the drug list the editor built from the
                                               // templates added just above.
                                               val tempList = editor.tempDrugsList
                                               val tempDrugsList = tempList as ArrayList<DrugsBean>
                                               LogUtil.i("中成药、西药合并方子后所有药品的集合：$tempDrugsList")
                                               this.editor.takeMedicineDrugsList.addAll(tempDrugsList)
                                               // Publishes the rebuilt list to the editor's
                                               // observers.
                                               this.editor.takeMedicienObserver.postValue(this.editor.takeMedicineDrugsList)
                                               editor.storeArea.currentStore?.storeType?.type = selected.type.toInt()
                                               editor.storeArea.currentStore?.storeType?.typeid = selected.typeid.toInt()
                                               editor.storeArea.currentStore?.storeType?.typename = selected.typeidname
                                               editor.storeArea.currentStore?.did = "0"
                                               editor.onDrugStoreTypeChange?.invoke(editor.storeArea.currentStore?.storeType?.typeid!!)
                                               LogUtil.i("修改默认药态为选中房子的药态：${editor.storeArea.currentStore?.storeType?.type}")
                                               // The template list is cleared only after its drugs
                                               // were copied out.
                                               editor.clearTempList()
                                                 // With fromType 1 the editor's edit screen is opened
                                                 // with the incoming drugsId and conversionId;
                                                 // otherwise the caller just receives RESULT_OK.
                                                 if (fromType == 1){
                                                     editor.startNewEditActivity(drugsId,conversionId,this,1)
                                                     setResult(Activity.RESULT_OK)
                                                 }else{
                                                     setResult(Activity.RESULT_OK,Intent())
                                                 }
                                               finish()
                                           }, true).show(supportFragmentManager)
                                   }else{
                                       // Both types lie in 1 or 2: "否" merges under the current
                                       // store type, while "是" first copies the selection's type
                                       // fields into the store and then merges.
                                       TipDialogFragment.TipDialogBuilder().content( Html.fromHtml("当前药态为<font color='#FA8C16'>${editor.storeArea.currentStore?.storeType?.typename}</font>" +
                                               "您目前选择的为<font color='#FA8C16'>${selected.typeidname}</font>，是否确认切换药态"))
                                           .title("").leftBtnText("否")
                                           .rightBtnText("是").leftClick({
                                               combinedPrescription(list)
                                           }, true).rightClick({
                                               editor.storeArea.currentStore?.storeType?.type = selected.type.toInt()
                                               editor.storeArea.currentStore?.storeType?.typeid = selected.typeid.toInt()
                                               editor.storeArea.currentStore?.storeType?.typename = selected.typeidname
                                               editor.storeArea.currentStore?.storeType?.typeidname = selected.typeidname
                                               editor.storeArea.currentStore?.did = "0"
                                               editor.onDrugStoreTypeChange?.invoke(editor.storeArea.currentStore?.storeType?.typeid!!)
                                               combinedPrescription(list)
                                           }, true).show(supportFragmentManager)
                                   }

                                }

                    }
                }else {
                    // Shown when the selected templates have mixed typeids; both buttons only
                    // close the dialog.
                    TipDialogFragment.TipDialogBuilder().content(Html.fromHtml("请选择同一药态处方进行合并")).title("")
                        .leftBtnText("").rightBtnText("确定")
                        .leftClick({
                        }, true).rightClick({
                        }, true).show(supportFragmentManager)
                }
            }
        }
        // An empty query only shows a hint; otherwise the keyboard and suggestions are hidden and
        // a first-page search runs.
        tv_search.setOnSingleClickListener {
            if (edt_search.text.toString().trim().isEmpty()) {
                toast("输入模板、经典方名称")
            }else{
                closeKeyBord(edt_search, this)
                rvTemp.visibility = View.GONE
                loadData(edt_search.text.toString().trim(),true)
            }
        }
        img_title_left1.setOnSingleClickListener {
            finish()
        }
        // Passing false tells searchYaotempSuccess to append instead of replacing.
        flyt_content.setOnLoadMoreListener {
            pageIndex += 1
            loadData(edt_search.text.toString().trim(),false)
        }
        // Refresh needs a query; without one the spinner stops at once and a hint shows.
        flyt_content.setOnRefreshListener {
            if (edt_search.text.toString().trim().isEmpty()){
                flyt_content.finishRefresh()
                toast("输入模板、经典方名称")
            }else {
                pageIndex = 1
                loadData(edt_search.text.toString().trim(),true)
            }
        }
        edt_search.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Each non-empty change rebuilds suggestions locally and requests page 1 of results;
            // clearing the text hides both lists.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty()){
                    tv_search.setTextColor(resources.getColor(R.color.color_A6000000))
                    rvTemp.visibility = View.VISIBLE
                    searchList.clear()
                    matchName(s.toString().trim())
                    pageIndex = 1
                    loadData(s.toString().trim(),true)
                }else{
                    pageIndex = 1
                    rvTemplate.visibility = View.GONE
                    tv_search.setTextColor(resources.getColor(R.color.color_40000000))
                    rvTemp.visibility = View.GONE
                }
            }
            override fun afterTextChanged(s: Editable?) {
            }

        })

    }
    // Recounts from tempList rather than adjusting by one, so the count stays right after page
    // replacements.
    private fun onSelected(){
         searchCount = 0
        tempList.forEach {
            if (it.isSelected)  searchCount += 1
        }
        btn_selelct_finish.text = "确认（已选${searchCount}）"
        if (searchCount == 0){
           btn_selelct_finish.setBackgroundResource(R.color.color_F5F5F5)
            // With nothing selected the button is made unclickable and greyed; a selection
            // restores the primary colour.
            btn_selelct_finish.isClickable = false
            btn_selelct_finish.setTextColorResource(R.color.txtGray_3f)
        }else{
            btn_selelct_finish.setBackgroundResource(R.color.colorPrimary)
            btn_selelct_finish.isClickable = true
            btn_selelct_finish.setTextColorResource(R.color.white)
        }

    }

    // isLoadMore true means "replace": searchYaotempSuccess then clears tempList first, so fresh
    // searches pass true and next pages pass false.
    private fun loadData(name: String, isLoadMore: Boolean) {
        mPresenter?.yaoTemp(name, pageIndex, isLoadMore,User.selectDocId)
    }

    // Every Enter key event in the activity is consumed after closing the keyboard, so the search
    // field never receives a line break.
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean { //禁止换行
        if (event != null) {
            if ( event.keyCode.equals(KeyEvent.KEYCODE_ENTER)){
                closeKeyBord(edt_search, this)
                return  true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    // Only searchTempList is refreshed here; searchList, which the adapter shows, changes on the
    // next text change.
    override fun searchTempSuccess(t: List<SearchTempBean.DataBean>) {
        searchTempList.clear()
        searchTempList.addAll(t)
        serachAdapter.notifyDataSetChanged()
    }

    override fun searchTempFailure(msg: String) {
        toast(msg)
    }

    // fromType 1 hands the drugs to the editor and opens its edit screen; otherwise the merged
    // drug data replaces takeMedicineDrugsList. Both paths end with RESULT_OK.
    override fun updateContentSuccess(pics: ArrayList<DrugsBean>) {

        if (fromType == 1) {
            editor.tempDrugsList = pics
            editor.startNewEditActivity(drugsId, conversionId, this, 1)
        } else {
            editor.tempDrugsList = pics
            val drugsBeanList = mutableListOf<DrugsBean>()
            val result = editor.obtainDrugsData(drugsBeanList)
            editor.takeMedicineDrugsList.clear()
            editor.takeMedicineDrugsList.addAll(result)
        }
        setResult(Activity.RESULT_OK)
        finish()
    }

    // Both refresh and load-more indicators are stopped, whichever one started the request.
    override fun searchYaotempSuccess(t: TempList, isLoadMore: Boolean) {
        flyt_content.finishRefresh()
        flyt_content.finishLoadMore()
        if (isLoadMore) {
            this.tempList.clear()
        }
        // Only a first-page response decides whether the confirm button shows, hiding it when the
        // search finds nothing.
        if(isLoadMore){
            if (t.data.isNullOrEmpty()){
                btn_selelct_finish.visibility = View.GONE
            }else{
                btn_selelct_finish.visibility = View.VISIBLE
            }
        }
        // An empty page turns load-more off; for example, if page 3 returns nothing, no further
        // pages are requested until a new search.
        flyt_content.setEnableLoadMore(!t.data.isNullOrEmpty())
        if (!t.data.isNullOrEmpty()) {
            this.tempList.addAll(t.data)
        }
        adapter.notifyDataSetChanged()
        // Recounting after new data keeps the button state in step with selections that the
        // replacement dropped.
        onSelected()
        rvTemplate.visibility = View.VISIBLE
    }

    override fun searchYaotempFailed(msg: String) {
        flyt_content.finishRefresh()
        flyt_content.finishLoadMore()
        // Rolls back the page raised by load-more so the next attempt retries the same page; it
        // never goes below 1.
        if (pageIndex > 1) pageIndex -= 1
        toast(msg)
        rvTemplate.visibility = View.VISIBLE
    }
    // Keeps the names that contain the query, then stable-sorts prefix matches first: for query
    // "ab", names "xab" and "abc" become "abc", "xab". The caller clears searchList beforehand.
    private fun matchName (name :String){
        //模糊匹配排序
        if(searchTempList.isNotEmpty()){
            for (bean in searchTempList) {
                if (bean.name.contains(name)) {
                    searchList.add(bean)
                }
            }
            val methodComparator = Comparator<SearchTempBean.DataBean> { o1, o2 ->
                compareValues(
                    o2.name.indexOf("$name") == 0,
                    o1.name.indexOf("$name") == 0
                )
            }
            // toSet keeps the sorted order while dropping duplicate entries before the list is
            // refilled.
            val nameList =  searchList.sortedWith(methodComparator).toSet()
            searchList.clear()
            searchList.addAll(nameList)

        }
        // The suggestion list shows only when something matched.
        if ( searchList.isNotEmpty()){
            rvTemp.visibility = View.VISIBLE
        }else{
            rvTemp.visibility = View.GONE
        }
        serachAdapter.notifyDataSetChanged()



    }

    // Returns the selected rows and also replaces the editor's template list with them.
    private fun addSelectedData(): List<TempBean> {
       return  tempList.filter { it.isSelected }.apply {
         editor.clearTempList()
            editor.addTemplate(this)
        }
    }

    /**
     * 合并有相同药品的处方
     */
    fun combinedPrescription(filter: List<TempBean>) {
        // The editor's templates are replaced, not appended to, so earlier merges in this screen
        // do not carry over.
        editor.clearTempList()
        editor.addTemplate(filter)
        selectModelsId.clear()
        filter.forEach {
            selectModelsId.add(it.id)
        }
        //发送该模板或经典方的ID
        RxBus.get().send(YaotemptimesEvent(selectModelsId))
        // fromType 1 opens the editor's edit screen; otherwise the merged drugs are read from the
        // editor into takeMedicineDrugsList and the template list is cleared.
        if (fromType == 1){
            editor.startNewEditActivity(drugsId,conversionId,this,1)
            setResult(Activity.RESULT_OK)
        }else{
            val drugsBeanList = mutableListOf<DrugsBean>()
            val result = editor.obtainDrugsData(drugsBeanList)
            editor.takeMedicineDrugsList.clear()
            editor.takeMedicineDrugsList.addAll(result)
            editor.clearTempList()
            setResult(Activity.RESULT_OK,Intent())
        }

        finish()
    }

}
