/*
 * Shows one patient's medical record with two tabs: the current electronic record and a list of
 * earlier records. Tab changes and onResume choose which view-model call to make, based on
 * isConsultationOrder. For consultation orders the current tab shows a placeholder panel, and
 * history loads through the MDT variant with consultationId. Each successful load clears the
 * activity's backing lists, refills them and hands them to the four adapters built in initViews.
 * Image grids preview at most four pictures, while the full image groups are kept for the viewer
 * opened through ARouter. getEmrDetail also updates medicalRecordId, registerId, patientName and
 * patientIdcard, which later requests and navigation read.
 */
package com.dralerix.prescription.ui.medicalrecord.data

import android.text.Html
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.dralerix.common.bean.QuestionDateBean
import com.dralerix.common.utils.XRxBusCodes
import com.dralerix.prescription.R
import com.dralerix.prescription.bean.Emr
import com.dralerix.prescription.bean.HistoryEmrDetailBean
import com.dralerix.prescription.bean.ReportImages
import com.dralerix.prescription.bean.def.PatientCaseDetail
import com.dralerix.prescription.databinding.ActivityMedicalRecordsBinding
import com.dralerix.prescription.ui.medicalrecord.adapter.TongueImageAdapter
import com.dralerix.prescription.utils.img.XImgUtil
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity
import com.dralerix.xbaselib.utils.GsonUtil
import gorden.rxbus2.Subscribe
import gorden.rxbus2.ThreadMode

/**
 * BaseMVVMActivity supplies the binding and viewModel used throughout; this class fills in its
 * initViews, initListener and initData hooks.
 */
