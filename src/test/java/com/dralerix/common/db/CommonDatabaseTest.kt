/*
 * Robolectric tests of the app's Room storage: the repository's per-order guide rows, its refusal
 * to query on the main thread, and the order and conversation-info DAOs' insert, paged query,
 * update and delete. All database work goes through offMain, which hands each block to a fresh
 * single-thread executor and waits for it, because the test thread counts as Android's main thread
 * and the databases are built without main-thread queries.
 */
package com.dralerix.common.db

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import android.content.Context
import com.dralerix.common.bean.ConversationInfoBean
import com.dralerix.common.bean.OrderBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class CommonDatabaseTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * get() blocks until the block finishes and rethrows any exception wrapped in
     * ExecutionException, so a failing query still fails the test.
     */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /** The guide flag of an order is stored per orderId: a second insert replaces the first. */
    @Test
    fun nextOneGuideIsKeptPerOrderThroughTheRepository() {
        DbCommonUtils.DB_NAME = "xl_test.db"
        val repo = XlDataRepository.getInstance()
        offMain {
            repo.insertNextOne(NextOneGuideBean().apply { orderId = "A1"; popUp = 0 }, context)
            // Same orderId A1, now with popUp 1; the lookup below returns one A1 row holding 1, so
            // this insert replaced the first row instead of adding a second.
            repo.insertNextOne(NextOneGuideBean().apply { orderId = "A1"; popUp = 1 }, context)
            repo.insertNextOne(NextOneGuideBean().apply { orderId = "B2"; popUp = 0 }, context)
        }
        val a1 = offMain { repo.getNextOneByOrderId("A1", context) }
        assertEquals(1, a1.size)
        assertEquals(1, a1[0].popUp)
        // An id with no rows gives an empty list, not null.
        assertTrue(offMain { repo.getNextOneByOrderId("none", context) }.isEmpty())
        // A blank id answers at once without touching the database (so even on the main thread).
        assertTrue(repo.getNextOneByOrderId(" ", context).isEmpty())
    }

    /** The builder does not allow main-thread queries, so the repository refuses the main thread. */
    @Test(expected = IllegalStateException::class)
    fun repositoryRefusesTheMainThread() {
        DbCommonUtils.DB_NAME = "xl_test.db"
        // Runs on the test thread, which Robolectric treats as the main looper thread, so the
        // query has to throw the expected IllegalStateException.
        XlDataRepository.instance.getNextOneByOrderId("A1", context)
    }

    /**
     * Builds an order keyed by hxgroupid; order_inquiry_status and inquiry_method are fixed at "1"
     * and "2", so rows differ only in is_day, inquiry_status and timestamp.
     */
    private fun order(group: String, isDay: String, status: String, ts: Long) = OrderBean().apply {
        hxgroupid = group
        is_day = isDay
        inquiry_status = status
        order_inquiry_status = "1"
        inquiry_method = "2"
        timestamp = ts
    }

    /** Conversation rows: paged newest first, the excluded status left out, updated and deleted by hxgroupid. */
    @Test
    fun conversationOrdersAndInfoRoundTrip() {
        // A separate database file, built without allowMainThreadQueries, so every DAO call below
        // goes through offMain.
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "app_test.db").build()
        val dao = db.conversationBeanDao()
        offMain {
            // Seeds g1 (status 1, time 100), g2 (status 2, time 300), g3 (status 1, time 200) and,
            // through the batch insert, g4 (is_day 0, time 400).
            dao.addOrder(order("g1", "1", "1", 100), order("g2", "1", "2", 300), order("g3", "1", "1", 200))
            dao.addBatchOrderBean(listOf(order("g4", "0", "1", 400)))
        }
        val page = offMain { dao.queryAllOrderByIsDayWithoutEndService("1", "2", "0", "10") }
        // g2 drops out for its excluded status 2 and g4 for its is_day 0; of the two left, g3 at
        // 200 comes before g1 at 100, newest first.
        assertEquals(listOf("g3", "g1"), page.map { it.hxgroupid })
        val second = offMain { dao.queryAllOrderByStatusAndInquiryMethodWithoutEndService("1", "1", "2", "9", "1", "5") }
        assertEquals(listOf("g3", "g1"), second.map { it.hxgroupid })

        // Read back by hxgroupid, changed and passed to updateOrder; the reread shows the update
        // matched the stored row by that key.
        val g1 = offMain { dao.queryFindByHxgroupid("g1") }!!
        g1.nickname = "张三"
        offMain { dao.updateOrder(g1) }
        assertEquals("张三", offMain { dao.queryFindByHxgroupid("g1") }!!.nickname)
        offMain { dao.deleteSingle(g1) }
        assertNull(offMain { dao.queryFindByHxgroupid("g1") })
        offMain { dao.deleteAllOrder() }
        // No seeded row has status 9, so an empty result shows that deleteAllOrder removed every
        // row.
        assertTrue(offMain { dao.queryOrderWithoutEndService("9") }.isEmpty())

        val info = db.conversationInfoDao()
        // Round trip on the info table: inserted with 3 unread, reset to 0 through
        // updateConversationInfo, then cleared entirely.
        offMain { info.addOrder(ConversationInfoBean().apply { hxgroupid = "g2"; drafts = "草稿"; unreadMessageCount = 3 }) }
        val stored = offMain { info.queryFindByHxgroupid("g2") }!!
        assertEquals("草稿", stored.drafts)
        stored.unreadMessageCount = 0
        offMain { info.updateConversationInfo(stored) }
        assertEquals(0, offMain { info.queryFindByHxgroupid("g2") }!!.unreadMessageCount)
        offMain { info.deleteAllConversationInfo() }
        assertNull(offMain { info.queryFindByHxgroupid("g2") })
        db.close()
    }
}
