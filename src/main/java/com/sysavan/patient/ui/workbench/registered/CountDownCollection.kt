/*
 * Runs the order's expiry countdown inside the caller's coroutine, one value per second from
 * downTime down to zero, and writes the minutes and seconds left into the countdown text.
 */
package com.sysavan.patient.ui.workbench.registered

import com.dralerix.xbaselib.ext.gone
import gorden.rxbus2.RxBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun countDownCollection(activity: RegisteredOrderDetailsActivity,downTime: Long){
    // It emits downTime+1 values; 125 displays as 2 minutes 5 seconds.
    val time: Flow<Long> = flow {
        for (time in downTime downTo 0L) {
            emit(time)
            // The delay also follows the final 0, so completion comes about one second after 0 is
            // shown.
            delay(1000L)
        }
    }
    // onCompletion also runs on cancellation or failure, so the details refresh and the text hides
    // either way.
    time.onStart {
        //开始时无需处理
    }.onCompletion {
        //倒计时结束后刷新订单详情并隐藏倒计时
        activity.getOrderDetails(false)
        activity.binding.tvCountDown.gone()
        RxBus.get().send(9045)
    }.catch {
        //异常忽略
    }.collect {
        //显示剩余时间
        activity.binding.tvCountDown.text = "还剩${it/60}分钟${it%60}秒失效，失效订单自动取消"
    }
}
