/*
 * Shows one medical record for review and lets the reviewer approve it or ask for more images. On
 * start it makes two view-model requests: one fills the patient header, and the other fills the
 * data-bound record fields, the history text rows and two four-column image grids. The two URL
 * lists are shared. The detail callback refills them, and loadMoreImage hands the current list to
 * the image pager route. The adapters are lateinit, so initViews must build them before the detail
 * callback calls setData. The page closes on the title back icon, the edit button, a successful
 * approval, or a CONFIRM_MEDICAL_RECORD bus event.
 */
package com.dralerix.prescription.ui.medicalrecord.reviewe

import android.text.Html
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.common.utils.XRxBusCodes
import com.dralerix.prescription.R
import com.dralerix.prescription.bean.Emr
import com.dralerix.prescription.bean.def.PatientCaseDetail
import com.dralerix.prescription.databinding.ActivityReviewMedicalRecordDataBinding
import com.dralerix.prescription.ui.medicalrecord.adapter.TongueImageAdapter
import com.dralerix.prescription.utils.ToastUtil
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity

import gorden.rxbus2.Subscribe
import gorden.rxbus2.ThreadMode

// 病历审核
class ReviewMedicalRecordDataActivity : BaseMVVMActivity<ActivityReviewMedicalRecordDataBinding, ReviewMedicalRecordDataViewModel>() {
    /**
     * Record key used by the patient-info, detail and approval requests.
     */
    @JvmField
    var medicalRecordId: String = ""
    /**
     * Passed alongside medicalRecordId only to the detail request.
     */
    @JvmField
    var pid: String = ""
    /**
     * Used only by remindImage to target the reminder.
     */
    @JvmField
    var registerOrderId: String = ""
    /**
     * Overwritten only when the record carries a non-empty doctor_id, so an empty id keeps the
     * earlier value.
     */
    var docId: String = ""
    val prescriptionOrderId: String = ""
    /**
     * Report image URLs in server order, so index i matches grid position i and the clicked
     * position is a valid pager index.
     */
    private var inspectionRecord: MutableList<String> = mutableListOf()

    /**
     * Face/tongue image URLs, filled the same way from face_img_arr.
     */
    private var tongueRecord: MutableList<String> = mutableListOf()

    private lateinit var tongueAdapter: TongueImageAdapter

    private lateinit var inspectionAdapter: TongueImageAdapter

    override fun initViews() {
        initInspectionAdapter()
        initTongueAdapter()
    }

    override fun initListener() {
        binding.llytTitle.findViewById<ImageView>(R.id.imgTitleLeft).click {
            finish()
        }
        binding.llytTitle.findViewById<TextView>(R.id.tvEditMedicalRecord).click {
            emrExamine()
        }
        // "examineImg" asks for inspection material, while the tongue reminder below sends
        // "faceImg".
        binding.tvReminder.click {
            remindImage("examineImg")
        }
        binding.tvTongueReminder.click {
            remindImage("faceImg")
        }
        binding.btnEditInquiry.click {
            finish()
        }
    }

    override fun initData() {
        getErmPatientInfo()
        getEmrDetail()
    }

    private fun initInspectionAdapter() {
        inspectionAdapter = TongueImageAdapter().apply {
            mContext = this@ReviewMedicalRecordDataActivity
            // The title literal also serves as the key in loadMoreImage and must match it exactly,
            // or the tongue list opens instead.
            onTongueImageClickListener = {
                loadMoreImage("\u68c0\u67e5\u8d44\u6599", it)
            }
            showEmptyView = false
        }
        binding.rvOtherImg.apply {
            layoutManager = GridLayoutManager(this@ReviewMedicalRecordDataActivity, 4)
            adapter = inspectionAdapter
        }
    }

    private fun initTongueAdapter() {
        tongueAdapter = TongueImageAdapter().apply {
            mContext = this@ReviewMedicalRecordDataActivity
            onTongueImageClickListener = {
                loadMoreImage("\u820c\u7167/\u9762\u7167", it)
            }
            showEmptyView = false
        }
        binding.rvTongue.apply {
            layoutManager = GridLayoutManager(this@ReviewMedicalRecordDataActivity, 4)
            adapter = tongueAdapter
        }
    }

