/*
 * Binds one history medical-record entry per row. It fills the HTML text fields and toggles the
 * edit and signature views from status flags. It also builds nested lists for consultation orders,
 * inspection photos and tongue photos. The host must call setContext before rows bind, because
 * both photo adapters force-unwrap mContext. Photo grids show at most four thumbnails, while taps
 * pass the whole image-group list to onTongueImageClickListener, together with a type code and the
 * record's register order and patient case ids. Edit and consultation taps navigate by ARouter
 * with the record's ids as string extras.
 */
package com.dralerix.prescription.ui.medicalrecord.data

import android.text.Html
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.prescription.R
import com.dralerix.prescription.bean.HistoryEmrDetailBean
import com.dralerix.prescription.bean.ReportImages
import com.dralerix.prescription.databinding.ItemHistoryRecordsBinding
import com.dralerix.prescription.ui.medicalrecord.adapter.TongueImageAdapter
import com.dralerix.prescription.utils.img.XImgUtil
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.show

class HistoryRecordsAdapter(private val layoutId: Int = R.layout.item_history_records) : XBaseDataBindingAdapter<HistoryEmrDetailBean, ItemHistoryRecordsBinding>() {
    var mContext: AppCompatActivity? = null
    var totalNum : Int = 0
    /**
     * Receives the image groups, a type code (1 for inspection photos, 2 for tongue images), the
     * register order id and the patient case id.
     */
    var onTongueImageClickListener: ((List<ReportImages>,Int,String,String) -> Unit)? = null //1 检查照片 2 舌象

    override fun getLayoutId(): Int {
        return layoutId
    }

    fun setContext(mContext: AppCompatActivity) {
        this.mContext = mContext
    }

    fun setRecordsNum(recordsNum: Int){
        this.totalNum = recordsNum
    }

