/*
 * Helper for list rows whose text may be restyled by status; colours are cached per view in a weak
 * map, so views can still be garbage collected.
 */
package com.dralerix.prescription.ui.prescription.treatmentplan

import android.content.res.ColorStateList
import android.graphics.Paint
import android.widget.TextView
import java.util.WeakHashMap

/** Each row view's text colours as first bound, before any status colour was set on it. */
private val defaultTextColors = WeakHashMap<TextView, ColorStateList>()

/**
 * Gives a recycled row's text its default colour back and takes off the strikethrough, so a
 * status style set for an earlier item does not carry over to the one bound now.
 */
internal fun TextView.resetStatusStyle() {
    // The first call for a view must come before any status colour is applied, or that colour is
    // stored as the default.
    setTextColor(defaultTextColors.getOrPut(this) { textColors })
    paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}
