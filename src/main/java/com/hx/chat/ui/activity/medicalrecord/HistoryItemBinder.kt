/*
 * Fills one history-case row from a HistorycaseNew.NewBean. Each section is hidden when its field
 * is null or empty and filled from that field otherwise. The prescription line is built from JSON
 * content that Gson parses. Hospital images go into a four-column grid backed by the activity's
 * shared oldcaseAdapter: the two lists are handed to initOldCase, then cleared and refilled, and
 * only then is the adapter notified. Three click handlers open the prescription,
 * institutional-record and consultation screens using ids from the bean.
 */
package com.hx.chat.ui.activity.medicalrecord

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.fh.baselib.entity.HistorycaseNew
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.dy.JumpUtil
import com.google.gson.Gson
import com.hx.chat.R
import com.hyphenate.easeui.utils.CommonUtils

internal class HistoryItemBinder(private val activity: MedicalRecordActivity) :
    (View, HistorycaseNew.NewBean, Int) -> Unit {

    override fun invoke(view: View, bean: HistorycaseNew.NewBean, position: Int) {
        view.findViewById<LinearLayout>(R.id.ll_description).visibility =
            if (bean.medical_history.isNullOrEmpty()) View.GONE else View.VISIBLE
        view.findViewById<LinearLayout>(R.id.ll_sike).visibility =
            if (bean.sike.isNullOrEmpty()) View.GONE else View.VISIBLE

        // The complaint section shows when either chief_complaint or descriptions has text. The
        // text itself is chosen further down, preferring chief_complaint.
        if (bean.yao.chief_complaint.isNullOrEmpty()) {
            view.findViewById<LinearLayout>(R.id.ll_complaint).visibility =
                if (bean.descriptions.isNullOrEmpty()) View.GONE else View.VISIBLE
        } else {
            view.findViewById<LinearLayout>(R.id.ll_complaint).visibility = View.VISIBLE
        }

        view.findViewById<RelativeLayout>(R.id.ll_record).visibility =
            if (bean.hospital_body.isNullOrEmpty()) View.GONE else View.VISIBLE

        // The "view all" link follows the same hospital_body test as the record block, so it never
        // shows without images.
        view.findViewById<TextView>(R.id.tvViewAll).visibility =
            if (bean.hospital_body.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Only is_quick == 1 hides the consultation-form link; any other value shows it.
        view.findViewById<TextView>(R.id.tvConsultationForm).visibility =
            if (bean.is_quick == 1) View.GONE else View.VISIBLE
        view.findViewById<TextView>(R.id.tvTimeInquiry).visibility =
            if (bean.time.isNullOrEmpty()) View.GONE else View.VISIBLE

        view.findViewById<LinearLayout>(R.id.ll_dealwith).visibility =
            if (bean.dealwith.isNullOrEmpty()) View.GONE else View.VISIBLE
        view.findViewById<TextView>(R.id.tv_dealwith).text = bean.dealwith
        view.findViewById<TextView>(R.id.tvTimeInquiry).text = bean.time
        // Empty history clears the text. On API 24 and above, the paragraph flag puts a single
        // line break between paragraphs. Older versions use the one-argument overload.
        view.findViewById<TextView>(R.id.tv_description).text =
            if (bean.medical_history.isNullOrEmpty()) "" else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Html.fromHtml(bean.medical_history)
            } else {
                Html.fromHtml(bean.medical_history, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
            }

        view.findViewById<TextView>(R.id.tv_sike).text = bean.sike

        if (bean.yao.chief_complaint.isNullOrEmpty()) {
            view.findViewById<TextView>(R.id.tv_complaint).text = bean.descriptions
        } else {
            view.findViewById<TextView>(R.id.tv_complaint).text = bean.yao.chief_complaint
        }
        view.findViewById<TextView>(R.id.tv_frequency).text = bean.frequency
        // Without a prescription id, both the treatment line and its details link are hidden and
        // no JSON is parsed.
        if (bean.yao.id.isNullOrEmpty()) {
            view.findViewById<LinearLayout>(R.id.ll_TreatmentInquiry).visibility = View.GONE
            view.findViewById<TextView>(R.id.tvDetailsInquiry).visibility = View.GONE
        } else {
            view.findViewById<LinearLayout>(R.id.ll_TreatmentInquiry).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tvDetailsInquiry).visibility = View.VISIBLE
            // The TypeToken subclass keeps the List<ContentBean> element type that erasure would
            // lose, so Gson builds ContentBean objects.
            val type = HistorycaseContentListType().type
            val contentBeans = Gson().fromJson<List<HistorycaseNew.ContentBean>>(bean.yao.content, type)
            val sb = StringBuilder()
            view.findViewById<TextView>(R.id.tv_yaotype).text = "处方【${bean.yao.typename}】："
            for (contentBean in contentBeans) {
                // For typeid "3" or "4", each entry is name, quantity and unit. Other types also
                // append the text from CommonUtils.getCompanyUnit for the unit and total. Every
                // entry ends in four spaces, so two entries read "AnumUnit    BnumUnit    ".
                if (bean.yao.typeid == "3" || bean.yao.typeid == "4") {
                    sb.append(contentBean.nikename)
                        .append(contentBean.num)
                        .append(contentBean.company)
                        .append("    ")
                } else {
                    sb.append(contentBean.nikename)
                        .append(contentBean.num)
                        .append(contentBean.company)
                        .append(
                            CommonUtils.getCompanyUnit(
                                contentBean.company,
                                contentBean.totalNumInt()
                            )
                        ).append("    ")
                }
            }
            view.findViewById<TextView>(R.id.tvTreatmentInquiry).text = sb
        }

        val image = arrayListOf<String>()
        val allImageCase = arrayListOf<String>()

        // The activity receives both lists before they are filled, and the adapter is wired to the
        // grid right after.
        activity.initOldCase(image, allImageCase)

        val medicalRecordRecyclerView = view.findViewById<RecyclerView>(R.id.rvMedicalRecord)

        medicalRecordRecyclerView.layoutManager = GridLayoutManager(
            activity,
            4
        )
        view.findViewById<RecyclerView>(R.id.rvMedicalRecord).adapter = activity.oldcaseAdapter

        image.clear()
        allImageCase.clear()

        if (!bean.hospital_body.isNullOrEmpty()) {
            // At most four thumbnails are shown while the full list is kept. With six URLs, image
            // holds the first four and allImageCase holds all six.
            if (bean.hospital_body.size > 4) {
                image.addAll(bean.hospital_body.subList(0, 4))
            } else {
                image.addAll(bean.hospital_body)
            }
            allImageCase.addAll(bean.hospital_body)
        }

        // Notifying after refilling the lists makes the shared adapter redraw with this row's
        // images.
        activity.oldcaseAdapter.notifyDataSetChanged()

        SingleClickUtil.proxyOnClickListener(
            view.findViewById<TextView>(R.id.tvDetailsInquiry),
            object :
                SingleClickUtil.SingleClickListener {
                override fun onClick(view: View?) {
                    // A single prescription (is_multiple == 0) opens the conditioning program by
                    // its id. Otherwise the list screen needs fuzhen_id, and a toast is shown when
                    // that is empty.
                    if (bean.yao.is_multiple == 0) {
                        ARouter.getInstance().build("/conditioning/program")
                            .withString("conversationId", "")
                            .withString("pid", bean.yao.id)
                            .withInt("is_quick", 0)
                            .navigation()
                    } else {
                        if (!bean.fuzhen_id.isNullOrEmpty()) {
                            ARouter.getInstance()
                                .build("/medical/yaolist")
                                .withString("fuzhen_id", bean.fuzhen_id)
                                .navigation()
                        } else {
                            activity.toast("治疗方案ID不存在")
                        }
                    }
                }
            })


        SingleClickUtil.proxyOnClickListener(
            view.findViewById<TextView>(R.id.tvViewAll),
            object : SingleClickUtil.SingleClickListener {
                override fun onClick(view: View?) {
                    // Passes the doctor, patient, follow-up and case ids along with the fixed
                    // arguments 1 and false.
                    JumpUtil.jumpInstitutionalRecordsActivity(
                        "/institutional/case",
                        activity.docid,
                        activity.patientId,
                        bean.fuzhen_id,
                        bean.case_id,
                        1, false
                    )
                }

            })
        SingleClickUtil.proxyOnClickListener(
            view.findViewById<TextView>(R.id.tvConsultationForm),
            object : SingleClickUtil.SingleClickListener {
                override fun onClick(view: View?) {
                    // The case id goes under the key "0", and updateFlag false is passed together
                    // with the follow-up and EMR ids.
                    ARouter.getInstance()
                        .build("/information/consultation")
                        .withString("0", bean.case_id)
                        .withString("inquiryId", bean.fuzhen_id)
                        .withBoolean("updateFlag", false)
                        .withString("emr_id", bean.emr_id)
                        .navigation()
                }
            })
    }
}
