/*
 * Room DAO for conversation_info rows: plain and batch inserts, update, lookup by hxgroupid and a
 * full-table wipe.
 */
package com.dralerix.common.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.dralerix.common.bean.ConversationInfoBean

@Dao
interface ConversationInfoDao {
	@Insert
	fun addOrder(vararg bean:ConversationInfoBean)

	@Update
	fun updateConversationInfo(vararg bean: ConversationInfoBean)

	@Query(
		"SELECT * from conversation_info WHERE hxgroupid=:hxgroupid"
	)
	/**
	 * Returns null when no row has that group id.
	 */
	fun queryFindByHxgroupid(hxgroupid: String?): ConversationInfoBean?

	@Insert
	fun addBatchConversationInfo(list: List<ConversationInfoBean>)

	@Query(
		"DELETE FROM conversation_info"
	)
	/**
	 * Removes every row, with no filter at all.
	 */
	fun deleteAllConversationInfo()
}
