/*
 * Edits an existing inquiry form. It loads the details for a registration id through the presenter
 * and shows the patient's basic data, the special-period, allergy and medical-history sections,
 * two image grids and a list of questions. Loaded values are copied into patientCaseBean and
 * questionDateBeans. Radio listeners, text watchers and the question adapters then change those
 * same objects in place as the user edits, and submitInquiryDetails copies them into request beans
 * for saveInquiryDetail. Images are requested through an RxBus SelectPicEvent, picked or taken
 * with ImageSelector, returned in onActivityResult, compressed with Luban and added to one of two
 * MedicalRecordsFragment grids. After most edits, updateSummitBtnState runs checkPatientInfo again
 * to restyle the submit button, and the same check gates submission.
 */
package com.hx.chat.ui.activity.inquiry.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.donkingliang.imageselector.utils.ImageSelector
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.entity.PatientCaseInfoBean
import com.fh.baselib.entity.RegisterQuestionInfoBean
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.setTextColorResource
import com.github.xubo.statusbarutils.StatusBarUtils
import com.hx.chat.R
import com.hx.chat.ui.activity.inquiry.adapter.MultipleChoiceQuestionAdapter
import com.hx.chat.ui.activity.inquiry.adapter.RadioQuestionAdapter
import com.hx.chat.ui.activity.inquiry.fragment.MedicalRecordsFragment
import com.hyphenate.easeui.entity.InquiryDetailsBean
import com.hyphenate.easeui.entity.QuestionDateBean
import com.hyphenate.easeui.entity.RegisterQuestionBean
import com.hyphenate.easeui.entity.SelectPicEvent
import com.hyphenate.easeui.utils.CommonUtils
import com.hyphenate.easeui.utils.MyLengthFilter

import gorden.rxbus2.RxBus
import gorden.rxbus2.Subscribe
import gorden.rxbus2.ThreadMode

import java.io.File
import java.util.Locale

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 编辑问诊单
 */
class EditInquiryActivity : MvpBaseActivity<EditInquiryContract.EditInquiryView, EditInquiryPresenter>(), EditInquiryContract.EditInquiryView {

    /**
     * Renders questionDateBeans. For each item its bind callback inflates one of three ViewStubs,
     * chosen by question type, and writes the user's answers straight back into the bound bean.
     */
    private lateinit var questionAdapter: BaseAdapter<QuestionDateBean.Date>
    /**
     * Four-column grid over specialBeans. Its bind callback sets nothing, so each cell shows only
     * what item_special itself contains.
     */
    lateinit var specialAdapter: BaseAdapter<String>
    /**
     * Backing list for specialAdapter. showSpecialInfo replaces its whole contents.
     */
    private val specialBeans = mutableListOf<String>()

    /**
     * Grid for other case images. Both grids are created in initView, so they exist before the
     * loaded images are handed to them.
     */
    private var medicalRecordsFragment: MedicalRecordsFragment? = null
    private var tonguePicFragment: MedicalRecordsFragment? = null

    /**
     * Request codes given to ImageSelector and matched again in onActivityResult. The camera code
     * and the album code of the same grid end in the same compression target.
     */
    private val REQUEST_MEDICALRECORDS_CAMERA = 1
    private val REQUEST_MEDICALRECORDS_IMG = 2
    private val REQUEST_TONGUE_CAMERA = 3
    private val REQUEST_TONGUE_IMG = 4

    /**
     * Empty when the extra is missing; it is sent as-is to getInquiryDetail.
     */
    private var registerId: String = ""
    /**
     * Not read by this class; it is only passed on to saveInquiryDetail.
     */
    private var msgId: String = ""

    /**
     * Filled in place with clear and addAll, because questionAdapter and the per-question option
     * adapters were built over this list object and its beans.
     */
    var questionDateBeans: MutableList<QuestionDateBean.Date> = mutableListOf()
    /**
     * Request body built up in steps. Ids come from the loaded details, fields from showBaseInfo,
     * flags from the radio listeners and text from the watchers. The image lists are copied in at
     * submit time.
     */
    var patientCaseBean = PatientCaseInfoBean()
    /**
     * Rebuilt from questionDateBeans by saveInquiryQuestionBean on every submit.
     */
    private val registerQuestionBeans = mutableListOf<RegisterQuestionInfoBean>()
    /**
     * Null until the details have loaded. Until then submitInquiryDetails returns without sending
     * anything.
     */
    private var inquiryDetailsBean: InquiryDetailsBean? = null
    /**
     * These three ids are copied from the loaded details and passed to saveInquiryDetail as
     * separate arguments, besides being set on patientCaseBean.
     */
    private var register_order_id: String = ""
    private var doctor_id: String = ""
    private var patient_id: String = ""


    override fun layoutId(): Int = R.layout.activity_edit_inquiry

