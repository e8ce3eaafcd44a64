/*
 * Shows a list of ailment tags as editable chips, each with an inline EditText, a length counter,
 * a delete icon and a nested suggestion list. When a bean is flagged for input and pFromType is
 * not 4, its chip widens, takes focus after a short delay and opens the keyboard. Typing writes
 * updateName into the bean, sets the search text on one shared AilmentAdapter and reports the
 * row's EditText and nested list to the host, which can then supply suggestions through
 * setAilmentData. One suggestion list, one suggestion adapter and one rvTag reference are shared
 * by all rows; rvTag points at the nested list of whichever row last gained focus. Losing focus
 * saves the text and collapses the chip.
 */
package com.dralerix.prescription.ui.prescription.condition

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dralerix.common.bean.AilmentBean
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ItemAilmentTagBinding
import com.dralerix.xbaselib.ext.changed
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.utils.XScreenUtils

/**
 * The beans in list are changed in place (isEnableInput, updateName); the adapter never adds or
 * removes items, and deletion is only reported through onItemDeleteListener.
 */
class AilmentTagAdapter(private val list: List<AilmentBean>, private val mContext: Context) :
    RecyclerView.Adapter<AilmentTagAdapter.AilmentTagViewHolder>() {

    /**
     * Dp value subtracted from the screen width to size the editing chip, e.g. a 1080px screen
     * with width 40f at density 3 gives 1080 - 120 = 960px.
     */
    var width = 0f

    var onItemClickListener: ((position: Int) -> Unit)? = null
    var onItemDeleteListener: ((position: Int) -> Unit)? = null
    /**
     * Despite its name, this is called on every text change, not on focus.
     */
    var onItemEdtFocuseListener: ((position: Int, currentEdt: EditText, currentRvAilment: RecyclerView) -> Unit)? =
        null
    var onItemTagClickListener: ((position: Int, bean: AilmentBean) -> Unit)? = null
    /**
     * Receives the index in the suggestion list, not the row position.
     */
    var onNonRepTagListener: ((position: Int) -> Unit)? = null

    /**
     * A value of 4 makes every row read-only: the EditText is disabled and the input layout is
     * never applied.
     */
    var pFromType = 1

    inner class AilmentTagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AilmentTagViewHolder {
        val binding: ItemAilmentTagBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.item_ailment_tag,
            parent,
            false
        )
        return AilmentTagViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: AilmentTagViewHolder, position: Int) {
        // Keeps this holder out of the recycled pool, so the position captured by the listeners
        // below is not reused for another item.
        holder.setIsRecyclable(false)
        // The binding was created by DataBindingUtil.inflate in onCreateViewHolder, which is why
        // the non-null assertion holds.
        val binding: ItemAilmentTagBinding = DataBindingUtil.getBinding<ItemAilmentTagBinding>(holder.itemView)!!
        val bean: AilmentBean = list[position]
        binding.apply {
            this.bean = bean

            edtAlimentName.isEnabled = pFromType != 4
            root.setOnClickListener(null)
            // An edited name in updateName takes priority over the original name.
            edtAlimentName.setText(
                if (bean.updateName.isNullOrEmpty()) {
                    bean.name
                } else {
                    bean.updateName
                }
            )
            if (pFromType != 4) {
                // mIsIntercept is true exactly when the row is not in input mode.
                llytTag.mIsIntercept = !bean.isEnableInput
                //判断当前的item要不要进入编辑状态
                if (bean.isEnableInput) {
                    //此状态是当前要编辑的状态的样式
                    val lp = llytTag.layoutParams
                    val dm: DisplayMetrics = mContext.resources.displayMetrics
                    lp.width = dm.widthPixels - XScreenUtils.dip2px(mContext, width)
                    llytTag.layoutParams = lp
                    list[position].isEnableInput = true
                    setBindingBackground(true, binding, bean.isModifyBool)
                    // After 50 ms the field becomes focusable and takes focus, which fires the
                    // focus listener set below; the caret goes after the last character and the
                    // soft keyboard opens.
                    edtAlimentName.postDelayed({
                        edtAlimentName.isFocusable = true
                        edtAlimentName.isFocusableInTouchMode = true
                        edtAlimentName.requestFocus()
                        edtAlimentName.setSelection(edtAlimentName.text.toString().length)
                        showInput(edtAlimentName)
                    }, 50)
                } else {
                    //此状态是正常状态样式
                    rvTag.show(false)
                    if (list.isEmpty()) {
                        //如果集合家族为0，则代表要初始化currentRvAilment了
                        this@AilmentTagAdapter.rvTag = null
                    }
                    val lp = llytTag.layoutParams
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    llytTag.layoutParams = lp
                    setBindingBackground(false, binding, bean.isModifyBool)
                    edtAlimentName.isFocusable = false
                    edtAlimentName.isFocusableInTouchMode = false
                }
            } else {
                llytTag.mIsIntercept = true

                rvTag.show(false)
                if (list.isEmpty()) {
                    //如果集合家族为0，则代表要初始化currentRvAilment了
                    this@AilmentTagAdapter.rvTag = null
                }
                val lp = llytTag.layoutParams
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                llytTag.layoutParams = lp
                setBindingBackground(false, binding, bean.isModifyBool)
                edtAlimentName.isFocusable = false
                edtAlimentName.isFocusableInTouchMode = false
            }
            // The counter reads current length over 50, e.g. "12/50", and is refreshed on each
            // change.
            tvLength.text = "${edtAlimentName.text.length}/50"
            edtAlimentName.changed {
                // The edit goes straight into the bean, so list holds the new name even before
                // focus is lost.
                list[position].updateName = it
                tvLength.text = "${edtAlimentName.text.length}/50"
                //EditText内容变化时候，需要开启搜索
                adapterAilment.searchName = edtAlimentName.text.toString().trim()
                onItemEdtFocuseListener?.invoke(position, edtAlimentName, rvTag)
            }

            edtAlimentName.onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        // Points the shared rvTag at this row's nested list, so setAilmentData,
                        // setRvTagHeight and clearAllData act on it.
                        this@AilmentTagAdapter.rvTag = rvTag
                        rvTag.layoutManager = LinearLayoutManager(mContext)
                        rvTag.adapter = adapterAilment
                        rvTag.show(true)
                        // Suggestions are emptied on focus, so the nested list stays empty until
                        // the host calls setAilmentData.
                        listAilment.clear()
                        setRvTagHeight()
                        adapterAilment.notifyDataSetChanged()
                        // The duplicate check compares the picked suggestion with each bean's
                        // name, not its updateName. On a match only onNonRepTagListener fires;
                        // otherwise setting the text also triggers the change handler above, and
                        // then the row position and the picked bean are passed on.
                        adapterAilment.onItemClickListener = {
                            val filterList = list.filter { i -> i.name.equals(listAilment[it].name) }
                            //有重复的tag
                            if (filterList.isNotEmpty()) {
                                onNonRepTagListener?.invoke(it)
                            } else {
                                edtAlimentName.setText(listAilment[it].name)
                                onItemTagClickListener?.invoke(position, listAilment[it])
                            }
                        }
                    } else {
                        //EditText输入失去焦点也需要保存数据
                        if (position < list.size) {
                            list[position].isEnableInput = false
                            list[position].updateName = edtAlimentName.text.toString()
                        }
                        rvTag.show(false)
                        if (list.isEmpty()) {
                            //如果集合家族为0，则代表要初始化currentRvAilment了
                            this@AilmentTagAdapter.rvTag = null
                        }

                        llytTag.mIsIntercept = true

                        val lp = llytTag.layoutParams
                        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        llytTag.layoutParams = lp
                        // Uses isModifyBool from the bean captured at bind time.
                        setBindingBackground(false, binding, bean.isModifyBool)
                        edtAlimentName.isFocusable = false
                        edtAlimentName.isFocusableInTouchMode = false
                    }

                }
            }

            root.setOnClickListener {
                onItemClickListener?.invoke(position)
            }
            imgDelete.click {
                onItemDeleteListener?.invoke(position)
            }
            executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * 设置背景、图标、显示隐藏文字长度
     */
    private fun setBindingBackground(
        bool: Boolean,
        binding: ItemAilmentTagBinding,
        modifyBool: Boolean
    ) {
        // bool true means the editing look: delete icon and counter shown with the selected
        // background; otherwise modifyBool chooses between the modify and plain backgrounds.
        binding.imgDelete.show(bool)
        binding.llytTag.setBackgroundResource(
            if (bool) {
                R.drawable.bg_ailment_tag_selected_selector
            } else if (modifyBool) {
                R.drawable.bg_ailment_tag_modify_selector
            } else {
                R.drawable.bg_ailment_tag_selector
            }
        )
        binding.tvLength.show(bool)
    }

    /**
     * 辅助EditText的搜索Adapter
     */
    private var listAilment: MutableList<AilmentBean> = mutableListOf()
    /**
     * Built over the same listAilment instance, so changing that list and notifying is enough to
     * update the suggestions.
     */
    private var adapterAilment: AilmentAdapter = AilmentAdapter(listAilment, mContext)
    private var rvTag: RecyclerView? = null

    /**
     * Replaces the suggestions in place, attaches them to the given nested list and resizes it; a
     * null view leaves the height unchanged.
     */
    fun setAilmentData(l: List<AilmentBean>, currentRvAilment: RecyclerView?) {
        listAilment.clear()
        listAilment.addAll(l)
        adapterAilment.notifyDataSetChanged()
        this.rvTag = currentRvAilment
        setRvTagHeight()
    }

    /**
     * Resizes while rvTag is still set, so the list shrinks to wrap content, and only then drops
     * the reference.
     */
    fun clearAllData() {
        listAilment.clear()
        setRvTagHeight()
        adapterAilment.notifyDataSetChanged()
        this.rvTag = null
    }

    private fun setRvTagHeight() {
        rvTag?.apply {
            val paramsAilment = layoutParams
            // More than five suggestions fixes the height at 280dp, so 6 items scroll inside 280dp
            // while 5 wrap their content.
            if (listAilment.size > 5) {
                paramsAilment.height = XScreenUtils.dip2px(mContext, 280f)
            } else {
                paramsAilment.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            layoutParams = paramsAilment
            adapterAilment.notifyDataSetChanged()
        }
    }

    private fun showInput(et: EditText) {
        et.requestFocus()
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
        imm.showSoftInput(et, 1)
    }
}
