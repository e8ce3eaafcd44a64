/*
 * Runs the western-drug part of the prescription editor inside HerbalActivity, working directly on
 * the activity's list of chosen drugs and its listSearch of search results. Text typed into the
 * search field is passed to the activity's searchDrugs. Tapping a result adds it to the chosen
 * list, with at most five drugs and no repeated sub_drug_id. Quantity editing binds the custom
 * digit keyboard to one row's field and marks only that row isNumOnEdit. Completing it writes the
 * quantity back and returns to the letter keyboard on the search field. Both keyboard bindings run
 * after a 100 ms postDelayed, and the list adapter shares the activity's list, so each change to
 * that list here is followed by notifyDataSetChanged.
 */
package com.dralerix.prescription.ui.editor

import android.content.res.Configuration
import android.os.Parcelable
import android.text.TextUtils
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.common.bean.XDrugBean
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.FragmentWesternBinding
import com.dralerix.prescription.keyboard.action.KeyBoardActionListener
import com.dralerix.xbaselib.base.XBaseFragment
import com.dralerix.xbaselib.ext.changed
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.ext.toast

private const val TAG = "WesternFragment"

class WesternFragment : XBaseFragment<FragmentWesternBinding>(), HerbalAdapterListener {

    /**
     * Host activity that owns list, listSearch, the keyboard preference and the system keyboard
     * height; assigned in initViews.
     */
    lateinit var mActivity: HerbalActivity
    /** 西药适配器 */
    var adapterWestern: WesternAdapter? = null

    /**
     * The field a custom keyboard was last bound to; it is written here but not read.
     */
    private var edtCurrentLetter: EditText? = null

    /** 绑定键盘延迟  单位毫秒*/
    private val delayMillisBindingKeyBoard = 100L

    /** 滑动到底部起始延迟  单位毫秒*/
    private val delayMillisScrollToBottom = 150L


    override fun initViews() {
        mActivity = activity as HerbalActivity

        initWesternRv()
        initWesternSearchRv()
        initEdtWestern()
    }

    override fun initListener() {
        // Opens the empirical prescription screen with the current drugs, store and doctor id,
        // using EMPIRICAL_CODE as the request code.
        binding.tvEmpirical.click {
            ARouter.getInstance().build("/empirical/empiricalPrescription")
                    .withParcelableArrayList("drugStateStoreList", mActivity.list as ArrayList<out Parcelable>)
                    .withObject("drugStateStoreBean", mActivity.drugStateStore)
                    .withString("doctorId", mActivity.doctorId)
                    .navigation(mActivity, mActivity.EMPIRICAL_CODE)
        }
    }

    override fun initData() {
        // The empirical entry is shown only for drug type "6".
        setShowEmpirical(mActivity.drugStateStore?.drug_type_id == "6")
    }


    /**
     * 初始化 西药-重新布局RecyclerView
     */
    fun initWesternRv() {
        binding.nstSvWestern.show(true)
        // The adapter holds the activity's list itself, so adding or removing drugs here needs a
        // notify; a missing type id falls back to "0".
        adapterWestern = WesternAdapter(mActivity.list, mContext, mActivity.drugStateStore?.drug_type_id ?: "0")
        // Only acts when some other row is already editing: then the digit keyboard and the
        // editing flag move to the clicked row. With row 1 editing, pressing plus on row 2 leaves
        // only row 2 editing; with no row editing nothing changes.
        adapterWestern?.onClickAddDeleteListener = { edtNum, position ->
            //是否有输入框处于编辑状态
            val hasOnEdit = mActivity.list.filter {
                it.isNumOnEdit
            }.isNotEmpty()

            if (hasOnEdit && !mActivity.list[position].isNumOnEdit) {
                //绑定数字键盘
                binding.digitKeyboard.setEditText(edtNum)

                //只让当前序号的药品处于编辑状态
                mActivity.list.forEachIndexed { index, item ->
                    mActivity.list[index].isNumOnEdit = index == position
                }

                edtCurrentLetter = edtNum
            }
        }
        binding.rvWestern.layoutManager = LinearLayoutManager(mContext)
        binding.rvWestern.adapter = adapterWestern

        adapterWestern?.setOnAdapterListener(this)
    }

