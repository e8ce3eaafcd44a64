/*
 * Shows a dialog that cannot be cancelled, holding a medicine check result. One section lists
 * entries with their max_use amounts highlighted. The other lists grouped names, all highlighted.
 * Each section is hidden when its list is null or empty. initViews builds both highlighted texts
 * from the bean, then wires the two buttons, the checkbox row and the checkbox. The right button
 * calls onSignClick only while the checkbox is checked, and the left button calls
 * onClickLeftListener. Both dismiss first, so listeners must be set before the user taps.
 */
package com.sysavan.patient.ui.editdrug

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import com.sysavan.patient.R
import com.sysavan.patient.bean.CheckMedicineBean
import com.fh.baselib.base.BaseDialogFragment
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.ToastUtil

/**
 * The bean is read once, in initViews, and its ex entries get spanStart and spanEnd written into
 * them there.
 */
class CheckMedicineDialog(val bean: CheckMedicineBean = CheckMedicineBean()) : BaseDialogFragment() {

    var onClickLeftListener: (() -> Unit)?=null
    /**
     * Called after dismissal when the right button is tapped with the checkbox checked.
     */
    var onSignClick: (() -> Unit)?=null
    /**
     * Alternating start and end offsets into the fear text, one pair per highlighted name.
     */
    private val spanIndexList = mutableListOf<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the fragment manager (rotation, process restore) it has lost the check
        // result and the listeners, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun layout(): Int {
        return R.layout.dialog_check_medicine
    }

    override fun initViews() {
        // Back presses and outside taps don't close the dialog, so it closes only through the two
        // buttons or the restore check in onCreate.
        isCancelable = false
        val ex = bean.ex
        val fear = bean.fear
        if (!ex.isNullOrEmpty()) {
            // Offsets assume each entry renders as nikename, then max_use, then the one-character
            // "g" unit, then the two-character "; " separator. Only max_use is highlighted.
            // Example: nikename "AB" and max_use "10" give span 2..4.
            var start = 0
            ex.forEach {
                it.spanStart = start + (it.nikename?.length ?: 0)
                it.spanEnd = it.spanStart + (it.max_use?.length ?: 0)
                start = it.spanEnd + 1 + 1 + 1
            }
            // A list's toString joins items with ", ", so replacing the comma yields the "; "
            // separator that the offsets above expect.
            val str = ex.map { "${it.nikename}${it.max_use}g" }.toString().removePrefix("[")
                .removeSuffix("]").replace(",", ";")
            val spannableString = SpannableString(str)
            ex.forEach {
                spannableString.setSpan(
                    ForegroundColorSpan(
                        resources.getColor(
                            R.color.color_FA541C
                        )
                    ), it.spanStart, it.spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            baseView.findViewById<TextView>(R.id.tv_max).text = spannableString
        } else {
            baseView.findViewById<View>(R.id.ll_max).visibility = View.GONE
        }
        if (!fear.isNullOrEmpty()) {
            //记录高亮的位置
            var start = 0
            // Names inside a group are joined by "与 " and groups by "; ", both two characters, so
            // the loop steps 2 past every name. Each name adds its end offset and, after the
            // separator, the next start. Example: [["A","BC"],["D"]] gives "A与 BC; D" and offsets
            // 0,1,3,5,7,8 once the trailing 10 is removed.
            spanIndexList.add(0)
            fear.forEach {
                for (i in 0 until it.size) {
                    start += it[i].length
                    spanIndexList.add(start)
                    if (i != it.size - 1) {
                        start += 1
                        start += 1
                        spanIndexList.add(start)
                    }
                }
                start += 1
                start += 1
                spanIndexList.add(start)
            }
            // The pass after the last group adds a start offset with no name after it. Dropping it
            // leaves an even count of start/end pairs.
            spanIndexList.remove(spanIndexList.last())
            LogUtil.i(spanIndexList.toString())

            val str = fear.map { it.toString().removePrefix("[").removeSuffix("]").replace(",","与") }.toString().removePrefix("[")
                .removeSuffix("]").replace(",", ";")
            val spannableString = SpannableString(str)

            // Reads the list two at a time, so it relies on the even count left above.
            for (i in 0 until spanIndexList.size step 2) {
                val spanStart = spanIndexList[i]
                val spanEnd = spanIndexList[i + 1]
                LogUtil.i("start $spanStart end $spanEnd")
                spannableString.setSpan(
                    ForegroundColorSpan(
                        resources.getColor(
                            R.color.color_FA541C
                        )),
                    spanStart  ,
                    spanEnd ,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            baseView.findViewById<TextView>(R.id.tv_fear).text = spannableString
        } else {
            baseView.findViewById<View>(R.id.ll_fear).visibility = View.GONE
        }

        SingleClickUtil.proxyOnClickListener(baseView.findViewById<View>(com.hx.chat.R.id.tv_left),
            object : SingleClickUtil.SingleClickListener {
                override fun onClick(view: View) {
                    dismiss()
                    onClickLeftListener?.invoke()
                }
            })
        SingleClickUtil.proxyOnClickListener(baseView.findViewById<View>(com.hx.chat.R.id.tv_right),
            object : SingleClickUtil.SingleClickListener {
                override fun onClick(view: View) {
                    // The checkbox listener below also disables this button while the box is
                    // unchecked. Here an unchecked box only shows a toast asking for signature
                    // confirmation.
                    if (requireView().findViewById<CheckBox>(R.id.checkbox).isChecked) {
                        dismiss()
                        onSignClick?.invoke()
                    } else {
                        ToastUtil.show("请签名确认")
                    }
                }
            })

        SingleClickUtil.proxyOnClickListener(baseView.findViewById<View>(R.id.checkboxLayout),
            object : SingleClickUtil.SingleClickListener {
                override fun onClick(view: View) {
                    val checkbox = requireView().findViewById<CheckBox>(R.id.checkbox)
                    // Flipping the box here fires the OnCheckedChangeListener, which keeps the
                    // right button's enabled state in step.
                    checkbox.isChecked = !requireView().findViewById<CheckBox>(R.id.checkbox).isChecked
                }
            })

        baseView.findViewById<CheckBox>(R.id.checkbox)
            .setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    baseView.findViewById<TextView>(R.id.tv_right).setEnabled(isChecked)
                }
            })
    }
}
