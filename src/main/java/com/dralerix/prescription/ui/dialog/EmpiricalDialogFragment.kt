/*
 * Dialog that edits the quantity and usage text of one XDrugBean and hands that bean to
 * onAddClick. The bean is supplied through setData, and initViews binds it to the layout. The plus
 * and minus buttons step the quantity text, never going below 1 or past 9999. The right button
 * checks both fields, writes them into the bean, fires the callback and dismisses. The left button
 * dismisses without touching the bean.
 */
package com.dralerix.prescription.ui.dialog

import android.util.DisplayMetrics
import android.view.WindowManager
import com.dralerix.common.bean.XDrugBean
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.DialogEmpiricalBinding
import com.dralerix.xbaselib.dialog.XBaseDialogFragment
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.ext.toast
import com.dralerix.xbaselib.utils.XScreenUtils

class EmpiricalDialogFragment : XBaseDialogFragment<DialogEmpiricalBinding>() {

    /**
     * Holds an empty XDrugBean until setData replaces it.
     */
    var bean: XDrugBean = XDrugBean()

    /**
     * Receives the same bean instance after its fields have been overwritten.
     */
    var onAddClick: ((XDrugBean) -> Unit)? = null
    /**
     * The dialog window exists by onStart, so its width can be set here. The width is the screen
     * width minus XScreenUtils.dip2px(context, 40f), and the height wraps the content. For
     * example, a 1080px screen and a 120px result give 960px.
     */
    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        dialog?.window?.setLayout(
            dm.widthPixels - XScreenUtils.dip2px(
                context,
                40f
            ), WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun initViews() {
        // With this set, the back key and outside taps do not close the dialog; only the two
        // buttons dismiss it.
        isCancelable = false
        setContentViewBackground(R.drawable.bg_dialog_shape)

        subViewBinding.drug = bean
    }

    override fun initListener() {
        subViewBinding.tvLeft.click {
            dismiss()
        }
        subViewBinding.tvRight.click {

            // Both fields must be non-empty before anything is written, so a rejected tap leaves
            // the bean unchanged.
            if (subViewBinding.edtNum.text.isNullOrEmpty()) {
                toast("数量不能为空")
                return@click
            }
            if (subViewBinding.etDosage.text.isNullOrEmpty()) {
                toast("用药方法不能为空")
                return@click
            }
            // The text is stored as it was typed, not parsed, and the bean is mutated in place.
            bean.drug_num = subViewBinding.edtNum.text.toString()
            bean.use_limit_text = subViewBinding.etDosage.text.toString()
            onAddClick?.invoke(bean)
            dismiss()
        }
        subViewBinding.btnAdd.setOnClickListener {
            logi("剂量增加按钮被点击")
            if (subViewBinding.edtNum.text.isNullOrEmpty()) {
                // An empty field starts at 1 rather than being incremented.
                subViewBinding.edtNum.setText("1")
                subViewBinding.edtNum.setSelection(subViewBinding.edtNum.length())
            } else {
                val eNum = subViewBinding.edtNum.text.toString().toInt()
                // Stepping stops at 9999: 9998 becomes 9999, and any further tap only shows the
                // toast.
                if (eNum >= 9999) {
                    toast("已达到输入剂量的最大值,请调整")
                } else {
                    subViewBinding.edtNum.setText("${eNum + 1}")
                    subViewBinding.edtNum.setSelection(subViewBinding.edtNum.length())
                    //设置减少按钮的状态
                    setBtnSubtractEnabled()
                }
            }
        }

        subViewBinding.btnSubtract.setOnClickListener {
            logi("剂量减去按钮被点击")
            if (subViewBinding.edtNum.text.isNotEmpty()) {
                // The value is not decremented below 1; setBtnSubtractEnabled also disables the
                // button once the value reaches 1.
                val eNum = subViewBinding.edtNum.text.toString().toInt()
                if (eNum > 1) subViewBinding.edtNum.setText("${eNum - 1}")
                //光标移动到末尾
                subViewBinding.edtNum.setSelection(subViewBinding.edtNum.length())
                //设置减少按钮的状态
                setBtnSubtractEnabled()
            }
        }
    }

    /**
     * 设置剂量减少按钮的状态
     */
    private fun setBtnSubtractEnabled() {
        // Empty text disables the minus button. Otherwise the button is enabled only above 1, so 2
        // enables it and 1 disables it. Text that fails to parse leaves the button state
        // unchanged.
        if (subViewBinding.edtNum.text.isNullOrEmpty()) {
            subViewBinding.btnSubtract.isEnabled = false
            return
        }
        try {
            val num = subViewBinding.edtNum.text.toString().toInt()
            subViewBinding.btnSubtract.isEnabled = 1 < num
        } catch (e: Exception) {
        }
    }

    /**
     * Call this before the views are initialised, because initViews binds whichever bean the field
     * holds at that moment.
     */
    fun setData(bean: XDrugBean) {
        this.bean = bean
    }
}
