/*
 * Opens the workbench, picks the linked-doctors entry under doctor management, and checks that
 * DoctorListActivity opens with the assistant's two doctors. The test checks their names, titles
 * and hospital among the screen's texts, and that no select button appears on the rows.
 */
package com.sysavan.patient.ui.workbench.doctor

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sysavan.patient.AppStart
import com.sysavan.patient.R
import com.sysavan.patient.ui.workbench.Workbench
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** the doctors the assistant works for: the workbench's doctor management, "linked doctors", lists the server's doctors of the assistant. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DoctorListTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    @Test
    fun linkedDoctorsAreTheAssistantsDoctors() {
        AppStart.logIn()
        val workbench = Workbench.open()
        Workbench.pick(workbench, 3, 2)     // 医生管理 → 关联医生
        val screen = AppStart.next()!!
        assertEquals(DoctorListActivity::class.java, screen.javaClass)
        val list = screen.findViewById<RecyclerView>(R.id.rv_doctor)
        // Two rows: exactly the doctors the backend links to the logged-in assistant.
        assertEquals(2, list.adapter!!.itemCount)
        // The texts are read before the screen is shown, so a failed check lists what was on
        // screen.
        val shown = AppStart.texts(screen)
        AppStart.show(screen, "doctor-list")
        for (t in listOf("关联医生", "张明", "主任医师", "王芳", "副主任医师", "市中医院")) assertTrue("$t in $shown", t in shown)
        // linking only: no "select" button on the rows
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_doc_select).visibility)
    }
}
