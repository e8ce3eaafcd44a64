/*
 * Holds shared constants naming where the drug editor was opened from, plus the intent keys and
 * request codes used around it.
 */
package com.sysavan.patient.ui.editdrug

object DrugFromType {
    /**
     * TEMP_TAKE_QUOTE and TEMP_DETAIL_QUOTE equal the fromType values 2 and 3 that
     * TemplateEditorActivity branches on in initViews.
     */
    const val TEMP_TAKE_QUOTE = 2

    //模板详情过来
    const val TEMP_DETAIL_QUOTE = 3

    //常开的药过来
    const val TEMP_DRUGS_QUOTE = 4

    //从模板搜过来  （不论是从详情进去新建还是新建报方，只要从模板搜索出来的很是这个类型）
    const val TEMP_LIST_SEARCH = 1

    //我的医生（路径）
    const val TEMP_LIST_DOCTOR = 11

    //常用模板
    const val TEMP_LIST_COMMON = 12

    //经典模板
    const val TEMP_LIST_CLASSIC = 13


    /**
     * TemplateEditorActivity reads "drugs", "defaultDrugState" and "fromType" as literals with the
     * same text, so renaming a value here does not change that activity.
     */
    const val DRUGS = "drugs"

    const val DEFAULT_DRUG_STATE = "defaultDrugState"


    /**
     * 来源类別
     */
    const val FROM_TYPE = "fromType"

    const val TEMPLATE_DETAILS_TYPE = "0"
    const val TEMPLATE_NEW_TYPE = "1"

    /**
     * 模板归类
     */
    const val CODE_REMPLATE_DETAILS = 1001
    const val CODE_REMPLATE_TEMP = 1003
    /**
     * CODE_EDITOR_TO_TEMP equals the 1002 request code that TemplateEditorActivity uses when it
     * opens the template list.
     */
    const val CODE_EDITOR_TO_TEMP = 1002
    const val EDITOR_DEFAULT_TYPE = 0
    const val EDITOR_NEW_TEMPLATE_TYPE = 3

}
