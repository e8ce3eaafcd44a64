/*
 * Top-level helpers for clicks, colors, dp and money strings, several offered both as a plain
 * function and as an extension.
 */
package com.fh.baselib.utils

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 防重复点击（间隔见 SingleClickUtil）
 */
fun View.setOnSingleClickListener(listener: View.OnClickListener) {
    SingleClickUtil.proxyOnClickListener(this) { listener.onClick(it) }
}

fun setTextColorResource(view: TextView, colorRes: Int) {
    view.setTextColor(ContextCompat.getColor(view.context, colorRes))
}

/**
 * The extension and the plain function would compile to the same static signature, so JvmName
 * keeps them apart; toMoney and changed are paired the same way.
 */
@JvmName("setTextColorResourceOf")
fun TextView.setTextColorResource(colorRes: Int) = setTextColorResource(this, colorRes)

fun Int.dp2pix(context: Context): Int = DensityUtil.dip2px(context, this.toFloat())

/**
 * 金额格式：保留两位小数，四舍五入
 */
fun toMoney(value: String): String = BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString()

/**
 * Both forms go through BigDecimal, which throws NumberFormatException for empty or non-numeric
 * text; "1.005" becomes "1.01" and "3" becomes "3.00".
 */
@JvmName("toMoneyOf")
fun String.toMoney(): String = toMoney(this)

/**
 * 越界或列表为空时返回 null
 */
fun <T> safeGet(list: List<T>?, index: Int): T? = list?.getOrNull(index)

/**
 * 同 EditText.changed
 */
@JvmName("changedOf")
fun changed(editText: EditText, func: (text: String) -> Unit) = editText.changed(func)
