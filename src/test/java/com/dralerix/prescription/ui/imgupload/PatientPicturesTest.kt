/*
 * Exercises the picture strip of the prescribing page in two modes against the shared backend.
 * From a consultation, the server's picture addresses load into imageFragment; tapping one opens
 * XImagePagerActivity with the full list and the tapped index. In quick prescribing, the add tile
 * opens a choice dialog, and the album result is fed back as file paths. Each file is uploaded
 * with the storage token fetched beforehand, and its stored address is appended after the pictures
 * the server already held. Those addresses then become the img fields of the submitted order's
 * check_data, in the order they are shown.
 */
package com.dralerix.prescription.ui.imgupload

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.common.bean.DrugStateStoreBean
import com.dralerix.common.bean.StateStorePrescriptionItems
import com.dralerix.common.bean.XDrugBean
import com.dralerix.prescription.R
import com.dralerix.prescription.ui.prescription.OrdonnanceActivity
import com.sysavan.patient.AppStart
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * the patient's pictures (tongue photos, lab reports) the server holds, shown on the prescribing page and opened
 * full-screen; pictures picked on the quick prescribing page are uploaded to the picture storage and go out with the
 * prescription.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        // The pictures arrive after the page opens, so the test waits until the fragment's list is
        // non-empty.
        AppStart.waitFor { page.imageFragment?.imgs?.isNotEmpty() == true }
        val pictures = listOf("https://img.example/3001/tongue-1.png", "https://img.example/3001/report-1.png")
        assertEquals(pictures, page.imageFragment!!.imgs)

        // Tapping the second picture opens the pager on it.
        val grid = page.imageFragment!!.requireView().findViewById<RecyclerView>(R.id.rvImg)
        assertEquals(2, grid.adapter!!.itemCount)
        // The grid's row is created and bound by hand, so the click works without depending on the
        // grid's layout.
        val holder = grid.adapter!!.createViewHolder(grid, grid.adapter!!.getItemViewType(1))
        grid.adapter!!.bindViewHolder(holder, 1)
        holder.itemView.findViewById<android.view.View>(R.id.img).performClick()
        val pager = AppStart.next() as XImagePagerActivity
        assertEquals(1, pager.intent.getIntExtra("image_index", -1))
        // distinct() is applied because only the set of addresses, in order, is compared, whatever
        // repeats the extra carries.
        assertEquals(pictures, pager.intent.getStringArrayListExtra("image_urls")!!.distinct())
        assertEquals(2, pager.pageSize)
        // Index 1 is shown one-based over the total count of two.
        assertEquals("2/2", pager.findViewById<TextView>(R.id.tvNum).text.toString())
    }

    /**
     * Quick prescribing: two pictures picked in the album (the picker hands back their files) are uploaded with the
     * server's token, kept by the picture storage, shown, and their addresses go out with the submitted prescription.
     */
    @Test
    fun pickedPicturesAreUploadedAndGoOutWithThePrescription() {
        AppStart.logIn()
        ARouter.getInstance().build("/related/ordonnance")
            .withInt("prescritionType", 2)
            .withString("patientId", "3001")
            .withString("doctorId", "2001")
            .withString("doctorName", "张明医生")
            .navigation(org.robolectric.RuntimeEnvironment.getApplication())
        val page = AppStart.next() as OrdonnanceActivity
        val pictures = page.quickImgFragment!!
        // Uploads need the storage token, so the test waits for both the prescription data and the
        // token.
        AppStart.waitFor { page.ordonnanceResponse != null && pictures.qiNiuToken.isNotEmpty() }
        // Taken before anything is picked, so later checks can tell held pictures from new ones.
        val held = pictures.getImgRemotePathPaths()   // the patient's pictures the server already holds
        val grid = pictures.requireView().findViewById<RecyclerView>(R.id.rvImg)
        // Position 0 of the grid is the add tile, ahead of the held pictures.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img).performClick()   // the add tile
        AppStart.idle()
        val choice = (pictures.childFragmentManager.findFragmentByTag("selectPicFragment") as DialogFragment).requireView()
        assertEquals(listOf("从相册选择", "拍照"), listOf(R.id.tvPic, R.id.tvCamera).map { choice.findViewById<TextView>(it).text.toString() })
        choice.findViewById<View>(R.id.tvPic).performClick()                                             // 相册
        // The album picker is only recorded as started, not run; receiveResult below answers it as
        // if it had returned.
        val picker = shadowOf(page).nextStartedActivityForResult
        // Two 64×64 PNGs, each filled with its own colour, written to the cache directory. Their
        // byte sizes are later matched against what storage recorded.
        val files = listOf(0xFFCC4444.toInt(), 0xFF4477CC.toInt()).mapIndexed { i, color ->
            File(page.cacheDir, "picked$i.png").apply {
                outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        // The paths go back under select_result, the extra the fragment reads the picks from.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("select_result", ArrayList(files.map { it.path })))
        // rows drawn again while their pictures are still uploading (as when the grid redraws) upload nothing more
        val adapter = grid.adapter!!
        // Rebinds every row after the add tile and the held pictures, twice, while uploads are
        // still running. With two held pictures the grid holds the add tile, two held and two new
        // rows, so rows 3 and 4 are rebound. The count check below shows this starts no extra
        // uploads.
        repeat(2) { (held.size + 1 until adapter.itemCount).forEach { adapter.bindViewHolder(adapter.createViewHolder(grid, adapter.getItemViewType(it)), it) } }
        // Done once exactly two new addresses have been appended.
        AppStart.waitFor { pictures.getImgRemotePathPaths().size == held.size + 2 }
        val stored = AppStart.server.store.list("uploads").map { it.asJsonObject }
        // each upload runs on its own thread: the two new addresses may land in either order, after the held ones
        val addresses = stored.map { AppStart.server.baseUrl() + "files/" + it["key"].asString }.sorted()
        val shown = pictures.getImgRemotePathPaths()
        assertEquals(held, shown.take(held.size))
        assertEquals(addresses, shown.drop(held.size).sorted())
        // The byte sizes storage recorded must equal the picked files' lengths, which ties each
        // upload to a picked file.
        assertEquals(files.map { it.length() }.sorted(), stored.map { it["fsize"].asLong }.sorted())
        // Held pictures, the two new ones, and the add tile.
        assertEquals(held.size + 3, grid.adapter!!.itemCount)
        AppStart.show(page, "picked-pictures")

        // the rest of the prescription: patient, complaint, diagnosis and a Western medicine as its editor leaves it
        val disease = page.debateDiseaseFragment!!
        // Typing a character into each picker selects the disease and the pattern the backend
        // offers for it.
        AppStart.diagnose(disease.ailmentDisease!!, "脘")
        AppStart.diagnose(disease.ailmentDialectics!!, "虚")
        AppStart.type(page, "edtComplaint", "胃痛三天")
        page.listOrdonnance[0].apply {
            drug = DrugStateStoreBean().apply {
                drugstore_id = "12"; drugstore_name = "城北药房"; drug_process_id = "3"; drug_process_name = "西药"; drug_type_id = "3"
            }
            setDrugstoreCanUse()
            prescription_items = StateStorePrescriptionItems(listOf(XDrugBean().apply {
                drug_id = "702"; sub_drug_id = "702"; show_name = "阿司匹林肠溶片"; drug_num = "1"; unit_name = "盒"
                spec_number = "1"; sale_price = "8.00"; use_limit_text = "每日一次，每次一片"
            }), emptyList())
        }
        page.ordonnanceAdapter.notifyDataSetChanged()
        AppStart.idle()
        AppStart.click(page, "btnSignatureConfirmation")
        // Submission goes through the network, so the test polls the stub's store until an order
        // appears.
        AppStart.waitFor { AppStart.server.store.list("prescription_orders").size() > 0 }
        val order = AppStart.server.store.list("prescription_orders").last().asJsonObject
        // The order carries each shown address as one check_data entry's img, in the same order as
        // the grid.
        assertEquals(shown, order["check_data"].asJsonArray.map { it.asJsonObject["img"].asString })
    }
}
