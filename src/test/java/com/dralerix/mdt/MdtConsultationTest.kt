/*
 * End-to-end tests of the MDT consultation jobs against a stub server. View-model calls go over
 * the network to it, their callbacks are awaited by idling Robolectric's main looper, and results
 * are checked in data-binding rows, full activities and the server's own store. Each test gets a
 * fresh server on a shared port, with the app contexts, the MDT server address and a signed-in
 * user set up before it runs.
 */
package com.dralerix.mdt

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import com.dralerix.mdt.bean.PrescriptionBean
import com.dralerix.mdt.bean.SuggetBean
import com.dralerix.mdt.config.MdtConfig
import com.dralerix.mdt.databinding.ActivityMdtOpinionBinding
import com.dralerix.mdt.databinding.ItemMdtPrescriptionListBinding
import com.dralerix.mdt.ui.mdtlist.MdtOpinionViewModel
import com.dralerix.mdt.ui.prescription.MdtPrescriptionListAdapter
import com.dralerix.mdt.ui.prescription.MdtPrescriptionListViewModel
import com.dralerix.xbaselib.XBaseApplication
import com.fh.baselib.BaseApplication
import com.sysavan.patient.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** MDT consultation jobs (opinions, prescription orders) against the stub server, through the app's view models and bindings. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class MdtConsultationTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    companion object {
        /** The MDT API reads its address once per process, so every test's server takes the first one's port. */
        var port = 0
    }

    @Before
    fun setUp() {
        // port is 0 only for the first test; after that every setUp reuses the port the first
        // server got.
        server = StubServer.start(port)
        port = server.port()
        XBaseApplication.appContext = app
        BaseApplication.appContext = app
        MdtConfig.setServerAddress(app, server.baseUrl())
        // Signing in comes last, once the contexts and server address are in place, and uses this
        // test's server as its backend.
        AppStart.logIn(backend = server)
    }

    @After
    fun tearDown() {
        // Stopping each server frees the shared port for the next test's server.
        server.stop()
    }

    /** Runs [start] and waits for the value or message its callbacks deliver. */
    private fun <T> await(start: ((T) -> Unit, (String) -> Unit) -> Unit): Any {
        // A failure is stored as the text "failure: " plus its message, so one Any carries both
        // outcomes; callers tell them apart by type or by comparing that text.
        var result: Any? = null
        start({ result = it }, { result = "failure: $it" })
        val deadline = System.currentTimeMillis() + 10_000
        // Callbacks arrive through the main looper, so it is idled every 10 ms until a reply or
        // the 10 s deadline; a success that delivers null cannot be told apart from no reply.
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result ?: throw AssertionError("no reply from the stub server")
    }

    /**
     * Inflates the layout without a parent and asks the generated binder mapper for its binding,
     * so rows can be bound without a RecyclerView; the cast to B is unchecked.
     */
    private inline fun <reified B> bind(layout: Int): B =
        DataBinderMapperImpl().getDataBinder(null, LayoutInflater.from(app).inflate(layout, null), layout) as B

    /** the order list filters by pay status; an unpaid row offers the reminder, a paid one doesn't; the reminder is accepted. */
    @Test
    fun prescriptionOrdersFilterByPayStatusAndRemindUnpaid() {
        val vm = MdtPrescriptionListViewModel()
        // The last argument is the pay filter: "0" returns both plans, 501 and 502, and "1" only
        // the unpaid 501.
        @Suppress("UNCHECKED_CAST")
        val all = await<List<PrescriptionBean>> { ok, fail -> vm.getWaitList(ok, fail, "", "0") } as List<PrescriptionBean>
        assertEquals(listOf("501", "502"), all.map { it.id })
        @Suppress("UNCHECKED_CAST")
        val unpaid = await<List<PrescriptionBean>> { ok, fail -> vm.getWaitList(ok, fail, "", "1") } as List<PrescriptionBean>
        assertEquals(listOf("501"), unpaid.map { it.id })

        // Rows are fed straight to onBindViewHolder, with no RecyclerView attached.
        val adapter = MdtPrescriptionListAdapter(R.layout.item_mdt_prescription_list)
        val row = bind<ItemMdtPrescriptionListBinding>(R.layout.item_mdt_prescription_list)
        adapter.onBindViewHolder(row, unpaid[0], 0)
        // executePendingBindings applies the layout's binding expressions now, so the texts
        // checked below are already set.
        row.executePendingBindings()
        assertEquals(View.VISIBLE, row.tvShare.visibility)
        assertEquals("提醒患者支付", row.tvShare.text.toString())
        assertEquals("陈小红 女 34岁", row.tvPatientInfo.text.toString())
        assertEquals("待支付", row.tvPaytatus.text.toString())

        val paidRow = bind<ItemMdtPrescriptionListBinding>(R.layout.item_mdt_prescription_list)
        adapter.onBindViewHolder(paidRow, all[1], 1)
        assertEquals(View.GONE, paidRow.tvShare.visibility)

        // Success delivers a non-String value while await turns failures into strings, so !is
        // String means the reminder was accepted.
        assertEquals(true, await<Any> { ok, fail -> vm.reminderPay("501", ok, fail) } !is String)
        // The unpaid row's summary gives the prescription count and the total: 2 prescriptions,
        // 128.00 in all.
        assertEquals("2张 共128.00元", row.tvIllInfo.text.toString())
        // The reason is sent under consultation 801 and lands on plan 501 in the store, the plan
        // the treatment screen below opens together with 801.
        await<Any> { ok, fail -> vm.saveNonPay("801", "患者暂不需要用药", ok, fail) }      // why it went unpaid
        assertEquals("患者暂不需要用药", server.store.find("consultation_plans", "id", "501")!!["unpaid_reason"].asString)

        // its details: the treatment plan, opened with what the row hands over
        val plan = org.robolectric.Robolectric.buildActivity(com.dralerix.mdt.ui.treatment.MdtTreatmentPlanActivity::class.java,
            android.content.Intent(app, com.dralerix.mdt.ui.treatment.MdtTreatmentPlanActivity::class.java).putExtra("pid", "3001")
                .putExtra("fuzhenid", "801").putExtra("consultation_team_id", "11").putExtra("consultation_plan_id", "501")
                .putExtra("is_confirm", "2").putExtra("from_type", "1")).setup().get()
        // The plan screen loads its data over the network after setup, so the test waits up to 10
        // s for the amount field to fill.
        val deadline = System.currentTimeMillis() + 10_000
        while (plan.binding.tvMoney.text.isEmpty() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        AppStart.show(plan, "mdt-treatment-plan")
        assertEquals("陈小红 女 34岁", plan.binding.tvPatientName.text.toString())
        assertEquals("\u00a5 128.00", plan.binding.tvMoney.text.toString())

        // the list itself: a row whose payment lapsed (pay_status 3) offers 未支付原因, whose dialog carries that title
        server.store.add("consultation_plans", server.store.find("consultation_plans", "id", "501")!!.deepCopy()
            .apply { addProperty("id", "503"); addProperty("pay_status", "3") })
        // After plan 503 is added as a deep copy of 501 with pay_status 3, the list activity must
        // show three rows, while 501 itself stays unchanged.
        val list = org.robolectric.Robolectric.buildActivity(com.dralerix.mdt.ui.prescription.MdtPrescriptionListActivity::class.java).setup().get()
        val rows = list.getBinding().rvPrescription
        AppStart.waitFor { rows.adapter!!.itemCount == 3 }
        // RecyclerView creates holders only for laid-out positions, so it scrolls to the third row
        // and idles before looking it up.
        rows.scrollToPosition(2)
        AppStart.idle()
        // Clicking tv_share on the lapsed row 503 opens the unpaid-reason dialog checked below.
        rows.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<android.widget.TextView>(AppStart.id("tv_share")).performClick()
        AppStart.idle()
        AppStart.show(list, "unpaid-reason")
        // The first text is the dialog's title; the second is the list screen's own title, which
        // the dialog leaves unchanged.
        assertEquals(listOf("处方未支付原因", "处方订单"), listOf((AppStart.find(list, "tv_cause_title") as android.widget.TextView).text.toString(),
            list.bindingBase.layoutTitle.tvTitle.text.toString()))
    }

    /** an opinion submitted for an order is what the doctor's opinion then shows; a second one replaces it. */
    @Test
    fun submittedOpinionIsShownAndReplaced() {
        val vm = MdtOpinionViewModel()
        // Both submissions use consultation 801, team 11 and doctor 2001, so the second is written
        // over the first.
        await<Any> { ok, fail -> vm.commitOpinion("801", "11", "2001", "建议先行化疗两周期", ok, fail) }
        await<Any> { ok, fail -> vm.commitOpinion("801", "11", "2001", "建议手术后化疗", ok, fail) }

        val mine = await<com.dralerix.mdt.bean.SuggetBean> { ok, fail -> vm.myselfSuggest("801", "2001", ok, fail) }
            as com.dralerix.mdt.bean.SuggetBean
        // Only the later text comes back, together with the doctor's name taken from the stub's
        // data.
        assertEquals("建议手术后化疗", mine.content)
        assertEquals("张明", mine.doctor_name)

        val screen = bind<ActivityMdtOpinionBinding>(R.layout.activity_mdt_opinion)
        // Setting info and executing the bindings shows that the opinion reaches the edit field
        // through the layout's binding.
        screen.info = mine.content
        screen.executePendingBindings()
        assertEquals("建议手术后化疗", screen.edtContent.text.toString())

        // An opinion not written yet opens blank in the doctor's form; viewing it is an error.
        assertEquals("", (await<SuggetBean> { ok, fail -> vm.myselfSuggest("801", "2002", ok, fail) } as? SuggetBean)?.content)
        // For doctor 2002 there is no opinion yet: myselfSuggest above still succeeds with empty
        // content, since a failure string would cast to null and fail that check, while
        // checkSuggestDetail fails with the server's message behind await's prefix.
        assertEquals("failure: 暂无会诊意见", await<Any> { ok, fail -> vm.checkSuggestDetail("801", "2002", ok, fail) })
    }
}