    /**
     * 初始化 显示输入后的搜索列表
     *
     */
    fun initWesternSearchRv() {

        // Shares listSearch with the activity, which fills it through searchDrugs.
        adapterWesternSearch = WesternSearchDrugAdapter(mActivity.listSearch, mContext, mActivity.drugStateStore?.drug_type_id ?: "0")
        binding.rvWesternSearch.layoutManager = LinearLayoutManager(mContext)
        binding.rvWesternSearch.adapter = adapterWesternSearch
        // A sixth drug is refused with a toast, and a result whose sub_drug_id is already in the
        // list is reported as repeated.
        adapterWesternSearch.onItemClick = onItemClick@{position->
            if(mActivity.list.size >= 5){
                mContext.getString(R.string.no_more_than_five_drugs).toast()
                return@onItemClick
            }

            //判断是否有重复药品
            val hasRepeat = mActivity.list.any {
                it.sub_drug_id == mActivity.listSearch[position].sub_drug_id
            }
            if(hasRepeat){
                (mActivity.listSearch[position].show_name + "重复了").toast()
            }else{
                //不重复 则添加进去 并清除搜索内容
                mActivity.list.add(mActivity.listSearch[position].apply {
                    // The same result object moves into the chosen list flagged as editing, so
                    // clearing listSearch afterwards does not remove it.
                    isNumOnEdit = true
                })
                adapterWestern?.notifyDataSetChanged()
                mActivity.listSearch.clear()
                adapterWesternSearch.notifyDataSetChanged()
                binding.edtWesternDrug.setText("")

                binding.llytWesternEdt.show(false)
                binding.rvWestern.show(true)
            }
        }
    }

    private lateinit var adapterWesternSearch: WesternSearchDrugAdapter
    fun initEdtWestern() {

        //对药品输入框进行监听，有变化就搜索药品
        binding.edtWesternDrug.changed { text ->
            if(TextUtils.isEmpty(text)){
                binding.searchEmptyLayout.show(false)
            }
            mActivity.searchDrugs(text)
        }

        // The letter layout follows focus, and gaining focus refreshes the results and rebinds the
        // letter keyboard.
        binding.edtWesternDrug.setOnFocusChangeListener { v, hasFocus ->
            binding.llytLetter.show(hasFocus)
            binding.keyInterval.show(hasFocus)
            if(hasFocus){


                "药品输入框获取到了焦点".logi()
                mActivity.list.filter {
                    it.isNumOnEdit
                }.forEach {
                    if(!it.isNumOnEdit){

                    }
                }

                adapterWesternSearch.notifyDataSetChanged()
                showWesternLetterKeyboard()
            }
        }
        //当处于编辑状态的时候，在NestedScrollView滑一动，避免导致输入框的光标一直存在
        binding.nstSvWestern.setOnTouchListener { v, event ->
            binding.edtWesternDrug.clearFocus()
            binding.edtWesternDrug.isFocusable = false
            binding.edtWesternDrug.isFocusableInTouchMode = false
            false
        }


        binding.searchEmptyLayout.click {
            binding.edtWesternDrug.setText("")
        }

        setEditWestern()
    }




    /**
     * 编辑框获取焦点的时候键盘弹出
     */
    fun showWesternLetterKeyboard(){
        showLetterLayout(true)
        binding.digitKeyboard.dismiss()
        setEditWestern()
    }

