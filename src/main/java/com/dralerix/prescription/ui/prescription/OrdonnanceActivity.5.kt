package com.dralerix.prescription.ui.prescription

import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.common.bean.ImageTimeBean
import com.dralerix.common.bean.OrdonnanceBean
import com.dralerix.common.bean.OrdonnanceResponse
import com.dralerix.common.bean.XDrugBean
import com.dralerix.common.utils.PaasLogUtils
import com.dralerix.prescription.databinding.ActivityOrdonnanceBinding
import com.dralerix.prescription.ui.dialog.InputDialogFragment
import com.dralerix.prescription.ui.editor.OrdonnanceAdapterListener
import com.dralerix.prescription.ui.editor.OrdonnanceUtil
import com.dralerix.prescription.ui.imgupload.ImageShowFourFragment
import com.dralerix.prescription.ui.imgupload.ImgUploadFragment
import com.dralerix.prescription.ui.prescription.charge.ChargeFragment
import com.dralerix.prescription.ui.prescription.ordonnance.OrdonnanceAdapter
import com.dralerix.xbaselib.dialog.TipDialogFragment
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity
import com.dralerix.xbaselib.utils.DingDingUtils
import com.dralerix.xbaselib.utils.GsonUtil
import kotlinx.android.synthetic.main.activity_ordonnance.*
import kotlinx.coroutines.Job

