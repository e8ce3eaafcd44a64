/*
 * Shows one patient's inquiry record: base information, up to four inspection and four tongue/face
 * thumbnails, and the numbered question answers. The record is fetched by the presenter with the
 * registerId from the intent. The result comes back through getInquiryDetailSuccess, which refills
 * the lists behind three adapters built earlier in initView. Three intent flags can each post a
 * delayed scroll to one section once the data is shown. The buttons either send a
 * RemindInquiryEvent over RxBus with a type string or open another screen through ARouter, using
 * registerId and the patient_case_id taken from the loaded record.
 */
package com.hx.chat.ui.activity.inquiry.info

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.event.RemindInquiryEvent
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.dy.CommonParam
import com.fh.baselib.utils.img.ImgUtil
import com.fh.baselib.utils.show
import com.github.xubo.statusbarutils.StatusBarUtils
import com.hx.chat.R
import com.dralerix.common.utils.DisplayUtils
import com.hyphenate.easeui.entity.InquiryDetailsBean
import com.hyphenate.easeui.entity.QuestionDateBean
import gorden.rxbus2.RxBus

/**
 * Implements the view side of InquiryDetailsContract; the presenter answers getInquiryDetail with
 * either getInquiryDetailSuccess or getInquiryDetailFailed.
 */
class InquiryDetailsActivity : MvpBaseActivity<InquiryDetailsContract.InquiryDetailsView, InquiryDetailsPresenter>(), InquiryDetailsContract.InquiryDetailsView {
    /**
     * Cached screen Y of the scroll view's top. Zero means it has not been measured yet, so a view
     * that really sits at Y 0 is measured again on every scroll.
     */
    private var nestedScrollViewTop: Int = 0
    private var msgId = ""
    var registerId = ""
    var patient_case_id = ""//患者案例id
    /**
     * The three flags come from the intent and pick which section to scroll to after loading; if
     * several are set, each posts its own scroll.
     */
    private var inspectPhoto: Boolean = false
    private var tongueFacePhoto: Boolean = false
    private var inquiryQuestion: Boolean = false

    /**
     * The adapters are assigned in initView and notified in the success callback, so initView must
     * run before any result arrives.
     */
    private lateinit var questionAdapter: BaseAdapter<QuestionDateBean.Date>
    private lateinit var caseAdapter: BaseAdapter<String>
    private lateinit var tongueAdapter: BaseAdapter<String>
    private val questionDateBeans = mutableListOf<QuestionDateBean.Date>()
    /**
     * caseBean backs the grid and holds at most four URLs; allCaseBean receives the full list.
     */
    private val caseBean = mutableListOf<String>()
    private val allCaseBean = mutableListOf<String>()
    private val tongueRecord = mutableListOf<String>()
    private val allTongueRecord = mutableListOf<String>()

    /**
     * The extras are read before super.onCreate runs, so the fields already hold them when the
     * base activity's setup starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        registerId = intent.getStringExtra("registerId") ?: ""
        msgId = intent.getStringExtra("msgId") ?: ""
        inspectPhoto = intent.getBooleanExtra(CommonParam.MSG_INSPECTPHOTO, false)
        tongueFacePhoto = intent.getBooleanExtra(CommonParam.MSG_TONGUEFACEPHOTO, false)
        inquiryQuestion = intent.getBooleanExtra(CommonParam.MSG_INQUIRYQUESTIONS, false)
        super.onCreate(savedInstanceState)
    }

    override fun layoutId(): Int = R.layout.activity_inquiryinfo_details

    /**
     * The three adapters are created here, each bound to a list that the success callback later
     * clears and refills in place.
     */
    override fun initView() {
        super.initView()
        showToolbar(false)
        initOtherImg()
        initTongue()
        initQuestionAdapter()
    }

    override fun isFullScreen(): Boolean= true

