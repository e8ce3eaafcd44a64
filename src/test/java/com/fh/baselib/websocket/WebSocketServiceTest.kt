/*
 * Runs WebSocketService under Robolectric against StubServer's WebSocket. The service is
 * configured through BaseApplication statics for the MDT type. A Listener registered on RxBus
 * gathers the message of each WebSocketEvent on the main thread. The tests wait by pumping the
 * main looper against a deadline. The server's received entries read "id: frame", and each
 * connection carries its id as an attachment.
 */
package com.fh.baselib.websocket

import android.app.Application
import android.os.Looper
import com.fh.baselib.BaseApplication
import com.fh.baselib.constant.WebSocketConfig
import gorden.rxbus2.RxBus
import gorden.rxbus2.Subscribe
import gorden.rxbus2.ThreadMode
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import stubserver.StubServer

/**
 * The socket service (MDT type) against the stub backend's WebSocket: once open it sends the
 * page's socket info, drops the server's "connected successfully!" greeting and passes every other
 * frame on as a WebSocketEvent.
 */
@RunWith(RobolectricTestRunner::class)
class WebSocketServiceTest {

    companion object {
        private lateinit var server: StubServer

        /** Before the Application: it reads the socket address once, as it starts. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // One server serves the whole class, so each test uses its own id to keep the counts
            // apart.
            server = StubServer.start(0)
            System.setProperty("app.ws", server.wsUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Filled on the main looper by the listener and read by the test thread after idling it.
     */
    private val events = mutableListOf<String>()

    inner class Listener {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onMessage(event: WebSocketEvent) {
            events.add(event.message)
        }
    }

    /**
     * The same instance is registered and later unregistered.
     */
    private val listener = Listener()

    @Before
    fun start() {
        BaseApplication.appContext = app
        // MDT type makes the service use wsMdtParams and send webSocketInfo on open.
        BaseApplication.webSocketType = WebSocketConfig.WS_MDT
        BaseApplication.wsMdtParams = "?type=ass&id=1001"
        BaseApplication.webSocketInfo = "{\"event\":\"join\"}"
        // Registered before any service starts, so the first frame cannot be missed.
        RxBus.get().register(listener)
    }

    @After
    fun stop() {
        // Unregistered so this test instance stops receiving frames meant for later tests.
        RxBus.get().unRegister(listener)
    }

    /**
     * The condition is checked once more in the assert, so the final state decides the result even
     * after the deadline.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(what, condition())
    }

    /** Starts the service as assistant [id] and waits until its socket has sent the join info. */
    private fun openAs(id: String): ServiceController<WebSocketService> {
        // The id rides in the query; the server attaches it to the connection and prefixes frames
        // received on it.
        BaseApplication.wsMdtParams = "?type=ass&id=$id"
        // startCommand with flags 0 and start id 1, as a first start.
        val service = Robolectric.buildService(WebSocketService::class.java).create().startCommand(0, 1)
        waitFor("socket info not sent on open") { server.socket().received.contains("$id: {\"event\":\"join\"}") }
        return service
    }

    @Test
    fun sendsInfoOnOpenAndPassesServerFramesOn() {
        val service = openAs("1001")
        // Sent only to connections attached to id 1001.
        server.socket().push("1001", "{\"event\":\"onOpen\"}")
        waitFor("server frame not passed on") { events.isNotEmpty() }

        // Exactly one element, so no other frame reached the bus.
        assertEquals(listOf("{\"event\":\"onOpen\"}"), events)
        service.destroy()
    }

    /** A second start (as the system's restart of a sticky service) keeps one socket open, not two. */
    @Test
    fun aSecondStartKeepsOneSocketOpen() {
        val service = openAs("1002")

        // Start id 2 stands for the system restarting the service.
        service.startCommand(0, 2)
        // The join is sent a second time, so the second start opened a new connection.
        waitFor("socket info not sent again") { server.socket().received.count { it == "1002: {\"event\":\"join\"}" } == 2 }
        // Only one connection for the id is still open, so the first one was closed.
        waitFor("the first socket is still open") { server.socket().connections.count { it.getAttachment<String>() == "1002" && it.isOpen } == 1 }
        service.destroy()
    }

    /** Once the service is destroyed its socket stays closed: the late close does not reconnect it. */
    @Test
    fun aDestroyedServiceDoesNotReconnect() {
        val service = openAs("1003")

        service.destroy()
        // For two seconds, idleFor advances the main looper's clock 200 ms per step, so any
        // delayed reconnect would have run.
        val end = System.currentTimeMillis() + 2_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
            Thread.sleep(10)
        }
        // The join was sent only once: no new connection was made after destroy.
        assertEquals(1, server.socket().received.count { it == "1003: {\"event\":\"join\"}" })
        assertEquals(0, server.socket().connections.count { it.getAttachment<String>() == "1003" && it.isOpen })
    }
}