    override fun onBindViewHolder(
        binding: ItemHistoryRecordsBinding, item: HistoryEmrDetailBean, position: Int
    ) {
        binding.data = item
        // Only the row at position 0 gets bg_new_medical_record; every other row gets the white
        // rounded background.
        binding.llContent.setBackgroundResource(if (position == 0) R.drawable.bg_new_medical_record else R.drawable.bg_shape_white_8)
        //主诉和现病史
        binding.tvChiefComplaint.text = if(item.doc_ass_stu_appeal.isNullOrEmpty()) "" else Html.fromHtml(item.doc_ass_stu_appeal)
        // Text is assigned on every bind, empty when the field is null or empty, so a recycled row
        // never keeps text from the item it showed before.
        binding.tvHistoryPresent.text = if(item.new_medical_history.isNullOrEmpty()) "" else Html.fromHtml(item.new_medical_history)
        binding.tvOpinions.text = if(item.disposition.isNullOrEmpty()) "" else Html.fromHtml(item.disposition)
        //当前登陆角色为医生-- 1 患者-- 0
        if (TextUtils.equals("1", item.is_doctor)) {
            // The edit button shows only when is_doctor is "1" and edit_status is "1"; every other
            // combination hides it.
            binding.tvEditMedicalRecord.show(TextUtils.equals("1", item.edit_status))
        } else {
            binding.tvEditMedicalRecord.show(false)
        }
        //疾病诊断、辨证结果
        binding.tvDiseaseInfo.show(item.doctor_type != 3)
        // A doctor_type of 3 hides both the diagnosis and the syndrome labels and values.
        binding.tvDisease.show(item.doctor_type != 3)
        binding.tvDiscriminateInfo.show(item.doctor_type != 3)
        binding.tvDiscriminate.show(item.doctor_type != 3)
        // The listener is replaced on each bind, so it always captures the ids of the item
        // currently bound.
        binding.tvEditMedicalRecord.click {
            ARouter.getInstance().build("/medicalrecord/editRecord")
                .withString("register_order_id", item.register_order_id)
                .withString("emr_id", item.id)
                .withString("patient_id", item.patient_id)
                .withString("prescription_order_id", item.prescription_order_id)
                .withString("doctor_id", item.doctor_id)
                .navigation()
        }
        // edit_status "2" shows the doctor name and signature image; the image loads only when the
        // URL is non-empty, and otherwise the view is cleared.
        binding.tvDocotrName.show(TextUtils.equals("2", item.edit_status))
        binding.imageDoctor.show(TextUtils.equals("2", item.edit_status))
        if (TextUtils.equals("2", item.edit_status)) {
            if (!item.doctor_ca_img.isNullOrEmpty()) {
                XImgUtil.loadImgWithPlaceHolderError(
                    mContext,
                    item.doctor_ca_img,
                    binding.imageDoctor
                )
            } else {
                binding.imageDoctor.setImageDrawable(null)
            }
        }

        //会诊单
        binding.rvConsultationSheet.show(!item.prescription_order_info.isNullOrEmpty())
        // A fresh adapter is made on every bind, so nested lists never show a previous item's
        // data. When prescription_order_info is empty, the list is hidden and its adapter stays
        // empty.
        val consultationSheetAdapter = PrescriptionOrderAdapter()
        if (!item.prescription_order_info.isNullOrEmpty()) {
            consultationSheetAdapter.setData(item.prescription_order_info)
        }
        binding.rvConsultationSheet.layoutManager = LinearLayoutManager(mContext)
        binding.rvConsultationSheet.adapter = consultationSheetAdapter
        binding.tvViewConsultation.click {
            ARouter.getInstance()
                .build("/inquiry/info")
                .withString("registerId",item.register_order_id)
                .withString("inquiryDetailsId",item.patient_case_id)
                .navigation()
        }

        //检查照片
        binding.tvViewInspectionPic.show(!item.allReportImg.isNullOrEmpty() && item.allReportImg.size > 4)
        //检查描述或者检验照片
        binding.rvOtherImg.show(!item.allReportImg.isNullOrEmpty())
        // The description text is the inverse of the photo grid and shows only when allReportImg
        // is null or empty.
        binding.tvInspectionDescription.show(item.allReportImg.isNullOrEmpty())
        val inspectionAdapter = TongueImageAdapter()
        // Throws NullPointerException if setContext was never called.
        inspectionAdapter.setContext(mContext!!)
        inspectionAdapter.showEmptyView = false
        if (!item.report_images.isNullOrEmpty()) {
            item.report_images.forEach {
                // Each group's num is set to its img count; a group with a null or empty img keeps
                // whatever num it had.
                if (!it.img.isNullOrEmpty()) {
                    it.num = it.img.size
                }
            }
            // Tapping any thumbnail reports the whole report_images list with code 1, not the
            // tapped image. The tap is wired only when report_images is non-empty.
            inspectionAdapter.onTongueImageClickListener = {
                onTongueImageClickListener?.invoke(item.report_images,1,item.register_order_id,item.patient_case_id)
            }
        }

        if (!item.allReportImg.isNullOrEmpty()) {
            // For example, 6 images show the first 4 and make the view-all link visible, while
            // exactly 4 show all 4 and keep the link hidden.
            val inspection = if (item.allReportImg.size > 4) {
                item.allReportImg.subList(0, 4)
            } else item.allReportImg
            inspectionAdapter.setData(inspection)
        }
        // Four columns, so the four-image cap fills a single grid row.
        binding.rvOtherImg.layoutManager = GridLayoutManager(mContext, 4)
        binding.rvOtherImg.adapter = inspectionAdapter

        //检查照片
        binding.tvViewInspectionPic.click {
            // The link can be visible through allReportImg while report_images is empty, so the
            // guard skips the callback in that case.
            if(!item.report_images.isNullOrEmpty()) {
                onTongueImageClickListener?.invoke(item.report_images, 1, item.register_order_id, item.patient_case_id)
            }
        }
        //舌象
        binding.tvViewTonguePic.show(!item.allFaceImg.isNullOrEmpty() && item.allFaceImg.size > 4)
        binding.rvTongue.show(!item.allFaceImg.isNullOrEmpty())
        // Shows only when allFaceImg is null or empty, the inverse of the tongue grid.
        binding.tvTongueDescription.show(item.allFaceImg.isNullOrEmpty())
        //舌象加个数
        val tongueImageAdapter = TongueImageAdapter()
        tongueImageAdapter.setContext(mContext!!)
        tongueImageAdapter.showEmptyView = false
        if (!item.face_images.isNullOrEmpty()) {
            item.face_images.forEach {
                if (!it.img.isNullOrEmpty()) {
                    it.num = it.img.size
                }
            }
            // Tongue taps report face_images with code 2, and are wired only when face_images is
            // non-empty.
            tongueImageAdapter.onTongueImageClickListener = {
                onTongueImageClickListener?.invoke(item.face_images,2,item.register_order_id,item.patient_case_id)
            }
        }
        if (!item.allFaceImg.isNullOrEmpty()) {
            val tongImage = if (item.allFaceImg.size > 4) {
                item.allFaceImg.subList(0, 4)
            } else item.allFaceImg
            tongueImageAdapter.setData(tongImage)
        }
        binding.rvTongue.layoutManager = GridLayoutManager(mContext, 4)
        binding.rvTongue.adapter = tongueImageAdapter

        // Like the inspection link, this fires only when face_images has entries, whatever
        // allFaceImg holds.
        binding.tvViewTonguePic.click {
            if(!item.face_images.isNullOrEmpty()) {
                onTongueImageClickListener?.invoke(item.face_images, 2,item.register_order_id,item.patient_case_id)
            }
        }
    }


}
