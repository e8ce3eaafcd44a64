/*
 * Shows a patient's medical record and lets the doctor act on it. onCreate reads the patient,
 * doctor and follow-up ids from the intent, initView builds the list adapters, and initData checks
 * the patient id, attaches the adapters and asks the presenter for the record and the inquiry form
 * list. The presenter answers through the contract callbacks, which refill the shared backing
 * lists, notify the adapters and show or hide each section. The click listeners act on newBean,
 * the record kept from the last successful load. Event-bus subscriptions either reload both
 * requests or close the screen.
 */
package com.hx.chat.ui.activity.medicalrecord

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.entity.HistorycaseNew
import com.fh.baselib.entity.InquiryBean
import com.fh.baselib.entity.InquiryList
import com.fh.baselib.entity.UpdateRecordEvent
import com.fh.baselib.manager.User
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.dy.JumpUtil
import com.fh.baselib.widget.BaseRecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hx.chat.R
import com.hx.chat.ui.dialog.InquirySheetDialog
import com.hyphenate.easeui.utils.CommonUtils
import gorden.rxbus2.Subscribe
import gorden.rxbus2.ThreadMode
import java.lang.reflect.Type

/**
 * Serves as the MVP view for its own presenter. Every request goes through mPresenter with a safe
 * call, so nothing is sent while it is null.
 */
