/*
 * Extension helpers used across the app for views, strings, navigation, image loading, text input
 * and network calls. The two response overloads subscribe to an Rx request of BaseEntity on io
 * with main-thread delivery. Each BaseObserver callback becomes a fresh Response that is handed to
 * the caller's callback. Inside that callback, yes runs on success and no on failure. No clears
 * autoToast, and response checks that flag only after the callback returns, so handling a failure
 * with no suppresses the default error toast.
 */
package com.fh.baselib.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.fh.baselib.base.BaseActivity
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.net.Response
import com.fh.baselib.net.entity.BaseEntity
import com.fh.baselib.utils.dy.JumpUtil
import com.fh.baselib.utils.img.ImgUtil
import com.fh.baselib.utils.rx.MyRxScheduler

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.Serializable
import java.text.SimpleDateFormat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Formats a numeric timestamp string, treating seconds and milliseconds alike by right-padding
 * with zeros to the digit count of the current time in milliseconds. For example, "1600000000"
 * gains three zeros and is formatted as 1600000000000 ms.
 */
@SuppressLint("SimpleDateFormat")
fun String.date(pattern: String):String{
    // pad the timestamp with zeros up to millisecond length
    val lenght = System.currentTimeMillis().toString().length
    var time = this
    // A string longer than the current millisecond digit count gives a negative repeat count,
    // which makes repeat throw IllegalArgumentException.
    time += "0".repeat(lenght - time.length)
    // Non-digit input makes toLong throw NumberFormatException; the pattern is applied with the
    // device's default locale and time zone.
    return SimpleDateFormat(pattern).format(time.toLong()).toString()
}

/**
 * The receiver is the argument and the parameter is the pattern, so "5".format("%s items") yields
 * "5 items".
 */
fun String.format(pattern: String) = String.format(pattern, this)

/**
 * GONE rather than INVISIBLE, so a hidden view takes no layout space; the view is returned for
 * chaining.
 */
fun View.show(show: Boolean) = this.apply { visibility = if (show) View.VISIBLE else View.GONE }

fun View.click(onclick: (View) -> Unit) {
    SingleClickUtil.proxyOnClickListener(this, object : SingleClickUtil.SingleClickListener {
        override fun onClick(view: View) {
            onclick(view)
        }
    })
}


/**
 * The string is passed to JumpUtil as the jump target and returned unchanged.
 */
fun String.jumpActivity() = this.apply {
    JumpUtil.jumpActivity(this)
}

/**
 * apply returns the original Observable, not the subscribed chain, so the result cannot dispose
 * this subscription, and subscribing to it again starts another request.
 */
fun <T:Any?>Observable<BaseEntity<T>>.response(presenter: BasePresenter<*>?, next:(res: Response<T>)->Unit) = this.apply {
    // Shared by the callbacks of this one subscription: once onFail(String) has run, a later
    // onFail(BaseEntity) returns early, so a failure already reported by message is not reported
    // again.
    var onFailString = false
    // A presenter passed in binds the request to its screen's lifecycle; without one it runs unbound.
    if (presenter != null){
        subscribeOn(Schedulers.io())
            .compose(presenter.bindToLife)
            .compose(MyRxScheduler.ioMain())
            .subscribe(object :BaseObserver<T>(){
                // A message-only failure is wrapped in a new BaseEntity, so the callback always
                // reads failures from res.fail with errmsg filled in.
                override fun onFail(msg: String) {
                    onFailString = true
                    val res = Response<T>()
                    val data = BaseEntity<T>()
                    data.errmsg = msg
                    res.fail = data
                    next.invoke(res)
                    // autoToast is read after the callback returns, so calling no inside the
                    // callback turns this toast off; otherwise errmsg is shown.
                    if (res.autoToast){
                        ToastUtil.show(data.errmsg)
                    }
                }

                override fun onSuccess(t: T) {
                    val res = Response<T>()
                    res.success = t
                    // boo marks the Response as a success; yes and no branch on this flag.
                    res.boo = true
                    next.invoke(res)
                }

                override fun onFail(data: BaseEntity<T>) {
                    if(onFailString) return
                    val res = Response<T>()
                    res.fail = data
                    next.invoke(res)
                    if (res.autoToast){
                        ToastUtil.show(data.errmsg)
                    }
                }
            })
    }else{
        subscribeOn(Schedulers.io())
            .compose(MyRxScheduler.ioMain())
            .subscribe(object :BaseObserver<T>(){
                // These callbacks match the presenter branch above, so a change to one branch must
                // be copied to the other.
                override fun onFail(msg: String) {
                    onFailString = true
                    val res = Response<T>()
                    val data = BaseEntity<T>()
                    data.errmsg = msg
                    res.fail = data
                    next.invoke(res)
                    if (res.autoToast){
                        ToastUtil.show(data.errmsg)
                    }
                }

                override fun onSuccess(t: T) {
                    val res = Response<T>()
                    res.success = t
                    res.boo = true
                    next.invoke(res)
                }

                override fun onFail(data: BaseEntity<T>) {
                    if(onFailString) return
                    val res = Response<T>()
                    res.fail = data
                    next.invoke(res)
                    if (res.autoToast){
                        ToastUtil.show(data.errmsg)
                    }
                }

            })
    }
}

