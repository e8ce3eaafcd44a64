/*
 * Holds one chosen drug process for a pharmacy, with its dosage limits, flags, tips and the list
 * of pharmacies it can come from. String flags are read through helpers that treat only "1" as
 * true. Equality goes by drug_process_id alone, so the same process from a different pharmacy
 * counts as equal.
 */
package com.dralerix.common.bean

import android.text.TextUtils

class DrugStateStoreBean {
    //存药点id
    var drugstore_id: String? = null
    //存药点名称
    var drugstore_name: String? = null
    //工艺id
    var drug_process_id: String? = null
    //工艺名称
    var drug_process_name: String? = null
    //炮制方法id
    var drug_type_id: String? = null
    //炮制方法名称
    var drug_type_name: String? = null
    //最高处方剂量
    var rate_max: String? = null
    //最小处方剂量
    var rate_min: String? = null
    //煎法相生相克
    var use_limit: UseLimitBean? = null
    //是否有辅料
    var had_auxiliary: String? = null
    //是否有煎法
    var had_decoction: String? = null
    // 存药点描述
    var drugstore_remark: String? = null

    var doctor_id:String? = null

    // 存药点列表
    var drugstoreList: List<DrugStoreBean>? = null

    var usage:Int = 0 //usage_id
    var usage_arr:List<UsageBean> ? = null
    // 是否展示煎药包要求
    // 煎法不显示 原料不显示
    var show_tips:String? = null

    // 煎药包要求提料规范
    var standard_tips:String? = null
    /**
     * True only when standard_tips is exactly "1"; null, "0" or any other text gives false.
     */
    fun standardTipsBool() = "1" == standard_tips

    var prescription_items: StateStorePrescriptionItems? = null

    /**
     * Not part of equals, so toggling selection never changes whether two beans match.
     */
    var selected: Boolean = false

    override fun toString(): String {
        return "DrugStateStoreBean(drugstore_id=$drugstore_id, drugstore_name=$drugstore_name, drug_process_id=$drug_process_id, drug_process_name=$drug_process_name, drug_type_id=$drug_type_id, drug_type_name=$drug_type_name, rate_max=$rate_max, rate_min=$rate_min, use_limit=$use_limit, had_auxiliary=$had_auxiliary, had_decoction=$had_decoction, drugstore_remark=$drugstore_remark, drugStoreList=$drugstoreList, selected=$selected)"
    }

    // 重写equals方法
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other === this) return true
        if (other !is DrugStateStoreBean) return false
        // TextUtils.equals counts two null ids as equal, so two beans that both lack
        // drug_process_id compare equal.
        return TextUtils.equals(other.drug_process_id,drug_process_id)
    }

    fun hadAuxiliaryValue(): Boolean{
        // A null flag falls back to "2", so null, "0" and "2" all give false.
        return (had_auxiliary ?: "2") == "1"
    }
    fun hadDecoctionValue(): Boolean{
        return (had_decoction ?: "2") == "1"
    }

    /**
     * Kept apart from drug_process_id and drug_type_id and ignored by equals.
     */
    var old_drug_process_id: String? = null
    var old_drug_type_id: String? = null
}
