/*
 * Static toast helpers: short messages go through ToastUtils with a custom layout, long ones
 * through a plain Toast, and the single-argument overloads use BaseApplication's context.
 */
package com.fh.baselib.utils

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import com.fh.baselib.BaseApplication
import com.fh.baselib.R

class ToastUtil {

    companion object {

        fun show(mContext: Context, msg: String): Unit {
            // An empty message shows nothing here, while showLong has no such check.
            if (TextUtils.isEmpty(msg)) {
                return
            }
            val toast = ToastUtils(mContext, R.layout.layout_center_toast, msg)
            toast.show()
        }

        fun showLong(mContext: Context, msg: String): Unit {
            Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show()
        }

        fun show(msg: String): Unit {
            show(BaseApplication.getAppContext(), msg)
        }

        fun showLong(msg: String): Unit {
            showLong(BaseApplication.getAppContext(), msg)
        }
    }
}