class OrdonnanceActivity : BaseMVVMActivity<ActivityOrdonnanceBinding, OrdonnanceViewModel>(),
    OrdonnanceAdapterListener {

    private var quickImgFragment: ImgUploadFragment? = null
    private var imageFragment: ImageShowFourFragment? = null
    @JvmField
    var quickType: Int = 1

    //跳转类型
    @JvmField
    var fromType = 1
    @JvmField
    var doctorId: String? = ""
    @JvmField
    var registerId = ""
    private var listOrdonnance = mutableListOf<OrdonnanceBean>()
    private var editPrescriptionNo = 0
    private var ordonnanceResponse: OrdonnanceResponse? = null
    private var medicalHistory: String? = null

    private val MEDICAL_ADVICE = 0

    lateinit var ordonnanceAdapter: OrdonnanceAdapter
    /**
     * The success callback indexes listOrdonnance with the captured position, so that position
     * must still point to the same prescription when the query returns.
     */
    override fun onSwitchStateStore(position: Int) {
        ordonnanceCommonViewModel.getDrugStateStore(
            this.doctorId ?: "",
            listOrdonnance[position].prescription_items?.drugList ?: listOf(),
            registerId,
            { drug ->
                listOrdonnance[position].drug = drug
                ordonnanceAdapter.notifyItemChanged(position)
                notifyCostDetailUI()
            },
            { }
        )
    }

    override fun onQuoteTemplate(position: Int) {
        val bean = listOrdonnance[position]
        // The template page gets the current prescription through the shared emitter, because no
        // prescription object is put in its route extras.
        OrdonnanceUtil.tryEmitOrdonnance(bean)
        ARouter.getInstance().build("/related/herbal")
            .withInt("fromType", 1)
            .withString("hxGroupId", ordonnanceResponse?.hxgroupid ?: "")
            .withString("patientId", ordonnanceResponse?.patientDetail?.patient_id ?: "")
            .withString("user_info_id", ordonnanceResponse?.patientDetail?.user_info_id ?: "")
            .withString("doctorId", doctorId)
            .withString("register_id", registerId)
            .withInt("prescritionType", quickType)
            .withBoolean("goBakcIm", fromType != 0)
            .withString("drug_ordinary_ratio", getOrdinaryTatio())
            .withString("drug_toxic_ratio", getToxicTatio())
            .withString("drug_diarrhea_ratio", getDiarrheaTatio())
            .withString("drug_status", getTatioStatus())
            .withBoolean("updateDosage", getConversionTatioLocalOrNet())
            .navigation()
    }

    override fun onEditDrug(position: Int, bean: OrdonnanceBean, oFromType: Int) {
        // The index is stored so the result coming back from the editor can be written to the same
        // prescription slot.
        editPrescriptionNo = position
        PaasLogUtils.eventOrdonnance("event_ordonnance", "跳转到编辑器页面")
        // The bean is handed over through OrdonnanceUtil as well as in the route extras, so the
        // editor can read it from the shared emitter.
        OrdonnanceUtil.tryEmitOrdonnance(bean)
        ARouter.getInstance().build("/related/herbal")
            .withObject("editOrdonnance", bean)
            .withString("hxGroupId", ordonnanceResponse?.hxgroupid ?: "")
            .withString("patientId", ordonnanceResponse?.patientDetail?.patient_id ?: "")
            .withString("user_info_id", ordonnanceResponse?.patientDetail?.user_info_id ?: "")
            .withString("doctorId", doctorId)
            .withString("register_id", registerId)
            .withInt("prescritionType", quickType)
            .withInt("prescrition_type", oFromType)
            .withBoolean("goBakcIm", fromType != 0)
            .withString("drug_ordinary_ratio", getOrdinaryTatio())
            .withString("drug_toxic_ratio", getToxicTatio())
            .withString("drug_diarrhea_ratio", getDiarrheaTatio())
            .withString("drug_status", getTatioStatus())
            .withBoolean("updateDosage", getConversionTatioLocalOrNet())
            .navigation()
    }

    override fun onMedicalAdvice(position: Int) {
        ARouter.getInstance().build("/related/medicalAdvice")
            .withString("adviceTaboo", listOrdonnance[position].advice_taboo)
            .withString("adviceTime", listOrdonnance[position].advice_time)
            .withString("adviceSupply", listOrdonnance[position].advice_supply)
            .withInt("prescritionNumber", position)
            .navigation(this, MEDICAL_ADVICE)
    }

    override fun onDelete(position: Int) {

        val tipDialogBuilder = TipDialogFragment.TipDialogBuilder()
            .content("是否删除该处方？", 0)
            .leftBtnText("取消").rightBtnText("删除")
            .leftClick({}, true)
            .rightClick({
                deletePrescription(position)
            }, true)
        tipDialogBuilder.show(supportFragmentManager)

    }

    override fun onSelectAuxiliary(position: Int) {
        getAccessories(position)
    }

    private fun deletePrescription(pos: Int) {
        // The whole list is re-bound rather than notifyItemRemoved, so positions held by adapter
        // callbacks match the list again after the shift.
        listOrdonnance.removeAt(pos)
        ordonnanceAdapter.notifyDataSetChanged()
        notifyCostDetailUI()
        // The add-prescription entry shows again once the count drops below MAX_PRESCRIPTION_SIZE,
        // for example after deleting one of a full set.
        binding.llytAddPrescrition.show(listOrdonnance.size < MAX_PRESCRIPTION)
    }

    override fun onUseLimitChange(position: Int, useList: List<String>) {
        logi("OrdonnanceActivity药品用法用量发生了变化")
        // Guards against a stale position reported after a delete; the cost view is refreshed
        // whether or not the write happened.
        if (position < listOrdonnance.size) {
            listOrdonnance[position].drug?.use_limit?.use_limit = useList
        }
        notifyCostDetailUI()
    }

    override fun saveTemplate(bean: OrdonnanceBean) {
        // A template needs at least one drug and both the process id and name; each check shows
        // its own message and stops.
        if (bean.prescription_items == null || bean.prescription_items!!.drugList.isNullOrEmpty()) {
            "药方不能为空".show()
        } else if (bean.drug?.drug_process_id.isNullOrEmpty() || bean.drug?.drug_process_name.isNullOrEmpty()) {
            "药态不能为空".show()
        } else {
            val dialog = InputDialogFragment()
            dialog.setOnOkClick { templateName ->
                val dragsList = arrayListOf<XDrugBean>()
                dragsList.addAll(bean.prescription_items!!.drugList)
                viewModel.saveTemp(
                    GsonUtil.GsonString(dragsList),
                    templateName,
                    doctorId ?: "",
                    bean.drug?.drug_process_id ?: "",
                    bean.drug?.drug_process_name ?: "",
                    {},
                    {}
                )
                dialog.dismiss()
            }
            dialog.show(supportFragmentManager, "input")

        }
    }

    fun notifyCostDetailUI() {
        chargeFragment.setListChargeData(listOrdonnance, getParticleDoseBean())
    }

    /**
     * Only fromType 1 and 0 can refuse to close; 0 closes only when quickNeedSave() is false.
     * Every path that closes runs the cleanup below after super.finish().
     */
    override fun finish() {
        when (fromType) {
            0 -> {
                if (quickNeedSave()) {
                    quickFinishDialog()
                } else {
                    clearQuickCacheData()
                    super.finish()
                }
            }
            1 -> {
                // 病史有改动时先弹窗确认，不继续关闭
                if (medicalHistory != etHistory.text.toString()) {
                    finishHistoryDialog()
                    return
                }
                saveData()
            }
            2, 3 -> {
                super.finish()
            }
            4 -> {
                super.finish()
            }
            else -> {
                super.finish()
            }
        }
        // Clearing the shared drug-state flow stops another page that reads OrdonnanceUtil from
        // seeing this page's leftover drug list.
        OrdonnanceUtil.drugStateFlow.value = emptyList()
        drugListJob?.cancel()
        drugListJob = null
    }

    private val MAX_PRESCRIPTION = OrdonnanceBean.MAX_PRESCRIPTION_SIZE
    var allPicImages: MutableList<String> = mutableListOf()
    /**
     * A null or empty list returns at once, leaving allPicImages and the show-all button as they
     * were.
     */
    private fun setInspectionData(inspectionList: MutableList<ImageTimeBean>?) {
        if (inspectionList.isNullOrEmpty()) return
        val picPath = mutableListOf<String>()
        inspectionList.forEach {
            picPath.add(it.img)
        }
        // With fromType 4 the images go to imageFragment with the flag set to true, and the
        // show-all button stays hidden.
        if (fromType == 4) {
            imageFragment?.addImages(picPath, true)
        } else {
            if (isQuick()) {
                quickImgFragment?.clearAll()
                quickImgFragment?.addImagesBean(inspectionList, true)
            } else {
                imageFragment?.addImages(picPath, false)
            }
        }
        allPicImages.clear()
        if (!inspectionList.isNullOrEmpty()) {
            allPicImages.addAll(picPath)
        }
        if (fromType == 4) {
            binding.tvShowAll.show(false)
        } else {
            // The show-all button appears only when there are more than four pictures, for example
            // five.
            binding.tvShowAll.show(inspectionList.size > 4)
        }
    }

    private lateinit var chargeFragment: ChargeFragment
    fun signatureConfirmation() {
        if (whetherClickBtnSignatureConfirmation()) {
            // The button is disabled before submitting so a second tap cannot send the same
            // prescription twice. If quickType is neither 1 nor 2, the button stays disabled and
            // nothing is submitted.
            binding.btnSignatureConfirmation.isEnabled = false
            when (quickType) {
                1 -> {
                    onLineSubmitPrescription()
                }
                2 -> {
                    quickSubmitPrescription()
                    DingDingUtils.sendText("开方页面点击了签名确认并发送给患者按钮", "1002")
                }
            }
        }
    }

    private var drugListJob: Job? = null
}
