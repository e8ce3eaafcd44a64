/*
 * Edits a herbal prescription template as a two-column list of drugs whose last row is a blank
 * placeholder used to type the next drug. Names are typed through a custom letter keyboard or the
 * system keyboard and feed searchDrugs; picking a result takes the placeholder's slot and the
 * placeholder moves to the end. Doses use a digit keyboard, and a spacer view is resized so the
 * list stays above whichever keyboard is up. Lists returned by the template screen (request 1002)
 * or bus event 9041 are refreshed through PrescribeEditor before they replace the list. Leaving
 * checks doses and posts the final list as bus event 9040.
 */
package com.sysavan.patient.ui.editdrug

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.sysavan.patient.databinding.ActivityTemplateEditorBinding
import com.sysavan.patient.ui.editdrug.editor.EditorBackDialog
import com.sysavan.patient.ui.editdrug.editor.PrescribeEditor
import com.sysavan.patient.ui.workbench.template.QuoteTemplateActivity
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.SPObjUtil
import com.dralerix.common.bean.DrugStateBean
import com.dralerix.prescription.ui.editor.HerbalAdapterListener
import com.dralerix.prescription.utils.XSoftKeyBoardListener
import com.dralerix.prescription.widget.HerbalItemDecoration
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.ext.toast
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity
import com.dralerix.xbaselib.utils.XSPObjUtil
import com.dralerix.xbaselib.utils.XScreenUtils
import gorden.rxbus2.RxBus
import gorden.rxbus2.Subscribe
import java.util.function.Consumer
import java.util.stream.Collectors

private const val TAG="TemplateEditorActivity"


