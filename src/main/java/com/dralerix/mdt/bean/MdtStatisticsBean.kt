package com.dralerix.mdt.bean

/**
 * 统计实体类
 */
data class MdtStatisticsBean(
    //1、抢MDT会诊号阶段的
    val countConsultationTeam: String = "0",
    val countAllAddConsult: String = "0",

    //2、阶段
    //进行中的
    val countAllAmidConsult: String = "0",
    //等待开始的
    val countAllBeforeConsult: String = "0",
    //会诊结束待归档的---会诊结束没有开处方单
    val countAllAfterConsult: String = "0",
    //会诊结束已归档----会诊开处方单
    val countAllFinishConsult: String = "0",


    //3、处方单阶段
    //待会签的
    val countAddAllRecipe: String = "0",
    //待确认中的
    val countStayConfirm: String = "0",
    //还有待确认中和待支付的之和的
    val countStayPay: String = "0",
    //已完结的总处方单数
    val countAllRecipe: String = "0"
)
