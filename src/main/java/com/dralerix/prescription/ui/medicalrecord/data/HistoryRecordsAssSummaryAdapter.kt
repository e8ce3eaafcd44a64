/*
 * Binds one HistoryEmrDetailBean per row into an assessment-summary card. It renders the HTML text
 * fields, shows or hides the edit and signature views based on status flags, and routes to the
 * edit-record and inquiry screens through ARouter. It also builds fresh nested adapters on every
 * bind for prescription orders and two four-column image previews. setContext must run before any
 * row is bound, because both image sections dereference mContext with !!. Image taps are not
 * handled here; they are forwarded through onTongueImageClickListener with type 1 for report
 * images and 2 for face images.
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
import com.dralerix.prescription.databinding.ItemHistoryRecordsAssSummaryBinding
import com.dralerix.prescription.ui.medicalrecord.adapter.TongueImageAdapter
import com.dralerix.prescription.utils.img.XImgUtil
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.show

/**
 * 评估总结
 */
class HistoryRecordsAssSummaryAdapter(private val layoutId: Int = R.layout.item_history_records_ass_summary) :
    XBaseDataBindingAdapter<HistoryEmrDetailBean, ItemHistoryRecordsAssSummaryBinding>() {

    /**
     * Used for the nested layout managers and the signature image load, and handed non-null to
     * each TongueImageAdapter; it stays null until setContext is called.
     */
    var mContext: AppCompatActivity? = null

    var totalNum: Int = 0

    /**
     * Receives the full image list for a section, the section type (1 report, 2 face), the
     * register order id and the patient case id.
     */
    var onTongueImageClickListener: ((list: List<ReportImages>, type: Int, registerId: String, patientCaseId: String) -> Unit)? =
        null

    override fun getLayoutId(): Int = layoutId

    fun setContext(mContext: AppCompatActivity) {
        this.mContext = mContext
    }

    fun setRecordsNum(recordsNum: Int) {
        this.totalNum = recordsNum
    }

    override fun onBindViewHolder(
        binding: ItemHistoryRecordsAssSummaryBinding,
        item: HistoryEmrDetailBean,
        position: Int,
    ) {
        // Each HTML field below falls back to an empty string when null or empty, so a recycled
        // row is overwritten instead of keeping the previous item's text.
        binding.data = item

        //问诊主诉
        binding.tvChiefComplaint.text =
            if (item.doc_ass_stu_appeal.isNullOrEmpty()) "" else Html.fromHtml(item.doc_ass_stu_appeal)

        //现病史
        binding.tvHistoryPresent.text =
            if (item.new_medical_history.isNullOrEmpty()) "" else Html.fromHtml(item.new_medical_history)

        //医生意见
        binding.tvOpinions.text =
            if (item.disposition.isNullOrEmpty()) "" else Html.fromHtml(item.disposition)

        //编辑病历
        binding.apply {
            // The edit button appears only when is_doctor is "1" and edit_status is "1";
            // TextUtils.equals treats null as unequal, so a missing flag hides it.
            if (TextUtils.equals("1", item.is_doctor)) {
                tvEditMedicalRecord.show(TextUtils.equals("1", item.edit_status))
            } else {
                tvEditMedicalRecord.show(false)
            }

            //证型信息
            tvDiseaseInfo.show(item.doctor_type != 3)
            // A doctor_type of 3 hides both the syndrome row and the differentiation row below;
            // every other value shows them.
            tvDisease.show(item.doctor_type != 3)

            //辨证信息
            tvDiscriminateInfo.show(item.doctor_type != 3)
            tvDiscriminate.show(item.doctor_type != 3)

            // The edit screen receives five ids as strings, including this record's id as emr_id.
            tvEditMedicalRecord.click {
                ARouter.getInstance().build("/medicalrecord/editRecord")
                    .withString("register_order_id", item.register_order_id)
                    .withString("emr_id", item.id)
                    .withString("patient_id", item.patient_id)
                    .withString("prescription_order_id", item.prescription_order_id)
                    .withString("doctor_id", item.doctor_id)
                    .navigation()
            }
            // The doctor name and signature image are shown only when edit_status is "2".
            tvDocotrName.show(
                TextUtils.equals("2", item.edit_status)
            )
            imageDoctor.show(
                TextUtils.equals("2", item.edit_status)
            )

            // The signature is loaded only when there is a URL; otherwise the view is cleared so
            // a recycled row does not keep the previous item's image.
            if (TextUtils.equals("2", item.edit_status) && !item.doctor_ca_img.isNullOrEmpty()) {
                XImgUtil.loadImgWithPlaceHolderError(
                    mContext,
                    item.doctor_ca_img,
                    binding.imageDoctor
                )
            } else {
                binding.imageDoctor.setImageDrawable(null)
            }
        }


        //查看咨询单

        binding.apply {
            rvConsultationSheet.show(
                !item.prescription_order_info.isNullOrEmpty()
            )
            // A new adapter is created on each bind, and setData is skipped for an empty list; in
            // that case the list is hidden anyway.
            val prescriptionOrderAdapter = PrescriptionOrderAdapter()
            if (!item.prescription_order_info.isNullOrEmpty()) {
                prescriptionOrderAdapter.setData(item.prescription_order_info)
            }
            rvConsultationSheet.layoutManager = LinearLayoutManager(mContext)
            rvConsultationSheet.adapter = prescriptionOrderAdapter

            // The inquiry screen receives patient_case_id under the key inquiryDetailsId.
            tvViewConsultation.click {
                ARouter.getInstance().build("/inquiry/info")
                    .withString("registerId", item.register_order_id)
                    .withString("inquiryDetailsId", item.patient_case_id)
                    .navigation()
            }
        }

        //检查图片
        binding.apply {
            // The "view all" link appears only when there are more than four images, because the
            // grid previews at most four.
            tvViewInspectionPic.show(
                !item.allReportImg.isNullOrEmpty() &&
                        item.allReportImg.size > 4
            )
            rvOtherImg.show(
                !item.allReportImg.isNullOrEmpty()
            )
            val inspectionAdapter = TongueImageAdapter()
            // This throws if setContext was never called.
            inspectionAdapter.setContext(mContext!!)
            inspectionAdapter.showEmptyView = false
            if (!item.report_images.isNullOrEmpty()) {
                // Each report's num is set to its image count, for example 3 images gives num 3;
                // entries with a null or empty img keep their existing num.
                item.report_images.forEach { reportImage ->
                    if (!reportImage.img.isNullOrEmpty()) {
                        reportImage.num = reportImage.img.size
                    }
                }
                // A tap anywhere in the grid forwards the whole report_images list rather than the
                // tapped image. The listener is attached only when report_images is non-empty, so
                // otherwise grid taps do nothing.
                inspectionAdapter.onTongueImageClickListener = { _ ->
                    onTongueImageClickListener?.invoke(
                        item.report_images,
                        1,
                        item.register_order_id,
                        item.patient_case_id
                    )
                }
            }
            // With seven images, subList(0, 4) previews the first four; subList returns a view
            // backed by allReportImg, not a copy.
            if (!item.allReportImg.isNullOrEmpty()) {
                inspectionAdapter.setData(
                    if (item.allReportImg.size > 4) item.allReportImg.subList(
                        0,
                        4
                    ) else item.allReportImg
                )
            }
            // Four spans match the four-image cap, so the preview fills a single row.
            rvOtherImg.layoutManager = GridLayoutManager(mContext, 4)
            rvOtherImg.adapter = inspectionAdapter

            // The link forwards report_images, not allReportImg, and does nothing when
            // report_images is empty.
            tvViewInspectionPic.click {
                if (!item.report_images.isNullOrEmpty()) {
                    onTongueImageClickListener?.invoke(
                        item.report_images, 1,
                        item.register_order_id, item.patient_case_id
                    )
                }
            }
        }

        //面诊舌照
        binding.apply {
            tvViewTonguePic.show(
                !item.allFaceImg.isNullOrEmpty() &&
                        item.allFaceImg.size > 4
            )
            rvTongue.show(
                !item.allFaceImg.isNullOrEmpty()
            )
            // The face section repeats the inspection logic using allFaceImg and face_images, and
            // it reports type 2.
            val tongueImageAdapter = TongueImageAdapter()
            tongueImageAdapter.setContext(mContext!!)
            tongueImageAdapter.showEmptyView = false
            if (!item.face_images.isNullOrEmpty()) {
                item.face_images.forEach { reportImage ->
                    if (!reportImage.img.isNullOrEmpty()) {
                        reportImage.num = reportImage.img.size
                    }
                }
                // As with reports, any grid tap sends the full face_images list.
                tongueImageAdapter.onTongueImageClickListener = { _ ->
                    onTongueImageClickListener?.invoke(
                        item.face_images,
                        2, item.register_order_id, item.patient_case_id
                    )
                }
            }
            if (!item.allFaceImg.isNullOrEmpty()) {
                // More than four face images are cut to the first four here, and tvViewTonguePic
                // is the only way to reach the rest.
                tongueImageAdapter.setData(
                    if (item.allFaceImg.size > 4) item.allFaceImg.subList(
                        0,
                        4
                    ) else item.allFaceImg
                )
            }
            rvTongue.layoutManager = GridLayoutManager(mContext, 4)
            rvTongue.adapter = tongueImageAdapter

            tvViewTonguePic.click {
                if (!item.face_images.isNullOrEmpty()) {
                    onTongueImageClickListener?.invoke(
                        item.face_images,
                        2, item.register_order_id, item.patient_case_id
                    )
                }
            }
        }
    }

}
