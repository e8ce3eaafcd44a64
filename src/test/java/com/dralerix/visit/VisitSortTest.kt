package com.dralerix.visit

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.visit.config.VisitSource
import com.dralerix.visit.ui.sort.VisitSortActivity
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
import java.time.LocalDate

/** re-order the visit queue: /visit/sort, opened from the queue's home with the chosen doctor and day kept in VisitSource. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VisitSortTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val today = LocalDate.now().toString()

    private fun logIn() {
        AppStart.logIn()
    }

    /**
     * Ticking tomorrow's patient and putting it in front of today's first one (after the warning) stores it first in
     * today's queue; the success notice names the day and patient, and the list reloads from the moved patient.
     * A load-more the server refuses ends its spinner.
     */
    @Test
    fun tickedPatientIsPutInFrontOfTheChosenOne() {
        logIn()
        VisitSource.instance.visitDoctorId = "2001"   // as the home leaves them
        VisitSource.instance.visitDate = today
        ARouter.getInstance().build("/visit/sort").navigation(app)
        val sort = AppStart.next() as VisitSortActivity
        assertEquals("分诊排序", (AppStart.find(sort, "tvName") as TextView).text.toString())
        val all = sort.fragmentArray[0]
        val rv = all.view!!.findViewById<RecyclerView>(AppStart.id("rvList"))
        AppStart.waitFor { all.adapter.data.size == 3 && rv.findViewHolderForAdapterPosition(2) != null }
        assertEquals(listOf("6001", "6002", "6003"), all.adapter.data.map { it.sort_id })
        VisitSource.instance.visitDoctorId = ""                    // a load-more the server refuses (no doctor) ends its spinner
        AppStart.pullUp(all.view!!.findViewById(AppStart.id("smartRefresh")))
        AppStart.waitFor { !AppStart.texts(sort).contains("正在加载...") }
        assertFalse(AppStart.texts(sort).contains("正在加载..."))
        VisitSource.instance.visitDoctorId = "2001"

        fun row(i: Int) = rv.findViewHolderForAdapterPosition(i)!!.itemView
        row(2).findViewById<View>(AppStart.id("ckb")).performClick()
        AppStart.idle()
        assertEquals(listOf("6003"), VisitSource.instance.sortSelectIds)
        assertEquals("选择置顶日期(已选1)", (AppStart.find(sort, "tvSelectDate") as TextView).text.toString())
        AppStart.show(sort, "visit-sort")

        row(0).findViewById<View>(AppStart.id("tvFront")).performClick()
        AppStart.idle()
        assertEquals("温馨提示", (AppStart.find(sort, "tvTitle") as TextView).text.toString())
        AppStart.show(sort, "visit-sort-dialog")
        AppStart.click(sort, "tvConfirm")
        AppStart.waitFor { (AppStart.find(sort, "tvTitle") as? TextView)?.text == "排序成功" }
        assertEquals("已将您所选择的患者排列到${today}日列表中患者陈小红前面", (AppStart.find(sort, "tvHint") as TextView).text.toString())

        val store = AppStart.server.store
        synchronized(store) {
            assertEquals(listOf(today to "1", today to "2", today to "3"),
                listOf("6003", "6001", "6002").map { id -> store.find("visit_orders", "sort_id", id).let { it["arrange_date"].asString to it["sort"].asString } })
        }

        AppStart.click(sort, "tvConfirm")
        AppStart.waitFor { all.adapter.data.firstOrNull()?.sort_id == "6003" }
        assertEquals(listOf("6003", "6001", "6002"), all.adapter.data.map { it.sort_id })
        assertTrue(all.adapter.data[0].isSort)
        assertTrue(VisitSource.instance.sortSelectIds.isEmpty())
    }
}
