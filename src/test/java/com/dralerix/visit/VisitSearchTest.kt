package com.dralerix.visit

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.common.bean.OrderBean
import com.dralerix.visit.config.VisitSource
import com.dralerix.visit.ui.home.VisitHomeAdapter
import com.dralerix.visit.ui.search.VisitSearchActivity
import com.dralerix.xbaselib.utils.XSPObjUtil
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J35 search patients in the visit queue: /visit/search, opened from the queue's home with the chosen doctor kept in VisitSource. */
@RunWith(RobolectricTestRunner::class)
class VisitSearchTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun logIn() {
        val client = OkHttpClient()
        fun post(path: String) = client.newCall(
            Request.Builder().url(AppStart.server.baseUrl() + path).post("".toRequestBody()).build()
        ).execute().use { it.body!!.string() }
        post("app/assistants/send_code?mobile=${AppStart.PHONE}")
        val reply = post("app/assistants/login?mobile=${AppStart.PHONE}&code=${AppStart.server.lastCode(AppStart.PHONE)}")
        XSPObjUtil.putString(app, "token", JsonParser.parseString(reply).asJsonObject["data"].asJsonObject["token"].asString)
    }

    /**
     * Typing a name lists that doctor's queued orders of the patient; tapping a row's message button fetches the
     * patient and opens the chat with the patient's group; clearing the text clears the list.
     */
    @Test
    fun typedNameListsTheQueuedPatientAndOpensTheirChat() {
        logIn()
        VisitSource.instance.visitDoctorId = "2001"   // the home's chosen doctor
        ARouter.getInstance().build("/visit/search").navigation(app)
        val search = AppStart.next() as VisitSearchActivity

        AppStart.type(search, "etSearch", "刘")
        val rv = AppStart.find(search, "rvList") as RecyclerView
        val rows = (rv.adapter as VisitHomeAdapter).data
        AppStart.waitFor { rows.isNotEmpty() && rv.findViewHolderForAdapterPosition(0) != null }
        assertEquals(listOf("5002", "5003"), rows.map { it.order_id })
        val shown = AppStart.texts(search)
        assertTrue(shown.toString(), shown.count { it == "刘建国" } == 2)
        assertFalse(shown.contains("陈小红"))

        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(AppStart.id("tvMsg")).performClick()
        AppStart.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val chat = shadowOf(app).nextStartedActivity
        assertEquals("g3002", chat.getStringExtra("userId"))
        assertEquals(2, chat.getIntExtra("chatType", 0))
        assertEquals("3002", (chat.getSerializableExtra("orderBean") as OrderBean).patient_id)

        (AppStart.find(search, "etSearch") as EditText).setText("")
        AppStart.idle()
        assertTrue(rows.isEmpty())
    }
}
