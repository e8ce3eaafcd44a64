/*
 * Shows a bottom popup with two sex options and hands the chosen numeric code and label to
 * onItemClickListener before dismissing. nameList and idList are parallel lists, so the tapped
 * row's index picks the code. The row whose label equals selectSex is flagged with the ivSelect
 * image.
 */
package com.sysavan.patient.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavan.patient.R
import com.dralerix.xbaselib.widget.MaxHeightRecyclerView
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.base.BottomPopDialog
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.show

class SelectSexFragment: BottomPopDialog() {
    override fun layoutId(): Int {
        return R.layout.fragment_reg_select
    }

    lateinit var adapter: BaseAdapter<String>
    var onItemClickListener: ((Int, String)->Unit)? = null
    private val nameList = mutableListOf("女","男")
    /**
     * Matched by position with nameList: row 0 "女" reports 2 and row 1 "男" reports 1, so both
     * lists must keep the same length and order.
     */
    val idList = mutableListOf(2,1)
    /**
     * Holds a label, not an id, and must be set before the rows bind; the default "" matches
     * neither label.
     */
    var selectSex = ""

    override fun initViews() {
        super.initViews()
        setCancelColor(R.color.base_text_85)
        mView.findViewById<TextView>(R.id.title).text="选择性别"
        initRv()
    }
    private fun initRv() {
        adapter = BaseAdapter(R.layout.item_dialog_reg, nameList){view,name,i-> 
            view.findViewById<TextView>(R.id.tvName).text=name
            // The argument is true only for the row whose label equals selectSex.
            view.findViewById<ImageView>(R.id.ivSelect).show(name==selectSex)
            SingleClickUtil.proxyOnClickListener(view, object : SingleClickUtil.SingleClickListener {
                override fun onClick(v: View) {
                    // The row index i is used directly on idList, so tapping row 1 reports (1,
                    // "男").
                    onItemClickListener?.invoke(idList[i],name)
                    dismiss()
                }
            })
        }
        mView.findViewById<MaxHeightRecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(context)
        mView.findViewById<MaxHeightRecyclerView>(R.id.rvList).adapter =  adapter
    }

}
