package com.dralerix.xbaselib.mvvm

import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.dralerix.xbaselib.R
import com.dralerix.xbaselib.XBaseApplication
import com.dralerix.xbaselib.bean.def.StatusViewType
import com.dralerix.xbaselib.net.BaseResp
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    @Before
    fun setUp() {
        XBaseApplication.appContext = RuntimeEnvironment.getApplication()
    }

    /** loading=true: LOADING while the request runs, DISMISS after; the envelope reaches the collector unchanged. */
    @Test
    fun launchFlowWithLoadingReportsStatesAndDeliversResponse() = runBlocking {
        val vm = BaseViewModel()
        var stateDuringRequest = -1
        val result = vm.launchFlow(loading = true) {
            stateDuringRequest = vm.loadingStateFlow.value
            BaseResp(403, "token invalid", null as String?)
        }.toList()

        assertEquals(StatusViewType.LOADING, stateDuringRequest)
        assertEquals(StatusViewType.DISMISS, vm.loadingStateFlow.value)
        assertEquals(listOf(BaseResp<String>(403, "token invalid", null)), result)
    }

    /** Default (no loading flag): the page state is left alone. */
    @Test
    fun launchFlowWithoutLoadingLeavesState() = runBlocking {
        val vm = BaseViewModel()
        vm.launchFlow { BaseResp(200, "ok", "x") }.toList()
        assertEquals(StatusViewType.DEFAULT, vm.loadingStateFlow.value)
    }

    /** A failing request emits nothing, sets ERROR (pages run onErrorView) and toasts the error message. */
    @Test
    fun launchFlowFailureSetsErrorAndToastsMessage() = runBlocking {
        val vm = BaseViewModel()
        val result = vm.launchFlow<BaseResp<String>>(showLoading = true) { throw IOException("timeout") }.toList()
        ShadowLooper.idleMainLooper()

        assertTrue(result.isEmpty())
        assertEquals(StatusViewType.ERROR, vm.loadingStateFlow.value)
        val toastView = ShadowToast.getLatestToast().view!!
        assertEquals("timeout", toastView.findViewById<TextView>(R.id.tvToast).text.toString())
    }
}
