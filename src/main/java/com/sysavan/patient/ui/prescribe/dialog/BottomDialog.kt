/*
 * Shows a list of strings in a dialog pinned to the bottom of the screen, full width, with the
 * content behind it dimmed. Tapping an item hands its text to setOnClickListener and then closes
 * the dialog, while the cancel text only closes it. The items arrive through the constructor and
 * the listener is set by the caller. Neither is stored in the fragment's saved state.
 */
package com.sysavan.patient.ui.prescribe.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.sysavan.patient.R
import com.dralerix.xbaselib.widget.MaxHeightRecyclerView
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.utils.SingleClickUtil

class BottomDialog(private val bottomList: List<String> = listOf()) : DialogFragment() {
    lateinit var adapter: BaseAdapter<String>
    private lateinit var rootView: View
    lateinit var dividerItemDecoration: DividerItemDecoration
   open var setOnClickListener:SetOnClickListener?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the fragment manager (rotation, process restore) it has lost its items and
        // listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.dialog_bottom_layout, container)
        // Each bound row writes its string into tv_bottom and sends clicks through
        // SingleClickUtil. The listener is read at click time, so it may be set after the dialog
        // is shown.
        adapter = BaseAdapter(R.layout.layout_bottom_item,bottomList){view, bean, _ ->
            // 选定
            view.findViewById<TextView>(R.id.tv_bottom).text=bean
            SingleClickUtil.proxyOnClickListener(view.findViewById<TextView>(R.id.tv_bottom), SingleClickUtil.SingleClickListener {
                setOnClickListener?.setSelectItem(bean)
                dismiss()
            })

        }
        rootView.findViewById<MaxHeightRecyclerView>(R.id.rv_str).layoutManager=LinearLayoutManager(activity)
        dividerItemDecoration= DividerItemDecoration(activity,DividerItemDecoration.VERTICAL)
        // The !! here needs the fragment attached to an activity and the divider drawable to
        // resolve, or this line throws.
        dividerItemDecoration.setDrawable(activity?.getDrawable(R.drawable.bg_custom_divider)!!)
        rootView.findViewById<MaxHeightRecyclerView>(R.id.rv_str).addItemDecoration(dividerItemDecoration)
        rootView.findViewById<MaxHeightRecyclerView>(R.id.rv_str).adapter=adapter
        SingleClickUtil.proxyOnClickListener(rootView.findViewById<TextView>(R.id.tv_cancle), SingleClickUtil.SingleClickListener {
            dismiss()
        })
        return rootView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // activity!! throws if the fragment is not attached when the dialog is built.
        return Dialog(activity!!, R.style.BottomDialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_bottom_layout)
            setCanceledOnTouchOutside(true)
            // The attributes are assigned back so the window applies the new gravity, width and
            // dim amount. FLAG_DIM_BEHIND is what makes the 0.35 dim amount take effect.
            window?.apply {
                val attr = attributes
                attr.gravity = Gravity.BOTTOM
                attr.width =ViewGroup.LayoutParams.MATCH_PARENT
                attr.dimAmount = 0.35f
                attributes = attr
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
    }

    fun setOnClickListener(setOnClickListener: SetOnClickListener?) {
        this.setOnClickListener = setOnClickListener
    }

    interface SetOnClickListener{
        fun           setSelectItem(str: String)
    }
}
