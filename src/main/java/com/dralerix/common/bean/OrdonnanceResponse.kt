/*
 * Mutable holder for a prescription response: patient and order details, case id, inspection
 * entries, complaint, diagnosis lists, drug data, prescription list and dose ratios. Every
 * property except doctor_type is nullable and starts as null, so readers must handle fields that
 * never arrive.
 */
package com.dralerix.common.bean

class OrdonnanceResponse {
    override fun toString(): String {
        // The printed form covers only some properties: new_medical_history, diagnosis_sickness,
        // medicine_dose_status, the three ratios and emr_id do not appear.
        return "OrdonnanceResponse(doctor_type=$doctor_type, consulting_fee=$consulting_fee, patientDetail=$patientDetail, registerOrderDetail=$registerOrderDetail, patient_case_id=$patient_case_id, inspection=$inspection, main_appeals=$main_appeals, diagnosis_illness=$diagnosis_illness, diagnosis_disease=$diagnosis_disease, drug=$drug, hxgroupid=$hxgroupid, prescriptionList=$prescriptionList, prescription_order_id=$prescription_order_id)"
    }

    //doctor_type	医生类型(0为专堂平台 1为自由平台)
    var doctor_type = 2
    /**
     * The fee is held as text rather than a number, so callers parse it themselves.
     */
    var consulting_fee: String ? = null

    //就诊人信息
    var patientDetail: PatientDetailBean ? = null

    //订单详情
    var registerOrderDetail: RegisterOrderDetailBean ? = null

    //病例id(专堂自由传)
    var patient_case_id: String ? = null

    //检查信息
    var inspection: MutableList<ImageTimeBean> ? = null// 指标情况结构

    //主诉(专堂自由病例显示)
    var main_appeals: String ? = null

    //临床表现(自由病例显示)
    var new_medical_history: String ? = null

    //疑似病症
    var diagnosis_sickness: List<AilmentBean>? = null
    //诊断疾病
    var diagnosis_disease: List<AilmentBean>? = null
    //诊断病症
    var diagnosis_illness: List<AilmentBean>? = null

    //经方(专堂显示)
    var drug: DrugStateStoreBean ? = null

    //环信id(自由病例显示)
    var hxgroupid: String ? = null

    //处方列表
    var prescriptionList: MutableList<OrdonnanceBean> ? = null

    //订单id(专堂显示)
    var prescription_order_id: String ? = null

    //中药颗粒剂量
    var medicine_dose_status: String ? = null
    //中药颗粒剂量
    var ordinary_ratio: String ? = null
    var toxic_ratio: String ? = null
    var diarrhea_ratio: String ? = null

    /**
     * Nullable like the rest, and absent from toString.
     */
    var emr_id: String? = null
}