    /**
     * The extras are read before super.onCreate, so registerId and msgId are already set for any
     * lifecycle hook the base class runs from there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        registerId = intent.getStringExtra("registerId") ?: ""
        msgId = intent.getStringExtra("msgId") ?: ""
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the transparent light status bar is applied again after
        // returning from the image picker or the camera.
        StatusBarUtils.setStatusBarTransparenLight(this)

    }

    override fun initView() {
        super.initView()
        // The base toolbar is hidden. The layout's own title bar, with tvTitle and the back arrow
        // imgTitleLeft, is used instead.
        showToolbar(false)

        findViewById<TextView>(R.id.tvTitle).text = "编辑问诊单"

        // Two instances of the same fragment class, told apart only by selectedType.
        medicalRecordsFragment = MedicalRecordsFragment().apply {
            selectedType = "1"//为1代表其他图片
        }
        // The !! cannot fail here, because the field was assigned on the line above.
        addFragment(R.id.layoutMedicalRecords, medicalRecordsFragment!!)

        tonguePicFragment = MedicalRecordsFragment().apply {
            selectedType = "2"//为2代表舌苔图片
        }
        addFragment(R.id.layoutTonguePic, tonguePicFragment!!)

        //问诊单问题
        initQuestionsAdapter()
        //特殊时期类别
        initSpecialAdapter()

    }

    /**
     * The 500-character filters match the "/500" counters that the text watchers write.
     */
    override fun initData() {
        findViewById<EditText>(R.id.editConditionDescription).filters = arrayOf(MyLengthFilter( 500))
        findViewById<EditText>(R.id.editAllergic).filters = arrayOf(MyLengthFilter(500))
        findViewById<EditText>(R.id.editMedicalHistory).filters = arrayOf(MyLengthFilter( 500))
        // The result comes back through getInquiryDetailSuccess or getInquiryDetailFailed.
        mPresenter?.getInquiryDetail(registerId)
    }


