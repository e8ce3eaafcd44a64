/*
 * Shows one patient's consultation record: the patient's base info, the answers to the medical
 * history questions, earlier clinic visits, and the tongue and face photos. Intent extras are read
 * into fields first. After that, initViews sets up two adapters whose lists do not scroll on their
 * own, and initData makes a single getClinic request. The success callback fills the data binding,
 * the history text views and the two adapters. Both "load more" and tapping any thumbnail open
 * ImageReportActivity with the full photo list, while the grid shows at most four.
 */
package com.dralerix.mdt.ui.consultation.data

import android.os.Bundle
import android.text.Html
import android.text.TextUtils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.fh.baselib.utils.SingleClickUtil
import com.dralerix.mdt.bean.ClinicBean
import com.dralerix.mdt.databinding.ActivityConsultationDataBinding
import com.dralerix.mdt.ui.adapter.MdtTongueImageAdapter
import com.dralerix.mdt.ui.image.ImageReportActivity
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity

class ConsultationDataActivity : BaseMVVMActivity<ActivityConsultationDataBinding, ConsultationDataViewModel>() {

    private lateinit var tongueDataAdapter: MdtTongueImageAdapter
    private lateinit var clinicAdapter: ConsultationDataAdapter

    private var hostId: String = ""
    private var patientId: String = ""
    private var hxgroupid: String = ""
    private var msgId: String = ""
    private var fuzhenid: String = ""
    private var fromType: Int = 0

    private var allTongueBean: MutableList<String> = mutableListOf()
    private var clinicData: MutableList<ClinicBean.ClinicData> = mutableListOf()

    /**
     * A missing string extra becomes an empty string, and fromType defaults to 0. The fields are
     * set before super.onCreate runs, so they already hold these values during the base onCreate
     * and anything it triggers. Only hostId and fuzhenid are sent with the clinic request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        fromType = intent.getIntExtra("fromType", 0)
        hostId = intent.getStringExtra("host_id")?:""
        patientId = intent.getStringExtra("pid")?:""
        hxgroupid = intent.getStringExtra("hxgroupid")?:""
        msgId = intent.getStringExtra("msg_id")?:""
        fuzhenid = intent.getStringExtra("fuzhenid")?:""
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        initTongueAdapter()
        initClinicAdapter()

    }

    private fun initTongueAdapter() {
        tongueDataAdapter = MdtTongueImageAdapter()
        tongueDataAdapter.setContext(this)
        // The clicked item and its position are ignored. Any tap opens the whole allTongueBean
        // list, not only the four thumbnails on screen.
        tongueDataAdapter.onTongueImageClickListener = { p, pos ->
            loadMoreImage(allTongueBean, "舌照/面照")
        }
        // Four columns with vertical scrolling turned off. This matches the four-photo preview cap
        // that loadData applies.
        val layoutManager = object : GridLayoutManager(this, 4) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.rvTongueData.layoutManager = layoutManager
        binding.rvTongueData.adapter = tongueDataAdapter
    }

    private fun initClinicAdapter() {
        clinicAdapter = ConsultationDataAdapter()
        clinicAdapter.setContext(this)
        clinicAdapter.setShowEmptyView(false)
        clinicAdapter.onImageClickListener = { data, titleInfo ->
            loadMoreImage(data, titleInfo)
        }
        val layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.rvConsultation.layoutManager = layoutManager
        binding.rvConsultation.adapter = clinicAdapter
        // The adapter receives the same clinicData list object that loadData later clears, refills
        // and passes in again.
        clinicAdapter.setData(clinicData)

    }

    override fun initListener() {
        SingleClickUtil.proxyOnClickListener(binding.imgBackLeft, SingleClickUtil.SingleClickListener {
            finish()
        })

        SingleClickUtil.proxyOnClickListener(binding.tvTongueDataLoadMore, SingleClickUtil.SingleClickListener {
            loadMoreImage(allTongueBean, "舌照/面照")
        })
    }

    override fun initData() {
        loadData()
    }

    /**
     * The list is cast to ArrayList. allTongueBean comes from mutableListOf, so it is an ArrayList
     * at runtime.
     */
    private fun loadMoreImage(imageList: List<String>, title: String) {
        ImageReportActivity().startImageReportActivity(this, imageList as ArrayList<String>, title)
    }

