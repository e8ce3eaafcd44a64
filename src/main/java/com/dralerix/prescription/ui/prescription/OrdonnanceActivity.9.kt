package com.dralerix.prescription.ui.prescription

import android.widget.EditText
import com.dralerix.common.bean.OrdonnanceBean
import com.dralerix.common.bean.OrdonnanceResponse
import com.dralerix.common.bean.PatientDetailBean
import com.dralerix.common.bean.def.XDrugUtil
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ActivityOrdonnanceBinding
import com.dralerix.prescription.ui.editor.OrdonnanceAdapterListener
import com.dralerix.prescription.ui.imgupload.ImgUploadFragment
import com.dralerix.prescription.ui.prescription.charge.ChargeFragment
import com.dralerix.prescription.ui.prescription.disease.DebateDiseaseFragment
import com.dralerix.prescription.ui.prescription.patientinfo.PatientInfoFragment
import com.dralerix.xbaselib.dialog.TipDialogFragment
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity
import com.dralerix.xbaselib.utils.DingDingUtils

class OrdonnanceActivity : BaseMVVMActivity<ActivityOrdonnanceBinding, OrdonnanceViewModel>(),
    OrdonnanceAdapterListener {
    var fromType: Int = 1

    //病历id
    private var emrId: String = ""

    val listOrdonnance = mutableListOf<OrdonnanceBean>()
    private var ordonnanceResponse: OrdonnanceResponse? = null

    //患者id
    lateinit var patientId: String

    //表单
    lateinit var patientInfoFragment: PatientInfoFragment

    //收费fragment
    private lateinit var chargeFragment: ChargeFragment

    //证
    var debateDiseaseFragment: DebateDiseaseFragment? = null

    //快捷图片fragment
    private var quickImgFragment: ImgUploadFragment? = null


    /**
     * Returns true when closing should ask whether to save. Any filled patient field, complaint,
     * uploaded image or prescription with drugs or auxiliaries counts as content.
     */
    private fun quickNeedSave(): Boolean {
        //如果下列信息中没有任何一条填写，则可以关闭
        return if (patientInfoFragment.patientName.isEmpty()
            && patientInfoFragment.patientAge.isEmpty()
            && patientInfoFragment.patientSex == ""
            && binding.edtComplaint.text.toString().isEmpty()
            && quickImgFragment?.imgRemotePathPaths.isNullOrEmpty()
            && listOrdonnance.filter { ordonnanceBean ->
                ordonnanceBean.prescription_items?.let { prescriptionItems ->
                    !prescriptionItems.drugList.isNullOrEmpty() || !prescriptionItems.auxiliaryList.isNullOrEmpty()
                } ?: false
            }
                .isNullOrEmpty()
        ) {
            // With no form, complaint, image or drug content and no loaded response, there is
            // nothing to save.
            if (ordonnanceResponse == null) {
                false
            } else if (debateDiseaseFragment?.listDialectics.isNullOrEmpty()
                && debateDiseaseFragment?.listDisease.isNullOrEmpty()
                && debateDiseaseFragment?.listDiagnose.isNullOrEmpty()
            ) {
                // With a loaded response but no dialectics, disease or diagnosis, the complaint
                // and the charge total decide.
                requiredFieldsHasValue()
            } else {
                true
            }
        } else {
            true
        }
    }

    //主诉已填写或收费金额不为0时视为有内容
    private fun requiredFieldsHasValue(): Boolean {
        // The total is compared as a formatted string, so it only matches the exact text "0.00".
        return binding.edtComplaint.text.isNotEmpty() || chargeFragment.calculateTotalPrice() != "0.00"
    }


    private fun quickFinishDialog() {
        TipDialogFragment.TipDialogBuilder()
            .content("是否保存当前处方？", 0)
            .leftBtnText("否")
            .rightBtnText("是")
            .outCancel(false)
            .leftClick({
                // Declining drops the quick cache so the restore prompt does not come back next
                // time.
                clearQuickCacheData()
                super.finish()
            }, true)
            .rightClick({
                saveData()
            }, true)
            .show(supportFragmentManager)
    }


    private fun finishHistoryDialog() {
        //弹出更新历史的弹窗
        TipDialogFragment.TipDialogBuilder()
            .content("本次编辑现病史的内容，将会更新患者病例中的内容。", 0)
            .leftBtnText("放弃")
            .rightBtnText("更新")
            .outCancel(false)
            .leftClick({
                saveData()
            }, true)
            .rightClick({
                // The history is sent to the record before the prescription is cached and the
                // screen closes. "放弃" only caches.
                viewModel.editHistory(getEmrId(), findViewById<EditText>(R.id.etHistory).text.toString())
                saveData()
            }, true)
            .show(supportFragmentManager)
    }


    private fun saveData() {
        // Only fromType 0 builds a new response from nothing. For other types a null response
        // skips the copy block.
        if (fromType == 0 && ordonnanceResponse == null) {
            ordonnanceResponse = OrdonnanceResponse()
        }
        try {
            ordonnanceResponse?.let {
                if (it.patientDetail == null) {
                    it.patientDetail = PatientDetailBean()
                    // A freshly created patient detail has no stored patient, so the id is reset
                    // to an empty string to match.
                    patientId = ""
                }
                it.patientDetail?.apply {
                    //基础数据
                    patient_name = patientInfoFragment.patientName
                    patient_age = patientInfoFragment.patientAge
                    patient_sex = patientInfoFragment.patientSex
                }


                //主诉
                it.main_appeals = binding.edtComplaint.text.toString()
                //辩证
                it.diagnosis_sickness = debateDiseaseFragment?.listDisease
                it.diagnosis_disease = debateDiseaseFragment?.listDialectics
                //病症
                it.diagnosis_illness = debateDiseaseFragment?.listDiagnose

                //诊察费
                it.consulting_fee = chargeFragment.hospitalFeePrice
                //快捷处方数据
                if (isQuick()) {
                    // Only quick prescriptions store inspection images. An empty list is stored
                    // when there is no image fragment.
                    it.inspection = quickImgFragment?.recordImagesBean ?: emptyList()
                }
                if (it.prescriptionList == null) {
                    it.prescriptionList = mutableListOf()
                }

                // The list is cleared and then refilled from listOrdonnance, so each save replaces
                // the cached prescriptions rather than adding to them.
                it.prescriptionList?.clear()
                // Granule drugs (drug_type_id "2") keep the entered amount in original_drug_num
                // and temporary_drug_num before drug_num is converted, so the entered value is not
                // lost. Every other drug gets original_drug_num "0". Running this again on the
                // same list would convert an already converted drug_num.
                listOrdonnance.forEach { tt ->
                    tt.prescription_items?.let { prescriptionItems ->
                        prescriptionItems.drugList?.forEach {
                            if (tt.drug.drug_type_id == "2") {
                                //处理颗粒的剂量
                                it.original_drug_num = it.drug_num
                                it.temporary_drug_num = it.drug_num
                                it.drug_num =
                                    XDrugUtil.numParticleConversionValue(it, getParticleDoseBean())
                            } else {
                                it.original_drug_num = "0"
                            }
                        }
                    }
                }
                it.prescriptionList?.addAll(listOrdonnance)
            }
            // The !! throws when ordonnanceResponse is still null (fromType is not 0 and nothing
            // was loaded). The catch below reports it, and the activity closes either way.
            viewModel?.cacheData(ordonnanceResponse!!, this@OrdonnanceActivity, fromType)
            super.finish()
        } catch (e: Exception) {
            DingDingUtils.sendText("缓存处方失败：${e.message}")
            logi("处方保存失败")
            super.finish()
        }
    }


    private fun getQuickCacheData(): OrdonnanceResponse? {
        return viewModel.getQuickCacheData(this)
    }

    private fun clearQuickCacheData() {
        viewModel.clearQuickCacheData(this)
    }

    private fun restoreQuickDataDialog() {
        if (getQuickCacheData() == null) {
            getDecoctionDatas()
        } else {
            // The cache is read a second time here, so the restored object can differ from the one
            // checked above.
            getQuickCacheData()?.let {
                //弹窗提示是否恢复病例
                TipDialogFragment.TipDialogBuilder()
                    .content("是否恢复上次保存的处方？", 0)
                    .leftBtnText("否")
                    .rightBtnText("是")
                    .outCancel(false)
                    .leftClick({
                        clearQuickCacheData()
                        getDecoctionDatas()
                    }, true)
                    .rightClick({
                        // Accepting uses the cached response as the current one. Both choices then
                        // go on to load decoction data.
                        ordonnanceResponse = it
                        getDecoctionDatas()
                    }, true)
                    .show(supportFragmentManager)
            }
        }
    }


}
