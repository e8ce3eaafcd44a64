/*
 * Tests delivery addresses. The first test opens the address list through its route and waits
 * until llyt_start is gone. It opens the add form and fills in the name and phone, then taps the
 * area row and picks province, city and district in a three-level picker. After the street and the
 * default switch it saves. It then checks the stored consignee and hands the form's result back to
 * the list to see the new row. The second test opens the form directly with a 10-digit phone
 * number and checks for a toast, an open form and an unchanged store count.
 */
package com.sysavan.patient.ui.returnvisit.site

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fh.baselib.utils.dy.JumpUtil
import com.fh.baselib.utils.dy.RouteUrl
import com.sysavan.patient.AppStart
import com.sysavan.patient.R
import com.sysavan.patient.ui.returnvisit.site.areapickerview.AddressSelectorDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** delivery addresses: an address added on its form, its area picked from the region list, is kept by the server and listed. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)     // the job's test first: ARouter keeps the first test's Application
class SiteListTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    /**
     * Each form row is a compound view with an inner edt_value. The EditText is found by searching
     * inside the row's own id, so the same inner id serves every row.
     */
    private fun field(form: Activity, id: Int) = form.findViewById<View>(id).findViewById<EditText>(R.id.edt_value)

    /** Taps the row of the picker's list showing [name]. */
    private fun pick(list: RecyclerView, name: String) {
        // Idles before reading rows, because each level's list fills after the previous pick. It
        // idles again after the click so the next level can fill.
        AppStart.idle(300)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_address).text == name }.performClick()
        AppStart.idle(300)
    }

    @Test
    fun addressAddedOnTheFormIsKeptAndListed() {
        AppStart.logIn()
        JumpUtil.jumpActivity(RouteUrl.sitelist)
        val sites = AppStart.next()!!
        assertEquals(SiteListActivity::class.java, sites.javaClass)
        // The list is ready once llyt_start has become GONE. Only then is the add button clicked.
        AppStart.waitFor { sites.findViewById<View>(R.id.llyt_start).visibility == View.GONE }

        AppStart.click(sites, "llyt_add")
        val form = AppStart.next()!!
        assertEquals(AddConsigneeActivity::class.java, form.javaClass)
        field(form, R.id.sv_consignee).setText("陈小红")
        field(form, R.id.sv_phone).setText("13811112222")
        // A finger on the area row, through the window: the row must be where the user taps.
        val area = form.findViewById<View>(R.id.llyt_area)
        // getLocationInWindow gives the row's top-left corner in window coordinates, and half the
        // width and height are added to aim at its centre. For example, a 1080 × 120 row at (0,
        // 600) is tapped at (540, 660).
        val at = IntArray(2).also { area.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // A DOWN then an UP at the same point go through the decor view, so normal hit-testing
            // decides which view gets the tap.
            form.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + area.width / 2f, at[1] + area.height / 2f, 0))
        AppStart.idle()
        // The picker is the dialog fragment tagged "address". The cast fails if it did not open.
        val picker = (form as AddConsigneeActivity).supportFragmentManager.findFragmentByTag("address") as AddressSelectorDialogFragment
        val view = picker.requireView()
        pick(view.findViewById(R.id.rv_province), "广东省")
        pick(view.findViewById(R.id.rv_city), "深圳市")
        pick(view.findViewById(R.id.rv_area), "南山区")
        // The area field joins the three picks with single spaces.
        assertEquals("广东省 深圳市 南山区", form.findViewById<TextView>(R.id.edt_area).text.toString())
        form.findViewById<EditText>(R.id.edt_address).setText("科技园1号")
        // With the switch on, the stored consignee's "default" field must be "1".
        form.findViewById<CompoundButton>(R.id.switch_site).isChecked = true
        AppStart.click(form, "btn_save")
        AppStart.waitFor { form.isFinishing }

        val kept = AppStart.server.store.list("consignees")
        assertEquals(1, kept.size())
        val site = kept[0].asJsonObject
        // Maps stored field names to the values typed or picked. The key is passed as the message,
        // so a failure names the field.
        for ((k, v) in listOf("zname" to "陈小红", "mobile" to "13811112222", "province" to "广东省", "city" to "深圳市",
                "area" to "南山区", "address" to "科技园1号", "default" to "1"))
            assertEquals(k, v, site[k].asString)

        // The list only learns of the new address through the form's result. The form's result
        // code and intent are handed to the list, with the form's own intent as the request.
        val result = shadowOf(form)
        shadowOf(sites).receiveResult(form.intent, result.resultCode, result.resultIntent)
        val rows = sites.findViewById<RecyclerView>(R.id.rv)
        AppStart.waitFor { rows.adapter!!.itemCount == 1 }
        AppStart.idle()
        val row = rows.getChildAt(0)
        assertEquals("陈小红", row.findViewById<TextView>(R.id.tv_name).text.toString())
        // tv_site joins province, city, district and street with no separators.
        assertEquals("广东省深圳市南山区科技园1号", row.findViewById<TextView>(R.id.tv_site).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tv_default).visibility)
        assertEquals("默认", row.findViewById<TextView>(R.id.tv_default).text.toString())
    }

    /** A phone number that is not 11 digits long is refused on the form and nothing is sent. */
    @Test
    fun shortPhoneNumberIsRefused() {
        AppStart.logIn()
        // The count is taken before the attempt, so the check holds whatever earlier tests in the
        // class stored.
        val before = AppStart.server.store.list("consignees").size()
        val intent = Intent(RuntimeEnvironment.getApplication(), AddConsigneeActivity::class.java).putExtra("0", 1)
        val form = Robolectric.buildActivity(AddConsigneeActivity::class.java, intent).setup().get()
        field(form, R.id.sv_consignee).setText("陈小红")
        // "1381111222" has 10 digits, one short of 11, so saving must be refused.
        field(form, R.id.sv_phone).setText("1381111222")
        AppStart.click(form, "btn_save")
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        assertFalse(form.isFinishing)
        assertEquals(before, AppStart.server.store.list("consignees").size())
    }
}
