/*
 * Shows a bottom-anchored dialog where the user picks one mode for a DrugsBean from a list, then
 * hands the bean back through selectFinish. setData must run before the dialog is shown: it stores
 * the bean, seeds currentMode and fills typeList from PrescriptionEditor's decotionList.
 * onCreateView styles the window, inflates the layout and calls initViews to wire the list and
 * buttons. Tapping a row only changes currentMode; the bean is written only when confirm is
 * pressed.
 */
package com.sysavan.patient.ui.editdrug.editor

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysavan.patient.R
import com.sysavan.patient.ui.editdrug.DrugsBean
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.utils.setTextColorResource
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.widget.MyDivider

class SelectDrugModeDialog: DialogFragment() {
    lateinit var mView: View
    val rv_store_type: RecyclerView by lazy {
        mView.findViewById<RecyclerView>(R.id.rv_store_type)
    }

    /**
     * Filled only by addAll in setData, so each call appends to any entries already present.
     */
    private val typeList = ArrayList<String>()

    /**
     * Holds the highlighted entry and is compared by text with each row's item.
     */
    private var currentMode = ""

    var bean: DrugsBean? = null


    val adapter: BaseAdapter<String> by lazy {
        // The first lambda argument is cast straight to TextView, so the item layout's root view
        // must be a TextView.
        BaseAdapter<String>(R.layout.item_select_drug_mode, typeList) { holder, item, _ ->
            val tvName = holder as TextView
            tvName.text = item

            if (currentMode == item) {
                tvName.setTextColorResource(R.color.colorPrimary)
            } else {
                tvName.setTextColorResource(R.color.txtBlackD8)
            }
            SingleClickUtil.proxyOnClickListener(tvName, object : SingleClickUtil.SingleClickListener{
                override fun onClick(v: View?) {
                    // Tapping the already selected row does nothing; otherwise a full refresh
                    // recolours both the old and new rows.
                    if (currentMode != item) {
                        currentMode = item
                        adapter.notifyDataSetChanged()
                    }

                }

            })
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val lp = dialog?.window?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.windowAnimations = R.style.Animation_Design_BottomSheetDialog
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // mView must be assigned before initViews, because the lazy rv_store_type looks it up on
        // first access.
        mView = inflater.inflate(R.layout.dialog_select_drug_mode, null)
        initViews()
        return mView
    }

    /**
     * Defaults to a no-op, so nothing is reported unless a caller assigns a handler.
     */
    var selectFinish:(DrugsBean?) -> Unit = {}

    fun setData(bean: DrugsBean) {
        this.bean = bean
        // "无" stands for no mode selected
        currentMode = if (bean.mode == null) "无" else bean.mode!!
        typeList.addAll(PrescriptionEditor.init().decotionList)
    }
    fun initViews() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rv_store_type.layoutManager = linearLayoutManager
        rv_store_type.adapter = adapter
        rv_store_type.addItemDecoration(
            MyDivider(
                R.drawable.divider_shape,
                context!!
            )
        )

        val tvOk = mView.findViewById<View>(R.id.tv_ok)
        SingleClickUtil.proxyOnClickListener(tvOk, object : SingleClickUtil.SingleClickListener {
            override fun onClick(v: View?) {
                // Both an empty mode and "无" are saved as an empty string, so picking "无" stores
                // mode "".
                if (currentMode.isEmpty() || currentMode == "无") {
                    bean?.mode = ""
                } else {
                    bean?.mode = currentMode
                }
                selectFinish.invoke(bean)
                dismiss()
            }
        })

        val getCancel = mView.findViewById<View>(R.id.tv_cancel)
        SingleClickUtil.proxyOnClickListener(getCancel, object : SingleClickUtil.SingleClickListener {
            override fun onClick(v: View?) {
                // Returns the bean without writing the row picked in the dialog.
                selectFinish.invoke(bean)
                dismiss()
            }
        })


    }

    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Allowing state loss lets show run after the host has saved its state, but that add may
        // not survive a restore.
        ft.commitAllowingStateLoss()
    }

}
