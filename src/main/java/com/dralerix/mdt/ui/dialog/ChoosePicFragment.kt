/*
 * Shows a bottom dialog offering two image sources and reports the tapped one to an optional
 * listener as a code, 1001 or 1000, then closes. With no listener set, a tap only closes the
 * dialog.
 */
package com.dralerix.mdt.ui.dialog

import android.widget.TextView
import com.fh.baselib.base.BottomPopDialog
import com.fh.baselib.utils.SingleClickUtil
import com.dralerix.mdt.R

class ChoosePicFragment : BottomPopDialog() {

    override fun layoutId(): Int {
        return R.layout.fragment_choose_image
    }

    /**
     * 初始化View
     */
    override fun initViews() {
        super.initViews()

        // 1001: 从相册选择
        SingleClickUtil.proxyOnClickListener(mView.findViewById<TextView>(R.id.tvPic), SingleClickUtil.SingleClickListener {
            setOnCheckedListener?.setCheckedItem(1001)
            // The report comes before dismiss, so the listener runs while the dialog is still
            // open.
            dismiss()
        })

        // 1000: 拍照
        SingleClickUtil.proxyOnClickListener(mView.findViewById<TextView>(R.id.tvCamera), SingleClickUtil.SingleClickListener {
            setOnCheckedListener?.setCheckedItem(1000)
            dismiss()
        })
    }

    interface SetOnCheckedListener {
        /**
         * @param selectType 选中的条目
         */
        fun setCheckedItem(selectType: Int)
    }

    var setOnCheckedListener: SetOnCheckedListener? = null

    /**
     * Same as assigning the property directly.
     */
    fun setOnCheckedListener(setOnCheckedListener: SetOnCheckedListener?) {
        this.setOnCheckedListener = setOnCheckedListener
    }
}
