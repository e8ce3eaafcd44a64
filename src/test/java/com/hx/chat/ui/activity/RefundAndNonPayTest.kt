/*
 * Checks that tapping a refund message's card and an order-change message's card in the chat opens
 * their details screens showing the message's values, and that the unpaid-reasons screen lists
 * only the unpaid prescription that has a reason. Each message is built with attributes, bound
 * into its real chat row and clicked, and AppStart.next() then launches the activity the click
 * asked for. The screens' texts are read in layout order, so each value can be checked against the
 * label laid out just before it. The prescriptions are seeded straight into the stub server's
 * store before that screen is opened.
 */
package com.hx.chat.ui.activity

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.widget.chatrow.EaseChatRow
import com.hyphenate.easeui.widget.chatrow.EaseChatRowChangeContract
import com.hyphenate.easeui.widget.chatrow.EaseChatRowRefund
import com.sysavan.patient.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date

/**
 * refund details, order change, reason for non-payment: a refund and an order-change message in the chat open
 * their details pages (/refund/details, /refund/orderChange); /reason/reasonNonPay lists why the consultation's
 * prescriptions were not paid.
 */
@RunWith(RobolectricTestRunner::class)
class RefundAndNonPayTest {
    /**
     * Runs once per class before any test, so AppStart.server and the app's addresses exist before
     * logIn and the seeding below use them.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    private fun logIn() {
        AppStart.logIn()
    }

    /** Shows the message in its chat row (as the chat list does) and taps the row's card [card]. */
    private fun tapRow(row: (FragmentActivity, EMMessage) -> EaseChatRow, message: EMMessage, card: String): Activity {
        // A plain FragmentActivity serves as the row's context; setup() brings it to resumed
        // before the row is built.
        val chat = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = row(chat, message)
        view.setUpView(message, 0, null, null)
        // The card is found by its resource name; the click asks the app to start the details
        // screen, which next() launches, and the !! fails the test when the click started none.
        view.findViewById<View>(AppStart.id(card)).performClick()
        return AppStart.next()!!
    }

    /**
     * Date takes milliseconds, so the seconds are multiplied by 1000: date(1764547200, p) formats
     * Date(1764547200000) with pattern p in the default time zone.
     */
    private fun date(seconds: Long, pattern: String) = SimpleDateFormat(pattern).format(Date(seconds * 1000))

    @Test
    fun refundChangeAndUnpaidReasonsAreShown() {
        logIn()
        val refund = EMMessage.createReceiveMessage(EMMessage.Type.TXT).apply {
            setAttribute("patientID", "3001"); setAttribute("nickName", "陈小红"); setAttribute("docName", "张明")
            setAttribute("amount", "50.00"); setAttribute("refundTime", "1764547200"); setAttribute("refundReason", "医生停诊")
        }
        val details = tapRow({ a, m -> EaseChatRowRefund(a, m, 0, null) }, refund, "relRefund")
        assertEquals("RefundDetailsActivity", details.javaClass.simpleName)
        val shown = AppStart.texts(details)
        for (t in listOf("退款详情", "陈小红", "张明", "50.00", date(1764547200, "yyyy-MM-dd HH:mm:ss"), "医生停诊")) assertTrue("$t in $shown", t in shown)
        // The text laid out just before the reason must be its label; the assertTrue above has
        // already shown the reason is present, so indexOf cannot return -1 here and turn the index
        // into -2.
        assertEquals("$shown", "退款原因：", shown[shown.indexOf("医生停诊") - 1])

        val change = EMMessage.createReceiveMessage(EMMessage.Type.TXT).apply {
            setAttribute("patientID", "3001"); setAttribute("patientName", "陈小红"); setAttribute("doctorName", "张明")
            // orderChangeTime is set to true, and the screen is expected to answer by showing the
            // change-time row and hiding the amount row.
            setAttribute("changeTime", "1764547200"); setAttribute("orderChangeTime", true)
            setAttribute("newServiceTime", "1764640800"); setAttribute("oldServiceTime", "1764583200")
        }
        val changed = tapRow({ a, m -> EaseChatRowChangeContract(a, m, 0, null) }, change, "root")
        assertEquals("OrderChangeActivity", changed.javaClass.simpleName)
        assertEquals(View.VISIBLE, AppStart.find(changed, "llChangeTime")!!.visibility)
        assertEquals(View.GONE, AppStart.find(changed, "llAmount")!!.visibility)
        val changedShown = AppStart.texts(changed)
        // each time follows its own label: the change's time, the new service time and the old one
        for ((label, t) in listOf("改约时间：" to 1764547200L, "服务时间：" to 1764640800L, "原服务时间：" to 1764583200L)) {
            assertEquals("$changedShown", label, changedShown[changedShown.indexOf(date(t, "yyyy-MM-dd HH:mm:ss")) - 1])
        }

        // Two unpaid prescriptions of register order r-77 (one without a reason) and one paid: only the reasoned unpaid one is listed.
        val db = AppStart.server.store
        // Three rows under r-77: pay_status "1" with a reason, "1" with an empty reason and "2";
        // only RX0077 is expected on the screen.
        for ((sn, pay, reason) in listOf(Triple("RX0077", "1", "患者觉得太贵"), Triple("RX0078", "1", ""), Triple("RX0079", "2", "已支付"))) {
            db.add("prescription_orders", JsonObject().apply {
                addProperty("ass_id", "1001"); addProperty("doctor_id", "2001"); addProperty("patient_id", "3001")
                addProperty("register_order_id", "r-77"); addProperty("order_sn", sn); addProperty("pay_status", pay); addProperty("unpaid_reason", reason)
            })
        }
        ARouter.getInstance().build("/reason/reasonNonPay").withString("id", "r-77").navigation(RuntimeEnvironment.getApplication())
        val reasons = AppStart.next()!!
        assertEquals("ReasonNonPayActivity", reasons.javaClass.simpleName)
        // The list is fetched over HTTP on another thread, so the main looper is run until the
        // reason appears or 10 s pass.
        AppStart.waitFor { "患者觉得太贵" in AppStart.texts(reasons) }
        val listed = AppStart.texts(reasons)
        assertTrue("$listed", "处方编号：RX0077" in listed && "患者觉得太贵" in listed)
        // Neither of the other order numbers may appear in any text, whatever label it might
        // carry.
        assertTrue("$listed", listed.none { it.contains("RX0078") || it.contains("RX0079") })
    }
}
