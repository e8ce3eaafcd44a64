/*
 * Herbal editor pane: a two-column grid over the activity's drug list, a horizontal search strip,
 * and custom letter and digit keyboards whose height a spacer view mirrors. One placeholder row,
 * emptyDrug, stays in the shared list for typing a new drug's name, and most list changes end by
 * re-adding or resetting it and calling adapter.notifyData with its index. Name edits send text to
 * the activity's search, and results return through showSearchLayout. Picking a result puts it in
 * the placeholder's slot and opens the digit keyboard; completing the dose brings focus back to
 * the placeholder. Banners for stores and conversion are switched off through saved preference
 * values.
 */
package com.dralerix.prescription.ui.editor

import androidx.core.view.isVisible
import android.content.res.Configuration
import android.graphics.Rect
import android.text.Html
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fh.baselib.utils.dy.JumpUtil
import com.dralerix.common.bean.ParticleDoseBean
import com.dralerix.common.bean.XDrugBean
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.FragmentHerbalBinding
import com.dralerix.prescription.keyboard.action.KeyBoardActionListener
import com.dralerix.prescription.ui.dialog.StandardDialogFragment
import com.dralerix.prescription.widget.HerbalItemDecoration
import com.dralerix.xbaselib.base.XBaseFragment
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.ext.loge
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.ext.toast
import com.dralerix.xbaselib.utils.XSPObjUtil
import com.dralerix.xbaselib.utils.XScreenUtils

private const val TAG = "HerbalFragment"

class HerbalFragment : XBaseFragment<FragmentHerbalBinding>(), HerbalAdapterListener {

    /**
     * Host activity, set in initViews. The fragment reads and changes its list, listSearch,
     * listDecoction and drugStateStore directly.
     */
    lateinit var mActivity: HerbalActivity
    /**
     * The single placeholder row for typing a new drug name. Its blank name, dose and drug_id keep
     * it out of the activity's counts and saves. It is located in list with indexOf, and
     * resetEmptyDrug restores its fields each time it is reused.
     */
    val emptyDrug: XDrugBean by lazy {
        XDrugBean().apply {
            show_name = ""
            drug_num = ""
            drug_id = ""
            isNameOnEdit = true
            edtNameHint = getEmptyDrugHint()
        }
    }


    /**
     * 绑定键盘延迟
     */
    private val delayMillisBindingKeyBoard = 100L
    private val delayMillisScrollToBottom = 150L

    lateinit var herbalLayoutManager: GridLayoutManager
    var adapter: HerbalAdapter? = null
    private var edtCurrentLetter: EditText? = null
    private var addViewPosition = 0

    // 字母键盘高度
    private var heightLetterkeyboardView = 470

    // 数字键盘高度
    private var heightDigitkeyboardView = 624
    /**
     * These heights size the spacer under the list. The letter and digit values are replaced by
     * measured heights when those keyboards bind, the system value by showSystemKeyboard, and the
     * search value by initData and showSearchLayout.
     */
    private var heightSystemkeyboardView = 600
    private var heightSearchView = 192

    /**
     * initRv must run after the activity has filled list, because it appends the placeholder and
     * hands list to HerbalAdapter.
     */
    override fun initViews() {
        mActivity = activity as HerbalActivity

        initParticlesConversionView()
        initRv()
        initSearchRv()

    }

    /**
     * Replaces the default search strip height with 64dp converted to pixels.
     */
    override fun initData() {
        heightSearchView = XScreenUtils.dip2px(mContext, 64f)
        logi("搜索框布局高度：$heightSearchView")
    }

    /**
     * The close button also re-evaluates the per-store banner before hiding the conversion tip for
     * good.
     */
    private fun initParticlesConversionView() {
        showParticlesConversionView()
        //关闭换算提示
        binding.tvClose.click {
            setSmallPackageView()
            closeConversionTips()
            binding.llytConversionTips.show(false)
        }

        //点击跳转详情
        binding.tvViewDetails.click {
            JumpUtil.jumpActivity("/conversion/conversionDetails")
        }
    }

    /**
     * Shown only for drug_type_id "2", while the tip has not been closed, and when isLibTypeDoctor
     * passes.
     */
    fun showParticlesConversionView() {
        //初始化换算提示显示
        binding.llytConversionTips.show(
            isParticles() &&
                    getConversionTipsBool() &&
                    isLibTypeDoctor(this)
        )
    }

