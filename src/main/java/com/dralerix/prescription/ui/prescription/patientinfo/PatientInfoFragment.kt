/*
 * Fragment that holds a patient's name, age and sex on a prescription form and offers a searchable
 * drop-down of existing patients while the name is typed. pFromType decides the mode: at 0 the
 * fields are editable and each name edit queries the view model, refills listName and reopens the
 * drop-down. Picking an entry fills the fields and sets selectedPatientBean, and editing or
 * deleting afterwards clears it again through clearPatientInfo. setPatientDetail stores the detail
 * bean that the getters fall back on, and the host resizes the drop-down through the two height
 * setters.
 */
package com.dralerix.prescription.ui.prescription.patientinfo

import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.fh.baselib.base.TipDialogFragment
import com.dralerix.common.bean.PatientBean
import com.dralerix.common.bean.PatientDetailBean
import com.dralerix.prescription.R
import com.dralerix.prescription.config.UmengPointEventP
import com.dralerix.prescription.databinding.FragmentPatientInfoBinding
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.ext.toastNotNull
import com.dralerix.xbaselib.ext.umengPoint
import com.dralerix.xbaselib.mvvm.BaseMVVMFragment
import com.dralerix.xbaselib.utils.XScreenUtils
import com.dralerix.xbaselib.widget.EmojiInputFilter

/**
 * The mode fields pQuickType, pDoctorType, pFromType, mdtPrescribeBoolP and pDoctorId are read in
 * initViews and the listeners, so the host must set them before the view is initialised.
 */
