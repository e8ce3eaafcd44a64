/*
 * Groups a fixed name, type, count and Float price with a drugs list of XDrugBean items that can
 * be reassigned.
 */
package com.dralerix.prescription.bean

import com.dralerix.common.bean.XDrugBean

data class TotalMoneyBean(
    val name:String,
    val type:String,
    val num:Int,
    val price:Float,
    var drugs:ArrayList<XDrugBean>
)
