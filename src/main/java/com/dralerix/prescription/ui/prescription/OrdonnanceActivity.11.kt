package com.dralerix.prescription.ui.prescription

import com.dralerix.common.bean.OrdonnanceBean
import com.dralerix.common.bean.OrdonnanceResponse
import com.dralerix.common.bean.ParticleDoseBean
import com.dralerix.common.bean.TreatmentPlanCardImMsgBean
import com.dralerix.common.bean.TreatmentPlanCardPrescriptionListBean
import com.dralerix.common.bean.def.SexDef
import com.dralerix.common.utils.XCommonUtil
import com.dralerix.prescription.bean.PrescriptionOrderRequest
import com.dralerix.prescription.bean.prescriptionorder.PrescriptionOrderResponse
import com.dralerix.prescription.databinding.ActivityOrdonnanceBinding
import com.dralerix.prescription.ui.editor.OrdonnanceAdapterListener
import com.dralerix.xbaselib.bean.manager.XUser
import com.dralerix.xbaselib.dialog.TipDialogFragment
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity

class OrdonnanceActivity : BaseMVVMActivity<ActivityOrdonnanceBinding, OrdonnanceViewModel>(), OrdonnanceAdapterListener {

    private var ordonnanceResponse: OrdonnanceResponse? = null
    @JvmField
    var fromType: Int = 1
    @JvmField
    var registerId: String = ""



    /**
     * Lazy, so it captures fromType at first access. Changing fromType after that point has no
     * effect on it.
     */
    val ordonnanceCommonViewModel by lazy { OrdonnanceCommonViewModel(fromType) }

    val listOrdonnance: MutableList<OrdonnanceBean> = mutableListOf()
    fun showPricesInconsistentDialog() {
        TipDialogFragment.TipDialogBuilder()
            .content("药品零售价格已发生变化， 点击确认查看最新价格", 0)
            .rightBtnText("确认")
            .outCancel(false)
            .rightClick({
                // Makes sure there is a list to refill, even when the response has none. The local
                // listOrdonnance then replaces its contents, so the reload sends the current
                // entries.
                if (getOrdonnanceResponse()?.prescriptionList.isNullOrEmpty()) {
                    getOrdonnanceResponse()?.prescriptionList = mutableListOf()
                }
                getOrdonnanceResponse()?.prescriptionList?.clear()
                getOrdonnanceResponse()?.prescriptionList?.addAll(listOrdonnance)
                // Throws if no response has been set, because the dialog assumes one was loaded
                // first.
                orderReload(getOrdonnanceResponse()!!)
            }, true)
            .show(supportFragmentManager)
    }

    /**
     * 处方发给患者的构建卡片信息
     */
    fun getTreatmentPlanCardImMsgBean(
        orderRequest: PrescriptionOrderRequest,
        orderBean: PrescriptionOrderResponse
    ): TreatmentPlanCardImMsgBean {

        //诊断
        val strSickness1: String = if (orderRequest.baseInfo.diagnosis_sickness.isNullOrEmpty()) {
            "无"
        } else {
            orderRequest.baseInfo.diagnosis_sickness.map { it.name }.joinToString(";") { it }
        }
        val strDialectics1: String =
            if (orderRequest.baseInfo.diagnosis_disease.isNullOrEmpty()) {
                "无"
            } else {
                orderRequest.baseInfo.diagnosis_disease.map { it.name }.joinToString(";") { it }
            }
        val strDebateDisease1: String =
            if (orderRequest.baseInfo.diagnosis_illness.isNullOrEmpty()) {
                "无"
            } else {
                orderRequest.baseInfo.diagnosis_illness.map { it.name }.joinToString(";") { it }
            }
        val diagnosisStr =
            if (strDialectics1 == "无") "" else ";" + strDialectics1 + if (strSickness1 == "无") "" else strSickness1 + if (strDebateDisease1 == "无") "" else ";$strDebateDisease1"

        //医保的标记
        val ybBean = orderRequest.prescriptions.find { it.drug_type_id != "5" }
        return TreatmentPlanCardImMsgBean(
            targetChatId = (ordonnanceResponse?.doctor_type ?: 1).toString(),  //抬头标记
            strSickness = strSickness1,
            strDialectics = strDialectics1,
            strDebateDisease = strDebateDisease1,
            diagnosis = diagnosisStr,  //诊断信息的字符串
            prescriptionNumber = orderBean.order_id.toString(),  //处方编号
            prescriptionCount = "${orderRequest.prescriptions?.size}张",  //处方张数
            prescriptionTotalPrice = orderBean.order_total_money,  //处方总价格
            treatmentPlan = getPlanCardList(),  //方案列表
            medicarePayment = ybBean == null,  //医保
            internetHospitalPrescription = true,  //是否互联网处方
            prescriptionTime = orderBean.createTime,  //开单时间
            enabled = true,
            CallNumber = registerId,  //就诊号
            visitingFees = orderRequest.baseInfo.consulting_fee, //挂号费（问诊费）
            prescriptionTotalPrice2 = orderBean.order_total_money,  //处方总价格
            patientInfo = orderRequest.baseInfo.patient_name + " " + SexDef.getSexValue(orderRequest.baseInfo.patient_sex) + " ${orderRequest.baseInfo.patient_age}岁",  //患者基本信息
            probabilityText = "快速开方",
            returnVisitDateLabel = "0.00",  //复诊时间 默认回显“0.00”
            ordonnanceRemarks = "1",  //处方备注 默认回显“1”
            ordonnanceNo = orderBean.order_id.toString() //处方编号
        )
    }

