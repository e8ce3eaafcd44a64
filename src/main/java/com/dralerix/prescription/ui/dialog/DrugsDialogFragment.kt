/*
 * Shows a modal prescription-check dialog whose title, texts and buttons depend on a
 * DrugsDialogType, with an optional list of prescription rows beneath. Callers create it with a
 * type, then pass rows through setData and a ClickListener through setClickListener before it is
 * shown. initViews then builds a DialogDrugsShowInfo for the type, hides the parts left empty and
 * hands the rows and the isList flag to a PrescriptionAdapter. Button taps go to the listener and
 * close the dialog. Warning types swap the right button for a sign button that works only once the
 * checkbox is ticked.
 */
package com.dralerix.prescription.ui.dialog

import android.os.Bundle
import android.text.Html

import androidx.recyclerview.widget.LinearLayoutManager

import com.dralerix.prescription.R
import com.dralerix.prescription.bean.DialogDrugsShowInfo
import com.dralerix.prescription.bean.PrescriptionInfo
import com.dralerix.prescription.databinding.FragmentDialogDrugsBinding
import com.dralerix.xbaselib.dialog.XBaseDialogFragment
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.gone
import com.dralerix.xbaselib.ext.setColor
import com.dralerix.xbaselib.ext.visible

/**
 * The type is fixed at construction and selects both the texts shown and how the adapter lays out
 * its rows.
 */
