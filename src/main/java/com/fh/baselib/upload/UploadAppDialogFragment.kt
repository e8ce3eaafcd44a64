/*
 * Shows an app-update dialog built from an UploadBean passed in the fragment arguments, with an
 * update button, an optional close icon and a progress bar. It registers with RxBus in onCreate
 * and unregisters in onDestroy, so download progress and failure events posted elsewhere update
 * the views on the main thread. Host code sets the two click listeners, while the dialog only
 * swaps the button for the progress bar and dismisses itself when the update is not forced.
 */
package com.fh.baselib.upload

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fh.baselib.R
import com.fh.baselib.utils.ScreenUtils
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.dy.RxBusCodes
import gorden.rxbus2.RxBus
import gorden.rxbus2.Subscribe
import gorden.rxbus2.ThreadMode

/**
 *   注释：app弹窗升级
 */
@SuppressLint("ValidFragment")
class UploadAppDialogFragment : DialogFragment() {
    lateinit var dailogView: View

    /**
     * Read from the arguments in onCreateView; create the fragment through instance so it is set
     * before the views use it.
     */
    lateinit var upBean: UploadBean
    var okClickListener  : View.OnClickListener? = null
    var deleteClickListener  : View.OnClickListener? = null


    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // Width is the screen width minus 80dp, e.g. 1080px minus 240px at density 3 gives 840px;
        // height wraps the content.
        dialog?.window?.setLayout(dm.widthPixels - ScreenUtils.dip2px(context, 80f), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so only the close icon or the
        // update button dismiss it.
        isCancelable = false
        RxBus.get().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        if (arguments != null) {
            upBean  = arguments!!.getSerializable("0") as UploadBean
        }
        dailogView = inflater.inflate(R.layout.fragment_dialog_upload_app, null)

        dailogView.findViewById<TextView>(R.id.tv_versionname).text = "V${upBean.versionName} 更新内容"
        dailogView.findViewById<TextView>(R.id.tv_desc).text        = upBean.desc
        // A forced update hides the close icon, and the update button does not dismiss it either,
        // so the dialog stays open.
        dailogView.findViewById<ImageView>(R.id.img_delete_dialog).visibility = if(upBean.isForceUpdate) View.GONE else View.VISIBLE
        dailogView.findViewById<ImageView>(R.id.img_delete_dialog).setOnClickListener {
            dismiss()
            deleteClickListener?.onClick(it)
        }

        // The host listener runs first, then the progress bar replaces the button; only a
        // non-forced update closes the dialog here, so progress stays visible only for forced
        // updates.
        dailogView.findViewById<Button>(R.id.btn_ok).setOnClickListener {
            okClickListener?.onClick(it)
            dailogView.findViewById<Button>(R.id.btn_ok).visibility =  View.GONE
            dailogView.findViewById<ProgressBar>(R.id.progressbar).visibility =  View.VISIBLE
            if(!upBean.isForceUpdate){
                dismiss()
            }
        }

        initViews()

        return dailogView
    }

    private fun initViews() {
    }

    /**
     * 弹窗关闭按钮可见
     */
    fun visibilityImgCancel(bool: Boolean) {
        // Needs onCreateView to have run, since dailogView is lateinit.
        dailogView.findViewById<ImageView>(R.id.img_delete_dialog).visibility = if(bool) View.VISIBLE else View.GONE
    }

    fun clickBackCancel(bool: Boolean) {
        if(bool){
            dialog?.setOnKeyListener { dialog,keyCode,event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.action === KeyEvent.ACTION_DOWN) {
                    }
                }
                false
            }
        }
    }

    /**
     * Progress arrives as a string and is parsed with toInt, so a non-numeric value throws
     * NumberFormatException.
     */
    @Subscribe(code = 5004, threadMode = ThreadMode.MAIN)
    fun updateAppProgress(progrss: String) {
        (dailogView.findViewById<ProgressBar>(R.id.progressbar)).progress = progrss.toInt()
    }

    /**
     * A failed download (bus code 5003) puts 立即更新 back in place of the progress bar, so the update can be tried again.
     */
    @Subscribe(code = RxBusCodes.UPLOAD_APP_FAILURE, threadMode = ThreadMode.MAIN)
    fun updateAppFailure() {
        dailogView.findViewById<Button>(R.id.btn_ok).visibility =  View.VISIBLE
        dailogView.findViewById<ProgressBar>(R.id.progressbar).visibility =  View.GONE
        ToastUtil.show("安装包下载失败，请重试")
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unRegister(this)
    }

    companion object {

        /**
         * Stores the bean under key "0", the same key onCreateView reads it from.
         */
        fun instance(bean: UploadBean): UploadAppDialogFragment {
            val fragment = UploadAppDialogFragment()
            val args = Bundle()
            args.putSerializable("0",bean)
            fragment.arguments = args
            return fragment
        }
    }

}