class MedicalRecordsActivity :
    BaseMVVMActivity<ActivityMedicalRecordsBinding, MedicalRecordsViewModel>() {

    /**
     * Nullable, but getEmrDetail sends an empty string when it is null and replaces it with the
     * loaded record's id, so later reloads ask for that record.
     */
    @JvmField
    var medicalRecordId: String? = ""
    /**
     * Patient id sent to the record, history and patient-info requests and forwarded to the drug
     * search screen.
     */
    @JvmField
    var pid: String = ""
    @JvmField
    var userInfoId: String = ""
    @JvmField
    var docId: String = ""
    /**
     * Sent as register_id to the image viewer, to remindFillInfo and to the drug search screen.
     */
    @JvmField
    var registerOrderId: String = ""
    /**
     * Read only by getMdtHistoryEmrDetail.
     */
    @JvmField
    var consultationId: String = ""
    /**
     * Only replaced when a loaded record carries an id that parses to a positive number.
     */
    var prescriptionOrderId: String = ""
    /**
     * Sent to the image viewer as inquiryDetailsId; getEmrDetail overwrites it on every non-empty
     * record load.
     */
    var registerId: String = ""
    /**
     * With patientIdcard, starts empty and is filled by getEmrDetail or getPatientInfo; history
     * requests send whatever value is current, so a history load before any record load sends
     * empty strings.
     */
    var patientName: String = ""
    var patientIdcard: String = ""
    /**
     * Read in initViews and on every tab change; it picks the placeholder panel over the record
     * panel and the MDT history request over the plain one.
     */
    @JvmField
    var isConsultationOrder = false
    private lateinit var inspectionAdapter: TongueImageAdapter
    /**
     * Holds only the preview image URLs, at most four, shown in the inspection grid.
     */
    private val inspectionRecord: MutableList<String> = mutableListOf()
    /**
     * Holds every inspection image group, with num filled in, and is serialized whole for the
     * image viewer.
     */
    internal val allInspectionRecord: MutableList<ReportImages> = mutableListOf()
    private lateinit var tongueAdapter: TongueImageAdapter
    /**
     * Tongue counterpart of inspectionRecord: at most four preview URLs.
     */
    private val tongueRecord: MutableList<String> = mutableListOf()
    /**
     * Tongue counterpart of allInspectionRecord, sent to the viewer with fromType 2.
     */
    internal val allTongueRecord: MutableList<ReportImages> = mutableListOf()
    private lateinit var historyRecordsAdapter: HistoryRecordsAdapter
    /**
     * The same list instance is handed to the history adapter at setup and again after each load.
     */
    private val historyEmrDetailBeans: MutableList<HistoryEmrDetailBean> = mutableListOf()
    private lateinit var consultationQuestionsAdapter: ConsultationQuestionsAdapter
    private val questionsDataBeans: MutableList<QuestionDateBean.Date> = mutableListOf()

    override fun initViews() {
        val impl = ImmersionBar.with(this, false)
        impl.navigationBarColor(R.color.white).titleBar(binding.titleRootView).statusBarDarkFont(true)
            .init()
        initInspectionAdapter()
        initTongueAdapter()
        initHistoryEmrDetailAdapter()
        initConsultationQuestionsAdapter()
        // Exactly one of the two panels starts visible, depending on isConsultationOrder.
        binding.llytMdtEmptView.show(isConsultationOrder)
        binding.llytNewRecord.show(!isConsultationOrder)

    }

    private fun initInspectionAdapter() {
        inspectionAdapter = TongueImageAdapter()
        inspectionAdapter.setContext(this)
        // Tapping any preview opens the viewer with the full inspection list as type 1, not just
        // the tapped image.
        inspectionAdapter.onTongueImageClickListener = {
            loadMoreImage(allInspectionRecord, 1, registerOrderId, registerId)
        }
        inspectionAdapter.showEmptyView = false
        // Four columns match the four-image preview limit applied in getEmrDetail.
        binding.rvOtherImg.layoutManager = GridLayoutManager(this, 4)
        binding.rvOtherImg.adapter = inspectionAdapter
    }

    private fun initTongueAdapter() {
        tongueAdapter = TongueImageAdapter()
        tongueAdapter.setContext(this)
        tongueAdapter.onTongueImageClickListener = {
            loadMoreImage(allTongueRecord, 2, registerOrderId, registerId)
        }
        tongueAdapter.showEmptyView = false
        binding.rvTongue.layoutManager = GridLayoutManager(this, 4)
        binding.rvTongue.adapter = tongueAdapter
    }

    /**
     * Serializes the whole list to a JSON string with GsonUtil so it fits in a string extra; type
     * 1 is used for inspection images and 2 for tongue images, and the history adapter supplies
     * its own type and ids.
     */
    internal fun loadMoreImage(
        picPath: List<ReportImages>,
        type: Int,
        registerOrderId: String,
        registerId: String
    ) {
        ARouter.getInstance().build("/inspection/data").withInt("fromType", type)
            .withString("picPathBeans", GsonUtil.GsonString(picPath))
            .withString("register_id", registerOrderId)
            .withString("inquiryDetailsId", registerId).navigation()
    }

    private fun initHistoryEmrDetailAdapter() {
        historyRecordsAdapter = HistoryRecordsAdapter()
        historyRecordsAdapter.setContext(this)
        historyRecordsAdapter.setData(historyEmrDetailBeans)
        // The history adapter passes its own list, type and ids, so the viewer shows images of
        // that historical record rather than the current one.
        historyRecordsAdapter.onTongueImageClickListener = { picPath, type, registerOrderId, registerId ->
            loadMoreImage(picPath, type, registerOrderId, registerId)
        }
        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        binding.rvHistory.adapter = historyRecordsAdapter
    }

    private fun initConsultationQuestionsAdapter() {
        consultationQuestionsAdapter = ConsultationQuestionsAdapter()
        consultationQuestionsAdapter.setData(questionsDataBeans)
        binding.rvQuestions.layoutManager = LinearLayoutManager(this)
        binding.rvQuestions.adapter = consultationQuestionsAdapter
    }

    override fun initListener() {
        binding.imgLeft.click {
            finish()
        }
        // Drives both visibility and loading: choosing the current-record tab reloads the record
        // (non-consultation only), and choosing history reloads it on every selection.
        binding.raMedicalRecord.setOnCheckedChangeListener { group, checkedId ->
            if (isConsultationOrder)
                // In consultation mode the placeholder panel is toggled instead of the record
                // panel.
                binding.llytMdtEmptView.show(checkedId == R.id.rgNewRecord)
            else
                binding.llytNewRecord.show(checkedId == R.id.rgNewRecord)
            binding.rvHistory.show(checkedId == R.id.rgHistory)
            if (checkedId == R.id.rgNewRecord) {
                if (!isConsultationOrder)
                    getEmrDetail()
                binding.rgNewRecord.setBackgroundResource(R.drawable.bg_medical_record_left)
                binding.rgHistory.setBackgroundResource(R.color.transparent)
                // The unselected tab gets a 22-pixel top padding while the selected one gets none;
                // the same swap is mirrored in the history branch.
                binding.rgHistory.setPadding(0, 22, 0, 0)
                binding.rgNewRecord.setPadding(0, 0, 0, 0)
            } else if (checkedId == R.id.rgHistory) {
                if (isConsultationOrder)
                    getMdtHistoryEmrDetail()
                else
                    getHistoryEmrDetail()
                binding.rgHistory.setBackgroundResource(R.drawable.bg_medical_record_right)
                binding.rgNewRecord.setBackgroundResource(R.color.transparent)
                binding.rgNewRecord.setPadding(0, 22, 0, 0)
                binding.rgHistory.setPadding(0, 0, 0, 0)
            }
        }
        // Confirming this dialog asks the backend to remind the patient, using reminder type 1.
        binding.tvReminder.click {
            val tirenementDialog = TirenementDialog(this)
            tirenementDialog.setInfo("就诊信息补填提醒", "确认给患者发送补填提醒?")
            tirenementDialog.setCancelString(getString(R.string.digout_cancel))
            tirenementDialog.setOkString("确认")
            tirenementDialog.setVisibilityCancel(true)
            tirenementDialog.setStartString("1.您好，请尽快补填就诊信息和报告\n2.补填信息中由每日记录，一键使用功能")
            tirenementDialog.setOnConfirm(object : TirenementDialog.OnConfirm {
                override fun OnConfirm() {
                    remindImage("1")
                }
            })
        }
        // Shows the same dialog as the inspection reminder and also sends reminder type 1 on
        // confirm.
        binding.tvTongueReminder.click {
            val tirenementDialog = TirenementDialog(this)
            tirenementDialog.setInfo("就诊信息补填提醒", "确认给患者发送补填提醒?")
            tirenementDialog.setCancelString(getString(R.string.digout_cancel))
            tirenementDialog.setOkString("确认")
            tirenementDialog.setVisibilityCancel(true)
            tirenementDialog.setStartString("1.您好，请尽快补填就诊信息和报告\n2.补填信息中由每日记录，一键使用功能")
            tirenementDialog.setOnConfirm(object : TirenementDialog.OnConfirm {
                override fun OnConfirm() {
                    remindImage("1")
                }
            })
        }
        // The questionnaire reminder sends type 2; this button is shown only when the loaded
        // record's remindStatus is 1.
        binding.tvRemindQuestions.click {
            val tirenementDialog = TirenementDialog(this)
            tirenementDialog.setInfo("问卷催办", "确认给患者发送问卷催办?")
            tirenementDialog.setCancelString(getString(R.string.digout_cancel))
            tirenementDialog.setOkString("确认")
            tirenementDialog.setVisibilityCancel(true)
            tirenementDialog.setStartString("1.您好，请尽快补填就诊信息和报告\n2.补填信息中由每日记录，一键使用功能")
            tirenementDialog.setOnConfirm(object : TirenementDialog.OnConfirm {
                override fun OnConfirm() {
                    remindImage("2")
                }
            })
        }
        // These view-more links are visible only when there are more than four images, and they
        // open the full list.
        binding.tvViewInspectionPic.click {
            loadMoreImage(allInspectionRecord, 1, registerOrderId, registerId)
        }
        binding.tvViewTonguePic.click {
            loadMoreImage(allTongueRecord, 2, registerOrderId, registerId)
        }
        // Visible only when edit_status is 1; confirming the dialog opens drug search with
        // registerOrderId, pid and patientName, and most other extras empty or null.
        binding.btnEditMedicalRecord.click {
            val dirtyMedicalRecordDialog = DirtyMedicalRecordDialog(this)
            dirtyMedicalRecordDialog.setInfo(
                "医嘱已生成，病历数据已固化，无法编辑",
                "因就诊、检查数据已科室打印，患者已缴费（挂号、处方、医嘱费），为保障您和患者的合法权益，请根据实际情况：\n1.重新制作电子处方；\n2.重新下达医嘱；\n3.重新就诊并生成挂号单、医嘱\n4.拨打4000000000与客服沟通解决问题"
            )
            dirtyMedicalRecordDialog.setOnConfirm(object :
                DirtyMedicalRecordDialog.OnConfirm {
                override fun OnConfirm() {
                    ARouter.getInstance()
                        .build(ARouterUrls.SEARCHDRUGSACTIVITY)
                        .withString("patient_type", "2")
                        .withString("bringIntoPatient", "1")
                        .withString("registerType", "")
                        .withSerializable("patientInfoBean", null)
                        .withBoolean("groupjoin", false)
                        .withBoolean("supplementary", false)
                        .withString("registerOrderId", registerOrderId)
                        .withString("patient_case_id", "")
                        .withString("pid", pid)
                        .withString("name", patientName)
                        .withString("gender", "")
                        .withString("age", "")
                        .withString("descType", "")
                        .withString("patientAppeal", "")
                        .withString("prestype", "1")
                        .withString("sign", "")
                        .withString("political_nation", "")
                        .withString("phone", "")
                        .withString("allergic_history", "")
                        .withString("appointregisterStatus", "")
                        .withString("duixInfo", "")
                        .withSerializable("picPathBeans", null)
                        .navigation()
                }
            })
        }
    }

    private fun getMdtHistoryEmrDetail() {
        // Clearing happens before the emptiness check, so an empty result empties the list while
        // setRecordsNum keeps its previous count; the failure callback does nothing, leaving
        // earlier data on screen.
        viewModel.getMdtHistoryEmrDetail(docId, pid, patientName, patientIdcard, consultationId, {
            historyEmrDetailBeans.clear()
            if (it.isNotEmpty()) {
                historyEmrDetailBeans.addAll(it)
                historyRecordsAdapter.setRecordsNum(it.size)
            }
            historyRecordsAdapter.setData(historyEmrDetailBeans)
        }, {})
    }

    internal fun remindImage(type: String) {
        // Both callbacks are empty, so the screen gives no feedback on success or failure.
        viewModel.remindFillInfo(registerOrderId, type, {}, {})
    }

    /**
     * Nothing loads here; loading is done in onResume and on tab changes.
     */
    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Reloads whichever tab is checked, so returning from the viewer or drug search refreshes
        // the data; if neither tab is checked, nothing loads.
        if (binding.rgNewRecord.isChecked) {
            if (!isConsultationOrder)
                getEmrDetail()
        } else if (binding.rgHistory.isChecked) {
            if (isConsultationOrder)
                getMdtHistoryEmrDetail()
            else
                getHistoryEmrDetail()
        }
    }

    private fun getPatientInfo() {
        // Fills the header and stores idcard and realname for later history requests.
        viewModel.getPatientInfo(pid, {
            binding.tvPatientName.text = it.realname
            binding.tvPatientInfo.text = it.sexInfo + " " + it.age + "岁"
            binding.tvAdress.text = it.adressInfo
            // The address icon and text are hidden together when adressInfo is null or empty.
            binding.imageAdress.show(!it.adressInfo.isNullOrEmpty())
            binding.tvAdress.show(!it.adressInfo.isNullOrEmpty())
            patientIdcard = it.idcard
            patientName = it.realname
        }, {})
    }

    private fun getEmrDetail() {
        // A null medicalRecordId becomes an empty string; the two other string arguments are
        // always empty here.
        viewModel.getEmrDetail(pid, medicalRecordId ?: "", "", "", docId, {
            binding.tvRemindQuestions.show(TextUtils.equals("1", it.remindStatus))
            // All four image lists are cleared before refilling, so repeated onResume loads do not
            // stack duplicates.
            tongueRecord.clear()
            allTongueRecord.clear()
            inspectionRecord.clear()
            allInspectionRecord.clear()
            val topData = it.topData
            binding.topData = topData
            val emr = it.emr
            // An empty record shows the empty view and skips all record and image fields, but
            // questions below are still processed.
            if (emr.is_null) {
                binding.llytEmptView.show(true)
                binding.llytRecordView.show(false)
            } else {
                binding.imageAdress.show(emr.isShowAdaree)
                binding.tvAdress.show(emr.isShowAdaree)
                binding.llytEmptView.show(false)
                binding.llytRecordView.show(true)
                binding.tvSpecialPeriod.show(TextUtils.equals("2", emr.patient_sex))
                // The marriage line appears only for ages above 17: 18 shows it, 17 hides it.
                binding.tvMarriageHistory.show(emr.patient_age > 17)
                medicalRecordId = emr.id
                // For example, "0" or an empty value keeps the previous prescriptionOrderId, while
                // "25" replaces it.
                if (!emr.prescription_order_id.isNullOrEmpty() && Integer.parseInt(emr.prescription_order_id) > 0)
                    prescriptionOrderId = emr.prescription_order_id
                registerId = emr.register_order_id
                patientIdcard = emr.patient_idcard
                patientName = emr.patient_name
                registerId = emr.patient_case_id
                // An edit_status of 1 shows both reminders and the edit button, 2 shows the doctor
                // name and signature image, and any other value shows none of them.
                binding.tvReminder.show(TextUtils.equals("1", emr.edit_status))
                binding.tvTongueReminder.show(TextUtils.equals("1", emr.edit_status))
                binding.btnEditMedicalRecord.show(TextUtils.equals("1", emr.edit_status))
                binding.tvDocotrName.show(TextUtils.equals("2", emr.edit_status))
                binding.imageDoctor.show(TextUtils.equals("2", emr.edit_status))
                if (TextUtils.equals("2", emr.edit_status)) {
                    // The signature image is loaded only when a URL is present.
                    if (!emr.doctor_ca_img.isNullOrEmpty())
                        XImgUtil.loadImgWithPlaceHolderError(
                            mContext,
                            emr.doctor_ca_img,
                            binding.imageDoctor
                        )
                }
                binding.emrData = emr
                setPatientBaseInfo(emr)
                val faceImgArr = emr.face_img_arr
                // Whether the grid or the description text shows depends on face_img_arr, while
                // the full list comes from the separate face_images field.
                binding.rvTongue.show(!faceImgArr.isNullOrEmpty())
                binding.tvTongueDescription.show(faceImgArr.isNullOrEmpty())
                val faceImages = emr.face_images
                if (!faceImages.isNullOrEmpty()) {
                    // Each group's num is set to its image count, so a group with 3 images gets
                    // num 3; groups with a null or empty img list keep their existing num.
                    for (reportImage in faceImages) {
                        if (!reportImage.img.isNullOrEmpty()) {
                            reportImage.num = reportImage.img.size
                        }
                    }
                    allTongueRecord.addAll(faceImages)
                }
                // Only the first four images are previewed; the rest are reached via the "view more" link
                if (!faceImgArr.isNullOrEmpty()) {
                    // With 6 images the first four are previewed and the link shows; with exactly
                    // 4 all are previewed and the link is hidden.
                    binding.tvViewTonguePic.show(faceImgArr.size > 4)
                    val tongImage =
                        if (faceImgArr.size > 4) faceImgArr.subList(0, 4) else faceImgArr
                    for (imageArr in tongImage) {
                        tongueRecord.add(imageArr.img)
                    }
                    // setData runs only when there are images; otherwise the grid has already been
                    // hidden above.
                    tongueAdapter.setData(tongueRecord)
                }
                val reportImgArr = emr.report_img_arr
                binding.rvOtherImg.show(!reportImgArr.isNullOrEmpty())
                binding.tvInspectionDescription.show(reportImgArr.isNullOrEmpty())
                val reportImages = emr.report_images
                if (!reportImages.isNullOrEmpty()) {
                    for (reportImage in reportImages) {
                        if (!reportImage.img.isNullOrEmpty())
                            reportImage.num = reportImage.img.size
                    }
                    allInspectionRecord.addAll(reportImages)
                }
                // Same four-image preview rule as the tongue grid: 5 images show four and the
                // view-more link.
                if (!reportImgArr.isNullOrEmpty()) {
                    binding.tvViewInspectionPic.show(reportImgArr.size > 4)
                    val inspection =
                        if (reportImgArr.size > 4) reportImgArr.subList(0, 4) else reportImgArr
                    for (imageArr in inspection) {
                        inspectionRecord.add(imageArr.img)
                    }
                    inspectionAdapter.setData(inspectionRecord)
                }
            }
            // Questions are handled whether or not the record is empty.
            val questions = it.questions
            binding.rvQuestions.show(!questions.isNullOrEmpty())
            binding.tvQuestionsDescription.show(questions.isNullOrEmpty())
            questionsDataBeans.clear()
            if (!questions.isNullOrEmpty())
                questionsDataBeans.addAll(it.questions)
            consultationQuestionsAdapter.setData(questionsDataBeans)
        }, {})
    }

    private fun getHistoryEmrDetail() {
        // Same clear-and-refill steps as the MDT history request, without consultationId; an empty
        // result keeps the adapter's previous record count.
        viewModel.getHistoryEmrDetail(docId, pid, patientName, patientIdcard, {
            historyEmrDetailBeans.clear()
            if (it.isNotEmpty()) {
                historyEmrDetailBeans.addAll(it)
                historyRecordsAdapter.setRecordsNum(it.size)
            }
            historyRecordsAdapter.setData(historyEmrDetailBeans)
        }, {})
    }

    private fun setPatientBaseInfo(t: Emr) {
        // The chief complaint uses doc_ass_stu_appeal first, then patient_appeal, and otherwise
        // shows only the bold label.
        if (!t.doc_ass_stu_appeal.isNullOrEmpty())
            binding.tvChiefComplaint.text =
                Html.fromHtml("<font><b>主诉：</b>${t.doc_ass_stu_appeal}</font>")
        else {
            if (!t.patient_appeal.isNullOrEmpty())
                binding.tvChiefComplaint.text =
                    Html.fromHtml("<font><b>主诉：</b>${t.patient_appeal}</font>")
            else
                binding.tvChiefComplaint.text = Html.fromHtml("<font><b>主诉：</b></font>")
        }
        if (!t.new_medical_history.isNullOrEmpty())
            binding.tvHistoryPresent.text =
                Html.fromHtml("<font><b>现病史：</b>${t.new_medical_history}</font>")
        else
            binding.tvHistoryPresent.text = Html.fromHtml("<font><b>现病史：</b></font>")
        // A flag of 1 shows a fixed "none" word instead of the text field; any other flag shows
        // the text. The same rule applies to the allergy, personal, special-period and family
        // history lines below.
        val oldMedicalHistory =
            if (TextUtils.equals("1", t.is_old_medical_history)) "无" else t.old_medical_history
        binding.tvPastMedicalHistory.text =
            Html.fromHtml("<font><b>既往病史：</b>${oldMedicalHistory}</font>")
        val allergicHistory =
            if (TextUtils.equals("1", t.is_allergic_history)) "无" else t.allergic_history
        binding.tvAllergyHistory.text =
            Html.fromHtml("<font><b>过敏史：</b>${allergicHistory}</font>")
        val personalHistory =
            if (TextUtils.equals("1", t.is_personal_history)) "无" else t.personal_history
        binding.tvPersonalHistory.text =
            Html.fromHtml("<font><b>个人史：</b>${personalHistory}</font>")
        val specialHistory = if (TextUtils.equals("1", t.is_special)) "无" else t.special_history
        binding.tvSpecialPeriod.text =
            Html.fromHtml("<font><b>特殊时期：</b>${specialHistory}</font>")
        // Empty marriage flag gives the "none" word, flags 1 and 2 give the two fixed labels
        // followed by a slash, and other values give nothing.
        val obstericalHistory = if (t.is_marriage_history.isNullOrEmpty()) {
            "无"
        } else if (TextUtils.equals("1", t.is_marriage_history)) {
            "已婚 /"
        } else if (TextUtils.equals("2", t.is_marriage_history)) {
            "未婚 /"
        } else {
            ""
        }
        var childHistory = ""
        // Child flag 1 or 2 maps to its label, anything else to an empty string. Both parts are
        // joined by a space, so flags 1 and 2 give the first marriage label and the second child
        // label.
        if (!t.is_child_history.isNullOrEmpty()) {
            if (TextUtils.equals("1", t.is_child_history)) {
                childHistory = "已育"
            } else if (TextUtils.equals("2", t.is_child_history)) {
                childHistory = "未育"
            }
        }
        binding.tvMarriageHistory.text =
            Html.fromHtml("<font><b>婚育史：</b>${obstericalHistory} ${childHistory}</font>")
        val familyHistory =
            if (TextUtils.equals("1", t.is_family_history)) "无" else t.family_history
        binding.tvFamilyHistory.text =
            Html.fromHtml("<font><b>家族史：</b>${familyHistory}</font>")
        // doctor_type 3 hides the disease and syndrome lines; the diagnosis line is always set.
        binding.tvDisease.show(t.doctor_type != 3)
        binding.tvDisease.text =
            Html.fromHtml("<font><b>${resources.getString(R.string.newSickness)}</b>${t.diagnoseInfo}</font>")
        binding.tvSyndrome.show(t.doctor_type != 3)
        binding.tvSyndrome.text =
            Html.fromHtml("<font><b>${resources.getString(R.string.newDisease)}</b>${t.dalecticalInfo}</font>")
        binding.tvDiagnosis.text =
            Html.fromHtml("<font><b>${resources.getString(R.string.newIllness)}</b>${t.ICD10Info}</font>")
        if (t.disposition.isNullOrEmpty())
            binding.tvOpinions.text =
                Html.fromHtml("<font><b>处理意见：</b></font>")
        else
            binding.tvOpinions.text =
                Html.fromHtml("<font><b>处理意见：</b>${t.disposition}</font>")
        // A patient_case_detail of 0 hides the line; non-zero values are turned into text by
        // PatientCaseDetail.
        binding.tvPatientCondition.show(t.patient_case_detail != 0)
        binding.tvPatientCondition.text =
            Html.fromHtml("<font><b>患者病情：</b>${PatientCaseDetail().getPatientCaseDetail(t.patient_case_detail)}</font>")
    }

    /**
     * When a CONFIRM_MEDICAL_RECORD event is delivered, it is handled on the main thread and
     * closes this screen.
     */
    @Subscribe(code = XRxBusCodes.CONFIRM_MEDICAL_RECORD, threadMode = ThreadMode.MAIN)
    fun searchDrugs() {
        finish()
    }
}
