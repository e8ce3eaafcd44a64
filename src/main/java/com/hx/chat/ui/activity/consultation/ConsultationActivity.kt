/*
 * Shows one patient's consultation record. onCreate reads the ids and the read-only flag from the
 * intent. initView builds three lists: medical-record images, tongue and face images, and question
 * answers. initData asks the presenter for the case and, only when editable, for the questionnaire
 * list. The success callbacks fill the views and store paticase, pid and inquiryBeans, which the
 * click listeners read later. While the case has not loaded, pid is empty, so the two view-all
 * buttons do nothing.
 */
package com.hx.chat.ui.activity.consultation

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.entity.InquiryBean
import com.fh.baselib.entity.InquiryList
import com.fh.baselib.entity.Paticase
import com.fh.baselib.manager.User
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.NetWorkUtils
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.dy.JumpUtil
import com.fh.baselib.utils.img.ImgUtil
import com.hx.chat.R
import com.hx.chat.ui.activity.ImagePagerActivity
import com.hx.chat.ui.dialog.InquirySheetDialog
import com.dralerix.common.utils.DisplayUtils

class ConsultationActivity:MvpBaseActivity<ConsultationContract.ConsultationView, ConsultationPresenter>(), ConsultationContract.ConsultationView {
    /**
     * Read from the intent extra keyed "0" and passed as the first argument of getPaticase.
     */
    private var id_2 = ""
    private var inquiryId = ""
    /**
     * Stays empty until getPaticaseSuccess copies bean.pid, so the view-all listeners stay inert
     * until then.
     */
    private var pid = ""

    /**
     * Also decides whether the questionnaire list is fetched in initData and what the view-all
     * records screen receives.
     */
    private var updateFlag = true //true：可更新，false：只读

    private var emr_id = ""
    /**
     * Null until the case loads; the questionnaire button returns early while it is null.
     */
    private var paticase: Paticase? = null
    private lateinit var recordsAdapter: BaseAdapter<String>
    private lateinit var faceimgAdapter: BaseAdapter<String>
    private lateinit var inquiryAdapter: BaseAdapter<Paticase.QuestionAnswerBean>

