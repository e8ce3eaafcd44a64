/*
 * Holds what a screen shares with its presenter: the view, the context and a lifecycle
 * transformer. The attach and bind calls fill these, and the detach and unbind calls set them back
 * to null, so code running after detachView sees a null view. The lifecycleTransformer setter is
 * the single place that updates bindToLife, so bindToLife(transformer) and unBindToLife both go
 * through it.
 */
package com.fh.baselib.mvp

import android.content.Context
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

/**
 * Presenter side of a contract: holds the attached view, the screen's context and the screen's
 * lifecycle transformer, which requests compose so they stop when the screen is destroyed.
 */
open class BasePresenter<V : BaseView> {

    @JvmField
    var view: V? = null

    @JvmField
    var mContext: Context? = null

    /**
     * Until bindToLife is called this passes items through unchanged.
     */
    @JvmField
    var bindToLife: ObservableTransformer<Any?, Nothing> = passThrough()

    fun attachView(view: V) {
        this.view = view
    }

    fun detachView() {
        view = null
    }

    /**
     * Returns the field as is, so it is null before attachView and after detachView.
     */
    fun getView(): V? = view

    fun bindContext(context: Context?) {
        mContext = context
    }

    fun unBindContext() {
        mContext = null
    }

    fun getMContext(): Context? = mContext

    /**
     * The screen's lifecycle transformer, null until one is bound; setting it binds it as bindToLife does.
     */
    @Suppress("UNCHECKED_CAST")
    var lifecycleTransformer: ObservableTransformer<*, *>? = null
        set(value) {
            field = value
            // A null value falls back to passThrough, so after unBindToLife requests still run
            // instead of failing on a null transformer; the cast changes only the declared type.
            bindToLife = (value ?: passThrough()) as ObservableTransformer<Any?, Nothing>
        }

    fun bindToLife(transformer: ObservableTransformer<*, *>) {
        lifecycleTransformer = transformer
    }

    /**
     * Through the setter this also resets bindToLife to passThrough.
     */
    fun unBindToLife() {
        lifecycleTransformer = null
    }

    /**
     * Generics are erased, so this cast does no runtime check and the same stored instance is
     * returned for every T.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> bindToLife(): ObservableTransformer<T, T> = bindToLife as ObservableTransformer<T, T>

    fun <T> getBindToLife(): ObservableTransformer<T, T> = bindToLife()

    /**
     * Returns each upstream Observable untouched.
     */
    @Suppress("UNCHECKED_CAST")
    private fun passThrough(): ObservableTransformer<Any?, Nothing> =
        ObservableTransformer<Any?, Any?> { it } as ObservableTransformer<Any?, Nothing>
}