    /**
     * After the delay, the spacer takes the activity's recorded system keyboard height when
     * customOrSystemKeyboard is true, otherwise 0. The field's click handler is set again on each
     * call.
     */
    private fun setEditWestern() {
        binding.llytWesternEdt.show(true)
        setEditWesternHint()
        binding.edtWesternDrug.postDelayed({
            binding.digitKeyboard.dismiss()
            binding.letterKeyboard.setEditText(binding.edtWesternDrug, mActivity.customOrSystemKeyboard)
            //控制系统键盘是否显示
            setSystemKeyBoardView(if (mActivity.customOrSystemKeyboard) mActivity.systemKeyboardheight else 0)
            edtCurrentLetter = binding.edtWesternDrug

            //移动scrollview确保输入框可见
            scrollToBottom()

            binding.letterKeyboard.setOnKeyboardActionListener(object : KeyBoardActionListener {
                override fun onComplete() {
                    "WesternFragment --> letterKeyboard  onComplete".logi()
                }

                override fun onCancelKeyboard() {
                    "WesternFragment --> letterKeyboard  onCancelKeyboard".logi()
                    showLetterLayout(false)
                }
            })
            binding.edtWesternDrug.click {
                "点击了输入框11".logi()
                showWesternLetterKeyboard()
            }
        }, delayMillisBindingKeyBoard)
    }


    /**
     * 显示和隐藏键盘布局
     */
    fun showLetterLayout(show: Boolean) {
        binding.llytLetter.show(show)
        binding.keyInterval.show(show)
    }



    /**
     * 界面滑动到底部
     */
    private fun scrollToBottom() {
        // Scrolls down by the list's height after 50 ms, bringing whatever lies below the list
        // into view.
        binding.nstSvWestern.postDelayed(Runnable {
            binding.nstSvWestern.scrollTo(0, binding.rvWestern.height)
        }, 50)
    }


    /**
     * 显示 搜索列表
     */
    fun showSearchLayout() {
        binding.rvWestern.show(false)
        binding.rvWesternSearch.show(true)

        // The empty-result layout shows only when the search returned nothing.
        binding.searchEmptyLayout.show(mActivity.listSearch.isEmpty())

        adapterWesternSearch.notifyDataSetChanged()
    }

    /**
     * 关闭 搜索列表
     */
    fun dismissSearchLayout() {
        binding.rvWestern.show(true)
        binding.rvWesternSearch.show(false)
        binding.searchEmptyLayout.show(false)
    }


    /**
     * Stores the typed quantity on the drug and refreshes the activity title.
     */
    override fun onNumTextChange(position: Int, str: String) {
        mActivity.list[position].drug_num = str
        mActivity.updateTitle()
    }

    override fun onEdtNameClickListener(position: Int, edt: EditText) {
    }

    override fun onEdtNumClickListener(position: Int, edt: EditText) {
        mActivity.list[position].isNumOnEdit = true
        adapterWestern?.notifyDataSetChanged()

    }

    override fun onItemClickListener(position: Int, edtType: Int, edt: EditText) {
    }

    override fun onAddClickListener(position: Int) {
    }

    /**
     * notifyDataSetChanged rebinds every row, so the positions the rows capture shift down after a
     * removal. If no remaining row is editing, the letter keyboard is shown again.
     */
    override fun onDeleteClickListener(position: Int) {
        mActivity.list.removeAt(position)
        adapterWestern?.notifyDataSetChanged()
        if (mActivity.list.any {
                    it.isNumOnEdit
                }) {
        }else{
            showWesternLetterKeyboard()
        }

    }

    override fun onLetterVisibileListener(position: Int, visibile: Boolean, edt: EditText) {
        "WesternFragment --> onLetterVisibileListener".logi()
    }

    override fun onDigitVisibileListener(position: Int, visibile: Boolean, edt: EditText) {
        "WesternFragment --> onDigitVisibileListener".logi()
        // Any request to show the digit keyboard rebinds it to the given row's field.
        bindDigitKeyboard(edt, position)
    }

    override fun onDecoctionListener(position: Int) {
        "WesternFragment --> 煎法 onDigitVisibileListener".logi()
    }

    override fun onTemplateListener(position: Int) {
        "WesternFragment --> 引用模板方 onDigitVisibileListener".logi()
    }

