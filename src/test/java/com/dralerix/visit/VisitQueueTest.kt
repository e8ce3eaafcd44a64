/*
 * Calls the follow-up visit queue's view models and adapters directly, without their activities,
 * against a StubServer started for each test. setUp points the visit module and the login at that
 * server and resets the shared VisitSource instance (chosen doctor, selected and sorted ids), and
 * tearDown clears it again. await turns a callback-style view-model call into a plain return value
 * by idling the main looper until the callback fires or ten seconds pass. inflate builds the
 * generated data binding for a row layout, so the adapters bind rows exactly as they would in the
 * list.
 */
package com.dralerix.visit

import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import com.dralerix.common.bean.VisitPatientBean
import com.dralerix.visit.config.VisitMuduleConfig
import com.dralerix.visit.config.VisitSource
import com.dralerix.visit.databinding.ItemVisitHomeBinding
import com.dralerix.visit.databinding.ItemVisitSortBinding
import com.dralerix.visit.ui.home.VisitHomeAdapter
import com.dralerix.visit.ui.home.VisitHomeViewModel
import com.dralerix.visit.ui.sort.VisitSortAdapter
import com.dralerix.visit.ui.sort.VisitSortViewModel
import com.dralerix.xbaselib.XBaseApplication
import com.sysavan.patient.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.LocalDate

