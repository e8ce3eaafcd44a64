/*
 * Callbacks that a prescription list row sends to its host, each identified by the row's position;
 * editing drugs and saving a template also pass the OrdonnanceBean, and usage changes pass the
 * chosen values.
 */
package com.dralerix.prescription.ui.editor

import com.dralerix.common.bean.OrdonnanceBean

interface OrdonnanceAdapterListener {
    /**
     * 删除按钮点击事件
     */
    fun onDelete(position: Int)

    /**
     * 药品编辑按钮点击事件
     */
    fun onEditDrug(position: Int, bean: OrdonnanceBean,fromType:Int)

    /**
     * 药房药态切换事件
     */
    fun onSwitchStateStore(position: Int)

    /**
     * 辅材切换事件
     */
    fun onSelectAuxiliary(position: Int)


    /**
     * 保存模板点击事件
     */
    fun saveTemplate(bean: OrdonnanceBean)

    /**
     * 引用模板点击事件
     */
    fun onQuoteTemplate(position: Int)
    /**
     * 医嘱点击事件
     */
    fun onMedicalAdvice(position: Int)

    /**
     * 用法用量切换事件
     */
    fun onUseLimitChange(position: Int, useList: List<String>)
}