    private fun loadMoreImage(title: String, position: Int) {
        // Any title other than the inspection literal selects tongueRecord. For example, the
        // tongue grid's title falls into this first branch.
        val picList = if (!TextUtils.equals("\u68c0\u67e5\u8d44\u6599", title)) {
            tongueRecord
        } else {
            inspectionRecord
        }
        // The pager receives the whole list plus the clicked index, so it can open at that image
        // and page through the rest.
        ARouter.getInstance().build("/images/pager")
            .withStringArrayList("image_urls", picList as ArrayList<String>)
            .withInt("image_index", position)
            .withInt("fromType", 0)
            .navigation()
    }

    //审核
    internal fun emrExamine() {
        // Sends status 2 for this record. On success it shows a toast and closes the page, and on
        // failure nothing happens.
        viewModel.emrExamine(medicalRecordId, 2, {
            ToastUtil.show("\u5ba1\u6838\u6210\u529f")
            finish()
        }, { })
    }

    //提醒补充
    internal fun remindImage(type: String) {
        // Both callbacks are empty, so the reviewer gets no feedback either way.
        viewModel.remindFillInfo(registerOrderId, type, { }, { })
    }


    private fun getErmPatientInfo() {
        // Fills the header from the response. A sex code of "2" shows the special-period row, and
        // an age above 17 shows the marriage row, so a 17-year-old has it hidden and an
        // 18-year-old sees it.
        viewModel.getErmPatientInfo(medicalRecordId, {
            binding.patientData = it
            //是否特殊时期
            binding.tvSpecialPeriod.show(TextUtils.equals("2", it.patient_sex))
            //婚育史
            binding.tvMarriageHistory.show(it.patient_age > 17)
        }, { })
    }

    private fun getEmrDetail() {
        //获取病历详情
        viewModel.getEmrDetail(pid, medicalRecordId, "", "", {
            // Clearing first keeps a repeated callback from appending duplicate URLs to the grids.
            tongueRecord.clear()
            inspectionRecord.clear()
            binding.topData = it.topData
            binding.emrData = it.emr
            //医生id
            if (!it.emr.doctor_id.isNullOrEmpty()) {
                docId = it.emr.doctor_id
            }
            setPatientBaseInfo(it.emr)
            //舌照/面照
            binding.rvTongue.show(!it.emr.face_img_arr.isNullOrEmpty())
            binding.tvTongueDescription.show(it.emr.face_img_arr.isNullOrEmpty())
            if (!it.emr.face_img_arr.isNullOrEmpty()) {
                it.emr.face_img_arr.forEach { img ->
                    tongueRecord.add(img.img)
                }
                // The adapter gets the same list instance that loadMoreImage later passes to the
                // pager.
                tongueAdapter.setData(tongueRecord)
            }
            //检查资料
            binding.rvOtherImg.show(!it.emr.report_img_arr.isNullOrEmpty())
            binding.tvInspectionDescription.show(it.emr.report_img_arr.isNullOrEmpty())
            if (!it.emr.report_img_arr.isNullOrEmpty()) {
                it.emr.report_img_arr.forEach { img ->
                    inspectionRecord.add(img.img)
                }
                inspectionAdapter.setData(inspectionRecord)
            }
        }, { })
    }

