/*
 * Binds each XDrugBean to an item_ordonnance_western_drugs row with its price, its producer or
 * processing method, and an editable usage field. Every edit to edtUseLimit is saved to
 * use_limit_text. afterTextChanged then matches the text after the last comma against the
 * medicationMode keys, fills searchModeList and opens a WesternMedicineModeDialog drop-down.
 * Picking an entry writes it to use_limit and into the field. searchModeList and shownModeDialog
 * are shared by all rows, so any edit closes the popup left by the previous one.
 */
package com.dralerix.prescription.ui.prescription.ordonnance

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dralerix.common.bean.XDrugBean
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ItemOrdonnanceWesternDrugsBinding
import com.dralerix.prescription.ui.dialog.WesternMedicineModeDialog
import com.dralerix.xbaselib.ext.show

/**
 * drugTpyeId is only compared with "6" to choose between the processing-method text and the
 * producer.
 */
class OrdonnanceWesternDrugsAdapter(
    private val list: List<XDrugBean>,
    private val mContext: Context,
    private val drugTpyeId: String
) : RecyclerView.Adapter<OrdonnanceWesternDrugsAdapter.OrdonnanceWesternDrugsViewHolder>() {
    /** 条目被点击事件 */
    var onItemClick: ((Int) -> Unit)? = null

    /**
     * Matching tests whether a key contains the typed text, so "bi" matches "bid" and "biw" and
     * offers "每日二次" and "每周两次".
     */
    private val medicationMode = mapOf(
        "po" to "口服",
        "st" to "立即",
        "q1/2h" to "每30分钟一次",
        "q2h" to "每2小时一次",
        "q4h" to "每4小时一次",
        "q6h" to "每6小时一次",
        "q8h" to "每8小时一次",
        "q12h" to "每12小时一次",
        "qd" to "每日一次",
        "bid" to "每日二次",
        "tid" to "每日三次",
        "qid" to "每日四次",
        "q2d" to "每二日一次",
        "qod" to "隔日1次",
        "qw" to "每周1次",
        "biw" to "每周两次",
        "tiw" to "每周三次",
        "q2w" to "两周一次",
        "qow" to "隔周一次",
        "q3w" to "每三周一次",
        "q4w" to "每四周一次",
        "om" to "每晨",
        "on" to "每晚",
        "ac" to "饭前",
        "pc" to "饭后",
        "prn" to "必要时",
        "sos" to "需要时",
        "hs" to "睡时",
        "qm" to "取药一次",
        "q99" to "其他频次",
    )
    /**
     * Cleared and refilled on each afterTextChanged before a new dialog is built from it.
     */
    var searchModeList = mutableListOf<String>()
    /**
     * Only the latest popup is kept, so that the next edit in any row can dismiss it.
     */
    private var shownModeDialog: WesternMedicineModeDialog? = null

    inner class OrdonnanceWesternDrugsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): OrdonnanceWesternDrugsViewHolder {
        val binding: ItemOrdonnanceWesternDrugsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(
                mContext
            ), R.layout.item_ordonnance_western_drugs, parent, false
        )
        return OrdonnanceWesternDrugsViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: OrdonnanceWesternDrugsViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<ItemOrdonnanceWesternDrugsBinding>(holder.itemView)!!
        val bean = list[position]
        binding.bean = bean
        /** 是否是最后底部 线条 */
        binding.viewBottom.show(position == list.size - 1)
        /** 刷新价格信息 */
        binding.tvPrice.text = "${bean.calculatePrice()}元"
        /** 刷新使用方法的文字 */
        val watcherUseLimit = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The raw text is stored on every keystroke, so rebinding restores exactly what
                // was typed; position is the one captured when this row was bound.
                list[position].use_limit_text = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
                // Closes the popup from the previous edit before searching again.
                shownModeDialog?.takeIf { it.isShowing }?.dismiss()
                searchModeList.clear()
                // Empty text runs no search and leaves use_limit unchanged.
                s.toString().takeIf { it.isNotEmpty() }?.let {
                    if (!s!!.contains(",")) {
                        medicationMode.filter { it.key.contains(s.toString()) }.map { it.value }
                            .let {
                                searchModeList.addAll(it)
                            }
                    } else {
                        //有逗号时只匹配最后一个逗号之后的内容
                        s.subSequence(s.lastIndexOf(",") + 1, s.length).toString().apply {
                            if (this.isNotEmpty()) {
                                medicationMode.filter { it.key.contains(this) }.map { it.value }
                                    .let {
                                        searchModeList.addAll(it)
                                    }
                            }
                        }
                    }
                    // With matches, use_limit is set only when an entry is picked; without them,
                    // the typed text is taken as it stands.
                    if (searchModeList.isNotEmpty()) {
                        val modeDialog = WesternMedicineModeDialog(mContext, searchModeList)
                        modeDialog.setMode(bean.use_limit)
                        modeDialog.setSelectModeClickListener(object :
                            WesternMedicineModeDialog.SelectModeClickListener {   //选择器中点击的文字
                            override fun setModeInfo(mode: String) {
                                bean.use_limit = mode
                                // setText fires this same watcher again, which saves the new text
                                // and reruns the search on it.
                                binding.edtUseLimit.setText(mode)
                                // Puts the cursor at the end of the inserted mode.
                                binding.edtUseLimit.setSelection(mode.length)
                                if (modeDialog.isShowing) {
                                    modeDialog.dismiss()
                                }
                            }
                        })
                        modeDialog.showAsDropDown(binding.edtUseLimit)
                        shownModeDialog = modeDialog
                    } else {
                        bean.use_limit = binding.edtUseLimit.text.toString()
                    }
                }
            }
        }
        // The previous row's watcher is removed before setText, so restoring the text neither
        // writes into another position nor opens a popup.
        if (binding.edtUseLimit.tag is TextWatcher) {       //移除旧的监听器了
            binding.edtUseLimit.removeTextChangedListener(binding.edtUseLimit.tag as TextWatcher)
        }
        binding.edtUseLimit.setText(bean.use_limit_text)
        binding.edtUseLimit.addTextChangedListener(watcherUseLimit)
        // The watcher is kept in the tag so the next bind of this view can remove it.
        binding.edtUseLimit.tag = watcherUseLimit
        /** 刷新 生产商信息／或者加工方式 */
        binding.tvFactory.text = if (drugTpyeId == "6") {
            "加工方式：${bean.formula_process}"
        } else {
            bean.produce_merchant
        }
        binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
