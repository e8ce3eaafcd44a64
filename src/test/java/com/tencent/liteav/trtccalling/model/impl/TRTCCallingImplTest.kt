/*
 * Tests TRTCCallingImpl's room calls from both sides of the room. Screen is a TRTCCallingDelegate
 * that records what the assistant's call screen is told. Patient is a sub-cloud of the shared
 * TRTCCloud that enters the same room and records what it sees of the assistant. signIn sets the
 * SDK id, the assistant id and the signature before each test. Events are checked after idling the
 * main looper, and tearDown destroys the shared calling instance so that each test starts fresh.
 */
package com.tencent.liteav.trtccalling.model.impl

import android.os.Looper
import com.fh.baselib.BaseApplication
import com.fh.baselib.manager.User
import com.tencent.liteav.trtccalling.model.TRTCCallingDelegate
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class TRTCCallingImplTest {

    /** What a call screen hears, in order. */
    private class Screen : TRTCCallingDelegate {
        /**
         * Events are recorded in arrival order, so the tests can compare whole sequences.
         */
        val events = mutableListOf<String>()
        override fun onError(code: Int, msg: String?) { events += "error" }
        override fun onUserEnter(userId: String) { events += "enter $userId" }
        override fun onUserLeave(userId: String) { events += "leave $userId" }
        override fun onCallEnd() { events += "end" }
        override fun onUserVideoAvailable(userId: String, isVideoAvailable: Boolean) { events += "video $userId $isVideoAvailable" }
        override fun onUserAudioAvailable(userId: String, isAudioAvailable: Boolean) { events += "audio $userId $isAudioAvailable" }
        /**
         * Volume reports are ignored, so the recorded sequences stay fixed.
         */
        override fun onUserVoiceVolume(volumeMap: Map<String, Int>?) {}
        override fun onFinishTxVideo() { events += "finish" }
    }

    /** The patient's app on the other side of the room. */
    private class Patient : TRTCCloudListener() {
        val events = mutableListOf<String>()
        /**
         * A sub-cloud of the shared instance gives the patient its own room entry and its own
         * listener, separate from the assistant's.
         */
        val cloud: TRTCCloud = TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication()).createSubCloud()

        init { cloud.setListener(this) }

        fun enter(roomId: Int) {
            cloud.enterRoom(TRTCCloudDef.TRTCParams(SDK_APP_ID, "patient_9", "patient-sig", roomId, "", ""),
                TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL)
            // The patient starts its camera, which is why the assistant's screen hears "video
            // patient_9 true" after the enter.
            cloud.startLocalPreview(true, null)
        }

        override fun onRemoteUserEnterRoom(userId: String) { events += "enter $userId" }
        override fun onRemoteUserLeaveRoom(userId: String, reason: Int) { events += "leave $userId" }
        override fun onUserVideoAvailable(userId: String, available: Boolean) { events += "video $userId $available" }
        override fun onUserAudioAvailable(userId: String, available: Boolean) { events += "audio $userId $available" }
    }

    /**
     * The user id the patient sees for the assistant; it carries the assId "7" set in signIn.
     */
    private val self = "ass_android_7"

    @Before
    fun signIn() {
        BaseApplication.tx_sdk_id = SDK_APP_ID
        User.assId = "7"
        // The signature is saved before every test; the retry test clears it first to make entry
        // fail.
        User.saveTXUserSign("assistant-sig")
    }

    @After
    fun tearDown() {
        // Destroys the shared instance so the next sharedInstance call builds a new one; the idle
        // lets the queued room exit run.
        TRTCCallingImpl.destroySharedInstance()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The room screen's path: enter muted, the patient comes in, the mic is opened, hang up. */
    @Test
    fun groupCallEntersTheRoomAndHangupEndsTheCall() {
        val calling = TRTCCallingImpl.sharedInstance(RuntimeEnvironment.getApplication())
        val screen = Screen()
        calling.addDelegate(screen)
        // The mic is muted before the call, so the patient gets no audio event until it is
        // unmuted.
        calling.setMicMute(true)
        calling.groupCall(1001, "ass_1001_7_3")
        // The second groupCall for the same room must not enter again; the count at the end of the
        // test checks this.
        calling.groupCall(1001, "ass_1001_7_3") // a second call for the same room keeps the entry
        idle()
        val patient = Patient()
        patient.enter(1001)
        idle()
        assertEquals(listOf("enter patient_9", "video patient_9 true"), screen.events)
        // The patient only sees the assistant enter: no audio, because of the mute, and no video,
        // because no preview was started.
        assertEquals(listOf("enter $self"), patient.events) // muted: no audio reaches the patient

        calling.setMicMute(false)
        idle()
        assertEquals("audio $self true", patient.events.last())

        calling.hangup()
        idle()
        assertEquals("end", screen.events.last())
        assertEquals("leave $self", patient.events.last())
        // Exactly one enter, although groupCall ran twice.
        assertEquals(1, patient.events.count { it == "enter $self" })
    }

    /** Without the signature from the backend the room is not entered; once it is there, a retry enters. */
    @Test
    fun entryWithoutSignatureFailsAndCanBeRetried() {
        // An empty signature makes the room entry fail with one onError and no enter.
        User.saveTXUserSign("")
        val calling = TRTCCallingImpl.sharedInstance(RuntimeEnvironment.getApplication())
        val screen = Screen()
        calling.addDelegate(screen)
        val patient = Patient()
        patient.enter(1002)
        calling.groupCall(1002, "con-ass-android_1002")
        idle()
        assertEquals(listOf("error"), screen.events)
        assertTrue(patient.events.isEmpty())

        // Hanging up outside a room must add no event; the later assertion expects only the
        // earlier "error".
        calling.hangup() // not in a room: nothing to end
        User.saveTXUserSign("assistant-sig")
        calling.groupCall(1002, "con-ass-android_1002")
        idle()
        // The retry enters the room after the signature is restored, and the patient sees a single
        // enter.
        assertEquals(listOf("error", "enter patient_9", "video patient_9 true"), screen.events)
        assertEquals(listOf("enter $self"), patient.events.filter { it.startsWith("enter") })
    }

    /** Logging out (or being logged out) ends the call: the camera stops, the room is left, the screens close. */
    @Test
    fun finishTxVideoLeavesTheRoomAndClosesTheScreens() {
        val calling = TRTCCallingImpl.sharedInstance(RuntimeEnvironment.getApplication())
        val screen = Screen()
        calling.addDelegate(screen)
        val patient = Patient()
        patient.enter(1003)
        calling.groupCall(1003, "ass_42__7")
        // Starting the local preview makes the assistant's video available to the patient.
        calling.startLocalPreview(null)
        idle()
        assertTrue(patient.events.contains("video $self true"))

        // sharedInstance hands back the same instance while it exists, so finishTxVideo acts on
        // the call started above.
        TRTCCallingImpl.sharedInstance(RuntimeEnvironment.getApplication()).finishTxVideo()
        idle()
        // The screen must hear both "finish" and "end", and the patient must see the assistant
        // leave.
        assertTrue(screen.events.containsAll(listOf("finish", "end")))
        assertEquals("leave $self", patient.events.last())
    }

    private companion object {
        /**
         * The same SDK app id is set on BaseApplication and used in the patient's room params, so
         * both sides enter the same app's rooms.
         */
        const val SDK_APP_ID = 1400000001
    }
}
