/*
 * Integer codes reported when a prescription fails a check; the annotation is kept only in source.
 */
package com.dralerix.prescription.bean.def

@Retention(AnnotationRetention.SOURCE)
annotation class PrescriptionErrCodeDef {

    companion object {
        /**
         * Drug-level codes run consecutively from 101 to 112, while the pharmacy shortage code
         * stands apart at 1001.
         */
        const val LACK = 101                    // 缺药
        const val DOSE_CANNOT_ZERO = 102        // 剂量不能为0
        const val DOSE_MASTBE_INTERGER = 103    // 剂量须为整数
        const val FRYING_NOT_SUPPORTED = 104    // 不支持汤剂
        const val NOT_EXCIPIENTS_DOSAGE = 105
        const val NOT_REACHED = 106             // 不达量
        const val OPPOSITE_HERBS = 107          // 十八反用药
        const val NARCOTIC_DOSE_UPPER = 108     // 毒麻药过量
        const val OVER_DOSE = 109               // 超量
        const val LITTLE_DOSE = 110             // 小剂量
        const val DRUG_CONFLICT = 111           // 配伍禁忌
        const val EXCIPIENTS_CONFLICT = 112

        const val PHARMACY_LACK = 1001          // 药房缺药
    }
}