class DrugsDialogFragment(val type: DrugsDialogType = DrugsDialogType.DRUGS1) :
    XBaseDialogFragment<FragmentDialogDrugsBinding>() {

    /**
     * Assigned only in initRv, so reading it before the views are initialised throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: PrescriptionAdapter
    /**
     * May stay null; the buttons then just dismiss the dialog without a callback.
     */
    private var clickListener: ClickListener? = null

    /**
     * Must be filled before the views are built: initDialogStyle hides the list when it is empty,
     * and initRv hands it to the adapter once.
     */
    var list: MutableList<PrescriptionInfo> = mutableListOf()
    /** 数据结构是否为["PrescriptionInfo"] */
    var isList = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the fragment manager (rotation, process restore) it has lost its type,
        // rows and listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    /** 展示list */
    fun setData(list: MutableList<PrescriptionInfo>) {
        // Replaces any rows added earlier, so mixing both setData overloads keeps only the last
        // list passed.
        this.list = list
        isList = true
    }

    /** 展示单个内容 */
    fun setData(bean: PrescriptionInfo) {
        // Appends to the current list rather than replacing it, so two calls show two rows while
        // isList stays false.
        list.add(bean)
        isList = false
    }

    override fun initViews() {
        // Back presses and outside touches cannot close it, so only the buttons below end the
        // dialog.
        isCancelable = false
        setContentViewBackground(R.drawable.bg_dialog_shape)
        // Runs before initRv but reads the same list, so setData must already have been called.
        initDialogStyle()

        initRv()
    }

    override fun initListener() {
        // The listener runs before dismiss, so the callback sees the dialog still attached.
        subViewBinding.tvLeft.click {
            clickListener?.leftClick()
            dismiss()
        }
        subViewBinding.tvRight.click {
            clickListener?.rightClick()
            dismiss()
        }
        // Taps while the checkbox is unticked are ignored; a ticked tap counts as a right-button
        // confirmation.
        subViewBinding.tvSign.click {
            if (subViewBinding.checkbox.isChecked) {
                clickListener?.rightClick()
                dismiss()
            }
        }
        // Mirrors the checkbox into the binding variable so the layout can react to the ticked
        // state.
        subViewBinding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            subViewBinding.isChecked = isChecked
        }
    }

    /** 初始化弹窗展示样式 */
    private fun initDialogStyle() {
        // Every enum case is covered, so adding a DrugsDialogType forces a new branch here.
        val view = when (type) {
            /** 不特殊煎煮 */
            DrugsDialogType.DRUGS1 -> DialogDrugsShowInfo(
                title = type.title,
                leftText = "不特殊煎煮了",
                rightText = "修改煎法"
            )
            DrugsDialogType.DRUGS2 -> DialogDrugsShowInfo(
                title = type.title,
                content = "请您更换药材",
                rightText = "知道了"
            )
            DrugsDialogType.DRUGS3 -> DialogDrugsShowInfo(
                title = type.title,
                content = "请您修改剂量",
                rightText = "知道了"
            )
            DrugsDialogType.DRUGS4 -> DialogDrugsShowInfo(
                title = type.title,
                content = "请您修改剂量",
                rightText = "知道了"
            )
            DrugsDialogType.DRUGS5 -> DialogDrugsShowInfo(
                title = type.title,
                content = "请您修改药材剂量",
                rightText = "知道了"
            )
            /** 有病种禁忌是否确定要使用？ */
            DrugsDialogType.DRUGS6 -> DialogDrugsShowInfo(
                title = type.title,
                hint = "患者有以下辅料不宜使用：",
                leftText = "修改辅料",
                rightText = "确认使用辅料"
            )
            DrugsDialogType.DRUGS7 -> DialogDrugsShowInfo(
                title = type.title,
                hint = "以下药材不宜同用，请确认是否无误：",
                leftText = "修改处方",
                isRed = true
            )
            DrugsDialogType.DRUGS8 -> DialogDrugsShowInfo(
                title = type.title,
                hint = "以下毒麻类药品使用，请确认是否无误：",
                leftText = "修改处方",
                isRed = true
            )
            DrugsDialogType.DRUGS9 -> DialogDrugsShowInfo(
                title = type.title,
                hint = "以下药材剂量过大，请确认是否无误：",
                leftText = "修改处方",
                isRed = true
            )
            DrugsDialogType.DRUGS10 -> DialogDrugsShowInfo(
                title = type.title,
                hint = "以下药材剂量过小，请确认是否无误：",
                leftText = "修改处方",
                isRed = true
            )
            DrugsDialogType.DRUGS11 -> DialogDrugsShowInfo(
                title = type.title,
                hint = "患者有怀孕、糖尿病，以下药材不宜使用：",
                leftText = "修改处方",
                isRed = true
            )
            /** 切换场景 */
            DrugsDialogType.DRUGS12 -> DialogDrugsShowInfo(
                title = type.title,
                content = "切换后会清空当前编辑的药材，清空后将无法恢复，是否继续切换？\n",
                leftText = "不切换",
                rightText = "继续切换"
            )
            /** 诊断不一致 */
            DrugsDialogType.DRUGS13 -> DialogDrugsShowInfo(
                title = type.title,
                content = "当前处方内存在与监管平台差异的诊断描述，请确认是否应用当前诊断。\n",
                leftText = "修改诊断",
                rightText = "确认发送",
                isAsterisk = true,
                isBlackTitle = false
            )
            DrugsDialogType.DRUGS14 -> DialogDrugsShowInfo(
                title = type.title,
                content = "确认清空当前处方吗？清空后，当前已选择的药材将无法恢复\n",
                leftText = "不清空",
                rightText = "清空"
            )
            /** 当前药房缺少以下药材，是否继续切换？ */
            DrugsDialogType.DRUGS15 -> DialogDrugsShowInfo(
                title = type.title,
                hint = "当前药房缺少以下药材：",
                content = "是否继续切换？",
                leftText = "不切换",
                rightText = "继续切换"
            )
            /** 不支持添加辅料 */
            DrugsDialogType.DRUGS16 -> DialogDrugsShowInfo(
                title = type.title,
                content = "该药房不支持添加辅料，是否继续切换？\n",
                leftText = "不切换",
                rightText = "继续切换"
            )
            DrugsDialogType.DRUGS17 -> DialogDrugsShowInfo(
                title = type.title,
                leftText = "不切换",
                rightText = "继续切换"
            )
            DrugsDialogType.DRUGS18 -> DialogDrugsShowInfo(
                title = type.title,
                leftText = "不切换",
                rightText = "继续切换"
            )
            /** 修改辅料剂量 */
            DrugsDialogType.DRUGS19 -> DialogDrugsShowInfo(
                title = type.title,
                content = "请您修改辅料剂量",
                rightText = "知道了"
            )
        }
        // Visibility is changed only by hiding below, except for the sign views shown for red
        // types. Each view starts in its layout state, and for each empty field its view is then
        // hidden.
        subViewBinding.info = view

        // Set unconditionally, then overwritten for DRUGS6 and DRUGS11 when rows exist.
        subViewBinding.tvHint.text = view.hint
        if (list.isEmpty()) subViewBinding.rvDrugs.gone()
        if (view.hint.isEmpty()) subViewBinding.tvHint.gone()
        if (view.leftText.isEmpty()) subViewBinding.tvLeft.gone()
        // The divider goes with the left button so a lone right button has no separator.
        if (view.leftText.isEmpty()) subViewBinding.vDivider.gone()
        if (view.content.isEmpty()) subViewBinding.tvContent.gone()
        // Red types pass no rightText, so tvRight is hidden and confirmation needs the checkbox
        // plus tvSign.
        if (view.isRed) {
            subViewBinding.tvRight.gone()
            subViewBinding.tvSign.visible()
            subViewBinding.llCheckbox.visible()
        }
        // Only the first row's disease is used. For example, DRUGS11 with one row gives
        // "患者有<coloured disease>，以下药材不宜使用：", while DRUGS6 says 辅料 instead of 药材.
        if (list.isNotEmpty() && (type == DrugsDialogType.DRUGS6 || type == DrugsDialogType.DRUGS11)) {
            val disease = list[0].disease?.setColor("#FA541C")
            // fromHtml is needed because setColor's output is rendered as markup in the hint.
            subViewBinding.tvHint.text = Html.fromHtml(
                "患者有${disease}，以下${
                    if (type == DrugsDialogType.DRUGS6) "辅料"
                    else "药材"
                }不宜使用："
            )
        }
    }

    private fun initRv() {
        // isList is read once here, so setData must come before showing for the adapter to pick
        // the right layout mode.
        adapter = PrescriptionAdapter(R.layout.item_dialog_prescription, type, isList)
        subViewBinding.rvDrugs.layoutManager = LinearLayoutManager(activity)
        subViewBinding.rvDrugs.adapter = adapter
        adapter.setData(list)
    }

    interface ClickListener {
        /** 左边按钮 */
        fun leftClick()

        /** 右边按钮 */
        fun rightClick()
    }

    /**
     * Must be set before the user taps a button; a later call only affects taps that follow it.
     */
    fun setClickListener(listener: ClickListener) {
        clickListener = listener
    }
}
