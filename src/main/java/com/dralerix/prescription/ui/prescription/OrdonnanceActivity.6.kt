package com.dralerix.prescription.ui.prescription

import com.dralerix.common.bean.OrdonnanceBean
import com.dralerix.common.bean.OrdonnanceResponse
import com.dralerix.prescription.bean.PrescriptionOrderRequest
import com.dralerix.prescription.bean.PrescriptionRequest
import com.dralerix.prescription.databinding.ActivityOrdonnanceBinding
import com.dralerix.prescription.ui.editor.OrdonnanceAdapterListener
import com.dralerix.prescription.ui.imgupload.ImgUploadFragment
import com.dralerix.prescription.ui.prescription.charge.ChargeFragment
import com.dralerix.prescription.ui.prescription.disease.DebateDiseaseFragment
import com.dralerix.prescription.ui.prescription.patientinfo.PatientInfoFragment
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity

class OrdonnanceActivity :
    BaseMVVMActivity<ActivityOrdonnanceBinding, OrdonnanceViewModel>(),
    OrdonnanceAdapterListener {
    private var ordonnanceResponse: OrdonnanceResponse? = null
    lateinit var patientInfoFragment: PatientInfoFragment
    var debateDiseaseFragment: DebateDiseaseFragment? = null
    private lateinit var chargeFragment: ChargeFragment
    private var quickImgFragment: ImgUploadFragment? = null
    private var sign: Boolean = false
    var prescriptionOrderId: String? = null
    var listOrdonnance: MutableList<OrdonnanceBean> = mutableListOf()

    var fromType = 1

    companion object {
        const val REQUEST_CODE_PLACE_ORDER = 2

        const val PRESCRIPTION_ORDER = 3
        const val EDITOR_PRESCRIPTION = 4
    }

    //快捷生成处方单签名处理
    override fun callBack(sign: Boolean) {
        this.sign = sign
    }

    // Builds the order from the patient, diagnosis, charge and image fragments plus the
    // prescription list, then submits it.
    fun quickSubmitPrescription() {
        val prescription =  PrescriptionOrderRequest()
        prescription.flag = REQUEST_CODE_PLACE_ORDER
        val baseInfoBean = PrescriptionOrderRequest.BaseInfoBean()

        // Only existing orders (PRESCRIPTION_ORDER or EDITOR_PRESCRIPTION) send an order id.
        // Otherwise order_id stays unset.
        if (fromType == PRESCRIPTION_ORDER || fromType == EDITOR_PRESCRIPTION) {
            baseInfoBean.order_id = this.prescriptionOrderId
        }
        // The patient fragment must already be initialised. Reading it before assignment throws.
        baseInfoBean.patient_id = patientInfoFragment.getPatientId()

        baseInfoBean.patient_name = patientInfoFragment.getPatientName()
        baseInfoBean.patient_sex = patientInfoFragment.getPatientSex()
        baseInfoBean.patient_age = patientInfoFragment.getPatientAge()
        // When no response or register detail is loaded, the register id and code fall back to "".
        // The marketing fields below stay null in that case.
        baseInfoBean.register_order_id = this.ordonnanceResponse?.getRegisterOrderDetail()?.getRegister_order_id() ?: ""
        baseInfoBean.register_order_code = this.ordonnanceResponse?.getRegisterOrderDetail()?.getRegister_order_code() ?: ""

        baseInfoBean.user_info_id = patientInfoFragment.getUserInfoId()
        baseInfoBean.main_appeals = binding.edtComplaint.text.toString()
        baseInfoBean.total_money = this.chargeFragment.calculateTotalPrice()
        baseInfoBean.consulting_fee = this.chargeFragment.getHospitalFeePrice()

        // Disease and dialectics diagnoses are sent only when the doctor type is not 3, or when no
        // response has been loaded. The diagnose list is always sent.
        if (ordonnanceResponse == null || ordonnanceResponse!!.getDoctor_type() != 3) {
            baseInfoBean.diagnosis_sickness = getCommitDiagnosis(this.debateDiseaseFragment?.getListDisease(), "3")
            baseInfoBean.diagnosis_disease = getCommitDiagnosis(this.debateDiseaseFragment?.getListDialectics(), "2")
        }
        baseInfoBean.diagnosis_illness = getCommitDiagnosis(this.debateDiseaseFragment?.getListDiagnose(), "1")
        // With no image fragment, check_data is an empty list, not null.
        baseInfoBean.check_data = this.quickImgFragment?.getRecordImagesBean() ?: listOf()
        // This is the flag last passed to callBack, and false if it was never called.
        baseInfoBean.isSignValue = sign

        baseInfoBean.marketing_activity_id = this.ordonnanceResponse?.getRegisterOrderDetail()?.getMarketing_activity_id()
        baseInfoBean.activity_channel_id = this.ordonnanceResponse?.getRegisterOrderDetail()?.getActivity_channel_id()
        baseInfoBean.activity_channel_user_id = this.ordonnanceResponse?.getRegisterOrderDetail()?.getActivity_channel_user_id()

        prescription.baseInfo = baseInfoBean
        prescription.prescriptions = mutableListOf()

        for (item in this.listOrdonnance) {
            val prescriptionRequestBean = PrescriptionRequest()

            // In edit mode each prescription keeps its id, with an empty string when the item has
            // none.
            if (fromType == EDITOR_PRESCRIPTION) {
                prescriptionRequestBean.id = item.id ?:""
            }

            // Every item must carry a drug. A null drug throws here and aborts the whole
            // submission.
            prescriptionRequestBean.drug_type_id = item.drug!!.drug_type_id
            prescriptionRequestBean.drugstore_id = item.drug!!.drugstore_id
            prescriptionRequestBean.drug_process_id = item.drug!!.drug_process_id

            val drugType = item.drug?.drug_type_id
            // Drug types "3" to "6" get no use limit and blank drug names. This writes into the
            // listOrdonnance item itself, so the cleared values persist after submission.
            if (drugType == "3" || drugType == "4" || drugType == "5" || drugType == "6") {
                item.drug?.use_limit = null
                item.prescription_items?.drugList?.forEach {
                    it.drug_name = ""
                }
            }

            prescriptionRequestBean.use_limit = item.drug!!.use_limit
            prescriptionRequestBean.usage = item.usage.toString()
            prescriptionRequestBean.drug_money = item.calculateTotalAgentPrice(this.getParticleDoseBean())
            prescriptionRequestBean.advice_taboo = item.advice_taboo ?: ""
            prescriptionRequestBean.advice_time = item.advice_time ?: ""
            prescriptionRequestBean.advice_supply = item.advice_supply ?: ""

            // 编辑
            if (fromType == EDITOR_PRESCRIPTION && !isLibTypeDoctor()) {
                prescriptionRequestBean.cook = item.cook
            }
            // When the drug reports no auxiliary value, the item's auxiliary list is emptied in
            // place before prescription_items is attached to the request.
            if (item.drug?.hadAuxiliaryValue() == false) {
                item.prescription_items?.auxiliaryList = mutableListOf()
            }
            prescriptionRequestBean.prescription_items = item.prescription_items

            // force override usage - 强制重写用法用量
            if (drugType == "1" || drugType == "2") {
                // Types "1" and "2" take their usage from the first selected usage_arr entry. If
                // none is selected, get(0) throws. If usage_arr is null, usage ends up null
                // instead of item.usage.
                prescriptionRequestBean.usage = item.drug?.usage_arr?.filter { it.selected ?: false }?.get(0)?.let { bean -> bean.id.toString() }
            }

            prescription.prescriptions.add(prescriptionRequestBean)
        }

        this.addPrescriptionOrder(REQUEST_CODE_PLACE_ORDER, prescription)
    }
}
