/*
 * Defines the extra key fromType and its three integer codes, 0, 1 and 2, telling a new-template
 * screen which entry point opened it.
 */
package com.dralerix.prescription.route

object TemplateFromType {
    /**
     * 该key代表 转到新增模板的来源
     */
    const val FROM_TYPE = "fromType";

    /**
     * 症候和医案开方
     */
    const val FROM_EDITOR = 0x00;

    /**
     * 从核销法医案处方
     */
    const val FROM_ORDONNANCE = 0x01;

    /**
     * 模板列表跳转
     */
    const val FROM_TEMPLATE = 0x02;

}
