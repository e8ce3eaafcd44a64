/*
 * Shows the slots in listNumber in a bottom pop-up list. When a slot is tapped, it is reported
 * through onItemSelectedListener and the dialog closes itself. Callers must set type and fill
 * listNumber before the views are built, since both are read when the list is first set up.
 */
package com.sysavan.patient.ui.workbench.registered

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.sysavan.patient.R
import com.sysavan.patient.databinding.FragmentDialogRegistrationRecordBinding
import com.fh.baselib.entity.RecordDateBean
import com.dralerix.xbaselib.dialog.XBaseBottomPopDialog

class RegistrationRecordDialogFragment :
    XBaseBottomPopDialog<FragmentDialogRegistrationRecordBinding>() {
    var onItemSelectedListener: ((data: RecordDateBean) -> Unit)? = null

    /**
     * Read only once, when the lazy adapter is created in initRv. Changing it afterwards does not
     * affect the shown list.
     */
    var type = 0
    val listNumber = mutableListOf<RecordDateBean>()

    private val adapter by lazy {
        RegistrationRecordAdapter(type)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Recolors the base dialog's cancel button after super has run.
        bindingBase.btnCancel.setTextColor(resources.getColor(R.color.base_text_85))

    }

    override fun initViews() {
        initRv()
    }

    private fun initRv() {
        subViewBinding.rvNumber.layoutManager = LinearLayoutManager(subViewBinding.root.context)
        subViewBinding.rvNumber.adapter = adapter
        // The adapter receives listNumber at this point, so its entries should already be in
        // place.
        adapter.setData(listNumber)

        // Maps the tapped position back to its RecordDateBean and passes it on. The dialog
        // dismisses itself only after the listener has run.
        adapter.onItemClickListener = {
            onItemSelectedListener?.invoke(adapter.data[it])
            dismiss()
        }
    }

    override fun initListener() {

    }
}
