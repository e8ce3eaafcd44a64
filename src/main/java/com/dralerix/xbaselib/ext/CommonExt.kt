/*
 * Shorthand extensions for view visibility, debounced clicks, reading and watching text, toasts,
 * logging, dp conversion, HTML color tags, analytics events and permission requests. Most of them
 * forward to the library's utility classes. Toasts always use XBaseApplication.appContext and
 * analytics fall back to it, so both need that Application to have started. Several helpers come
 * in a receiver form and a top-level form with the same JVM signature. One form of each such pair
 * carries @JvmName to give Java callers a distinct name.
 */
package com.dralerix.xbaselib.ext

import android.content.Context
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.dralerix.common.bean.def.LibType
import com.dralerix.common.config.XCommonConfig
import com.dralerix.xbaselib.XBaseApplication
import com.dralerix.xbaselib.net.XGsonUtil
import com.dralerix.xbaselib.utils.XLogUtil
import com.dralerix.xbaselib.utils.XScreenUtils
import com.dralerix.xbaselib.utils.XToastUtil
import com.fh.baselib.permissions.EsayPermissions
import com.fh.baselib.permissions.OnPermission
import com.umeng.analytics.MobclickAgent

/** 显示或隐藏(GONE) */
infix fun View.show(isShow: Boolean) {
    visibility = if (isShow) View.VISIBLE else View.GONE
}

fun View.show() = show(true)

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** 防重复点击：距上次触发不足 interval 毫秒的点击被忽略 */
fun <T : View> T.click(interval: Long = 500L, block: (T) -> Unit) {
    // lastTime is captured per click call, so each view keeps its own timer. Example with interval
    // 500: taps at 1000 ms and 1300 ms run only once, because 300 is under 500. A tap at 1600 ms
    // runs again, because the ignored tap left lastTime at 1000.
    var lastTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // 0 means no tap has happened yet, so the first tap always runs.
        if (lastTime == 0L || now - lastTime >= interval) {
            lastTime = now
            block(this)
        }
    }
}

fun TextView.setTextColorResource(@ColorRes color: Int) {
    setTextColor(ContextCompat.getColor(context, color))
}

fun TextView.textString(): String = text.toString()

fun TextView.textStringTrim(): String = text.toString().trim()

/**
 * Trims first, so text made only of spaces counts as empty.
 */
fun TextView.isEmpty(): Boolean = textStringTrim().isEmpty()

/** 输入完成后回调 (Editable, 当前文字) */
fun EditText.afterTextChange(block: (Editable?, String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // A null Editable reaches block as null, with the text "".
            block(s, s?.toString() ?: "")
        }
    })
}

/** 文字变化回调 */
fun EditText.onTextChanged(block: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            block(s?.toString() ?: "")
        }

        override fun afterTextChanged(s: Editable?) {}
    })
}

infix fun EditText.changed(block: (String) -> Unit) = onTextChanged(block)

/** 居中吐司 */
fun String?.toast() {
    // Null or empty text shows nothing. The toast always uses appContext, whatever screen is open.
    if (!this.isNullOrEmpty()) {
        XToastUtil.show(XBaseApplication.appContext, this)
    }
}

/**
 * JvmName keeps this apart from String?.toast, which compiles to the same static signature.
 */
@JvmName("toastMsg")
fun toast(msg: String?) = msg.toast()

fun String?.show() = toast()

/** 必填项为空提示 */
fun String.toastNotNull() = "${this}不能为空".toast()

/**
 * Example: toastNotNull("手机号") shows 手机号不能为空.
 */
@JvmName("toastNotNullName")
fun toastNotNull(name: String) = name.toastNotNull()

/**
 * toString on a null receiver gives "null", so a null message logs the word null.
 */
fun String?.logi() = XLogUtil.i(this.toString())

fun Any.logi(msg: String?) = msg.logi()

fun String?.loge() = XLogUtil.e(this.toString())

fun Any.loge(msg: String?) = msg.loge()

/** 当前药品库是否为医生端 (XCommonConfig.libType) */
fun Any?.isLibTypeDoctor(): Boolean = XCommonConfig.libType == LibType.DOCTOR

/**
 * The getter is renamed so it does not clash on the JVM with the isLibTypeDoctor() function on the
 * same receiver.
 */
val Any?.isLibTypeDoctor: Boolean
    @JvmName("isLibTypeDoctorProperty") get() = isLibTypeDoctor()

@JvmName("isLibTypeDoctorOf")
fun isLibTypeDoctor(any: Any?): Boolean = any.isLibTypeDoctor()

fun Int.dip2px(context: Context): Int = XScreenUtils.dip2px(context, this.toFloat())

fun dip2px(dp: Float, context: Context): Int = XScreenUtils.dip2px(context, dp)

@JvmName("dip2pxInt")
fun dip2px(dp: Int, context: Context): Int = XScreenUtils.dip2px(context, dp.toFloat())

/** html 字体颜色 */
fun String.setColor(color: String): String = "<font color='$color'>$this</font>"

/** 去掉最后一个字符(拼接时多出的分隔符) */
fun String.removeLast(): String = if (isEmpty()) this else substring(0, length - 1)

fun gsonString(any: Any?): String = XGsonUtil.GsonString(any)

/** 友盟自定义事件 */
@JvmName("umengPointAct")
fun umengPoint(act: Any?, umengEventId: String, umventKey: String, umengValue: String) {
    // Anything that is not a Context, such as a Fragment, falls back to appContext.
    val context = act as? Context ?: XBaseApplication.appContext
    // The event carries a single key/value attribute.
    MobclickAgent.onEvent(context, umengEventId, mapOf(umventKey to umengValue))
}

fun Any.umengPoint(umengEventId: String, umventKey: String, umengValue: String) =
    umengPoint(this, umengEventId, umventKey, umengValue)

/** 检查及申请权限，全部授予后执行 onGranted */
fun check(permissions: Array<String>, act: FragmentActivity, onGranted: () -> Unit) {
    // onGranted runs only when every requested permission is granted; a partial grant only shows a
    // toast.
    EsayPermissions.with(act).permission(permissions.toList()).request(object : OnPermission {
        override fun hasPermission(granted: MutableList<String>, isAll: Boolean) {
            if (isAll) {
                onGranted()
            } else {
                "部分权限未授予".toast()
            }
        }

        // A denial shows a hint to open the permission settings and does not call onGranted.
        override fun noPermission(denied: MutableList<String>, quick: Boolean) {
            "当前应用缺少必要权限,请点击“设置”-“权限”-“权限管理”打开所需权限".toast()
        }
    })
}