class TemplateEditorActivity :
    BaseMVVMActivity<ActivityTemplateEditorBinding, TemplateEditorViewModel>(), HerbalAdapterListener {


    lateinit var adapter: TemplateEditorAdapter
    private lateinit var adapterSearch: TemplateEditorSearchAdapter

    /**
     * Each of these six mutators calls updateTitle, so the Clear and Complete buttons follow the
     * list's contents. Changes made through other paths, such as list[i] = x or removeAll, do not
     * refresh them.
     */
    var list: MutableList<DrugsBean> = object : ArrayList<DrugsBean>() {
        override fun add(element: DrugsBean): Boolean {
            val bool = super.add(element)
            updateTitle()
            return bool
        }

        override fun add(index: Int, element: DrugsBean) {
            super.add(index, element)
            updateTitle()
        }

        override fun addAll(elements: Collection<DrugsBean>): Boolean {
            val bool = super.addAll(elements)
            updateTitle()
            return bool
        }

        override fun clear() {
            super.clear()
            updateTitle()
        }

        override fun remove(element: DrugsBean): Boolean {
            val bool = super.remove(element)
            updateTitle()
            return bool
        }

        override fun removeAt(index: Int): DrugsBean {
            val removed = super.removeAt(index)
            updateTitle()
            return removed
        }
    }


    /**
     * Results of the current name search, shown by adapterSearch; searchDrugs clears and refills
     * it, and dismissSearchLayout empties it.
     */
    private var listSearch: MutableList<DrugsBean> = mutableListOf()
    var defaultDrugState: DrugStateBean? = null
    /**
     * Assigned only inside bindLetterKeyboard's delayed post; switchKeyboard rebinds the letter
     * keyboard to this field.
     */
    var edtCurrentLetter: EditText? = null
    private val delayMillisBindingKeyBoard = 100L
    /**
     * These heights are starting values for the spacer: heightSystemkeyboardView is replaced by
     * the measured system keyboard height in showSystemKeyboard, and heightSearchView by the
     * search layout's height in showSearchLayout.
     */
    var heightDigitkeyboardView = 624
    var heightLetterkeyboardView = 470
    private var heightSystemkeyboardView = 600

    private var heightSearchView = 192
    /**
     * Defaults to 3 when the intent has no "fromType" extra; initViews branches on it.
     */
    var fromType = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        // The "drugs" extra is required: casting a missing extra to the non-null list type throws.
        // The extras are read before super.onCreate, so list and fromType are already set when it
        // runs.
        val drugsList = intent.getSerializableExtra("drugs") as MutableList<DrugsBean>
        if (drugsList.isNotEmpty()) {
            list.addAll(drugsList)
        }
        defaultDrugState = intent.getSerializableExtra("defaultDrugState") as DrugStateBean?
        fromType = intent.getIntExtra("fromType", fromType)
        super.onCreate(savedInstanceState)
    }


    override fun initViews() {
        initTitle()
        initRv()
        initRvSearch()
        // 3 opens the template list at once; 2 keeps only rows with a drug_id and refreshes them
        // through updateContent; any other value leaves the list as passed in.
        when (fromType) {
            3 -> {//新建处方跳转到模板处方页面来
                toTemplateList()
            }

            2 -> {//进入编辑模板
                val updataList: MutableList<DrugsBean> = mutableListOf()
                updataList.addAll(list.filter { !it.drug_id.isNullOrEmpty() })
                updateContent(updataList)
            }
        }

    }

    private fun initTitle() {
        // The checkbox starts from the stored KeyBoardType, which is checked when nothing has been
        // stored yet.
        binding.ckbKeyBoard.isChecked = keyBoardType
        setCkbKeyBoardText(binding.ckbKeyBoard.isChecked)
    }

    override fun initListener() {

        binding.tvComplete.click {
            switchKeyboard()
            // Any dose containing a decimal point blocks saving, as checked by showPackageTips.
            if (showPackageTips(list)) {
                toast("请按页面提示输入正确的剂量！")
                return@click
            }
            saveDrugsListAndFinish()
        }

        binding.imgBack.click {
            // Goes through the overridden finish, so dose checks and the save dialog still apply.
            finish()
        }

        binding.ckbKeyBoard.setOnCheckedChangeListener { _, isChecked ->
            setCkbKeyBoardText(isChecked)
            switchKeyboard()
        }

        binding.tvClear.click {
            // Clearing also drops the placeholder, so it is reset and re-added to keep one blank
            // row.
            list.clear()
            addLastEmptyDrug()
        }


        XSoftKeyBoardListener.setListener(this, object :
            XSoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                logi("系统键盘弹出了height:$height")
                //设置底部布局的高度
                showSystemKeyboard(height)
            }

            override fun keyBoardHide(height: Int) {
                logi("系统键盘关闭了height:$height")
                dismissSystemKeyboard()
            }
        })
    }

    override fun initData() {

    }


    private fun initRv() {
        binding.rv.show(true)
        for (item in list) {
            item.setNumOnEdit(false)
        }
        // The placeholder is appended after the incoming drugs, and the adapter is given its
        // index.
        list.add(emptyDrug)
        adapter = TemplateEditorAdapter(list, mContext, emptyDrugPosition())
        binding.rv.addItemDecoration(HerbalItemDecoration(XScreenUtils.dip2px(mContext, 10f)))
        binding.rv.layoutManager = GridLayoutManager(mContext, 2)
        binding.rv.adapter = adapter

        //屏蔽列表项动画
        binding.rv.itemAnimator = null
        // Returning false lets the RecyclerView still scroll while any custom keyboard is hidden.
        binding.rv.setOnTouchListener { _, _ ->
            binding.letterKeyboard.show(false)
            binding.digitKeyboard.show(false)
            false
        }
        //设置适配器回调
        adapter.setOnAdapterListener(this)
    }

    /**
     * 初始化模糊搜索RecyclerView
     */
    private fun initRvSearch() {
        adapterSearch = TemplateEditorSearchAdapter(listSearch, mContext)
        val manager = LinearLayoutManager(mContext)
        manager.orientation = RecyclerView.HORIZONTAL
        binding.rvSearch.layoutManager = manager
        binding.rvSearch.adapter = adapterSearch
        adapterSearch.onItemClick = { position: Int ->
            logi("您选中了第 $position 药品")
            if (list.contains(listSearch[position])) {
                toast(listSearch[position].show_name + "重复了")
            } else {
                addSelectedDrug(position)
                binding.searchDrugLayout.show(false)
                binding.llytLetter.show(false)
            }
        }
    }


    /**
     * 清空列表数组
     */
    fun clearDrugs() {
        list.clear()
        addLastEmptyDrug()
    }


    /**
     * 判断数组里面是否包含空药品
     */
    fun existsEmptyDrug(): Boolean = list.indexOf(emptyDrug) != -1

    /**
     * 空药品在数组中的位置
     */
    fun emptyDrugPosition(): Int = list.indexOf(emptyDrug)

    /**
     * 还原空药品参数
     */
    fun resetEmptyDrug() {
        // The placeholder is a single shared instance, so it must be blanked before each reuse, or
        // a stale name or dose would show in the blank row.
        emptyDrug.show_name = ""
        emptyDrug.name = ""
        emptyDrug.drug_num = ""
        emptyDrug.drug_id = ""
        emptyDrug.setNameOnEdit(true)
        logi("emptyDrug 空布局参数：$emptyDrug")
    }

    /**
     * 在列表的末尾中增添空药品
     */
    fun addLastEmptyDrug() {
        resetEmptyDrug()
        list.add(emptyDrug)
        adapter.notifyData(emptyDrugPosition())
    }

    /**
     *搜索添加选中的药品 下标
     */
    private fun addSelectedDrug(selectedPosition: Int) {
        //有空布局参数 且在数据源对应的位置替换插入
        val emptyIndex = list.indexOf(emptyDrug)
        val selectedDrug = listSearch[selectedPosition]
        //选中得数据源 显示数据也需要修改成为 名字
        selectedDrug.show_name = selectedDrug.name
        selectedDrug.setNumOnEdit(true)
        if (emptyIndex != -1) {
            list.add(emptyIndex, selectedDrug)
            list.remove(emptyDrug)

            resetEmptyDrug()
            emptyDrug.setNumOnEdit(false)
            list.add(emptyDrug)
        } else {
            //没有就在数组末尾添加
            list.add(selectedDrug)

            resetEmptyDrug()
            emptyDrug.setNumOnEdit(false)
            list.add(emptyDrug)
        }
        // The spacer is sized for the digit keyboard because the selected drug is now in dose edit
        // mode.
        setDigitKeyboardHeight()
        adapter.notifyData(emptyDrugPosition())
    }


    fun updateTitle() {
        runOnUiThread {
            // A row counts only if drug_id or name is non-empty, so the blank placeholder alone
            // leaves both buttons disabled.
            val l = list.filter { !(TextUtils.isEmpty(it.drug_id) && TextUtils.isEmpty(it.name)) }
            binding.let {
                binding.tvClear.isEnabled = l.isNotEmpty()
                binding.tvComplete.isEnabled = l.isNotEmpty()

            }
        }
    }


    override fun onNumTextChange(position: Int, str: String) {
    }

    override fun onEdtNameClickListener(position: Int, edt: EditText) {
        //设置允许编辑名称，可调整布局样式
        //执行更新适配器操作
        list[position].setNameOnEdit(true)
        // nofityAdapter ignores the position and refreshes using the placeholder's index.
        nofityAdapter(position)
    }

    override fun onEdtNumClickListener(position: Int, edt: EditText) {
        logi("TemplateEditorActivity-->onEdtNumClickListener  position:$position --  edt:$edt")

        //设置当前位置允许显示编辑模块
        list[position].setNumOnEdit(true)
        nofityAdapter(position)
    }

    override fun onItemClickListener(position: Int, edtType: Int, edt: EditText) {
        logi("TemplateEditorActivity-->onItemClickListener  position:$position  -- edtType: $edtType  --  edt:$edt")
        // edtType 0 is the name field and gets the letter keyboard; any other value gets the digit
        // keyboard. Neither is rebound while it is already showing.
        if (edtType == 0) {
            if (!isLetterKeyboardShow()) {
                bindLetterKeyboard(edt, position)
            }
        } else {
            if (!binding.digitKeyboard.isVisible) {
                bindDigitKeyboard(edt, position)
            }
        }
    }

    override fun onAddClickListener(position: Int) {
        addEmptyDrugAtPosition(position)
    }

    override fun onDeleteClickListener(position: Int) {
        deleteDrug(position)
    }

    /**
     * 药品名称编辑文本框是否显示回调
     */
    override fun onLetterVisibileListener(
        position: Int,
        visibile: Boolean,
        edt: EditText,
    ) {
        logi("TemplateEditorActivity --> onLetterVisibileListener")

        bindLetterKeyboard(edt, position)

    }

    /**
     * 药品剂量编辑文本框是否显示回调
     */
    override fun onDigitVisibileListener(
        position: Int,
        visibile: Boolean,
        edt: EditText,
    ) {
        logi("TemplateEditorActivity -->绑定数字键盘 onDigitVisibileListener")
        bindDigitKeyboard(edt, position)
    }

    override fun onDecoctionListener(position: Int) {
    }

    override fun onTemplateListener(position: Int) {
        toTemplateList()
    }

    private fun toTemplateList() {
        // The copy sent to the template screen leaves out the placeholder; the 1002 request code
        // is matched in onActivityResult.
        val d = ArrayList<DrugsBean>()
        d.addAll(list)
        d.remove(emptyDrug)

        ARouter.getInstance().build("/workbench/template")
            .withInt("fromType", this.fromType)
            .withSerializable("drugs", d)
            .withSerializable("defaultDrugState", defaultDrugState)
            .navigation(this, 1002)
    }


    /**
     * 药品名称文本框回调
     */
    override fun onNameTextChangeListener(position: Int, text: String) {
        searchDrugs(text)
    }


    /**
     * The one blank input row; its identity is what emptyDrugPosition and saveDrugsListAndFinish
     * look for.
     */
    private val emptyDrug: DrugsBean by lazy {
        DrugsBean().apply {
            show_name = ""
            drug_id = ""
            name = ""
            drug_num = ""
            setNameOnEdit(true)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            // With RESULT_OK, data is required to be non-null, because data!! throws otherwise.
            data!!.getSerializableExtra("drugs")?.let {
                val searchDrugs = it as MutableList<DrugsBean>
                LogUtil.i("TemplateEditorActivityonActivityResult --> CODE_EDITOR_TO_TEMP:$searchDrugs")
                updateContent(searchDrugs)
            }

        }
    }


    fun searchDrugs(searchText: String) {

        // Empty text closes the search panel without a request. A failed request does nothing, so
        // the previous results stay on screen.
        if (searchText.isEmpty()) {
            //全拼不展开搜索空间
            dismissSearchLayout()
        } else {

            viewModel.drugSearch(
                searchText,
                { drugs ->
                    listSearch.clear()
                    listSearch.addAll(drugs)
                    //展开键盘搜索空间
                    showSearchLayout()
                }, { })
        }



    }


    private fun bindLetterKeyboard(edt: EditText, position: Int) {
        logi("TemplateEditorActivity --> bindLetterKeyboard-----$edt")
        //设置键盘高度
        setLetterKeyboardHeight()

        //隐藏搜索模块
        binding.searchDrugLayout.visibility = View.GONE
        binding.rvSearch.visibility = View.GONE

        showSearchDrugLayout(true)

        binding.letterKeyboard.show(true)
        //延迟绑定键盘与EditText
        binding.letterKeyboard.postDelayed(
            {
                edtCurrentLetter = edt
                binding.letterKeyboard.setEditText(edt, customOrSystemKeyboard)
            },
            delayMillisBindingKeyBoard
        )


    }

    private fun bindDigitKeyboard(edt: EditText, position: Int) {
        logi("TemplateEditorActivity --> bindDigitKeyboard")
        // Sizing, showing and binding all happen inside the delayed post, so for 100 ms after the
        // tap the digit keyboard is still hidden.
        binding.digitKeyboard.postDelayed({
            setKeyboardHeight(heightDigitkeyboardView)
            binding.digitKeyboard.show(true)
            binding.digitKeyboard.setEditText(edt, true)
        }, delayMillisBindingKeyBoard)


    }

    /**
     * 滚动列表到底部
     */
    fun scrollToRvBottom() {
        //延迟50ms后滚动到空药品位置
        binding.rv.postDelayed({
            binding.rv.scrollToPosition(emptyDrugPosition())
        }, 50)
    }

    fun setKeyboardHeight(sysHeight:Int) {
        // The spacer's height is set in pixels; it reserves room under the list for the keyboard
        // that is showing.
        val param = binding.systemKeyboardHeight.layoutParams
        param.height = sysHeight
        binding.systemKeyboardHeight.layoutParams = param
    }

    fun showSearchDrugLayout(t: Boolean) {
        binding.searchDrugLayout.show(t)
    }

    /**
     * 显示 模糊搜索布局
     */
    fun showSearchLayout() {
        //1.名称搜索空间显示
        binding.llytLetter.show(true)
        //2.搜索容器开始显示
        binding.searchDrugLayout.show(true)
        heightSearchView = binding.searchDrugLayout.height
        //4.展示搜索结果
        //开始显示结果空间
        binding.rvSearch.show(listSearch.isEmpty().not())
        //搜索无药显示
        binding.tvNoSearchDrugs.show(listSearch.isEmpty())
        //设置键盘高度
        setLetterKeyboardHeight()
        //数据更新
        adapterSearch.notifyDataSetChanged()
        //滚动列表到底部
        scrollToRvBottom()
    }

    /**
     * 关闭模糊搜索布局
     */
    fun dismissSearchLayout() {
        //清空查询数据
        listSearch.clear()
        adapterSearch.notifyDataSetChanged()

        //开始隐藏搜索布局空间
        binding.searchDrugLayout.show(false)
        //设置键盘高度
        setLetterKeyboardHeight()
    }

    /**
     * 设置数字键盘高度
     */
    fun setDigitKeyboardHeight() {
        setKeyboardHeight(heightDigitkeyboardView)
    }

    /**
     * 设置搜索、系统键盘/全拼键盘高度
     */
    fun setLetterKeyboardHeight() {
        // Example with defaults: system mode (checkbox unchecked) with search results gives 600 +
        // 192 = 792; letter mode with no results gives 470 + 0 = 470.
        setKeyboardHeight((if (customOrSystemKeyboard) heightSystemkeyboardView else heightLetterkeyboardView) + if (listSearch.isEmpty()) 0 else heightSearchView)
    }

    /**
     * 显示系统键盘
     */
    fun showSystemKeyboard(systermHeight:Int) {
        heightSystemkeyboardView = systermHeight
        setLetterKeyboardHeight()
    }

    /**
     * 关闭系统键盘
     */
    fun dismissSystemKeyboard() {
        // Once the system keyboard closes, the spacer keeps only the search panel's height, or
        // collapses to 0 when that panel is gone.
        setKeyboardHeight(if (binding.searchDrugLayout.visibility == View.GONE) 0 else heightSearchView)
    }

    /**
     * 切换全拼or系统键盘
     */
    fun switchKeyboard() {

        if (binding.digitKeyboard.isVisible)//数字键盘是否显示
            return  //直接退出
        // Does nothing if no letter keyboard has been bound yet, because edtCurrentLetter is only set
        // inside bindLetterKeyboard's delayed post.
        val edt = edtCurrentLetter ?: return
        binding.letterKeyboard.setEditText(edt, customOrSystemKeyboard)
    }

    /**
     * 保存切换键盘状态option
     */
    fun saveKeyBoardType(data: Boolean) {
        // Stores 1 for true and 0 for false; keyBoardType reads this back, treating 1 as checked.
        SPObjUtil.putInt(this, "KeyBoardType", if (data) 1 else 0)
    }


    /**
     * 修改键盘切换文本控件
     */
    private fun setCkbKeyBoardText(isChecked: Boolean) {

        binding.ckbKeyBoard.text = if (isChecked) "切换常用键盘" else "切换简拼键盘"
    }

    /**
     * 当前是否是全拼键盘
     */
    val customOrSystemKeyboard: Boolean get() = !binding.ckbKeyBoard.isChecked

    /**
     * 当前是否为自定义键盘
     * 默认自定义键盘，获取键盘切换状态
     * 切换状态，1全拼，0另一种键盘
     */
    val keyBoardType: Boolean get() = XSPObjUtil.getInt(mContext, "KeyBoardType", 1) == 1

    /**
     * 刷新适配器
     */
    private fun nofityAdapter(position: Int) {
        adapter.notifyData(emptyDrugPosition())
    }

    /**
     * 判断全拼键盘是否显示
     */
    private fun isLetterKeyboardShow(): Boolean {
        return binding.letterKeyboard.isVisible && binding.searchDrugLayout.visibility == View.VISIBLE
    }


    /**
     * 添加空药品至指定位置
     * 确认检查位置 1.不是最后/末尾下标+1 2.是最后/末尾下标+1
     * pos：点击item的位置
     */
    fun addEmptyDrugAtPosition(pos: Int) {

        // Taken before the removal so the index shift is compensated. Example: [A, B, C, empty]
        // clicked at 1 gives [A, B, empty, C]. With no placeholder, -1 < pos holds, so it is
        // inserted at pos, before the clicked row.
        val emptyBeforePos = emptyDrugPosition() < pos//是否在添加的位置前
        if (existsEmptyDrug()) {
            list.remove(emptyDrug)
        }

        // Every row leaves dose edit mode, so only the new blank row is active.
        list.forEach {
            it.setNumOnEdit(false)

        }
        resetEmptyDrug()
        if (emptyBeforePos) {
            list.add(pos, emptyDrug)
        } else {
            list.add(pos + 1, emptyDrug)
        }
        adapter.notifyData(emptyDrugPosition())
    }


    /**
     * 删除选中处方项
     */
    private fun deleteDrug(position: Int) {
        // Out-of-range positions are ignored. When the deleted row was the placeholder, a fresh
        // one is appended at the end.
        if (position < list.size) {
            list.removeAt(position)
            when {
                existsEmptyDrug() -> {
                    resetEmptyDrug()
                    adapter.notifyData(emptyDrugPosition())
                }

                else -> addLastEmptyDrug()
            }

        }
    }

    private fun updateContent(drugList: List<DrugsBean>) {
        val successConsumer: (List<DrugsBean>) -> Unit = { success ->
            Log.e("aabb", "---->$success")
            LogUtil.i("TemplateEditorActivity药品更新接口成功：$success")
            notifyUpdataData(success)
        }

        // Only the success path replaces the list; a failure leaves the list as it was.
        PrescribeEditor.instance.updateContent(drugList, successConsumer, { })
    }

    private fun notifyUpdataData(l: List<DrugsBean>) {
        // The incoming list replaces everything, so the placeholder is re-appended after it.
        list.clear()
        list.addAll(l)
        addLastEmptyDrug()
        scrollToRvBottom()
    }

    @Subscribe(code = 9041)
    fun searchDrugs(event: EditDrugsEvent) {
        LogUtil.i("\${TAG}  搜索发送过来的数据 -->List: \${event.list}$event")
        val list1 = event.list
        // Drugs sent on bus code 9041 go through the same refresh as a template result.
        updateContent(list1)

    }

    /**
     * 关闭页面前校验剂量并提示是否保存
     */
    override fun finish() {
        //保存切换键盘状态
        saveKeyBoardType(!binding.ckbKeyBoard.isChecked)

        //空列表
        if (list.size - 1 == 0) {
            saveDrugsListAndFinish()
            return
        }


        //拿到服药数量为0的药品
        val stringBuffer = StringBuilder()
        var isJudge = false
        for (drugsBean in list) {
            if (drugsBean.name.isNotEmpty()) {
                if (drugsBean.drug_num.isEmpty() || "0" == drugsBean.drug_num) {
                    stringBuffer.append(drugsBean.name)
                        .append("、")
                    isJudge = true
                }
            }
        }
        if (isJudge) {
            // Drops the trailing separator. Example: rows A and B with dose "0" build "A、B、",
            // which becomes "A、B".
            var info = stringBuffer.substring(0, stringBuffer.toString().length - 1)
            toast("$info" + "剂量不能为0，请编辑后再进行下一步")
            return
        }

        val editorBackDialog = EditorBackDialog(list)
        editorBackDialog.onNoSaveClick = {
            list.clear()
            saveDrugsListAndFinish()
        }
        editorBackDialog.onSaveClick = {


            //检测剂量是否需要提示
            if (showPackageTips(list)) {
                toast("请按页面提示输入正确的剂量！")
            } else {
                saveDrugsListAndFinish()
            }
        }
        editorBackDialog.show(supportFragmentManager, "back")


    }

    fun saveDrugsListAndFinish() {
        // Strips the placeholder and turns off edit flags so receivers get only real drugs. The
        // ArrayList cast holds because list is an ArrayList subclass.
        if (list.contains(emptyDrug)) {
            list.remove(emptyDrug)
        }
        list.forEach(Consumer {
            it.setNameOnEdit(false)
            it.setNumOnEdit(false)
        })
        RxBus.get().send(9040, EditDrugsEvent(list as ArrayList<DrugsBean>))
        superFinish()
    }

    private fun superFinish() {
        //关闭引用模板页面
        ActivityUtils.finishActivity(QuoteTemplateActivity::class.java)
        super.finish()
    }

    /**
     * 判断是否显示包装不全提示
     */
    fun showPackageTips(dlist: List<DrugsBean>): Boolean {
        // Example: a dose of "1.5" returns true and blocks saving, while "15" passes.
        val doteList1 = dlist.stream()
            .filter { it.drug_num.contains(".") }
            .collect(Collectors.toList())
        return doteList1.isNotEmpty()
    }

    @Subscribe(code = 9043)
    fun editorTemplateFinish() {
        superFinish()
    }

    /**
     * 防重复点击，间隔时间内只响应一次
     */
    private fun View.click(intervalTime: Long = 1000L, block: () -> Unit) {
        // lastTime is captured per listener. Because it starts at 0, the first click always runs;
        // any further click within intervalTime (1000 ms by default) is ignored.
        var lastTime = 0L
        setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastTime > intervalTime) {
                lastTime = currentTime
                block()
            }
        }
    }

}
