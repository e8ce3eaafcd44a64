/*
 * Holds one prescription record and turns its JSON content into plain text by parsing it into
 * ToConfirmOrderBean.Content items.
 */
package com.dralerix.mdt.bean

import com.fh.baselib.utils.GsonUtil

data class PlanlistBean (
 //用药记录
    val charge_status: String = "",// 0 未支付。1已支付
 val content: String = "",// 处方信息。用药（json）
 val docname: String = "",// 开方医生
 val id: String = "",// 处方id
 val ptime: String = "",// 执行时间
 val yaoid: String = "",// 关联的处方id
    val is_status : String =  "", // 类型 0：未完成，1：已完成，2：已取消
        var isSelect:Boolean
){
    /*
    * json转String
    * */
    fun contentToString(): String {
        var contents = GsonUtil.fromJsonArray(content, ToConfirmOrderBean.Content::class.java)

        var s = contents.toString()
        val sb = StringBuilder(s)
        // Drops the first and last characters of the list's text; for example "[a, b]" leaves "a,
        // b".
        sb.deleteCharAt(0)
        sb.deleteCharAt(sb.length-1)
        // Every comma becomes a space, so "a, b" gives "a  b", including commas inside item text.
        return sb.toString().replace(","," ")
    }



}
