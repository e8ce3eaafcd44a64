/*
 * Shows a bottom popup listing the doctors in User.doctorList by name, and hands the tapped doctor
 * to onItemClickListener before closing itself. initViews builds the adapter and attaches it to
 * the rv_doctor list, so the listener should be assigned before any row is tapped; with no
 * listener set, a tap only dismisses.
 */
package com.sysavan.patient.ui.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavan.patient.R
import com.dralerix.xbaselib.widget.MaxHeightRecyclerView
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.base.BottomPopDialog
import com.fh.baselib.entity.AssDoctorBean
import com.fh.baselib.manager.User
import com.fh.baselib.utils.SingleClickUtil

class SelectDoctorFragment: BottomPopDialog() {
    override fun layoutId(): Int {
        return R.layout.fragment_select_doctor
    }

    /**
     * Assigned only in initRv, so reading it before initViews has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: BaseAdapter<AssDoctorBean>
    var onItemClickListener: ((AssDoctorBean)->Unit)? = null
    var fromType = 0

    override fun initViews() {
        super.initViews()
        initRv()
    }

    private fun initRv() {
        // Each row shows the doctor's zname, and its click handler goes through SingleClickUtil
        // instead of a plain listener.
        adapter = BaseAdapter(R.layout.item_dialog_doctor, User.doctorList){v, it, i->
            v.findViewById<TextView>(R.id.doctorName).text = it.zname
            SingleClickUtil.proxyOnClickListener(v, object : SingleClickUtil.SingleClickListener {
                override fun onClick(view: View) {
                    onItemClickListener?.invoke(it)
                    dismiss()
                }
            })
        }
        mView.findViewById<MaxHeightRecyclerView>(R.id.rv_doctor).layoutManager = LinearLayoutManager(context)
        mView.findViewById<MaxHeightRecyclerView>(R.id.rv_doctor).adapter = adapter
    }
}
