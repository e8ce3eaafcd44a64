/*
 * Smoke-tests that RegisteredOrderActivity and RegistrationAgainActivity can each be created,
 * started and resumed from a plain Intent with no extras. Unlike the other tests here, each test
 * starts its own StubServer and points the app.server and app.ws properties at it. It then logs in
 * against that server, and the server is stopped afterwards. Failures are collected rather than
 * thrown, so both screens are always tried and the single assertion names every one that failed.
 */
package com.sysavan.patient.ui.workbench.registered

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.fh.baselib.BaseApplication
import com.fh.baselib.websocket.WebSocketService
import com.sysavan.patient.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration

/** Opens each registration / registered-order screen that is in the build once, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class RegisteredScreensTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port.
        server = StubServer.start(0)
        System.setProperty("app.server", server.baseUrl().removeSuffix("/"))
        System.setProperty("app.ws", server.wsUrl())
        AppStart.logIn(backend = server)
    }

    @After
    fun tearDown() = server.stop()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Advances the main looper by 500 ms, so posted and delayed work due within that time runs.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun everyScreenOpens() {
        val failed = mutableListOf<String>()
        fun open(c: Class<out Activity>) {
            try {
                Robolectric.buildActivity(c, Intent(app, c)).setup().get(); idle(); println("OPENED ${c.simpleName}")
            } catch (t: Throwable) {
                // The stack trace is printed so a failure can be read from the test output, since
                // the assertion shows only the class names.
                failed += c.simpleName; println("FAILED ${c.simpleName}: $t"); println(android.util.Log.getStackTraceString(t))
            }
        }
        // bindService gets its binder from the system on a device; Robolectric needs it handed over.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, WebSocketService::class.java),
            Robolectric.setupService(WebSocketService::class.java).onBind(null))
        open(RegisteredOrderActivity::class.java)
        open(RegistrationAgainActivity::class.java)
        // Comparing with an empty list makes the failure message show exactly which screens
        // failed.
        assertEquals(emptyList<String>(), failed)
    }
}