    /**
     * The back arrow goes through SingleClickUtil, so rapid repeated taps are handled by that
     * helper rather than by a plain click listener.
     */
    override fun initListener() {
        SingleClickUtil.proxyOnClickListener(findViewById<ImageView>(R.id.imgTitleLeft), object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View) {
                finish()
            }
        })
        //特殊时期
        initRadioSpecialPeriodSelected()
        //既往史
        initRadioAllergicSelected()
        //过敏类型
        initRadioMedicalHistorySelected()
        //软键盘弹起隐藏编辑框处理
        setEditTextFocusChangeListener()
        //输入框输入变化监听
        inputTextChangedListener()
        //提交问诊
        SingleClickUtil.proxyOnClickListener(findViewById<Button>(R.id.btnEditInquiry), object : SingleClickUtil.SingleClickListener {
            // Submit is always clickable. The button's look only reflects checkPatientInfo, and
            // submitInquiryDetails runs the same check again.
            override fun onClick(it: View) {
                submitInquiryDetails()
            }
        })

        // Touching the container makes its EditText focusable again. Returning false leaves the
        // touch unconsumed, so it still reaches the child views.
        findViewById<LinearLayout>(R.id.lineConditionDescription).setOnTouchListener(View.OnTouchListener { _, _ ->
            findViewById<EditText>(R.id.editConditionDescription).isFocusable = true
            findViewById<EditText>(R.id.editConditionDescription).isFocusableInTouchMode = true
            return@OnTouchListener false
        })
        // setOnTouchListener keeps only the last listener set, and both registrations on
        // lineAllergic do the same thing.
        findViewById<LinearLayout>(R.id.lineAllergic).setOnTouchListener(View.OnTouchListener { _, _ ->
            findViewById<EditText>(R.id.editAllergic).isFocusable = true
            findViewById<EditText>(R.id.editAllergic).isFocusableInTouchMode = true
            return@OnTouchListener false
        })
        findViewById<LinearLayout>(R.id.lineAllergic).setOnTouchListener(View.OnTouchListener { _, _ ->
            findViewById<EditText>(R.id.editAllergic).isFocusable = true
            findViewById<EditText>(R.id.editAllergic).isFocusableInTouchMode = true
            return@OnTouchListener false
        })
    }


    /**
     * 处理特殊时期类别
     */
    private fun initRadioSpecialPeriodSelected() {
        // RadioGroup listeners also fire when showBaseInfo checks a button in code, so loading the
        // details runs these handlers too.
        findViewById<RadioGroup>(R.id.radioSpecialPeriod).setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.raSpecialPeriodNo) {
                // updateSummitBtnState reads the RadioButtons and EditTexts directly, not
                // is_special, so it does not matter that it runs before the flag is written.
                updateSummitBtnState()
                // "2" means no and "1" means yes. saveInquiryDetailsBean clears specialdetial
                // unless the flag is "1".
                patientCaseBean.is_special = "2"
                findViewById<RecyclerView>(R.id.rvSpecialPeriod).visibility = View.GONE
            } else if (checkedId == R.id.raSpecialPeriodYes) {
                updateSummitBtnState()
                findViewById<RecyclerView>(R.id.rvSpecialPeriod).visibility = View.VISIBLE
                patientCaseBean.is_special = "1"

            }
        }
    }

    /**
     * 处理是否过敏
     */
    private fun initRadioMedicalHistorySelected() {
        // Binds rgAllergic. Choosing "no" hides lineAllergic and sets is_allergy to "2"; choosing
        // "yes" shows it and sets "1". checkPatientInfo then requires text in editAllergic only
        // while raAllergicYes is checked.
        findViewById<RadioGroup>(R.id.rgAllergic).setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.raAllergicNo) {
                updateSummitBtnState()
                findViewById<LinearLayout>(R.id.lineAllergic).visibility = View.GONE
                patientCaseBean.is_allergy = "2"
            } else if (checkedId == R.id.raAllergicYes) {
                updateSummitBtnState()
                findViewById<LinearLayout>(R.id.lineAllergic).visibility = View.VISIBLE
                patientCaseBean.is_allergy = "1"
            }
        }
    }

    /**
     * 处理既往史
     */
    private fun initRadioAllergicSelected() {
        // Binds rgMedicalHistory the same way: it toggles lineMedicalHistory and sets is_case to
        // "1" or "2".
        findViewById<RadioGroup>(R.id.rgMedicalHistory).setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.raMedicalHistoryNo) {
                updateSummitBtnState()
                findViewById<LinearLayout>(R.id.lineMedicalHistory).visibility = View.GONE
                patientCaseBean.is_case = "2"
            } else if (checkedId == R.id.raMedicalHistoryYes) {
                updateSummitBtnState()
                findViewById<LinearLayout>(R.id.lineMedicalHistory).visibility = View.VISIBLE
                patientCaseBean.is_case = "1"
            }
        }
    }

    /**
     * When an editor gains focus, its screen Y is passed to scrollByDistance, so the field is
     * brought toward the top of the scroll view, for example as the soft keyboard opens.
     */
    private fun setEditTextFocusChangeListener() {
        findViewById<EditText>(R.id.editConditionDescription).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val location = IntArray(2)
                v.getLocationOnScreen(location)
                scrollByDistance(location[1])
            }
        }
        findViewById<EditText>(R.id.editAllergic).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val location = IntArray(2)
                v.getLocationOnScreen(location)
                scrollByDistance(location[1])
            }
        }
        findViewById<EditText>(R.id.editMedicalHistory).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val location = IntArray(2)
                v.getLocationOnScreen(location)
                scrollByDistance(location[1])
            }
        }
    }

    /**
     * Screen Y of the top of inquiryScroll. Zero means it has not been measured yet, so it is
     * measured on the first scroll and reused after that.
     */
    private var nestedScrollViewTop = 0
    /**
     * The caller passes a view's screen Y, and this scrolls the page by that view's offset from
     * the scroll view's top.
     */
    fun scrollByDistance(distance: Int) {
        if (nestedScrollViewTop == 0) {
            val location = IntArray(2)
            findViewById<NestedScrollView>(R.id.inquiryScroll).getLocationOnScreen(location)
            nestedScrollViewTop = location[1]
        }
        // Example: a field at screen y 900 with the scroll view top at 200 gives scrollY 700,
        // which brings the field to the top of the scroll view. A field above the top gives a
        // negative value and scrolls up.
        val scrollY = distance - nestedScrollViewTop
        // The same number is used twice. fling reads it as a velocity, while smoothScrollBy moves
        // that many pixels.
        findViewById<NestedScrollView>(R.id.inquiryScroll).fling(scrollY)
        findViewById<NestedScrollView>(R.id.inquiryScroll).smoothScrollBy(0, scrollY)
    }


    /**
     * 输入框输入变化监听
     */
    private fun inputTextChangedListener() {
        findViewById<EditText>(R.id.editConditionDescription).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Keeps patientCaseBean.description and the counter in step with the text. Example: 12
            // characters gives "12/500", and empty text gives "" and "0/500".
            override fun afterTextChanged(s: Editable?) {
                updateSummitBtnState()
                if (s != null && s.isNotEmpty()) {
                    patientCaseBean.description = s.toString()
                    findViewById<TextView>(R.id.tvConditionDescriptionNum).text = s.toString().length.toString() + "/500"
                } else {
                    patientCaseBean.description = ""
                    findViewById<TextView>(R.id.tvConditionDescriptionNum).text = "0/500"
                }
            }

        })
        findViewById<EditText>(R.id.editAllergic).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Same pattern for the allergy text. It fills allergydetial, which
            // saveInquiryDetailsBean clears again at submit unless is_allergy is "1".
            override fun afterTextChanged(s: Editable?) {
                updateSummitBtnState()
                if (s != null && s.isNotEmpty()) {
                    patientCaseBean.allergydetial = s.toString()

                    findViewById<TextView>(R.id.tvAllergicNum).text =
                            s.toString().length.toString() + "/500"
                } else {
                    patientCaseBean.allergydetial = ""
                    findViewById<TextView>(R.id.tvAllergicNum).text = "0/500"
                }
            }
        })
        findViewById<EditText>(R.id.editMedicalHistory).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Same pattern for the medical-history text, written into casedetial.
            override fun afterTextChanged(s: Editable?) {
                updateSummitBtnState()
                if (s != null && s.isNotEmpty()) {
                    patientCaseBean.casedetial = s.toString()
                    findViewById<TextView>(R.id.tvMedicalHistoryNum).text = s.toString().length.toString() + "/500"
                } else {
                    patientCaseBean.casedetial = ""
                    findViewById<TextView>(R.id.tvMedicalHistoryNum).text = "0/500"
                }
            }
        })
    }

    /**
     * 提交问诊单
     */
    private fun submitInquiryDetails() {
        //提交前，验证各个数据是否录入
        if (!checkPatientInfo()) {
            // Nothing is sent while a required field is empty or no tongue image has a remote
            // path.
            return
        }
        if (inquiryDetailsBean == null) {
            // Details that never loaded, or failed to load, leave no ids to send.
            return
        }
        // Both save steps must run before the request is built. The first fixes up the detail text
        // and image lists, and the second rebuilds registerQuestionBeans, which is read just
        // below.
        saveInquiryDetailsBean()
        saveInquiryQuestionBean()

        val registerQuestionBean = RegisterQuestionBean()
        // The !! cannot fail here, because the null case returned above.
        registerQuestionBean.inquiry_id = inquiryDetailsBean!!.inquiry_id
        registerQuestionBean.register_order_id = inquiryDetailsBean!!.register_order_id
        registerQuestionBean.register_order_inquiry_id = inquiryDetailsBean!!.register_order_inquiry_id
        registerQuestionBean.patient_id = inquiryDetailsBean!!.patient_id
        registerQuestionBean.question.addAll(registerQuestionBeans)

        // The outcome arrives through saveInquiryDetailSuccess or saveInquiryDetailFailed.
        mPresenter?.saveInquiryDetail(patientCaseBean,
                registerQuestionBean,
                register_order_id, doctor_id, patient_id, msgId)
    }

    /**
     * Images go to the grids first. Then the ids are stored, then showBaseInfo checks radio
     * buttons, and those fire the listeners that rewrite the flags on patientCaseBean.
     */
    override fun getInquiryDetailSuccess(t: InquiryDetailsBean) {
        //展示病例图片
        showMedicalRecordsPic(t)

        inquiryDetailsBean = t
        register_order_id = t.register_order_id
        doctor_id = t.doctor_id
        patient_id = t.patient_id
        patientCaseBean.doctor_id = t.doctor_id
        patientCaseBean.patient_id = t.patient_id
        patientCaseBean.register_order_id = t.register_order_id

        //展示基本信息
        showBaseInfo(t)
        //特殊时期类别
        showSpecialInfo(t)

        // The list is cleared even when the new data is empty, so an empty answer hides the
        // question list instead of keeping old items.
        questionDateBeans.clear()
        val question_answer = t.question_answer
        val data = question_answer.data
        if (data != null && data.isNotEmpty()) {
            questionDateBeans.addAll(data)
            findViewById<RecyclerView>(R.id.rvQuestions).visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.rvQuestions).visibility = View.GONE
        }
        // Rebinding makes every item inflate its stub and attach listeners that edit the beans now
        // in the list.
        questionAdapter.notifyDataSetChanged()
    }

    override fun getInquiryDetailFailed(msg: String) {
        toast(msg)
    }

    override fun saveInquiryDetailSuccess() {
        toast("保存成功")
        // Sends 9042 on RxBus for subscribers outside this screen before the activity closes.
        RxBus.get().send(9042)
        finish()
    }

    override fun saveInquiryDetailFailed(msg: String) {
        toast(msg)
    }

    /**
     * 初始化问题
     */
    private fun initQuestionsAdapter() {
        // Bind callback for each question. Numbering starts at 1, so position 0 shows "1.".
        questionAdapter = BaseAdapter(
                R.layout.item_edit_inquiry_question, questionDateBeans
        ) { view, bean, position ->
            val i = position + 1
            when {
                // Type "1" is free text, "2" is single choice and "3" is multiple choice. Any
                // other type inflates no stub and shows nothing.
                TextUtils.equals("1", bean.type) -> {//问答题
                    view.findViewById<ViewStub>(R.id.fillBlanksQuestionsView).inflate()
                    val blanksQuestions = "$i." + bean.name +
                            "<font color= '#A5000000'><small>(问答题)</small></font>"
                    // Html.fromHtml draws the type label after the question name in a smaller,
                    // translucent colour.
                    view.findViewById<TextView>(R.id.tvBlanksName).text = Html.fromHtml(blanksQuestions)
                    val editContent = view.findViewById<EditText>(R.id.editContent)
                    // The 200-character limit matches the "/ 200" counter.
                    editContent.filters = arrayOf(MyLengthFilter( 200))
                    val option_id_data = bean.option_id_data
                    // For free-text questions, a saved answer is kept as the first element of
                    // option_id_data. The cursor is placed at its end.
                    if (option_id_data != null && option_id_data.isNotEmpty()) {
                        editContent.setText(option_id_data[0])
                        editContent.setSelection(option_id_data[0].length)
                        view.findViewById<TextView>(R.id.tvTextNum).text = option_id_data[0].length.toString() + " / 200"
                    } else {
                        view.findViewById<TextView>(R.id.tvTextNum).text = "0/200"
                    }
                    // Focus scrolling uses the whole item view's position, so the question title
                    // stays in sight.
                    editContent.setOnFocusChangeListener { _, hasFocus ->
                        when (hasFocus) {
                            true -> {
                                val location = IntArray(2)
                                view.getLocationOnScreen(location)
                                scrollByDistance(location[1])
                            }
                            false -> {

                            }
                        }
                    }
                    editContent.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                        ) {
                        }

                        override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                        ) {
                            // Spaces are removed as the user types. Example: "a b" becomes "ab".
                            // setText calls this watcher again, but the second pass finds no space
                            // and stops.
                            if (!s.isNullOrEmpty()) {
                                if (s.contains(" ")) {
                                    val left = s.toString().replace(" ", "")
                                    editContent.setText(left)
                                    editContent.setSelection(editContent.length())
                                }
                            }
                        }

                        // A non-empty answer replaces the list with a single element, so only the
                        // latest text is sent as the option id.
                        override fun afterTextChanged(s: Editable?) {
                            if (s != null && s.isNotEmpty()) {
                                if (!bean.option_id_data.isNullOrEmpty()) {
                                    bean.option_id_data.clear()
                                }
                                bean.option_id_data.add(s.toString())
                                view.findViewById<TextView>(R.id.tvTextNum).text =
                                        s.toString().length.toString() + " / 200"
                            } else {
                                view.findViewById<TextView>(R.id.tvTextNum).text = "0 / 200"
                            }
                        }
                    })

                }
                // Single choice. position is also the index into questionDateBeans that the option
                // adapter uses.
                TextUtils.equals("2", bean.type) -> {//单选题
                    view.findViewById<ViewStub>(R.id.radioQuestionsView).inflate()
                    val radioQuestions = "$i." + bean.name +
                            "<font color= '#A5000000'><small>(单选题)</small></font>"
                    view.findViewById<TextView>(R.id.tvRadioName).text = Html.fromHtml(radioQuestions)
                    initRadioQuestionAdapter(position, view.findViewById(R.id.rvRadioQuestion))
                }
                // Multiple choice, wired through initMultipleChoiceQuestionAdapter with the same
                // index convention.
                TextUtils.equals("3", bean.type) -> {//多选题
                    view.findViewById<ViewStub>(R.id.multipleChoiceQuestionsView).inflate()
                    val multipleChoiceQuestions = "$i." + bean.name +
                            "<font color= '#A5000000'><small>(多选题)</small></font>"
                    view.findViewById<TextView>(R.id.tvMultipleChoiceName).text =
                            Html.fromHtml(multipleChoiceQuestions)
                    initMultipleChoiceQuestionAdapter(position, view.findViewById(R.id.rvMultipleChoiceQuestion))
                }
            }
        }
        // An empty question list simply shows nothing, instead of the adapter's placeholder.
        questionAdapter.setShowEmptyView(false)
        // Vertical scrolling is turned off, so the list lays out all its rows and moves with the
        // surrounding NestedScrollView.
        findViewById<RecyclerView>(R.id.rvQuestions).layoutManager =
                object : LinearLayoutManager(mContext) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
        findViewById<RecyclerView>(R.id.rvQuestions).adapter = questionAdapter
    }
    /**
     * 特殊时期
     */
    private fun initSpecialAdapter() {
        specialAdapter =
                BaseAdapter(R.layout.item_special, specialBeans) { view, item, position ->


                }
        specialAdapter.setShowEmptyView(false)
        // Four cells per row.
        findViewById<RecyclerView>(R.id.rvSpecialPeriod).layoutManager = GridLayoutManager(mContext, 4)
        findViewById<RecyclerView>(R.id.rvSpecialPeriod).adapter = specialAdapter
    }

    /**
     * 展示基本资料
     */
    private fun showBaseInfo(t: InquiryDetailsBean) {


        patientCaseBean.id = t.patient_case_id
        findViewById<TextView>(R.id.tvPatientName).text = t.username
        patientCaseBean.username = t.username
        findViewById<TextView>(R.id.tvSex).text = t.sexInfo
        patientCaseBean.sex = t.sex
        findViewById<TextView>(R.id.tvAge).text = t.ageInfo
        // Age arrives as a number and is stored as text on the request bean.
        patientCaseBean.age = t.age.toString()
        findViewById<TextView>(R.id.tvHeight).text = t.height
        patientCaseBean.height = t.height
        findViewById<TextView>(R.id.tvWeight).text = t.weight
        patientCaseBean.weight = t.weight
        findViewById<TextView>(R.id.tvAdress).text = t.address
        patientCaseBean.address = t.address
        // setText fires the description watcher, which also writes description and restyles the
        // button. The next line sets the same value again.
        findViewById<EditText>(R.id.editConditionDescription).setText(t.description)
        patientCaseBean.description = t.description
        if (!t.description.isNullOrEmpty()) {
            findViewById<EditText>(R.id.editConditionDescription).setSelection(t.description.length)
        }

        //特殊时期
        patientCaseBean.is_special = t.is_special
        patientCaseBean.specialdetial = t.specialdetial
        // Sex "1" hides the whole special-period section. is_special and specialdetial are still
        // copied from the server.
        if (TextUtils.equals("1", t.sex)) {
            findViewById<ConstraintLayout>(R.id.layoutSpecialPeriod).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.layoutSpecialPeriod).visibility = View.VISIBLE
            if (TextUtils.equals("1", t.is_special)) {
                // Checking the button fires the radioSpecialPeriod listener, which writes the same
                // is_special value again.
                findViewById<RadioButton>(R.id.raSpecialPeriodYes).isChecked = true
                findViewById<RecyclerView>(R.id.rvSpecialPeriod).visibility = View.VISIBLE
            } else {
                findViewById<RadioButton>(R.id.raSpecialPeriodNo).isChecked = true
                findViewById<RecyclerView>(R.id.rvSpecialPeriod).visibility = View.GONE
            }
        }

        //过敏类型
        patientCaseBean.is_allergy = t.is_allergy
        patientCaseBean.allergydetial = t.allergydetial
        // Only the "1" flag fills editAllergic. Any other value, including empty, shows "no" and
        // hides the text box.
        if (TextUtils.equals("1", t.is_allergy)) {
            findViewById<RadioButton>(R.id.raAllergicYes).isChecked = true
            findViewById<LinearLayout>(R.id.lineAllergic).visibility = View.VISIBLE
            findViewById<EditText>(R.id.editAllergic).setText(t.allergydetial)
            if (!TextUtils.isEmpty(t.allergydetial)) {
                findViewById<EditText>(R.id.editAllergic).setSelection(t.allergydetial.length)
            }
        } else {
            findViewById<RadioButton>(R.id.raAllergicNo).isChecked = true
            findViewById<LinearLayout>(R.id.lineAllergic).visibility = View.GONE
        }

        //既往史
        patientCaseBean.is_case = t.is_case
        patientCaseBean.casedetial = t.casedetial
        // History text is filled before its radio button is checked, so the watcher has already
        // set casedetial when the listener sets is_case.
        if (TextUtils.equals("1", t.is_case)) {
            findViewById<EditText>(R.id.editMedicalHistory).setText(t.casedetial)
            if (!TextUtils.isEmpty(t.casedetial)) {
                findViewById<EditText>(R.id.editMedicalHistory).setSelection(t.casedetial.length)
            }
            findViewById<RadioButton>(R.id.raMedicalHistoryYes).isChecked = true
            findViewById<LinearLayout>(R.id.lineMedicalHistory).visibility = View.VISIBLE
        } else {
            findViewById<RadioButton>(R.id.raMedicalHistoryNo).isChecked = true
            findViewById<LinearLayout>(R.id.lineMedicalHistory).visibility = View.GONE
        }

    }

    /**
     * 展示特殊时期信息
     */
    private fun showSpecialInfo(t: InquiryDetailsBean) {
        // specialdetial is set here as well as in showBaseInfo. The grid is filled from the
        // separate specialdetial_list.
        patientCaseBean.specialdetial = t.specialdetial
        specialBeans.clear()
        val specialdetial_list = t.specialdetial_list
        if (specialdetial_list != null && specialdetial_list.isNotEmpty()) {
            specialBeans.addAll(specialdetial_list)
        }
        specialAdapter.notifyDataSetChanged()
    }

    /**
     * 展示病例图片
     */
    private fun showMedicalRecordsPic(t: InquiryDetailsBean) {
        // Server images go to the matching grid. Grids are left untouched when a list is null or
        // empty.
        val otherImg = t.other_img
        if (otherImg != null && otherImg.isNotEmpty()) {
            medicalRecordsFragment?.addImagesRemote(otherImg)
        }
        val tongueImg = t.tongue_img
        if (tongueImg != null && tongueImg.isNotEmpty()) {
            tonguePicFragment?.addImagesRemote(tongueImg)
            // Only the tongue branch restyles the button, because checkPatientInfo needs at least
            // one tongue image path.
            updateSummitBtnState()
        }
    }

    /**
     * 选择本地图片弹窗回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun selectLocalPic(event: SelectPicEvent) {
        if (TextUtils.equals("1", event.selectType)) {  //来自相册
            val requestCode = if (TextUtils.equals("3", event.selectFrom)) {
                REQUEST_MEDICALRECORDS_IMG
            } else {
                REQUEST_TONGUE_IMG
            }
            ImageSelector.builder()
                    .useCamera(false) // 设置是否使用拍照
                    .setSingle(false)  //设置是否单选
                    .canPreview(true) //是否可以预览图片
                    .setMaxSelectCount(
                            if (TextUtils.equals("3", event.selectFrom)) {
                                // With more than 8 images in the grid, the album allows 16 minus
                                // the current count; otherwise it allows 8. Example: 10 images
                                // allow 6 more, and 5 images allow 8 more.
                                if (medicalRecordsFragment != null && medicalRecordsFragment!!.getImgLocalPaths()!!.size > 8) {
                                    16 - medicalRecordsFragment!!.getImgLocalPaths()!!.size
                                } else {
                                    8
                                }
                            } else {
                                if (tonguePicFragment != null && tonguePicFragment!!.getImgLocalPaths()!!.size > 8) {
                                    16 - tonguePicFragment!!.getImgLocalPaths()!!.size
                                } else {
                                    8
                                }
                            }
                    )
                    .start(this, requestCode) // 打开相册

        } else {//来自相机
            val requestCode = if (TextUtils.equals("3", event.selectFrom)) {
                REQUEST_MEDICALRECORDS_CAMERA
            } else {
                REQUEST_TONGUE_CAMERA
            }
            ImageSelector.builder()
                    .useCamera(true) // 设置是否使用拍照
                    .onlyTakePhoto(true) // 仅拍照，不打开相册
                    .setCrop(false)  // 不开启裁剪功能
                    .setSelected(
                            if (TextUtils.equals("3", event.selectFrom)) {
                                medicalRecordsFragment?.getImgLocalPaths()
                            } else {
                                tonguePicFragment?.getImgLocalPaths()
                            }
                    )  //已选中照片地址
                    .start(this, requestCode) // 打开相机

        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks return no OK result and are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_MEDICALRECORDS_CAMERA -> {
                    // The selector returns its paths under "select_result". Missing data or a
                    // missing list skips compression.
                    val photos = data?.getStringArrayListExtra("select_result")
                    photos?.let { withLs(it,"medicalrecords") }
                }
                REQUEST_MEDICALRECORDS_IMG -> {
                    val photos = data?.getStringArrayListExtra("select_result")
                    photos?.let { withLs(it,"medicalrecords") }
                }
                REQUEST_TONGUE_CAMERA -> {
                    val photos = data?.getStringArrayListExtra("select_result")
                    photos?.let { withLs(it,"tongue") }

                }
                REQUEST_TONGUE_IMG -> {
                    val photos = data?.getStringArrayListExtra("select_result")
                    photos?.let { withLs(it,"tongue") }
                }
            }
        }
    }

    /**
     * 图片压缩
     */
    private fun withLs(photos: List<String>, selectType: String) {
        // Luban compresses each picked image into getPath(). Files under 100 KB are left as they
        // are. The filter returns false for empty paths and for names ending in .gif in any letter
        // case, so those are not compressed.
        Luban.with(this)
                .load(photos)                                   // 传人要压缩的图片列表
                .ignoreBy(100)                                  // 忽略不压缩图片的大小
                .setTargetDir(getPath())                        // 设置压缩后文件存储位置
                .setFocusAlpha(false)                            // 是否保留透明度
                .filter { path ->
                    !(TextUtils.isEmpty(path) || path.lowercase(Locale.getDefault()).endsWith(
                            ".gif"
                    ))
                }
                .setCompressListener(object :
                        OnCompressListener {                        //设置回调
                    override fun onStart() {
                    }

                    // Called once for each finished file, so images reach the grid one at a time
                    // through a one-element list.
                    override fun onSuccess(file: File) {
                        val data: MutableList<String> = java.util.ArrayList()
                        data.add(file.path)
                        // selectType is the string that onActivityResult passed in. Anything other
                        // than "medicalrecords" goes to the tongue grid.
                        if (TextUtils.equals("medicalrecords", selectType)) {
                            medicalRecordsFragment?.addImages(data)
                        } else {
                            tonguePicFragment?.addImages(data)
                        }
                    }

                    // A failed image is only logged, and it never reaches either grid.
                    override fun onError(e: Throwable) {
                        LogUtil.e("图片压缩失败:$e")
                    }
                }).launch()
    }

    /**
     * Builds the output directory under external storage and creates it if needed. The mkdirs
     * result is not used, so a directory that already exists is fine.
     */
    private fun getPath(): String {
        val path = Environment.getExternalStorageDirectory()
                .path + "/xioaliu/image/"
        val file = File(path)
        if (file.mkdirs()) {
        }
        return path
    }

    override fun onDestroy() {
        val path = getPath()
        // The path always has a fixed suffix, so it is never empty here. The compressed copies are
        // deleted when the screen is destroyed.
        if (path.isNotEmpty())
            CommonUtils.deleteDirectory(path)
        super.onDestroy()
    }

    /**
     * Before building the adapter, options whose id is in option_id_data are marked isChecked, so
     * an earlier choice shows as selected.
     */
    private fun initRadioQuestionAdapter(index: Int, rvQuestion: RecyclerView) {
        val question_option_data = questionDateBeans[index].question_option_data
        if (!question_option_data.isNullOrEmpty()) {
            val option_id_data = questionDateBeans[index].option_id_data
            if (!option_id_data.isNullOrEmpty()) {
                for (data in questionDateBeans[index].question_option_data) {
                    if (questionDateBeans[index].option_id_data.contains(data.id)) {
                        data.isChecked = true
                    }
                }
            }
        }
        val radioQuestionAdapter =
                RadioQuestionAdapter(mContext, questionDateBeans[index].question_option_data)
        radioQuestionAdapter.setOnCheckedChangeListener(object :
                RadioQuestionAdapter.OnCheckedChangeListener {
            override fun setOnCheckedChangeListener(stringId: String, stringName: String) {
                // first throws if no option has the reported id. The option's isChecked is read
                // after the adapter has reported the change.
                val bean = questionDateBeans[index].question_option_data.first { it.id == stringId }; val view: View? = rvQuestion
                val location = IntArray(2)
                rvQuestion.getLocationOnScreen(location)
                scrollByDistance(location[1])
                if (view != null) {
                    // A checked option replaces the stored answer. Example: picking the option
                    // with id 7 and content "B" leaves option_id_data [7] and option_name ["B"].
                    // Unchecking clears both lists.
                    if (bean.isChecked) {
                        if (!questionDateBeans[index].option_id_data.isNullOrEmpty()) {
                            questionDateBeans[index].option_id_data.clear()
                        }
                        if (!questionDateBeans[index].option_name.isNullOrEmpty()) {
                            questionDateBeans[index].option_name.clear()
                        }
                        questionDateBeans[index].option_id_data.add(bean.id)
                        val option_name = questionDateBeans[index].option_name
                        if (option_name == null || option_name.isEmpty()) {
                            option_name.add(bean.content)
                        } else {
                            option_name[0] = bean.content
                        }
                    } else {
                        if (!questionDateBeans[index].option_id_data.isNullOrEmpty()) {
                            questionDateBeans[index].option_id_data.clear()
                        }
                        if (!questionDateBeans[index].option_name.isNullOrEmpty()) {
                            questionDateBeans[index].option_name.clear()
                        }
                    }
                }
            }
        })
        rvQuestion.layoutManager = object : LinearLayoutManager(mContext) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        rvQuestion.adapter = radioQuestionAdapter
    }

    private fun initMultipleChoiceQuestionAdapter(
            index: Int, rvMultipleChoiceQuestion: RecyclerView
    ) {
        // Same preselection as for single choice, applied to multiple-choice options.
        val question_option_data = questionDateBeans[index].question_option_data
        if (!question_option_data.isNullOrEmpty()) {
            val option_id_data = questionDateBeans[index].option_id_data
            if (!option_id_data.isNullOrEmpty()) {
                for (data in questionDateBeans[index].question_option_data) {
                    if (questionDateBeans[index].option_id_data.contains(data.id)) {
                        data.isChecked = true
                    }
                }
            }
        }
        val multipleChoiceQuestionAdapter =
                MultipleChoiceQuestionAdapter(mContext, questionDateBeans[index].question_option_data)
        multipleChoiceQuestionAdapter.setOnCheckedChangeListener(object :
                MultipleChoiceQuestionAdapter.OnCheckedChangeListener {
            override fun setOnCheckedChangeListener(checked: Boolean, stringId: String, stringName: String) {
                // The callback's checked flag is not used; the option's own isChecked decides
                // between adding and removing.
                val bean = questionDateBeans[index].question_option_data.first { it.id == stringId }; val view: View? = rvMultipleChoiceQuestion
                val location = IntArray(2)
                rvMultipleChoiceQuestion.getLocationOnScreen(location)
                scrollByDistance(location[1])
                view?.let {
                    // Checked options are appended and unchecked ones removed by value. Example:
                    // checking ids 5 and then 7 gives [5, 7], and unchecking 5 leaves [7], with
                    // names kept in the same order.
                    if (bean.isChecked) {
                        questionDateBeans[index].option_id_data.add(bean.id)
                        questionDateBeans[index].option_name.add(bean.content)
                    } else {
                        questionDateBeans[index].option_id_data.remove(bean.id)
                        questionDateBeans[index].option_name.remove(bean.content)
                    }
                }
            }
        })
        // Scrolling is off so the option list grows inside the question item.
        rvMultipleChoiceQuestion.layoutManager = object : LinearLayoutManager(mContext) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        rvMultipleChoiceQuestion.adapter = multipleChoiceQuestionAdapter
    }


    /**
     * Only changes how the submit button looks. Clicks still reach submitInquiryDetails, which
     * checks again.
     */
    private fun updateSummitBtnState() {
        if (checkPatientInfo()) {
            findViewById<Button>(R.id.btnEditInquiry).setBackgroundResource(R.drawable.bg_edit_inquiry_yes)
            setTextColorResource(findViewById<Button>(R.id.btnEditInquiry),
                    R.color.white)

        } else {
            findViewById<Button>(R.id.btnEditInquiry).setBackgroundResource(R.drawable.bg_edit_inquiry_no)
            setTextColorResource(findViewById<Button>(R.id.btnEditInquiry),R.color.color_40000000)
        }
    }

    /**
     * Requires the description, the allergy text when "yes" is checked, the history text when
     * "yes" is checked, and at least one tongue image with a remote path. Special-period choices
     * and question answers are not checked.
     */
    private fun checkPatientInfo(): Boolean {
        //病情描述
        val conditionDescription =
                findViewById<EditText>(R.id.editConditionDescription).text.toString()
        if (conditionDescription.isNullOrEmpty()) {
            return false
        }
        if (findViewById<RadioButton>(R.id.raAllergicYes).isChecked) {
            val allergicStatement = findViewById<EditText>(R.id.editAllergic).text.toString()
            if (allergicStatement.isNullOrEmpty()) {
                return false
            }
        }
        if (findViewById<RadioButton>(R.id.raMedicalHistoryYes).isChecked) {
            val medicalHistoryStatement =
                    findViewById<EditText>(R.id.editMedicalHistory).text.toString()
            if (medicalHistoryStatement.isNullOrEmpty()) {
                return false
            }
        }
        // Only images with a remote path count, so images still being added to the grid do not
        // satisfy this rule.
        if (tonguePicFragment != null) {
            val imgRemotePathPaths = tonguePicFragment!!.getImgRemotePathPaths()
            if (imgRemotePathPaths.isNullOrEmpty()) {
                return false
            }
        }
        return true
    }

    /**
     * Detail text is dropped for any flag other than "1". Example: is_allergy "2" with leftover
     * allergy text is sent with allergydetial "".
     */
    private fun saveInquiryDetailsBean() {
        //1:选择特殊时期 2：未选择
        if (!TextUtils.equals("1", patientCaseBean.is_special)) {
            patientCaseBean.specialdetial = ""
        }
        //过敏类型 1：有过敏 2：无过敏
        if (!TextUtils.equals("1", patientCaseBean.is_allergy)) {
            patientCaseBean.allergydetial = ""
        }
        //1：有相关既往史 2：没有相关既往史
        if (!TextUtils.equals("1", patientCaseBean.is_case)) {
            patientCaseBean.casedetial = ""
        }

        // The image lists are cleared and refilled, so pressing submit again does not duplicate
        // paths.
        tonguePicFragment?.let {
            patientCaseBean.tongue.clear()
            patientCaseBean.tongue.addAll(it.getImgRemotePathPaths()!!)
        }
        medicalRecordsFragment?.let {
            patientCaseBean.otherimg.clear()
            patientCaseBean.otherimg.addAll(it.getImgRemotePathPaths()!!)
        }
    }

    /**
     * Turns each question into a RegisterQuestionInfoBean that carries its id, name, type, option
     * ids and joined option names.
     */
    private fun saveInquiryQuestionBean() {
        registerQuestionBeans.clear()
        if (questionDateBeans.isNotEmpty()) {
            for (questionDateBean in questionDateBeans) {
                val registerQuestionInfoBean = RegisterQuestionInfoBean()
                registerQuestionInfoBean.question_id = questionDateBean.id
                registerQuestionInfoBean.question_name = questionDateBean.name
                registerQuestionInfoBean.type = questionDateBean.type
                val option_id_data = questionDateBean.option_id_data
                if (!option_id_data.isNullOrEmpty()) {
                    registerQuestionInfoBean.option_id.addAll(option_id_data)
                }
                // Option names are joined with no separator. Example: ["Headache", "Fever"]
                // becomes "HeadacheFever", and a question with no answer gets "".
                val buffer = StringBuffer()
                val option_name = questionDateBean.option_name
                if (!option_name.isNullOrEmpty()) {
                    for (s in option_name) {
                        buffer.append(s)
                    }
                }
                registerQuestionInfoBean.option_name = buffer.toString()
                registerQuestionBeans.add(registerQuestionInfoBean)
            }
        }
    }

}