    /**
     * The transparent light status bar is applied again on every resume, not only once.
     */
    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusBarTransparenLight(this)
    }

    /**
     * An empty registerId is still sent when the intent had no extra.
     */
    override fun initData() {
        mPresenter?.getInquiryDetail(registerId)
    }

    override fun initListener() {
        SingleClickUtil.proxyOnClickListener(findViewById(R.id.imgTitleLeft), object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View?) {
                finish()
            }
        })
        SingleClickUtil.proxyOnClickListener(findViewById(R.id.btnEditInquiry), object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View?) {
                // Opens the edit screen with the same registerId and msgId this screen received.
                ARouter.getInstance().build("/edit/inquiry")
                        .withString("registerId", registerId)
                        .withString("msgId", msgId)
                        .navigation()
            }
        })
        SingleClickUtil.proxyOnClickListener(findViewById(R.id.tvReminder), object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View?) {
                // Each of the three reminder buttons sends the same event with registerId and a
                // different type string: "1" here, "2" for the tongue button and "3" for the
                // questions button.
                RxBus.get().send(RemindInquiryEvent(registerId, "1"))
            }
        })
        SingleClickUtil.proxyOnClickListener(findViewById(R.id.tvTongueReminder), object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View?) {
                RxBus.get().send(RemindInquiryEvent(registerId, "2"))
            }
        })
        SingleClickUtil.proxyOnClickListener(findViewById(R.id.tvRemindQuestions), object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View?) {
                RxBus.get().send(RemindInquiryEvent(registerId, "3"))
            }
        })
        // This button and the tongue one open the same route and differ only in fromType;
        // patient_case_id stays empty until the details have loaded.
        SingleClickUtil.proxyOnClickListener(findViewById(R.id.tvViewInspectionPic), object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View?) {
                ARouter.getInstance().build("/inspection/data")
                        .withInt("fromType", CommonParam.CHECK_INFO_TYPE)
                        .withString("register_id", registerId)
                        .withString("inquiryDetailsId", patient_case_id)
                        .navigation()
            }
        })
        SingleClickUtil.proxyOnClickListener(findViewById(R.id.tvViewTonguePic), object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View?) {
                ARouter.getInstance().build("/inspection/data")
                        .withInt("fromType", CommonParam.TONGUE_FACE_TYPE)
                        .withString("register_id", registerId)
                        .withString("inquiryDetailsId", patient_case_id)
                        .navigation()
            }
        })
    }

    /**
     * Takes a target Y in window coordinates and scrolls by its offset from the scroll view's top.
     * For example, with the top at 200 and dy 1140, the distance is 940, which is passed both to
     * fling and to smoothScrollBy.
     */
    private fun scrollByDistance(dy: Int) {
        if (nestedScrollViewTop == 0) {
            val location = IntArray(2)
            findViewById<NestedScrollView>(R.id.inquiryScroll).getLocationOnScreen(location)
            nestedScrollViewTop = location[1]//顶部位置
        }
        val distance: Int = dy - nestedScrollViewTop
        findViewById<NestedScrollView>(R.id.inquiryScroll).fling(distance)
        findViewById<NestedScrollView>(R.id.inquiryScroll).smoothScrollBy(0, distance)
    }

    /**
     * patient_case_id is stored first, so the buttons and thumbnails that navigate use the loaded
     * id.
     */
    override fun getInquiryDetailSuccess(t: InquiryDetailsBean) {
        patient_case_id = t.patient_case_id
        showBaseInfo(t)
        setCaseInfo(t)
        setTongueRecordPic(t)

        // The list is cleared before refilling, so a second result replaces the first instead of
        // adding to it.
        questionDateBeans.clear()
        if (!t.question_answer.data.isNullOrEmpty()) {
            questionDateBeans.addAll(t.question_answer.data)
            findViewById<RecyclerView>(R.id.rvQuestions).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvQuestionsDescription).visibility = View.GONE
        } else {
            findViewById<RecyclerView>(R.id.rvQuestions).visibility = View.GONE
            findViewById<TextView>(R.id.tvQuestionsDescription).visibility = View.VISIBLE
        }
        questionAdapter.notifyDataSetChanged()
        // The scroll is posted 300 ms later so that the position is read after the new rows have
        // had time to be laid out.
        if (inquiryQuestion) {
            findViewById<NestedScrollView>(R.id.inquiryScroll).postDelayed(object : Runnable {
                override fun run() {
                    //位置需要计算tvQuestionsData的位置
                    val location = IntArray(2)
                    // Both the position and the height are read from tvQuestionsData.
                    findViewById<TextView>(R.id.tvQuestionsData).getLocationInWindow(location)
                    // Target is the label's top minus its own height. For example, a label at Y
                    // 1200 with height 60 gives dy 1140.
                    val dy = location[1] - findViewById<TextView>(R.id.tvQuestionsData).height
                    scrollByDistance(dy)
                }

            }, 300)
        }
    }

    /**
     * Fills the patient header and the history lines. Each history line is HTML, with a bold label
     * followed by the record's value.
     */
    private fun showBaseInfo(t: InquiryDetailsBean) {
        findViewById<TextView>(R.id.tvPatientName).text = t.username
        findViewById<TextView>(R.id.tvSex).text = t.sexInfo
        findViewById<TextView>(R.id.tvAge).text = t.ageInfo
        findViewById<TextView>(R.id.tvHeight).text = t.height
        findViewById<TextView>(R.id.tvWeight).text = t.weight
        // The address icon and text are hidden together when there is no address, and shown
        // together otherwise.
        if (t.address.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.imageAdress).visibility = View.GONE
            findViewById<TextView>(R.id.tvAdress).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.imageAdress).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvAdress).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvAdress).text = t.address
        }
        findViewById<TextView>(R.id.tvChiefComplaint).text = Html.fromHtml("<font><b>主诉：</b>" + t.description + "</font>")
        findViewById<TextView>(R.id.tvHistoryPresent).text = Html.fromHtml("<font><b>现病史：</b>" + t.present_history + "</font>")
        findViewById<TextView>(R.id.tvPastMedicalHistory).text = Html.fromHtml("<font><b>既往病史：</b>" + t.caseInfo + "</font>")
        findViewById<TextView>(R.id.tvAllergyHistory).text = Html.fromHtml("<font><b>过敏史：</b>" + t.allergyInfo + "</font>")
        findViewById<TextView>(R.id.tvPersonalHistory).text = Html.fromHtml("<font><b>个人史：</b>" + t.personalHistory + "</font>")
        findViewById<TextView>(R.id.tvSpecialPeriod).text = Html.fromHtml("<font><b>特殊时期：</b>" + t.specialDetialInfo + "</font>")
        // The marriage line is passed to show() with age >= 18, so it depends on the numeric age
        // rather than on the age text.
        findViewById<TextView>(R.id.tvMarriageHistory).show(t.age >= 18)
        findViewById<TextView>(R.id.tvMarriageHistory).text = Html.fromHtml("<font><b>婚育史：</b>" + t.marriageHistory + " " + t.childHistory + "</font>")
        findViewById<TextView>(R.id.tvFamilyHistory).text = Html.fromHtml("<font><b>家族史：</b>" + t.familyDetialInfo + "</font>")

        // The special-period line is passed to show() as false when sex equals "1";
        // TextUtils.equals also accepts a null sex.
        findViewById<TextView>(R.id.tvSpecialPeriod).show(!TextUtils.equals("1", t.sex))

        // The question reminder button is visible only when is_register_order_inquiry equals "1".
        findViewById<TextView>(R.id.tvRemindQuestions).visibility = if (TextUtils.equals("1", t.is_register_order_inquiry )) View.VISIBLE else View.GONE

    }

    /**
     * Shows at most four inspection thumbnails. With 6 images, caseBean gets the first 4,
     * allCaseBean gets all 6 and the view-more button is shown. With 3 images, all 3 are shown and
     * the button is hidden. With none, the grid is hidden, the empty text is shown and the button
     * keeps its current visibility.
     */
    private fun setCaseInfo(t: InquiryDetailsBean) {
        caseBean.clear()
        allCaseBean.clear()
        findViewById<RecyclerView>(R.id.rvOtherImg).visibility = if (t.other_img.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tvInspectionDescription).visibility = if (t.other_img.isNullOrEmpty()) View.VISIBLE else View.GONE

        if (!t.other_img.isNullOrEmpty()) {
            allCaseBean.addAll(t.other_img)
            // subList returns a view of the first four, and addAll copies those elements into
            // caseBean.
            val other_img = if (t.other_img.size > 4) t.other_img.subList(0, 4) else t.other_img
            caseBean.addAll(other_img)

            findViewById<TextView>(R.id.tvViewInspectionPic).visibility = if (t.other_img.size <= 4) View.GONE else View.VISIBLE
        }
        caseAdapter.notifyDataSetChanged()
        if (inspectPhoto) {
            findViewById<NestedScrollView>(R.id.inquiryScroll).postDelayed(object : Runnable {
                override fun run() {
                    val location = IntArray(2)
                    findViewById<TextView>(R.id.tvInspectionData).getLocationInWindow(location)
                    val dy = location[1] - findViewById<TextView>(R.id.tvInspectionData).height
                    scrollByDistance(dy)
                }
            }, 300)
        }
    }

    /**
     * Works like setCaseInfo for tongue/face images: up to four thumbnails, the full list in
     * allTongueRecord, and the view-more button only when there are more than four.
     */
    private fun setTongueRecordPic(t: InquiryDetailsBean) {
        tongueRecord.clear()
        allTongueRecord.clear()
        findViewById<RecyclerView>(R.id.rvTongue).visibility = if (t.tongue_img.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tvTongueDescription).visibility = if (t.tongue_img.isNullOrEmpty()) View.VISIBLE else View.GONE

        if (!t.tongue_img.isNullOrEmpty()) {
            allTongueRecord.addAll(t.tongue_img)
            val other_img = if (t.tongue_img.size > 4) t.tongue_img.subList(0, 4) else t.tongue_img
            tongueRecord.addAll(other_img)
            findViewById<TextView>(R.id.tvViewTonguePic).visibility = if (t.tongue_img.size <= 4) View.GONE else View.VISIBLE
        }
        tongueAdapter.notifyDataSetChanged()

        // Uses the same delayed scroll as the other sections, targeting the tongue label.
        if (tongueFacePhoto) {
            findViewById<NestedScrollView>(R.id.inquiryScroll).postDelayed(object : Runnable {
                override fun run() {
                    //位置需要计算tvTongueData的位置
                    val location = IntArray(2)
                    findViewById<TextView>(R.id.tvTongueData).getLocationInWindow(location)
                    val dy = location[1] - findViewById<TextView>(R.id.tvTongueData).height
                    scrollByDistance(dy)
                }
            }, 300)
        }
    }

    /**
     * On failure only a toast is shown; the lists and views keep whatever they held before.
     */
    override fun getInquiryDetailFailed(msg: String) {
        toast(msg)
    }

    /**
     * Each thumbnail is a quarter of the screen width after 90 dp is removed. For example, a 1080
     * px screen at density 3 gives (1080 - 270) / 4 = 202 px. Tapping any thumbnail opens the full
     * inspection screen, not the tapped image.
     */
    private fun initOtherImg() {
        caseAdapter = BaseAdapter<String>(R.layout.item_history_case, caseBean) { holder: View, data: String, position: Int ->
            val wm = windowManager
            val actualWidth = (wm.defaultDisplay.width - DisplayUtils.dp2px(this@InquiryDetailsActivity, 90f)) / 4
            ImgUtil.loadRoundImgWidthThumbnail(this@InquiryDetailsActivity, data, holder.findViewById(R.id.imageCase), R.drawable.ic_qr_place_holder,
                    R.drawable.ic_qr_place_holder, 5, actualWidth)
            SingleClickUtil.proxyOnClickListener(holder.findViewById(R.id.imageCase), object : SingleClickUtil.SingleClickListener {
                override fun onClick(it: View?) {
                    ARouter.getInstance().build("/inspection/data")
                            .withInt("fromType", CommonParam.CHECK_INFO_TYPE)
                            .withString("register_id", registerId)
                            .withString("inquiryDetailsId", patient_case_id)
                            .navigation()
                }
            })
        }
        // The adapter's empty view is turned off; emptiness is shown by tvInspectionDescription
        // instead.
        caseAdapter.setShowEmptyView(false)
        // The grid's four columns match the four-image cap and the quarter-width thumbnails.
        findViewById<RecyclerView>(R.id.rvOtherImg).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.rvOtherImg).adapter = caseAdapter
    }

    /**
     * Same grid and thumbnail sizing as initOtherImg, but taps open the route with
     * TONGUE_FACE_TYPE.
     */
    private fun initTongue() {
        tongueAdapter = BaseAdapter<String>(R.layout.item_history_case, tongueRecord) { holder: View, data: String, position: Int ->
            val wm = windowManager
            val actualWidth = (wm.defaultDisplay.width - DisplayUtils.dp2px(this@InquiryDetailsActivity, 90f)) / 4
            ImgUtil.loadRoundImgWidthThumbnail(this@InquiryDetailsActivity, data, holder.findViewById(R.id.imageCase), R.drawable.ic_qr_place_holder,
                    R.drawable.ic_qr_place_holder, 5, actualWidth)
            SingleClickUtil.proxyOnClickListener(holder.findViewById(R.id.imageCase), object : SingleClickUtil.SingleClickListener {
                override fun onClick(it: View?) {
                    ARouter.getInstance().build("/inspection/data")
                            .withInt("fromType", CommonParam.TONGUE_FACE_TYPE)
                            .withString("register_id", registerId)
                            .withString("inquiryDetailsId", patient_case_id)
                            .navigation()
                }
            })
        }
        tongueAdapter.setShowEmptyView(false)
        findViewById<RecyclerView>(R.id.rvTongue).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.rvTongue).adapter = tongueAdapter
    }

    /**
     * Rows are numbered from 1, so position 0 shows as "1.". The answer gets the highlighted
     * background only when option_id_data is non-empty. Both branches set a background, so a
     * recycled row never keeps the previous row's background.
     */
    private fun initQuestionAdapter() {
        questionAdapter = BaseAdapter<QuestionDateBean.Date>(R.layout.item_inquiry_question, questionDateBeans) { holder: View, data: QuestionDateBean.Date, position: Int ->
            val postion = position + 1
            holder.findViewById<TextView>(R.id.tvName).text = "$postion." + data.name
            holder.findViewById<TextView>(R.id.tvContent).text = data.questionAnswer
            if (data.option_id_data.isNullOrEmpty()) {
                holder.findViewById<TextView>(R.id.tvContent).setBackgroundResource(R.color.transparent)
            } else {
                holder.findViewById<TextView>(R.id.tvContent).setBackgroundResource(R.drawable.bg_inquiry_question_list_yes)
            }
        }
        // The question list uses a vertical LinearLayoutManager built from mContext, unlike the
        // grids, which use the activity itself.
        findViewById<RecyclerView>(R.id.rvQuestions).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rvQuestions).adapter = questionAdapter
    }

}
