/*
 * Room entity for next_one_guide with one row per caller-supplied orderId and an integer popUp
 * that defaults to 0.
 */
package com.dralerix.common.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "next_one_guide")
class NextOneGuideBean {
	@PrimaryKey//非自增的id
	@ColumnInfo(name = "orderId")
	var orderId:String = ""



	@ColumnInfo(name = "popUp")
	var popUp:Int = 0


}