class MedicalRecordActivity :
    MvpBaseActivity<MedicalRecordContract.MedicalRecordView, MedicalRecordPresenter>(),
    MedicalRecordContract.MedicalRecordView {
    /**
     * Taken from the "pid" extra in onCreate, and an empty string when the extra is absent;
     * initData rejects empty and "0".
     */
    internal var patientId = ""
    private var userName = ""
    private var remarkData = ""
    private var conversationId = ""
    internal var docid = ""
    /**
     * Follow-up id from the intent; it is sent with every history request and must be non-empty
     * before the edit page can open.
     */
    private var fuzhenid = ""
    /**
     * Empty until getHistorycaseSuccess copies it from the loaded record, so the edit route gets
     * an empty uid if it is opened before a load.
     */
    private var uid = ""

    private lateinit var historyAdapter: BaseAdapter<HistorycaseNew.NewBean>
    private lateinit var caseAdapter: BaseAdapter<String>
    private lateinit var tongueAdapter: BaseAdapter<String>
    internal lateinit var oldcaseAdapter: BaseAdapter<String>
    private lateinit var inquiryAdapter: BaseAdapter<HistorycaseNew.QuestionAnswerBean>
    /**
     * The backing lists below are refilled in place with clear and addAll, and the fields are
     * never reassigned after their adapters are built.
     */
    private var historyRecord: MutableList<HistorycaseNew.NewBean> = ArrayList()
    private var tongueRecord: MutableList<String> = ArrayList()
    internal var allTongueRecord: MutableList<String> = ArrayList()
    internal val EXTRA_IMAGE_INDEX = "image_index"
    internal val EXTRA_IMAGE_URLS = "image_urls"
    /**
     * caseBean and tongueRecord hold at most four items for the four-column preview grids;
     * allCaseBean and allTongueRecord keep the full lists.
     */
    private var caseBean: MutableList<String> = ArrayList()
    internal var allCaseBean: MutableList<String> = ArrayList()
    private var inquiryBean: MutableList<HistorycaseNew.QuestionAnswerBean> = ArrayList()
    /**
     * inquiryBeanShow holds the collapsed preview of up to three answers and inquiryBeanAll the
     * full set; inquiryBean is what the adapter shows, copied from one of the two.
     */
    private var inquiryBeanShow: MutableList<HistorycaseNew.QuestionAnswerBean> = ArrayList()
    private var inquiryBeanAll: MutableList<HistorycaseNew.QuestionAnswerBean> = ArrayList()
    private var inquiryBeans: MutableList<InquiryBean> = ArrayList()
    /**
     * True while the inquiry list is expanded; only the unfold click changes it.
     */
    private var isInquiryShowAll = false
    /**
     * The extras are read before super.onCreate, so the ids are already set if the base class runs
     * initView or initData while it creates the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        conversationId = intent.getStringExtra("conversationId") ?: ""
        patientId = intent.getStringExtra("pid") ?: ""
        docid = intent.getStringExtra("doctorId") ?: ""
        fuzhenid = intent.getStringExtra("fuzhenid") ?: ""
        super.onCreate(savedInstanceState)
    }

    override fun layoutId() = R.layout.activity_medical_record

    /**
     * Builds every lateinit adapter except oldcaseAdapter. This must happen before initData
     * attaches them, because reading an uninitialised lateinit property throws.
     */
    override fun initView() {
        super.initView()
        setToolbarTitle("病历")
        setTitleRightColor(resources.getColor(R.color.color_1890FF))
        initHistory()
        initCase()
        initTongue()
        initInquiry()
    }

    /**
     * The right-hand title action is made visible only in getHistorycaseSuccess when edit_status
     * is "0". With a null newBean, is_quick is passed as the text "null", because Kotlin's
     * toString on a null receiver yields that text.
     */
    override fun onClickTvRight(view: View) {
        super.onClickTvRight(view)
        if (fuzhenid.isNotEmpty()) {
            ARouter.getInstance().build("/medical/editRecord")
                .withString("fuzhenid", fuzhenid)
                .withString("uid", uid)
                .withString("is_quick", newBean?.is_quick.toString())
                .navigation()
        } else {
            toast("复诊id为空")
        }
    }

    private fun initHistory() {
        historyAdapter = BaseAdapter<HistorycaseNew.NewBean>(
            R.layout.item_history_record_new,
            historyRecord,
            HistoryItemBinder(this)
        )
    }

    /**
     * The inquiry list is the only one attached to its RecyclerView here; the history, case and
     * tongue lists are attached in initData.
     */
    private fun initInquiry() {
        inquiryAdapter = BaseAdapter<HistorycaseNew.QuestionAnswerBean>(
            R.layout.item_consultation_inquiry,
            inquiryBean,
            InquiryItemBinder
        )
        inquiryAdapter.setShowEmptyView(false)
        findViewById<RecyclerView>(R.id.rvConsultationForm).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvConsultationForm).adapter = inquiryAdapter
    }

    private fun initCase() {
        caseAdapter = BaseAdapter<String>(R.layout.item_history_case, caseBean, CaseImageBinder(this))
        caseAdapter.setShowEmptyView(false)
    }

    /**
     * Unlike the other init methods, this one takes its preview and full lists from the caller and
     * gives the full list to the item binder.
     */
    internal fun initOldCase(oldcaseBean:List<String>,oldallcaseBean:List<String>) {
        oldcaseAdapter = BaseAdapter<String>(R.layout.item_history_case, oldcaseBean, OldCaseItemBinder(this,oldallcaseBean))
        oldcaseAdapter.setShowEmptyView(false)
    }

    private fun initTongue() {
        tongueAdapter =
            BaseAdapter<String>(R.layout.item_history_case, tongueRecord, TongueItemBinder(this))
        tongueAdapter.setShowEmptyView(false)
    }

    /**
     * An empty or "0" patient id closes the screen before any request is sent or any list is
     * attached. Otherwise two independent requests go out, and their results return through the
     * callbacks below in either order.
     */
    override fun initData() {
        if (patientId.isEmpty() || patientId == "0") {
            toast(resources.getString(com.fh.baselib.R.string.noPatienInfo))
            finish()
            return
        }
        findViewById<BaseRecyclerView>(R.id.rvRecord).layoutManager = LinearLayoutManager(this)
        findViewById<BaseRecyclerView>(R.id.rvRecord).adapter = historyAdapter
        findViewById<RecyclerView>(R.id.rvMedicalRecord).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.rvMedicalRecord).adapter = caseAdapter
        findViewById<RecyclerView>(R.id.rvTongue).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.rvTongue).adapter = tongueAdapter
        mPresenter?.getHistorycase(patientId, docid, fuzhenid)
        mPresenter?.getIinquirylist(User.getSelectDocId())
    }

    override fun onResume() {
        super.onResume()
        setStatusTextColor()
    }

    /**
     * Each view is wrapped by SingleClickUtil's listener proxy rather than given a plain listener.
     */
    override fun initListener() {
        SingleClickUtil.proxyOnClickListener(findViewById<TextView>(R.id.tvRemind),
            object : SingleClickUtil.SingleClickListener {
                override fun onClick(view: View) {
                    // The outcome is shown by getOrderUpcaseSuccess or getOrderUpcaseFailed as a
                    // toast.
                    mPresenter?.getOrderUpcase(patientId, docid)
                }
            }
        )
        SingleClickUtil.proxyOnClickListener(findViewById<TextView>(R.id.tvViewAll),
            object : SingleClickUtil.SingleClickListener {
                override fun onClick(view: View) {
                    if (!TextUtils.isEmpty(patientId)) {
                        JumpUtil.jumpInstitutionalRecordsActivity("/institutional/case",docid,patientId,newBean!!.fuzhen_id,newBean!!.case_id,1,true)
                    }
                }
            }
        )
        SingleClickUtil.proxyOnClickListener(findViewById<TextView>(R.id.tvTongueAll),
            object : SingleClickUtil.SingleClickListener {
                override fun onClick(view: View) {
                    if (!TextUtils.isEmpty(patientId)) {
                        // This opens the same route as tvViewAll, with 2 and false in place of 1
                        // and true.
                        JumpUtil.jumpInstitutionalRecordsActivity("/institutional/case",docid,patientId,newBean!!.fuzhen_id,newBean!!.case_id,2,false)
                    }
                }
            }
        )
        SingleClickUtil.proxyOnClickListener(findViewById<TextView>(R.id.tvConsultationForm),
            object : SingleClickUtil.SingleClickListener {
                override fun onClick(view: View) {
                    // Nothing happens until a record has loaded. The dialog gets inquiryBeans as
                    // they are at click time, which is still empty if the inquiry list request has
                    // not succeeded.
                    val record = newBean ?: return
                    val inquirySheetDialog = InquirySheetDialog()
                    inquirySheetDialog.hxgroupid = record.hxgroupid
                    inquirySheetDialog.uid = record.uid
                    inquirySheetDialog.pid = record.pid
                    inquirySheetDialog.setData(inquiryBeans)
                    inquirySheetDialog.show(supportFragmentManager,"inquirySheetDialog")

                }
            }
        )
        SingleClickUtil.proxyOnClickListener(findViewById<LinearLayout>(R.id.ll_unfold),
            object : SingleClickUtil.SingleClickListener {
                // Switches between the full and the preview list. For example, with 5 answers,
                // expanding shows 5 and collapsing shows the first 3. The button is only visible
                // when there are more than three answers.
                override fun onClick(view: View) {
                    if (!isInquiryShowAll) {
                        findViewById<TextView>(R.id.tv_unfold).text = "收起"
                        findViewById<ImageView>(R.id.iv_unfold).setImageResource(R.drawable.icon_shouqi)
                        isInquiryShowAll = true
                        inquiryBean.clear()
                        inquiryBean.addAll(inquiryBeanAll)
                    }else{
                        findViewById<TextView>(R.id.tv_unfold).text = "展开"
                        findViewById<ImageView>(R.id.iv_unfold).setImageResource(R.drawable.icon_zhankai)
                        isInquiryShowAll = false
                        inquiryBean.clear()
                        inquiryBean.addAll(inquiryBeanShow)
                    }
                    inquiryAdapter.notifyDataSetChanged()
                }
            }
        )
        SingleClickUtil.proxyOnClickListener(findViewById<TextView>(R.id.tvDetailsInquiry),
            object : SingleClickUtil.SingleClickListener {
                override fun onClick(view: View) {
                    // is_multiple 0 opens the single program page with yao.id as its pid. Any
                    // other value opens the list page by fuzhen_id, or shows a toast when
                    // fuzhen_id is null or empty. The button is hidden on load when yao is null.
                    newBean?.let {
                        if(it.yao.is_multiple == 0) {
                            ARouter.getInstance().build("/conditioning/program")
                                .withString("conversationId", "")
                                .withString("pid", it.yao.id)
                                .withInt("is_quick", 0)
                                .navigation()
                        }else {
                            if (!it.fuzhen_id.isNullOrEmpty()) {
                                ARouter.getInstance().build("/medical/yaolist")
                                    .withString("fuzhen_id", it.fuzhen_id)
                                    .navigation()
                            } else {
                                toast("治疗方案ID不存在")
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * The last non-null newX from a successful history load. A response whose newX is null leaves
     * it unchanged.
     */
    private var newBean: HistorycaseNew.NewBean? = null

    /**
     * The image sections are handled first and do not depend on the later early returns. A null
     * newX shows their empty states and then stops before the patient fields are touched.
     */
    override fun getHistorycaseSuccess(t: HistorycaseNew) {
        if (t.newX != null && !t.newX.hospital_body.isNullOrEmpty()) {
            findViewById<RecyclerView>(R.id.rvMedicalRecord).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNodata).visibility = View.GONE
            findViewById<TextView>(R.id.tvViewAll).visibility = View.VISIBLE
            caseBean.clear()
            allCaseBean.clear()
            // Example: 7 images put items 0 to 3 in caseBean, which fill one grid row, and all 7
            // in allCaseBean.
            if (t.newX.hospital_body.size > 4){
                caseBean.addAll(t.newX.hospital_body.subList(0,4))
            }else{
                caseBean.addAll(t.newX.hospital_body)
            }
            allCaseBean.addAll(t.newX.hospital_body)
            caseAdapter.notifyDataSetChanged()
        } else {
            findViewById<TextView>(R.id.tvNodata).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvViewAll).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rvMedicalRecord).visibility = View.GONE
        }
        if (t.newX != null && !t.newX.tongue.isNullOrEmpty()) {
            findViewById<RecyclerView>(R.id.rvTongue).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNoTongue).visibility = View.GONE
            findViewById<TextView>(R.id.tvTongueAll).visibility = View.VISIBLE
            tongueRecord.clear()
            allTongueRecord.clear()
            if (t.newX.tongue.size > 4){
                tongueRecord.addAll(t.newX.tongue.subList(0,4))
            }else{
                tongueRecord.addAll(t.newX.tongue)
            }
            allTongueRecord.addAll(t.newX.tongue)
            tongueAdapter.notifyDataSetChanged()
        } else {
            findViewById<TextView>(R.id.tvTongueAll).visibility = View.GONE
            findViewById<TextView>(R.id.tvNoTongue).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rvTongue).visibility = View.GONE
        }

        // When old is null or empty, the previous history entries are kept rather than cleared.
        if (!t.old.isNullOrEmpty()) {
            historyRecord.clear()
            historyRecord.addAll(t.old)
            historyAdapter.notifyDataSetChanged()
        }
        if (t.newX == null) return
        newBean = t.newX

        uid = t.newX.uid
        // Only the text "0" enables the edit action; any other value, null included, hides it.
        if (t.newX.edit_status == "0") {
            showRightVisible(true)
            showRightTitle("编辑病历")
        } else {
            showRightVisible(false)
        }

        if (t.newX.is_quick== 1){
            findViewById<RelativeLayout>(R.id.ll_topInfo).visibility = View.GONE
        }else
            findViewById<RelativeLayout>(R.id.ll_topInfo).visibility = View.VISIBLE


        // With no patient id, the no-data view replaces the scroll content, and the patient
        // details, inquiry and treatment sections are left as they were.
        if (TextUtils.isEmpty(t.newX.patient_id)) {
            findViewById<View>(R.id.rvOoData).visibility = View.VISIBLE
            findViewById<NestedScrollView>(R.id.lineRecords).visibility = View.GONE
            return
        }
        findViewById<View>(R.id.rvOoData).visibility = View.GONE
        findViewById<NestedScrollView>(R.id.lineRecords).visibility = View.VISIBLE

        userName = t.newX.patient_name
        // A remark is appended in parentheses. For example, name "A" with remark "B" shows "A(B)",
        // and an empty remark shows just "A".
        findViewById<TextView>(R.id.tvPatientName).text = if (TextUtils.isEmpty(t.newX.remark)) {
            t.newX.patient_name
        } else {
            t.newX.patient_name + "(" + t.newX.remark + ")"
        }
        remarkData = if (t.newX.remark.isNullOrEmpty()) {
            ""
        } else {
            t.newX.remark
        }
        findViewById<TextView>(R.id.tvAdress).visibility =
            if (t.newX.address.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tvAdress).text = t.newX.address
        // Only the text "1" takes the first branch. Every other value, null and empty included,
        // takes the second branch, which also shows the is_special field. The info line joins age,
        // height and weight with single spaces after the label.
        if (TextUtils.equals(t.newX.patient_sex, "1")) {
            findViewById<TextView>(R.id.tvInfo).text =
                "男 " + t.newX.patient_age + " " + t.newX.height + " " + t.newX.weight
            findViewById<TextView>(R.id.tvSpecialInfo).visibility = View.GONE
            findViewById<TextView>(R.id.tvSpecial).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvInfo).text =
                "女 " + t.newX.patient_age + " " + t.newX.height + " " + t.newX.weight
            findViewById<TextView>(R.id.tvSpecialInfo).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvSpecial).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvSpecial).text = t.newX.is_special
        }
        findViewById<TextView>(R.id.tvChiefComplaint).text =
            if (t.newX.descriptions.isNullOrEmpty()) {
                "暂未填写"
            } else {
                t.newX.descriptions
            }
        findViewById<TextView>(R.id.tvDescription).text = if (t.newX.medical_history.isNullOrEmpty()) {
            "暂未填写"
        } else {
            // medical_history is rendered as HTML. On API 24 and above, the flag separates
            // paragraphs with a single line break instead of the blank line used by the older
            // single-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                t.newX.medical_history,
                Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
            ) else Html.fromHtml(
                t.newX.medical_history
            )
        }
        findViewById<TextView>(R.id.tvAllergy).text = t.newX.allergydetial
        findViewById<TextView>(R.id.tvMedicalHistory).text = t.newX.casedetial
        // Inquiry answers: show the first three, the rest on expand
        if (t.newX.question_answer.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvNoConsultation).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rvConsultationForm).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvNoConsultation).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rvConsultationForm).visibility = View.VISIBLE
            // With three or fewer answers, inquiryBeanAll is not refilled. This has no visible
            // effect because the unfold control is hidden.
            if (t.newX.question_answer.size <= 3){
                findViewById<LinearLayout>(R.id.ll_unfold).visibility = View.GONE
                inquiryBeanShow.clear()
                inquiryBeanShow.addAll(t.newX.question_answer)
            }else{
                findViewById<LinearLayout>(R.id.ll_unfold).visibility = View.VISIBLE
                inquiryBeanShow.clear()
                inquiryBeanShow.addAll(t.newX.question_answer.subList(0,3))
                inquiryBeanAll.clear()
                inquiryBeanAll.addAll(t.newX.question_answer)
            }
            // The adapter always restarts from the preview list here, whatever isInquiryShowAll
            // holds.
            inquiryBean.clear()
            inquiryBean.addAll(inquiryBeanShow)
            inquiryAdapter.notifyDataSetChanged()
        }

        if(t.newX.yao == null) {
            findViewById<TextView>(R.id.tvDetailsInquiry).visibility = View.GONE
        }else {
            // An empty yao.id hides the whole treatment block, while the details button stays as
            // it was.
            if (!t.newX.yao.id.isNullOrEmpty()) {
                findViewById<LinearLayout>(R.id.ll_cure).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_sike).visibility =
                    if (t.newX.yao.sike.isNullOrEmpty()) View.GONE else View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_complaint).visibility = if (t.newX.yao.chief_complaint.isNullOrEmpty()) View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.tv_sike).text = t.newX.yao.sike
                findViewById<TextView>(R.id.tv_complaint).text = t.newX.yao.chief_complaint

                if (!t.newX.yao.content.isNullOrEmpty()) {
                    findViewById<LinearLayout>(R.id.ll_TreatmentInquiry).visibility = View.VISIBLE
                    // The TypeToken keeps the generic list type at runtime, so Gson builds
                    // ContentBean elements from the JSON text in content.
                    val listType: Type = object : TypeToken<List<HistorycaseNew.ContentBean?>?>() {}.type
                    val contentBeans: List<HistorycaseNew.ContentBean> =
                        Gson().fromJson(t.newX.yao.content, listType)
                    val sb = StringBuilder()
                    findViewById<TextView>(R.id.tv_yaotype).text = "处方【${t.newX.yao.typename}】："
                    // Each item is written as name, quantity and unit with no separators, followed
                    // by four spaces. For example, "X", 10 and "g" become "X10g    ", and other
                    // types also get the getCompanyUnit text after the unit.
                    for (bean in contentBeans) {
                        // Types 3 and 4 are listed without the unit suffix
                        if (t.newX.yao.typeid == "3" || t.newX.yao.typeid == "4") {
                            sb.append(bean.nikename)
                                .append(bean.num)
                                .append(bean.company).append("    ")
                        } else {
                            sb.append(bean.nikename)
                                .append(bean.num)
                                .append(bean.company)
                                .append(CommonUtils.getCompanyUnit(
                                    bean.company,
                                    bean.totalNumInt()
                                )).append("    ")
                        }
                    }
                    findViewById<TextView>(R.id.tvTreatmentInquiry).text = sb
                } else
                    findViewById<LinearLayout>(R.id.ll_TreatmentInquiry).visibility = View.GONE
            } else
                findViewById<LinearLayout>(R.id.ll_cure).visibility = View.GONE
        }
    }

    /**
     * Any failure hides the whole record behind the no-data view, including content from an
     * earlier successful load.
     */
    override fun getHistorycaseFailure() {
        findViewById<View>(R.id.rvOoData).visibility = View.VISIBLE
        findViewById<NestedScrollView>(R.id.lineRecords).visibility = View.GONE
    }

    /**
     * The list is cleared first, so a response with a null or empty list leaves the dialog with no
     * forms.
     */
    override fun getIinquirylistSuccess(t: InquiryList) {
        inquiryBeans.clear()
        if (t.list != null && t.list.isNotEmpty()) {
            inquiryBeans.addAll(t.list)
        }
    }

    /**
     * A failure is only logged, and inquiryBeans keeps whatever it held before.
     */
    override fun getIinquirylistFailed(msg: String) { Log.e("TAG", msg) }
    override fun getOrderUpcaseSuccess() {
        toast("已发送提醒消息")
    }

    override fun getOrderUpcaseFailed(msg: String) {
        toast("消息发送失败$msg")
    }

    /**
     * This subscription takes no event argument, and receiving it closes the screen without a
     * refresh.
     */
    @Subscribe(code = 9003)
    fun takeMedicineSuccess() {
        finish()
    }

    /**
     * Runs on the main thread and repeats both initData requests, so an edited record is shown
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMedicalRecord(updateRecordEvent: UpdateRecordEvent) {
        mPresenter?.getHistorycase(patientId, docid, fuzhenid)
        // The inquiry list is requested with docid here, while initData uses
        // User.getSelectDocId().
        mPresenter?.getIinquirylist(docid)
    }
}
