/*
 * Shows one consultation's electronic medical record, or the patient's earlier records, for the
 * order passed in the launching intent. onCreate reads that order, builds the image grids and the
 * history list, and then loads the current record. The current-record callback fills the text
 * fields and the image lists and saves the patient ID card number, which the history lookup needs
 * later. Each button has its own one-second click guard. When fromType is 1, the continue button
 * starts a video consultation by sending a group message, and the screen opens the video room only
 * after that send succeeds.
 */
package com.dralerix.prescription.ui.asssummary

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.fh.baselib.utils.dy.CommonParam
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.dralerix.common.bean.OrderBean
import com.dralerix.common.utils.ActivityManagers
import com.dralerix.common.utils.PermissionList
import com.dralerix.prescription.R
import com.dralerix.prescription.bean.Emr
import com.dralerix.prescription.bean.HistoryEmrDetailBean
import com.dralerix.prescription.bean.ReportImages
import com.dralerix.prescription.bean.def.PatientCaseDetail
import com.dralerix.prescription.databinding.ActivityAssSummaryBinding
import com.dralerix.prescription.ui.medicalrecord.adapter.TongueImageAdapter
import com.dralerix.prescription.ui.medicalrecord.data.HistoryRecordsAdapter
import com.dralerix.prescription.ui.medicalrecord.data.MedicalRecordsViewModel
import com.dralerix.prescription.ui.video.VideoEndedActivity
import com.dralerix.prescription.ui.video.VideoEndedDialogActivity
import com.dralerix.prescription.utils.ToastUtil
import com.fh.baselib.utils.ToastUtil as BaseToastUtil
import com.dralerix.xbaselib.ext.check
import com.dralerix.xbaselib.ext.gone
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.ext.toast
import com.dralerix.xbaselib.utils.GsonUtil
import com.dralerix.xbaselib.widget.XLoadingDialog
import gorden.rxbus2.RxBus

class AssSummaryActivity : AppCompatActivity() {
    lateinit var binding: ActivityAssSummaryBinding
    /**
     * 0 unless the intent carries another value; 1 switches the screen to its start-consultation
     * variant in onCreate and the continue button.
     */
    var fromType: Int = 0

