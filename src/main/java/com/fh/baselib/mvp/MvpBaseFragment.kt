/*
 * Fragment base that creates presenters in the same way as the activity version. In initView it
 * takes the main presenter from CreatUtil.getT(this, 1) and creates one instance for each field
 * declared with InjectPresenter. All of them go into presenterList, and each is attached to this
 * fragment and bound to the context and lifecycle. onDestroy detaches and unbinds them, then drops
 * the list.
 */
package com.fh.baselib.mvp

import com.fh.baselib.base.BaseFragment
import com.fh.baselib.utils.CreatUtil

abstract class MvpBaseFragment<V : BaseView, P : BasePresenter<V>> : BaseFragment() {
    @JvmField
    var mPresenter: P? = null;

    fun getMPresenter(): P? = mPresenter
    var presenterList: MutableList<P?>? = arrayListOf();

    override fun initView() {
        mPresenter = CreatUtil.getT(this, 1) as P?
        mPresenter?.let {
            presenterList?.add(it)
        }

        // Only this class's own declared fields are scanned. A presenter that cannot be created is
        // printed and skipped, and its field stays null.
        javaClass.declaredFields?.forEach { f ->
            if (f.getAnnotation(InjectPresenter::class.java) != null) {
                var presenterType = try {
                    f.type
                } catch (e: Exception) {
                    throw  RuntimeException("not support inject presenter" + f.type)
                }
                var presenter: P? = null
                try {
                    presenter = presenterType?.newInstance() as P?
                    presenterList?.add(presenter)
                    f.isAccessible = true;
                    f.set(this, presenter)
                } catch (e: InstantiationException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }

            }
        }
        // Binding happens after injection so that every collected presenter gets the view, context
        // and lifecycle.
        presenterList?.forEach { p ->
            p?.attachView(this as V)
            p?.bindContext(mContext)
            p?.bindToLife(bindToLifecycle())
        }
    }


    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        presenterList?.forEach { p ->
            p?.detachView()
            p?.unBindToLife()
            p?.unBindContext()
        }
        // Once the list is null, any later forEach on it does nothing.
        presenterList = null
    }

}
