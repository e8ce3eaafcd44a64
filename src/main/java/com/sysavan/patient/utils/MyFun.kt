/*
 * Extension helpers for an Android app: they format timestamp strings, toggle view visibility,
 * filter repeated clicks, route strings to JumpUtil, request runtime permissions, and wrap Rx
 * network calls. Both response overloads subscribe on the io scheduler, hand results through
 * MyRxScheduler.ioMain, and turn each BaseObserver callback into a fresh Response; boo is set only
 * on success. The callers' next lambda usually chains yes and no on that Response. Because the
 * toast check runs after next returns, calling no inside next suppresses the default error toast.
 */
package com.sysavan.patient.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.sysavan.patient.net.DyApiService
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.net.Response
import com.fh.baselib.base.BaseActivity
import com.fh.baselib.base.TipDialogFragment
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.net.entity.BaseEntity
import com.fh.baselib.permissions.EsayPermissions
import com.fh.baselib.permissions.OnPermission
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.dy.JumpUtil
import com.fh.baselib.utils.rx.MyRxScheduler
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat

//时间戳补齐到毫秒位数后格式化
fun String.date(pattern:String):String{
    // Digit count of the current epoch millis, e.g. 13.
    val lenght = "${System.currentTimeMillis()}".length
    // Right-pads with zeros to millisecond length, so "1600000000" (seconds) becomes
    // "1600000000000". A string longer than that length gives a negative repeat count, which
    // throws; a non-numeric one fails in toLong.
    val time = this + "0".repeat(lenght - this.length)
    // SimpleDateFormat here uses the device's default locale and time zone.
    return SimpleDateFormat(pattern).format(time.toLong()).toString()
}
/**
 * The receiver is the argument and pattern is the format string: "5".format("%s min") gives "5
 * min".
 */
fun String.format(pattern: String): String = String.format(pattern, this)
/**
 * GONE also removes the view from layout; returning the view allows chaining.
 */
fun View.show(show:Boolean): View {
    this.visibility = if(show) View.VISIBLE else View.GONE
    return this
}
/**
 * Clicks go through SingleClickUtil so rapid repeats can be filtered, and the lambda runs with the
 * clicked view as its receiver.
 */
fun View.click(onclick:View.()->Unit) = SingleClickUtil.proxyOnClickListener(this, object : SingleClickUtil.SingleClickListener{
    override fun onClick(it: View) = onclick.invoke(it)
})
fun String.jumpActivity():String{
    JumpUtil.jumpActivity(this)
    return this
}
//检查权限
fun Array<String>.check(act: FragmentActivity,func: () -> Unit):Array<String>{
    // Fallback dialog offering a jump to the app's permission settings; "退出" only closes the
    // dialog.
    fun getPermissions(){
        TipDialogFragment.TipDialogBuilder()
            .content("当前应用缺少必要权限,请点击“设置”-“权限”-“权限管理”打开所需权限", 0)
            .leftBtnText("退出")
            .rightBtnText("设置")
            .leftClick({},true)
            .rightClick({ EsayPermissions.gotoPermissionSettings(act) },true)
            .show(act.supportFragmentManager)
    }

    // func runs only when every requested permission is granted; a partial grant or a denial shows
    // the settings dialog instead.
    EsayPermissions.with(act).permission(this).request(object : OnPermission{
        override fun noPermission(denied: MutableList<String>, quick: Boolean) {
            getPermissions()
        }
        override fun hasPermission(granted: MutableList<String>, isAll: Boolean) {
            if (isAll){
                func()
            }else{
                getPermissions()
            }
        }
    })
    // Returns the same array without waiting for the permission result.
    return this
}

/**
 * The receiver is unused, so any object can call API().
 */
fun Any.API(): DyApiService = DyServiceFactory.getService()
/**
 * apply returns the original Observable, not the subscription, so the caller gets no Disposable to
 * cancel.
 */
