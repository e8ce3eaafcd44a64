/*
 * Gives fragments a view model and reacts to its loading state. The view model type comes from
 * ViewBindingUtil.getVmClass. During initMVVM it collects the view model's loadingStateFlow in
 * lifecycleScope. Integer codes from that flow show loading, dismiss it, or run onErrorView, which
 * subclasses may override.
 */
package com.dralerix.xbaselib.mvvm

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dralerix.xbaselib.base.XBaseFragment
import com.dralerix.xbaselib.ext.logi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * des: 每个受MVVM约束的 Fragment 都要继承此父类
 */
private const val TAG = "BaseMVVMFragment"

abstract class BaseMVVMFragment<DB : ViewDataBinding, VM : BaseViewModel> : XBaseFragment<DB>() {

    /**
     * Created lazily on first access through ViewModelProvider(this), so it is scoped to this
     * fragment and repeated reads return the same instance.
     */
    val viewModel: VM by lazy {
        ViewModelProvider(this).get(ViewBindingUtil.getVmClass(this) as Class<VM>)
    }

    /**
     * scope,在 AndroidX 中，
     * 每一个 LifecycleOwner 都有一个中 CoroutinScope，
     * 在 ViewModel 中为 viewModelScope，在 LifecycleOwner 中为 lifecycleScope，
     * 使用这个 Scope 在 activity 或者 fragment 退出的时候会自动取消。
     */
    fun launch(block: suspend CoroutineScope.() -> Unit) {
        this.lifecycleScope.launch { block() }
    }

    override fun initMVVM() {
        super.initMVVM()
        launch {
            viewModel.apply {
                // Codes 0 and 3 only log; any value outside 0 to 4 is ignored by the when.
                loadingStateFlow.collect {
                    when (it) {
                        0 -> logi("BaseMVVMFragment -->MVVM:DEFAULT")
                        1 -> {
                            logi("BaseMVVMFragment -->MVVM:LOADING")
                            showLoading()
                        }
                        2 -> {
                            logi("BaseMVVMFragment -->MVVM:DISMISS")
                            dimissLoading()
                        }
                        3 -> logi("BaseMVVMFragment -->MVVM:EMPTY")
                        4 -> {
                            logi("BaseMVVMFragment -->MVVM:ERROR")
                            onErrorView()
                        }
                    }
                }
            }
        }
    }

    /**
     * 错误请求相关操作
     */
    open fun onErrorView() {
        // Ends loading, load-more and refresh together so an error leaves none of them running.
        dimissLoading()
        finishLoadMore()
        finishRefresh()
    }

}
