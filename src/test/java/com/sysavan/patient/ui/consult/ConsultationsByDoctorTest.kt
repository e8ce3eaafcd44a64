/*
 * Checks home's consultation tab against the backend's data. Rows are read by binding each adapter
 * position into a fresh view holder instead of reading laid-out children, so rows outside the
 * visible area are checked too. The test switches the inquiry tabs and then the doctor tabs,
 * polling each reload with AppStart.waitFor until the expected count appears. It then opens the
 * search screen, checks the toast for an empty box, searches by a partial name and follows a hit
 * into the chat history.
 */
package com.sysavan.patient.ui.consult

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.hx.chat.ui.activity.HistoryActivity
import com.dralerix.common.bean.OrderBean
import com.sysavan.patient.AppStart
import com.sysavan.patient.R
import com.sysavan.patient.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** browse consultations by doctor and search them: the consultation tab, its filters, the search and the history it opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConsultationsByDoctorTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    /** The rows a list shows: each row bound as the list binds it. */
    private fun rows(list: RecyclerView): List<View> = (0 until list.adapter!!.itemCount).map {
        // One holder is created per position with that position's view type, so mixed row layouts
        // bind correctly; nothing is recycled.
        val holder = list.adapter!!.createViewHolder(list, list.adapter!!.getItemViewType(it))
        @Suppress("UNCHECKED_CAST")
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, it)
        holder.itemView
    }

    /**
     * Fails with an exception if the row has no TextView with that id.
     */
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun consultationsAreListedByTabAndDoctorAndFoundByName() {
        // AppStart.run brings the app to home, which this test casts and then drives through its
        // views.
        val home = AppStart.run() as HomeActivity
        home.findViewById<View>(R.id.tv_tab_consult).performClick()
        // Home tags its pages home_ plus the tab index; index 1 is the consultation page.
        val page = home.supportFragmentManager.findFragmentByTag("home_1")!!.requireView()
        val list = page.findViewById<RecyclerView>(R.id.rv_doctor)
        val tabs = page.findViewById<TabLayout>(R.id.tabInquiry)
        // The list fills only after the server answers, so the test polls until it has rows.
        AppStart.waitFor { list.adapter!!.itemCount > 0 }

        // In consultation (the first tab): the one consultation being talked over, with the tab counts.
        val talking = rows(list)
        assertEquals(listOf("刘建国"), talking.map { text(it, R.id.name) })
        assertEquals("已问诊35分钟，沟通中,未拨打视频", text(talking[0], R.id.tvAppointment))
        assertEquals("未认领", text(talking[0], R.id.tvClaim))
        assertEquals(listOf("问诊中(1)", "待问诊(2)", "非今日(1)", "全部"),
            (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() })

        // All consultations, then only those of the second doctor.
        tabs.getTabAt(3)!!.select()
        AppStart.waitFor { list.adapter!!.itemCount == 4 }
        assertEquals(listOf("陈小红", "刘建国", "刘建国", "赵敏"), rows(list).map { text(it, R.id.name) })
        AppStart.show(home, "consultations")
        // The first row, bound again, now shows the claim text for a consultation this user has
        // claimed.
        assertEquals("我已认领", text(rows(list)[0], R.id.tvClaim))
        // Doctor tab 0 covers all doctors, so index 2 is the second of the assistant's doctors.
        page.findViewById<TabLayout>(R.id.tabDoctor).getTabAt(2)!!.select()
        AppStart.waitFor { list.adapter!!.itemCount == 1 }
        assertEquals("赵敏", text(rows(list)[0], R.id.name))
        assertEquals("已结束问诊", text(rows(list)[0], R.id.tvAppointment))

        // The search: an empty box asks for a name; a name finds that patient's consultation, which opens its history.
        page.findViewById<View>(R.id.lineSearchTemplate).performClick()
        val search = AppStart.next()!!
        assertEquals("SearchDoctorActivity", search.javaClass.simpleName)
        AppStart.click(search, "tv_search")
        // The toast text is read from the toast when it has one, otherwise from the tvToast view
        // inside its custom layout.
        assertEquals("请输入患者姓名、备注", ShadowToast.getTextOfLatestToast()
            ?: ShadowToast.getLatestToast().view!!.findViewById<TextView>(com.fh.baselib.R.id.tvToast).text.toString())
        AppStart.type(search, "edt_search", "刘建")
        AppStart.idle(1100)
        AppStart.click(search, "tv_search")
        val found = search.findViewById<RecyclerView>(R.id.rvCounsel)
        AppStart.waitFor { found.adapter!!.itemCount > 0 }
        AppStart.idle(); AppStart.show(search, "consult-search")
        val hit = rows(found)
        // Both hits are the same patient; the first carries its visit label in brackets after the
        // age.
        assertEquals(listOf("刘建国·58岁(复诊：高血压)", "刘建国·58岁"), hit.map { text(it, R.id.tvName) })
        assertEquals("张明", text(hit[0], R.id.tvDoctorName))
        hit[0].findViewById<View>(R.id.relConsult).performClick()
        val history = AppStart.next()!!
        assertEquals(HistoryActivity::class.java, history.javaClass)
        // The history screen receives the tapped consultation as a serialized OrderBean; 5002 is
        // the first hit's order id.
        assertEquals("5002", (history.intent.getSerializableExtra("orderBean") as OrderBean).id)
    }
}
