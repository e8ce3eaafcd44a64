/*
 * Robolectric tests for registration orders: the doctors' order list, an order's info and details
 * pages, cancelling, refunding, calling in and picking the floor. Before each test the assistant
 * logs in and books a new order over HTTP. The store's record for that order is kept in order, and
 * assertions read it back to see what the app changed through the server. Tests that open
 * RegisteredOrderActivity first hand WebSocketService's binder to the shadow application. The
 * methods run in name order, so the test that opens the list by route comes first.
 */
package com.sysavan.patient.ui.workbench.registered

import android.content.ComponentName
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fh.baselib.manager.User
import com.fh.baselib.utils.dy.CommonParam
import com.fh.baselib.utils.dy.JumpUtil
import com.fh.baselib.websocket.WebSocketService
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sysavan.patient.AppStart
import com.sysavan.patient.bean.RegisterOrderBean
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Manage registration orders: the doctor's order list, an order's page, cancelling it with a reason. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)   // the route test first: ARouter keeps the first test's Application
class RegisteredOrderTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    /**
     * JUnit builds a new instance for each test, so each test gets its own client.
     */
    private val client = OkHttpClient()

    /**
     * Posts an empty body, adds a bearer header only when a token is given, and parses the reply
     * as a JSON object. use closes the response.
     */
    private fun post(path: String, token: String? = null): JsonObject = client.newCall(
        Request.Builder().url(AppStart.server.baseUrl() + path).post("".toRequestBody())
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    /** Today's order of 刘建国 with 张明 (slot 9101), paid at the clinic: waiting for the visit. */
    private lateinit var order: JsonObject

    /**
     * Runs before every test, so each test books one more order. Earlier orders stay in the store,
     * which is why the queue test searches for this one by order_sn.
     */
    @Before
    fun logInAndBook() {
        val server = AppStart.server
        AppStart.logIn()
        // The reply's data.order_id names the created record, which is then fetched from the store
        // by that id.
        val id = post("offlineOrder/create?patient_name=刘建国&patient_idcard=110101196601011234&patient_mobile=13700000002" +
                "&patient_sex=1&patient_age=58&doctor_id=2001&offline_classes_times_id=9101&pay_method=2", User.token)["data"]
            .asJsonObject["order_id"].asString
        order = server.store.find("register_orders", "id", id)
    }

    @Test
    fun aListedOrderIsOpenedAndCancelled() {
        val app = RuntimeEnvironment.getApplication()
        // bindService gets its binder from the system on a device; Robolectric needs it handed over.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, WebSocketService::class.java),
            Robolectric.setupService(WebSocketService::class.java).onBind(null))

        // The list is opened by route, not by class, which is why the class-level note puts this
        // test first.
        JumpUtil.jumpActivity("/workbench/registered/registeredOrder")     // as the workbench opens it
        val list = AppStart.next()!!
        assertEquals("RegisteredOrderActivity", list.javaClass.simpleName)
        val rows = AppStart.find(list, "recyclerView") as RecyclerView
        AppStart.waitFor { rows.childCount > 0 }
        val shown = AppStart.texts(list)
        // Checks the doctor tabs, the waiting counter and this order's row fields together.
        for (t in listOf("张明", "王芳", "待就诊(1)", "刘建国", "待就诊", order["created_at"].asString, "请选择类型"))
            assertTrue("$t in $shown", t in shown)
        // lineOpen expands the row, which adds the payment method.
        rows.getChildAt(0).findViewById<android.view.View>(AppStart.id("lineOpen")).performClick()    // 展开
        AppStart.waitFor { "支付方式" in AppStart.texts(list) }
        assertTrue(AppStart.texts(list).toString(), "支付方式" in AppStart.texts(list))
        AppStart.show(list, "order-row-open")

        // Tapping the row body opens the order's info page.
        rows.getChildAt(0).findViewById<android.view.View>(AppStart.id("item")).performClick()
        AppStart.idle()
        val info = AppStart.next()!!
        assertEquals("RegisteredOrderInfoActivity", info.javaClass.simpleName)
        val details = AppStart.texts(info)
        for (t in listOf("待就诊", order["order_sn"].asString, "刘建国", "110101196601011234", "张明", "门诊", "￥15.0", "门诊支付", order["created_at"].asString,
                "订单编号", "患者姓名", "挂号费", "支付方式", "编辑", "取消订单"))
            assertTrue("$t in $details", t in details)
        AppStart.show(info, "order-info")

        // Cancel opens the reason dialog. After a reason is typed, tv_right confirms it.
        AppStart.click(info, "cancel")
        AppStart.show(info, "cancel-dialog")
        assertTrue(AppStart.texts(info).containsAll(listOf("请输入取消原因", "取消", "确定")))
        AppStart.type(info, "message", "患者临时有事")
        AppStart.click(info, "tv_right")
        AppStart.waitFor { (info.findViewById<TextView>(AppStart.id("status_text"))).text == "已取消" }
        assertEquals("已取消", info.findViewById<TextView>(AppStart.id("status_text")).text)
        // order is the stored record itself, so the cancel's visit_status and reason are read from
        // it directly.
        assertEquals("5", order["visit_status"].asString)
        assertEquals("患者临时有事", order["cancel_reason"].asString)
    }

    @Test
    fun theFloorAndRoomsForCallingInArePicked() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, WebSocketService::class.java),
            Robolectric.setupService(WebSocketService::class.java).onBind(null))
        val list = AppStart.start(Intent(app, RegisteredOrderActivity::class.java))
        val rows = AppStart.find(list, "recyclerView") as RecyclerView
        AppStart.waitFor { rows.childCount > 0 }
        // Climbs the parents of the recycler until an ancestor holds the floor picker, which is
        // the pager page for 张明.
        var page: android.view.View = rows                                      // 张明's page of the pager
        while (page.findViewById<android.view.View>(AppStart.id("floor")) == null) page = page.parent as android.view.View
        // Each picker opens an options list. The first option is picked, and the picker's label
        // must change to that place.
        for ((picker, place) in listOf("floor" to "门诊楼三层", "floor_room" to "中医内科诊室", "floor_case_room" to "三层病历室")) {
            page.findViewById<android.view.View>(AppStart.id(picker)).performClick()
            AppStart.idle()
            val options = AppStart.find(list, "rv_recyclerview") as RecyclerView
            AppStart.waitFor { options.childCount > 0 }
            options.getChildAt(0).performClick()
            AppStart.waitFor { page.findViewById<TextView>(AppStart.id(picker)).text == place }
        }
        // Waits for the last pick to reach the store before reading all three ids.
        AppStart.waitFor { AppStart.server.store.find("doctor_areas", "docid", "2001")?.get("record_room_id")?.asString == "821" }
        val area = AppStart.server.store.find("doctor_areas", "docid", "2001")!!
        assertEquals(listOf("81", "811", "821"), listOf("area_id", "consult_room_id", "record_room_id").map { area[it].asString })
        AppStart.show(list, "call-in")

        // the queue on this order's row (the list's last): 分诊记录, 完成分诊, then 叫号 and 已就诊 (RegisterOrderAdapter's
        // buttons by visit_status)
        val stored = mutableListOf<String>()
        // The four buttons are pressed in this order. Each one appears only after the previous
        // press has changed the order's statuses.
        for (button in listOf("sortingRecords", "finishSortingRecords", "callNum", "visited")) {
            // Scrolls to the last item, since this test's order was booked last. It then finds the
            // row by order_sn and returns the button only if it is visible, so null means not yet
            // shown.
            fun shown(): android.view.View? {
                rows.scrollToPosition(rows.adapter!!.itemCount - 1)
                return (0 until rows.childCount).map { rows.getChildAt(it) }
                    .firstOrNull { it.findViewById<TextView>(AppStart.id("order_id")).text == order["order_sn"].asString }
                    ?.findViewById<android.view.View>(AppStart.id(button))?.takeIf { it.visibility == android.view.View.VISIBLE }
            }
            AppStart.waitFor { shown() != null }
            shown()!!.performClick()
            // The expected status is picked by how many presses have been recorded. For example,
            // the first press has stored empty and waits for 21, and the third waits for 20.
            AppStart.waitFor { order["call_status"]?.asString == listOf("21", "22", "20", "23")[stored.size] }
            // Records call_status/visit_status after each press for the comparison below.
            stored += order["call_status"].asString + "/" + order["visit_status"].asString
        }
        assertEquals(listOf("21/2", "22/3", "20/4", "23/6"), stored)
        // Exactly one order may be listed under status 14, or single() fails. Its status is read
        // through RegisterOrderBean.
        assertEquals("14", Gson().fromJson(post("order/list?docid=2001&status=14", User.token)["data"].asJsonObject["list"]
            .asJsonArray.single(), RegisterOrderBean::class.java).status)        // 已就诊
        AppStart.click(list, "back")                    // the title row's back picture closes the list
        assertTrue(list.isFinishing)
    }

    /** Picking the floor keeps the call period the server holds for the doctor. */
    @Test
    fun pickingTheFloorKeepsTheCallPeriod() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, WebSocketService::class.java),
            Robolectric.setupService(WebSocketService::class.java).onBind(null))
        val store = AppStart.server.store
        (store.find("doctor_areas", "docid", "2001") ?: store.add("doctor_areas", JsonObject().apply { addProperty("docid", "2001") }))
            .addProperty("call_status", "2")                                    // 下午叫号
        val list = AppStart.start(Intent(app, RegisteredOrderActivity::class.java))
        val rows = AppStart.find(list, "recyclerView") as RecyclerView
        AppStart.waitFor { rows.childCount > 0 }
        var page: android.view.View = rows
        while (page.findViewById<android.view.View>(AppStart.id("floor")) == null) page = page.parent as android.view.View
        page.findViewById<android.view.View>(AppStart.id("floor")).performClick()
        AppStart.idle()
        val options = AppStart.find(list, "rv_recyclerview") as RecyclerView
        AppStart.waitFor { options.childCount > 0 }
        options.getChildAt(0).performClick()
        // The floor pick has been stored once area_id is 81. call_status must still be 2 after it.
        AppStart.waitFor { store.find("doctor_areas", "docid", "2001")!!["area_id"]?.asString == "81" }
        assertEquals("2", store.find("doctor_areas", "docid", "2001")!!["call_status"].asString)
    }

    @Test
    fun cancelWithoutReasonIsRefused() {
        // The first status-10 order from the server is decoded and passed to the info page as its
        // bean extra.
        val bean = Gson().fromJson(post("order/list?docid=2001&status=10", User.token)["data"]
            .asJsonObject["list"].asJsonArray[0], RegisterOrderBean::class.java)
        val info = AppStart.start(Intent(RuntimeEnvironment.getApplication(), RegisteredOrderInfoActivity::class.java).putExtra("bean", bean))
        AppStart.click(info, "cancel")
        AppStart.click(info, "tv_right")
        AppStart.idle()
        // The toast uses its own view, so the text is read from tvToast. visit_status stays 1
        // because nothing was sent.
        assertEquals("请输入取消原因", ShadowToast.getLatestToast().view!!.findViewById<TextView>(AppStart.id("tvToast")).text.toString())
        assertEquals("1", order["visit_status"].asString)
    }

    @Test
    fun refundIsAskedFromTheOrdersDetails() {
        // as a row of the offline order list opens it (OfflineOrderListAdapter: offlineOrderId)
        val details = AppStart.start(Intent(RuntimeEnvironment.getApplication(), RegisteredOrderDetailsActivity::class.java)
            .putExtra("offlineOrderId", order["id"].asInt))
        AppStart.waitFor { order["order_sn"].asString in AppStart.texts(details) }
        assertTrue(AppStart.texts(details).containsAll(listOf("到院支付", "支付方式", "挂号费", "订单编号", "取消", "退款", "重新挂号", "加号")))
        AppStart.show(details, "order-details")
        assertEquals("15.00", (AppStart.find(details, "paymentAmount") as com.sysavan.patient.widget.OrderDetailsItemView).orderValue)
        // The first refund attempt is confirmed with no reason, so pay_status stays 2.
        AppStart.click(details, "tvRefund")           // without a reason the refund is refused and nothing changes
        AppStart.click(details, "tv_right")
        assertEquals("2", order["pay_status"].asString)
        AppStart.click(details, "tvRefund")
        AppStart.show(details, "refund-dialog")
        assertTrue(AppStart.texts(details).containsAll(listOf("请输入退款原因", "取消", "确定")))
        AppStart.type(details, "message", "患者改约他院")
        AppStart.click(details, "tv_right")
        AppStart.waitFor { "退款中" in AppStart.texts(details) }
        assertTrue(AppStart.texts(details).toString(), "退款中" in AppStart.texts(details))
        assertEquals("患者改约他院", order["refund_reason"].asString)
    }

    @Test
    fun addNumberFromTheDetailsOpensWithTheOrder() {
        val details = AppStart.start(Intent(RuntimeEnvironment.getApplication(), RegisteredOrderDetailsActivity::class.java)
            .putExtra("offlineOrderId", order["id"].asInt))
        AppStart.waitFor { order["order_sn"].asString in AppStart.texts(details) }
        val addNum = AppStart.find(details, "tvAddNum") as TextView      // on the screen under the order's rows
        assertEquals("加号", AppStart.wholeOnScreen(addNum))
        AppStart.click(details, "tvAddNum")
        val again = AppStart.next()!!
        assertEquals("RegistrationAgainActivity", again.javaClass.simpleName)
        assertEquals("刘建国", (AppStart.find(again, "et_reg_name") as TextView).text.toString())
        // Still on the details page: 重新挂号 opens another page after the add-number page.
        AppStart.click(details, "tvReregister")         // 重新挂号: the create form as 再次挂号, filled from the order
        val create = AppStart.next()!!
        AppStart.show(create, "reregister")
        assertEquals(listOf("再次挂号", "刘建国"), listOf("tv_title", "edtName").map { (AppStart.find(create, it) as TextView).text.toString() })
    }

    /** The server refusing to switch an order's payment method (the pay link's options) is said on the list. */
    @Test
    fun aRefusedPayMethodChangeIsShown() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, WebSocketService::class.java),
            Robolectric.setupService(WebSocketService::class.java).onBind(null))
        val list = AppStart.start(Intent(app, RegisteredOrderActivity::class.java)) as RegisteredOrderActivity
        list.changeOrder(0, CommonParam.SMS_PAY)                        // an order the server does not hold
        AppStart.waitFor { ShadowToast.getTextOfLatestToast() == "订单不存在" }
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast())
    }

    /** With the doctors' tabs drawn first from an earlier visit's list, the pages built from the server's list are the ones shown. */
    @Test
    fun theServersPagesReplaceTheCachedOnes() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, WebSocketService::class.java),
            Robolectric.setupService(WebSocketService::class.java).onBind(null))
        // Caches two doctors before the activity starts, so its tabs can be drawn from them before
        // the server replies.
        com.sysavan.patient.utils.SPUtils.putDoctorOnline(app, arrayListOf(
            com.fh.baselib.entity.AssDoctorBean().apply { id = "2001"; zname = "张明" },
            com.fh.baselib.entity.AssDoctorBean().apply { id = "2002"; zname = "王芳" }))
        val list = AppStart.start(Intent(app, RegisteredOrderActivity::class.java)) as RegisteredOrderActivity
        AppStart.waitFor { list.listDoctor.isNotEmpty() }
        AppStart.idle()
        // The fragment reported as selected must be added, that is, one of the pages built from
        // the server's list.
        assertTrue(list.getSelectedFragment().isAdded)
    }
}
