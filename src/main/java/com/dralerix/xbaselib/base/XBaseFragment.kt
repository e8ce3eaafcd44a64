/*
 * Base fragment that builds a subclass data binding and, when enableRefreshLoadMore returns true,
 * wraps its root in a SmartRefreshLayout created in code. onCreateView registers with RxBus and
 * runs initViews, initListener and initData in that order. It then returns either the bare binding
 * root or the refresh wrapper; onDestroyView unregisters. The refresh helpers act on
 * smartRefreshLayout and quietly do nothing when it is null, which is the case whenever wrapping
 * is off.
 */
package com.dralerix.xbaselib.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.dralerix.xbaselib.ext.getDbClass
import com.dralerix.xbaselib.widget.XLoadingDialog

import gorden.rxbus2.RxBus

import kotlin.LazyThreadSafetyMode

abstract class XBaseFragment<DB : ViewDataBinding> : Fragment(), OnRefreshLoadMoreListener {

    /**
     * Taken from the host activity in onCreateView; activity!! throws if the fragment is not
     * attached.
     */
    lateinit var mContext: Context
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        getDbClass<DB>(this)
    }
    var smartRefreshLayout: SmartRefreshLayout? = null

    /**
     * Needs mContext, so it is only usable once onCreateView has run.
     */
    val netLoading: XLoadingDialog by lazy {
        XLoadingDialog(mContext)
    }
    private var umengPageName: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mContext = activity!!
        RxBus.get().register(this)
        // These hooks run before onCreateView returns, so getView() is still null here and they
        // must work through binding directly.
        initViews()
        initListener()
        initData()
        return initSmartRefresh()
    }

    protected fun binding(block: DB.() -> Unit): DB {
        return binding.apply {
            block()
        }
    }

    abstract fun initViews()

    abstract fun initListener()

    abstract fun initData()

    open fun initMVVM() {
    }

    fun initSmartRefresh(): View {
        if (!enableRefreshLoadMore()) {
            // Without wrapping, smartRefreshLayout stays null.
            return binding.root
        }
        smartRefreshLayout = SmartRefreshLayout(mContext)
        val params =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                1F
            )
        binding.root.layoutParams = params
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        // A view can have only one parent. Because the lazy binding outlives a destroyed view, its
        // root can still be attached when onCreateView runs again; the remove above keeps addView
        // from throwing IllegalStateException.
        smartRefreshLayout?.addView(binding.root)
        // Unlike the activity, the wrapper starts with both refresh and load-more enabled.
        smartRefreshLayout?.setEnableRefresh(true)
        smartRefreshLayout?.setEnableLoadMore(true)
        smartRefreshLayout?.setEnableOverScrollBounce(false)
        smartRefreshLayout?.setEnableOverScrollDrag(false)
        smartRefreshLayout?.setOnRefreshLoadMoreListener(this)
        return smartRefreshLayout!!
    }

    open fun enableRefreshLoadMore(): Boolean = false

    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    fun autoRefresh() {
        smartRefreshLayout?.autoRefresh()
    }

    fun enableRefresh(refresh: Boolean) {
        smartRefreshLayout?.setEnableRefresh(refresh)
    }

    fun enableLoadMore(loadMore: Boolean) {
        smartRefreshLayout?.setEnableLoadMore(loadMore)
    }

    fun finishRefresh() {
        smartRefreshLayout?.finishRefresh()
    }

    fun finishLoadMore() {
        smartRefreshLayout?.finishLoadMore()
    }

    fun finishLoadMoreWithNoMoreData() {
        smartRefreshLayout?.finishLoadMoreWithNoMoreData()
    }

    fun showLoading() {
        netLoading.show()
    }

    fun dimissLoading() {
        netLoading.dismiss()
    }

    fun setUmengPageName(strName: String) {
        umengPageName = strName
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onCreateView, so each view creation registers the
        // fragment once and each view destruction unregisters it.
        RxBus.get().unRegister(this)
    }

}