    private fun setPatientBaseInfo(t: Emr) {
        //主诉
        if (!t.doc_ass_stu_appeal.isNullOrEmpty()) {
            binding.tvChiefComplaint.text =
                Html.fromHtml("<font><b>\u4e3b\u8bc9\uff1a</b>${t.doc_ass_stu_appeal}</font>")
        } else {
            if (!t.patient_appeal.isNullOrEmpty()) {
                binding.tvChiefComplaint.text =
                    Html.fromHtml("<font><b>\u4e3b\u8bc9\uff1a</b>${t.patient_appeal}</font>")
            } else {
                binding.tvChiefComplaint.text =
                    Html.fromHtml("<font><b>\u4e3b\u8bc9\uff1a</b></font>")
            }
        }
        //现病史
        if (!t.new_medical_history.isNullOrEmpty()) {
            binding.tvHistoryPresent.text =
                Html.fromHtml("<font><b>\u73b0\u75c5\u53f2\uff1a</b>${t.new_medical_history}</font>")
        } else {
            binding.tvHistoryPresent.text =
                Html.fromHtml("<font><b>\u73b0\u75c5\u53f2\uff1a</b></font>")
        }
        //既往病史
        var pastMedicalHistory = ""
        // A flag of "1" blanks past history. The allergy, personal, special-period and family rows
        // below instead show a fixed literal when their flag is "1".
        pastMedicalHistory = if (TextUtils.equals("1", t.is_old_medical_history)) {
            ""
        } else {
            t.old_medical_history
        }
        binding.tvPastMedicalHistory.text =
            Html.fromHtml("<font><b>\u65e2\u5f80\u75c5\u53f2\uff1a</b>${pastMedicalHistory}</font>")
        //过敏史
        var allergyHistory = ""
        allergyHistory = if (TextUtils.equals("1", t.is_allergic_history)) {
            "\u65e0"
        } else {
            t.allergic_history
        }
        binding.tvAllergyHistory.text = Html.fromHtml("<font><b>\u8fc7\u654f\u53f2\uff1a</b>${allergyHistory}</font>")
        //个人史
        var personalHistory = ""
        personalHistory = if (TextUtils.equals("1", t.is_personal_history)) {
            "\u65e0"
        } else {
            t.personal_history
        }
        binding.tvPersonalHistory.text =
            Html.fromHtml("<font><b>\u4e2a\u4eba\u53f2\uff1a</b>${personalHistory}</font>")
        //特殊时期
        var specialHistory = ""
        specialHistory = if (TextUtils.equals("1", t.is_special)) {
            "\u65e0"
        } else {
            t.special_history
        }
        binding.tvSpecialPeriod.text =
            Html.fromHtml("<font><b>\u7279\u6b8a\u65f6\u671f\uff1a</b>${specialHistory}</font>")
        //婚育史
        var marriageString = ""
        // Marriage codes "1" and "2" map to literals ending in " /", and null or any other code
        // gives an empty string.
        marriageString = if (t.is_marriage_history.isNullOrEmpty()) {
            ""
        } else if (TextUtils.equals("1", t.is_marriage_history)) {
            "\u5df2\u5a5a /"
        } else if (TextUtils.equals("2", t.is_marriage_history)) {
            "\u672a\u5a5a /"
        } else {
            ""
        }
        var child = ""
        // Child codes work the same way but without the slash. The two parts are joined by a
        // space, so codes "1" and "2" give the married literal, a space and the not-raised
        // literal.
        if (!t.is_child_history.isNullOrEmpty()) {
            if (TextUtils.equals("1", t.is_child_history)) {
                child = "\u5df2\u80b2"
            } else if (TextUtils.equals("2", t.is_child_history)) {
                child = "\u672a\u80b2"
            }
        }
        binding.tvMarriageHistory.text =
            Html.fromHtml("<font><b>\u5a5a\u80b2\u53f2\uff1a</b>${marriageString} ${child}</font>")

        //家族史
        var familyHistory = ""
        familyHistory = if (TextUtils.equals("1", t.is_family_history)) {
            "\u65e0"
        } else {
            t.family_history
        }
        binding.tvFamilyHistory.text =
            Html.fromHtml("<font><b>\u5bb6\u65cf\u53f2\uff1a</b>${familyHistory}</font>")
        //doctor_type 为 3 时隐藏病名与病证
        binding.tvDisease.show(t.doctor_type != 3)
        binding.tvDisease.text =
            Html.fromHtml("<font><b>${resources.getString(R.string.newSickness)}</b>${t.diagnoseInfo}</font>")

        binding.tvSyndrome.show(t.doctor_type != 3)
        binding.tvSyndrome.text =
            Html.fromHtml("<font><b>${resources.getString(R.string.newDisease)}</b>${t.dalecticalInfo}</font>")

        binding.tvDiagnosis.text =
            Html.fromHtml("<font><b>${resources.getString(R.string.newIllness)}</b>${t.ICD10Info}</font>")
        //处理意见
        if (!t.disposition.isNullOrEmpty()) {
            binding.tvOpinions.text =
                Html.fromHtml("<font><b>\u5904\u7406\u610f\u89c1\uff1a</b>${t.disposition}</font>")
        } else {
            binding.tvOpinions.text =
                Html.fromHtml("<font><b>\u5904\u7406\u610f\u89c1\uff1a</b></font>")
        }
        //患者病情
        binding.tvPatientCondition.show(t.patient_case_detail != 0)
        binding.tvPatientCondition.text =
            Html.fromHtml("<font><b>\u60a3\u8005\u75c5\u60c5\uff1a</b>${PatientCaseDetail().getPatientCaseDetail(t.patient_case_detail)}</font>")
    }

    //收到事件后关闭当前页面
    @Subscribe(code = XRxBusCodes.CONFIRM_MEDICAL_RECORD, threadMode = ThreadMode.MAIN)
    fun searchDrugs() {
        // Runs on the main thread, as the subscription requests, so closing the page from a bus
        // event is done on the UI thread.
        finish()
    }
}
