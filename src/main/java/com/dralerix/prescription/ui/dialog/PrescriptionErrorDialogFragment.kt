/*
 * Shows a prescription error as a non-cancellable dialog. parseData rewrites the display fields of
 * errMsgBean according to its error code and binds the bean to the layout. initViews then shows or
 * hides the suggestion and fills the RecyclerView from the bean's list. initListener makes each
 * button run its optional callback and then close the dialog. Callers set onLeftClick and
 * onRightClick before the dialog is shown.
 */
package com.dralerix.prescription.ui.dialog

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dralerix.prescription.R
import com.dralerix.prescription.bean.prescriptionorder.PrescriptionErrMsgBean
import com.dralerix.prescription.bean.prescriptionorder.PrescriptionOrderErrorMessageBean
import com.dralerix.prescription.databinding.FragmentDialogPrescriptionErrorBinding
import com.dralerix.xbaselib.dialog.XBaseDialogFragment
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.show

/**
 * errMsgBean is changed in place by parseData, so the caller's instance also ends up holding the
 * chosen texts and flags. isList only changes the texts for code 102.
 */
class PrescriptionErrorDialogFragment(var errMsgBean: PrescriptionErrMsgBean = PrescriptionErrMsgBean(), var isList: Boolean = true, val isEditor: Boolean = false) : XBaseDialogFragment<FragmentDialogPrescriptionErrorBinding>() {

    /**
     * Callbacks are read when a button is clicked; if one is null, that button only closes the
     * dialog.
     */
    var onLeftClick: (() -> Unit)? = null
    var onRightClick: (() -> Unit)? = null
    /**
     * Holds this dialog's copy of the bean's entries; initRv clears it before refilling, so
     * calling initRv twice does not duplicate rows.
     */
    var list: MutableList<PrescriptionOrderErrorMessageBean> = mutableListOf()
    lateinit var adapter: PrescriptionErrorAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the fragment manager (rotation, process restore) it has lost the error
        // and the callbacks, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Codes not listed here leave the bean's fields as they were, but the bean is still bound. For
     * example, code 109 puts 大 into the hint and 110 puts 小, while both keep the same flags.
     */
    fun parseData() {
        errMsgBean?.apply {
            // 根据错误码设置弹窗的文案和按钮
            when (code) {
                1001 -> {
                    isShowTvLeft = false
                    rightText = "修改处方"
                    suggestContent = "请您更换药材。"
                }
                104 -> {
                    rightText = "修改煎法"
                    leftText = "不特殊煎煮了"
                }
                101 -> {
                    isShowTvLeft = false
                    suggestContent = "请您更换药材"
                    rightText = getString(R.string.got_it)
                }
                102 -> {
                    isShowTvLeft = false
                    if (isList) {
                        suggestContent = "请您修改剂量"
                        rightText = "知道了"
                    } else {
                        rightText = "修改剂量"
                        suggestContent = "请您修改剂量"
                    }
                }
                103 -> {
                    isShowTvLeft = false
                    suggestContent = "请您修改剂量"
                    rightText = "修改剂量"
                }
                105 -> {
                    isShowTvLeft = false
                    suggestContent = "请您修改辅料剂量"
                    rightText = getString(R.string.got_it)
                }
                106 -> {
                    isShowTvLeft = false
                    suggestContent = "请您修改药材剂量"
                    rightText = getString(R.string.got_it)
                }
                // Codes 107 to 112 share one layout: a red title image and a hint line, no sign
                // row and no right button, and a left button reading got_it.
                107 -> {
                    leftText = getString(R.string.got_it)
                    isShowTvHint = true
                    isTitleImgRed = true
                    isShowSign = false
                    isShowTvRight = false
                    tvHintText = "以下药材不宜同用，请确认是否无误："
                }
                108 -> {
                    leftText = getString(R.string.got_it)
                    isShowTvHint = true
                    isTitleImgRed = true
                    isShowSign = false
                    isShowTvRight = false
                    tvHintText = "以下毒麻类药品使用，请确认是否无误："
                }
                109, 110 -> {
                    //109：剂量偏大；110：剂量偏小
                    leftText = getString(R.string.got_it)
                    isShowTvHint = true
                    isTitleImgRed = true
                    isShowSign = false
                    isShowTvRight = false
                    var dl = "小"
                    if (this.code == 109)
                        dl = "大"
                    tvHintText = "以下药材剂量过${dl}，请确认是否无误："
                }
                111 -> {
                    leftText = getString(R.string.got_it)
                    isShowTvHint = true
                    isTitleImgRed = true
                    isShowSign = false
                    isShowTvRight = false
                    // Each item of text separated by 、 is wrapped in a colour tag, so "A、B"
                    // becomes two coloured parts. Text with no 、 is kept exactly as it is.
                    var red = text
                    if (!text.isNullOrEmpty() && text.contains("、")) {
                        val list = text!!.split("、")
                        red = list.joinToString("、") { "<font color='#FA541C'>$it</font>" }
                    }
                    tvHintText = "患者有${red}，以下药材不宜使用："
                }
                112 -> {
                    leftText = getString(R.string.got_it)
                    isShowTvHint = true
                    isTitleImgRed = true
                    isShowSign = false
                    isShowTvRight = false
                    var red = text
                    if (!text.isNullOrEmpty() && text.contains("、")) {
                        val list = text!!.split("、")
                        red = list.joinToString("、") { "<font color='#FA541C'>$it</font>" }
                    }
                    tvHintText = "患者有${red}，以下辅料不宜使用："
                }
            }
            subViewBinding.bean = this
        }
    }

    override fun initViews() {
        // Back and outside taps cannot close it, so the dialog only goes away through its buttons
        // or the restore check in onCreate.
        isCancelable = false
        //设置圆角背景
        setContentViewBackground(R.drawable.bg_dialog_shape)
        // Must run before the next line, because parseData is what sets suggestContent for most
        // codes.
        parseData()
        // The suggestion is hidden in editor mode and whenever it is null or empty.
        subViewBinding.tvContent.show(!isEditor && !errMsgBean.suggestContent.isNullOrEmpty())
        initRv()
    }

    override fun initListener() {
        subViewBinding.tvLeft.click {
            onLeftClick?.invoke()
            dismiss()
        }

        subViewBinding.tvRight.click {
            onRightClick?.invoke()
            dismiss()
        }
        subViewBinding.tvSign.click {
            // A click on the sign row does nothing until the checkbox is ticked; once ticked, it
            // runs the same callback as the right button.
            if (subViewBinding.checkbox.isChecked) {
                onRightClick?.invoke()
                dismiss()
            }
        }

        // Copies the checkbox state into the binding variable so the layout can react to it.
        subViewBinding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            subViewBinding.isChecked = isChecked
        }
    }

    private fun initRv() {
        list.clear()
        list.addAll(errMsgBean?.list ?: emptyList())
        // Because of this line, the adapter always receives true, whatever was passed to the
        // constructor; parseData has already used the original value.
        isList = true
        adapter =
            PrescriptionErrorAdapter(R.layout.item_dialog_prescription, errMsgBean, isList, isEditor)
        subViewBinding.rvDrugs.layoutManager = LinearLayoutManager(activity)
        subViewBinding.rvDrugs.adapter = adapter
        // The adapter shows this fragment's list, not the bean's list itself.
        adapter.setData(list)
    }

}
