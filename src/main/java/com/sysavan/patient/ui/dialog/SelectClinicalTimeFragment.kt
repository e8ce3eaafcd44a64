/*
 * Bottom sheet listing clinical time slots. setData supplies the list and setFromType switches off
 * the remark line. initRv binds each slot as a date with a start-end time, a remark and a
 * visit-type label. Tapping a row reports its position to SetOnCheckedListener and closes the
 * sheet. Both setters must run before initViews, because initRv hands the list to the adapter and
 * fromType is read whenever a row binds.
 */
package com.sysavan.patient.ui.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager

import com.sysavan.patient.R
import com.dralerix.xbaselib.widget.MaxHeightRecyclerView
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.base.BottomPopDialog
import com.fh.baselib.entity.ClinicalTimeBean
import com.fh.baselib.utils.SingleClickUtil

class SelectClinicalTimeFragment : BottomPopDialog() {

    override fun layoutId(): Int {
        return R.layout.fragment_select_clinicaltime
    }

    var setOnCheckedListener: SetOnCheckedListener? = null
    lateinit var adapter: BaseAdapter<ClinicalTimeBean>
    var list: List<ClinicalTimeBean> = arrayListOf()
    /**
     * 0 shows the remark line and 1 hides it; only setFromType changes it.
     */
    var fromType = 0
    interface SetOnCheckedListener {
        /**
         * Receives the tapped row's position in the list given to setData, so the caller indexes
         * its own list with it.
         */
        fun setCheckedItem(postion: Int)
    }

    fun setData(timeList: List<ClinicalTimeBean>){
        // Replaces the reference only; once initRv has run, the adapter keeps the list it was
        // given earlier.
        list = timeList
    }
    // Type 1 hides the remark line of each item
    fun setFromType(){
        fromType = 1
    }
    override fun initViews() {
        super.initViews()
        initRv()
    }

    private fun initRv() {
        adapter = BaseAdapter(R.layout.item_clinicaltime, list) { view: View, bean: ClinicalTimeBean, i: Int ->
            val tvCliDate = view.findViewById<TextView>(R.id.tv_cli_date)
            // For example, a start of 09:00 and an end of 11:30 give the date, two spaces, then
            // "09:00-11:30".
            tvCliDate.text = bean.date + "  " + bean.start_time + "-" + bean.end_time
            if (fromType == 0){
                val tvCliCount = view.findViewById<TextView>(R.id.tv_cli_count)
                tvCliCount.visibility = View.VISIBLE
                val tvCliCountRemark = view.findViewById<TextView>(R.id.tv_cli_count)
                tvCliCountRemark.text = bean.remark
            }else{
                val tvCliCount = view.findViewById<TextView>(R.id.tv_cli_count)
                tvCliCount.visibility = View.GONE
            }
            // Type "1" labels the slot 门诊 (outpatient) and "2" labels it 视频 (video); any other
            // value leaves the label untouched.
            when (bean.type) {
                "1" -> {
                    val tvCliType = view.findViewById<TextView>(R.id.tv_cli_type)
                    tvCliType.text = "门诊"
                }
                "2" -> {
                    val tvCliType = view.findViewById<TextView>(R.id.tv_cli_type)
                    tvCliType.text = "视频"
                }
            }
            SingleClickUtil.proxyOnClickListener(view, object : SingleClickUtil.SingleClickListener {
                override fun onClick(it: View) {
                    // Without a listener the tap does nothing, not even dismiss.
                    if (setOnCheckedListener != null) {
                        if (fromType == 1){
                            setOnCheckedListener!!.setCheckedItem(i)
                        }else{
                            setOnCheckedListener!!.setCheckedItem(i)
                        }
                        dismiss()
                    }
                }
            })
        }
        mView.findViewById<MaxHeightRecyclerView>(R.id.rv_clinicaltime).layoutManager = LinearLayoutManager(context)
        mView.findViewById<MaxHeightRecyclerView>(R.id.rv_clinicaltime).adapter = adapter
    }

    fun setOnCheckedListener(setOnCheckedListener: SetOnCheckedListener?) {
        this.setOnCheckedListener = setOnCheckedListener
    }
}
