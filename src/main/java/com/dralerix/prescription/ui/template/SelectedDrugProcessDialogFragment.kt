/*
 * Bottom-sheet dialog that shows the beans in list as wrapping chips and returns the one the user
 * confirms. initRv builds the grid from list, so list must be filled before the views are created.
 * Taps in SelectedDrugProcessAdapter set the selected flags. The confirm handler then passes the
 * first selected bean in list to onAffirmListener and dismisses.
 */
package com.dralerix.prescription.ui.template

import android.os.Bundle

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.dralerix.common.bean.DrugStateBean
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.FragmentSelectedDrugProcessBinding
import com.dralerix.xbaselib.dialog.XBaseBottomDialogFragment
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.toast

class SelectedDrugProcessDialogFragment :
    XBaseBottomDialogFragment<FragmentSelectedDrugProcessBinding>() {

    private lateinit var adapter: SelectedDrugProcessAdapter
    var onAffirmListener: ((selectedDrugState: DrugStateBean) -> Unit)? = null
    var list = mutableListOf<DrugStateBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and touches outside don't close the dialog, so it ends through its Cancel
        // or confirm buttons.
        isCancelable = false
    }

    override fun initViews() {
        initRv()
    }

    private fun initRv() {
        adapter =
            SelectedDrugProcessAdapter(R.layout.item_selected_drug_process, context!!)
        subViewBinding.rvProcess.apply {
            layoutManager = FlexboxLayoutManager(this@SelectedDrugProcessDialogFragment.context).apply {
                // Rows fill from left to right and wrap onto a new line when the width runs out.
                flexWrap = FlexWrap.WRAP
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
                alignItems = AlignItems.FLEX_START
            }
            adapter = this@SelectedDrugProcessDialogFragment.adapter
        }
        adapter.setData(list)
    }

    override fun initListener() {
        subViewBinding.tvCancel.click {
            dismiss()
        }
        subViewBinding.tvOk.click {
            val selectList = list.filter { it.selected }
            // With nothing selected, a toast asks for a drug state and the dialog stays open.
            if (selectList.isEmpty()) {
                "请选择药态".toast()
            } else {
                onAffirmListener?.invoke(selectList[0])
                dismiss()
            }
        }
    }
}
