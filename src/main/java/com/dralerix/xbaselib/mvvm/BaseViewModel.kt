/*
 * Gives ViewModels one event stream for page state and wraps requests as cold flows. launchFlow
 * runs the request on the IO dispatcher and reports start, failure and end as events. collectData
 * splits a BaseResp into success data or an error message. Both emit only with tryEmit, so they
 * never suspend waiting for a slow page.
 */
package com.dralerix.xbaselib.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dralerix.xbaselib.bean.def.StatusViewType
import com.dralerix.xbaselib.ext.loge
import com.dralerix.xbaselib.ext.toast
import com.dralerix.xbaselib.net.AgainLogin
import com.dralerix.xbaselib.net.BaseResp
import com.dralerix.xbaselib.net.XlResponseCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * des: ViewModel基类,每个受MVVM约束的 ViewModel 都要继承此基类
 */
open class BaseViewModel : ViewModel() {

    /**
     * 页面状态事件 (StatusViewType)，BaseMVVMActivity / BaseMVVMFragment 收集后显示、关闭加载框或走 onErrorView；
     * 每次都下发 (连续两次失败也会各触发一次 onErrorView)
     */
    val loadingStateFlow = MutableSharedFlow<Int>(extraBufferCapacity = 64)

    /**
     * 在 viewModelScope 中启动协程，页面销毁时自动取消
     */
    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch { block() }
    }

    /**
     * 请求包装为 Flow：请求在 IO 线程执行，结果 (通常为 BaseResp) 交给调用方按 code 处理；
     * 为 true 时请求前后发出 LOADING / DISMISS；请求抛出异常时发出 ERROR 并提示，不再下发结果。
     * 开关有两种写法 (showLoading = … / loading = …)，取 loading，默认不显示加载框。
     */
    fun <T> launchFlow(
        showLoading: Boolean = false,
        loading: Boolean = showLoading,
        request: suspend () -> T
    ): Flow<T> {
        return flow {
            // The flow is cold: nothing runs until it is collected, and each collection calls
            // request again. flowOn moves only this upstream part to the IO dispatcher.
            emit(request())
        }.flowOn(Dispatchers.IO)
            .onStart {
                // tryEmit with no replay drops the event when no page is collecting. It also drops
                // it when the 64-slot buffer is full, since the false return is ignored.
                if (loading) loadingStateFlow.tryEmit(StatusViewType.LOADING)
            }
            .catch { e ->
                "launchFlow error: ${e.message}".loge()
                // ERROR is sent whatever loading says. The caught flow then completes normally, so
                // onCompletion still sends DISMISS when loading is true.
                loadingStateFlow.tryEmit(StatusViewType.ERROR)
                (e.message ?: "网络异常").toast()
            }
            .onCompletion {
                if (loading) loadingStateFlow.tryEmit(StatusViewType.DISMISS)
            }
    }

    /**
     * 收集 launchFlow 的结果：code 成功时把 data 交给 success，否则 (403 先走 AgainLogin) 把 message 交给 error；
     * showLoading 为 true 时收集前后发出 LOADING / DISMISS
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> Flow<BaseResp<T>>.collectData(
        showLoading: Boolean = false,
        error: (String) -> Unit = {},
        success: (T) -> Unit
    ) {
        onStart {
            // Chained after launchFlow(loading = true) with showLoading = true, the page receives
            // LOADING, LOADING, DISMISS, DISMISS in that order.
            if (showLoading) loadingStateFlow.tryEmit(StatusViewType.LOADING)
        }.onCompletion {
            if (showLoading) loadingStateFlow.tryEmit(StatusViewType.DISMISS)
        }.collect {
            if (it.isSuccess) {
                success(it.data as T)
            } else {
                // A 403 triggers AgainLogin first and then still calls error with the message.
                if (403 == it.code) AgainLogin.againLogin(it.code)
                error(it.message)
            }
        }
    }

    /**
     * 非空时把值交给 notNull，为空时执行 isNull
     */
    fun <T> T?.notNull(notNull: (T) -> Unit, isNull: () -> Unit) {
        if (this != null) notNull(this) else isNull()
    }

    /**
     * 接口 code 不是成功码 (XlResponseCode.SUCCESS) 时执行 block，用于失败提示 / 回调
     */
    fun Int.isSuccess(block: () -> Unit) {
        if (this != XlResponseCode.SUCCESS) block()
    }
}
