package com.fh.baselib.net

import android.app.Application
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.RouteTableCache
import com.dralerix.common.bean.AssChatMessageBean
import com.fh.baselib.BaseApplication
import com.fh.baselib.manager.User
import com.fh.baselib.net.entity.BaseEntity
import com.fh.baselib.utils.rx.MyRxScheduler
import com.sysavan.patient.AppStart
import io.reactivex.Observable
import com.fh.baselib.utils.response
import com.sysavan.patient.ui.mine.about.AboutUsActivity
import com.sysavan.patient.utils.response as appResponse
import org.robolectric.Robolectric
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/**
 * BaseObserver decides each reply from its envelope: errno 0 is success, 70010 (token invalid)
 * sends the user to /login/login (only the entity form of onFail is told), any other errno is a
 * failure carrying the server's message.
 * Driven through the app's own Retrofit stack (TxServiceFactory) against the stub backend.
 */
@RunWith(RobolectricTestRunner::class)
class BaseObserverTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    /** What the observer reported: the success payload, or the failure message. */
    private class Outcome {
        var done = false
        var success: AssChatMessageBean? = null
        var failMessage: String? = null
        var failErrno: Int? = null
        var error: Throwable? = null
    }

    @Before
    fun start() {
        server = StubServer.start(0)
        BaseApplication.appContext = app
        RouteTableCache.prime(app)
        ARouter.openDebug()
        ARouter.init(app)
    }

    @After
    fun stop() {
        User.logout()
        server.stop()
    }

    /** Logs the seeded assistant in with the SMS code the stub sent, as the login screen does. */
    private fun logIn() {
        AppStart.logIn(backend = server)
    }

    private fun history(groupId: String): Outcome {
        val outcome = Outcome()
        val call: Observable<BaseEntity<AssChatMessageBean>> =
            TxServiceFactory.getService(server.baseUrl()).chatAssistantHistory(groupId, null)
        call.compose(MyRxScheduler.ioMain())
            .subscribe(object : BaseObserver<AssChatMessageBean>() {
                override fun onSuccess(t: AssChatMessageBean?) {
                    outcome.success = t
                }

                override fun onFail(msg: String) {
                    super.onFail(msg)
                    outcome.failMessage = msg
                }

                override fun onFail(data: BaseEntity<AssChatMessageBean>) {
                    outcome.failErrno = data.errno
                }

                override fun onComplete() {
                    outcome.done = true
                }

                override fun onError(e: Throwable) {
                    outcome.error = e
                    outcome.done = true
                }
            })
        val deadline = System.currentTimeMillis() + 10_000
        while (!outcome.done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("no reply from the stub server", outcome.done)
        assertNull(outcome.error)
        return outcome
    }

    @Test
    fun errnoZeroIsSuccess() {
        logIn()
        val outcome = history("g3001")
        assertNotNull(outcome.success)
        assertNull(outcome.failMessage)
    }

    @Test
    fun otherErrnoFailsWithTheServerMessage() {
        logIn()
        val outcome = history("")
        assertNull(outcome.success)
        assertEquals("缺少参数 group_id", outcome.failMessage)
        assertEquals(40001, outcome.failErrno)
    }

    @Test
    fun tokenInvalidOpensLogin() {
        // ARouter keeps the context of the first test's Application; point it at this test's one
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        val outcome = history("g3001")
        assertNull(outcome.success)
        assertNull(outcome.failMessage)
        assertEquals(70010, outcome.failErrno)
        // The route is opened through ARouter: LoginActivity starts when its group is built in,
        // otherwise ARouter (in debug) reports the path it could not match.
        val started = shadowOf(app).nextStartedActivity?.component?.className
        val lostToast = ShadowToast.getTextOfLatestToast()?.contains("/login/login") == true
        assertTrue(started?.endsWith(".LoginActivity") == true || lostToast)
    }

    /** The response helpers bind a request to its screen: a live screen hears the reply, one closed while it is pending does not. */
    @Test
    fun aScreenClosedWhileARequestIsPendingHearsNoReply() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup()
        val presenter = about.get().mPresenter
        val heard = mutableListOf<String>()
        fun reply() = Observable.just(BaseEntity<String>().apply { errno = 0; data = "ok" })
        fun ask(screen: String) {
            reply().response(presenter) { heard += "$screen presenter" }
            reply().response(about.get()) { heard += "$screen context" }
            reply().appResponse(presenter) { heard += "$screen app presenter" }
            reply().appResponse(about.get()) { heard += "$screen app context" }
        }
        fun settle() = repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        ask("live")
        settle()
        val live = listOf("live app context", "live app presenter", "live context", "live presenter")
        assertEquals(live, heard.sorted())
        ask("closed")
        about.pause().stop().destroy()
        settle()
        assertEquals(live, heard.sorted())
    }
}
