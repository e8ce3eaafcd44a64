/*
 * Room DAO that stores, updates, deletes and looks up OrderBean rows in the orders table. Each
 * list query drops rows whose order_properties_val is '5'. It then sorts rows whose inquiry_status
 * equals the argument first, because the comparison yields 1 or 0 and DESC lifts the 1s, and
 * orders the rest by newest TIMESTAMP.
 */
package com.dralerix.common.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.dralerix.common.bean.OrderBean

@Dao
interface ConversationBeanDao {
	/**
	 * Uses Room's default abort strategy, so inserting a row that clashes on a key throws.
	 */
	@Insert
	fun addOrder(vararg orderBean: OrderBean)

	/**
	 * 未结束的单子查询
	 */
	@Query(
		"SELECT * from orders WHERE order_properties_val !='5' AND inquiry_status IN ('1','2','3','4','11') ORDER BY inquiry_status =:inquiry_status DESC,TIMESTAMP DESC"
	)
	/**
	 * Keeps only inquiry_status 1, 2, 3, 4 or 11; the argument only decides which of these sorts
	 * first.
	 */
	fun queryOrderWithoutEndService(
		inquiry_status: String
	): List<OrderBean>

	/** 问诊方式面板切换*/
	@Query(
		"SELECT * from orders WHERE is_day=:is_day AND order_properties_val !='5' AND inquiry_method=:inquiry_method AND TIMESTAMP BETWEEN :start AND :end ORDER BY CASE WHEN order_properties_val =:order_inquiry_status THEN '1' else 0 END DESC,inquiry_status =:inquiry_status DESC,TIMESTAMP DESC"
	)
	/**
	 * The CASE gives text '1' for a match and integer 0 otherwise; SQLite sorts text above
	 * integers, so DESC puts matches first.
	 */
	fun queryAllOrderByStatusAndInquiryMethodWithoutEndService(
		order_inquiry_status: String,
		is_day: String,
		inquiry_method: String,
		inquiry_status: String,
		start: String,
		end: String
	): List<OrderBean>

	@Query(
		"SELECT * from orders WHERE is_day=:is_day AND order_properties_val !='5' AND TIMESTAMP BETWEEN :start AND :end ORDER BY CASE WHEN order_properties_val =:order_inquiry_status THEN '1' else 0 END DESC,inquiry_status =:inquiry_status DESC,TIMESTAMP DESC"
	)
	/**
	 * Same as the method above but without the inquiry_method filter; the BETWEEN range includes
	 * both ends.
	 */
	fun queryAllOrderByStatusWithoutEndService(
		order_inquiry_status: String,
		is_day: String,
		inquiry_status: String,
		start: String,
		end: String
	): List<OrderBean>

	@Query(
		"SELECT * from orders WHERE is_day=:is_day AND order_properties_val !='5' AND inquiry_method=:inquiry_method AND TIMESTAMP BETWEEN :start AND :end ORDER BY inquiry_status =:inquiry_status DESC,TIMESTAMP DESC"
	)
	fun queryAllOrderByIsDayAndInquiryMethodWithoutEndService(
		is_day: String,
		inquiry_method: String,
		inquiry_status: String,
		start: String,
		end: String
	): List<OrderBean>


	@Query(
		"SELECT * from orders WHERE is_day=:is_day AND order_properties_val !='5' AND TIMESTAMP BETWEEN :start AND :end ORDER BY inquiry_status =:inquiry_status DESC,TIMESTAMP DESC"
	)
	fun queryAllOrderByIsDayWithoutEndService(
		is_day: String,
		inquiry_status: String,
		start: String,
		end: String
	): List<OrderBean>

	/**
	 * Rows are matched by primary key; rows not stored are left alone.
	 */
	@Update
	fun updateOrder(vararg orderBean: OrderBean)

	@Query(
		"SELECT * from orders WHERE hxgroupid=:hxgroupid"
	)
	/**
	 * Returns null when no row matches; a null id binds as SQL NULL, which matches nothing.
	 */
	fun queryFindByHxgroupid(hxgroupid: String?):OrderBean?

	@Insert
	fun addBatchOrderBean(list: List<OrderBean>)

	@Update
	fun updateOrserBeanList(list: List<OrderBean>)

	@Query(
		/**
		 * 删除已经失效的数据
		 */
		"DELETE from orders WHERE CAST(keep_day AS INTEGER) < strftime('%Y%m%d','now')"
	)
	/**
	 * Deletes only rows whose keep_day, read as an integer, is below today's date written as an
	 * eight-digit year-month-day number.
	 */
	fun deleteAllOrder()



	@Delete
	fun deleteSingle(item:OrderBean?)
}
