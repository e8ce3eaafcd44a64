/*
 * Drives the online registration screen end to end against the shared stub backend, and every step
 * depends on the one before it. It logs in and fills User.doctorList from the server's doctor
 * list. It then opens the screen through JumpUtil with the int 1 and works through the card-type
 * sheet, the ID-card photo upload, the form, and the choice of doctor and consultation type. After
 * committing, it reads the stored registration back from server.store and compares it field by
 * field. Finally it takes the confirmation screen from the application's started activities and
 * drives its SMS and QR actions.
 */
package com.sysavan.patient.ui.workbench.registration

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.fh.baselib.entity.AssDoctorBean
import com.fh.baselib.manager.User
import com.fh.baselib.utils.dy.JumpUtil
import com.fh.baselib.utils.dy.RouteUrl
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sysavan.patient.AppStart
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import org.robolectric.shadows.ShadowToast

/**
 * The online registration screen, opened as the home's registration item opens it (its route with the int extra "0",
 * 1 = by the assistant): the card types come from the server, and the filled form is sent as a registration the
 * server keeps; the confirmation screen follows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegistrationOnLineTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    /** Taps the row at [index] of the list [name] in the showing dialog. */
    private fun tapRow(activity: android.app.Activity, name: String, index: Int) {
        // getChildAt indexes laid-out children, so the wait below must see more than index rows
        // before the click; the rows are bound only after the list data arrives.
        val list = AppStart.find(activity, name) as RecyclerView
        AppStart.waitFor { list.childCount > index }
        list.getChildAt(index).performClick()
        // Flushes the main looper so that whatever the click starts has happened before the caller
        // goes on.
        AppStart.idle()
    }

    @Test
    fun cardTypesLoadAndTheFilledFormIsRegistered() {
        val server = AppStart.server
        val client = OkHttpClient()
        // Posts an empty body to the stub server, adds a bearer header only when a token is given,
        // and parses the reply as a JSON object; the use block closes the response.
        fun post(path: String, token: String? = null) = client.newCall(
            Request.Builder().url(server.baseUrl() + path).post("".toRequestBody())
                .apply { token?.let { header("Authorization", "Bearer $it") } }.build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        AppStart.logIn()
        // Must run before the screen opens, because the doctor picker tapped below lists
        // User.doctorList; here it holds the data array of the status=0 request, converted to
        // AssDoctorBean.
        User.doctorList = post("app/doctor/ass_doctor_list?status=0", User.token)["data"].asJsonArray
            .map { Gson().fromJson(it, AssDoctorBean::class.java) }

        // The int 1 is the source value that the screen shows as assistant-created and that comes
        // back in the stored record as sourceType "1".
        JumpUtil.jumpActivityWithInt(RouteUrl.registrationOnline, 1)
        val screen = AppStart.next()!!
        assertEquals("RegistrationOnLineActivity", screen.javaClass.simpleName)
        assertTrue(AppStart.texts(screen).any { it.contains("订单来源为医助创建") })
        AppStart.show(screen, "online-reg")

        AppStart.click(screen, "cardType")      // the server's card types
        val sheet = AppStart.find(screen, "rvList") as RecyclerView
        // The sheet must hold exactly the server's three card types; tapping the first one later
        // leads to id_type "1".
        AppStart.waitFor { sheet.childCount == 3 }
        assertTrue(AppStart.texts(screen).containsAll(listOf("居民身份证", "护照", "台湾身份证")))
        AppStart.show(screen, "online-cardtype")
        tapRow(screen, "rvList", 0)

        AppStart.click(screen, "ivCardCamera")  // the ID-card photo: 相册, and the picker hands back the photo's file
        AppStart.click(screen, "tvPic")
        // Writes a real 86×54 PNG, so the upload has a nonzero length to compare with the stored
        // fsize.
        val photo = java.io.File(screen.cacheDir, "idcard.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(86, 54, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The count is taken before the result is delivered, so the later check counts only toasts
        // caused by this upload.
        val toasts = ShadowToast.shownToastCount()
        // Answers the activity the picker started with RESULT_OK and the file path under
        // "select_result"; this delivery is what starts the upload.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().putStringArrayListExtra("select_result", arrayListOf(photo.path)))
        AppStart.waitFor { server.store.list("uploads").size() > 0 }
        val upload = server.store.list("uploads")[0].asJsonObject   // kept by the picture storage under the app's key
        assertTrue(upload["key"].asString.startsWith("assCard"))
        assertEquals(photo.length(), upload["fsize"].asLong)
        // Waits for one new toast, then idles and asserts exactly one more, so a second toast
        // shown after the idle would fail the test.
        AppStart.waitFor { ShadowToast.shownToastCount() > toasts }   // the card is not read here: said once, typed by hand
        AppStart.idle()
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals("证件识别暂不可用，请手动填写", ShadowToast.getTextOfLatestToast())

        AppStart.type(screen, "patientName", "周小明")
        // The stored birthday "1990-1-1" comes from the 19900101 birth digits of this number,
        // written without leading zeros; the stored patient_sex is "1".
        AppStart.type(screen, "patientIdCard", "110105199001011234")   // sex and birth date read from it
        AppStart.type(screen, "patientPhone", "13811112222")
        AppStart.click(screen, "relation1")
        AppStart.click(screen, "doctorName")
        // The first doctor is chosen with video, then the second doctor is chosen; the commit
        // button must then be disabled until the first doctor is picked again with the image type,
        // which is stored as inquiry_method "1".
        tapRow(screen, "rv_doctor", 0)                                  // 张明医生 by video, then 王芳医生, who gives none
        AppStart.click(screen, "typeVideo")
        AppStart.click(screen, "doctorName")
        tapRow(screen, "rv_doctor", 1)
        val commit = AppStart.find(screen, "btn_commit") as Button
        assertFalse(commit.isEnabled)
        AppStart.click(screen, "doctorName")
        tapRow(screen, "rv_doctor", 0)                                  // 张明医生
        AppStart.click(screen, "typeImage")
        AppStart.show(screen, "online-filled")
        assertTrue(commit.isEnabled)
        AppStart.click(screen, "btn_commit")

        // Waits for both the stored record and the finishing screen, because the screen closes
        // itself once the server has answered.
        AppStart.waitFor { server.store.list("registrations").size() > 0 && screen.isFinishing }
        val stored = server.store.list("registrations")[0].asJsonObject
        // Each pair is a stored key and its expected string; the key is passed as the assertion
        // message, so a failure names the field.
        for ((k, v) in listOf("patient_name" to "周小明", "patient_id_card" to "110105199001011234",
            "patient_mobile" to "13811112222", "id_type" to "1", "relation" to "1", "doctor_id" to "2001",
            "inquiry_method" to "1", "patient_sex" to "1", "birthday" to "1990-1-1", "sourceType" to "1"))
            assertEquals(k, v, stored[k].asString)
        // The confirmation screen is taken from the application's shadow, because the registration
        // screen started it and then finished.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(RegistrationOnLineCommitActivity::class.java.name, next.component!!.className)
        assertTrue(screen.isFinishing)

        // the payment link: by SMS to the patient, and as a QR code
        val done = AppStart.start(next)
        AppStart.click(done, "shareMessage")
        AppStart.waitFor { "短信发送成功" in AppStart.texts(done) }
        // single() also fails unless exactly one SMS was stored, and that SMS must go to the
        // patient's phone typed above.
        assertEquals("13811112222", server.store.list("sms").single().asJsonObject["mobile"].asString)
        AppStart.click(done, "saveImg")
        AppStart.waitFor { AppStart.find(done, "tvOrderNum") != null }
        // The order number shown must be the order_sn that the server stored with the
        // registration.
        assertEquals("咨询订单号：${stored["order_sn"].asString}", (AppStart.find(done, "tvOrderNum") as android.widget.TextView).text.toString())
        AppStart.show(done, "online-pay")
    }
}
