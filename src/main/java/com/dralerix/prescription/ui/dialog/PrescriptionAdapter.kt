/*
 * Binds each PrescriptionInfo row of a prescription dialog. The row's drugs are joined into two
 * name strings, one of them with doses. The dialog type then picks a Chinese message template that
 * embeds one of these strings, and the result is parsed as HTML into tvDrugs. The title shows the
 * row name and is visible only when the adapter is built with isList.
 */
package com.dralerix.prescription.ui.dialog

import android.text.Html
import androidx.core.view.isVisible
import com.dralerix.common.bean.XDrugBean
import com.dralerix.prescription.bean.PrescriptionInfo
import com.dralerix.prescription.databinding.ItemDialogPrescriptionBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter
import com.dralerix.xbaselib.ext.removeLast
import com.dralerix.xbaselib.ext.setColor

/**
 * type decides both which drug string is built and which template is used, and getLayoutId returns
 * layoutId unchanged.
 */
class PrescriptionAdapter(
    private val layoutId: Int,
    val type: DrugsDialogType,
    private val isList: Boolean
) : XBaseDataBindingAdapter<PrescriptionInfo, ItemDialogPrescriptionBinding>() {

    override fun getLayoutId(): Int = layoutId


    override fun onBindViewHolder(
        binding: ItemDialogPrescriptionBinding,
        item: PrescriptionInfo,
        position: Int
    ) {
        binding.tvTitle.apply {
            isVisible = isList
            text = item.name + "："
        }
        val color = "#FA541C"
        val str = StringBuilder()
        val str2 = StringBuilder()
        item.drugsList?.let {
            // The lambda's item shadows the row item, so inside the loop it is the drug.
            // Prepending to str reverses the order: drugs [A, B] give "B、A、" (names after
            // setColor), while str2 appends in list order.
            it.forEach { item: XDrugBean ->
                str.insert(0, item.show_name.setColor(color) + "、")
                // str2 is filled only for DRUGS8 to DRUGS10, so for every other type tvStr stays
                // empty.
                if (type == DrugsDialogType.DRUGS8 || type == DrugsDialogType.DRUGS9 || type == DrugsDialogType.DRUGS10)
                    str2.append(item.show_name + "${item.drugNum}g".setColor(color) + "、")
            }
        }
        // Both strings go through removeLast. A null or empty drugsList leaves both empty.
        val tvStr = str2.toString().removeLast()
        var s = str.toString().removeLast()
        // DRUGS5 uses only drugsType and miniDose, not the drug names, and any type without a
        // branch yields an empty message.
        var ss = when (type) {
            DrugsDialogType.DRUGS1 -> "药方不支持${item.decoction?.setColor(color)}的煎法，请您修改${s}的煎法"
            DrugsDialogType.DRUGS2 -> "${item.drugsType}暂无$s"
            DrugsDialogType.DRUGS3 -> "${s}的剂量不能为0"
            DrugsDialogType.DRUGS4 -> "${s}的剂量须为整数"
            DrugsDialogType.DRUGS5 -> "${item.drugsType}" + "${item.miniDose}g".setColor(color) + "起做"
            DrugsDialogType.DRUGS6,
            DrugsDialogType.DRUGS7,
            DrugsDialogType.DRUGS15,
            DrugsDialogType.DRUGS11 -> s

            DrugsDialogType.DRUGS8,
            DrugsDialogType.DRUGS9,
            DrugsDialogType.DRUGS10 -> tvStr

            DrugsDialogType.DRUGS17 -> "该药房的辅料缺少$s,切换后将" + "自动删除".setColor(color) + ",是否继续切换？"
            DrugsDialogType.DRUGS18 -> "该药房辅料${s}支持的剂量与原药房不一致，切换后" + "需重新填写剂量".setColor(color) + ",是否继续切换？"
            DrugsDialogType.DRUGS19 -> "不支持${tvStr}的剂量"
            else -> ""
        }
        // Html.fromHtml renders the message as HTML, so markup in the embedded pieces takes
        // effect.
        binding.tvDrugs.text = Html.fromHtml(ss)
    }

}
