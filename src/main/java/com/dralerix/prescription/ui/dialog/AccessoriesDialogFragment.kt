/*
 * Shows a bottom sheet that lists auxiliary drugs and returns the chosen ones with their
 * quantities. setData must run before the views are built, because initRv hands the list to the
 * adapter once. The adapter edits those same bean objects in place, and the confirm button then
 * validates and reads them.
 */
package com.dralerix.prescription.ui.dialog

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dralerix.common.bean.XDrugBean
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.FragmentDialogAccessoriesBinding
import com.dralerix.xbaselib.dialog.XBaseBottomDialogFragment
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.show

class AccessoriesDialogFragment :
    XBaseBottomDialogFragment<FragmentDialogAccessoriesBinding>() {
    private var list = mutableListOf<XDrugBean>()
    lateinit var adapter: AccessoriesAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
    }

    /**
     * Appends rather than replaces, so repeated calls accumulate items.
     */
    fun setData(list: List<XDrugBean>) {
        this.list.addAll(list)
    }

    override fun initViews() {
        initRv()
    }

    override fun initListener() {

        subViewBinding.btnConfirm.click {
            // Confirm is refused while any selected drug has neither a preset nor a typed
            // quantity.
            if (list.any {
                    it.isSelect && it.select_unit.isNullOrEmpty() && it.input_unit.isNullOrEmpty()
                }) {
                "请选择或输入克数".show()
            } else {
                // Without a listener nothing happens and the dialog stays open.
                onAuxiliarySelectListener?.let { listener ->
                    //确定按钮 副药选择的非空
                    val drugList = list.filter { it.isSelect }
                        .map {
                            // A preset pick wins over typed input, and the result is written into
                            // drug_num on the same beans handed to the listener.
                            it.drug_num =
                                if (it.select_unit.isNullOrEmpty()) it.input_unit else it.select_unit
                            it
                        }
                    listener(drugList)
                    dismiss()
                }
            }
        }
    }

    private fun initRv() {
        adapter = AccessoriesAdapter(R.layout.item_accessories, activity!!)
        subViewBinding.rvAccess.layoutManager = LinearLayoutManager(activity)
        subViewBinding.rvAccess.adapter = adapter
        adapter.setData(list)
    }

    /**
     * Receives only the selected drugs, just before the dialog dismisses.
     */
    var onAuxiliarySelectListener: ((List<XDrugBean>) -> Unit)? = null

}
