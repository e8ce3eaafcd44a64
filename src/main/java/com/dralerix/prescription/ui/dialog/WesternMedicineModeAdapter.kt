/*
 * Lists usage strings and, on a tap, builds a comma-terminated usage text from the stored mode and
 * the tapped item, passing it to onWesternMedicineModeClickListener.
 */
package com.dralerix.prescription.ui.dialog

import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ItemWesternMedicineModeBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter

/**
 *西药用法
 */
class WesternMedicineModeAdapter(
    private val layoutId: Int = R.layout.item_western_medicine_mode
) : XBaseDataBindingAdapter<String, ItemWesternMedicineModeBinding>() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    var onWesternMedicineModeClickListener: ((String) -> Unit)? = null
    private var mode = ""

    fun setMode(mode: String) {
        this.mode = mode
    }

    override fun onBindViewHolder(
        binding: ItemWesternMedicineModeBinding,
        item: String,
        position: Int
    ) {
        binding.data = item
        binding.lineMode.setOnClickListener {
            // mode is read at tap time, not bind time; the part after the last comma is replaced,
            // so "A,B" or "A," both yield "A,item,".
            if (mode.contains(",")) {
                /*一天几次里面包含了前半部分用法 */
                onWesternMedicineModeClickListener?.let {
                    it("${mode.substring(0, mode.lastIndexOf(","))},$item,")
                }
            } else {
                /*一天几次里面不包含前半部分用法，可以直接拓展 */
                onWesternMedicineModeClickListener?.let {
                    // An empty mode also lands here, giving "item,".
                    it("$item,")
                }
            }
        }
    }
}
