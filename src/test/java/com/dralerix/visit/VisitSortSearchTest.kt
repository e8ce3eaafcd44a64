package com.dralerix.visit

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.visit.config.VisitSource
import com.dralerix.visit.ui.sort.VisitSortActivity
import com.dralerix.visit.ui.sort.VisitSortSearchActivity
import com.sysavan.patient.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.app.Activity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** re-order the visit queue from its search: /visit/sortSearch, opened by the sort screen's search icon for a result. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VisitSortSearchTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val today = LocalDate.now().toString()

    /**
     * A typed name lists that patient's queued orders; the later one ticked and put in front of the earlier one is
     * stored first in that day's queue, and the sort screen, given the search's result, reloads from it.
     * A load-more the server refuses ends its spinner.
     */
    @Test
    fun foundPatientIsPutInFrontAndTheSortScreenReloads() {
        AppStart.logIn()
        VisitSource.instance.visitDoctorId = "2001"   // as the home leaves them
        VisitSource.instance.visitDate = today
        ARouter.getInstance().build("/visit/sort").navigation(app)
        val sort = AppStart.next() as VisitSortActivity
        AppStart.waitFor { sort.fragmentArray[0].adapter.data.size == 3 }
        AppStart.click(sort, "ivSearch")
        val asked = shadowOf(sort).peekNextStartedActivityForResult()!!
        val search = AppStart.next() as VisitSortSearchActivity

        AppStart.type(search, "etSearch", "刘")
        val rv = AppStart.find(search, "rvList") as RecyclerView
        AppStart.waitFor { rv.findViewHolderForAdapterPosition(1) != null }
        val rows = (rv.adapter as com.dralerix.visit.ui.sort.VisitSortAdapter).data
        assertEquals(listOf("6002", "6003"), rows.map { it.sort_id })
        AppStart.type(search, "etSearch", "刘某")                   // no match: none of the rows before
        assertTrue(rows.isEmpty())
        AppStart.type(search, "etSearch", "刘建")                   // a new query from its first page, each match once
        AppStart.waitFor { rv.findViewHolderForAdapterPosition(1) != null }
        assertEquals(listOf("6002", "6003"), rows.map { it.sort_id })
        VisitSource.instance.visitDoctorId = ""                    // a load-more the server refuses (no doctor) ends its spinner
        AppStart.pullUp(AppStart.find(search, "smartRefresh")!!)
        AppStart.waitFor { !AppStart.texts(search).contains("正在加载...") }
        assertFalse(AppStart.texts(search).contains("正在加载..."))
        VisitSource.instance.visitDoctorId = "2001"

        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(AppStart.id("ckb")).performClick()
        AppStart.idle()
        assertEquals("选择置顶日期(已选1)", (AppStart.find(search, "tvSelectDate") as TextView).text.toString())
        AppStart.show(search, "visit-sort-search")
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(AppStart.id("tvFront")).performClick()
        AppStart.idle()
        AppStart.click(search, "tvConfirm")
        AppStart.waitFor { (AppStart.find(search, "tvTitle") as? TextView)?.text == "排序成功" }
        assertEquals("已将您所选择的患者排列到${today}日列表中患者刘建国前面", (AppStart.find(search, "tvHint") as TextView).text.toString())
        val store = AppStart.server.store
        synchronized(store) {
            assertEquals(listOf(today to "1", today to "2", today to "3"),
                listOf("6001", "6003", "6002").map { id -> store.find("visit_orders", "sort_id", id).let { it["arrange_date"].asString to it["sort"].asString } })
        }

        AppStart.click(search, "tvConfirm")
        assertTrue(search.isFinishing)
        val result = shadowOf(search)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        shadowOf(sort).receiveResult(asked.intent, result.resultCode, result.resultIntent)
        val all = sort.fragmentArray[0]
        AppStart.waitFor { all.adapter.data.firstOrNull()?.sort_id == "6003" }
        assertEquals(listOf("6003", "6002"), all.adapter.data.map { it.sort_id })
        assertTrue(all.adapter.data[0].isSort)
    }
}
