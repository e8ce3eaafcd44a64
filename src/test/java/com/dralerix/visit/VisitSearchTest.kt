package com.dralerix.visit

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.common.bean.OrderBean
import com.dralerix.visit.config.VisitSource
import com.dralerix.visit.ui.home.VisitHomeAdapter
import com.dralerix.visit.ui.search.VisitSearchActivity
import com.google.gson.JsonObject
import com.sysavan.patient.AppStart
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

/** search patients in the visit queue: /visit/search, opened from the queue's home with the chosen doctor kept in VisitSource. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VisitSearchTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    /** Drags the list's end up past the footer, as a finger pulling to load more. */
    private fun pullUp(search: VisitSearchActivity) {
        val rv = AppStart.find(search, "rvList") as RecyclerView
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        AppStart.idle()
        AppStart.pullUp(AppStart.find(search, "smartRefresh")!!)
    }

    /**
     * Typing a name lists that doctor's queued orders of the patient; tapping a row's message button fetches the
     * patient and opens the chat with the patient's group; a new query replaces the rows; clearing the text clears the list.
     * A load-more the server refuses ends its spinner, and the next pull-up asks for that same page again.
     */
    @Test
    fun typedNameListsTheQueuedPatientAndOpensTheirChat() {
        AppStart.logIn()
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
        AppStart.show(search, "visit-search")

        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(AppStart.id("tvMsg")).performClick()
        AppStart.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val chat = shadowOf(app).nextStartedActivity
        assertEquals("g3002", chat.getStringExtra("userId"))
        assertEquals(2, chat.getIntExtra("chatType", 0))
        assertEquals("3002", (chat.getSerializableExtra("orderBean") as OrderBean).patient_id)

        AppStart.type(search, "etSearch", "刘建")                   // a new query lists its own first page, each match once
        AppStart.waitFor { rows.isNotEmpty() }
        assertEquals(listOf("5002", "5003"), rows.map { it.order_id })
        AppStart.type(search, "etSearch", "刘某")                   // no match: none of the rows before
        assertTrue(rows.isEmpty())

        (AppStart.find(search, "etSearch") as EditText).setText("")
        AppStart.idle()
        assertTrue(rows.isEmpty())

        val store = AppStart.server.store                          // 16 matches: a first page of 15 and one more
        synchronized(store) {
            for (i in 1..16) store.add("visit_orders", JsonObject().apply {
                addProperty("order_id", "59$i"); addProperty("sort_id", "69$i"); addProperty("sort", 10 + i)
                addProperty("doctor_id", "2001"); addProperty("patient_id", "3001"); addProperty("patient_name", "孙丽$i")
                addProperty("inquiry_method", 1); addProperty("inquiry_status", 1); addProperty("arrange_date", "+2")
            })
        }
        AppStart.type(search, "etSearch", "孙丽")
        AppStart.waitFor { rows.size == 15 }
        VisitSource.instance.visitDoctorId = ""                    // the server refuses this load-more (no doctor)
        pullUp(search)
        AppStart.waitFor { !AppStart.texts(search).contains("正在加载...") }
        assertEquals(15, rows.size)
        VisitSource.instance.visitDoctorId = "2001"                // the next pull-up asks for that same page again
        pullUp(search)
        AppStart.waitFor { rows.size == 16 }
        assertEquals((1..16).map { "孙丽$it" }, rows.map { it.patient_name })
    }
}
