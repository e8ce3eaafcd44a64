/*
 * Describes one pharmacy with its selectability status, recommendation flag and tip texts.
 * Equality and hashCode both go by drugstore_id alone, so list lookups, sets and maps match a
 * pharmacy whatever its selection or status.
 */
package com.dralerix.common.bean

import android.text.TextUtils

class DrugStoreBean {

    // 存药点id
    var drugstore_id: String? = null
    // 存药点名称
    var drugstore_name: String? = null
    /**
     * drugstore_status
     * 0-不能选取
     * 1-能选取
     * 2-不推荐选取
     **/
    var drugstore_status: Int = 0
    // 是否推荐选取
    var drugstore_type_status: Int = 0
    // 是否推荐 1 推荐 0 不推荐
    var show_status : Int = 0
    fun storeToAllocate(): Boolean{
        // Only show_status 1 counts; 0 or any other number returns false.
        return show_status == 1
    }

    // 花装不可配齐提示
    var drugLack:String? = null
    // 无法点选时候的提示语
    var close_tips:String? = null
    //使用时候的提示语
    var tips:String? = null

    // 提示
    var show_tips:String? = null

    // 提料要求规范提示 0-不展示 1-红色 拼接文案
    var standard_tips:String? = null
    /**
     * Only the exact string "1" gives true; null gives false.
     */
    fun standardTipsBool() = "1" == standard_tips

    var selected: Boolean = false

    // 重写equals方法
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other === this) return true
        if (other !is DrugStoreBean) return false
        // Two null ids compare equal, and hashCode returns 0 for null, so the two methods stay
        // consistent.
        return TextUtils.equals(other.drugstore_id,drugstore_id)
    }

    override fun hashCode(): Int {
        return drugstore_id?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "DrugStoreBean(drugstore_id=$drugstore_id, drugstore_name=$drugstore_name, drugstore_status=$drugstore_status, drugstore_type_status=$drugstore_type_status, show_status=$show_status, drugLack=$drugLack, " +
                "close_tips=$close_tips, tips=$tips, show_tips=$show_tips, selected=$selected, standard_tips=$standard_tips)"
    }


}
