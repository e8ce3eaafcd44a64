/*
 * Shows short messages on screen. show uses the custom centered layout through ToastUtils, while
 * showLong uses the platform Toast with LENGTH_LONG; the overloads without a context fall back to
 * the application context.
 */
package com.dralerix.prescription.utils

import android.content.Context
import android.widget.Toast
import com.dralerix.prescription.R
import com.dralerix.xbaselib.XBaseApplication
import com.fh.baselib.utils.ToastUtils

class ToastUtil {

    companion object {

        /**
         * 自定义吐司
         */
        fun show(mContext: Context, msg: String) {
            val toast =
                ToastUtils(mContext, R.layout.layout_center_toast, msg)
            toast.show()
        }

        fun showLong(mContext: Context, msg: String) {
            val toast = Toast.makeText(mContext, msg, Toast.LENGTH_LONG)
            toast.show()
        }

        /**
         * With the application context, a message can be shown from code that holds no Activity.
         */
        fun show(msg: String) {
            show(XBaseApplication.appContext, msg)
        }

        fun showLong(msg: String) {
            showLong(XBaseApplication.appContext, msg)
        }
    }

}
