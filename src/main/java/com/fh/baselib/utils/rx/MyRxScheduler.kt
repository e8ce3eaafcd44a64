/*
 * Supplies an Rx transformer that runs the upstream on the io scheduler, delivers results on the
 * main thread and may show a LoadingDialog from subscription until termination or disposal.
 */
package com.fh.baselib.utils.rx

import android.app.Activity
import android.content.Context
import com.fh.baselib.widget.LoadingDialog
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 请求线程切换：io 上执行，主线程回调；strict 为 true 且 context 是界面时，请求期间显示加载框
 */
object MyRxScheduler {

    @JvmStatic
    @JvmOverloads
    fun <T> ioMain(context: Context? = null, strict: Boolean = true): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            var dialog: LoadingDialog? = null
            // The io subscribeOn, nearest the source, decides where it runs; the later mainThread
            // subscribeOn only moves doOnSubscribe to the main thread so the dialog is created
            // there.
            upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    if (strict && context is Activity && !context.isFinishing) {
                        dialog = LoadingDialog(context).apply { show() }
                    }
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally runs after completion, error or disposal, so the dialog closes on
                    // every path.
                    dialog?.let { if (it.isShowing) it.dismiss() }
                    dialog = null
                }
        }
    }
}
