/*
 * Exercises the offline order list on the shared backend, started once for the class. Orders are
 * created by posting straight to the stub server's create endpoint with the logged-in user's
 * token. The list is then opened through the router, as the app opens it. One long test walks the
 * list's counts and pay links, a room change, the status tabs, search, the doctor tabs and the
 * same-day order entry. A last check logs in as a new assistant with no doctors. Later steps rely
 * on state left by earlier ones: the three orders, and the room chosen for the first doctor.
 */
package com.sysavan.patient.ui.offline.list

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.fh.baselib.manager.User
import com.fh.baselib.widget.DoctorTabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sysavan.patient.AppStart
import com.sysavan.patient.databinding.ItemOfflineOrderListBinding
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Offline clinic orders: the list per doctor with its room and counts, search, and the same-day extra order. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h2000dp")     // a phone tall enough for the header rows above the list
class OfflineOrderListTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    /**
     * One client is reused for every post in the test.
     */
    private val client = OkHttpClient()

    /**
     * Sends an empty POST with all parameters in the query string, adds a bearer Authorization
     * header only when a token is given, parses the reply body as a JSON object, and closes the
     * response through use.
     */
    private fun post(path: String, token: String? = null): JsonObject = client.newCall(
        Request.Builder().url(AppStart.server.baseUrl() + path).post("".toRequestBody())
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    @Test
    fun theDoctorsOrdersAreListedAndSearched() {
        AppStart.logIn()
        // The age is spliced into the ID number and the phone, and the sex becomes the ID's last
        // digit; slot "9104" goes to doctor "2002", every other slot to "2001". For example, age
        // "58" and sex "1" give idcard "11010119660101581" and mobile "13700000058".
        fun book(name: String, sex: String, age: String, slot: String, pay: String) = post("offlineOrder/create?patient_name=$name" +
                "&patient_idcard=11010119660101$age$sex&patient_mobile=137000000$age&patient_sex=$sex&patient_age=$age" +
                "&doctor_id=${if (slot == "9104") "2002" else "2001"}&offline_classes_times_id=$slot&pay_method=$pay", User.token)
        book("刘建国", "1", "58", "9101", "2")
        book("陈小红", "2", "34", "9101", "1")       // to pay online
        book("赵敏", "2", "27", "9104", "2")         // 王芳医生's

        ARouter.getInstance().build("/offline/orderList").withString("offlineSratus", "1").navigation()    // as the workbench opens it
        val screen = AppStart.next()!!
        assertEquals("OfflineOrderListActivity", screen.javaClass.simpleName)
        val rows = AppStart.find(screen, "rvList") as RecyclerView
        AppStart.waitFor { rows.childCount == 2 }
        var shown = AppStart.texts(screen)
        for (t in listOf("张明当前诊室：", "中医内科一诊室", "未就诊(2)", "已到诊(0)", "已就诊(0)", "刘建国·男·58", "陈小红·女·34", "付款链接", "展开"))
            assertTrue("$t in $shown", t in shown)
        // Reads each row's data binding to map the patient label to the pay button's visibility:
        // the order booked with pay method "2" hides it, and the one with "1" shows it.
        val paid = (0 until 2).map { DataBindingUtil.getBinding<ItemOfflineOrderListBinding>(rows.getChildAt(it))!! }
            .associate { it.patientName.text.toString() to it.btnPay.visibility }
        assertEquals(mapOf("刘建国·男·58" to View.GONE, "陈小红·女·34" to View.VISIBLE), paid)   // pay link only for the online one
        AppStart.show(screen, "offline-orders")

        AppStart.click(screen, "ivCheckRoom")                           // change 张明's consulting room to the free one
        val rooms = AppStart.next()!!
        val roomRows = AppStart.find(rooms, "rvRoom") as RecyclerView
        AppStart.waitFor { roomRows.childCount == 3 }
        roomRows.getChildAt(2).performClick()
        AppStart.waitFor { rooms.isFinishing }
        // Hands the room screen's result intent back to the list screen through its shadow, as a
        // real return from that screen would.
        shadowOf(screen).receiveResult(rooms.intent, Activity.RESULT_OK, shadowOf(rooms).resultIntent)
        assertTrue("中医内科三诊室" in AppStart.texts(screen))

        val adapter = rows.adapter as OfflineOrderListAdapter
        // The seen tab has no orders yet, so the adapter's data empties; switching back to tab1
        // restores both orders.
        AppStart.click(screen, "tab3")                                  // seen: none yet
        AppStart.waitFor { adapter.data.isEmpty() }
        assertTrue(adapter.data.isEmpty())
        AppStart.click(screen, "tab1")
        AppStart.waitFor { adapter.data.size == 2 }

        AppStart.type(screen, "etSearch", "陈")
        AppStart.waitFor { rows.childCount == 1 }
        assertTrue(AppStart.texts(screen).contains("陈小红·女·34"))
        // Clearing the search restores the full list before the doctor tab changes.
        AppStart.type(screen, "etSearch", "")

        val tabs = AppStart.find(screen, "tablayout") as DoctorTabLayout
        // Tab index 1 is the second doctor, whose only order is the one booked on slot "9104".
        tabs.getTabAt(1)!!.select()                                     // 王芳医生
        AppStart.waitFor { AppStart.texts(screen).contains("赵敏·女·27") }
        shown = AppStart.texts(screen)
        for (t in listOf("王芳当前诊室：", "中医内科二诊室", "未就诊(1)", "赵敏·女·27"))
            assertTrue("$t in $shown", t in shown)
        assertEquals(1, rows.childCount)

        // Returning to the first tab loads that doctor again, so the new room showing means the
        // change was stored on the server.
        tabs.getTabAt(0)!!.select()                                     // the new room is 张明's on the server too
        AppStart.waitFor { "中医内科三诊室" in AppStart.texts(screen) }
        assertTrue("中医内科三诊室" in AppStart.texts(screen))

        AppStart.click(screen, "tv_registration")                       // a same-day extra order
        val create = AppStart.next()!!
        assertEquals("RegistrationCreateActivity", create.javaClass.simpleName)
        assertEquals("当日加号", (AppStart.find(create, "tv_title") as TextView).text.toString())
        AppStart.show(create, "same-day-order")

        // an assistant without doctors yet still gets the screen, with its counts
        AppStart.server.store.add("assistants", JsonObject().apply {
            addProperty("mobile", "13800000009"); addProperty("name", "王新助理"); addProperty("hxname", "ass_new"); addProperty("hxpasswd", "hxnew")
            addProperty("reg_hospital_id", 0); addProperty("platform", 1); addProperty("platform_name", "DraleRix"); addProperty("is_permission", "1")
        })
        // Logging in as the newly stored assistant replaces the current user before the list is
        // opened a second time.
        AppStart.logIn("13800000009")
        ARouter.getInstance().build("/offline/orderList").withString("offlineSratus", "1").navigation()
        val none = AppStart.next()!!
        AppStart.waitFor { "未就诊(0)" in AppStart.texts(none) }
        // With no doctors, the room label is still shown, and the not-seen count reads zero.
        assertTrue("当前诊室：" in AppStart.texts(none))
    }
}