    private lateinit var tongueAdapter: TongueImageAdapter
    private lateinit var inspectionAdapter: TongueImageAdapter
    private lateinit var historyRecordsAdapter: HistoryRecordsAdapter
    /**
     * Backing list handed to historyRecordsAdapter; refilled in place on each history load.
     */
    private var historyEmrDetailBeans: MutableList<HistoryEmrDetailBean> = mutableListOf()
    var orderBean: OrderBean? = null
    private lateinit var mContext: Context
    /**
     * Empty until the current-record callback sets it; getHistoryEmrDetail refuses to run while it
     * is blank, so the history tab depends on the current record loading first.
     */
    private var patientIdCard = ""
    /**
     * Lazy because it reads mContext, which is set only in onCreate; touching it earlier throws
     * because mContext is still uninitialized.
     */
    val netLoading: XLoadingDialog by lazy { XLoadingDialog(mContext) }
    val viewModel: MedicalRecordsViewModel by lazy { MedicalRecordsViewModel() }
    /**
     * URLs of at most the first four inspection images, shown in the grid.
     */
    private val inspectionRecord = mutableListOf<String>()
    /**
     * Full inspection image groups, passed to the image viewer by the view-more button and by grid
     * clicks.
     */
    private var allInspectionRecord = mutableListOf<ReportImages>()
    private val tongueRecord = mutableListOf<String>()
    private var allTongueRecord = mutableListOf<ReportImages>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ass_summary)
        ImmersionBar.with(this, false).run {
            transparentStatusBar()
            init()
        }
        mContext = this
        // Optional: when it is absent, the record load, history load and video start are all
        // skipped through orderBean?.let.
        orderBean = intent.getSerializableExtra("orderBean") as OrderBean?
        fromType = intent.getIntExtra("fromType", 0)
        // Variant for fromType 1: another title and button text, and the back button is hidden.
        if (fromType == 1) {
            binding.title.text = "患者病历"
            binding.tvContinue.text = "开始问诊"
            binding.tvBack.gone()

        }
        // Paired with unRegister in onDestroy so the bus drops its reference to this activity.
        RxBus.get().register(this@AssSummaryActivity)
        // Order matters: the adapters made in initViews must exist before initData, because the
        // record callback calls setData on them.
        initViews()
        initListener()
        initData()
    }



    private fun initData() {
        getEmrDetail()
    }
    private fun showLoading() {
        if (!netLoading.isShowing) netLoading.show()
    }
    private fun dismissLoading() {
        if (netLoading.isShowing) netLoading.dismiss()
    }
    private fun initListener() {
        // Each handler keeps its own timestamp captured in the closure, so the guards are
        // separate. The first click always passes because the stamp starts at 0. The check is
        // strict: clicks at 5000 and 5800 ms give 800, which is not over 1000, so the second is
        // dropped; a click at 6001 gives 1001 and passes.
        var lastDeleteTime = 0L
        val intervalTime: Long = 1 * 1000
        binding.llytDelete.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - lastDeleteTime > intervalTime) {
                lastDeleteTime = tmpTime
                finish()
            }
        }
        var lastBackTime = 0L
        binding.tvBack.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - lastBackTime > intervalTime) {
                lastBackTime = tmpTime
                // Sends the integer 9070 on RxBus before closing, so registered receivers get it
                // as this screen goes away.
                RxBus.get().send(9070)
                finish()
            }

        }
        var lastContinueTime = 0L
        binding.tvContinue.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - lastContinueTime > intervalTime) {
                lastContinueTime = tmpTime
                if (fromType == 1) {
                    // The video start runs only once the room-video permissions pass check; with a
                    // null orderBean nothing happens and the screen stays open.
                    check(PermissionList.roomVideo, this@AssSummaryActivity) {
                        orderBean?.let {
                            viewModel.startVideo(it.patient_id, it.id) { room_id ->
                                sendVideoStateMsg(it, room_id)
                            }
                        }
                    }
                } else {
                    // Outside the video path finish() runs at once. In the video path the message
                    // callback calls finish() after the send succeeds.
                    finish()
                }
            }
        }
        // Switching to the current record fetches it again each time; switching to history fetches
        // the list again. Each call swaps which container is visible.
        binding.rdoGrpRecord.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId) {
                binding.rdoMedicalRecord.id -> {
                    getEmrDetail()
                    binding.llytThisTime.show(true)
                    binding.rvHistory.show(false)
                }
                binding.rdoMedicalHistory.id -> {
                    getHistoryEmrDetail()
                    binding.llytThisTime.show(false)
                    binding.rvHistory.show(true)

                }
            }
        }
        var lastReminderTime = 0L
        //提醒患者补全检查图片
        binding.tvReminder.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - lastReminderTime > intervalTime) {
                lastReminderTime = tmpTime
                // Type "1" is what the inspection reminder sends; the tongue reminder below sends
                // "2".
                remindImage("1")
            }
        }
        var lastTongueReminderTime = 0L
        //提醒患者补全舌象图片
        binding.tvTongueReminder.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - lastTongueReminderTime > intervalTime) {
                lastTongueReminderTime = tmpTime
                remindImage("2")
            }
        }
        var lastInspectionPicTime = 0L
        binding.tvViewInspectionPic.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - lastInspectionPicTime > intervalTime) {
                lastInspectionPicTime = tmpTime
                // Missing order fields become empty strings, so the viewer still opens with the
                // cached full list.
                loadMoreImage(allInspectionRecord,1, orderBean?.register_orders_id?:"", orderBean?.id?:"")
            }
        }
        var lastTonguePicTime = 0L
        binding.tvViewTonguePic.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - lastTonguePicTime > intervalTime) {
                lastTonguePicTime = tmpTime
                loadMoreImage(allTongueRecord,2, orderBean?.register_orders_id?:"", orderBean?.id?:"")
            }
        }
    }

    private fun initViews() {
        "orderBean:$orderBean".logi()
        // The grids and the history list must be built before any data callback runs.
        initInspectionAdapter()
        initTongueAdapter()
        initRvHistory()
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unRegister(this@AssSummaryActivity)
    }
    private fun initRvHistory() {
        // The adapter gets the activity's own list, and image taps in history items open the same
        // viewer as the grids.
        historyRecordsAdapter = HistoryRecordsAdapter()
        historyRecordsAdapter.setContext(this@AssSummaryActivity)
        historyRecordsAdapter.setData(historyEmrDetailBeans)
        historyRecordsAdapter.onTongueImageClickListener = { picPath, type, registerOrderId, registerIds ->
            loadMoreImage(picPath, type, registerOrderId, registerIds)
        }
        binding.rvHistory.layoutManager = LinearLayoutManager(mContext)
        binding.rvHistory.adapter = historyRecordsAdapter
        historyRecordsAdapter.setEmptyView(R.layout.layout_empty_history_records)
    }
    fun loadMoreImage(
        picPath: List<ReportImages>,
        type: Int,
        registerOrderId: String,
        registerIds: String
    ) {
        // The image list is passed as a JSON string because the route extras used here carry only
        // ints, strings and Serializable values; type 1 is used for inspection images and 2 for
        // tongue images by the callers here.
        ARouter.getInstance().build("/inspection/data")
            .withInt("fromType", type)
            .withString("picPathBeans", GsonUtil.GsonString(picPath))
            .withString("register_id", registerOrderId)
            .withString("inquiryDetailsId", registerIds)
            .navigation()
    }

    fun remindImage(type: String) {
        // Uses the order's register_orders_id, or an empty string when there is no order; the
        // failure callback shows the value it receives.
        viewModel.remindFillInfo(orderBean?.register_orders_id ?: "", type, {
            ToastUtil.show("已提醒患者更新")
        }, {
            it.show()
        })
    }

    fun getEmrDetail() {
        orderBean?.let {
            // Passes empty strings for the two middle parameters. On success it binds the record
            // and its top data, fills the detail views, and stores the ID card number for the
            // history tab; failures are ignored.
            viewModel.getEmrDetail(
                it.patient_id, it.emr_id,"","",it.doctor_id, {
                    "获取电子病例详情成功：".logi()
                    binding.emr = it.emr
                    setPatientBaseInfo(it.emr)
                    binding.topData = it.topData
                    patientIdCard = it.emr.patient_idcard
                }, {})
        }
    }

    /**
     * Builds each labelled line as HTML so the label is bold. For most histories a flag of "1"
     * shows the none text; any other flag shows the stored text, even if that text is null.
     */
    private fun setPatientBaseInfo(t: Emr) {
        // Placeholder shown when a history flag says there is nothing to report.
        val none = "无"
        //患者信息
        //患者主诉
        binding.tvPatientComplaint.text = Html.fromHtml(
            "<font><b>患者主诉：</b>" + (if (t.patient_appeal.isNullOrEmpty()) {
                ""
            } else {
                t.patient_appeal
            }) + "</font>"
        )
        //撰写主诉
        binding.tvEditComplaint.text = Html.fromHtml(
            "<font><b>撰写主诉：</b>" + (if (t.doc_ass_stu_appeal.isNullOrEmpty()) {
                ""
            } else {
                t.doc_ass_stu_appeal
            }) + "</font>"
        )
        //现病史
        if (!t.new_medical_history.isNullOrEmpty()) {
            binding.tvThisMedicalHistory.text = Html.fromHtml(
                "<font><b>现病史：</b>" + t.new_medical_history + "</font>"
            )
        } else {
            binding.tvThisMedicalHistory.text = Html.fromHtml(
                "<font><b>现病史：</b>" + "</font>"
            )
        }

        //既往病史
        binding.tvPastMedicalHistory.text = Html.fromHtml(
            "<font><b>既往病史：</b>" + (if (TextUtils.equals(
                    "1",
                    t.is_old_medical_history
                )
            ) none else t.old_medical_history) + "</font>"
        )
        //过敏史
        binding.tvAllergyHistory.text = Html.fromHtml(
            "<font><b>过敏史：</b>" + (if (TextUtils.equals(
                    "1",
                    t.is_allergic_history
                )
            ) none else t.allergic_history) + "</font>"
        )
        //个人史
        binding.tvPersonalHistory.text = Html.fromHtml(
            "<font><b>个人史：</b>" + (if (TextUtils.equals(
                    "1",
                    t.is_personal_history
                )
            ) none else t.personal_history) + "</font>"
        )
        //特殊时期
        binding.tvSpecialPeriod.text = Html.fromHtml(
            "<font><b>特殊时期：</b>" + (if (TextUtils.equals(
                    "1",
                    t.is_special
                )
            ) none else t.special_history) + "</font>"
        )
        //婚育史
        var marriage = if (t.is_marriage_history.isNullOrEmpty()) none else if (TextUtils.equals(
                "1",
                t.is_marriage_history
            )
        ) "已婚 /" else if (TextUtils.equals("2", t.is_marriage_history)) "未婚 /" else ""
        // Marriage and children are coded the same way: "1" and "2" pick the two texts and other
        // values give an empty part. An empty marriage flag gives the none text, but an empty
        // children flag gives nothing. Example: marriage "1" and children "" give the married text
        // with its slash, then a space and nothing.
        var children =
            if (t.is_child_history.isNullOrEmpty()) "" else if (TextUtils.equals(
                    "1",
                    t.is_child_history
                )
            ) "已育" else if (TextUtils.equals("2", t.is_child_history)
            ) "未育" else ""


        binding.tvMarriageHistroy.text = Html.fromHtml(
            "<font><b>婚育史：</b>" + marriage + " " + children + "</font>"
        )
        //家族史
        binding.tvFamilyHistory.text = Html.fromHtml(
            "<font><b>家族史：</b>" + (if (TextUtils.equals(
                    "1",
                    t.is_family_history
                )
            ) none else t.family_history) + "</font>"
        )

        //所患_病
        binding.tvDisease.show(t.doctor_type != 3)
        // Disease and syndrome lines are hidden when doctor_type is 3, but their text is still
        // set.
        binding.tvDisease.text = Html.fromHtml("<font><b>${resources.getString(R.string.newSickness)}</b>" + t.diagnoseInfo + "</font>")
        //所患_证
        binding.tvSyndrome.show(t.doctor_type != 3)
        binding.tvSyndrome.text = Html.fromHtml("<font><b>${resources.getString(R.string.newDisease)}</b>" + t.dalecticalInfo + "</font>")
        //所患病名
        binding.tvDiagnosis.text = Html.fromHtml("<font><b>${resources.getString(R.string.newIllness)}</b>" + t.ICD10Info + "</font>")
        //处理意见
        if (t.disposition.isNullOrEmpty()) binding.tvProcessingOpinion.text = Html.fromHtml("<font><b>治疗方案：</b></font>")
        else binding.tvProcessingOpinion.text = Html.fromHtml("<font><b>处理意见：</b>" + t.disposition + "</font>")
        //患者状态
        binding.tvPaitentCondition.show(t.patient_case_detail != 0)
        // The line is hidden when patient_case_detail is 0; PatientCaseDetail maps the code to
        // display text.
        binding.tvPaitentCondition.text = Html.fromHtml("<font><b>患者病情：</b>" + PatientCaseDetail()
            .getPatientCaseDetail(t.patient_case_detail) + "</font>")
        //其它检查
        binding.rvOtherImg.show(!t.report_img_arr.isNullOrEmpty())
        // Exactly one of the grid and its empty-description text is visible, depending on
        // report_img_arr.
        binding.tvInspectionDescription.show(t.report_img_arr.isNullOrEmpty())
        // Cleared first because this runs again each time the current-record tab is chosen;
        // without it, images from earlier loads would pile up.
        allInspectionRecord.clear()
        inspectionRecord.clear()
        inspectionAdapter.setData(emptyList())
        if (!t.report_images.isNullOrEmpty())
        {
            // Sets num on each group to the count of its images, in place; groups with no images
            // keep their existing num.
            for (t in t.report_images) {
                if (!t.img.isNullOrEmpty())
                    t.num = t.img.size
            }
            allInspectionRecord.addAll(t.report_images)
        }
        if (!t.report_img_arr.isNullOrEmpty()) {
            // The view-more button appears only when there are more than four images. For example,
            // 6 items show the first 4 and the button; 3 items show all 3 and no button.
            binding.tvViewInspectionPic.show(t.report_img_arr.size > 4)
            //前四份数据
            val inspection = if (t.report_img_arr.size > 4) {
                t.report_img_arr.subList(0, 4)
            } else {
                t.report_img_arr
            }
            for (inspection in inspection) {
                inspectionRecord.add(inspection.img)
            }
            inspectionAdapter.setData(inspectionRecord)
        }
        //舌象图
        binding.rvTongue.show(!t.face_img_arr.isNullOrEmpty())
        // The tongue images follow the same pattern as the inspection block above, using
        // face_img_arr for the grid and face_images for the full list.
        binding.tvTongueDescription.show(t.face_img_arr.isNullOrEmpty())
        allTongueRecord.clear()
        tongueRecord.clear()
        tongueAdapter.setData(emptyList())
        if (!t.face_images.isNullOrEmpty())
        {
            for (t in t.face_images) {
                if (!t.img.isNullOrEmpty())
                    t.num = t.img.size
            }
            allTongueRecord.addAll(t.face_images)
        }
        if (!t.face_img_arr.isNullOrEmpty()) {
            binding.tvViewTonguePic.show(t.face_img_arr.size > 4)
            val tongImage = if (t.face_img_arr.size > 4) {
                t.face_img_arr.subList(0, 4)
            } else {
                t.face_img_arr
            }
            for (tongueItem in tongImage) {
                tongueRecord.add(tongueItem.img)
            }
            tongueAdapter.setData(tongueRecord)
        }
    }
    fun getHistoryEmrDetail() {
        // Fails early with a toast when no ID card number is known yet, for example before the
        // current record has loaded.
        if (patientIdCard.isNullOrBlank()) "患者身份证异常无法查看".toast()
        else {
            showLoading()
            orderBean?.let {
                // Sends the doctor, patient, nickname and stored ID card. On success it replaces
                // the history list in place; the loading dialog is dismissed on both success and
                // failure.
                viewModel.getHistoryEmrDetail(
                    it.doctor_id, it.patient_id, it.nickname, patientIdCard, {
                        historyEmrDetailBeans.clear()
                        historyEmrDetailBeans.addAll(it)
                        historyRecordsAdapter.setData(historyEmrDetailBeans)
                        dismissLoading()
                    }, {
                        dismissLoading()
                        it.show()
                    }
                )
            }
        }
    }
    fun sendVideoStateMsg(bean: OrderBean, room_id: String) {
        // Builds a group text message to the order's group ID, with attributes naming the video
        // room, order, patient and platform.
        val message = EMMessage.createTxtSendMessage("[视频问诊]", bean.hxgroupid)
        message.isUnread = false
        message.setAttribute(CommonParam.MSG_VIDEO_CHAT_STATUS, true) //消息标志位
        message.setAttribute(CommonParam.MSG_STATUS_DESC, "8")
        message.setAttribute(CommonParam.MSG_VIDEO_CALLID, room_id)
        // The UUID attribute is the send time in milliseconds.
        message.setAttribute(CommonParam.MESSAGE_UUID,System.currentTimeMillis())
        message.setAttribute(CommonParam.MSG_ROOMID, room_id)
        message.setAttribute(CommonParam.MSG_ORDERID, bean.id)
        message.setAttribute(CommonParam.MSG_PID, bean.patient_id)
        message.setAttribute(CommonParam.MSG_PATIENT_NAME, bean.nickname)
        message.setAttribute(CommonParam.TYPE, "android")
        message.status = EMMessage.Status.SUCCESS
        message.chatType = EMMessage.ChatType.GroupChat

        // Stores message.type as a string; this is read after chatType has been set.
        message.setAttribute(CommonParam.MSG_CHATTYPE, message.type.toString())

        // Registered before sendMessage, so it is in place before the send can finish. Only
        // success opens the video room; failure just shows its code.
        message.setMessageStatusCallback(object : EMCallBack {
            override fun onSuccess() {
                ARouter.getInstance().build("/trtc/pzVideo")
                    .withString("roomId", room_id)
                    .withString("videoStateMsgId", message.msgId)
                    .withSerializable("orderBean", bean)
                    .navigation()
                // Closes any open video-ended screens before this activity finishes, so the video
                // room is not left with them behind it.
                ActivityManagers.getInstance().finishActivity(VideoEndedActivity::class.java)
                ActivityManagers.getInstance().finishActivity(VideoEndedDialogActivity::class.java)
                finish()
            }
            override fun onError(code: Int, error: String) {
                // Wrapped in runOnUiThread so the toast is shown on the main thread.
                runOnUiThread { BaseToastUtil.show("视频发起失败:$code") }
            }
            override fun onProgress(progress: Int, status: String) {}
        })
        EMClient.getInstance().chatManager().sendMessage(message)
    }
    private fun initInspectionAdapter() {
        inspectionAdapter = TongueImageAdapter()
        inspectionAdapter.setContext(this@AssSummaryActivity)
        // Any tap in the grid opens the viewer with the full inspection list, not just the tapped
        // image.
        inspectionAdapter.onTongueImageClickListener = {
            loadMoreImage(allInspectionRecord,1, orderBean?.register_orders_id?:"", orderBean?.id?:"")
        }
        inspectionAdapter.showEmptyView = false
        // Four columns, which matches the four-image preview cap in setPatientBaseInfo.
        binding.rvOtherImg.layoutManager = GridLayoutManager(this, 4)
        binding.rvOtherImg.adapter = inspectionAdapter
    }
    private fun initTongueAdapter() {
        tongueAdapter = TongueImageAdapter()
        tongueAdapter.setContext(this@AssSummaryActivity)
        // Same setup as the inspection grid, but with the tongue lists and viewer type 2.
        tongueAdapter.onTongueImageClickListener = {
            loadMoreImage(allTongueRecord,2, orderBean?.register_orders_id?:"", orderBean?.id?:"")
        }
        tongueAdapter.showEmptyView = false
        binding.rvTongue.layoutManager = GridLayoutManager(this, 4)
        binding.rvTongue.adapter = tongueAdapter
    }


}
