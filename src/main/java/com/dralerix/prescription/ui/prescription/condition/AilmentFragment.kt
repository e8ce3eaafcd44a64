/*
 * Edits the list of ailment tags for one ailment type. It shows the tags in a wrapping flexbox
 * list, with a search box and a result list underneath. Typing calls searchAilment, which asks
 * AilmentViewModel for matches and fills list. Tapping a result, or leaving the box with free text
 * in it, appends a tag to listTag. After each change, showEdit hides the input once the limit is
 * reached: six tags for type 1, one tag otherwise. The host must set ailmentType, fromType,
 * doctorTypeAilment, listTag and showKeyboard before initViews runs, and reads the result back
 * through getListData.
 */
package com.dralerix.prescription.ui.prescription.condition

import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.dralerix.common.bean.AilmentBean
import com.dralerix.common.bean.def.AilmentTypeDef
import com.dralerix.prescription.databinding.FragmentAilmentBinding
import com.dralerix.xbaselib.dialog.TipDialogFragment
import com.dralerix.xbaselib.ext.changed
import com.dralerix.xbaselib.ext.gone
import com.dralerix.xbaselib.ext.hideSoftKeyboard
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.ext.showSoftKeyboard
import com.dralerix.xbaselib.ext.textStringTrim
import com.dralerix.xbaselib.ext.visible
import com.dralerix.xbaselib.mvvm.BaseMVVMFragment
import com.dralerix.xbaselib.utils.XScreenUtils

/**
 * These values equal the type argument of searchAilment: 1 for searching while editing a tag, 0
 * for searching from the input box.
 */
const val SEARCH_TAG = 1
const val SEARCH_NORMAL = 0

class AilmentFragment : BaseMVVMFragment<FragmentAilmentBinding, AilmentViewModel>() {


    private lateinit var adapterTag: AilmentTagAdapter
    private lateinit var adapter: AilmentAdapter

    var onScrollAilmentView: ((Int) -> Unit)? = null

    var showKeyboard = false
    var doctorTypeAilment = 2
    var listTag = mutableListOf<AilmentBean>()
    private val list = mutableListOf<AilmentBean>()
    var ailmentType = 2
    var fromType = 1

    override fun initViews() {
        binding.tvAilmentTypeValue.text = AilmentTypeDef.getAilmentTypeValue(ailmentType)
        // "(选填)" is added to the hint only when ailmentType is 1 and doctorTypeAilment is not 3.
        binding.edtAilment.hint = AilmentTypeDef.getAilmentTypeEdtTips(ailmentType) + if (doctorTypeAilment != 3 && ailmentType == 1) "(选填)" else ""
        binding.edtAilment.isEnabled = fromType != 4
        if (fromType == 5) {
            binding.tvAilmentTypeValue.gone()
        }

        initRvAilmentTag()
        initEdt()
        initRvAilment()
    }

    override fun initListener() {
    }

    override fun initData() {
    }

