/*
 * Robolectric tests of the visit date dialog and of a set of the app's dialogs built from caller
 * data. The first test builds the date dialog through its Builder, shows it on a bare
 * FragmentActivity and reads its month list and OK button. The second shows each dialog, recreates
 * the activity and checks that no fragment survives. It then shows the sort dialog once more and
 * stops the activity instead. Each show is followed by idling the main looper, since fragment
 * transactions and view creation are queued there.
 */
package com.dralerix.common.widget

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dralerix.common.R
import com.dralerix.common.bean.ParticleDoseBean
import com.dralerix.prescription.bean.prescriptionorder.PrescriptionErrMsgBean
import com.dralerix.prescription.ui.dialog.DrugsDialogFragment
import com.dralerix.prescription.ui.dialog.DrugsDialogType
import com.dralerix.prescription.ui.dialog.PrescriptionErrorDialogFragment
import com.dralerix.prescription.ui.dialog.TotalMoneyDialogFragment
import com.dralerix.visit.dialog.VisitSortDialog
import com.dralerix.xbaselib.dialog.TipDialogFragment
import com.fh.baselib.base.TipDialogFragment as BaseTipDialogFragment
import com.fh.baselib.entity.RegistrationComResultBean
import com.sysavan.patient.bean.BeanRoomNotify
import com.sysavan.patient.bean.CheckMedicineBean
import com.sysavan.patient.bean.RegisterOrderBean
import com.sysavan.patient.ui.editdrug.CheckMedicineDialog
import com.sysavan.patient.ui.editdrug.editor.EditorBackDialog
import com.sysavan.patient.ui.prescribe.dialog.BottomDialog
import com.sysavan.patient.ui.room.VideoNotifyDialog
import com.sysavan.patient.ui.workbench.registered.RegistrationCancelDialog
import com.sysavan.patient.ui.workbench.registered.RegistrationCommitDialog
import com.sysavan.patient.ui.workbench.registered.RegistrationRefundDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VisitDateDialogFragmentTest {

    /** Opened as the visit sort screen opens it: a year back to a year ahead (25 months); OK with no day picked reports nothing. */
    @Test
    fun opensWithMonthsAndNeedsAPickedDay() {
        // setup() runs the activity through create, start and resume, so a dialog can be shown on
        // it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Today's date in the yyyy-MM-dd form that the enabled-day map is keyed by.
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        // Stays null unless the listener is called with a date.
        var picked: String? = null
        val dialog = VisitDateDialogFragment.Builder(activity, Date())
            .setEnableDay(hashMapOf(today to "3"))
            .setEnableFlag(true)
            .setDateOnClickListener(object : VisitDateDialogFragment.DateOnClickListener {
                override fun getDate(date: String?) {
                    picked = date
                }
            })
            .builder()
        // show() only queues the fragment transaction; the next line runs it.
        dialog.show(activity.supportFragmentManager, "date")
        ShadowLooper.idleMainLooper()

        // The dialog's view exists only after the queued transaction has run.
        val root = dialog.view!!
        // One adapter item per month: 12 back, the current one and 12 ahead.
        assertEquals(25, root.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
        // OK is tapped without choosing a day, so the listener must not be given a date.
        root.findViewById<TextView>(R.id.tv_ok).performClick()
        assertNull(picked)
    }

    /**
     * This and the app's other dialogs built from their callers' data and listeners, open while the activity is recreated
     * (rotation): the fragment manager re-creates each, and without those listeners it closes; the sort dialog's success
     * countdown stops with the old one, and running out while the screen is stopped it closes it.
     */
    @Test
    fun dialogsCloseWhenRecreated() {
        // Factories, not instances, so each dialog is built fresh for the activity of its own
        // round.
        val dialogs = listOf<(FragmentActivity) -> DialogFragment>(
            { VisitDateDialogFragment.Builder(it, Date()).setEnableDay(hashMapOf()).builder() },
            { CheckMedicineDialog(CheckMedicineBean()) }, { PrescriptionErrorDialogFragment(PrescriptionErrMsgBean()) },
            { VisitSortDialog(1) }, { VisitSortDialog(2) },
            { RegistrationCancelDialog().apply { setData(RegisterOrderBean()) } },
            { RegistrationRefundDialog().apply { setData(RegisterOrderBean()) } },
            { RegistrationCommitDialog().apply { setData(RegistrationComResultBean(), 1) } },
            { EditorBackDialog(mutableListOf()) }, { BottomDialog(listOf("a")) }, { DrugsDialogFragment(DrugsDialogType.DRUGS2) },
            { TotalMoneyDialogFragment().apply { particleDoseBean = ParticleDoseBean("1", "1", "1", "1") } },
            { VideoNotifyDialog().apply { initData(BeanRoomNotify().apply { type = "3"; begin_time = "2024-03-05 14:30:00"; end_time = "2024-03-05 15:30:00" }) } },
            { TipDialogFragment() }, { BaseTipDialogFragment() })
        for (make in dialogs) {
            // A new activity per dialog, so no fragment from an earlier round can make the
            // emptiness check fail.
            val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            make(controller.get()).show(controller.get().supportFragmentManager, "dialog")
            ShadowLooper.idleMainLooper()
            // recreate() destroys the activity and the fragment manager rebuilds the shown dialog
            // without the data and listeners the factory gave it.
            controller.recreate()
            // Advances the main looper's clock by five seconds, so timed work such as the sort
            // dialog's countdown runs out.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
            // An empty fragment list means the rebuilt dialog dismissed itself.
            assertTrue(controller.get().supportFragmentManager.fragments.isEmpty())
        }
        val stopped = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Type 2 is the sort dialog shown with the success countdown.
        VisitSortDialog(2).show(stopped.get().supportFragmentManager, "dialog")
        ShadowLooper.idleMainLooper()
        // Stopped but not recreated, so the countdown that runs out next must close the dialog
        // while the screen is in the background.
        stopped.pause().stop()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertTrue(stopped.get().supportFragmentManager.fragments.isEmpty())
    }
}
