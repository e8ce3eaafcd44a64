/*
 * Follows what happens after an escort video call ends. The ended page lists the doctor's other
 * video consultation; starting it records an escort video in the backend store, messages the
 * patient's chat group with the room and order, finishes the page and opens the call in that room.
 * A second participant then joins the room through the TRTC SDK, to check that the call page stays
 * open and shows who has entered. Finally the QR invitation is opened from the share page for the
 * ended order. The test logs in to both the app and the chat SDK first, and the shared calling
 * instance is destroyed after each test.
 */
package com.dralerix.prescription.ui.video

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.common.bean.OrderBean
import com.dralerix.common.utils.PermissionList
import com.fh.baselib.BaseApplication
import com.fh.baselib.manager.User
import com.fh.baselib.utils.dy.CommonParam
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.sysavan.patient.AppStart
import com.tencent.liteav.trtccalling.model.impl.TRTCCallingImpl
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** after an escort video: the doctor's other video consultations are listed; starting one tells the patient's group and opens the escort call; inviting by QR code. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoEndedActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    private val db get() = AppStart.server.store
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Destroying the shared calling instance keeps the next test from reusing the one that this
     * test's call page set up.
     */
    @After
    fun tearDown() = TRTCCallingImpl.destroySharedInstance()

    private fun logIn() {
        AppStart.logIn()
        // The assistant id, SDK app id and user signature are set before the chat login so that
        // pages started later can read them; the login callbacks ignore the outcome.
        User.assId = "1001"
        BaseApplication.tx_sdk_id = 1400000001
        User.saveTXUserSign("assistant-sig")
        EMClient.getInstance().init(app)
        EMClient.getInstance().login("ass_1001", "hx1001", object : EMCallBack {
            override fun onSuccess() {}
            override fun onError(code: Int, error: String) {}
            override fun onProgress(progress: Int, status: String) {}
        })
    }

    @Test
    fun startTheNextVideoConsultation() {
        logIn()
        // The room's video permissions are granted up front so that no permission request stands
        // between the click and the call page.
        shadowOf(app).grantPermissions(*PermissionList.roomVideo)

        // The escort call of order 5002 (刘建国) has ended.
        ARouter.getInstance().build("/common/videoEnded")
            .withSerializable("orderBean", OrderBean("5002", "g3002", "2001", "3002", "刘建国", "7", "", "")).navigation()
        // The ended page for order 5002 lists the doctor's other video consultations.
        val ended = AppStart.next()!!
        val rows = ended.findViewById<RecyclerView>(AppStart.id("rv"))
        // One row: order 5001 of 陈小红, the doctor's other open video consultation.
        AppStart.waitFor { rows.childCount == 1 }
        assertEquals(1, rows.adapter!!.itemCount)
        // The label is compared with the current date in the ISO form that LocalDate prints.
        assertTrue(AppStart.texts(ended).any { it.startsWith("预约时间:${java.time.LocalDate.now()}") })
        AppStart.show(ended, "video-ended")

        rows.getChildAt(0).findViewById<View>(AppStart.id("llVideo")).performClick()
        // Waits until the click has led to a started activity before the store and the chat are
        // checked.
        AppStart.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        // The newest escort video record must belong to the chosen order 5001, and it supplies the
        // room id used in the checks below.
        val started = db.list("escort_videos").last().asJsonObject
        assertEquals("5001", started["reg_id"].asString)
        val roomId = started["room_id"].asString
        // The patient's group hears that a video consultation begins in that room.
        val msg = EMClient.getInstance().chatManager().getConversation("g3001", null, false)!!.allMessages.last()
        assertEquals(roomId, msg.getStringAttribute(CommonParam.MSG_ROOMID, ""))
        assertEquals("5001", msg.getStringAttribute(CommonParam.MSG_ORDERID, ""))
        assertTrue(ended.isFinishing)

        // The escort call opens in that room and stays once the patient is in.
        val call = AppStart.next()!!
        assertEquals("PzVideoActivity", call.javaClass.simpleName)
        // A sub-cloud joins the same room as the patient; TRTC takes a numeric room id, so the
        // stored id is converted with toInt.
        TRTCCloud.sharedInstance(app).createSubCloud().enterRoom(
            TRTCCloudDef.TRTCParams(1400000001, "patient_3001", "patient-sig", roomId.toInt(), "", ""), TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL)
        // Four seconds of idling give the call page time to see the remote user, and the page must
        // still be open afterwards.
        AppStart.idle(4000)
        assertFalse(call.isFinishing)
        AppStart.show(call, "escort-call")
        // The patient's tile shows the patient as entered; the doctor's and the escorts' are still empty.
        assertEquals(listOf("未进入", "陈小红", "未进入", "未进入"), AppStart.texts(call).take(4))

        // Inviting by QR code from the share sheet of order 5002's room: its invitation card.
        val share = AppStart.start(android.content.Intent(app, com.sysavan.patient.ui.dialog.ShareVideoActivity::class.java)
            .putExtra("orderBean", OrderBean("5002", "g3002", "2001", "3002", "刘建国", "7", "", "")).putExtra("roomId", "8801").putExtra("shareUrl", ""))
        // The share page is started directly with the ended order, a fixed room id and an empty
        // share link.
        AppStart.show(share, "share-video")
        AppStart.click(share, "img_code")
        val card = AppStart.next()!!
        // The card's order number is ZX followed by the order id.
        AppStart.waitFor { "咨询订单号：ZX5002" in AppStart.texts(card) }
        assertTrue("姓名：刘建国" in AppStart.texts(card))
        AppStart.show(card, "invite-card")
        val shareCard = AppStart.find(card, "btn_share") as android.widget.TextView     // on the screen under the QR
        assertEquals("分享", AppStart.wholeOnScreen(shareCard))
    }
}