    private fun initRvAilmentTag() {
        // 类型不为 1 时只保留第一个标签
        if (ailmentType != 1) {
            // Trims the list in place rather than replacing it, because listTag may be the same
            // list instance the host passed in.
            val listOne = listTag.take(1)
            listTag.clear()
            listTag.addAll(listOne)
        }
        // Every tag starts out non-editable. The item click handler below makes exactly one tag
        // editable at a time.
        listTag.onEach { it.isEnableInput = false }
        adapterTag = AilmentTagAdapter(listTag, mContext).apply {
            pFromType = fromType
            width = if (fromType == 5) 62F else 132F
        }
        val flexboxLayoutManager = FlexboxLayoutManager(mContext)
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        flexboxLayoutManager.alignItems = AlignItems.FLEX_START
        binding.rvAilmentTag.layoutManager = flexboxLayoutManager
        binding.rvAilmentTag.adapter = adapterTag

        adapterTag.onItemClickListener = {
            listTag.onEach { it.isEnableInput = false }
            listTag[it].isEnableInput = true
            adapterTag.notifyDataSetChanged()
        }

        adapterTag.onItemDeleteListener = { showDeleteDialog(it) }

        // Reports the tag's Y position in the window so the host can scroll. Typing in that tag's
        // field then runs a type 1 search, and the results go to the tag adapter together with
        // tagRv.
        adapterTag.onItemEdtFocuseListener = { position, edt, tagRv ->
            binding.rvAilmentTag.findViewHolderForAdapterPosition(position)?.let { viewHolder ->
                if (viewHolder is AilmentTagAdapter.AilmentTagViewHolder) {
                    val location = IntArray(2)
                    viewHolder.itemView.getLocationInWindow(location)
                    onScrollAilmentView?.invoke(location[1])
                }
            }

            edt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    val s = editable?.toString() ?: ""
                    searchAilment(s, 1, tagRv)
                }
            })
        }
        // The picked bean replaces the tag at that position in place, so the tag count stays the
        // same. Focus then moves back to the main input.
        adapterTag.onItemTagClickListener = { position, bean ->
            listTag[position] = bean
            adapterTag.notifyDataSetChanged()
            edtAilmentRequestFocus()
        }
        adapterTag.onNonRepTagListener = { ("请勿重复添加" + AilmentTypeDef.getAilmentTypeValue(ailmentType)).show() }
    }

    private fun initRvAilment() {
        adapter = AilmentAdapter(list, mContext)
        binding.rvAilment.layoutManager = LinearLayoutManager(activity)
        binding.rvAilment.adapter = adapter

        // Duplicates are detected by exact name only, so a result with the same name but a
        // different code is still rejected.
        adapter.onItemClickListener = {
            val filterList = listTag.filter { tagBean ->
                tagBean.name == list[it].name
            }
            if (filterList.isNotEmpty()) {
                ("请勿重复添加" + AilmentTypeDef.getAilmentTypeValue(ailmentType)).show()
            } else {
                // Maps the fragment type to the type value the request uses: 1 → "1", 3 → "2",
                // anything else → "3". For example, ailmentType 2 gives "3". searchAilment uses
                // the same mapping.
                list[it].type = if (ailmentType == 1) "1"
                else if (ailmentType == 3) "2"
                else "3"
                listTag.add(list[it])
                adapterTag.notifyDataSetChanged()
                binding.edtAilment.setText("")
                list.clear()
                // Clearing list before adapterNotify shrinks the result view back to wrap_content.
                adapterNotify()
                showEdit()
            }
        }
    }

    /**
     * Example: with ailmentType 1 and six tags, the keyboard is hidden and both the input and the
     * results are hidden. With ailmentType 2, one tag is enough to hide them.
     */
    private fun showEdit() {
        val size = if (ailmentType == 1) 6 else 1
        if (listTag.size >= size) {
            hideSoftKeyboard(binding.edtAilment)
            binding.edtAilment.gone()
            binding.rvAilment.gone()
        } else {
            binding.edtAilment.visible()
            binding.rvAilment.visible()
        }
    }

    private fun initEdt() {
        val size = if (ailmentType == 1) 6 else 1
        // Applies the same limit as showEdit, so a host that passes a full list opens with the
        // input already hidden.
        if (listTag.size >= size) binding.edtAilment.gone()
        binding.edtAilment.changed { searchAilment(it, 0, null) }
        binding.edtAilment.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val location = IntArray(2)
                binding.edtAilment.getLocationOnScreen(location)
                // The offset of 370 is subtracted from the field's screen Y before it is passed to
                // the host's scroll callback.
                onScrollAilmentView?.invoke(location[1] - 370)
            } else {
                // When focus is lost with non-empty text, that text is turned into a free-typed
                // tag. The tag has a trimmed name and no code.
                binding.edtAilment.text?.run {
                    if (this.isEmpty()) return@run
                    val bean = AilmentBean().apply { name = binding.edtAilment.textStringTrim() }
                    listTag.add(bean)
                    adapterTag.notifyDataSetChanged()
                    binding.edtAilment.setText("")
                    list.clear()
                    adapterNotify()
                    showEdit()
                }
            }
        }
        if (showKeyboard) showSoftKeyboard(binding.edtAilment)
    }

    /**
     * 搜索诊断，type 0：输入框搜索  1：标签编辑搜索
     */
    private fun searchAilment(searchStr: String, type: Int, tagRv: RecyclerView?) {
        // An empty query clears the current results right away. The view model call below still
        // runs, and for an empty name it only cancels the pending request, so stale results cannot
        // come in afterwards.
        when (type) {
            0 -> if (searchStr.isEmpty()) {
                list.clear()
                adapterNotify()
            }
            1 -> if (searchStr.isEmpty()) adapterTag.clearAllData()
            else -> {}
        }
        // The first argument is a String, so this calls the remote overload of getAilmentList.
        viewModel.getAilmentList(if (ailmentType == 1) "1" else if (ailmentType == 3) "2" else "3",
            searchStr, {
                "接口请求成功".logi()
                when (type) {
                    0 -> {
                        list.clear()
                        list.addAll(it)
                        adapterNotify()
                    }
                    1 -> adapterTag.setAilmentData(it, tagRv)
                    else -> {}
                }
            }, { "接口请求失败".logi() })
    }

    /**
     * Returns listTag itself, not a copy, so any change the caller makes also changes what the tag
     * adapter shows.
     */
    fun getListData(): MutableList<AilmentBean> {
        "疾病标签：$listTag".logi()
        return listTag
    }

    /**
     * 刷新Adapter
     * 动态修改超出5个Item后 recycle View高度
     */
    private fun adapterNotify() {
        // searchName is refreshed before notifying so that rebound rows highlight against the
        // current trimmed query.
        adapter.searchName = binding.edtAilment.text.toString().trim()
        binding.rvAilment.apply {
            val params = layoutParams
            // With more than five results the list is fixed at 280dp and scrolls inside that
            // height. Otherwise it wraps its content.
            if (list.size > 5) params.height = XScreenUtils.dip2px(this@AilmentFragment.mContext, 280F) else params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = params
        }
        adapter.notifyDataSetChanged()
    }

    private fun showDeleteDialog(position: Int) {
        val content = "确定要删除${AilmentTypeDef.getAilmentTypeValue(ailmentType)}？"
        TipDialogFragment.TipDialogBuilder()
            .content(Html.fromHtml(content))
            .title("")
            .leftBtnText("取消")
            .rightBtnText("确定")
            .leftClick({}, true)
            .rightClick({
                // The position is the one captured when the dialog opened. After the removal,
                // showEdit can show the input again if the tag count has dropped below the limit.
                listTag.removeAt(position)
                adapterTag.notifyDataSetChanged()
                edtAilmentRequestFocus()
                showEdit()
            }, true)
            .show(childFragmentManager)
    }

    private fun edtAilmentRequestFocus() {
        // Posting the request places it in the view's message queue, so focus is requested after
        // the pending list refresh has been handled.
        binding.edtAilment.post {
            binding.edtAilment.requestFocus()
        }
    }

    /**
     * The list is refilled in place, because adapterTag holds this same instance. adapterTag must
     * already exist, so initViews has to run first.
     */
    fun setListTagData(l: List<AilmentBean>) {
        listTag.clear()
        listTag.addAll(l)
        adapterTag.notifyDataSetChanged()
    }

    fun adapterNotifyModify() {
        listTag.onEach {
            if (!it.updateName.isNullOrEmpty()) {
                it.modifyBool = it.name != it.updateName
            }
            // 最终以疾病编码 code 是否为空判定是否有修改
            it.modifyBool = it.code.isNullOrEmpty()
        }
        adapterTag.notifyDataSetChanged()
    }

    /**
     * 聚焦时请求输入框焦点；失去聚焦时结束标签编辑
     */
    fun setFocus(focus: Boolean) {
        if (focus) {
            edtAilmentRequestFocus()
        } else if (this::adapterTag.isInitialized) {
            listTag.onEach { it.isEnableInput = false }
            adapterTag.notifyDataSetChanged()
        }
    }

    fun clearAilmentInfo() {
        binding.edtAilment.setText("")
        listTag.clear()
        list.clear()
        adapterTag.notifyDataSetChanged()
        adapter.notifyDataSetChanged()
        // The input and result list are shown again regardless of the earlier tag limit, because
        // listTag is now empty.
        binding.edtAilment.visible()
        binding.rvAilment.visible()
    }

}