class PatientInfoFragment :
    BaseMVVMFragment<FragmentPatientInfoBinding, PatientInfoViewModel>() {
    /**
     * Assigned only in the branch where pFromType isn't 4, so it must not be read in that mode.
     */
    lateinit var adapterName: AutoPaitentNameAdapter

    /**
     * Set by a drop-down item click just before the name text is replaced, so the text watcher
     * closes the list and resets the flag instead of starting a new search for the chosen name.
     */
    private var clickPatientItem = false

    /** 门诊处方模式 */
    var pQuickType: Int = 1

    /** 用药医生类型 */
    var pDoctorType: Int = 2


    /** 来源类型 */
    var pFromType: Int = 1

    /** 从多学科进入升级的快速开具业务 */
    var mdtPrescribeBoolP = false

    /**
     * Backing list shared with adapterName; it is refilled by getPatientList and emptied by
     * dismissPatientNamePop.
     */
    private val listName: MutableList<PatientBean> = arrayListOf<PatientBean>()

    /** 查询患者列表所用的医生ID */
    var pDoctorId: String? = null

    /**
     * Used only by the inquiry row click, which navigates only when this is non-empty.
     */
    var register_id = ""

    override fun initViews() {
        initNameAgeSex()
        initDisease()
    }

    /**
     * 初始化姓名、年龄、性别控件
     */
    private fun initNameAgeSex() {
        // Applied before the mode check, so the name field is filtered in every mode.
        binding.autoTvPaitentName.filters = arrayOf(EmojiInputFilter())
        if (pFromType == 4) {
            //问诊来了，都不可编辑
            binding!!.edtAge.isEnabled = false
            binding!!.autoTvPaitentName.isEnabled = false
            binding!!.rdoBtnMan.isEnabled = false
            binding!!.rdoBtnWoman.isEnabled = false
            binding!!.llytInquiry.show(pQuickType == 1)
        } else {
            adapterName = AutoPaitentNameAdapter(
                mContext,
                R.layout.item_patient_name,
                listName,
                isLibTypeDoctor()
            )
            //pFromType为0时姓名、年龄、性别可编辑,否则不可编辑
            binding!!.autoTvPaitentName.isEnabled = (pFromType == 0)
            binding!!.edtAge.isEnabled = (pFromType == 0)
            binding!!.radioGroupSex.show(pFromType == 0)
            binding!!.tvSex.show(pFromType != 0)
            // The inquiry row shows only in mode 1 and not when mdtPrescribeBoolP is set.
            binding.llytInquiry.show(pQuickType == 1 && !mdtPrescribeBoolP)//多学科升级，不显示问诊患者信息

        }

    }

    override fun initListener() {
        binding!!.llytInquiry.click(1000) {
            if (!register_id.isNullOrEmpty()) {
                //跳转问诊来了患者详情页面
                ARouter.getInstance()
                    .build("/inquiry/info")
                    .withString(
                        "registerId", register_id
                    ).navigation()
            }
        }
        binding.autoTvPaitentName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Searches only when pFromType is 0. Empty text or a pending item click closes the
            // list. Any other text searches again, first dropping the selected patient if the text
            // no longer equals its nickname, while keeping the typed name.
            override fun afterTextChanged(it: Editable?) {
                if (pFromType == 0) {//可编辑时才需要查询患者
                    logi("输入框发生了变化：${it}")
                    if (it?.isEmpty() == true || clickPatientItem) {
                        dismissPatientNamePop()
                        clickPatientItem = false
                    } else {
                        //输入内容与已选患者不一致时清除已选患者信息，重新获取患者列表并展示
                        if (selectedPatientBean != null && it.toString() != selectedPatientBean?.nickname) {
                            clearPatientInfo(false)
                        }
                        getPatientList()
                    }

                }

            }
        })
        //软键盘删除键值处理
        binding.autoTvPaitentName.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DEL /* 删除键的keyCode*/ -> {
                        logi("按下了删除键盘")
                        if (selectedPatientBean != null) {
                            clearPatientInfo()
                        }
                    }

                }
            }
            // Returning false leaves the delete key unconsumed, so the field still deletes the
            // character after the selection is cleared.
            return@setOnKeyListener false
        }
        binding.autoTvPaitentName.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // Matches any name containing at least one digit, such as "Li3", not only full
                // phone numbers.
                val numberFlag = """.*\d.*""".toRegex()
                    .matches(binding.autoTvPaitentName.text.toString())
                if (numberFlag) {
                    TipDialogFragment.TipDialogBuilder()
                        .content(
                            "手机号仅限用于搜索历史患者，<br/><br/>如需新增患者，请输入患者姓名",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                        .rightBtnText("返回修改")
                        .outCancel(false)
                        .rightClick({
                            // Clearing the text triggers afterTextChanged with empty text, which
                            // closes the drop-down, and focus returns to the name field.
                            binding.autoTvPaitentName.setText("")
                            binding.autoTvPaitentName.requestFocus()
                        }, true)
                        .show(childFragmentManager)
                }
            }
        }
    }

    override fun initData() {

    }


    /** 选中的患者信息 */
    var selectedPatientBean: PatientBean? = null

    /**显示患者姓名Popwindow*/
    private fun showPatientNamePop() {
        // Allows 100dp per row, capped at mDropdownHeight. For example, 3 rows at density 2 give
        // 600px, which a 500px cap reduces to 500.
        val dHeight = listName.size * XScreenUtils.dip2px(mContext, 100F)
        if (dHeight > mDropdownHeight) {
            binding.autoTvPaitentName.dropDownHeight = mDropdownHeight
        } else {
            binding.autoTvPaitentName.dropDownHeight = dHeight
        }
        binding.autoTvPaitentName.setAdapter(adapterName)
        // A threshold of 0 lets the drop-down open without a minimum number of typed characters.
        binding.autoTvPaitentName.threshold = 0
        binding.autoTvPaitentName.setOnItemClickListener { parent, view, position, id ->
            clickPatientItem = true
            // listName is read before dismissPatientNamePop clears it below, so the order of these
            // steps matters.
            selectedPatientBean = listName[position]
            selectedPatientBean?.let {
                binding.autoTvPaitentName.setText(it.nickname)
                binding.autoTvPaitentName.setSelection(it.nickname?.length ?: 0)
                binding.edtAge.setText(it.age.replace("岁", ""))  //年龄带了一个"岁"字
                // Sex "1" checks the man button and "2" checks the woman button; any other value
                // leaves both unchecked.
                binding.rdoBtnMan.isChecked = "1" == it.sex
                binding.rdoBtnWoman.isChecked = "2" == it.sex
                patientId = it.patient_id
                onPatientSelectedListener?.invoke(it)
            }
            dismissPatientNamePop()
        }
        binding.autoTvPaitentName.showDropDown()
    }

    /**隐藏下拉框*/
    fun dismissPatientNamePop() {
        // Also clears patientId, empties the shared list and refreshes the adapter before closing
        // the drop-down.
        patientId = null
        listName.clear()
        adapterName.notifyDataSetChanged()
        binding.autoTvPaitentName.dismissDropDown()
    }

    private fun initDisease() {
    }

    /**
     * 根据患者姓名获取患者列表信息
     */
    private fun getPatientList() {
        // The success callback replaces listName with the result, treating null data as empty, and
        // then reopens the drop-down even when it is empty. The failure callback does nothing.
        viewModel.getPatientList(binding.autoTvPaitentName.text.toString(), pDoctorId, {
            listName.clear()
            listName.addAll(it.data ?: listOf())
            if (listName.isEmpty()) {
                //列表为空时清空患者id
                patientId = null
            }
            showPatientNamePop()
        }, {

        })
    }

    /** 当前患者id */
    private var patientId: String? = null

    /** 当前患者详情 */
    private var patientDetailBean: PatientDetailBean? = null

    /**
     * 设置患者信息详情
     */
    fun setPatientDetail(detailBean: PatientDetailBean) {
        // The name is read before any update, so a name the user has already typed is never
        // overwritten by the fetched patient name.
        val name = binding.autoTvPaitentName.text.toString().trim()
        this.patientDetailBean = detailBean

        // Editable mode shows the sex radio group, while other modes show the fetched sex as text
        // in tvSex.
        if (pFromType == 0) {
            detailBean?.let {
                binding.edtAge.setText(it.patient_age)
                binding.rdoBtnMan.isChecked = "1" == it.patient_sex
                binding.rdoBtnWoman.isChecked = "2" == it.patient_sex
                //姓名为空时使用查询到的患者姓名
                if (name.isEmpty()) {
                    binding.autoTvPaitentName.setText(it.patient_name)
                }
                binding.radioGroupSex.show(true)
                binding.tvSex.show(false)
            }
        } else {
            detailBean?.let {
                binding.tvSex.text = it.patientSexValue
                binding.edtAge.setText(it.patient_age)
                //姓名为空时使用查询到的患者姓名
                if (name.isEmpty()) {
                    binding.autoTvPaitentName.setText(it.patient_name)
                }
                binding.radioGroupSex.show(false)
                binding.tvSex.show(true)
            }
        }
    }

    /**
     * 判断是否可以提交
     */
    fun whetherSubmit(): Boolean {
        if (binding.autoTvPaitentName.text.isNullOrEmpty()) {
            toastNotNull("姓名")
            return false
        }
        if (binding.edtAge.text.isNullOrEmpty()) {
            toastNotNull("年龄")
            return false
        }
        // The sex check depends on which control is in use: when tvSex is GONE a radio button must
        // be checked, otherwise tvSex must have text.
        if (binding.tvSex.visibility == View.GONE && (!binding.rdoBtnMan.isChecked && !binding.rdoBtnWoman.isChecked)) {
            toastNotNull("性别")
            return false
        } else if (binding.tvSex.visibility != View.GONE && binding.tvSex.text.isNullOrEmpty()) {
            toastNotNull("性别")
            return false

        }
        return true
    }

    /** 判断(姓名、年龄、性别)是否有任一项有值 */
    fun requiredFieldsHasValue(): Boolean {

        if (binding.autoTvPaitentName.text.isNotEmpty()) return true
        if (binding.edtAge.text.isNotEmpty()) return true
        // pQuickType 2 judges sex by the radio buttons and other modes judge it by tvSex text, so
        // a checked radio button in another mode doesn't count.
        if (pQuickType == 2) {
            if (binding.rdoBtnMan.isChecked || binding.rdoBtnWoman.isChecked) return true
        } else {
            if (binding.tvSex.text.isNotEmpty()) return true
        }
        return false
    }


    /**
     * 获取患者ID
     */
    fun getPatientId(): String? {
        // Returns "" rather than null when setPatientDetail hasn't been called.
        return patientDetailBean?.patient_id ?: ""
    }

    /**
     * 获取用户ID
     */
    fun getUserInfoId(): String? {
        return patientDetailBean?.user_info_id ?: ""
    }

    /**
     * 获取患者姓名
     */
    fun getPatientName(): String? {
        return binding.autoTvPaitentName.text.toString()

    }

    /**
     * 获取患者年龄
     */
    fun getPatientAge(): String? {
        return binding.edtAge.text.toString()
    }

    /**
     * 获取患者性别
     */
    fun getPatientSex(): String? {
        // In mode 2 a checked button wins, then the detail sex, then "0". Other modes use the
        // detail sex or default to "1".
        return if (pQuickType == 2) {
            if (binding.rdoBtnMan.isChecked) {
                "1"
            } else if (binding.rdoBtnWoman.isChecked) {
                "2"
            } else {
                patientDetailBean?.patient_sex ?: "0"
            }
        } else {
            patientDetailBean?.patient_sex ?: "1"
        }
    }

    /** 患者信息更新监听 */
    var onPatientSelectedListener: ((patientInfo: PatientBean) -> Unit)? = null

    /** 患者信息清除监听 */
    var onPatientClearListener: (() -> Unit)? = null

    private fun clearPatientInfo(clearPatientName: Boolean = true) {
        // The analytics event is sent before selectedPatientBean is nulled below, because its
        // message reads the patient's id, name, age and sex.
        selectedPatientBean?.let {
            umengPoint(
                UmengPointEventP.Event_Quick_Choose,
                "clear",
                "清除患者信息：患者id:${it.id}----患者姓名:${it.nickname}----患者年龄：${it.age}----患者性别：${it.patientSexValue}"
            )
        }

        // Passing false keeps the typed name, which the text watcher uses when the user edits a
        // selected patient's name.
        if (clearPatientName) binding.autoTvPaitentName.setText("")
        binding.radioGroupSex.clearCheck()
        requireView().findViewById<EditText>(R.id.edtAge).setText("")
        selectedPatientBean = null
        // The clear listener runs on every call, even when no patient was selected.
        onPatientClearListener?.invoke()
    }

    //可下拉列表的高度
    var mDropdownHeight = 200

    /**
     * 重新设置下拉列表髙度
     * @param keyHeight 软键盘的高度
     */
    fun setAutoTvPaitentNameDropDownHeight(keyHeight: Int) {
        // Recalculated only while the name field has focus, because the drop-down belongs to it.
        if (!binding.autoTvPaitentName.isFocused) return
        var l = intArrayOf(0, 0)//数组大小为2
        binding.autoTvPaitentName.getLocationInWindow(l);//获取在当前窗口内的坐标
        val (_, y) = l
        // The space left between the field's top and the keyboard. For example, a 2000px screen,
        // an 800px keyboard and y of 400 give 800.
        mDropdownHeight = XScreenUtils.getScreenHeight(mContext) - keyHeight - y

    }


    /**
     * 重新设置下拉列表高度：通过滚动距离的大小
     * @param y 滚动距离
     */
    fun setAutoTvPatientNameDropDownHeightByScrollY(y: Int) {
        if (!binding.autoTvPaitentName.isFocused) return
        // Adds the scroll distance to the current limit, so a negative y shrinks it; like the
        // method above, it applies only while the field has focus.
        mDropdownHeight += y
    }


}
