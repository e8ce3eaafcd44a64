/*
 * Shared entry point that reads and writes next-one guide rows, fetching XlDatabase with
 * DbCommonUtils.DB_NAME on each call.
 */
package com.dralerix.common.db

import android.content.Context

class XlDataRepository {

    fun getNextOneByOrderId(orderId:String,mContext: Context):List<NextOneGuideBean>{
        // A blank id returns an empty list without opening the database.
        if (orderId.isBlank()) {
            return emptyList()
        }
        // Runs on the calling thread, and the builder never allows main-thread queries, so Room
        // rejects calls made from the main thread.
        return XlDatabase.getDatabase(mContext, DbCommonUtils.DB_NAME).getNextOneGuideDao().queryByOrderId(orderId)
    }


    /**
     * 插入数据
     */
    fun insertNextOne(chunk: NextOneGuideBean, mContext: Context) {
        XlDatabase.getDatabase(mContext, DbCommonUtils.DB_NAME).getNextOneGuideDao().insertNextOne(chunk)
    }

    companion object {
        /**
         * Java callers see this getter as instance().
         */
        @get:JvmName("instance")
        val instance:XlDataRepository by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            XlDataRepository()
        }

        // Callers also reach the shared instance as getInstance().
        fun getInstance(): XlDataRepository = instance
    }
}
