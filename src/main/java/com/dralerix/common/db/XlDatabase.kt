/*
 * Room database that holds only next_one_guide and is opened lazily as one instance per process.
 */
package com.dralerix.common.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [NextOneGuideBean::class], version = 1, exportSchema = false)
abstract class XlDatabase : RoomDatabase() {
	abstract fun getNextOneGuideDao(): NextOneGuideDao

	companion object {
		/**
		 * Volatile makes the stored instance visible to other threads without locking.
		 */
		@Volatile
		private var INSTANCE: XlDatabase? = null

		/**
		 * Once an instance is stored, it is returned for any later context or dbName, so the name
		 * given on the first open wins.
		 */
		fun getDatabase(context: Context,dbName:String): XlDatabase {
			return INSTANCE ?: synchronized(this) {
				// The application context keeps the database from holding on to a shorter-lived
				// context.
				val instance = Room.databaseBuilder(
					context.applicationContext,
					XlDatabase::class.java,
					dbName
				)
					.build()
				INSTANCE = instance
				instance
			}
		}
	}
}
