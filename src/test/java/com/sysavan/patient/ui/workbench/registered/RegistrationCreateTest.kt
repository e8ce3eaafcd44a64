/*
 * Exercises the clinic-registration screen and its presenter against the AppStart backend, which
 * is set up once per class, with a fresh login before each test. Two tests drive the activity
 * through the shared form filler and the doctor and slot sheets. One follows a full form to an
 * online-paid order, checking the stored row, the payment QR image (decoded back to the share
 * link) and saving that card. The other books a slot full over HTTP and checks it cannot be
 * picked. The third test skips the UI and attaches a reflective proxy view to the presenter to
 * catch its failure callback.
 */
package com.sysavan.patient.ui.workbench.registered

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fh.baselib.manager.User
import com.fh.baselib.utils.dy.CommonParam
import com.fh.baselib.utils.dy.JumpUtil
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.sysavan.patient.AppStart
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** Register a patient for a doctor's clinic: the form, the doctor and slot sheets, online payment. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)   // the route test first: ARouter keeps the first test's Application
class RegistrationCreateTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    private val client = OkHttpClient()

    /**
     * POSTs an empty body to the base URL plus path, with a Bearer header only when a token is
     * passed, and parses the reply as one JSON object. The response is closed by `use`.
     */
    private fun post(path: String, token: String? = null): JsonObject = client.newCall(
        Request.Builder().url(AppStart.server.baseUrl() + path).post("".toRequestBody())
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    @Before
    fun logIn() {
        AppStart.logIn()
    }

    /** Taps the row at [index] of the list [name] in the showing sheet. */
    private fun tapRow(activity: android.app.Activity, name: String, index: Int) {
        val list = AppStart.find(activity, name) as RecyclerView
        // Waits until the row at index has been laid out, since a RecyclerView only has children
        // for rows it has bound.
        AppStart.waitFor { list.childCount > index }
        list.getChildAt(index).performClick()
        AppStart.idle()
    }

    /**
     * Fills the same patient fields and the first doctor, then opens the slot sheet. The caller
     * must then tap a row of rvNumber to choose the slot.
     */
    private fun fillPatientAndDoctor(screen: android.app.Activity) {
        AppStart.type(screen, "edtName", "周小明")
        AppStart.type(screen, "et_reg_phone", "13811112222")
        AppStart.type(screen, "et_reg_idcard", "110105199001011234")   // age and sex read from it
        AppStart.click(screen, "tv_reg_doctor")
        tapRow(screen, "rvDoctor", 0)                                  // 张明
        AppStart.click(screen, "et_reg_date")
    }

    @Test
    fun aFilledFormBecomesAnOrderPaidOnline() {
        // Opened through its route, unlike the full-slot test, which starts the activity by
        // Intent.
        JumpUtil.jumpActivity("/workbench/registered/registrationCreate")     // as the workbench opens it
        val screen = AppStart.next()!!
        assertEquals("RegistrationCreateActivity", screen.javaClass.simpleName)
        val name = AppStart.find(screen, "edtName") as android.widget.AutoCompleteTextView
        AppStart.type(screen, "edtName", "刘")                          // 刘建国 picked from the matches, then another name typed
        // Waits for exactly one suggestion so that position 0 below is that match.
        AppStart.waitFor { name.adapter?.count == 1 }
        // The listener is called directly with null parent and view. Only the position is given.
        name.onItemClickListener.onItemClick(null, null, 0, 0)
        fillPatientAndDoctor(screen)
        tapRow(screen, "rvNumber", 0)                                  // today's 08:30-11:30, 普通门诊
        val shown = AppStart.texts(screen)
        assertTrue(shown.toString(), "张明" in shown && "普通门诊" in shown)
        // The slot line is matched by prefix and suffix, so whatever separates the date from the
        // time is not fixed by the test.
        assertTrue(shown.toString(), shown.any { it.startsWith(LocalDate.now().toString()) && it.endsWith("08:30-11:30") })
        AppStart.click(screen, "rb_reg_women")                          // the sex read from the ID card, corrected by hand
        AppStart.show(screen, "registration")
        val commit = AppStart.find(screen, "btn_commit") as Button
        assertTrue(commit.isEnabled)
        AppStart.click(screen, "btn_commit")
        // Committing opens the payment choice rather than creating the order straight away.
        assertTrue(AppStart.texts(screen).toString(), AppStart.texts(screen).containsAll(listOf("患者姓名：", "在线支付", "到院支付")))
        AppStart.click(screen, "llytOnline")                            // pay online: the payment QR code follows
        AppStart.waitFor { AppStart.find(screen, "tvOrderNum") != null }
        // Once the order number shows, the loading dialog must already be dismissed.
        assertFalse((screen as com.dralerix.xbaselib.base.XBaseActivity<*>).netLoading.isShowing)

        val order = AppStart.server.store.where("register_orders", "patient_name", "周小明").single()
        // The shown text is the label followed by the stored order_sn.
        assertEquals("咨询订单号：" + order["order_sn"].asString, (AppStart.find(screen, "tvOrderNum") as TextView).text.toString())
        val qr = AppStart.find(screen, "qrCode") as ImageView
        AppStart.waitFor { qr.drawable is BitmapDrawable }
        assertTrue(AppStart.texts(screen).toString(), AppStart.texts(screen).containsAll(listOf("保存", "分享")))
        val picture = (qr.drawable as BitmapDrawable).bitmap                 // the pay QR loaded: it reads as the pay link
        // getPixels fills the array row by row with a stride of the bitmap width, which is the
        // layout RGBLuminanceSource reads. If the decode finds no code, it throws and fails the
        // test.
        val pixels = IntArray(picture.width * picture.height).also { picture.getPixels(it, 0, picture.width, 0, 0, picture.width, picture.height) }
        assertEquals(AppStart.server.baseUrl() + "share/" + order["order_sn"].asString,
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(picture.width, picture.height, pixels)))).text)
        assertEquals("110105199001011234", order["patient_idcard"].asString)
        assertEquals("13811112222", order["patient_mobile"].asString)
        // "2" follows the rb_reg_women tap made after the ID card was typed.
        assertEquals("2", order["patient_sex"].asString)
        assertEquals("2001", order["doctor_id"].asString)
        // The stored row has an empty patient_id even though a suggestion was picked before the
        // name was retyped.
        assertEquals("", order["patient_id"].asString)
        assertEquals("9101", order["offline_classes_times_id"].asString)
        assertEquals(LocalDate.now().toString(), order["classes_day"].asString)
        // Compared as a string, so the two-decimal format is part of what is checked.
        assertEquals("15.00", order["order_money"].asString)
        // "1" is the value stored after llytOnline was chosen.
        assertEquals("1", order["pay_method"].asString)
        AppStart.show(screen, "pay-qr")
        // Index 1 of getLocationInWindow is the y coordinate. The save button's top must be at or
        // below the QR's bottom edge.
        assertTrue(IntArray(2).also { AppStart.find(screen, "btn_save")!!.getLocationInWindow(it) }[1] >=   // 保存 / 分享 below the QR
            IntArray(2).also { qr.getLocationInWindow(it) }[1] + qr.height)
        // Clears earlier toasts, so the count waited on below only grows from the save.
        ShadowToast.reset()
        // The write-storage permission is granted before the tap, so the save runs with it held.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        AppStart.click(screen, "btn_save")                              // the pay card into the gallery
        AppStart.waitFor { ShadowToast.shownToastCount() > 0 }
        // This toast uses a custom view, so its text is read from the tvToast view inside it.
        assertEquals("二维码保存成功", ShadowToast.getLatestToast().view!!.findViewById<TextView>(AppStart.id("tvToast")).text.toString())
    }

    @Test
    fun aFullSlotCannotBeChosen() {
        // Two bookings are made on slot 9102 through the same HTTP helper, before the screen
        // opens.
        for (name in listOf("甲", "乙"))      // slot 9102 (tomorrow afternoon) has two numbers
            post("offlineOrder/create?patient_name=$name&doctor_id=2001&offline_classes_times_id=9102&pay_method=2", User.token)
        val screen = AppStart.start(Intent(RuntimeEnvironment.getApplication(), RegistrationCreateActivity::class.java))
        fillPatientAndDoctor(screen)
        // Index 1 of the slot list is the slot that was filled above.
        tapRow(screen, "rvNumber", 1)
        assertEquals("号源已约满，不可挂号", ShadowToast.getLatestToast().view!!.findViewById<TextView>(AppStart.id("tvToast")).text.toString())
        // The refused slot leaves the chosen-slot field empty.
        assertEquals("", (AppStart.find(screen, "et_reg_sldate") as TextView).text.toString())
        assertTrue(AppStart.find(screen, "rvNumber") != null)          // the sheet stays open
    }

    /** The server refusing to switch an order's payment method is told to the view. */
    @Test
    fun aRefusedPayMethodChangeIsReported() {
        // Set only by the proxy below when changeOrderFailure is called.
        var told: String? = null
        val presenter = RegistrationCreatePresenter()
        // The proxy implements only the view interface. It returns null from every call and
        // records the first argument of changeOrderFailure.
        presenter.attachView(java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(RegistrationCreateContract.RegistrationCreateView::class.java)) { _, m, args ->
            if (m.name == "changeOrderFailure") told = args[0] as String; null } as RegistrationCreateContract.RegistrationCreateView)
        presenter.changeOrder(0, CommonParam.SMS_PAY)                   // an order the server does not hold
        // The result arrives asynchronously, so the test waits for the callback instead of
        // asserting right after the call.
        AppStart.waitFor { told != null }
        assertEquals("订单不存在", told)
    }
}
