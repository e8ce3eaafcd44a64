/*
 * Base activity that places a subclass's data-binding layout inside a shared frame with a
 * pull-to-refresh container, and runs a fixed startup sequence. onCreate injects ARouter arguments
 * and registers the activity with ActivityManagers and RxBus. It then nests binding.root into
 * bindingBase.llytContent, sets that frame as the content view and locks portrait. After that it
 * calls initMVVM, initViews, initListener and initData, in that order. Refresh and load-more start
 * disabled: subclasses turn them on with enableRefresh/enableLoadMore, override
 * onRefresh/onLoadMore and end each with the matching finish call. getResources resets any
 * non-default font scale, so text ignores the system font size setting.
 */
package com.dralerix.xbaselib.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.umeng.analytics.MobclickAgent
import com.dralerix.common.utils.ActivityManagers
import com.dralerix.xbaselib.databinding.ActivityBasexBinding
import com.dralerix.xbaselib.ext.getDbClass
import com.dralerix.xbaselib.ext.initBar
import com.dralerix.xbaselib.ext.initTitle
import com.dralerix.xbaselib.utils.XAppUtil
import com.dralerix.xbaselib.utils.XToastUtil
import com.dralerix.xbaselib.widget.XLoadingDialog
import com.dralerix.xbaselib.widget.XSwipeBackLayout

import gorden.rxbus2.RxBus

import kotlin.LazyThreadSafetyMode

abstract class XBaseActivity<DB : ViewDataBinding> : AppCompatActivity(),
    OnRefreshLoadMoreListener {
    /**
     * Assigned in onCreate; netLoading reads it, so touching netLoading before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    // JVM getter renamed so BaseMVVMActivity can offer getBinding() as a function
    @get:JvmName("getBinding_")
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Built on first access with no locking (LazyThreadSafetyMode.NONE), so the first read
        // must happen on the main thread; onCreate triggers it.
        getDbClass<DB>(this)
    }
    /**
     * The shared frame; every refresh helper below goes through it and inflates it on first use.
     */
    val bindingBase by lazy {
        ActivityBasexBinding.inflate(layoutInflater)
    }
    private var swipeBackLayout: XSwipeBackLayout? = null

    // The setter only updates the title bar; the stored value stays as initialized
    var title: String = ""
        @JvmName("getTitle_2") get
        set(value) = initTitle(value)

    // Kotlin's setTitle("…") resolves to Activity.setTitle(CharSequence); it shows the bar as the setter does
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        initTitle(title?.toString() ?: "")
    }

    val netLoading: XLoadingDialog by lazy {
        XLoadingDialog(mContext)
    }


    /**
     * 关闭继续页面滑动功能
     */
    var isSwipe: Boolean = true
        set(value) {
            // Forwarded to setSwipeBack, which does nothing while swipeBackLayout is null;
            // initSwipeBack reads the stored flag when it builds the layout.
            field = value
            setSwipeBack(value)
        }

    /**
     * Runs block with the binding as receiver and returns that same binding, so callers can set
     * several views in one block.
     */
    protected fun binding(block: DB.() -> Unit): DB {
        return binding.apply {
            block()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        // 沉浸
        initWindow()
        initBar(false)
        ARouter.getInstance().inject(this)
        ActivityManagers.getInstance().addActivity(this)
        initSmartRefresh()
        RxBus.get().register(this)
        // MATCH_PARENT with weight 1F makes the subclass layout fill whatever space llytContent
        // has left.
        val params =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                1F
            )
        binding.root.layoutParams = params
        // The subclass root is nested first, so setContentView attaches the whole frame in one
        // step.
        bindingBase.llytContent.addView(binding.root)
        setContentView(bindingBase.root)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        MobclickAgent.onResume(this)
        //binding可以直接使用的 所以要放在变量 初始化后面
        initMVVM()
        // initData runs after initViews and initListener, so it can rely on views and listeners
        // already being set up.
        initViews()
        initListener()
        initData()
    }

    abstract fun initViews()

    abstract fun initListener()

    abstract fun initData()

    /**
     * 配置各种属性
     */
    open fun initWindow() {
        //设置窗体属性
    }

    open fun initMVVM() {
    }

    /**
     * Called before the content is set; refresh, load-more and overscroll all start off until a
     * subclass enables them.
     */
    fun initSmartRefresh() {
        bindingBase.smartRefreshLayout.setEnableRefresh(false)
        bindingBase.smartRefreshLayout.setEnableLoadMore(false)
        bindingBase.smartRefreshLayout.setEnableOverScrollBounce(false)
        bindingBase.smartRefreshLayout.setEnableOverScrollDrag(false)
        bindingBase.smartRefreshLayout.setOnRefreshLoadMoreListener(this)
    }

    open fun enableRefreshLoadMore(): Boolean = false

    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    fun autoRefresh() {
        bindingBase.smartRefreshLayout.autoRefresh()
    }

    fun enableRefresh(refresh: Boolean) {
        bindingBase.smartRefreshLayout.setEnableRefresh(refresh)
    }

    fun enableLoadMore(loadMore: Boolean) {
        bindingBase.smartRefreshLayout.setEnableLoadMore(loadMore)
    }

    fun finishRefresh() {
        bindingBase.smartRefreshLayout.finishRefresh()
    }

    fun finishLoadMore() {
        bindingBase.smartRefreshLayout.finishLoadMore()
    }

    /**
     * Marks the end of the data; resetNoMoreData clears that state so load-more works again, for
     * example after a refresh reloads the first page.
     */
    fun finishLoadMoreWithNoMoreData() {
        bindingBase.smartRefreshLayout.finishLoadMoreWithNoMoreData()
    }

    fun resetNoMoreData() {
        bindingBase.smartRefreshLayout.resetNoMoreData()
    }

    fun showLoading() {
        netLoading.show()
    }

    fun dismissLoading() {
        netLoading.dismiss()
    }

    fun toast(msg: String) {
        XToastUtil.show(this, msg)
    }

    fun showInput(et: EditText) {
        // Focus comes first because showSoftInput targets the view that has input focus.
        et.requestFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * 关闭软键盘
     *
     * @param mContext
     * @param mEditText 输入框
     */
    fun closeKeyBord(mEditText: EditText, mContext: Context) {
        // Uses the passed context instead of the activity, and hides by the EditText's window
        // token with flags 0.
        val imm =
            mContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mEditText.windowToken, 0)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the RxBus and ActivityManagers registrations made in onCreate.
        RxBus.get().unRegister(this)
        ActivityManagers.getInstance().removeActivity(this)
    }

    /**
     * 初始化视滑动返回
     */
    private fun initSwipeBack() {
        swipeBackLayout = XSwipeBackLayout(this)
        swipeBackLayout?.attachToActivity(this)
        swipeBackLayout?.setSwipeBack(isSwipe)
        XAppUtil.convertActivityToTranslucent(this)
    }

    fun setSwipeBack(swipeBack: Boolean) {
        swipeBackLayout?.setSwipeBack(swipeBack)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.fontScale != 1f) {
            // Calling getResources applies the font-scale reset below whenever the new
            // configuration has a scaled font.
            getResources() //调用这句就行了
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        // setToDefaults puts fontScale back to 1, so a system scale of 1.3 becomes 1.0 and text
        // sized in sp keeps its designed size; every other field of the new Configuration is
        // default too.
        if (res.configuration.fontScale != 1f) {
            val newConfig: Configuration = Configuration()
            newConfig.setToDefaults() //设置默认
            res.updateConfiguration(newConfig, res.displayMetrics)
        }
        return res
    }
}
