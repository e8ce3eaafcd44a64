/*
 * Tests BaseViewModel.launchFlow: the page-state events it sends on loadingStateFlow around a
 * request, the response flowing through unchanged, and failures turned into ERROR plus a toast.
 * The states helper collects those events while the request block runs inside runBlocking. It
 * returns them in order.
 */
package com.dralerix.xbaselib.mvvm

import android.widget.TextView
import com.dralerix.xbaselib.R
import com.dralerix.xbaselib.XBaseApplication
import com.dralerix.xbaselib.bean.def.StatusViewType
import com.dralerix.xbaselib.net.BaseResp
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    @Before
    fun setUp() {
        XBaseApplication.appContext = RuntimeEnvironment.getApplication()
    }

    /** Runs [block] while recording the page-state events the view model sends. */
    private fun states(vm: BaseViewModel, block: suspend () -> Unit): List<Int> = runBlocking {
        val events = mutableListOf<Int>()
        // UNDISPATCHED starts collecting at once. Otherwise, on runBlocking's single thread, block
        // would run first and an early LOADING could be missed.
        val job = launch(start = CoroutineStart.UNDISPATCHED) { vm.loadingStateFlow.collect { events.add(it) } }
        block()
        // Lets the collector take the last event sent, such as DISMISS, before it is cancelled.
        yield()
        // Cancelled so that runBlocking, which waits for its child jobs, can return.
        job.cancel()
        events
    }

    /** loading=true: LOADING before and DISMISS after the request; the envelope reaches the collector unchanged. */
    @Test
    fun launchFlowWithLoadingReportsStatesAndDeliversResponse() {
        val vm = BaseViewModel()
        var result: List<BaseResp<String>> = emptyList()
        val events = states(vm) {
            // A 403 envelope comes back as is; launchFlow does not treat a non-200 code as a
            // failure.
            result = vm.launchFlow(loading = true) { BaseResp(403, "token invalid", null as String?) }.toList()
        }
        assertEquals(listOf(StatusViewType.LOADING, StatusViewType.DISMISS), events)
        assertEquals(listOf(BaseResp<String>(403, "token invalid", null)), result)
    }

    /** Default (no loading flag): no page-state events. */
    @Test
    fun launchFlowWithoutLoadingSendsNoState() {
        val vm = BaseViewModel()
        val events = states(vm) { vm.launchFlow { BaseResp(200, "ok", "x") }.toList() }
        assertTrue(events.isEmpty())
    }

    /** Each failing request emits nothing, sends ERROR (pages run onErrorView) and toasts the error message. */
    @Test
    fun launchFlowFailureSendsErrorEachTimeAndToastsMessage() {
        val vm = BaseViewModel()
        // Starts non-empty, so an empty list afterwards proves the second flow emitted nothing.
        var result: List<BaseResp<String>> = listOf(BaseResp())
        val events = states(vm) {
            // Without loading, a failure sends only ERROR.
            vm.launchFlow<BaseResp<String>> { throw IOException("refused") }.toList()
            // With showLoading the failure sends LOADING, ERROR, DISMISS; the events expected
            // below are the two calls' lists joined.
            result = vm.launchFlow<BaseResp<String>>(showLoading = true) { throw IOException("timeout") }.toList()
        }
        // The toast is posted to the main looper, so it appears only after idling.
        ShadowLooper.idleMainLooper()

        assertTrue(result.isEmpty())
        assertEquals(
            listOf(StatusViewType.ERROR, StatusViewType.LOADING, StatusViewType.ERROR, StatusViewType.DISMISS),
            events
        )
        val toastView = ShadowToast.getLatestToast().view!!
        // The latest toast comes from the second failure, so it shows "timeout" in its tvToast
        // view.
        assertEquals("timeout", toastView.findViewById<TextView>(R.id.tvToast).text.toString())
    }
}
