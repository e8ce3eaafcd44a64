/*
 * Shows a bottom popup that lists the doctors from User.getDoctorList() under a configurable
 * title, and reports the index of the doctor the user taps. setTitle only has an effect if it is
 * called before initViews, because initRv reads the title just once. A tap notifies the listener
 * and dismisses the popup. If no listener is set, the tap does nothing and the popup stays open.
 */
package com.sysavan.patient.ui.dialog

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavan.patient.R
import com.dralerix.xbaselib.widget.MaxHeightRecyclerView
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.base.BottomPopDialog
import com.fh.baselib.entity.AssDoctorBean
import com.fh.baselib.manager.User
import com.fh.baselib.utils.SingleClickUtil

/**
 * 选择医生dialog
 */
class SelectDoctorDialogFragment : BottomPopDialog() {

    lateinit var adapter: BaseAdapter<AssDoctorBean>
    /**
     * Default title used when setTitle is not called before the views are initialised.
     */
    private var titile = "请选择"
    override fun layoutId(): Int {
        return R.layout.fragment_select_floor
    }

    fun setTitle(text : String){
        titile = text
    }

    var setOnCheckedListener: SetOnCheckedListener? = null

    override fun initViews() {
        super.initViews()
        initRv()
    }


    private fun initRv() {
        mView.findViewById<TextView>(R.id.tv_title).text = titile
        adapter = BaseAdapter(
            R.layout.item_registrationfloor,
            User.getDoctorList()
        ) { view, bean, index ->
            view.findViewById<TextView>(R.id.tv_name).text = bean.zname
            SingleClickUtil.proxyOnClickListener(view) {
                // The dismiss sits inside this check, so the popup stays open when no listener is
                // registered.
                if (setOnCheckedListener != null) {
                    setOnCheckedListener!!.setCheckedItem(index)
                    dismiss()
                }
            }

        }
        mView.findViewById<MaxHeightRecyclerView>(R.id.rv_recyclerview).layoutManager =
            LinearLayoutManager(context)
        mView.findViewById<MaxHeightRecyclerView>(R.id.rv_recyclerview).adapter = adapter
    }

    fun setOnCheckedListener(setOnCheckedListener: SetOnCheckedListener?) {
        this.setOnCheckedListener = setOnCheckedListener
    }


    /**
     * postion is the adapter index into User.getDoctorList() as it was when the popup was built.
     */
    interface SetOnCheckedListener {
        fun setCheckedItem(postion: Int)
    }
}
