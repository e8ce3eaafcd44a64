/*
 * Shows a bottom-anchored dialog that lists either service types or consultation statuses and
 * highlights the currently chosen index. setData must be called before the dialog's view is
 * created, because onCreateView reads type to pick the title and list, and initRv reads selectId
 * for the highlight. Tapping a row reports the type, row index and text through
 * SetOnCheckedListener and then closes the dialog; the close icon only closes it.
 */
package com.dralerix.visit.ui.home

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.setTextColorResource
import com.gyf.immersionbar.ImmersionBar
import com.dralerix.visit.R

class VisitHomeDialogFragment : DialogFragment() {
    lateinit var mView: View
    lateinit var adapter: BaseAdapter<String>
    var setOnCheckedListener: SetOnCheckedListener? = null

    private val serveList = mutableListOf<String>("全部服务类型", "图文问诊", "电话问诊", "视频问诊", "特需问诊", "诊所问诊")
    private val inquiryList = mutableListOf("全部问诊状态", "待问诊", "问诊中", "已问诊")
    private var list = mutableListOf<String>()
    /**
     * 1 selects the service-type list and title; any other value selects the consultation-status
     * list.
     */
    var type = 1
    var selectId = 0 //选中的类型

    /**
     * The selectId passed back is the row index within the shown list, so index 0 is that list's
     * first entry.
     */
    interface SetOnCheckedListener {
        fun setCheckedItem(type: Int, selectId: Int, text: String)
    }

    fun setOnCheckedListener(setOnCheckedListener: SetOnCheckedListener?) {
        this.setOnCheckedListener = setOnCheckedListener
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        ImmersionBar.with(this).navigationBarColor(R.color.white).init()
        // The window is full width, content height, has no title bar and a transparent background,
        // and is anchored to the bottom with the bottom-sheet animation.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val params = dialog?.window?.attributes//params是dialog的属性值
        params?.gravity = Gravity.BOTTOM //显示在底部
        params?.windowAnimations = R.style.Animation_Design_BottomSheetDialog
        mView = inflater.inflate(R.layout.dialog_visit_home_type, null)
        mView.findViewById<TextView>(R.id.title).text = if (type == 1) "选择服务类型" else "选择问诊状态"
        // list refers to the chosen source list itself, and initRv must run after this line so the
        // adapter receives it.
        list = if (type == 1) serveList else inquiryList
        isCancelable = true
        initRv()
        return mView
    }

    fun setData(type: Int, selectId: Int) {
        this.type = type
        this.selectId = selectId
    }


    private fun initRv() {
        adapter = BaseAdapter(R.layout.item_visit_home_dialog, list) { view, item, i ->
            view.findViewById<TextView>(R.id.tvName).text = item
            view.findViewById<TextView>(R.id.tvName)
                .setTextColorResource(if (i == selectId) R.color.colorPrimary else R.color.base_text_65)
            SingleClickUtil.proxyOnClickListener(view, SingleClickUtil.SingleClickListener {
                // With no listener set, a row tap does nothing, not even dismissing the dialog.
                setOnCheckedListener?.apply {
                    setCheckedItem(type, i, item)
                    dismiss()
                }
            })


        }
        // Inside apply, adapter would name RecyclerView's own property, so the fragment's adapter
        // is qualified with this@.
        mView.findViewById<RecyclerView>(R.id.rvView).apply {
            layoutManager = LinearLayoutManager(this@VisitHomeDialogFragment.context)
            adapter = this@VisitHomeDialogFragment.adapter
        }
        SingleClickUtil.proxyOnClickListener(mView.findViewById<ImageView>(R.id.ivClose), SingleClickUtil.SingleClickListener {
            dismiss()
        })
    }
}
