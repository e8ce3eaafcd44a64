/*
 * Drives the video-call screens under Robolectric against TRTC rooms, with the other users played
 * by sub-clouds of the shared TRTCCloud that enter the same room number. Each test opens a screen
 * from an Intent. It then makes users enter, leave or turn on their camera through the cloud that
 * enterFromOtherApp returns. Before checking views it runs the main looper with idle() or idleFor,
 * so that work posted there has happened. signIn sets the app id and the assistant id before every
 * test, and tearDown destroys the shared TRTCCallingImpl, so no call state carries into the next
 * test.
 */
package com.tencent.liteav.trtccalling.ui.videocall

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dralerix.common.bean.MdtMemberBean
import com.dralerix.common.bean.MdtRoomInfoBean
import com.dralerix.common.bean.MdtUserInfoBean
import com.dralerix.common.bean.OrderBean
import com.fh.baselib.BaseApplication
import com.fh.baselib.entity.RoomListBean
import com.fh.baselib.manager.User
import com.fh.baselib.websocket.WebSocketService
import com.google.gson.Gson
import com.tencent.liteav.trtccalling.R
import com.tencent.liteav.trtccalling.model.impl.TRTCCallingImpl
import com.tencent.liteav.trtccalling.ui.videocall.mdt.MdtFloatVideoWindowService
import com.tencent.liteav.trtccalling.ui.videocall.mdt.MdtTRTCVideoLayout
import com.tencent.liteav.trtccalling.ui.videocall.mdt.MdtVideoActivity
import com.tencent.liteav.trtccalling.ui.videocall.pz.PzVideoActivity
import com.tencent.liteav.trtccalling.ui.videocall.room.TRTCVideoCallActivity
import com.tencent.liteav.trtccalling.ui.videocall.utils.Constents
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoCallScreensTest {

    @Before
    fun signIn() {
        // This is the same app id that enterFromOtherApp puts in its TRTCParams, so the screen and
        // the simulated users join rooms of one app.
        BaseApplication.tx_sdk_id = 1400000001
        // Matches the assistant's user_id "7" in openMdtRoom's member list.
        User.assId = "7"
        User.saveTXUserSign("assistant-sig")
    }

    @After
    fun tearDown() {
        TRTCCallingImpl.destroySharedInstance()
    }

    /**
     * Runs only the main-looper tasks already due; delayed ones, such as the escort call's
     * timeout, need idleFor to move the clock on.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Another app entering the same room: the patient's or the doctor's. */
    private fun enterFromOtherApp(userId: String, roomId: Int): TRTCCloud {
        // A sub-cloud is a separate TRTCCloud instance, so it can sit in a room as a different
        // user beside the screen's own connection.
        val cloud = TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication()).createSubCloud()
        // Arguments are app id, user id, signature, room number, then an empty private map key and
        // business info; only the user id and room number vary between tests.
        cloud.enterRoom(TRTCCloudDef.TRTCParams(1400000001, userId, "$userId-sig", roomId, "", ""),
            TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL)
        // Returned so the test can later exitRoom or startLocalPreview as that user.
        return cloud
    }

    /** In the consultation room, a patient entering makes "end consultation" possible; leaving takes it away. */
    @Test
    fun roomScreenFollowsThePatientInTheRoom() {
        // tx_room_id 2001 is the room the patient enters below.
        val room = Gson().fromJson("{\"id\":\"5\",\"tx_room_id\":2001,\"doctor_id\":\"3\"}", RoomListBean::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), TRTCVideoCallActivity::class.java)
            .putExtra(TRTCVideoCallActivity.PARAM_ROOM_INFO, room)
        val activity = Robolectric.buildActivity(TRTCVideoCallActivity::class.java, intent).setup().get()
        idle()
        val hangup = activity.findViewById<Button>(R.id.iv_hangup)
        // Before anyone else enters, ending the consultation is unavailable.
        assertFalse(hangup.isEnabled)

        val patient = enterFromOtherApp("patient_11", 2001)
        idle()
        assertTrue(hangup.isEnabled)
        assertTrue(activity.findViewById<TextView>(R.id.tv_patientName).text.startsWith("当前看诊患者"))
        com.sysavan.patient.AppStart.show(activity, "room-video")
        // containsAll passes only when all four labels are among what AppStart.texts returns,
        // whatever else it holds.
        assertTrue(com.sysavan.patient.AppStart.texts(activity).containsAll(listOf("邀请医生", "暂停看诊", "解散诊室", "静音")))

        patient.exitRoom()
        idle()
        assertFalse(hangup.isEnabled)
    }

    /** A doctor already on camera when the escort call opens: the picture is announced before the grid's first layout. */
    @Test
    fun escortCallOpensWithTheDoctorOnCamera() {
        // The camera comes on before the activity exists, so the screen has to learn of a picture
        // that started before it was listening.
        enterFromOtherApp("doctor_android_3", 2005).startLocalPreview(true, null)
        val call = Robolectric.buildActivity(PzVideoActivity::class.java, pzIntent(2005, OrderBean())).setup().get()
        idle()
        // isFinishing would be true had the call closed itself.
        assertFalse(call.isFinishing)
    }

    /** The escort call closes by itself when nobody has entered within 3 s, and stays once someone has. */
    @Test
    fun escortCallClosesOnlyWhenNobodyEnters() {
        val order = OrderBean()
        val empty = Robolectric.buildActivity(PzVideoActivity::class.java, pzIntent(2002, order)).setup().get()
        // Four seconds of main-looper time passes the 3 s limit, so the delayed close has run by
        // the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(empty.isFinishing)
        // Reset between the two halves, so the second call does not reuse the first call's calling
        // instance.
        TRTCCallingImpl.destroySharedInstance()

        // The doctor is already in room 2003 when the call opens, so the same 4 s wait must leave
        // this call open.
        enterFromOtherApp("doctor_android_3", 2003)
        val joined = Robolectric.buildActivity(PzVideoActivity::class.java, pzIntent(2003, order)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse(joined.isFinishing)
        com.sysavan.patient.AppStart.show(joined, "pz-video")
    }

    /** The MDT room [roomId] of doctor 3, patient 9 and this assistant, opened with only the assistant in it. */
    private fun openMdtRoom(roomId: Int): MdtVideoActivity {
        // Doctor 3 and patient 9 are the only members whose entry gives a tile; assistant 7 is the
        // signed-in user from signIn.
        val members = MdtMemberBean(doctor = listOf(MdtUserInfoBean(user_id = "3", user_name = "王")),
            patient = listOf(MdtUserInfoBean(user_id = "9", user_name = "李")),
            assistant = MdtUserInfoBean(user_id = "7", user_name = "张"), manager = MdtUserInfoBean(user_id = "1"))
        val room = MdtRoomInfoBean(room_id = "$roomId", group_id = "g$roomId", ct_id = "8", schedule_id = "6")
        val intent = Intent(RuntimeEnvironment.getApplication(), MdtVideoActivity::class.java)
            .putExtra(MdtVideoActivity.PARAM_ROOM_INFO, room)
            .putExtra(MdtVideoActivity.PARAM_USER_INFO, members)
        // The room's socket service binds in-process, so the page gets the service's own binder.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, WebSocketService::class.java),
            Robolectric.setupService(WebSocketService::class.java).onBind(null))
        val activity = Robolectric.buildActivity(MdtVideoActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    /** In the MDT room each member entering gets a tile, found by the user id after the role prefix; leaving removes it. */
    @Test
    fun mdtScreenShowsATilePerMemberInTheRoom() {
        val activity = openMdtRoom(2004)
        // The !! fails the test at once if the grid has no adapter yet.
        val tiles = activity.findViewById<RecyclerView>(R.id.rvVideo).adapter!!
        // Only the assistant's own tile exists before anyone else enters.
        assertEquals(1, tiles.itemCount)

        val doctor = enterFromOtherApp("doctor_android_3", 2004)
        enterFromOtherApp("doctor_android_99", 2004) // not a member of this consultation: no tile
        idle()
        // The assistant's tile plus doctor 3's; doctor_android_99 adds none.
        assertEquals(2, tiles.itemCount)
        // Looked up by the full TRTC user id, and the stored tx_id is that same id.
        assertEquals("doctor_android_3", activity.getUserInfo("doctor_android_3")!!.tx_id)
        com.sysavan.patient.AppStart.show(activity, "mdt-video")

        doctor.exitRoom()
        idle()
        assertEquals(1, tiles.itemCount)
    }

    /** With the grid scrolled down to the assistant's own tile, the doctor's camera coming on changes no other tile. */
    @Test
    fun mdtScrolledGridShowsACameraOnlyInItsOwnersTile() {
        val activity = openMdtRoom(2006)
        val doctor = enterFromOtherApp("doctor_android_3", 2006)
        enterFromOtherApp("patient_9", 2006)
        idle()
        val grid = activity.findViewById<RecyclerView>(R.id.rvVideo)
        grid.scrollToPosition(2) // the assistant's tile, after the doctor's and the patient's
        // Lets the scroll lay out position 2; without it findViewHolderForAdapterPosition returns
        // null and the !! below fails.
        idle()
        doctor.startLocalPreview(true, null)
        idle()
        val own = grid.findViewHolderForAdapterPosition(2)!!.itemView as MdtTRTCVideoLayout
        // The tile at position 2 still belongs to the assistant, and its video stays hidden though
        // the doctor's camera is now on.
        assertEquals(activity.selfUserId, own.userId)
        assertEquals(View.GONE, own.videoView.visibility)
    }

    /** The MDT call's floating window shows one member: another member's camera leaves it as it is, its own camera does not. */
    @Test
    fun mdtFloatWindowFollowsOnlyTheMemberItShows() {
        val app = RuntimeEnvironment.getApplication()
        // Starts a group call in room 2007 on the shared instance, the room the simulated users
        // enter below.
        TRTCCallingImpl.sharedInstance(app).groupCall(2007, "con-ass-android_2007")
        // Makes doctor_android_3 the member the floating window follows.
        Constents.userInfo = MdtUserInfoBean(tx_id = "doctor_android_3")
        val service = Robolectric.buildService(MdtFloatVideoWindowService::class.java,
            Intent(app, MdtFloatVideoWindowService::class.java).putExtra("mSelfId", User.tXDoctorId)).create().bind()
        // Views added to Robolectric's window manager; single() fails unless the service added
        // exactly one.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views
        val float = windows.single().findViewById<MdtTRTCVideoLayout>(R.id.float_videoview)
        val doctor = enterFromOtherApp("doctor_android_3", 2007)
        // The patient's camera comes on first and must leave the window's video hidden.
        enterFromOtherApp("patient_9", 2007).startLocalPreview(true, null)
        idle()
        assertEquals(View.GONE, float.videoView.visibility)
        doctor.startLocalPreview(true, null)
        idle()
        // Only the followed member's camera makes the video visible.
        assertEquals(View.VISIBLE, float.videoView.visibility)
        service.destroy()
    }

    /**
     * Builds the escort call's Intent; each PzVideoActivity test passes its own room number.
     */
    private fun pzIntent(roomId: Int, order: OrderBean) =
        Intent(RuntimeEnvironment.getApplication(), PzVideoActivity::class.java)
            .putExtra(PzVideoActivity.PARAM_ROOMID, roomId)
            .putExtra(PzVideoActivity.PARAM_CHARBEAN, order)
}
