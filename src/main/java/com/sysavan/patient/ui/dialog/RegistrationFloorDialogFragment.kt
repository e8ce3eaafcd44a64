/*
 * Shows a bottom popup list of floors and reports the tapped row's position to a listener.
 * `setData` and `setTitle` must be called before the views are built, because `initRv` reads
 * `list` and `titile` only once.
 */
package com.sysavan.patient.ui.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavan.patient.R
import com.sysavan.patient.bean.RegistrationFloorBean
import com.dralerix.xbaselib.widget.MaxHeightRecyclerView
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.base.BottomPopDialog
import com.fh.baselib.utils.SingleClickUtil
import com.dralerix.xbaselib.ext.gone

class RegistrationFloorDialogFragment : BottomPopDialog() {
    lateinit var adapter: BaseAdapter<RegistrationFloorBean>
    /**
     * If this is null, tapping a row does nothing and the popup stays open.
     */
    var setOnCheckedListener: SetOnCheckedListener? = null
    fun setOnCheckedListener(listener: SetOnCheckedListener?) {
        setOnCheckedListener = listener
    }

    var list: MutableList<RegistrationFloorBean> = mutableListOf()
    var titile = "请选择"
    override fun layoutId(): Int {
        return R.layout.fragment_select_floor
    }

    fun setData(timeList: MutableList<RegistrationFloorBean>) {
        // This replaces the reference rather than copying it. If it is called after `initRv`, the
        // adapter keeps the old list.
        list = timeList
    }

    fun setTitle(text: String) {
        titile = text;
    }

    override fun initViews() {
        super.initViews()
        // The base popup's cancel button is hidden, so leaving works only through choosing a row
        // or the base dialog's own dismissal.
        btnCancel.gone()
        initRv()
    }

    private fun initRv() {
        mView.findViewById<TextView>(R.id.tv_title).text = titile
        adapter = BaseAdapter(
            R.layout.item_registrationfloor,
            list
        ) { view, bean1, pos ->
            view.findViewById<TextView>(R.id.tv_name).text = bean1.place_name
            SingleClickUtil.proxyOnClickListener(view, object : SingleClickUtil.SingleClickListener {
                override fun onClick(it: View) {
                    if (setOnCheckedListener != null) {
                        // Only the row index is passed, so the caller finds the bean in the list
                        // it supplied. For example, tapping the third row sends 2.
                        setOnCheckedListener!!.setCheckedItem(pos)
                        dismiss()
                    }
                }
            })
        }
        mView.findViewById<MaxHeightRecyclerView>(R.id.rv_recyclerview).layoutManager =
            LinearLayoutManager(context)
        mView.findViewById<MaxHeightRecyclerView>(R.id.rv_recyclerview).adapter = adapter
    }

    interface SetOnCheckedListener {
        fun setCheckedItem(postion: Int)
    }

}
