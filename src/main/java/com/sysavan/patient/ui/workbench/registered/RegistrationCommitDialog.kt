/*
 * A non-cancelable dialog that reports a created registration order: title, patient name, doctor,
 * share link, and the visit day with its time range. The caller sets the result and the
 * consultation type through setData, plus an optional title and listener, before the view is
 * built. initViews then shows or hides the pay-at-hospital button and fills the fields. Each of
 * the three action buttons calls its listener method and then dismisses, while the close icon only
 * dismisses. A dialog re-created from saved state closes at once.
 */
package com.sysavan.patient.ui.workbench.registered

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.sysavan.patient.R
import com.fh.baselib.entity.RegistrationComResultBean
import com.fh.baselib.utils.ScreenUtils
import com.fh.baselib.utils.SingleClickUtil

class RegistrationCommitDialog : DialogFragment() {

    /**
     * Nullable, so with no listener set, every button simply closes the dialog.
     */
    private var finishClickListener: FinishClickListener? = null
    lateinit var mView: View

    /**
     * Default title that setTitle replaces. It is read only while the view is built, so a change
     * after that does not show on an open dialog.
     */
    var dialogTitle = "订单创建成功"

    /**
     * Must be assigned through setData before onCreateView; otherwise reading it in initViews
     * throws.
     */
    lateinit var commitResultBean: RegistrationComResultBean
    /**
     * Starts at 0, so the center button shows unless setData passes 2.
     */
    var consultationType = 0  //为2时隐藏到院支付

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // Sets the width to the screen width minus 40 dp converted by ScreenUtils.dip2px, with
        // height wrapping the content. For example, 1080 px minus 120 px gives 960 px. It is done
        // in onStart because the window exists by then.
        dialog?.window?.setLayout(
            dm.widthPixels - ScreenUtils.dip2px(context, 40f), ViewGroup.LayoutParams.WRAP_CONTENT
        ) // 设置宽高
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close it; only the icon and the buttons do.
        isCancelable = false
        // Re-created by the fragment manager (rotation, process restore) it has neither the order
        // nor the listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Inflated with a null parent, so the width comes from onStart rather than from a
        // container.
        mView = inflater.inflate(R.layout.dialog_registrationcommit, null)
        initViews()
        return mView
    }

    fun setTitle(title: String) {
        dialogTitle = title
    }

    fun initViews() {
        val tvCauseTitle: TextView = mView.findViewById(R.id.tv_cause_title)
        tvCauseTitle.text = dialogTitle

        // Type 2 hides both the center button and its divider. Any other value sets both visible,
        // so each build fixes their visibility whatever the layout's default is.
        if (consultationType == 2) {
            val tvCenter: TextView = mView.findViewById(R.id.tv_center)
            tvCenter.visibility = View.GONE

            val vBtmDivider: View = mView.findViewById(R.id.v_btm_divider)
            vBtmDivider.visibility = View.GONE
        } else {
            val tvCenter: TextView = mView.findViewById(R.id.tv_center)
            tvCenter.visibility = View.VISIBLE

            val vBtmDivider: View = mView.findViewById(R.id.v_btm_divider)
            vBtmDivider.visibility = View.VISIBLE
        }

        initListener()
        val bean = commitResultBean
        val tvName: TextView = mView.findViewById(R.id.tv_name)
        tvName.text = bean.real_name
        val tvDoctor: TextView = mView.findViewById(R.id.tv_doctor)
        tvDoctor.text = bean.docname
        val tvUrl: TextView = mView.findViewById(R.id.tv_url)
        tvUrl.text = bean.share_url

        val tvTime: TextView = mView.findViewById(R.id.tv_time)
        // Two spaces separate the day from the range. For example, day "Mon", start "08:00" and
        // end "12:00" give "Mon  08:00-12:00".
        tvTime.text = bean.day + "  " + bean.start_time + "-" + bean.end_time
    }

    private fun initListener() {
        val tvLeft: TextView = mView.findViewById(R.id.tv_left)
        SingleClickUtil.proxyOnClickListener(tvLeft, object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View?) {
                // The listener method runs before dismiss, so it acts while the dialog is still
                // attached.
                finishClickListener?.weixinClick()
                dismiss()
            }
        })
        val tvRight: TextView = mView.findViewById(R.id.tv_right)
        SingleClickUtil.proxyOnClickListener(tvRight, object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View?) {
                finishClickListener?.copyClick()
                dismiss()
            }
        })
        // Wired even when hidden for type 2; a view set to GONE receives no taps.
        val tvCenter: TextView = mView.findViewById(R.id.tv_center)
        SingleClickUtil.proxyOnClickListener(tvCenter, object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View?) {
                finishClickListener?.payHospital()
                dismiss()
            }
        })

        val imgDeleteDialog: ImageView = mView.findViewById(R.id.img_delete_dialog)
        SingleClickUtil.proxyOnClickListener(imgDeleteDialog, object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View?) {
                dismiss()
            }
        })

    }

    /**
     * Stores both values that initViews reads; call it before the dialog is shown.
     */
    fun setData(data: RegistrationComResultBean, type: Int) {
        commitResultBean = data
        consultationType = type
    }

    public fun setFinishClickListener(listener: FinishClickListener) {
        finishClickListener = listener
    }

    /**
     * 弹框点击事件接口
     */
    public interface FinishClickListener {
        /**
         * Called by the left, right and center buttons in that order of declaration, each just
         * before the dialog is dismissed.
         */
        fun weixinClick()
        fun copyClick()
        fun payHospital()
    }

}
