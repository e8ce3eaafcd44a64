/*
 * Binds each prescribed drug in a shared list to a row with a quantity field, plus and minus
 * buttons, a delete button and a price label. Every quantity change goes through one TextWatcher
 * per row, from the buttons or from a keyboard. That watcher recomputes the row price and reports
 * the new text to the HerbalAdapterListener set with setOnAdapterListener. Row clicks,
 * quantity-label clicks and rows flagged isNumOnEdit ask that listener to show the digit keyboard
 * for the row's field. onClickAddDeleteListener runs before each plus or minus step, so the host
 * can move the editing row first.
 */
package com.dralerix.prescription.ui.editor

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dralerix.common.bean.XDrugBean
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ItemWesternEditorDrugBinding
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.ext.toast

/**
 * The list is only read here; whoever mutates it must call the notify methods. drugTpyeId is
 * mutable so the host can switch rows between the type "6" label and the producer label.
 */
class WesternAdapter(
    private val list: List<XDrugBean>,
    private val mContext: Context,
    var drugTpyeId: String
) :
    RecyclerView.Adapter<WesternAdapter.WesternViewHolder>() {

    /**
     * Receives digit-keyboard, delete and quantity-text events; while it is null these events are
     * dropped.
     */
    private var adapterListener: HerbalAdapterListener? = null

    /**
     * Called with the row's quantity field and position before the plus or minus button changes
     * the value.
     */
    var onClickAddDeleteListener: ((EditText, Int) -> Unit)? = null

    inner class WesternViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WesternViewHolder {
        val binding = DataBindingUtil.inflate<ItemWesternEditorDrugBinding>(
            LayoutInflater.from(mContext),
            R.layout.item_western_editor_drug,
            parent,
            false
        )
        val mView = binding.root
        return WesternViewHolder(mView)
    }

    override fun onBindViewHolder(holder: WesternViewHolder, position: Int) {
        // Holders are kept out of the recycled pool, so each bound row keeps its own listeners,
        // all capturing this position.
        holder.setIsRecyclable(false)
        val binding = DataBindingUtil.getBinding<ItemWesternEditorDrugBinding>(holder.itemView)!!
        //数据
        val drug = list[position]
        binding.drug = drug
        //数量
        var edtNum = binding.edtNum
        // The previous watcher, stored in the tag, is removed before setText, so writing the saved
        // quantity does not echo back through onNumTextChange.
        if (edtNum.tag is TextWatcher) {
            edtNum.removeTextChangedListener(edtNum.tag as TextWatcher)
        }
        // The field does not take focus itself; the host's digit keyboard is attached to it
        // through onDigitVisibileListener.
        edtNum.isFocusable = false
        binding.edtNum.setText(drug.drug_num)
        if (drug.drug_num.isNotEmpty()) {
            setBtnSubtractEnabled(binding)
        }
        var tvDrugProducer = binding.tvDrugProducer
        // Drug type "6" shows the processing method; any other type shows the producer.
        tvDrugProducer.text =
            if (drugTpyeId == "6") "加工方式：${drug.formula_process}" else drug.produce_merchant

        var tvPrice = binding.tvPrice
        tvPrice.text = drug.calculatePrice()
        //展开/收起
        if (drug.isNumOnEdit) {
            // A row flagged as editing requests the digit keyboard again on every bind, so the
            // keyboard follows that row after notifyDataSetChanged.
            adapterListener?.onDigitVisibileListener(position, true, edtNum)
        }

        binding.root.setOnClickListener(null)
        binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                logi("点击了item：position: $position")

                adapterListener?.onDigitVisibileListener(position, true, edtNum)

            }
        })
        binding.tvNum.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                logi("点击了剂量输入框：position: $position")
                adapterListener?.onDigitVisibileListener(position, true, edtNum)
            }
        })

        // lastTime is local to this bind, so a rebind resets the one-second guard; of two clicks
        // 600 ms apart the second is ignored, while one 1200 ms after the first goes through.
        var lastTime = 0L
        binding.imgDelete.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            // ignore repeated clicks within one second
            if (tmpTime - lastTime > 1000L) {
                lastTime = tmpTime
                adapterListener?.onDeleteClickListener(position)
            }
        }

        edtNum.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> }

        binding.btnAdd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                logi("剂量增加按钮被点击")
                onClickAddDeleteListener?.invoke(edtNum, position)
                // An empty field starts at 1; otherwise the value rises by one up to 9999, so 9998
                // becomes 9999 and a further click only shows a toast. The cursor is moved to the
                // end after each setText.
                if (edtNum.text == null || edtNum.text.length == 0) {
                    edtNum.setText("1")
                    edtNum.setSelection(edtNum.length())
                } else {
                    val eNum: Int = Integer.parseInt(edtNum.text.toString())
                    if (eNum >= 9999) {
                        toast("已达到输入剂量的最大值,请调整")
                    } else {
                        edtNum.setText((eNum + 1).toString())
                        edtNum.setSelection(edtNum.length())
                        setBtnSubtractEnabled(binding)
                    }
                }
            }
        })

        binding.btnSubtract.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                logi("剂量减去按钮被点击")
                onClickAddDeleteListener?.invoke(edtNum, position)
                // Minus is only clickable while enabled, that is while the value is above 1, so 2
                // becomes 1 and the button then disables itself.
                if (edtNum.text.length > 0) {
                    val eNum: Int = Integer.parseInt(edtNum.text.toString())
                    edtNum.setText((eNum - 1).toString())
                    edtNum.setSelection(edtNum.length())
                    setBtnSubtractEnabled(binding)
                }
            }

        })

        // Recomputes the price from the new text, hands the text to the listener and refreshes the
        // minus button for every change, whatever its source.
        val watcherNum: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                logi("输入框内容：$s")
                tvPrice.text = drug.calculatePrice(s.toString())
                adapterListener?.onNumTextChange(position, s.toString())
                setBtnSubtractEnabled(binding)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }
        edtNum.addTextChangedListener(watcherNum)
        // Kept in the tag so the next bind can detach it.
        edtNum.tag = watcherNum
        // Applies the drug binding now rather than on the next frame.
        binding.executePendingBindings()
    }


    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Positions 4 and 5 get view types 1 and 2 and all others 0; onCreateViewHolder inflates the
     * same layout for each type.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 4 -> 1
            position == 5 -> 2
            else -> 0
        }
    }

    private fun showNameLayout(binding: ItemWesternEditorDrugBinding, show: Boolean) {
    }

    /**
     * Minus is enabled only for a number above 1: empty text or "1" disables it, "3" enables it.
     * Text that fails to parse leaves the previous state.
     */
    private fun setBtnSubtractEnabled(binding: ItemWesternEditorDrugBinding) {
        val edtNum = binding.edtNum
        try {
            if (edtNum.text == null || edtNum.text.length == 0) {
                binding.btnSubtract.isEnabled=(false)
            } else {
                val num: Int = edtNum.text.toString().toInt()
                binding.btnSubtract.isEnabled = (1 < num)
            }
        } catch (ex: Exception) {
        }
    }

    fun setOnAdapterListener(listener: HerbalAdapterListener) {
        this.adapterListener = listener
    }

}