/** The follow-up visit queue against the stub server, through the app's own view models and bindings. */
@RunWith(RobolectricTestRunner::class)
class VisitQueueTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    /**
     * LocalDate.toString gives yyyy-MM-dd, the form in which the stub server's date keys and
     * groups are compared.
     */
    private val today = LocalDate.now().toString()
    private val tomorrow = LocalDate.now().plusDays(1).toString()

    companion object {
        /** The visit API reads its address once per process, so every test's server takes the first one's port. */
        var port = 0
    }

    @Before
    fun setUp() {
        // With port 0 the first server binds a free port; port() records it so every later server
        // reuses that port.
        server = StubServer.start(port)
        port = server.port()
        XBaseApplication.appContext = app
        VisitMuduleConfig.setServerAddress(app, server.baseUrl(), "")
        AppStart.logIn(backend = server)
        // Clears the queue state first, then chooses doctor 2001, whose queue the stub server
        // holds.
        VisitSource.instance.clearAllData()
        VisitSource.instance.visitDoctorId = "2001"
    }

    @After
    fun tearDown() {
        VisitSource.instance.clearAllData()
        server.stop()
    }

    /**
     * The callback only stores the result; the loop runs the main looper because the replies are
     * delivered there, and the 10 ms sleep gives the request thread time. A reply of null counts
     * as no reply.
     */
    private fun <T> await(start: ((T) -> Unit) -> Unit): T {
        var result: T? = null
        start { result = it }
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result ?: throw AssertionError("no reply from the stub server")
    }

    /**
     * Inflates the layout with no parent and asks the generated DataBinderMapperImpl for its
     * binding; the !! fails for a layout without data binding.
     */
    private fun inflate(layout: Int) =
        DataBinderMapperImpl().getDataBinder(null, LayoutInflater.from(app).inflate(layout, null), layout)!!

    /** Home (/visit/home): the day's queue of the chosen doctor, in queue order, shown row by row. */
    @Test
    fun homeLoadsTheDaysQueueAndShowsIt() {
        val vm = VisitHomeViewModel()
        val counts = await<HashMap<String, String>> { vm.dateNumPeople("2001", it) }
        assertEquals(mapOf(today to "2", tomorrow to "1"), counts)
        // dateNumPeople also stores the same map in VisitSource.calendarNum.
        assertEquals(counts, VisitSource.instance.calendarNum)

        val list = await<List<VisitPatientBean>> { vm.homeOrderList("2001", today, 0, 0, it) }
        assertEquals(listOf("陈小红", "刘建国"), list.map { it.patient_name })

        val adapter = VisitHomeAdapter()
        val rows = list.mapIndexed { i, bean ->
            (inflate(R.layout.item_visit_home) as ItemVisitHomeBinding).also {
                // Binds each row as the list would; executePendingBindings applies the binding
                // expressions now, so the texts can be read at once.
                adapter.onBindViewHolder(it, bean, i)
                it.executePendingBindings()
            }
        }
        assertTrue(allTexts(rows[0].root).containsAll(listOf("陈小红", "待问诊", "我已认领", "预约时间：$today")))
        assertTrue(allTexts(rows[1].root).containsAll(listOf("刘建国", "问诊中", "未认领")))
    }

    private fun allTexts(v: android.view.View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { allTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The week strip starts on the given day (selected), runs seven days across a month end and marks today. */
    @Test
    fun weekListStartsOnTheDayAndCrossesTheMonth() {
        // 2026-01-29 is a Thursday, so the strip starts 周四 and runs across the end of January into
        // February.
        val week = VisitHomeViewModel().getWeekList("2026-01-29")
        assertEquals(listOf("2026-01-29", "2026-01-30", "2026-01-31", "2026-02-01", "2026-02-02", "2026-02-03", "2026-02-04"),
            week.map { it.date })
        assertEquals(listOf(true, false, false, false, false, false, false), week.map { it.isSelected })
        assertEquals("1.29", week[0].monthDay)
        // monthDay has no leading zeros: February 1 gives "2.1".
        assertEquals("2.1", week[3].monthDay)
        assertEquals("周四", week[0].getWeekStr())
        // When the first day is today, monthDay reads 今日 instead of the date.
        assertEquals("今日", VisitHomeViewModel().getWeekList(today)[0].monthDay)
    }

    /** The sort list flattens the server's date groups, tagging each patient with its group; a reset moves the chosen ones in front. */
    @Test
    fun sortListIsGroupedAndResetMovesTheSelectionInFront() {
        val vm = VisitSortViewModel()
        val list = await<List<VisitPatientBean>> { vm.sortOrderList(0, "", today, "", 0, "", success = it) }
        assertEquals(listOf("6001", "6002", "6003"), list.map { it.sort_id })
        assertEquals(listOf(today, today, tomorrow), list.map { it.groupName })

        VisitSource.instance.sortSelectIds.add("6003")
        // With 6003 selected, resetting around 6002 moves 6003 in front of 6002, so after
        // reloading both fall in today's group.
        await<Unit> { done -> vm.sortReset("6002", "") { done(Unit) } }
        val after = await<List<VisitPatientBean>> { vm.sortOrderList(0, "", today, "", 0, "", success = it) }
        assertEquals(listOf("6001", "6003", "6002"), after.map { it.sort_id })
        assertEquals(listOf(today, today, today), after.map { it.groupName })
    }

    /** Ticking a row adds it to the shared selection; the row shows it selected and sorted rows are marked on tab 0. */
    @Test
    fun tickingASortRowSelectsItForTheReset() {
        val list = await<List<VisitPatientBean>> { VisitSortViewModel().sortOrderList(0, "", today, "", 0, "", success = it) }
        // Marking 6002 as already sorted makes its row show isSort when bound.
        VisitSource.instance.sortSuccessIds.add("6002")
        val adapter = VisitSortAdapter().apply { setData(list) }
        val picked = mutableListOf<String>()
        adapter.onItemClickListener = { picked.add(it.sort_id) }
        val row = inflate(R.layout.item_visit_sort) as ItemVisitSortBinding
        adapter.onBindViewHolder(row, list[0], 0)
        // Clicking the checkbox adds the row's id and bean to the shared selection, marks it
        // selected and calls onItemClickListener.
        row.ckb.performClick()

        assertEquals(listOf("6001"), VisitSource.instance.sortSelectIds)
        assertEquals(listOf(list[0]), VisitSource.instance.sortSelectList)
        assertEquals(listOf("6001"), picked)
        assertTrue(list[0].isSelected)

        val other = inflate(R.layout.item_visit_sort) as ItemVisitSortBinding
        adapter.onBindViewHolder(other, list[1], 1)
        assertTrue(list[1].isSort)
        assertFalse(list[1].isSelected)
    }
}