    /**
     * Each entry shows the process name and its price, which is worked out using the current
     * ratios. The number comes from the entry's position and drug type.
     */
    private fun getPlanCardList(): List<TreatmentPlanCardPrescriptionListBean> {
        val planCardList = mutableListOf<TreatmentPlanCardPrescriptionListBean>()
        listOrdonnance.forEachIndexed { index, ordonnanceBean ->
            planCardList.add(
                TreatmentPlanCardPrescriptionListBean(
                    desc = "${ordonnanceBean.drug?.drug_process_name} ￥${
                        ordonnanceBean.calculateEachAgentPrice(getParticleDoseBean())
                    }",
                    ordonnanceNo = XCommonUtil.getOrdonnanceNo(index, ordonnanceBean.drug?.drug_type_id)
                )
            )
        }
        return planCardList
    }

    /**
     * 是否可以分享到IM（hxgroupid不为空）
     */
    fun shareImBool(): Boolean {
        // Sharing is allowed only when a response is present and its hxgroupid is non-empty.
        return !ordonnanceResponse?.hxgroupid.isNullOrEmpty()
    }

    /**
     * 保存下一个的标记
     */
    fun saveNextOneTag() {
        viewModel.saveNextOneTag(registerId)
    }

    /**
     * 转化比例使用本地的还是网络的
     * fromType 为 0、1、2 时使用本地（XUser）的
     */
    private fun getConversionTatioLocalOrNet(): Boolean {
        // Inclusive range, so fromType 0, 1 and 2 use the local XUser values. Any other value,
        // including negative ones, uses the response.
        return 0 <= fromType && fromType <= 2
    }

    private fun getTatioStatusBool(): Boolean {
        return if (getTatioStatus() == "1") {
            true
        } else false
    }

    /**
     * 是否启用转化率
     * 1：启用转化率
     * 2 默认则为不启用
     */
    private fun getTatioStatus(): String {
        // When fromType is 0 to 2, the status comes from the local user. Otherwise it comes from
        // the response, which defaults to "2" (disabled) when the response or field is missing.
        return if (getConversionTatioLocalOrNet()) {
            XUser.drugConversionStatus
        } else {
            this.ordonnanceResponse?.medicine_dose_status ?: "2"
        }
    }

    //普通的转化率
    private fun getOrdinaryTatio(): String {
        // When conversion is disabled, every ratio falls back to "1", so the dose is left
        // unconverted.
        return if (getTatioStatusBool().not()) {
            "1"
        } else {
            if (getConversionTatioLocalOrNet()) {
                XUser.drugNormalConversionFraction
            } else ordonnanceResponse?.ordinary_ratio ?: "1"
        }
    }

    //麻毒
    private fun getToxicTatio(): String {
        return if (getTatioStatusBool().not()) {
            "1"
        } else {
            if (getConversionTatioLocalOrNet()) {
                XUser.drugToxicConversionFraction
            } else ordonnanceResponse?.toxic_ratio ?: "1"
        }
    }

    //止泻
    private fun getDiarrheaTatio(): String {
        return if (getTatioStatusBool().not()) {
            "1"
        } else {
            if (getConversionTatioLocalOrNet()) {
                XUser.drugDiarrheaConversionFraction
            } else ordonnanceResponse?.diarrhea_ratio ?: "1"
        }
    }

    /**
     * The ratios and the status are read again on each call, so the card always reflects the
     * current source.
     */
    private fun getParticleDoseBean(): ParticleDoseBean {
        return ParticleDoseBean(
            ordinary_ratio = getOrdinaryTatio(),
            toxic_ratio = getToxicTatio(),
            diarrhea_ratio = getDiarrheaTatio(),
            medicine_dose_status = getTatioStatus()
        )
    }
}