/**
 * Maps callbacks the same way as the presenter overload, but takes the lifecycle from the context
 * and also passes the context and true to MyRxScheduler.ioMain.
 */
fun <T:Any?>Observable<BaseEntity<T>>.response(context: Context,next:(res: Response<T>)->Unit) = this.apply {
    var onFailString = false
    // A BaseActivity context binds the request to its lifecycle on this branch; the other branch subscribes without it.
    if (context is BaseActivity){
        subscribeOn(Schedulers.io())
            .compose(context.bindToLifecycle())
            .compose(MyRxScheduler.ioMain(context,true))
            .subscribe(object :BaseObserver<T>(){
                override fun onSuccess(t: T) {
                    val res = Response<T>()
                    res.success = t
                    res.boo = true
                    next.invoke(res)
                }

                override fun onFail(msg: String) {
                    onFailString = true
                    val res = Response<T>()
                    val data = BaseEntity<T>()
                    data.errmsg = msg
                    res.fail = data
                    next.invoke(res)
                    if (res.autoToast){
                        ToastUtil.show(data.errmsg)
                    }
                }

                override fun onFail(data: BaseEntity<T>) {
                    if(onFailString) return
                    val res = Response<T>()
                    res.fail = data
                    next.invoke(res)
                    if (res.autoToast){
                        ToastUtil.show(data.errmsg)
                    }
                }
            })
    }else{
        // The callbacks here match the BaseActivity branch above, so both must be kept in step.
        subscribeOn(Schedulers.io())
            .compose(MyRxScheduler.ioMain(context,true))
            .subscribe(object :BaseObserver<T>(){
                override fun onSuccess(t: T) {
                    val res = Response<T>()
                    res.success = t
                    res.boo = true
                    next.invoke(res)
                }

                override fun onFail(msg: String) {
                    onFailString = true
                    val res = Response<T>()
                    val data = BaseEntity<T>()
                    data.errmsg = msg
                    res.fail = data
                    next.invoke(res)
                    if (res.autoToast){
                        ToastUtil.show(data.errmsg)
                    }
                }

                override fun onFail(data: BaseEntity<T>) {
                    if(onFailString) return
                    val res = Response<T>()
                    res.fail = data
                    next.invoke(res)
                    if (res.autoToast){
                        ToastUtil.show(data.errmsg)
                    }
                }
            })
    }
}

/**
 * Runs func only on success; success!! throws NullPointerException when a request succeeded with a
 * null value, which T:Any? allows.
 */
fun <T:Any?>Response<T>.yes(func:(t:T)->Unit) = this.apply {
    if (boo) func.invoke(success!!)
}

/**
 * Runs func only for a failure whose toast is still pending, then clears autoToast. This stops the
 * toast in response and makes a second no call on the same Response do nothing.
 */
