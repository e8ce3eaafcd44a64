/*
 * End-to-end tests of the MDT home, the consultation list, the team chats page and entering a
 * video room, run against a stub server that each test seeds with one team and two consultations.
 * View-model calls are awaited on Robolectric's main looper, and any failure fails the test.
 * Screens are built as real activities and fragments, and room entry is checked through the intent
 * it starts and the records the server then holds.
 */
package com.dralerix.mdt

import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import com.dralerix.common.bean.MdtListTopBean
import com.dralerix.common.bean.MdtMemberBean
import com.dralerix.common.bean.MdtRoomInfoBean
import com.dralerix.common.bean.MdtTeamBean
import com.dralerix.common.utils.PermissionList
import com.dralerix.mdt.bean.MdtStatisticsBean
import com.dralerix.mdt.config.MdtConfig
import com.dralerix.mdt.databinding.ItemMdtListBinding
import com.dralerix.mdt.ui.dialog.VideoNotifyActivity
import com.dralerix.mdt.ui.mdthome.MdtViewModel
import com.dralerix.mdt.ui.mdtlist.MdtListAdapter
import com.dralerix.mdt.ui.mdtlist.MdtListViewModel
import com.dralerix.xbaselib.XBaseApplication
import com.fh.baselib.BaseApplication
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sysavan.patient.AppStart
import com.tencent.liteav.trtccalling.ui.videocall.mdt.MdtVideoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** MDT home and joining a consultation's video room from the list or an invite, against the stub server. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MdtHomeAndRoomTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    companion object {
        /** The MDT API reads its address once per process, so every test's server takes the first one's port. */
        var port = 0
    }

    @Before
    fun setUp() {
        // port is 0 only before the first test; every later server reuses the port the first one
        // got.
        server = StubServer.start(port)
        port = server.port()
        // The same address also goes into the app.server system property, with its trailing slash
        // removed.
        System.setProperty("app.server", server.baseUrl().removeSuffix("/"))
        XBaseApplication.appContext = app
        BaseApplication.appContext = app
        MdtConfig.setServerAddress(app, server.baseUrl())
        AppStart.logIn(backend = server)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** The assistant's team 11 with doctors 2001 (leader) and 2002 (manager), and one consultation in each status. */
    private fun seedTeam() {
        // Each JSON text is parsed into an object and added to the named collection of the stub's
        // store.
        fun add(coll: String, json: String) = server.store.add(coll, JsonParser.parseString(json).asJsonObject)
        // Team 11 names 1001 as assistant, 2001 as leader and 2002 as manager; the two
        // team_doctors rows make 2001 and 2002 its members.
        add("teams", """{"ct_id":"11","ct_name":"肿瘤MDT团队","ct_assistant_id":"1001","ct_leader":"2001","ct_manager_id":"2002"}""")
        add("team_doctors", """{"ctdr_ct_id":"11","ctdr_doctor_id":"2001"}""")
        add("team_doctors", """{"ctdr_ct_id":"11","ctdr_doctor_id":"2002"}""")
        // Consultation 901 is waiting (status 1); 902 is running (status 2) and carries video room
        // 2004 under classroomId, with ct_id 902 and schedule 62.
        add("consultations", """{"id":"901","consultation_team_id":"11","consultation_status":"1","schedule_id":"61","patient_id":"3002","nickname":"刘建国"}""")
        add("consultations", """{"id":"902","consultation_team_id":"11","consultation_status":"2","schedule_id":"62","patient_id":"3001",
            "nickname":"陈小红","real_consultation_time":"2026-12-14 10:00",
            "classroomId":{"room_id":"2004","group_id":"g2004","ct_id":"902","schedule_id":"62"}}""")
    }

    /**
     * Idles the main looper every 10 ms until the condition holds or 10 s pass, then checks it
     * once more so a timeout fails with the given message.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(what, condition())
    }

    /** Runs [start] and waits for the value its success callback delivers; a failure's message fails the test. */
    private fun <T> await(start: ((T) -> Unit, (String) -> Unit) -> Unit): T {
        // Results and failures are kept apart, and a failure is thrown as an AssertionError
        // carrying the server's message.
        var result: T? = null
        var failure: String? = null
        start({ result = it }, { failure = it })
        waitFor("no reply from the stub server") { result != null || failure != null }
        return result ?: throw AssertionError(failure)
    }

    /** an assistant with a team gets the MDT panel, the team list and the consultation and order counts. */
    @Test
    fun homeTellsTheTeamAssistantItsTeamsAndCounts() {
        val vm = MdtViewModel()
        // Before seeding, the flag reads "0"; after team 11 is seeded with its assistant, it reads
        // "1".
        assertEquals("0", await<JsonObject> { ok, fail -> vm.isMdtAss(ok, fail) }["is_consultation_ass"].asString)
        seedTeam()
        assertEquals("1", await<JsonObject> { ok, fail -> vm.isMdtAss(ok, fail) }["is_consultation_ass"].asString)
        assertEquals(listOf("肿瘤MDT团队"), await<List<MdtTeamBean>> { ok, fail -> vm.getTeamList(ok, fail) }.map { it.ct_name })
        val counts = await<MdtStatisticsBean> { ok, fail -> vm.mdtStatistics(ok, fail) }
        // Consultation counts by status: 901 waiting, 902 running, none finished.
        assertEquals(listOf("1", "1", "0"), listOf(counts.countAllBeforeConsult, counts.countAllAmidConsult, counts.countAllFinishConsult))
        // seedTeam adds no plans, so the unpaid and total prescription counts come from plans
        // already in the stub's store.
        assertEquals(listOf("1", "2"), listOf(counts.countStayPay, counts.countAllRecipe))

        // the team chats page: a tab per team with its running consultations
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val chats = com.dralerix.mdt.ui.team.ConsultationTeamFragment()
        // commitNow attaches the fragment synchronously, so its binding exists before the wait on
        // the tabs.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, chats).commitNow()
        // Two tabs are expected; the team's own is at index 1 and is read below with its running
        // count in brackets.
        waitFor("team tabs") { chats.binding.doctorTablayout.tabCount == 2 }
        AppStart.show(host, "team-chats")
        assertTrue(chats.binding.doctorTablayout.height > 0)     // the team tabs are not pushed off by the pager
        assertEquals("肿瘤MDT团队(1)", (chats.binding.doctorTablayout.getTabAt(1)!!.customView as android.widget.TextView).text.toString())
    }

    /** from the list: the "会诊中" tab lists the running consultation with the tab counts; its video button hands
     *  over the room, whose member list is what the video screen is opened with. */
    @Test
    fun runningConsultationLeadsToItsRoomAndMembers() {
        seedTeam()
        val vm = MdtListViewModel()
        // Team 11 with status "2" returns only consultation 902; the three totals are 1, 1 and 0,
        // the same per-status counts the home statistics give.
        val running = await<MdtListTopBean> { ok, fail -> vm.getMdtList("11", "2", ok, fail) }
        assertEquals(listOf("陈小红"), running.list.map { it.nickname })
        assertEquals(listOf("1", "1", "0"), listOf(running.dtotal, running.wtotal, running.ytotal))

        // typeId "2" sets the adapter to the running tab, where a row shows its video button.
        val adapter = MdtListAdapter(R.layout.item_mdt_list).apply { typeId = "2" }
        var room: MdtRoomInfoBean? = null
        // The listener captures the room the row hands over, instead of opening the video screen.
        adapter.onToVideoListener = { room = it }
        val row = DataBinderMapperImpl().getDataBinder(null,
            LayoutInflater.from(app).inflate(R.layout.item_mdt_list, null), R.layout.item_mdt_list) as ItemMdtListBinding
        adapter.onBindViewHolder(row, running.list[0], 0)
        row.executePendingBindings()
        // Collects every TextView's text depth-first, so the check below does not depend on which
        // view holds which line.
        fun texts(v: View): List<String> = if (v is android.widget.TextView) listOf(v.text.toString())
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()
        assertTrue(texts(row.root).containsAll(listOf("患者信息：陈小红  女  34岁", "患者电话：13700000001")))
        assertEquals(View.VISIBLE, row.tvVideo.visibility)
        row.tvVideo.performClick()
        // The room comes from consultation 902's classroomId object.
        assertEquals("2004", room!!.room_id)

        // Members are requested with the room's ct_id and schedule_id, 902 and 62.
        val members = await<MdtMemberBean> { ok, fail -> vm.getUserList(room!!.ct_id, room!!.schedule_id, ok, fail) }
        assertEquals(listOf("张明", "王芳"), members.doctor.map { it.user_name })
        // Doctors come in the order 2001 then 2002, and only the leader 2001 has is_leader 1.
        assertEquals(listOf(1, 0), members.doctor.map { it.is_leader })
        assertEquals("陈小红", members.patient.single().user_name)
        assertEquals(listOf("1001", "2002"), listOf(members.assistant.user_id, members.manager.user_id))
    }

    /** from the push invite: "立即进入" fetches the members and opens the video room; the notice closes. */
    @Test
    fun inviteNoticeEntersTheRoom() {
        seedTeam()
        // The room's permissions are granted up front, so no permission request interrupts
        // entering the room.
        shadowOf(app).grantPermissions(*PermissionList.roomVideo)
        val bean = MdtRoomInfoBean(room_id = "2004", group_id = "g2004", ct_id = "902", schedule_id = "62")
        // With fromType 5 the close icon is hidden, as the next assertion checks.
        val intent = Intent(app, VideoNotifyActivity::class.java).putExtra("bean", bean).putExtra("fromType", 5)
        val notice = Robolectric.buildActivity(VideoNotifyActivity::class.java, intent).setup().get()
        assertEquals(View.GONE, notice.findViewById<View>(R.id.ivClose).visibility)

        AppStart.show(notice, "video-notify")
        notice.findViewById<View>(R.id.nowGoto).performClick()
        // Entering fetches the members over the network first, so the test waits for the notice to
        // finish before reading the intent it started.
        waitFor("room not opened") { notice.isFinishing }
        val started = shadowOf(notice).nextStartedActivity
        assertEquals(MdtVideoActivity::class.java.name, started.component!!.className)
        // The same room bean and the fetched members travel to the video screen as serializable
        // extras.
        assertEquals(bean, started.getSerializableExtra(MdtVideoActivity.PARAM_ROOM_INFO))
        val members = started.getSerializableExtra(MdtVideoActivity.PARAM_USER_INFO) as MdtMemberBean
        assertEquals(listOf("2001", "2002"), members.doctor.map { it.user_id })

        // the room opened: the consultation is marked as under way (consultationChatRoomLog/create)
        shadowOf(app).setComponentNameAndServiceForBindService(android.content.ComponentName(app, com.fh.baselib.websocket.WebSocketService::class.java),
            Robolectric.setupService(com.fh.baselib.websocket.WebSocketService::class.java).onBind(null))
        // The bindService call to WebSocketService is answered with the real service binder
        // registered just above, so the video activity's bind succeeds; the activity is started
        // with the same intent the notice sent.
        val room = Robolectric.buildActivity(MdtVideoActivity::class.java, started).setup().get()
        // Entering the room writes one record to room_logs on the server, and the wait ends when
        // that record appears.
        waitFor("room entered") { server.store.list("room_logs").size() == 1 }
        AppStart.show(room, "mdt-room")
        // Schedule 62 belongs to consultation 902, which was seeded with status 2; after entry it
        // still reads 2.
        assertEquals("2", server.store.find("consultations", "schedule_id", "62")["consultation_status"].asString)
    }
}
