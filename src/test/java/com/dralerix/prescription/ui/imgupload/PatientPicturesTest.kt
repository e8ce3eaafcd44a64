package com.dralerix.prescription.ui.imgupload

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.prescription.R
import com.dralerix.prescription.ui.prescription.OrdonnanceActivity
import com.sysavan.patient.AppStart
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J17 the patient's pictures (tongue photos, lab reports) the server holds, shown on the prescribing page and opened
 * full-screen. Picking or taking a new picture needs the device's gallery/camera and Qiniu's cloud, so it is not run here.
 */
@RunWith(RobolectricTestRunner::class)
class PatientPicturesTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    @Test
    fun patientsPicturesAreShownAndOpenFullScreen() {
        AppStart.run()
        // As the consultation history opens the prescribing page (HistoryFragment.gotoTakeMedicineActivity).
        ARouter.getInstance().build("/related/ordonnance")
            .withInt("prescritionType", 1)
            .withString("patientId", "3001")
            .withString("register_id", "5001")
            .withString("doctorId", "2001")
            .withString("doctorName", "张明医生")
            .withBoolean("visitDialogFlag", true)
            .navigation()
        val page = AppStart.next() as OrdonnanceActivity
        AppStart.waitFor { page.imageFragment?.imgs?.isNotEmpty() == true }
        val pictures = listOf("https://img.example/3001/tongue-1.png", "https://img.example/3001/report-1.png")
        assertEquals(pictures, page.imageFragment!!.imgs)

        // Tapping the second picture opens the pager on it.
        val grid = page.imageFragment!!.requireView().findViewById<RecyclerView>(R.id.rvImg)
        assertEquals(2, grid.adapter!!.itemCount)
        val holder = grid.adapter!!.createViewHolder(grid, grid.adapter!!.getItemViewType(1))
        grid.adapter!!.bindViewHolder(holder, 1)
        holder.itemView.findViewById<android.view.View>(R.id.img).performClick()
        val pager = AppStart.next() as XImagePagerActivity
        assertEquals(1, pager.intent.getIntExtra("image_index", -1))
        assertEquals(pictures, pager.intent.getStringArrayListExtra("image_urls")!!.distinct())
        assertEquals(2, pager.pageSize)
        assertEquals("2/2", pager.findViewById<TextView>(R.id.tvNum).text.toString())
    }
}
