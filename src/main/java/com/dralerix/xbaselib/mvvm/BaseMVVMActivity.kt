/*
 * Connects a data-binding page to its ViewModel. The ViewModel class comes from the subclass's
 * generic arguments. initMVVM turns the ViewModel's page-state events into spinner and error-view
 * calls on the base activity, for as long as the page's lifecycle scope lives.
 */
package com.dralerix.xbaselib.mvvm

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dralerix.xbaselib.base.XBaseActivity
import com.dralerix.xbaselib.bean.def.StatusViewType
import com.dralerix.xbaselib.ext.logi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * des: 每个受MVVM约束的 Activity 都要继承此父类
 */
abstract class BaseMVVMActivity<DB : ViewDataBinding, VM : BaseViewModel> : XBaseActivity<DB>() {

    /**
     * 首次使用时创建，作用域为本页面；VM 类取自子类声明的泛型参数
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: VM by lazy {
        // ViewModelProvider returns the same instance across configuration changes. A subclass
        // that declares no ViewModel type argument makes this throw IllegalArgumentException on
        // first access.
        ViewModelProvider(this).get(ViewBindingUtil.getVmClass(this) as Class<VM>)
    }
        /**
         * The getter is renamed on the JVM so it does not clash with the explicit getViewModel()
         * below.
         */
        @JvmName("getViewModel_") get

    fun getViewModel(): VM = viewModel

    fun getBinding(): DB = binding

    fun launch(block: suspend CoroutineScope.() -> Unit) {
        this.lifecycleScope.launch { block() }
    }

    override fun initMVVM() {
        super.initMVVM()
        launch {
            // The state flow keeps no replay, so events emitted before this collector starts are
            // lost.
            viewModel.loadingStateFlow.collect {
                when (it) {
                    StatusViewType.DEFAULT -> logi("BaseMVVMActivity -->MVVM:DEFAULT")
                    StatusViewType.LOADING -> {
                        logi("BaseMVVMActivity -->MVVM:LOADING")
                        showLoading()
                    }
                    StatusViewType.DISMISS -> {
                        logi("BaseMVVMActivity -->MVVM:DISMISS")
                        dismissLoading()
                    }
                    StatusViewType.EMPTY -> logi("BaseMVVMActivity -->MVVM:EMPTY")
                    StatusViewType.ERROR -> {
                        logi("BaseMVVMActivity -->MVVM:ERROR")
                        onErrorView()
                    }
                }
            }
        }
    }

    /**
     * 签名结果回调（如快捷开方的签名），子类按需处理
     */
    open fun callBack(sign: Boolean) {}

    /**
     * 错误请求相关操作
     */
    open fun onErrorView() {
        dismissLoading()
        finishLoadMore()
        finishRefresh()
    }
}
