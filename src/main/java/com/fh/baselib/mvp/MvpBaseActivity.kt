/*
 * Activity base that creates and manages presenters during initView. The main presenter is the
 * value of CreatUtil.getT(this, 1). In addition, one instance is created for each field declared
 * with InjectPresenter. All of them go into presenterList, and each is attached to this activity
 * as its view and bound to the context and lifecycle. onDestroy detaches and unbinds them in turn,
 * then drops the list.
 */
package com.fh.baselib.mvp

import com.fh.baselib.base.BaseActivity
import com.fh.baselib.utils.CreatUtil

abstract class MvpBaseActivity<V : BaseView, P : BasePresenter<V>> : BaseActivity() {

    @JvmField
    var mPresenter: P? = null;

    fun getMPresenter(): P? = mPresenter


    var presenterList: MutableList<P?>? = arrayListOf();

    override fun initView() {
        mPresenter = CreatUtil.getT(this, 1) as P?
        mPresenter?.let {
            presenterList?.add(it)
        }


        // Superclass fields are not scanned. Each injected type needs an accessible no-argument
        // constructor; if instantiation fails, the error is only printed and the field stays
        // unset.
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

        // This runs after injection so that injected presenters are attached too.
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
