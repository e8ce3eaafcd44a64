/*
 * Room database over OrderBean and ConversationInfoBean at schema version 14, exposing one DAO for
 * each; no schema file is exported.
 */
package com.dralerix.common.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.dralerix.common.bean.ConversationInfoBean
import com.dralerix.common.bean.OrderBean

@Database(entities = [OrderBean::class, ConversationInfoBean::class], version = 14, exportSchema = false)
abstract class AppDatabase:RoomDatabase() {
	abstract fun conversationBeanDao():ConversationBeanDao
	abstract fun conversationInfoDao():ConversationInfoDao
}
