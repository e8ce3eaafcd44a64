/*
 * Forwards all four arguments unchanged to the common picker; the nested Callback only extends the
 * common one, so implementations of it are accepted there.
 */
package com.fh.baselib.widget.datepicker

import android.content.Context

/**
 * The date picker is common's: a bottom dialog limited to [startDate, endDate] ("yyyy-MM-dd HH:mm")
 * that reports the picked time to Callback.onTimeSelected.
 */
class CustomDatePicker(context: Context, callback: Callback, startDate: String, endDate: String) :
    com.dralerix.common.widget.CustomDatePicker(context, callback, startDate, endDate) {

    interface Callback : com.dralerix.common.widget.CustomDatePicker.Callback
}
