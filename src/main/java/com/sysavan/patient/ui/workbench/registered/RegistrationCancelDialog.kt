/*
 * A non-cancelable dialog that shows a registration order's number, patient name and mobile, and
 * asks for a cancellation reason. The caller passes the order through setData, and optionally a
 * listener, before the view is built. onCreateView then inflates the layout, and initViews fills
 * the text and wires the buttons. The close icon and the left button only dismiss. The right
 * button hands a non-empty reason to the listener's ok and then dismisses.
 */
package com.sysavan.patient.ui.workbench.registered

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.sysavan.patient.R
import com.sysavan.patient.bean.RegisterOrderBean
import com.fh.baselib.utils.ScreenUtils
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.ToastUtil

class RegistrationCancelDialog : DialogFragment() {

    /**
     * Nullable, so confirming without a listener still closes the dialog but passes the reason to
     * no one.
     */
    private var finishClickListener: FinishClickListener? = null
    lateinit var mView: View
    /**
     * Read in initViews, so it must be assigned through setData before onCreateView runs.
     * Otherwise the lateinit access throws; a re-created dialog closes in onCreate before that.
     */
    lateinit var commitResultBean: RegisterOrderBean

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // Sets the width to the screen width minus 40 dp converted by ScreenUtils.dip2px, with
        // height wrapping the content. For example, 1080 px minus 120 px gives 960 px. It is done
        // in onStart because the dialog window exists by then.
        dialog?.window?.setLayout(
            dm.widthPixels - ScreenUtils.dip2px(context, 40f), ViewGroup.LayoutParams.WRAP_CONTENT
        ) // 设置宽高
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close it; only the close icon and the buttons do.
        isCancelable = false
        // Re-created by the fragment manager (rotation, process restore) it has neither the order
        // nor the listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // A transparent window background lets the layout's own background and shape show through.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Inflated with a null parent, so the container supplies no layout params and the size
        // comes from onStart instead.
        mView = inflater.inflate(R.layout.dialog_registrationcancel, null)
        initViews()
        return mView
    }

    fun initViews() {
        initListener()
        val bean = commitResultBean
        val tvOrder: TextView = mView.findViewById(R.id.tv_order)
        tvOrder.text = bean.order_sn
        val userName: TextView = mView.findViewById(R.id.user_name)
        userName.text = bean.patient_name
        val tvPhone: TextView = mView.findViewById(R.id.tv_phone)
        tvPhone.text = bean.patient_mobile
    }

    private fun initListener() {
        val imgDeleteDialog: ImageView = mView.findViewById(R.id.img_delete_dialog)
        SingleClickUtil.proxyOnClickListener(imgDeleteDialog, object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View?) {
                dismiss()
            }
        })
        val tvLeft: TextView = mView.findViewById(R.id.tv_left)
        SingleClickUtil.proxyOnClickListener(tvLeft, object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View?) {
                dismiss()
            }
        })
        val tvRight: TextView = mView.findViewById(R.id.tv_right)
        SingleClickUtil.proxyOnClickListener(tvRight, object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View?) {
                // The reason is read at tap time, so it is whatever is typed when the user
                // confirms.
                val text:EditText = mView.findViewById(R.id.message)
                val mess=text.text.toString()
                // Only a zero-length reason is refused with a toast. A reason of two spaces has
                // length 2 and goes to ok.
                if(mess.isEmpty()){
                    ToastUtil.show("请输入取消原因")
                }else{
                    // The listener runs before dismiss, so it gets the reason while the dialog is
                    // still showing.
                    finishClickListener?.ok(mess)
                    dismiss()
                }

            }
        })
    }

    /**
     * Must be called before the dialog is shown, because initViews reads the order as the view is
     * created.
     */
    fun setData(data: RegisterOrderBean) {
        commitResultBean = data
    }

    public fun setFinishClickListener(listener: FinishClickListener) {
        finishClickListener = listener
    }


    /**
     * 弹框点击事件接口
     */
    public interface FinishClickListener {
        /**
         * Receives the non-empty reason text when the right button confirms.
         */
        fun ok(message:String)
    }

}
