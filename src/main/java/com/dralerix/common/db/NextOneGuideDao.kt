/*
 * Room DAO that reads and upserts next_one_guide rows by orderId.
 */
package com.dralerix.common.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface NextOneGuideDao {

	@Query(
		"SELECT * from next_one_guide WHERE orderId =:orderId"
	)
    /**
     * Returns at most one row, since orderId is the primary key.
     */
    fun queryByOrderId(orderId: String):List<NextOneGuideBean>

	/**
	 * REPLACE overwrites any stored row with the same orderId.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertNextOne(vararg chunk: NextOneGuideBean)
}
