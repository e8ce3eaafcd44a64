/*
 * Binds each error row of a prescription order dialog. The error code of the shared errBean first
 * picks how the row's list entries are joined into colored HTML fragments, then picks the Chinese
 * sentence built around them. The sentence is parsed as HTML into tvDrugs. isEditor changes the
 * wording, is passed to show for the title, and is the only case where errBean.suggestContent is
 * appended.
 */
package com.dralerix.prescription.ui.dialog

import android.text.Html
import androidx.core.view.isVisible
import com.dralerix.prescription.bean.prescriptionorder.PrescriptionErrMsgBean
import com.dralerix.prescription.bean.prescriptionorder.PrescriptionOrderErrorMessageBean
import com.dralerix.prescription.databinding.ItemDialogPrescriptionBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter
import com.dralerix.xbaselib.ext.show

/**
 * errBean is shared by every row, so all rows are formatted under the same code, and getLayoutId
 * returns layoutId.
 */
class PrescriptionErrorAdapter(
    private val layoutId: Int,
    val errBean: PrescriptionErrMsgBean,
    private val isList: Boolean,
    val isEditor: Boolean = false
) : XBaseDataBindingAdapter<PrescriptionOrderErrorMessageBean, ItemDialogPrescriptionBinding>() {

    override fun getLayoutId(): Int = layoutId


    override fun onBindViewHolder(
        binding: ItemDialogPrescriptionBinding,
        item: PrescriptionOrderErrorMessageBean,
        position: Int
    ) {
        binding.tvTitle.apply {
            isVisible = isList
            text = item.sn + ":"
            // show(!isEditor) runs after isVisible = isList, so its effect on the title comes
            // after the isList setting.
            show(!isEditor)
        }
        val color = "#FA541C"

        // Entries are separated by 、, and an empty list gives an empty string. For example, with
        // code 108, entries (A, 5) and (B, 3) give A followed by a colored 5g, then 、, then B
        // followed by a colored 3g.
        val drugsStr = when (errBean.code) {
            106 -> {
                // For 106 each list element contributes the row's item.text plus g instead of its
                // own fields, so the same amount repeats once per element.
                item.list.joinToString("、") {
                    "<font color='$color'>${item.text}g</font>"
                }
            }

            107 -> item.list.joinToString("、") {
                "<font color='$color'>${it.name}</font>与<font color='$color'>${it.other_name}</font>"
            }

            108, 109, 110 -> item.list.joinToString("、") {
                "${it.name}<font color='$color'>${it.number}g</font>"
            }

            else -> item.list.joinToString("、") {
                "<font color='$color'>${it.name}</font>"
            }
        }

        // Outside editor mode suggestContent is empty, so no suggestion is appended.
        val suggestContent = if (isEditor) errBean.suggestContent else ""

        var message = when (errBean.code) {
            101 -> item.process_name + item.text + "暂无" + drugsStr + suggestContent
            102 -> drugsStr + (if (isEditor) "的剂量为0，" else "的剂量不能为0") + suggestContent
            103 -> drugsStr + (if (isEditor) "药材剂量不为整数，" else "的剂量不为整数") + suggestContent
            104 -> "${if (isEditor) "该" else ""}药房不支持<font color='$color'>${item.text}</font>的煎法，请您修改${drugsStr}的煎法" + suggestContent
            105 -> "不支持$drugsStr" + "的剂量" + suggestContent
            106 -> item.process_name + drugsStr + "起做" + (if (isEditor) "，" else "") + suggestContent
            // Codes 107 to 112 show only the joined list without suggestContent, 111 and 112 use
            // the default name-only join, and unknown codes show nothing.
            107, 108, 109, 110, 111, 112 -> drugsStr
            1001 -> "当前" + item.text + "暂无" + drugsStr + suggestContent
            else -> ""
        }
        // Html.fromHtml turns the font tags into colored text.
        binding.tvDrugs.text = Html.fromHtml(message)
    }

}
