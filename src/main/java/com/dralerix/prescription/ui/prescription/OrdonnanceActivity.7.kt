package com.dralerix.prescription.ui.prescription

import com.dralerix.common.bean.AilmentBean
import com.dralerix.common.bean.AilmentRequestBean
import com.dralerix.common.bean.OrdonnanceBean
import com.dralerix.common.bean.OrdonnanceResponse
import com.dralerix.common.bean.def.XDrugUtil
import com.dralerix.prescription.bean.PrescriptionOrderRequest
import com.dralerix.prescription.bean.PrescriptionRequest
import com.dralerix.prescription.databinding.ActivityOrdonnanceBinding
import com.dralerix.prescription.ui.editor.OrdonnanceAdapterListener
import com.dralerix.prescription.ui.prescription.charge.ChargeFragment
import com.dralerix.prescription.ui.prescription.disease.DebateDiseaseFragment
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.ext.toast
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity
import com.dralerix.xbaselib.net.AgainLogin
import com.dralerix.xbaselib.utils.DingDingUtils

class OrdonnanceActivity : BaseMVVMActivity<ActivityOrdonnanceBinding, OrdonnanceViewModel>(),
    OrdonnanceAdapterListener {

    var debateDiseaseFragment: DebateDiseaseFragment? = null

    private var ordonnanceResponse: OrdonnanceResponse? = null

    @JvmField
    var ctId: String? = null
    private var sign: Boolean = false
    @JvmField
    var prescriptionOrderId: String? = null

    @JvmField
    var fromType = 1

    @JvmField
    var doctorId = ""

    private var emrId = ""

    private var listOrdonnance: MutableList<OrdonnanceBean> = mutableListOf()
    private lateinit var chargeFragment: ChargeFragment

    private fun onLineSubmitPrescription() {
        val prescriptionRequest = PrescriptionOrderRequest()
        prescriptionRequest.flag = 1
        val baseInfoBean = PrescriptionOrderRequest.BaseInfoBean()
        // The existing order id is sent only for fromType 3 and 4; other entry types submit
        // without it.
        if (fromType == 3 || fromType == 4) {
            baseInfoBean.order_id = prescriptionOrderId
        }
        baseInfoBean.let {
            it.patient_id = ordonnanceResponse?.patientDetail?.patient_id
            it.patient_name = ordonnanceResponse?.patientDetail?.patient_name
            it.patient_sex = ordonnanceResponse?.patientDetail?.patient_sex
            it.patient_age = ordonnanceResponse?.patientDetail?.patient_age
            it.register_order_id = ordonnanceResponse?.registerOrderDetail?.register_order_id
            it.register_order_code = ordonnanceResponse?.registerOrderDetail?.register_order_code
            it.user_info_id = ordonnanceResponse?.patientDetail?.user_info_id
            it.main_appeals = binding.edtComplaint.text.toString()
            // chargeFragment is lateinit, so this throws if submitting before it has been
            // assigned.
            it.total_money = chargeFragment.calculateTotalPrice()
            it.consulting_fee = ""
            it.emr_id = emrId
            // 诊断
            it.new_medical_history = binding.etHistory.text.toString()
            // When doctor_type is 3, sickness and disease diagnoses are left unset and only the
            // illness diagnosis is sent.
            if (ordonnanceResponse?.doctor_type != 3) {
                it.diagnosis_sickness = getCommitDiagnosis(debateDiseaseFragment?.listDisease,"3")
                it.diagnosis_disease = getCommitDiagnosis(debateDiseaseFragment?.listDialectics,"2")
            }
            it.diagnosis_illness = getCommitDiagnosis(debateDiseaseFragment?.listDiagnose,"1")
            it.check_data = emptyList()
            it.signValue = sign
            it.marketing_activity_id = ordonnanceResponse?.registerOrderDetail?.marketing_activity_id
            it.activity_channel_id = ordonnanceResponse?.registerOrderDetail?.activity_channel_id
            it.activity_channel_user_id = ordonnanceResponse?.registerOrderDetail?.activity_channel_user_id
        }
        prescriptionRequest.baseInfo = baseInfoBean
        prescriptionRequest.prescriptions = mutableListOf()
        listOrdonnance.forEach {
            val addOrdonnanceRequest = PrescriptionRequest()
            if(fromType == 4){
                // Prescription ids are kept only for fromType 4, with a null id sent as an empty
                // string.
                addOrdonnanceRequest.id = it.id ?: ""
            }
            addOrdonnanceRequest.drug_type_id = it.drug.drug_type_id
            addOrdonnanceRequest.drugstore_id = it.drug.drugstore_id
            addOrdonnanceRequest.drug_process_id = it.drug.drug_process_id
            // 草药的drug_name置空，并且use_limit置为null
            if (it.drug?.drug_type_id == "3" ||
                it.drug?.drug_type_id == "4" ||
                it.drug?.drug_type_id == "5" ||
                it.drug?.drug_type_id == "6"
            ) {
                // For drug types 3 to 6 this clears use_limit and drug names on the shared
                // OrdonnanceBean itself, not just on the request, so the cleared values stay in
                // listOrdonnance after submit.
                it.drug?.use_limit = null
                it.prescription_items?.apply {
                    for (drug in drugList) {
                        drug.drug_name = ""
                    }
                }
            }
            addOrdonnanceRequest.use_limit = it.drug.use_limit
            addOrdonnanceRequest.usage = it.usage.toString()
            addOrdonnanceRequest.drug_money = it.calculateTotalAgentPrice(getParticleDoseBean())
            addOrdonnanceRequest.advice_taboo = it.advice_taboo ?: ""
            addOrdonnanceRequest.advice_time = it.advice_time ?: ""
            addOrdonnanceRequest.advice_supply = it.advice_supply ?: ""
            // Cook is sent only for fromType 4 and when isLibTypeDoctor() is false.
            if (fromType == 4 && !isLibTypeDoctor()) {
                addOrdonnanceRequest.cook = it.cook
            }
            //判断自定义草药辅助值是否为选中状态
            if (!it.drug.hadAuxiliaryValue()) {
                // When the drug has no selected auxiliary value, the auxiliary list is emptied on
                // the bean before it is attached to the request, so no stale auxiliary entries are
                // sent.
                it.prescription_items.auxiliaryList = mutableListOf()
            }
            addOrdonnanceRequest.prescription_items = it.prescription_items
            // 取选中的用法id
            if (it.drug?.drug_type_id == "1" ||
                it.drug?.drug_type_id == "2"
            ) {
                // Types "1" and "2" send the id of the first selected usage in place of
                // usage.toString(); get(0) throws if the usage list has no selected entry.
                val drugMainUse =
                    it.drug?.usage_arr?.filter { drug -> drug.selected } ?.get(0)
                addOrdonnanceRequest.usage = drugMainUse?.run { this.id.toString() }
            }
            prescriptionRequest.prescriptions.add(addOrdonnanceRequest)
        }
        addPrescriptionOrder(1, prescriptionRequest)
    }

    /**
     * Converts diagnosis entries into request beans tagged with cType; a null list or blank names
     * yield an empty list, never null.
     */
    private fun getCommitDiagnosis(list: List<AilmentBean>?, cType: String): MutableList<AilmentRequestBean> {
        val commitList = mutableListOf<AilmentRequestBean>()
        list?.let {it->
            it.filter { it.name.isNotBlank() }.forEach {
                AilmentRequestBean().apply {
                    type = cType
                    // An edited name that differs from the original is sent with an empty code, so
                    // the edit is not paired with the code of the original entry; otherwise name
                    // and code are sent unchanged.
                    if (!it.updateName.isNullOrEmpty() && it.name != it.updateName){
                        name = it.updateName
                        code = ""
                    }else{
                        name = it.name
                        code = it.code
                    }
                }.run {
                    commitList.add(this)
                }
            }
        }
        return commitList
    }

    private fun addPrescriptionOrder(
        type: Int,
        requestBean: PrescriptionOrderRequest
    ) {
        // consultation_id is set only when ctId is non-empty; otherwise it keeps whatever the
        // request already holds.
        if (!ctId.isNullOrEmpty()){
            requestBean.baseInfo.consultation_id = ctId
        }
        //特殊处理颗粒剂量计算
        requestBean.prescriptions?.forEach { tt ->
            tt.prescription_items?.drugList?.forEach {
                if (tt.drug_type_id == "2") {
                    //颗粒类型要记录原始发给后台数据给回退使用,drug_num需要转化值
                    it.original_drug_num = it.drug_num
                    it.temporary_drug_num = it.drug_num
                    // For drug type "2" the granule count sent is converted via XDrugUtil;
                    // original_drug_num and temporary_drug_num keep the entered value so the
                    // failure path can restore it. Other types send "0" in original_drug_num.
                    it.drug_num = XDrugUtil.numParticleConversionValue(it, getParticleDoseBean())
                } else {
                    //其余剂量形式用不到original_drug_num字段，传0减少请求数据大小
                    it.original_drug_num = "0"
                }
            }
        }
        viewModel.addPrescriptionOrder(doctorId, requestBean, fromType,
            PrescriptionOrderCallback(this, requestBean, type)) {
            // Re-enables the signature button on failure so the user can submit again.
            binding.btnSignatureConfirmation.isEnabled = true
            logi("在线开方--->处方单提交失败")
            DingDingUtils.sendText(
                "处方提交失败，失败原因${it.message} ", "1004"
            )
            //恢复颗粒剂量数值
            requestBean.prescriptions?.forEach { tt ->
                if (tt.drug_type_id == "2") {
                    tt.prescription_items?.drugList?.forEach {
                        it.drug_num = it.temporary_drug_num
                        it.original_drug_num ="0"
                    }
                }
            }
            //接口返回1001 需要弹窗提示用户价格不一致
            if (it.code == 1001) {
                showPricesInconsistentDialog()
            } else if (it.code == 403) {
                AgainLogin.againLogin(it.code)
            } else {
                toast(it.message)
            }
        }
    }

}