    override fun onNameTextChangeListener(position: Int, text: String) {
        mActivity.searchDrugs(text)
    }
    /**
     * 绑定数字键盘
     */
    private fun bindDigitKeyboard(edt: EditText, position: Int) {
        "WesternFragment --> bindDigitKeyboard".logi()
        val drug = mActivity.list.getOrNull(position)
        binding.digitKeyboard.postDelayed({
            binding.digitKeyboard.setEditText(edt)
            binding.llytWesternEdt.show(true)

            //只让当前序号的药品处于编辑状态
            mActivity.list.forEachIndexed{index, item ->
                mActivity.list[index].isNumOnEdit = index == position
            }

            setSystemKeyBoardView(0)
            edtCurrentLetter = edt
            binding.digitKeyboard.setOnKeyboardActionListener(object : KeyBoardActionListener {
                override fun onComplete() {
                    "WesternFragment --> digitKeyboard  onComplete  输入框内容：${edt.text.toString()}".logi()

                    // The drug is captured when the keyboard is bound, so deleting other rows
                    // before onComplete does not redirect the update to a different drug.
                    drug?.drug_num = edt.text.toString()
                    drug?.isNumOnEdit = false
                    // Only the search list is refreshed here; the drug list shows the new flag on
                    // its next rebind.
                    adapterWesternSearch.notifyDataSetChanged()
                    showWesternLetterKeyboard()
                }

                override fun onCancelKeyboard() {
                    "WesternFragment --> digitKeyboard  onCancelKeyboard".logi()

                }
            })
            // The letter keyboard is hidden last, after the digit keyboard has taken over.
            binding.letterKeyboard.dismiss()
        }, delayMillisBindingKeyBoard)
    }


    /**
     * Clears the shared list in place, so the adapter keeps the same list instance.
     */
    fun clearDrugs(){
        mActivity.list.clear()
        adapterWestern?.notifyDataSetChanged()

        showWesternLetterKeyboard()
    }


    /**
     * Replaces the contents instead of the reference, because the adapter holds the activity's
     * list.
     */
    fun nofityData(l: List<XDrugBean>) {
        mActivity.list.clear()
        mActivity.list.addAll(l)
        adapterWestern?.notifyDataSetChanged()

        showWesternLetterKeyboard()
    }


    fun switchKeyboard() {
        showWesternLetterKeyboard()
        setEditWesternHint()
    }

    /**
     * 根据键盘类型设置隐藏的View的高度，可设置为0
     * @param sysHeight Int
     */
    fun setSystemKeyBoardView(sysHeight: Int) {

        val param = binding.systemKeyboardHeight.layoutParams
        param.height = sysHeight
        binding.systemKeyboardHeight.layoutParams = param
    }

    fun dismissSystemKeyboard() {
        setSystemKeyBoardView(0)
    }

    private fun getEmptyDrugHint(): String {
        // When getKeyBoardType returns true, the hint asks for the abbreviation only; otherwise it
        // asks for the abbreviation or the drug name.
        return if (HerbalEditorKeyboardUtils.getKeyBoardType(mContext)) {
            "请输入药材简拼"
        } else {
            "请输入药材简拼/药材名"
        }
    }

    private fun setEditWesternHint() {
        binding.edtWesternDrug.hint = getEmptyDrugHint()
    }

    /**
     * Neither adapter is notified, so rows already drawn keep their old producer or processing
     * label until they are bound again.
     */
    fun setaAapterDrugTypeId(drugTypeId: String) {
        adapterWesternSearch.drugTypeId = drugTypeId;
        adapterWestern?.drugTpyeId = drugTypeId;
    }


    /**
     * Empties the results and refreshes their list; clearing the text then goes through the
     * field's change handler.
     */
    fun clearSearchData(){
        //搜索数据清除
        mActivity.listSearch.clear()
        //adapter 刷新搜索列表
        adapterWesternSearch.notifyDataSetChanged()
        //把输入框内容清除
        binding.edtWesternDrug.setText("")
    }

    fun setShowEmpirical(boolShow:Boolean){
        binding.tvEmpirical.show(boolShow)
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Both custom keyboards redraw their views after a configuration change.
        binding.letterKeyboard.resetView()
        binding.digitKeyboard.resetView()
    }

}