fun <T:Any?>Response<T>.no(func:(t:BaseEntity<T>)->Unit) = this.apply {
    if (!boo) {
        if (autoToast){
            func.invoke(fail!!)
            autoToast = false
        }
    }
}

/**
 * Java-callable name for goto_; the varargs are spread back out unchanged.
 */
fun Any.javaGoto(path:String,vararg values:Any) = this.goto_(path, *values)
fun Any.goto_(path:String,vararg values:Any){
    // Arguments must alternate key and value; an odd count, such as goto_("/a/b", "id"), throws
    // before anything is built.
    if (values.size % 2 != 0) throw Exception("${this::class.simpleName} goto(path,values) values参数必须为偶数对...")
    val post = ARouter.getInstance().build(path)
    for (i in 0..values.size - 1 step  2){
        val key = values[i].toString()
        // The value is taken from the slot after the first element equal to the key string. For
        // ("id", 5, "name", "x"), key "name" is found at index 2, giving "x".
        val value = values[values.indexOf(key) + 1]
        // The primitive and String checks come before Serializable because boxed numbers, Boolean
        // and String also implement Serializable. A value that matches none of the types is
        // skipped without adding an extra.
        if (value is Int)post.withInt(key,value)
        else if (value is Long)post.withLong(key,value)
        else if (value is String)post.withString(key,value)
        else if (value is Boolean)post.withBoolean(key,value)
        else if (value is Double)post.withDouble(key,value)
        else if (value is Float)post.withFloat(key,value)
        else if (value is Serializable)post.withSerializable(key,value)
        else if (value is Parcelable)post.withParcelable(key,value)
    }
    // A Context receiver is passed to navigation; any other receiver uses the no-argument
    // navigation.
    if (this is Context) post.navigation(this) else post.navigation()
}

/**
 * Circular loading is delegated to ImgUtil with the view's own context.
 */
fun ImageView.loadCircle(path:String) { ImgUtil.loadImgCircle(context,path,this) }

/**
 * Glide is scoped to the view's context and loads the url straight into this view.
 */
fun ImageView.load(url:String) { Glide.with(context).load(url).into(this) }


/**
 * Times func synchronously on the calling thread in wall-clock milliseconds and logs the duration;
 * if func throws, nothing is logged. The receiver is not used.
 */
fun Any.anrCheck(func:()->Unit){
    val start = System.currentTimeMillis()
    func.invoke()
    val end = System.currentTimeMillis()
    LogUtil.i("操作时长:${end - start}毫秒 ")
}

/**
 * On every edit, func gets the whole current text, not the changed range.
 */
fun EditText.changed(func:(text:String)->Unit){
    addTextChangedListener(object :TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Removing the watcher while func runs stops edits made by func from re-entering
            // onTextChanged; it is added back afterwards.
            removeTextChangedListener(this)
            func.invoke(text.toString())
            // The cursor moves to the end after every change, including edits made in the middle
            // of the text.
            setSelection(text.toString().length)
            addTextChangedListener(this)
        }

        override fun afterTextChanged(s: Editable?) {

        }
    })
}

/**
 * Exceptions from upstream are swallowed by the empty catch, and flowOn runs the emission on
 * Dispatchers.IO.
 */
fun myRequest(block:suspend FlowCollector<*>.()->Unit){
    // the block itself is emitted, not invoked
    val request = flow{ emit(block) }.onStart {  }
        .catch {  }
        .onCompletion {  }
        .flowOn(Dispatchers.IO)

    // A new Main scope is created on each call and never cancelled, so collection is bound to no
    // screen; each emission logs a fixed message.
    CoroutineScope(Dispatchers.Main).launch{
        request.collect {
            Log.e("aabb","请求陈工")
        }
    }
}

/**
 * The listener fires on each layout pass until the view has a positive width and height, then
 * removes itself and runs f once. A view that never gets a nonzero size, such as a GONE one, never
 * runs f.
 */
fun <T : View> T.afterMeasured(f: T.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                f()
            }
        }
    })
}
