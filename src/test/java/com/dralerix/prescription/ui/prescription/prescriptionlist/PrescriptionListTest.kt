package com.dralerix.prescription.ui.prescription.prescriptionlist

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sysavan.patient.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** issued prescriptions: the list's tabs by payment, the payment code of an unpaid one, recalling one. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)   // the ARouter test first: ARouter keeps the first test's Application
class PrescriptionListTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun logIn() {
        AppStart.logIn()
        AppStart.server.store.list("prescription_orders").let { while (it.size() > 0) it.remove(0) }
    }

    /** A prescription order of the seeded assistant for 陈小红 by 张明医生: one prescription of [drugMoney] yuan. */
    private fun order(payStatus: String, fast: String, shared: String, fee: String, drugMoney: String) =
        AppStart.server.store.add("prescription_orders", JsonObject().apply {
            addProperty("ass_id", "1001"); addProperty("doctor_id", "2001"); addProperty("patient_id", "3001")
            addProperty("pay_status", payStatus); addProperty("is_fast_prescribe", fast); addProperty("created_shared", shared)
            addProperty("consulting_fee", fee)
            add("prescriptions", JsonArray().apply { add(JsonObject().apply { addProperty("drug_money", drugMoney) }) })
        })

    /** The list's rows, each scrolled into view. */
    private fun rows(fragment: PrescriptionListFragment) = fragment.binding.rvPrescriptionList.let { rv ->
        (0 until rv.adapter!!.itemCount).map { row(fragment, it) }
    }

    private fun row(fragment: PrescriptionListFragment, position: Int): View {
        fragment.binding.rvPrescriptionList.scrollToPosition(position)
        AppStart.idle(200)
        return fragment.binding.rvPrescriptionList.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(row: View, id: String) = row.findViewById<TextView>(AppStart.id(id)).text.toString()

    /** Taps "撤回" on a row and 确定 on the tip dialog the fragment shows. */
    private fun recall(fragment: PrescriptionListFragment, position: Int) {
        row(fragment, position).findViewById<View>(AppStart.id("tvRevocation")).performClick()
        AppStart.idle()
        val tip = fragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        tip.dialog!!.window!!.decorView.findViewById<View>(AppStart.id("tv_right")).performClick()
        AppStart.idle()
    }

    private fun lastToast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(AppStart.id("tvToast")).text.toString()

    /**
     * The paid tab holds the paid order, the unpaid tab the other two with their money; "去支付" of an unpaid one shows its
     * payment code, whose share button opens the share-with-patient page for that order; recalling the quick unpaid one
     * makes the server mark it recalled and the unpaid tab drops it.
     */
    @Test
    fun listsByPaymentShowsTheCodeAndRecalls() {
        logIn()
        val paid = order("2", "1", "", "0", "80")
        val quick = order("1", "2", "2", "20", "30")
        val online = order("1", "1", "", "0", "45.5")

        ARouter.getInstance().build("/prescriptions/list").navigation(app)
        val list = AppStart.next() as PrescriptionListActivity
        AppStart.waitFor { list.toPaid.isAdded && list.toPaid.adapter.itemCount == 2 && list.paid.adapter.itemCount == 1 }
        AppStart.idle()
        assertEquals(listOf("1张处方 共80元"), rows(list.paid).map { text(it, "tvPrescription") })
        // the tabs show above the list, and tapping one turns to its page
        val tabs = list.binding.tabPrescriptionList
        assertTrue(tabs.isShown && tabs.height > 0 && tabs.bottom <= list.binding.prescriptionPager.top)
        tabs.getTabAt(1)!!.view.performClick()
        AppStart.idle()
        assertEquals(1, list.binding.prescriptionPager.currentItem)
        val unpaid = rows(list.toPaid)
        AppStart.show(list, "prescription-list")
        assertEquals(listOf("1张处方 共45.5元", "1张处方 共50元(含诊金20.0元)"), unpaid.map { text(it, "tvPrescription") })
        // only the quick prescription shared with the patient can be recalled
        assertEquals(listOf(View.GONE, View.VISIBLE), unpaid.map { it.findViewById<View>(AppStart.id("tvRevocation")).visibility })

        row(list.toPaid, 1).findViewById<View>(AppStart.id("tvPay")).performClick()
        AppStart.waitFor { list.toPaid.childFragmentManager.findFragmentByTag("payDialog") != null }
        val pay = list.toPaid.childFragmentManager.findFragmentByTag("payDialog") as DialogFragment
        AppStart.idle()
        val dialog = pay.dialog!!.window!!.decorView
        assertEquals("处方订单号：RX${quick["id"].asString}", dialog.findViewById<TextView>(AppStart.id("tvOrderNum")).text.toString())
        assertEquals("姓名：陈小红", dialog.findViewById<TextView>(AppStart.id("tvPatientName")).text.toString())
        dialog.findViewById<View>(AppStart.id("btn_share")).performClick()
        AppStart.idle()
        val share = AppStart.next()!!
        assertEquals("SharePatientActivity", share.javaClass.simpleName)
        assertEquals(quick["id"].asString, share.intent.getStringExtra("0"))
        share.finish()

        recall(list.toPaid, 1)
        AppStart.waitFor { list.toPaid.adapter.itemCount == 1 }
        assertEquals("撤回成功", lastToast())
        assertEquals("10", quick["status"].asString)
        assertEquals(listOf("1张处方 共45.5元"), rows(list.toPaid).map { text(it, "tvPrescription") })
        assertTrue(!paid.has("status") && !online.has("status"))
    }

    /** The patient pays while the list is open: recalling the order then brings the server's refusal, and it stays listed. */
    @Test
    fun recallingAnOrderPaidMeanwhileIsRefused() {
        logIn()
        val quick = order("1", "2", "2", "0", "30")
        val list = AppStart.start(Intent(app, PrescriptionListActivity::class.java)) as PrescriptionListActivity
        list.binding.prescriptionPager.currentItem = 1
        AppStart.waitFor { list.toPaid.isAdded && list.toPaid.adapter.itemCount >= 1 }
        quick.addProperty("pay_status", "2")
        recall(list.toPaid, 0)
        assertEquals("处方已支付，无法撤回", lastToast())
        assertTrue(!quick.has("status"))
    }

    /** The phone is turned on the unpaid tab: the page the framework brings back still lists the unpaid order. */
    @Test
    fun turnedListKeepsItsPaymentTab() {
        logIn()
        order("2", "1", "", "0", "80")
        val unpaid = order("1", "1", "", "0", "30")
        val screen = Robolectric.buildActivity(PrescriptionListActivity::class.java).setup()
        screen.get().binding.prescriptionPager.currentItem = 1
        AppStart.idle()
        screen.recreate()
        AppStart.idle()
        val turned = screen.get()
        val shown = turned.supportFragmentManager.findFragmentByTag("android:switcher:${turned.binding.prescriptionPager.id}:1") as PrescriptionListFragment
        AppStart.waitFor { shown.adapter.data.isNotEmpty() }
        assertEquals(listOf(unpaid["id"].asString), shown.adapter.data.map { it.prescription_order_id })
    }

    /**
     * The list of prescriptions under review counts, on its tabs, those waiting for review, edited by the assistant and
     * rejected by the pharmacist; the rejected tab lists just the rejected one, also after the phone is turned.
     */
    @Test
    fun reviewTabsCountByStatus() {
        logIn()
        for (status in listOf("1", "1", "13", "12", "2")) order("1", "1", "", "0", "30").addProperty("status", status)
        val screen = Robolectric.buildActivity(ReviewedPrescriptionActivity::class.java).setup()
        AppStart.idle()
        val page = screen.get()
        val tabs = page.binding.tabPrescriptionList
        fun titles() = (1..3).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() }
        AppStart.waitFor { titles() == listOf("待审核(2)", "医助修改(1)", "药师驳回(1)") }
        assertEquals(listOf("待审核(2)", "医助修改(1)", "药师驳回(1)"), titles())
        page.binding.prescriptionPager.currentItem = 3
        AppStart.idle()
        val rejected = page.supportFragmentManager.fragments.filterIsInstance<ReviewedPrescriptionFragment>().first { it.status == 12 }
        AppStart.waitFor { rejected.reviewedAdapter.itemCount == 1 }
        assertEquals(1, rejected.reviewedAdapter.itemCount)

        // the pages the framework brings back keep their tabs: the rejected tab still lists just the rejected one
        screen.recreate()
        AppStart.idle()
        val turned = screen.get()
        val shown = turned.supportFragmentManager.findFragmentByTag("android:switcher:${turned.binding.prescriptionPager.id}:3") as ReviewedPrescriptionFragment
        AppStart.waitFor { shown.reviewedAdapter.data.isNotEmpty() }
        AppStart.show(turned, "reviewed-prescriptions-turned")
        assertEquals(listOf("12"), shown.reviewedAdapter.data.map { it.status })
    }
}
