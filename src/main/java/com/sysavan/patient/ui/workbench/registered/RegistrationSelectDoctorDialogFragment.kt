/*
 * Shows a bottom pop-up list of doctors and reports the one tapped. Callers fill listDoctors and
 * set onDcotorSelectedListener. initViews builds the RecyclerView, and a row click picks the bean
 * at that position, invokes the listener and dismisses. onActivityCreated reconfigures the base
 * dialog's btnCancel.
 */
package com.sysavan.patient.ui.workbench.registered

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavan.patient.R
import com.sysavan.patient.databinding.FragmentDialogRegistartionSelectDoctorBinding
import com.fh.baselib.entity.AssDoctorBean
import com.dralerix.xbaselib.dialog.XBaseBottomPopDialog
import com.dralerix.xbaselib.ext.show

class RegistrationSelectDoctorDialogFragment :
    XBaseBottomPopDialog<FragmentDialogRegistartionSelectDoctorBinding>() {


    val listDoctors = mutableListOf<AssDoctorBean>()


    /**
     * Created on first use in initRv.
     */
    private val adapter by lazy {
        RegistrationSelectDoctorAdapter()
    }


    override fun initViews() {

        initRv()
    }

    override fun initListener() {

    }

    private fun initRv() {
        subViewBinding.rvDoctor.layoutManager = LinearLayoutManager(subViewBinding.root.context)
        subViewBinding.rvDoctor.adapter = adapter
        // listDoctors is handed over here, so it needs to hold the doctors before initViews runs.
        adapter.setData(listDoctors)
        // The bean is looked up in the adapter's data at tap time, and the listener is read then
        // too, so it can be set after the views are built.
        adapter.onItemClickListener = {
            onDcotorSelectedListener?.invoke(adapter.data[it])
            dismiss()
        }
    }

    var onDcotorSelectedListener: ((AssDoctorBean) -> Unit)? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        bindingBase.btnCancel.show(false)
        bindingBase.btnCancel.text = "确定"
        bindingBase.btnCancel.setTextColor(resources.getColor(R.color.base_text_85))
        // ignore repeated clicks within one second; the click itself does nothing
        var lastTime = 0L
        bindingBase.btnCancel.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - lastTime > 1000L) {
                lastTime = tmpTime
            }
        }
    }


}
