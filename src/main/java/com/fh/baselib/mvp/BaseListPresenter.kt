/*
 * Subscribes to requests whose payload is wrapped in BaseEntity and turns the payload into a page
 * for a BaseListView. BaseObserver passes the payload to parseData, which finds the rows and the
 * total page count by reflection over the payload's annotated methods, then calls the view's
 * onSucess. Request failures reach the view's onFail. requestData and the request extension
 * subscribe in the same way.
 */
package com.fh.baselib.mvp

import com.fh.baselib.mvp.anno.ResponseList
import com.fh.baselib.mvp.anno.ResponseTotalPage
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.net.entity.BaseEntity
import com.fh.baselib.utils.ToastUtil
import io.reactivex.Observable
import java.lang.reflect.InvocationTargetException

open class BaseListPresenter<T : BaseListView> : BasePresenter<T>() {


    fun <Z> requestData(observal: Observable<BaseEntity<Z>>, showDialog: Boolean = false) {
        observal.subscribe(object : BaseObserver<Z>() {
            @Throws(IllegalAccessException::class, InvocationTargetException::class)
            override fun onSuccess(t: Z) {
                parseData(t)
            }

            override fun onFail(msg: String) {
                super.onFail(msg)
                view?.onFail(msg)
            }
        })
    }

    fun <Z> Observable<BaseEntity<Z>>.request() {
        this.subscribe(object : BaseObserver<Z>() {
            @Throws(IllegalAccessException::class, InvocationTargetException::class)
            override fun onSuccess(t: Z) {
                parseData(t)
            }

            override fun onFail(msg: String) {
                super.onFail(msg)
                view?.onFail(msg)
            }
        })
    }


    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun parseData(z: Any?) {
        // A null result reports failure and stops here.
        if (z == null) {
            ToastUtil.show("解析数据失败");
            view?.onFail("解析数据失败");
            return
        }
        var list: MutableList<Any> = arrayListOf<Any>();
        var total = 0;

        // Only methods declared on the payload's own class are scanned. If no annotated method
        // returns a MutableList or an Int, the rows stay empty and the total stays 0.
        z!!::class.java.declaredMethods.forEach { m ->
            if (m.getAnnotation(ResponseList::class.java) != null) {
                val obj = m.invoke(z)
                if (obj != null && obj is MutableList<*>) {
                    list = obj as MutableList<Any>
                }
            }
            if (m.getAnnotation(ResponseTotalPage::class.java) != null) {
                val obj = m.invoke(z)
                // A total of 5 at pageIndex 4 reports more pages; at pageIndex 5 it does not. A
                // view that is not a BaseListFragment is compared as page 1.
                if (obj != null && obj is Int)
                    total = obj
            }
        }
        // The rows go to the screen; more pages follow while the total page count is above its page.
        view?.onSucess(list, total > ((view as? BaseListFragment<*, *>)?.pageIndex ?: 1))
    }

}
