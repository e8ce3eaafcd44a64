/*
 * Enumerates nineteen drug-dialog kinds named DRUGS1 to DRUGS19, each carrying one fixed Chinese
 * text in its title property.
 */
package com.dralerix.prescription.ui.dialog

enum class DrugsDialogType(val title: String) {
    DRUGS1("不支持煎法"),
    DRUGS2("药品缺药"),
    DRUGS3("剂量不能为零"),
    DRUGS4("剂量须为整数"),
    DRUGS5("未达起做量"),
    DRUGS6("辅料与疾病冲突"),
    DRUGS7("药材相反相畏"),
    DRUGS8("毒麻药品"),
    DRUGS9("药材剂量过大"),
    DRUGS10("药材剂量过小"),
    DRUGS11("药材与疾病冲突"),
    DRUGS12("清空药材"),
    DRUGS13("诊断描述异常"),
    DRUGS14("清空处方"),
    DRUGS15("药房缺药"),
    DRUGS16("药房无辅料"),
    DRUGS17("药房辅料缺药"),
    DRUGS18("药房辅料剂量不一致"),
    DRUGS19("不支持辅料剂量"),
}
