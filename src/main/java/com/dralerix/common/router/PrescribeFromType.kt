/*
 * Gives each way into the prescription screen its own integer from 0 to 5, so the screen can tell
 * which page opened it.
 */
package com.dralerix.common.router

object PrescribeFromType {
    /**
     * 底部跳转处方
     */
    const val PRESCRITION_FROM_HOME = 0

    /**
     *
     * 聊天卡片跳转处方
     */
    const val PRESCRITION_FROM_IM = 1

    /**
     * 从详情跳转新建
     */
    const val PRESCRITION_FROM_DETAIL = 2

    /**
     * 修改处方
     */
    const val PRESCRITION_FROM_DETAIL_MODIFY = 3

    /**
     * 驳回修改
     */
    const val PRESCRITION_FROM_DETAIL_REJECT = 4

    /**
     * 病历展示跳转处方
     */
    const val RECORD_FROM_DISEASE = 5



}