    /**
     * Created in initSearchRv; showSearchLayout and dismissSearchLayout need it to exist.
     */
    private lateinit var adapterSearch: HerbalSearchDrugAdapter

    /**
     * Builds the grid over the shared list and adds the touch hook for the add button of the row
     * being dose-edited.
     */
    private fun initRv() {
        binding.apply {
            rv.show(true)
            mActivity.list.forEach {
                it.isNumOnEdit = false
            }
            // Appending through the activity's list triggers updateTitle. The placeholder is last,
            // so scrollToRvBottom lands on it.
            mActivity.list.add(emptyDrug)
            herbalLayoutManager = GridLayoutManager(mActivity, 2)
            // The adapter keeps the list reference, so later changes to mActivity.list appear
            // after adapter.notifyData.
            adapter = HerbalAdapter(
                mActivity.list,
                mContext,
                emptyDrugPosition(),
                mActivity.oBean?.drug?.hadDecoctionValue() ?: false,
                mActivity.drugStateStore?.drug_type_id ?: "0",
                mActivity.drugStateStore?.drug_process_id ?: "0",
                mActivity.particleDoseBean
            )
            rv.addItemDecoration(HerbalItemDecoration(XScreenUtils.dip2px(mContext, 10f)))
            rv.layoutManager = herbalLayoutManager
            rv.adapter = adapter
            rv.itemAnimator = null

            scrollToRvBottom()


            // On ACTION_UP, the add button of the first row in dose-editing mode has its screen
            // rect tested against the raw touch point, and a hit counts as an add click. Returning
            // false lets RecyclerView handle the touch as usual.
            rv.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    logi("rv OnTouchListener--->ACTION_UP -- ------")
                    try {
                        val onEdtNumIsShowList = mActivity.list.filter {
                            it.isNumOnEdit
                        }
                        if (onEdtNumIsShowList.isNotEmpty()) {
                            val r = Rect()
                            val onEdtNumIsShowPosition =
                                mActivity.list.indexOf(onEdtNumIsShowList[0])
                            val rOnEdtNumIsShow =
                                rv.findViewHolderForAdapterPosition(onEdtNumIsShowPosition)
                            val llytAdd = rOnEdtNumIsShow?.itemView?.findViewById<LinearLayout>(
                                R.id.llytAdd
                            )
                            llytAdd?.getGlobalVisibleRect(r)
                            // 如果点击的坐标在添加按钮上，则执行事件
                            val x = event.rawX.toInt()
                            val y = event.rawY.toInt()
                            if (r.contains(x, y)) {
                                logi(
                                    "第 $onEdtNumIsShowPosition 个item 点击了 添加按钮"
                                )
                                onAddClickListener(onEdtNumIsShowPosition)
                            } else {
                                logi(
                                    "第 $onEdtNumIsShowPosition 个item 没有点击 添加按钮"
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Exceptions while locating the row are only logged.
                        loge(e.message.toString())
                    }
                }
                false
            }

            adapter?.setOnAdapterListener(this@HerbalFragment)

        }
    }

    /**
     * Horizontal strip over listSearch. A drug already in list, as judged by contains, is refused
     * with a toast; otherwise it replaces the placeholder and the search and letter panels are
     * hidden.
     */
    private fun initSearchRv() {
        binding.apply {
            adapterSearch =
                HerbalSearchDrugAdapter(
                    mActivity.listSearch,
                    mContext,
                    mActivity.drugStateStore
                )
            val searchLayoutManager = LinearLayoutManager(mContext)
            searchLayoutManager.orientation = RecyclerView.HORIZONTAL
            rvSearch.layoutManager = searchLayoutManager
            rvSearch.adapter = adapterSearch
            adapterSearch.onItemClick = {
                logi("您选中了第 $it 药品")
                // 判断此药品是否已经存在
                if (mActivity.list.contains(mActivity.listSearch[it])) {
                    toast("${mActivity.listSearch[it].show_name}重复了")
                } else {
                    addSelectedDrug(it)
                    // 隐藏 字母高布局
                    binding.searchDrugLayout.show(false)
                    binding.llytLetter.show(false)
                }
            }



        }
    }

    override fun initListener() {
        setSmallPackageView()
    }

    /**
     * 增加毫克数输入框文本变化监听
     */
    override fun onNumTextChange(position: Int, changeText: String) {
        // A dose edit changes only a field, which the list hooks cannot see, so updateTitle is
        // called to refresh the totals.
        logi("HerbalFragment-->onNumTextChange  position:$position--->changeText:$changeText")
        mActivity.list[position].drug_num = changeText
        mActivity.updateTitle()
    }


    /**
     * position is not used by nofityAdapter; the redraw is driven by the placeholder's index.
     */
    override fun onEdtNameClickListener(position: Int, edt: EditText) {
        mActivity.list[position].isNameOnEdit = true
        // 只更新当前 项
        nofityAdapter(position)
    }

    /**
     * 毫克数点击
     */
    override fun onEdtNumClickListener(position: Int, edt: EditText) {
        logi("HerbalFragment-->onEdtNumClickListener  position:$position --  edt:$edt")
        mActivity.list[position].isNumOnEdit = true
        nofityAdapter(position)
    }


    /**
     * edittext 点击 1表示 点中数字输入框，0表示点击名称输入框
     */
    override fun onItemClickListener(position: Int, edtType: Int, edt: EditText) {
        logi("HerbalFragment-->onItemClickListener  position:$position  -- edtType: $edtType  --  edt:$edt")
        // Name fields bind the letter keyboard unless it and the search panel are both already
        // visible. Dose fields bind the digit keyboard unless it is already visible.
        if (edtType == HerbalEdtType.EDT_NAME_TYPE) {
            // if打开字母键盘布局
            if (!isLetterKeyboardShow()) {
                // 点击名称输入框
                bindLetterKeyboard(edt, position)
            }
        } else {
            // 点击数字输入框
            val digitVisibile = binding.digitKeyboard.isVisible
            if (!digitVisibile) {
                bindDigitKeyboard(edt, position)
            }
        }
    }

    /**
     * 添加按钮点击
     */
    override fun onAddClickListener(position: Int) {
        addEmptyDrugAtPosition(position)
    }

    /**
     * 删除按钮点击
     */
    override fun onDeleteClickListener(position: Int) {
        deleteDrug(position)
    }

    override fun onLetterVisibileListener(position: Int, visibile: Boolean, edt: EditText) {
        logi("HerbalFragment --> onLetterVisibileListener")
        // 打开字母键盘布局
        bindLetterKeyboard(edt, position)

    }

    override fun onDigitVisibileListener(position: Int, visibile: Boolean, edt: EditText) {
        logi("HerbalFragment -->绑定数字键盘 onDigitVisibileListener")
        bindDigitKeyboard(edt, position)
    }

    /**
     * 煎法
     */
    override fun onDecoctionListener(position: Int) {
        logi("HerbalFragment -->煎法 onDecoctionListener")
        // Marks the option whose id equals the row's decoction_id as selected before the dialog
        // opens.
        mActivity.listDecoction?.let {
            for (decoction in it) {
                decoction.selected = (mActivity.list[position].decoction_id == decoction.id)
            }
        }
        // Choosing 无 stores an empty name but keeps its id; any choice sets bear_decoction to "1".
        DecotionDialogFragment().apply {
            list = mActivity.listDecoction
            onOkClickListener = {
                logi("选中的煎法为：${it.name}")
                mActivity.list[position].decoction_name =
                    if (("无" == it.name)) "" else it.name
                mActivity.list[position].decoction_id = it.id
                mActivity.list[position].bear_decoction = "1"
                nofityAdapter(position)
            }
        }.show(childFragmentManager, "decotion")
    }


    /**
     * 模板
     */
    override fun onTemplateListener(position: Int) {
        mActivity.onTemplate()
    }


    /**************************************************************************************************/

    override fun onNameTextChangeListener(position: Int, text: String) {
        // 模糊查询
        mActivity.searchDrugs(text)
    }


    /**
     * 重置空的Drug对象
     */
    fun resetEmptyDrug() {
        this.emptyDrug.show_name = ""
        this.emptyDrug.drug_num = ""
        this.emptyDrug.drug_id = ""
        this.emptyDrug.isNameOnEdit = true
        // The hint follows the saved keyboard type, so it changes after a keyboard switch.
        this.emptyDrug.edtNameHint = getEmptyDrugHint()
        logi("emptyDrug 空布局参数：${this.emptyDrug}")
    }


    fun existsEmptyDrug(): Boolean {
        return mActivity.list.indexOf(emptyDrug) != -1
    }

    private fun emptyDrugPosition(): Int {
        return mActivity.list.indexOf(emptyDrug)
    }

    fun addEmptyDrugAtPosition(pos: Int) {
        // emptyBeforePos is taken before the removal. If the placeholder sat before pos, removing
        // it shifts the clicked row to pos - 1, so inserting at pos puts the placeholder right
        // after that row. For example, [A, E, B, C] with pos 3 becomes [A, B, C, E], while
        // clicking A (pos 0) gives [A, E, B, C]. With no placeholder the index is -1, which takes
        // the first branch and inserts at pos.
        val emptyBeforePos = emptyDrugPosition() < pos
        //如果已存在空布局项，则删除已存在的emptyDrug
        if (existsEmptyDrug()) {
            mActivity.list.remove(emptyDrug)
        }

        // Clearing every dose-edit flag ends any open dose edit before the new row appears.
        mActivity.list.forEach {
            it.isNumOnEdit = false
        }

        // 填充空布局
        resetEmptyDrug()
        if (emptyBeforePos) {
            // 空布局在点击的此项之前
            mActivity.list.add(pos, emptyDrug)
        } else {
            mActivity.list.add(pos + 1, emptyDrug)
        }
        adapter?.notifyData(emptyDrugPosition())
    }

    /**
     * 添加空项在中草药列表最后
     */
    fun addLastEmptyDrug() {
        resetEmptyDrug()
        mActivity.list.add(emptyDrug)
        adapter?.notifyData(emptyDrugPosition())
    }

    /**
     * 删除指定位置的Drug
     */
    private fun deleteDrug(position: Int) {
        // Out-of-range positions are ignored. After the removal the placeholder is kept: it is
        // reset if still present, or a fresh copy is appended at the end if the removed row was
        // the placeholder.
        if (position < mActivity.list.size) {
            mActivity.list.removeAt(position)
            // 只更新当前 项
            if (existsEmptyDrug()) {
                resetEmptyDrug()
                adapter?.notifyData(emptyDrugPosition())
            } else {
                // 如果集合中没了 空 布局
                addLastEmptyDrug()
            }
        }
    }


    /**
     * 选中药材
     */
    private fun addSelectedDrug(selectedPosition: Int) {
        // mActivity.getList() 中已存在 空布局项 | emptyDrugPosition
        val emptyDrugPosition = mActivity.list.indexOf(emptyDrug)
        val selectedDrug = mActivity.listSearch[selectedPosition]
        selectedDrug.isNumOnEdit = true
        selectedDrug.edtNameHint = null
        // The picked drug takes the placeholder's slot, and the placeholder moves to the end. For
        // example, [A, E, B] picking X gives [A, X, E, B], then [A, X, B], then [A, X, B, E]. The
        // picked drug starts in dose-editing mode.
        if (emptyDrugPosition != -1) {
            // 将新的 item 放入空布局项的位置
            mActivity.list.add(emptyDrugPosition, selectedDrug)
            // 将空布局项删除
            mActivity.list.remove(emptyDrug)
            resetEmptyDrug()
            emptyDrug.isNumOnEdit = false
            mActivity.list.add(emptyDrug)
        } else {
            // emptyDrugPosition 在list中不存在，将新项添加到末尾
            mActivity.list.add(selectedDrug)
            // 填充空布局
            resetEmptyDrug()
            emptyDrug.isNumOnEdit = false
            mActivity.list.add(emptyDrug)
        }

        // The spacer is sized for the digit keyboard, which the new row's dose field uses.
        setDigitKeyboardHeight()
        adapter?.notifyData(emptyDrugPosition())
    }

    /**
     * 显示名称布局
     */
    private fun showSearchDrugLayout(show: Boolean) {
        binding.searchDrugLayout.show(show)
    }

    private fun isLetterKeyboardShow(): Boolean {
        return binding.letterKeyboard.isVisible && binding.searchDrugLayout.visibility == View.VISIBLE
    }

    /**
     * Hides the search views at once, then after delayMillisBindingKeyBoard binds the keyboard to
     * edt. By then the keyboard has been laid out, so its measured height can be cached.
     * customOrSystemKeyboard tells the keyboard which mode the checkbox selected.
     */
    private fun bindLetterKeyboard(edt: EditText, position: Int) {
        logi("HerbalFragment --> bindLetterKeyboard-----$edt")
        setLetterKeyboardHeight()
        binding.searchDrugLayout.visibility = View.GONE
        binding.rvSearch.visibility = View.GONE
        showSearchDrugLayout(false)
        binding.letterKeyboard.show(true)
        binding.letterKeyboard.postDelayed({
            binding.digitKeyboard.dismiss()
            binding.keyboardFlyt.show(true)
            binding.llytLetter.show(true)
            dismissSearchLayout()
            binding.letterKeyboard.show(true)
            binding.letterKeyboard.setEditText(
                edt,
                mActivity.customOrSystemKeyboard
            )
            heightLetterkeyboardView = binding.letterKeyboard.height
            logi("字母键盘高度$heightLetterkeyboardView")
            edtCurrentLetter = edt
            // Scrolls only when the placeholder is the last row.
            if (emptyDrugPosition() == mActivity.list.size - 1) {
                scrollToRvBottom()
            }
            binding.tvStandardTips.show(false)
            binding.letterKeyboard.setOnKeyboardActionListener(object : KeyBoardActionListener {
                override fun onComplete() {
                }

                // Cancelling hides the keyboard frame and shrinks the spacer to its minimum of 4
                // pixels.
                override fun onCancelKeyboard() {
                    logi("HerbalFragment --> letterKeyboard  onCancelKeyboard")
                    binding.keyboardFlyt.show(false)
                    setKeyboardHeight(0)
                }

            })
        }, delayMillisBindingKeyBoard)

    }

    private fun bindDigitKeyboard(edt: EditText, position: Int) {
        logi("HerbalFragment --> bindDigitKeyboard")
        // The row object is captured now, so onComplete clears the edit flag on that drug even if
        // positions shift. getOrNull gives null for a bad position.
        val drug = mActivity.list.getOrNull(position)
        // 打开数字键盘
        binding.digitKeyboard
            .postDelayed({
                // The digit keyboard height is read after the delay so it is a laid-out value. A
                // hidden keyboard reports 0, so the cached height is kept in that case.
                binding.digitKeyboard.height.takeIf { it > 0 }?.let { heightDigitkeyboardView = it }
                binding.keyboardFlyt.show(true)
                showSearchDrugLayout(false)
                setDigitKeyboardHeight()
                binding.digitKeyboard.setEditText(edt)
                edtCurrentLetter = null
                addViewPosition = position

                binding.digitKeyboard
                    .setOnKeyboardActionListener(object : KeyBoardActionListener {
                        override fun onComplete() {
                            logi("HerbalFragment --> digitKeyboard  onComplete  输入框内容：${edt.text.toString()}")
                            // 更新 listShow 的item
                            dismissSearchLayout()
                            setLetterKeyboardHeight()
                            // Completing a dose ends that row's edit and refreshes the totals. It
                            // then returns to the placeholder, appending one at the end if none
                            // exists.
                            drug?.isNumOnEdit = false
                            mActivity.updateTitle()
                            if (existsEmptyDrug()) {
                                binding.rv.scrollToPosition(
                                    emptyDrugPosition()
                                )
                                resetEmptyDrug()
                                adapter?.notifyData(emptyDrugPosition())
                            } else {
                                binding.rv.scrollToPosition(
                                    mActivity.list.size - 1
                                )
                                // 增加最后一行空布局,刷新adapter
                                addLastEmptyDrug()
                            }

                        }

                        override fun onCancelKeyboard() {
                            logi("HerbalFragment --> digitKeyboard  onCancelKeyboard")
                        }
                    })
            }, delayMillisBindingKeyBoard)
    }

    /**
     * 更新adapter,更新空布局
     */
    private fun nofityAdapter(position: Int) {
        // position is not used; HerbalAdapter.notifyData receives the placeholder's index.
        adapter?.notifyData(emptyDrugPosition())
    }


    /**
     * Reads the strip height right after showing it. It then shows either the results or the empty
     * message, and sizes the spacer for the letter keyboard plus the strip when results exist.
     */
    fun showSearchLayout() {
        binding.llytLetter.show(true)
        binding.apply {
            searchDrugLayout.show(true)
            heightSearchView = searchDrugLayout.height
            rvSearch.show(mActivity.listSearch.isNotEmpty())
            tvNoSearchDrugs.show(mActivity.listSearch.isEmpty())
            setLetterKeyboardHeight()
            adapterSearch.notifyData(mActivity.drugStateStore)
            if (mActivity.listSearch.isNotEmpty()) {
                rvSearch.scrollToPosition(0)
            }
        }
        scrollToRvBottom()
    }

    /**
     * Clears the shared results first, so setLetterKeyboardHeight no longer adds the search
     * height.
     */
    fun dismissSearchLayout() {
        mActivity.listSearch.clear()
        adapterSearch.notifyDataSetChanged()
        showSearchDrugLayout(false)
        setLetterKeyboardHeight()
    }

    fun setSearchData() {
    }


    /**
     * After 50 ms, scrolls to the placeholder's index at that moment.
     */
    fun scrollToRvBottom() {
        // 滑动到 新添加的layout
        binding.rv.postDelayed({
            binding.rv.scrollToPosition(emptyDrugPosition())
        }, 50L)
    }

    /**
     * 清空数据
     */
    fun clearDrugs() {
        // clear and add both go through the activity's list hooks, so the totals refresh.
        mActivity.list.clear()
        addLastEmptyDrug()
    }


    /**
     * Replaces the editor rows with l and keeps a placeholder afterwards.
     */
    fun nofityData(l: List<XDrugBean>) {
        //将新的list中未存在且未按规范倍数的药品克数标红
        if (isParticles() && mActivity.drugStateStore?.standardTipsBool() == true) {
            // This runs before list.clear() because contains compares against the rows being
            // replaced. Only new drugs that are not standardMultipleSingle get a red dose, and
            // only for type "2" stores whose standardTipsBool is true.
            for (bean in l) {
                if (!mActivity.list.contains(bean)
                    && !bean.standardMultipleSingle
                ) {
                    bean.isNumRed = true
                }
            }
        }


        // 正在编辑克数的药品取消名称编辑状态
        l.filter {
            it.isNumOnEdit
        }.forEach {
            it.isNameOnEdit = false
        }
        // 局部更新 adapter
        mActivity.list.clear()
        mActivity.list.addAll(l)
        // The adapter's type id, process id and decoction flag are re-read from drugStateStore on
        // every call.
        adapter?.setDrugTypeId(
            mActivity.drugStateStore?.drug_type_id
                ?: "0",
            mActivity.drugStateStore?.drug_process_id
                ?: "0"
        )
        adapter?.hadDecoction = mActivity.drugStateStore?.hadDecoctionValue() ?: false
        if (existsEmptyDrug()) {
            resetEmptyDrug()
            adapter?.notifyData(emptyDrugPosition())
        } else {
            // 增加最后一行空布局,刷新adapter
            addLastEmptyDrug()
        }

        scrollToRvBottom()
    }

    /**
     * 切换键盘
     */
    fun switchKeyboard() {
        // Rebinds the letter keyboard to the last name field in the newly selected mode. This
        // expects edtCurrentLetter to have been set by an earlier bindLetterKeyboard.
        if (!binding.digitKeyboard.isVisible) {
            binding.letterKeyboard.setEditText(
                edtCurrentLetter!!,
                mActivity.customOrSystemKeyboard
            )
        }
        // The placeholder's hint is refreshed because it depends on the keyboard type the activity
        // has just saved.
        mActivity.list[emptyDrugPosition()].edtNameHint = getEmptyDrugHint()
        adapter?.notifyItemChanged(emptyDrugPosition())
    }


    /******************************************************************
     *                  设置 矫正 键盘高度
     ******************************************************************/
    /**
     * 传入 矫正键盘 的 view 高度
     */
    private fun setKeyboardHeight(sysHeight: Int) {
        // The spacer view gets sysHeight + 4 pixels; for example, 470 becomes 474.
        val linearLayoutParams = binding.systemKeyboardHeight.layoutParams
        linearLayoutParams.height = sysHeight + 4
        binding.systemKeyboardHeight.layoutParams = linearLayoutParams
    }

    fun setDigitKeyboardHeight() {
        setKeyboardHeight(heightDigitkeyboardView)
    }

    fun setLetterKeyboardHeight() {
        // 设置键盘高度，搜索结果不为空时加上搜索布局高度
        val letterKeyboardHeight =
            if (mActivity.customOrSystemKeyboard) heightSystemkeyboardView else heightLetterkeyboardView
        // For example, with the system keyboard chosen, a reported height of 600 and results
        // showing in a 192-pixel strip, the spacer is 600 + 192 + 4 = 796.
        val searchLayoutHeight = if (mActivity.listSearch.isEmpty()) 0 else heightSearchView
        setKeyboardHeight(letterKeyboardHeight + searchLayoutHeight)
    }

    fun showSystemKeyboard(systermHeight: Int) {
        // The cached system height is used by later letter-keyboard sizing.
        heightSystemkeyboardView = systermHeight
        setLetterKeyboardHeight()
    }

    fun dismissSystemKeyboard() {
        // When the system keyboard closes, the spacer keeps only the search strip's height, and
        // only if the strip is visible.
        setKeyboardHeight(if (binding.searchDrugLayout.visibility == View.GONE) 0 else heightSearchView)
    }
    /******************************************************************************************************************/




    fun setSmallPackageView(){
        // Shows the store's show_tips banner unless it was closed for this drugstore_id.
        // Exceptions are swallowed.
        try {
            mActivity.drugStateStore?.let { state ->
                val show = getSmallPackageTips(state.drugstore_id ?: "0")
                if (show){
                    val tips = state.show_tips
                    if (!tips.isNullOrEmpty()) {
                        binding.llytSmallTips.show(true)
                        binding.tvSmall.text = state.show_tips
                        binding.llytSmallTipsDelete.click {
                            binding.llytSmallTips.show(false)
                            saveSmallPackageTips(false, state.drugstore_id ?: "0")
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The value is saved under the drugstore_id key: closing stores 1, which getSmallPackageTips
     * reads as hidden.
     */
    fun saveSmallPackageTips(bool: Boolean, key: String) {
        XSPObjUtil.putInt(mContext, key, if (bool) 0 else 1)
    }

    /**
     * The default 0 means the banner is shown.
     */
    fun getSmallPackageTips(key: String):Boolean{
        return XSPObjUtil.getInt(mContext,key,0) == 0
    }

    /**************************************************************************************************/
    /**
     * 点击药品警示框
     * durgStandardDialog
     */
    fun showDrugStandardDialog(position: Int){
        // Information-only dialog with a single button, using the same HTML text as the top
        // banner.
        StandardDialogFragment().apply {
            content = (getShowTipText(position))
            isShowLeftBtn = false
            rightBtnText = "我知道了"
        }.show(childFragmentManager,"durgStandardDialog")
    }

    /**
     * Built from the row's standardTypeDesc, show_name and standard_multiple with HTML font tags;
     * showTopTipsView renders it through Html.fromHtml.
     */
    private fun getShowTipText(position: Int):String{
        val drug = mActivity.list[position]
        return "按新${drug.standardTypeDesc}，该药房<font color='#FA541C'>${drug.show_name}</font>" +
                "的使用克数为原来的<font color='#FA541C'>${drug.standard_multiple}倍</font>，请调整剂量"
    }


    //点击上方弹框
    fun showTopTipsView(position: Int){
        // The banner is shown only for type "2" stores.
        if(isParticles()) {
            binding.tvStandardTips.text = Html.fromHtml(getShowTipText(position))
            binding.tvStandardTips.show(true)
        }else{
            binding.tvStandardTips.show(false)
        }
    }
    fun dissmissTopTipsView(){
        binding.tvStandardTips.show(false)
    }

    /**
     * True only when drug_type_id is "2"; a null id is compared as "0".
     */
    private fun isParticles():Boolean{
        return "2".equals(mActivity.drugStateStore?.drug_type_id ?: "0")
    }
    /**************************************************************************************************/

    private fun getEmptyDrugHint(): String {
        // The hint text depends on the saved keyboard type.
        return if (HerbalEditorKeyboardUtils.getKeyBoardType(mContext)) {
            "请输入药材简拼"
        } else {
            "请输入药材简拼/药材名"
        }
    }

    /**
     * 关闭颗粒颗粒自动切换提示
     */
    fun closeConversionTips() {
        // Once this is set to 1, getConversionTipsBool returns false, and the conversion tip stays
        // hidden on later openings.
        XSPObjUtil.putInt(this.mContext, "particlesConversion", 1)
    }

    fun getConversionTipsBool(): Boolean {
        return XSPObjUtil.getInt(this.mContext, "particlesConversion", 0) == 0
    }

    /**
     * Hands the new ratios to the adapter and redraws every row.
     */
    fun setParticleDoseBean(pBean: ParticleDoseBean) {
        adapter?.apply {
            setParticleDoseBean(pBean)
            notifyDataSetChanged()
        }
    }

    /**
     * Both keyboards rebuild their views after a configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding.letterKeyboard.resetView()
        binding.digitKeyboard.resetView()
    }


}
