/*
 * Shows short toasts through XToastUtils with the centered layout, and long toasts through the
 * platform Toast.
 */
package com.dralerix.xbaselib.utils

import android.content.Context
import android.widget.Toast
import com.dralerix.xbaselib.R

/**
 * toast工具类
 * 主要是左右居中toast
 */
class XToastUtil {
    companion object {
         /**
         * 展示居中的短Toast
         */
        fun show(mContext: Context, msg: String) {
            val toast = XToastUtils(mContext, R.layout.layout_center_xtoast, msg)
            toast.show()
        }

        /**
         * 展示长Toast
         */
        fun showLong(mContext: Context, msg: String) {
            // This uses the system's default toast position and style, not the centered layout.
            Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show()
        }
    }


}
