/*
 * Drives the extra-slot screen end to end against the AppStart server. An order is created over
 * HTTP, read back through order/list into a RegisterOrderBean, and passed to the same route the
 * order page uses. The test then checks three things: an unknown order id is reported by toast,
 * committing before a slot is chosen is refused, and picking the one listed slot writes a new
 * register_orders row that copies the source order's patient and doctor. Last, choosing SMS
 * sending sets that row's pay_method to "3" and records one sms entry for the patient's mobile.
 */
package com.sysavan.patient.ui.workbench.registered

import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.fh.baselib.manager.User
import com.fh.baselib.utils.dy.CommonParam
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
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** Add an extra appointment slot (加号) for the patient of an order: today's extra slot, the new order, its payment link by SMS. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegistrationAgainTest {
    companion object {
        /**
         * Runs once before any test, so every test in the class shares the same AppStart backend.
         */
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    private val client = OkHttpClient()

    /**
     * Sends an empty-body POST to the base URL plus path, adding a Bearer header only when a token
     * is given. The whole body is parsed as one JSON object, so a missing body or a non-object
     * reply throws. `use` closes the response.
     */
    private fun post(path: String, token: String? = null): JsonObject = client.newCall(
        Request.Builder().url(AppStart.server.baseUrl() + path).post("".toRequestBody())
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    @Test
    fun anExtraNumberIsBookedForTheOrdersPatient() {
        AppStart.logIn()
        // The source order is booked on slot 9101 with doctor 2001. Its patient fields are the
        // values later expected on the extra-slot order.
        post("offlineOrder/create?patient_name=刘建国&patient_idcard=110101196601011234&patient_mobile=13700000002" +
                "&patient_sex=1&patient_age=58&doctor_id=2001&offline_classes_times_id=9101&pay_method=2", User.token)
        // Only element 0 of data.list is taken, so the test depends on the order just created
        // coming first among doctor 2001's status-10 orders.
        val bean = Gson().fromJson(post("order/list?docid=2001&status=10", User.token)["data"].asJsonObject["list"].asJsonArray[0],
            RegisterOrderBean::class.java)

        // as the order's page opens it (RegisteredOrderInfoActivity.addNumAction)
        ARouter.getInstance().build("/workbench/registered/registrationAgain").withString("0", "1").withSerializable("bean", bean).navigation()
        // `!!` fails the test at once if the navigation started no activity.
        val screen = AppStart.next()!!
        assertEquals("RegistrationAgainActivity", screen.javaClass.simpleName)
        // Gives the screen time to finish its opening loads before its texts are read.
        AppStart.idle(1000)
        AppStart.show(screen, "add-number")
        assertTrue("请选择预约时间" in AppStart.texts(screen))
        (screen as RegistrationAgainActivity).changeOrder(0, CommonParam.SMS_PAY)    // an order the server does not hold: said so
        // Waits for this exact toast rather than any toast, so an older toast cannot satisfy the
        // next assertion.
        AppStart.waitFor { ShadowToast.getTextOfLatestToast() == "订单不存在" }
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast())
        AppStart.click(screen, "btn_commit")                            // enabled by the order's doctor, no slot yet: nothing sent
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast())
        AppStart.click(screen, "et_reg_date")
        val slots = AppStart.find(screen, "rv_clinicaltime") as RecyclerView
        AppStart.waitFor { slots.childCount > 0 }
        assertEquals(1, slots.childCount)                               // today's extra slot of 张明医生 only
        slots.getChildAt(0).performClick()
        AppStart.idle()
        val commit = AppStart.find(screen, "btn_commit") as Button
        assertTrue(commit.isEnabled)
        AppStart.click(screen, "btn_commit")
        AppStart.waitFor { AppStart.find(screen, "tv_url") != null }

        // The new order is looked up by the extra slot 9103, not the source slot 9101. `single()`
        // fails if no row or more than one row was written.
        val order = AppStart.server.store.where("register_orders", "offline_classes_times_id", "9103").single()
        assertEquals("刘建国", order["patient_name"].asString)
        assertEquals("110101196601011234", order["patient_idcard"].asString)
        assertEquals("13700000002", order["patient_mobile"].asString)
        assertEquals("2001", order["doctor_id"].asString)
        assertEquals("刘建国", (AppStart.find(screen, "tv_name") as TextView).text.toString())
        assertEquals("张明", (AppStart.find(screen, "tv_doctor") as TextView).text.toString())
        // The expected text joins the date and the time range with two spaces.
        assertEquals("${LocalDate.now()}  18:00-20:00", (AppStart.find(screen, "tv_time") as TextView).text.toString())

        // the payment link by SMS: the order is paid by SMS link, and the patient gets it
        AppStart.show(screen, "commit-dialog")
        assertEquals("短信发送", (AppStart.find(screen, "tv_right") as TextView).text.toString())
        AppStart.click(screen, "tv_right")
        // Both conditions must hold: the screen closing alone is not enough.
        AppStart.waitFor { screen.isFinishing && order["pay_method"].asString == "3" }
        assertEquals("3", order["pay_method"].asString)
        // `single()` also checks that exactly one SMS was recorded.
        assertEquals("13700000002", AppStart.server.store.list("sms").single().asJsonObject["mobile"].asString)
    }
}
