/*
 * Shows a dialog that cannot be cancelled and lists prescription error messages, with a left
 * button and a sign button that works only while a checkbox is ticked. Callers fill `list`,
 * `isEditor` and the two callbacks before showing it, because `onCreateView` filters `list` once
 * and hands the result to the inner adapter. Tapping a row opens a
 * `PrescriptionErrorDialogFragment` for that message as a child dialog. Each button runs its
 * callback and then dismisses.
 */
package com.dralerix.prescription.ui.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dralerix.prescription.R
import com.dralerix.prescription.bean.prescriptionorder.PrescriptionErrMsgBean
import com.dralerix.prescription.databinding.FragmentDialogPrescriptionErrorSignBinding
import com.dralerix.prescription.databinding.ItemPrescriptionErrorSignBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter
import com.dralerix.xbaselib.dialog.XBaseLeakDialogFragment
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.utils.XScreenUtils

class PrescriptionErrorSignDialogFragment: XBaseLeakDialogFragment() {
    /**
     * Assigned in onCreateView, so touching it before the view exists throws.
     */
    lateinit var binding: FragmentDialogPrescriptionErrorSignBinding
    /**
     * Rows pass this to the detail dialog, once negated and once as is.
     */
    var isEditor = false
    var onLeftClick: (() -> Unit)? = null
    var onSignClick: (() -> Unit)? = null
    /**
     * Read only once, in initRv, so entries added after the view is created are not shown.
     */
    val list = mutableListOf<PrescriptionErrMsgBean>()

    val adapter by lazy { PrescriptionAutoSignAdapter() }

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // The width is the screen width less 50dp: on a 1080 px screen at 3x density that is 1080
        // - 150 = 930 px. The height wraps the content.
        dialog?.window?.setLayout(dm.widthPixels - XScreenUtils.dip2px(context, 50f), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding = FragmentDialogPrescriptionErrorSignBinding.inflate(inflater)
        // Back press and outside touches do nothing, so only the two buttons close the dialog.
        isCancelable = false
        initViews()
        initListener()
        return binding.root
    }

    private fun initListener() {
        binding.tvLeft.click {
            onLeftClick?.invoke()
            dismiss()
        }
        binding.tvSign.click {
            // While unticked, a tap on sign neither calls back nor closes.
            if (binding.checkbox.isChecked) {
                onSignClick?.invoke()
                dismiss()
            }
        }
        // Mirrors the tick into the binding variable so the layout can react to it.
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            binding.isChecked = isChecked
        }
    }

    private fun initViews() {
        initRv()
        // The binding variable starts true, and the checkbox listener keeps it in step after that.
        binding.isChecked = true
    }

    private fun initRv() {
        binding.rv.layoutManager = LinearLayoutManager(binding.root.context)
        binding.rv.adapter = adapter
        adapter.setData(fillterErrorMsgList())
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        // Allowing state loss lets the dialog be added even after the host saved its state, but
        // the transaction may then be lost on restore.
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }


    /**
     * It is an inner class so rows can read isEditor and the outer fragment's
     * childFragmentManager.
     */
    inner class PrescriptionAutoSignAdapter(private val layoutId: Int = R.layout.item_prescription_error_sign): XBaseDataBindingAdapter<PrescriptionErrMsgBean, ItemPrescriptionErrorSignBinding>() {

        override fun getLayoutId(): Int {
            return layoutId
        }

        override fun onBindViewHolder(
            binding: ItemPrescriptionErrorSignBinding,
            tt: PrescriptionErrMsgBean,
            position: Int
        ) {
            binding.bean = tt
            // Only the last row gets the other background and hides its divider. With 3 items,
            // rows 0 and 1 are normal and row 2 is the last.
            binding.clytContent.setBackgroundResource(
                if (position == data.size - 1) {
                    R.drawable.bg_rv_error_sign_selector
                } else {
                    R.drawable.bg_rv_error_sign_normal_selector
                }
            )
            binding.viewDivider.show(position != data.size - 1)

            binding.root.click {
                // A non-editor gets (tt, true, false) and an editor gets (tt, false, true).
                PrescriptionErrorDialogFragment(tt, !isEditor, isEditor).show(childFragmentManager, "drugsDialogPrescrionption")
            }
        }
    }

    // Keeps only the messages with error codes 107 to 112
    private fun fillterErrorMsgList(): List<PrescriptionErrMsgBean> {
        return list.filter {
            it.code == 107
                    || it.code == 108
                    || it.code == 109
                    || it.code == 110
                    || it.code == 112
                    || it.code == 111
        }
    }
}