fun <T : Any> Observable<BaseEntity<T>>.response(presenter: BasePresenter<*>?, next: (com.sysavan.patient.net.Response<T>) -> Unit) = apply {
        // A presenter passed in binds the request to its screen's lifecycle (bindToLife); without
        // one the second branch subscribes unbound.
        if (presenter != null)
            this.subscribeOn(Schedulers.io()).compose(presenter.bindToLife).compose(MyRxScheduler.ioMain()).subscribe(
            object : BaseObserver<T>() {
                override fun onSuccess(t: T) {
                    val res = com.sysavan.patient.net.Response<T>()
                    res.success = t
                    res.boo = true
                    next(res)
                }
                // A plain message is wrapped in a new BaseEntity, so no handlers receive a
                // non-null fail in both failure paths.
                override fun onFail(msg: String) {
                    val res = com.sysavan.patient.net.Response<T>()
                    val data = BaseEntity<T>()
                    data.errmsg = msg
                    res.fail = data
                    next(res)
                    // Checked after next returns, so a no call made inside next, which clears
                    // autoToast, stops this toast.
                    if (res.autoToast) ToastUtil.show(msg)
                }
                override fun onFail(data: BaseEntity<T>) {
                    val res = com.sysavan.patient.net.Response<T>()
                    res.fail = data
                    next(res)
                    if (res.autoToast) ToastUtil.show(data.errmsg)
                }
            })
        else this.subscribeOn(Schedulers.io()).compose(MyRxScheduler.ioMain()).subscribe(
            object : BaseObserver<T>() {
                override fun onSuccess(t: T) {
                    val res = com.sysavan.patient.net.Response<T>()
                    res.success = t
                    res.boo = true
                    next(res)
                }
                override fun onFail(msg: String) {
                    val res = com.sysavan.patient.net.Response<T>()
                    val data = BaseEntity<T>()
                    data.errmsg = msg
                    res.fail = data
                    next(res)
                    if (res.autoToast) ToastUtil.show(msg)
                }
                override fun onFail(data: BaseEntity<T>) {
                    val res = com.sysavan.patient.net.Response<T>()
                    res.fail = data
                    next(res)
                    if (res.autoToast) ToastUtil.show(data.errmsg)
                }
            })
    }
/**
 * Same as the version above, but returns the baselib Response type, passes context with true to
 * ioMain, and binds the request to the context's lifecycle when it is a BaseActivity.
 */
fun <T : Any> Observable<BaseEntity<T>>.response(context: Context, next: (com.fh.baselib.net.Response<T>) -> Unit) = apply {
    // When the context is a BaseActivity, the request is bound to that activity's lifecycle.
    if (context is BaseActivity) this.subscribeOn(Schedulers.io()).compose(context.bindToLifecycle()).compose(MyRxScheduler.ioMain(context,true)).subscribe(
        object : BaseObserver<T>() {
            override fun onSuccess(t: T) {
                // The yes and no helpers below extend the imported patient Response, so they do
                // not apply to this baselib type.
                val res = com.fh.baselib.net.Response<T>()
                res.success = t
                res.boo = true
                next(res)
            }
            override fun onFail(msg: String) {
                val res = com.fh.baselib.net.Response<T>()
                val data = BaseEntity<T>()
                data.errmsg = msg
                res.fail = data
                next(res)
                if (res.autoToast) ToastUtil.show(msg)
            }
            override fun onFail(data: BaseEntity<T>) {
                val res = com.fh.baselib.net.Response<T>()
                res.fail = data
                next(res)
                if (res.autoToast) ToastUtil.show(data.errmsg)
            }
        })
    else this.subscribeOn(Schedulers.io()).compose(MyRxScheduler.ioMain(context,true)).subscribe(
        object : BaseObserver<T>() {
            override fun onSuccess(t: T) {
                val res = com.fh.baselib.net.Response<T>()
                res.success = t
                res.boo = true
                next(res)
            }
            override fun onFail(msg: String) {
                val res = com.fh.baselib.net.Response<T>()
                val data = BaseEntity<T>()
                data.errmsg = msg
                res.fail = data
                next(res)
                if (res.autoToast) ToastUtil.show(msg)
            }
            override fun onFail(data: BaseEntity<T>) {
                val res = com.fh.baselib.net.Response<T>()
                res.fail = data
                next(res)
                if (res.autoToast) ToastUtil.show(data.errmsg)
            }
        })
}

//结果返回
inline fun <T : Any> Response<T>.yes(func: (T) -> Unit):Response<T>{
    // Throws if boo is true but success is null.
    if (boo) success!!.let(func)
    return this
}
inline fun <T : Any> Response<T>.yesAllData(func:(T)->Unit):Response<T> {
    // Passes success through an unchecked cast rather than the !! used in yes.
    if(boo)func(success as T)
    return this
}
inline fun <T : Any> Response<T>.no(func:(BaseEntity<T>)->Unit):Response<T>{
    if (!boo){
        fail!!.let(func)
        // Clearing autoToast here is what suppresses the default error toast in response's failure
        // callbacks.
        autoToast = false
    }
    return this
}

//监听输入变化
fun EditText.changed(func: (String) -> Unit) = addTextChangedListener(object : TextWatcher{
    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Detaches first so any text func writes back does not re-enter this listener recursively.
        removeTextChangedListener(this)
        // func receives the whole current text, not just the changed span.
        func(text.toString())
        // Puts the cursor at the end, since func may have replaced the text.
        setSelection(text.toString().length)
        addTextChangedListener(this)
    }
})
