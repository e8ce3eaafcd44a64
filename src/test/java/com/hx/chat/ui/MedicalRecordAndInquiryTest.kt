package com.hx.chat.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fh.baselib.manager.User
import com.hx.chat.MyApplication
import com.hx.chat.R
import com.hx.chat.ui.activity.conditioningprogram.ConditioningProgramActivity
import com.hx.chat.ui.activity.medicalrecord.MedicalRecordActivity
import com.hx.chat.ui.dialog.InquirySheetDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/** a patient's record and treatment plan in the chat module, and sending a questionnaire from the record, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MedicalRecordAndInquiryTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    companion object { var port = 0 }

    @Before
    fun setUp() {
        server = StubServer.start(port)
        port = server.port()
        System.setProperty("app.server", server.baseUrl().removeSuffix("/"))
        com.sysavan.patient.AppStart.logIn(backend = server)
        User.selectDocId = "2001"
    }

    @After
    fun tearDown() = server.stop()

    /** Idles the main looper until [done] holds (the stub server answers on other threads). */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue("no reply from the stub server", done())
    }

    private fun openRecord(): MedicalRecordActivity {
        val intent = Intent(app, MedicalRecordActivity::class.java)
            .putExtra("pid", "3001").putExtra("doctorId", "2001").putExtra("fuzhenid", "5102")
        val screen = Robolectric.buildActivity(MedicalRecordActivity::class.java, intent).setup().get()
        waitFor { screen.findViewById<TextView>(R.id.tvPatientName).text.isNotEmpty() }
        return screen
    }

    /** The text of the latest toast (ToastUtil shows its own view). */
    private fun toast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(com.fh.baselib.R.id.tvToast).text.toString()

    private fun answers(screen: MedicalRecordActivity) = screen.findViewById<RecyclerView>(R.id.rvConsultationForm).adapter!!.itemCount

    /**
     * The record shows the visit asked for, its prescription and the patient's other visits; of
     * four questionnaire answers three show until the list is unfolded, and folding shows three again.
     */
    @Test
    fun recordShowsTheVisitAndFoldsLongQuestionnaires() {
        val screen = openRecord()
        com.sysavan.patient.AppStart.show(screen, "medical-record")
        assertTrue(com.sysavan.patient.AppStart.texts(screen).containsAll(listOf("主诉", "现病史", "过敏史", "既往病史", "治疗方案", "诊断")))
        assertEquals("女 34岁 160cm 52kg", screen.findViewById<TextView>(R.id.tvInfo).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<TextView>(R.id.tvSpecial).visibility)
        assertEquals("胃胀两周，食后加重", screen.findViewById<TextView>(R.id.tvChiefComplaint).text.toString())
        assertEquals("处方【饮片】：", screen.findViewById<TextView>(R.id.tv_yaotype).text.toString())
        assertEquals("党参15g    白术10g    茯苓12g    ", screen.findViewById<TextView>(R.id.tvTreatmentInquiry).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<TextView>(R.id.tvNodata).visibility)
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.rvRecord).adapter!!.itemCount)

        assertEquals(3, answers(screen))
        screen.findViewById<View>(R.id.ll_unfold).performClick()
        assertEquals(4, answers(screen))
        assertEquals("收起", screen.findViewById<TextView>(R.id.tv_unfold).text.toString())
        Thread.sleep(1100) // the control takes one tap a second
        screen.findViewById<View>(R.id.ll_unfold).performClick()
        assertEquals(3, answers(screen))
    }

    /** 查看全部 on the record opens the visit's examination pictures, loaded from the server for its case. */
    @Test
    fun examinationPicturesOpenFromTheRecord() {
        com.alibaba.android.arouter.routes.RouteTableCache.prime(app)   // the record navigates through ARouter, which MyApplication does not start
        com.alibaba.android.arouter.launcher.ARouter.init(app)
        // ARouter keeps the first test's Application, and the record navigates without a context
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
        val record = openRecord()
        record.findViewById<View>(R.id.tvViewAll).performClick()
        val screen = com.sysavan.patient.AppStart.next() as com.hx.chat.ui.activity.institutionalrecords.InstitutionalRecordsActivity
        waitFor { screen.findViewById<RecyclerView>(R.id.rvRecord).adapter?.itemCount == 1 }
        com.sysavan.patient.AppStart.show(screen, "examination-pictures")
        assertEquals(View.VISIBLE, screen.findViewById<RecyclerView>(R.id.rvRecord).visibility)
        assertEquals("5102", screen.id)   // the visit's register order, which 提醒患者更新 sends
    }

    /**
     * From the record the doctor's questionnaires are offered; sending needs one chosen, and the
     * chosen one goes to this patient's chat group.
     */
    @Test
    fun questionnaireIsSentOnlyOnceOneIsChosen() {
        val screen = openRecord()
        screen.findViewById<View>(R.id.tvConsultationForm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.findFragmentByTag("inquirySheetDialog") as InquirySheetDialog
        val list = dialog.rvInquiry
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)

        val send = dialog.requireView().findViewById<TextView>(R.id.btnSelect)
        assertEquals("发送", send.text.toString())
        send.performClick()
        assertEquals("请选择问诊单", toast())
        assertTrue(server.store.list("sent_questions").isEmpty)

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.inquiryCheckBox).performClick()
        Thread.sleep(1100) // the button takes one tap a second
        send.performClick()
        waitFor { !server.store.list("sent_questions").isEmpty }
        val sent = server.store.list("sent_questions")[0].asJsonObject
        assertEquals("61", sent["inquiry_id"].asString)
        assertEquals("3001", sent["pid"].asString)
        assertEquals("g3001", sent["hxgroupid"].asString)
        waitFor { !dialog.isAdded }
        assertEquals("发送成功", toast())
    }

    /** The questionnaire button of a consultation whose record could not be had does nothing. */
    @Test
    fun questionnaireButtonWaitsForTheRecord() {
        val intent = Intent(app, com.hx.chat.ui.activity.consultation.ConsultationActivity::class.java).putExtra("0", "9999")
        val screen = Robolectric.buildActivity(com.hx.chat.ui.activity.consultation.ConsultationActivity::class.java, intent).setup().get()
        waitFor { ShadowToast.getLatestToast() != null && toast() == "暂无病历" }
        screen.findViewById<View>(R.id.tvConsultationForm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.supportFragmentManager.findFragmentByTag("inquirySheetDialog") == null)
    }

    /**
     * A herbal plan (typeid 1) shows its dosage as "usage;共N剂，每日N剂，每剂分N次服用" from use_limit,
     * the herbs as chips, and the consultation fee rounded half-up to two decimals.
     */
    @Test
    fun treatmentPlanShowsDosageHerbsAndFee() {
        val intent = Intent(app, ConditioningProgramActivity::class.java).putExtra("pid", "7101")
        val screen = Robolectric.buildActivity(ConditioningProgramActivity::class.java, intent).setup().get()
        waitFor { screen.findViewById<TextView>(R.id.tvPharmacy).text.isNotEmpty() }
        com.sysavan.patient.AppStart.show(screen, "chat-treatment-plan")
        assertTrue(com.sysavan.patient.AppStart.texts(screen).containsAll(listOf("诊断", "药态", "用法用量", "用药禁忌", "服药时间", "医生签名")))
        assertEquals("饮片", screen.findViewById<TextView>(R.id.tvPharmacy).text.toString())
        assertEquals("内服;共7剂，每日1剂，每剂分2次服用", screen.findViewById<TextView>(R.id.tvDosage).text.toString())
        assertEquals("陈小红 女 34岁", screen.findViewById<TextView>(R.id.tvPatientName).text.toString())
        assertEquals("张明", screen.findViewById<TextView>(R.id.tvDoctor).text.toString())
        assertEquals("¥ 12.35", screen.findViewById<TextView>(R.id.tv_confee).text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.rl_confeetitle).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.rvWesternMedicine).visibility)
        val herbs = screen.findViewById<RecyclerView>(R.id.rvChineseMedicine)
        herbs.measure(0, 0); herbs.layout(0, 0, 1080, 1920)
        assertEquals(3, herbs.adapter!!.itemCount)
        assertEquals("党参 15g", herbs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvName).text.toString())
    }

    /** the visit's record edited from the chat module: what is changed is saved on the record. */
    @Test
    fun recordIsEditedAndSaved() {
        val intent = Intent(app, com.hx.chat.ui.activity.editrecord.EditMedicalRecordActivity::class.java).putExtra("fuzhenid", "5102")
        val screen = Robolectric.buildActivity(com.hx.chat.ui.activity.editrecord.EditMedicalRecordActivity::class.java, intent).setup().get()
        val sike = screen.findViewById<android.widget.EditText>(R.id.editSike)
        waitFor { sike.text.toString() == "脾胃虚弱" }
        com.sysavan.patient.AppStart.show(screen, "edit-medical-record")
        sike.setText("肝胃不和")
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor { screen.isFinishing }
        assertEquals("肝胃不和", server.store.find("case_histories", "id", "5102")!!["sike"].asString)
    }

    /** A letter typed among the ID number's birth-year digits leaves the age empty; the editor stays open. */
    @Test
    fun idNumberWithALetterInTheYearLeavesTheAgeEmpty() {
        val intent = Intent(app, com.hx.chat.ui.activity.editrecord.EditMedicalRecordActivity::class.java).putExtra("fuzhenid", "5102")
        val screen = Robolectric.buildActivity(com.hx.chat.ui.activity.editrecord.EditMedicalRecordActivity::class.java, intent).setup().get()
        waitFor { screen.findViewById<android.widget.EditText>(R.id.editSike).text.toString() == "脾胃虚弱" }
        screen.findViewById<android.widget.EditText>(R.id.editIdcard).setText("1101051g9001011234")
        assertEquals("", screen.findViewById<TextView>(R.id.age).text.toString())
    }

    /**
     * the answers of a consultation's questionnaire, the chosen options by name (单选 2, 多选 3): 编辑 opens them for
     * editing, and the condition described is kept with its case.
     */
    @Test
    fun questionnaireAnswersAreSaved() {
        com.alibaba.android.arouter.routes.RouteTableCache.prime(app)   // 编辑 navigates through ARouter, which MyApplication does not start
        com.alibaba.android.arouter.launcher.ARouter.init(app)
        server.store.add("inquiry_answers", com.google.gson.JsonParser.parseString("""{"register_order_id":"5001","inquiry_id":"61",
            "question":[{"question_id":"611","option_id":["6112"]},{"question_id":"612","option_id":["6121","6122"]}]}""").asJsonObject)
        val intent = Intent(app, com.hx.chat.ui.activity.inquiry.info.InquiryDetailsActivity::class.java).putExtra("registerId", "5001")
        val answers = Robolectric.buildActivity(com.hx.chat.ui.activity.inquiry.info.InquiryDetailsActivity::class.java, intent).setup().get()
        waitFor { answers.findViewById<TextView>(R.id.tvPatientName).text.isNotEmpty() }
        com.sysavan.patient.AppStart.show(answers, "inquiry-answers")
        assertTrue(com.sysavan.patient.AppStart.texts(answers).containsAll(listOf("食欲差", "多梦;易醒")))
        answers.findViewById<View>(R.id.btnEditInquiry).performClick()
        val screen = com.sysavan.patient.AppStart.next() as com.hx.chat.ui.activity.inquiry.edit.EditInquiryActivity
        waitFor { screen.findViewById<RecyclerView>(R.id.rvQuestions)?.adapter?.itemCount == 2 }
        com.sysavan.patient.AppStart.show(screen, "edit-inquiry")
        assertTrue(com.sysavan.patient.AppStart.texts(screen).contains("特殊时期"))
        screen.findViewById<android.widget.EditText>(R.id.editConditionDescription).setText("胃胀三天")
        screen.findViewById<View>(R.id.btnEditInquiry).performClick()
        waitFor { server.store.find("patient_cases", "register_order_id", "5001") != null }
        assertEquals("胃胀三天", server.store.find("patient_cases", "register_order_id", "5001")!!["description"].asString)
    }

    /** A save the server answers without a data body (as save replies often come) still closes the editor as saved. */
    @Test
    fun questionnaireSavedWithoutADataBodyClosesTheEditor() {
        server.on("POST replyRegisterOrder/question_option_update") { null }
        val intent = Intent(app, com.hx.chat.ui.activity.inquiry.edit.EditInquiryActivity::class.java).putExtra("registerId", "5001")
        val screen = Robolectric.buildActivity(com.hx.chat.ui.activity.inquiry.edit.EditInquiryActivity::class.java, intent).setup().get()
        waitFor { screen.findViewById<RecyclerView>(R.id.rvQuestions)?.adapter?.itemCount == 2 }
        screen.findViewById<android.widget.EditText>(R.id.editConditionDescription).setText("胃胀三天")
        screen.findViewById<View>(R.id.btnEditInquiry).performClick()
        waitFor { screen.isFinishing }
    }
}
