/*
 * Checks that RegisteredOrderInfoEditActivity, reached by routing a RegisterOrderBean through
 * JumpUtil, shows the order and writes an edited patient back to the stored order. The stored row
 * gives the bean its order_id, so the save on the screen targets that row. The bean's other fields
 * feed only the display checks. Save stays disabled until both the name and the phone are
 * acceptable. Saving goes through a sheet whose choice applies the edit to this order, and then
 * the screen finishes.
 */
package com.sysavan.patient.ui.workbench.registered

import android.widget.Button
import android.widget.TextView
import com.fh.baselib.utils.dy.JumpUtil
import com.fh.baselib.utils.dy.RouteUrl
import com.google.gson.JsonObject
import com.sysavan.patient.AppStart
import com.sysavan.patient.bean.RegisterOrderBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The order edit screen, opened from the order's page by its route with the order: saving a new name updates the order. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegisteredOrderInfoEditTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    @Test
    fun savingTheEditedPatientUpdatesTheOrder() {
        val server = AppStart.server
        AppStart.logIn()
        // The store supplies the id that the bean carries as order_id. The assertions at the end
        // read this same JsonObject, so they see what the save wrote.
        val stored = server.store.add("register_orders", JsonObject().apply {
            addProperty("ass_id", "1001"); addProperty("patient_name", "张三"); addProperty("doctor_id", "2001")
        })
        val bean = RegisterOrderBean().apply {
            order_id = stored["id"].asString; order_sn = "GH0001"; status = "11"; category = "2"; type = 1
            patient_name = "张三"; idcard = "110105199001011234"; telphone = "13811112222"; sex = "1"; age = 36
            doctor_name = "张明医生"; hospital_name = "市中医院"; amount = "1500"; pay_method = 1
            start_time = 1797300000; end_time = 1797301800; created_at = "2026-12-01 10:00:00"; first_ts = "2026-12-01"
        }

        JumpUtil.jumpActivitywithSerializable(RouteUrl.RegisteredOrderInfoEditActivity, bean)
        val edit = AppStart.next()!!
        assertEquals("RegisteredOrderInfoEditActivity", edit.javaClass.simpleName)
        val shown = AppStart.texts(edit)
        // These are display forms of the bean's raw fields. For example, status "11" must show as
        // 待就诊, category "2" as 门诊, and amount "1500" as ￥15.0.
        for (t in listOf("待就诊", "GH0001", "张三", "张明医生", "市中医院", "门诊", "￥15.0", "在线支付", "2026-12-01 10:00:00", "2026-12-01"))
            assertTrue("$t in $shown", t in shown)
        AppStart.show(edit, "order-edit")

        val save = AppStart.find(edit, "save") as Button
        (AppStart.find(edit, "cname") as TextView).text = "李"       // a one-character name: the phone typed after it doesn't enable save
        (AppStart.find(edit, "phone") as TextView).text = "13811112222"
        assertFalse(save.isEnabled)
        (AppStart.find(edit, "cname") as TextView).text = "李四"     // an editable TextView
        assertTrue(save.isEnabled)
        AppStart.click(edit, "save")
        AppStart.click(edit, "tvSaveInfo")     // the sheet: save on this order
        AppStart.waitFor { edit.isFinishing }
        assertTrue(edit.isFinishing)
        // The idcard and sex are never typed on the screen, so finding them in the store shows
        // that the whole patient is sent along with the new name.
        assertEquals("李四", stored["patient_name"].asString)
        assertEquals("110105199001011234", stored["patient_idcard"].asString)
        assertEquals("13811112222", stored["patient_mobile"].asString)
        assertEquals("1", stored["patient_sex"].asString)
    }
}
