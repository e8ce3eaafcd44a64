/*
 * Tests the list of unpaid prescriptions. Each test logs in through a helper that first runs the
 * app's third-party SDK set-up. It then seeds orders into the store, opens PrescriptionActivity
 * and acts on the first row. The first test follows the pay reminder: the row's button, a payment
 * dialog with the order number and QR, sharing, then a stored reminder and a started chat screen.
 * The second test picks an unpaid reason in a dialog and checks that it is written onto the stored
 * order and shown on the row.
 */
package com.sysavan.patient.ui.prescription

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sysavan.patient.AppStart
import com.sysavan.patient.DpApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** the workbench's unpaid prescriptions: remind the patient to pay through the payment code and the chat. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)         // pictures are decoded as on a device (the pay QR)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)   // the ARouter test first: ARouter keeps the first test's Application
class PrescriptionActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    /**
     * JUnit builds a new instance for each test method, so the application is fetched again for
     * every test.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** The splash's consent (third-party SDKs, the chat store) and the log-in. */
    private fun logIn() {
        DpApplication.instance().initTripartiteSdk()
        AppStart.logIn()
    }

    /** An order of the seeded assistant for [patient] by 张明医生, with one prescription of 30 yuan. */
    private fun order(patient: String, status: String, payStatus: String) = AppStart.server.store.add("prescription_orders", JsonObject().apply {
        addProperty("ass_id", "1001"); addProperty("doctor_id", "2001"); addProperty("patient_id", patient)
        addProperty("status", status); addProperty("pay_status", payStatus); addProperty("is_fast_prescribe", "1")
        add("prescriptions", JsonArray().apply { add(JsonObject().apply { addProperty("drug_money", "30") }) })
    })

    /**
     * Opened from the workbench's "待支付" entry the list holds the confirmed unpaid orders only; "提醒患者支付" shows the
     * order's payment code, and sharing it sends the server a reminder for the order and opens the patient's chat.
     */
    @Test
    fun remindsThePatientToPay() {
        logIn()
        // Only the order with status "2" and pay_status "1" is expected on the list. The two
        // orders for 3002, one with status "1" and one with pay_status "2", are left out, so
        // itemCount is 1.
        val unpaid = order("3001", "2", "1")
        order("3002", "1", "1")         // not yet confirmed
        order("3002", "2", "2")         // paid

        // navigation(app) starts the activity from the application context. AppStart.next() then
        // returns the activity it started.
        ARouter.getInstance().build("/prescription/prescription").withInt("fromType", 2).navigation(app)
        val list = AppStart.next() as PrescriptionActivity
        val rv = AppStart.find(list, "rvPrescription") as RecyclerView
        // The wait covers the single row being bound, because the row lookups below use !!.
        AppStart.waitFor { rv.adapter!!.itemCount == 1 && rv.findViewHolderForAdapterPosition(0) != null }
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        // The order carries only patient_id 3001, so the name, sex and age shown come from the
        // patient's own record.
        assertEquals("陈小红 女 34岁", row.findViewById<TextView>(AppStart.id("tv_patient_info")).text.toString())
        assertEquals("已确认 待支付", "${(AppStart.find(list, "tvPrescription") as TextView).text} ${(AppStart.find(list, "tvPayment") as TextView).text}")
        val share = row.findViewById<TextView>(AppStart.id("tv_share"))
        assertEquals("提醒患者支付", share.text.toString())

        share.performClick()
        // The dialog appears asynchronously under the tag "payDialog". Idling afterwards lets its
        // views be built before they are read.
        AppStart.waitFor { list.supportFragmentManager.findFragmentByTag("payDialog") != null }
        AppStart.idle()
        val dialog = (list.supportFragmentManager.findFragmentByTag("payDialog") as DialogFragment).dialog!!.window!!.decorView
        // The order number is "RX" followed by the stored id. For example, an id of 7 reads
        // "处方订单号：RX7".
        assertEquals("处方订单号：RX${unpaid["id"].asString}", dialog.findViewById<TextView>(AppStart.id("tvOrderNum")).text.toString())
        val qr = dialog.findViewById<android.widget.ImageView>(AppStart.id("qrCode"))
        // The QR picture loads after the dialog shows, so the test waits until the ImageView holds
        // a BitmapDrawable.
        AppStart.waitFor { qr.drawable is android.graphics.drawable.BitmapDrawable }
        assertTrue(qr.drawable is android.graphics.drawable.BitmapDrawable)      // the pay QR picture loaded, not the placeholder
        dialog.findViewById<View>(AppStart.id("btn_share")).performClick()
        // The reminder is stored asynchronously after the share. The first stored reminder must
        // point at the unpaid order, with status type "6".
        AppStart.waitFor { AppStart.server.store.list("prescription_reminders").size() > 0 }
        val reminder = AppStart.server.store.list("prescription_reminders")[0].asJsonObject
        assertEquals(unpaid["id"].asString, reminder["prescription_order_id"].asString)
        assertEquals("6", reminder["prescription_status_type"].asString)
        AppStart.idle()
        // The chat screen is started after the reminder. Its userId is "g" followed by the patient
        // id, so 3001 becomes "g3001".
        val chat = AppStart.next()!!
        assertEquals("g3001", chat.intent.getStringExtra("userId"))
        // The class-name check accepts any name containing "Chat" or "Conversation". The name is
        // passed as the message, so a failure shows what was started.
        assertTrue(chat.javaClass.simpleName, chat.javaClass.simpleName.contains("Chat") || chat.javaClass.simpleName.contains("Conversation"))
    }

    /** An order the patient did not pay (pay status 7) takes a reason picked from the server's list; the row then shows it. */
    @Test
    fun unpaidOrderTakesTheReasonPicked() {
        logIn()
        // Only one reason is seeded, so row 0 of the reason list is that reason.
        AppStart.server.store.add("unpaid_reasons", JsonObject().apply { addProperty("type", "1"); addProperty("reason", "患者暂不需要") })
        val unpaid = order("3001", "2", "7")
        val list = AppStart.start(android.content.Intent(app, PrescriptionActivity::class.java).putExtra("fromType", 0)) as PrescriptionActivity
        val rv = AppStart.find(list, "rvPrescription") as RecyclerView
        // The wait accepts one row or more, and the test acts on row 0 only.
        AppStart.waitFor { rv.adapter!!.itemCount >= 1 && rv.findViewHolderForAdapterPosition(0) != null }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(AppStart.id("tv_nonPay")).performClick()
        AppStart.idle()
        val dialog = (list.supportFragmentManager.findFragmentByTag("publicCauseSelectDialog") as DialogFragment).dialog!!.window!!.decorView
        val reasons = dialog.findViewById<RecyclerView>(AppStart.id("rv_cause_data"))
        // The reason is chosen by clicking tv_cause_text in row 0. tv_cause_right then confirms
        // it.
        reasons.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(AppStart.id("tv_cause_text")).performClick()
        AppStart.idle()
        dialog.findViewById<View>(AppStart.id("tv_cause_right")).performClick()
        // Waits on the stored order object itself until unpaid_reason is written to it.
        AppStart.waitFor { unpaid.has("unpaid_reason") }
        assertEquals("患者暂不需要", unpaid["unpaid_reason"].asString)
        AppStart.idle()
        // The row shows "未支付原因：" followed by the reason. It is read after idling, so the row has
        // been bound again.
        assertEquals("未支付原因：患者暂不需要",
            rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(AppStart.id("tv_nonPayText")).text.toString())
    }
}
