package com.fh.baselib.base

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment

/**
 * Asks for a template name. Cancel closes it; confirm hands the trimmed text to the callback set
 * with setOnOkClick, which decides whether to close. Empty text is refused with a hint.
 */
class InputDialogFragment : DialogFragment() {

    private var onOkClick: ((String) -> Unit)? = null

    fun setOnOkClick(onOkClick: (String) -> Unit) {
        this.onOkClick = onOkClick
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val density = resources.displayMetrics.density
        val pad = (20 * density).toInt()
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val input = EditText(context).apply { hint = "请输入模板名称" }
        val buttons = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(TextView(context).apply {
                text = "取消"
                gravity = Gravity.CENTER
                setOnClickListener { dismiss() }
            }, LinearLayout.LayoutParams(0, (48 * density).toInt(), 1f))
            addView(TextView(context).apply {
                text = "确定"
                gravity = Gravity.CENTER
                setTextColor(Color.parseColor("#1890FF"))
                setOnClickListener {
                    val content = input.text.toString().trim()
                    if (content.isEmpty()) {
                        Toast.makeText(context, "请输入模板名称", Toast.LENGTH_SHORT).show()
                    } else {
                        onOkClick?.invoke(content)
                    }
                }
            }, LinearLayout.LayoutParams(0, (48 * density).toInt(), 1f))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, 0)
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 8 * density
            }
            addView(input)
            addView(buttons)
        }
    }

    override fun onResume() {
        super.onResume()
        (view as? ViewGroup)?.getChildAt(0)?.requestFocus()
    }
}