    private val EXTRA_IMAGE_INDEX = "image_index"
    private val EXTRA_IMAGE_URLS = "image_urls"
    /**
     * Holds at most the first four record images shown in the grid, while allCaseBean keeps every
     * one for the pager.
     */
    private val records = mutableListOf<String>()
    private var allCaseBean = mutableListOf<String>()
    /**
     * Same split as records and allCaseBean, for tongue and face images.
     */
    private val faceimgBean = mutableListOf<String>()
    private var allFaceimgBean = mutableListOf<String>()
    private val inquiryBean = mutableListOf<Paticase.QuestionAnswerBean>()
    /**
     * Filled only when updateFlag is true and handed to the questionnaire dialog; otherwise it
     * stays empty.
     */
    private var inquiryBeans = mutableListOf<InquiryBean>()
    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are read before super.onCreate so the fields are set before anything that
        // super.onCreate triggers.
        id_2 = intent.getStringExtra("0") ?: ""
        inquiryId = intent.getStringExtra("inquiryId") ?: ""
        updateFlag = intent.getBooleanExtra("updateFlag", true)
        emr_id = intent.getStringExtra("emr_id") ?: ""
        super.onCreate(savedInstanceState)
    }

    override fun layoutId(): Int = R.layout.activity_consultation

    override fun initView() {
        super.initView()
        setToolbarTitle("问诊单")
        initRecordsRv()
        initFaceimgRv()
        initInquiry()
    }

    private fun initRecordsRv() {
        findViewById<TextView>(R.id.tvRemind).visibility = if (updateFlag) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvConsultationForm).visibility = if (updateFlag) View.VISIBLE else View.GONE

        recordsAdapter = BaseAdapter(R.layout.item_history_case, records) { holder, bean, position ->
            val width =
                (windowManager.defaultDisplay.width - DisplayUtils.dp2px(this, 90f)) / 4
            ImgUtil.loadRoundImgWidthThumbnail(
                this,
                bean,
                holder.findViewById(R.id.imageCase), R.drawable.ic_qr_place_holder,R.drawable.ic_qr_place_holder,
                5, width
            )
            SingleClickUtil.proxyOnClickListener(holder.findViewById<ImageView>(R.id.imageCase), object :SingleClickUtil.SingleClickListener{
                override fun onClick(v: View) {
                    val intent = Intent(getMContext(), ImagePagerActivity::class.java)
                    // The pager gets the full list, and position indexes into it; since records is
                    // the head of allCaseBean, the positions 0 to 3 line up.
                    intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, allCaseBean as ArrayList<String>)
                    intent.putExtra(EXTRA_IMAGE_INDEX, position)
                    startActivity(intent)
                }

            })
        }

        recordsAdapter.setShowEmptyView(false)
        // Four columns match the four-image cap in getPaticaseSuccess.
        findViewById<RecyclerView>(R.id.rvMedicalRecord).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.rvMedicalRecord).adapter = recordsAdapter
    }

    private fun initFaceimgRv() {
        // Mirrors the records grid, but the pager opens allFaceimgBean.
        faceimgAdapter = BaseAdapter(R.layout.item_history_case, faceimgBean) { holder, bean, position ->
            val width =
                (windowManager.defaultDisplay.width - DisplayUtils.dp2px(this, 90f)) / 4
            ImgUtil.loadRoundImgWidthThumbnail(
                this,
                bean,
                holder.findViewById(R.id.imageCase), R.drawable.ic_qr_place_holder,R.drawable.ic_qr_place_holder,
                5, width
            )
            SingleClickUtil.proxyOnClickListener(holder.findViewById<ImageView>(R.id.imageCase),object :SingleClickUtil.SingleClickListener{
                override fun onClick(v: View) {
                    val intent = Intent(getMContext(), ImagePagerActivity::class.java)
                    intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, allFaceimgBean as ArrayList<String>)
                    intent.putExtra(EXTRA_IMAGE_INDEX, position)
                    startActivity(intent)
                }

            })

        }

        faceimgAdapter.setShowEmptyView(false)
        findViewById<RecyclerView>(R.id.rvTongueFace).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.rvTongueFace).adapter = faceimgAdapter
    }

    private fun initInquiry() {
        inquiryAdapter = BaseAdapter(R.layout.item_consultation_inquiry, inquiryBean) { holder, bean, position ->
            holder.findViewById<TextView>(R.id.tvTitle).text = "${position + 1}." + "${bean.question_name}"

            holder.findViewById<TextView>(R.id.tvContent).text = bean.option_name
        }

        inquiryAdapter.setShowEmptyView(false)
        findViewById<RecyclerView>(R.id.rvConsultationForm).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvConsultationForm).adapter = inquiryAdapter
    }

    override fun onResume() {
        super.onResume()
        setStatusTextColor()
    }

    override fun initData() {
        // The case is always fetched; emr_id goes through as given, and an empty id is sent as "".
        if (emr_id.isEmpty()){
            mPresenter?.getPaticase(id_2, inquiryId,User.selectDocId,"")
        }else{
            mPresenter?.getPaticase(id_2, inquiryId,User.selectDocId,emr_id)
        }

        // Read-only screens skip the questionnaire list, so inquiryBeans stays empty.
        if (updateFlag){
            mPresenter?.getIinquirylist(User.selectDocId)
        }
    }

    override fun initListener() {
        // Opens the full records screen with type 1 and forwards updateFlag. paticase!! holds
        // because pid becomes non-empty only after paticase is assigned.
        SingleClickUtil.proxyOnClickListener(findViewById<TextView>(R.id.tvViewAll),object :SingleClickUtil.SingleClickListener{
            override fun onClick(v: View) {
                if (!NetWorkUtils.isConnectedByState(getMContext())) {
                    toast("网络异常请查看网络")
                } else if (!TextUtils.isEmpty(pid)) {
                    JumpUtil.jumpInstitutionalRecordsActivity("/institutional/case", User.selectDocId,pid,paticase!!.fuzhen_id,paticase!!.case_id,1,updateFlag)
                }
            }

        })
        // Opens the tongue and face screen with type 2 and always read-only.
        SingleClickUtil.proxyOnClickListener(findViewById<TextView>(R.id.tvTongueAll),object :SingleClickUtil.SingleClickListener{
            override fun onClick(v: View) {
                if (!NetWorkUtils.isConnectedByState(getMContext())) {
                    toast("网络异常请查看网络")
                } else if (!TextUtils.isEmpty(pid)) {
                    JumpUtil.jumpInstitutionalRecordsActivity("/institutional/case", User.selectDocId,pid,paticase!!.fuzhen_id,paticase!!.case_id,2,false)
                }
            }

        })

        SingleClickUtil.proxyOnClickListener(findViewById<TextView>(R.id.tvRemind),object :SingleClickUtil.SingleClickListener{
            override fun onClick(v: View) {
                // Sends pid as it is, which is empty if the case has not loaded yet.
                mPresenter?.getOrderUpcase(pid, User.selectDocId)
            }
        })
        SingleClickUtil.proxyOnClickListener(findViewById<TextView>(R.id.tvConsultationForm),object :SingleClickUtil.SingleClickListener{
            override fun onClick(v: View) {
                // Without a loaded case, the dialog cannot get its group, user and patient ids, so
                // nothing opens.
                val record = paticase ?: return
                val inquirySheetDialog = InquirySheetDialog()
                inquirySheetDialog.hxgroupid = record.hxgroupid
                inquirySheetDialog.uid = record.uid
                inquirySheetDialog.pid = record.pid
                inquirySheetDialog.setData(inquiryBeans)
                inquirySheetDialog.show(supportFragmentManager,"inquirySheetDialog")
            }

        })
    }


    /**
     * Fills every section from the loaded case and refreshes the three adapters.
     */
    override fun getPaticaseSuccess(bean: Paticase) {
        paticase = bean
        pid = bean.pid
        findViewById<TextView>(R.id.tvPatientName).setText(bean.username)
        // Only sex "1" counts as male and hides the special section; any other value, including
        // null, shows female and is_special.
        if (TextUtils.equals(bean.sex, "1")) {
            findViewById<TextView>(R.id.tvSex).text = "男"
            findViewById<LinearLayout>(R.id.lineSpecial).visibility = View.GONE

        } else {
            findViewById<TextView>(R.id.tvSex).text = "女"
            findViewById<LinearLayout>(R.id.lineSpecial).visibility = View.VISIBLE

            findViewById<TextView>(R.id.tvSpecial).text = bean.is_special
        }

        findViewById<TextView>(R.id.tvAge).setText(bean.age)
        findViewById<TextView>(R.id.tvWeight).setText(bean.weight)
        findViewById<TextView>(R.id.tvAdress).setText(bean.address)
        // Prefers descriptions and falls back to description when it is null or empty.
        findViewById<TextView>(R.id.tvDescription).setText(if (bean.descriptions.isNullOrEmpty()) bean.description else bean.descriptions)

        findViewById<LinearLayout>(R.id.llytMedicalHistory).visibility = if (bean.medical_history.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tvMedicalHistory).setText(
            if (bean.medical_history.isNullOrEmpty()) "暂未填写" else {
                // From API 24 on, the flag is passed so that paragraphs are separated by single
                // line breaks.
                if (Build.VERSION.SDK_INT >= 24) {
                        Html.fromHtml(bean.medical_history, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)

                } else {
                        Html.fromHtml(bean.medical_history)
                }
            }
        )

        findViewById<TextView>(R.id.tvAllergy).setText(bean.allergydetial)
        findViewById<TextView>(R.id.tvCase).setText(bean.casedetial)


        findViewById<TextView>(R.id.tvHeight).setText(bean.height)


        // All four lists are cleared first so that a repeated load does not duplicate images.
        records.clear()
        allCaseBean.clear()
        faceimgBean.clear()
        allFaceimgBean.clear()
        if (!bean.otherimg.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvViewAll).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNoMedicalRecord).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rvMedicalRecord).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvRemind).text = "提醒患者更新"
            // Caps the grid at four: 6 images give records 4 and allCaseBean 6.
            if (bean.otherimg!!.size > 4) {
                records.addAll(bean.otherimg!!.subList(0, 4))
            } else {
                records.addAll(bean.otherimg!!)
            }

            allCaseBean.addAll(bean.otherimg!!)
            recordsAdapter.notifyDataSetChanged()
        } else {
            findViewById<TextView>(R.id.tvRemind).text = "提醒患者更新"
            findViewById<TextView>(R.id.tvViewAll).visibility = View.GONE

            findViewById<TextView>(R.id.tvNoMedicalRecord).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rvMedicalRecord).visibility = View.GONE
        }

        // Visibility is settled again from records itself, after either branch above.
        if (records.isNotEmpty()) {
            findViewById<TextView>(R.id.tvNoMedicalRecord).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rvMedicalRecord).visibility = View.VISIBLE

            recordsAdapter.notifyDataSetChanged()
        } else {
            findViewById<TextView>(R.id.tvNoMedicalRecord).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rvMedicalRecord).visibility = View.GONE
        }


        // Same four-image cap as the records, applied through allFaceimgBean.
        if (!bean.tongue.isNullOrEmpty()) {
            allFaceimgBean.addAll(bean.tongue!!)
            if (allFaceimgBean.size > 4) {
                faceimgBean.addAll(allFaceimgBean.subList(0, 4))
            } else {
                faceimgBean.addAll(allFaceimgBean)
            }
            findViewById<TextView>(R.id.tvTongueAll).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNoTongueFace).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rvTongueFace).visibility = View.VISIBLE
            faceimgAdapter.notifyDataSetChanged()
        } else {
            findViewById<TextView>(R.id.tvTongueAll).visibility = View.GONE

            findViewById<TextView>(R.id.tvNoTongueFace).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rvTongueFace).visibility = View.GONE
        }

        // With no answers, inquiryBean keeps whatever it held before, but the list is hidden.
        if (bean.question_answer.isNullOrEmpty()){
            findViewById<TextView>(R.id.tvNoConsultation).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rvConsultationForm).visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.tvNoConsultation).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rvConsultationForm).visibility = View.VISIBLE
            inquiryBean.clear()
            inquiryBean.addAll(bean.question_answer!!)
            inquiryAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Replaces the questionnaire list; a null or empty result leaves it empty.
     */
    override fun getIinquirylistSuccess(t: InquiryList) {
        inquiryBeans.clear()

        if(!t.list.isNullOrEmpty()) inquiryBeans.addAll(t.list!!)
    }

    override fun getIinquirylistFailed(msg: String) {
        // Failures are only logged, so the dialog then opens with whatever inquiryBeans already
        // holds.
        Log.e("TAG",msg)
    }

    override fun getOrderUpcaseSuccess() {
        toast("已发送提醒消息")
    }

    override fun getOrderUpcaseFailed(msg: String) {
        // The server message is appended directly after the failure text.
        toast("消息发送失败$msg")
    }
}
