/*
 * Holds one drug line item as plain string fields, with helpers that format the special decoction
 * name, test the unit and accurate-weighing flag, and convert quantity by spec_number. Numeric
 * fields are parsed with BigDecimal only when transformG is called.
 */
package com.dralerix.mdt.bean

import android.text.TextUtils
import java.math.BigDecimal

data class DrugListDTO(
    /**
     * 是否缺货
     */
    var is_lack: String = "",
    /**
     * 显示名称
     */
    var show_name: String = "",
    /**
     * 价格
     */
    var drug_money: String = "",
    /**
     * 药重
     */
    var drug_weight: String = "",
    /**
     * 是否担代煎费用
     */
    var bear_decoction: String = "",
    /**
     * 数量
     */
    var drug_num: String = "",
    /**
     * 药品 id
     */
    var drug_id: String = "",
    /**
     * 最小单位id
     */
    var unit_id: String = "",
    /**
     * 最小单位名字
     */
    var unit_name: String = "",
    /**
     * 药品名字
     */
    var drug_name: String = "",
    /**
     * 商品名 id
     */
    var sub_drug_id: String = "",
    /**
     * 商品名名字
     */
    var sub_drug_name: String = "",
    /**
     * 规格 id
     */
    var spec_id: String = "",
    /**
     * 包装规格
     */
    var spec_name: String = "",
    /**
     * 换算比例
     */
    var spec_number: String = "",
    /**
     * 原价
     */
    var sale_price: String = "",
    /**
     * 特殊煎法 id
     */
    var decoction_id: String = "",
    /**
     * 特殊煎法名字
     */
    var decoction_name: String = "",
    /**
     * 是否精准称重：1 是
     */
    var is_accurate: String = "",
    /**
     * 生产商家
     */
    var produce_merchant: String = "",
    /**
     * 限制用法描述
     */
    var use_limit_text: String = "",
    /**
     * 展示药品使用状态
     */
    var show_status: String = "",
    val drugNum: String = "",
    val  specName: String = ""
) {
    fun getDecoctionName(): String {
        // An empty decoction_name gives an empty string; "X" gives " (X)", with a leading space so
        // it can be appended to a name.
        return if (TextUtils.isEmpty(decoction_name)) {
            "";
        } else {
            " ($decoction_name)"
        }
    }

    fun isUnitG(): Boolean {
        // Only an exact "g" or "克" matches; case and surrounding spaces count.
        return "g" == unit_name || "克" == unit_name
    }

    /**
     * 是否需要精准称重
     */
    fun accurate(): Boolean {
        // Only the exact string "1" is true, so the empty default is false.
        return "1" == is_accurate
    }

    /**
     * 换算比例 × 数量，四舍五入取整
     */
    fun transformG(): String {
        // Unlike drug_num, an empty or non-numeric spec_number gets no fallback, and BigDecimal
        // throws NumberFormatException.
        val spec_number = BigDecimal(this.spec_number)
        val drug_num = BigDecimal(if (TextUtils.isEmpty(this.drug_num)) "0" else this.drug_num)
        // For example, spec_number 2.5 and drug_num 3 give 7.5, which HALF_UP rounds to "8".
        return spec_number.multiply(drug_num).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
    }
}
