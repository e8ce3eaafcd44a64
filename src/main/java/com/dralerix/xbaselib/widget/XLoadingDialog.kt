/*
 * Shows a loading dialog that cannot be dismissed by touching outside it. On creation it inflates
 * its layout, sizes itself to 80% of the screen width and sets its label text.
 */
package com.dralerix.xbaselib.widget

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import com.dralerix.xbaselib.R

class XLoadingDialog(context: Context) : AlertDialog(context, R.style.xloading_dialog) {

    /**
     * Read only in initViews, so it takes effect only if it is set before the dialog is first
     * created. Otherwise a default label is used.
     */
    var loadingMsg: String? = null

    var mView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    fun initViews() {
        val inflater = LayoutInflater.from(context)
        mView = inflater.inflate(R.layout.dialog_xloading, null)
        setContentView(mView!!)
        setCanceledOnTouchOutside(false)
        setDialogLayout(context, window)

        if (loadingMsg == null) {
            mView?.findViewById<TextView>(R.id.tv_loading)
                    ?.setText("加载中…")
        } else {
            mView?.findViewById<TextView>(R.id.tv_loading)
                    ?.text = loadingMsg
        }
    }

    private fun setDialogLayout(context: Context, dialogWindow: Window) {
        val lp = dialogWindow.attributes
        val d = context.resources.displayMetrics // 获取屏幕尺寸
        // On a screen 1080 pixels wide this gives a width of 864.
        lp.width = (d.widthPixels * 0.8).toInt()// 宽度设置为屏幕的0.8
        dialogWindow.attributes = lp
    }


    /**
     * Before the first creation mView is null, so msg is not applied and the label comes from
     * loadingMsg instead.
     */
    fun show(msg: String) {
        mView?.findViewById<TextView>(R.id.tv_loading)
                ?.text = msg
        show()
    }

}