    /**
     * The first lambda handles a successful response and the second shows the error message.
     * hostId and fuzhenid are the request arguments.
     */
    private fun loadData() {
        viewModel.getClinic({ goodData ->
            val data = goodData.patientInfo

            binding.tvMarriageHistory.show(data.age > 17) //年龄小于18不显示婚育史
            binding.tvSpecialPeriod.show(TextUtils.equals("2", data.sex))

            // The list is cleared before it is refilled, so running loadData again replaces the
            // visit list instead of appending to it.
            clinicData.clear()
            binding.llytDiagnosisHistory.show(goodData.clinicData.isNullOrEmpty().not())
            if (goodData.clinicData.isNullOrEmpty().not()) clinicData.addAll(goodData.clinicData)
            // The total count is set only when there is at least one visit. An empty result skips
            // this call and just passes the empty list.
            if (clinicData.isNullOrEmpty().not()) clinicAdapter.setTotalInfo(clinicData.size)
            clinicAdapter.setData(clinicData)

            val patientInfo = goodData.patientInfo
            binding.patientInfo = patientInfo

            // The photo list is reset here and refilled further down, but only when the response
            // has photos.
            allTongueBean.clear()
            val consData = goodData.consData
            setPatientBaseInfo(consData)

            binding.llytConsultation.show(consData.patient_disease_detail.isNullOrEmpty().not())

            binding.imageAdress.show(TextUtils.isEmpty(consData.address).not())
            binding.tvAdress.show(TextUtils.isEmpty(consData.address).not())

            // The "load more" entry appears only when there are more than four photos. For
            // example, with 6 photos the grid shows the first 4, and "load more" opens all 6.
            binding.tvTongueDataLoadMore.show(consData.tongue_face_photo.isNullOrEmpty().not() && consData.tongue_face_photo.size > 4)
            binding.data = consData


            binding.rvTongueData.show(consData.tongue_face_photo.isNullOrEmpty().not())
            // When there are no photos, the description text is shown in place of the grid.
            binding.tvInspectionDescription.show(consData.tongue_face_photo.isNullOrEmpty())
            if (consData.tongue_face_photo.isNullOrEmpty().not()) {
                allTongueBean.addAll(consData.tongue_face_photo)
                val imageList = mutableListOf<String>()
                // The first four items are copied into a new list, so the adapter does not keep a
                // subList view of allTongueBean.
                imageList.addAll(if (allTongueBean.size > 4) allTongueBean.subList(0, 4) else allTongueBean)
                tongueDataAdapter.setData(imageList)
            }
        }, { message ->
            message.show()
        }, hostId, fuzhenid)
    }


    private fun setPatientBaseInfo(t: ClinicBean.ConsData) {
        // Each history line is a bold label followed by its value, rendered through Html.fromHtml.
        binding.tvChiefComplaint.text = Html.fromHtml("<font><b>病情描述：</b>${t.patient_disease_detail}</font>")
        binding.tvHistoryPresent.text = Html.fromHtml("<font><b>现病史：</b>${t.present_history}</font>")
        // A flag equal to "1" shows the fixed "none" text. Any other value shows the matching
        // detail field.
        val oldMedicalHistory = if (TextUtils.equals("1", t.is_past)) "无" else t.past_detail
        binding.tvPastMedicalHistory.text = Html.fromHtml("<font><b>既往病史：</b>$oldMedicalHistory</font>")

        val allergicHistory = if (TextUtils.equals("1", t.is_allergy)) "无" else t.allergy_detail
        binding.tvAllergyHistory.text = Html.fromHtml("<font><b>过敏史：</b>$allergicHistory</font>")

        val personalHistory = if (TextUtils.equals("1", t.is_personal)) "无" else t.personal_detail
        binding.tvPersonalHistory.text = Html.fromHtml("<font><b>个人史：</b>$personalHistory</font>")

        binding.tvSpecialPeriod.text = Html.fromHtml("<font><b>特殊时期：</b>${t.specialDetailInfo}</font>")

        // A marriage flag of "1" or "2" gives a label ending in a slash, and the child status is
        // appended after it. For example, is_marriage "1" with is_child "2" produces "已婚/未育".
        val obstericalHistory =
                if (TextUtils.equals("1", t.is_marriage)) "已婚/" else if (TextUtils.equals("2", t.is_marriage)) "未婚/" else "无"
        val childHistory = if (TextUtils.equals("1", t.is_child)) "已育" else if (TextUtils.equals("2", t.is_child)) "未育" else ""
        binding.tvMarriageHistory.text = Html.fromHtml("<font><b>婚育史：</b> $obstericalHistory$childHistory</font>")

        val familyHistory = if (TextUtils.equals("1", t.is_family)) "无" else t.family_detail
        binding.tvFamilyHistory.text = Html.fromHtml("<font><b>家族史：</b>$familyHistory</font>")
    }
}
