/*
 * Shows a non-cancelable dialog that asks the user to complete signature certification, or to set
 * a signature password when fromFlag is set. Callers set imgUrl and fromFlag before the view is
 * created, because initView reads them once during onCreateView. The two buttons only forward
 * debounced clicks to the registered FinishClickListener. Neither button dismisses the dialog
 * here. onStart sizes the window relative to the screen width.
 */
package com.dralerix.prescription.ui.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dralerix.prescription.R
import com.dralerix.xbaselib.ext.dip2px

/**
 * 提醒用户进行授权Dialog
 */
class CaHomeDialog : DialogFragment() {

    private var finishClickListener: CaHomeDialog.FinishClickListener? = null

    /**
     * An empty value selects the first-time hint text, and any other value selects the
     * updated-version hint.
     */
    var imgUrl = ""
    /**
     * This is overwritten in initView from imgUrl, so a value set from outside is lost.
     */
    var oldNew = false
    var fromFlag = false
    lateinit var mView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This blocks dismissal by the back key or by an outside touch, so the dialog only closes
        // from code.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mView = inflater.inflate(R.layout.dialog_home_ca, null)
        initView()
        initListener()
        return mView
    }

    private fun initView() {
        // For example, imgUrl "" makes oldNew true.
        oldNew = imgUrl.isEmpty()
        mView.findViewById<TextView>(R.id.caHint).text = if(oldNew) "应国家监管要求，请您进行签名认证？" else "电子签名已更新新版本，请您重新进行签名认证？"
        // This branch runs after the hint is set, so when fromFlag is true its background, title,
        // hint and button text replace the ones chosen from imgUrl.
        if(fromFlag){
            mView.findViewById<ImageView>(R.id.caBg).setImageResource(R.drawable.dialog_ca_pwd_bg)
            mView.findViewById<TextView>(R.id.caTitle).text = "密码设置"
            mView.findViewById<TextView>(R.id.caHint).text = "首次开方，请前往设置签名密码"
            mView.findViewById<Button>(R.id.caCertification).text = "去设置"
        }
    }

    private fun initListener() {
        //1秒内防重复点击
        var certificationLastTime = 0L
        mView.findViewById<Button>(R.id.caCertification).setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - certificationLastTime > 1000L) {
                certificationLastTime = tmpTime
                finishClickListener?.finishClick()
            }
        }

        // The close button has its own timestamp, so it is debounced separately from the
        // certification button.
        var closeLastTime = 0L
        mView.findViewById<ImageView>(R.id.close).setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - closeLastTime > 1000L) {
                closeLastTime = tmpTime
                finishClickListener?.cancelClick()
            }
        }

    }

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        this@CaHomeDialog.activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // The width is the screen width in pixels minus the dip2px result for 80. For example, on
        // a 1080-pixel screen where that result is 240, the width is 840, and the height wraps the
        // content.
        dialog?.window?.setLayout(dm.widthPixels - 80.dip2px(this@CaHomeDialog.context as android.content.Context), ViewGroup.LayoutParams.WRAP_CONTENT) //宽高可设置具体大小
    }


    fun setFinishClickListener(listener: CaHomeDialog.FinishClickListener) {
        finishClickListener = listener
    }

    interface FinishClickListener {
        fun finishClick()
        fun cancelClick()
    }
}
