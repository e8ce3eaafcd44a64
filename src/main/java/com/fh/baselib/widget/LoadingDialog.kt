/*
 * Builds its whole view in onCreate: a vertical, rounded, translucent panel holding a spinner
 * above a fixed label, in a dialog window with no title and a see-through background.
 */
package com.fh.baselib.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Modal spinner with "加载中…" shown while a request runs; an outside tap does not close it.
 */
class LoadingDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val density = context.resources.displayMetrics.density
        val pad = (20 * density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = 8 * density
            }
            addView(ProgressBar(context))
            addView(TextView(context).apply {
                text = "加载中…"
                setTextColor(Color.WHITE)
            })
        })
        // Clears the window's default background so only the rounded panel shows around the
        // content.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The back key can still cancel the dialog; only outside touches are turned off.
        setCanceledOnTouchOutside(false)
    }
}
