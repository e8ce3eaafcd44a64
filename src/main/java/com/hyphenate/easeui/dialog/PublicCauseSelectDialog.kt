/*
 * Lets the user pick one reason from a wrapping list of CauseBean items, where type "-1" means a
 * free-text reason typed into an edit field. setData fills the shared causeList that the lazy
 * adapter renders. Its three-argument form also preselects items by type and seeds the stored
 * reason text. Tapping an item clears every flag, marks that item and records its type and reason.
 * The right button validates, sends the type plus either the typed text or the item reason to the
 * listener, then dismisses.
 */
package com.hyphenate.easeui.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.entity.CauseBean
import com.fh.baselib.utils.ScreenUtils
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.setOnSingleClickListener
import com.google.android.flexbox.FlexboxLayoutManager
import com.hyphenate.easeui.R

class PublicCauseSelectDialog : DialogFragment() {

    var title = "请选择"
    /**
     * The adapter holds this same instance, so setData refills it in place and then notifies.
     */
    private var causeList = mutableListOf<CauseBean>()
    /**
     * Empty means nothing is chosen, and confirm is refused.
     */
    private var selectType = ""
    private var selectReason = ""
    /**
     * Overwritten from the trimmed edit field on every confirm tap.
     */
    private var otherReason = ""


    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // Width is the display width minus ScreenUtils.dip2px(context, 40f) pixels; height wraps
        // content.
        dialog?.window?.setLayout(
            dm.widthPixels - ScreenUtils.dip2px(
                context,
                40f
            ),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        this.isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mView = inflater.inflate(R.layout.dialog_public_cause, null)
        // initViews finds every child through mView, so mView must be assigned first.
        initViews()
        return mView
    }

    lateinit var mView: View
    fun initViews() {
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.flexWrap = 1
        flexboxLayoutManager.flexDirection = 0
        flexboxLayoutManager.justifyContent = 0
        flexboxLayoutManager.alignItems = 0
        mView.findViewById<RecyclerView>(R.id.rv_cause_data).layoutManager =
            flexboxLayoutManager
        mView.findViewById<RecyclerView>(R.id.rv_cause_data).adapter = adapter
        mView.findViewById<TextView>(R.id.tv_cause_title).text = title
        // Prefills and reveals the edit field only when a non-empty text is held. Otherwise the
        // field keeps its layout visibility until an item is tapped.
        if (otherReason.isNotEmpty()) {
            mView.findViewById<EditText>(R.id.et_cause_else).visibility = View.VISIBLE
            mView.findViewById<EditText>(R.id.et_cause_else).setText(otherReason)
        }

        initListener()
    }

    private fun initListener() {
        mView.findViewById<TextView>(R.id.tv_cause_left).setOnSingleClickListener {
            dismiss()
        }
        mView.findViewById<TextView>(R.id.tv_cause_right).setOnSingleClickListener {
            otherReason = mView.findViewById<EditText>(R.id.et_cause_else).text.toString().trim()
            // Checks run in order: no choice first, then "-1" with blank text.
            if (selectType.isEmpty()) {
                ToastUtil.show("请选择原因")
            } else if (selectType == "-1" && otherReason.isEmpty()) {
                ToastUtil.show("请输入其它原因")
            } else {
                if (finishClickListener != null)
                    finishClickListener!!.finishClick(
                        selectType,
                        if (selectType == "-1") otherReason else selectReason
                    )
                dismiss()
            }
        }
    }

    fun setData(beans: MutableList<CauseBean>) {
        // Clears the flags on the caller's own objects; selectType and selectReason keep any
        // earlier values.
        for (reason in beans) {
            reason.isSelected = false
        }

        causeList.clear()
        causeList.addAll(beans)
        adapter.notifyDataSetChanged()
    }

    fun setData(beans: MutableList<CauseBean>, type: String, text: String) {
        selectType = type

        if (type == "-1") {
            otherReason = text
        } else {
            selectReason = text
        }

        for (item in beans) {
            // With type "3", only items whose type equals "3" are marked. If none match, nothing
            // is highlighted, yet selectType is still "3" and confirm passes.
            item.isSelected = type == item.type
        }

        causeList.clear()
        causeList.addAll(beans)
        adapter.notifyDataSetChanged()
    }

    val adapter: BaseAdapter<CauseBean> by lazy {
        BaseAdapter<CauseBean>(R.layout.item_dialog_cause_text, causeList) { view, data, pos ->
            view.findViewById<TextView>(R.id.tv_cause_text).isSelected = data.isSelected
            view.findViewById<TextView>(R.id.tv_cause_text).setBackgroundResource(if (data.isSelected) R.drawable.bg_cause_select else R.drawable.bg_cause_unselect)
            view.findViewById<TextView>(R.id.tv_cause_text).text = data.reason

            view.findViewById<TextView>(R.id.tv_cause_text).setOnSingleClickListener {

                // Switching away from "-1" hides the field but keeps its text.
                mView.findViewById<EditText>(R.id.et_cause_else).visibility = if (data.type == "-1") View.VISIBLE else View.GONE
                // Single choice: every flag is cleared before the tapped item is marked.
                for (reason in causeList) {
                    reason.isSelected = false
                }
                data.isSelected = true
                selectType = data.type
                selectReason = data.reason
                // A full refresh redraws every row's background and selected state.
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * When null, a valid confirm just dismisses.
     */
    private var finishClickListener: FinishClickListener? = null

    interface FinishClickListener {
        fun finishClick(id: String, text: String)
    }

    fun setFinishClickListener(listener: FinishClickListener) {
        this.finishClickListener = listener
    }

}
