/*
 * Lets the user pick drug taboos and dosing times from two wrapping tag lists and type a free-text
 * reminder for one prescription, then returns the choices to the calling screen as an activity
 * result. The three advice strings and the prescription number come in as fields set from the
 * launch intent. Each list first shows a locally cached copy. getData then fetches fresh lists
 * through the view model, marks entries found in the incoming semicolon-joined strings, and
 * rewrites the cache. Leaving goes through finish, which either asks whether to save or clears;
 * saveData and clearData both set RESULT_OK with the same four extras and close the screen.
 */
package com.dralerix.prescription.ui.prescription.medicaladvice

import android.app.Activity
import android.content.Intent
import com.google.android.flexbox.FlexboxLayoutManager
import com.dralerix.common.bean.DoctorAdviceBean
import com.dralerix.prescription.R
import com.dralerix.prescription.bean.MedicineAdvice
import com.dralerix.prescription.databinding.ActivityMedicalAdviceBinding
import com.dralerix.prescription.utils.XSoftKeyBoardListener
import com.dralerix.xbaselib.dialog.TipDialogFragment
import com.dralerix.xbaselib.ext.loge
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.ext.rightClick
import com.dralerix.xbaselib.ext.setTitleDividerVisible
import com.dralerix.xbaselib.ext.setTitleRight
import com.dralerix.xbaselib.ext.setTitleRightColor
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity
import com.dralerix.xbaselib.net.XGsonUtil
import com.dralerix.xbaselib.utils.XSPObjUtil

/**
 * 医嘱提醒
 */
class MedicalAdviceActivity : BaseMVVMActivity<ActivityMedicalAdviceBinding, MedicalAdviceViewModel>() {
    //用药禁忌参数
    @JvmField
    var adviceTaboo: String? = null

    //用药时间参数
    @JvmField
    var adviceTime: String? = null

    //补充信息参数
    @JvmField
    var adviceSupply: String? = null

    /**
     * Prescription index; it is logged here and sent back as "prescritionNumber" so the caller
     * knows which prescription the result belongs to.
     */
    @JvmField
    var prescritionNo: Int = 0

    //用药禁忌
    lateinit var adapterTaboo: MedicalAdviceAdapter

    //用药时间
    lateinit var adapterTime: MedicalAdviceAdapter

    override fun initViews() {
        setTitle("医嘱提醒")
        setTitleRight("完成")
        setTitleRightColor(R.color.save_advice)
        setTitleDividerVisible(true)
        "第 $prescritionNo 个处方 adviceTaboo:$adviceTaboo  ---- adviceTime:$adviceTime  -- adviceSupply:$adviceSupply ".logi()
        initTaboo()
        initTime()
        //初始化传递进来的医嘱提醒数据
        adviceSupply?.let { binding.editReminder.setText(it) }
    }

    /**
     * 初始化用药禁忌
     */
    private fun initTaboo() {
        // Both adapters are lateinit, so they must exist before getData's callbacks or finish read
        // them; otherwise Kotlin throws UninitializedPropertyAccessException.
        adapterTaboo = MedicalAdviceAdapter(R.layout.item_medical_advice)
        binding.rvTaboo.layoutManager = FlexboxLayoutManager(this)
        binding.rvTaboo.adapter = adapterTaboo
        // Shows the cached list right away, with an empty list if nothing is cached; the fetch in
        // getData replaces it later.
        adapterTaboo.setData(getTabooData())
    }

    /**
     * 初始化用药时间
     */
    private fun initTime() {
        adapterTime = MedicalAdviceAdapter(R.layout.item_medical_advice)
        binding.rvTime.layoutManager = FlexboxLayoutManager(this)
        binding.rvTime.adapter = adapterTime
        adapterTime.setData(getTimeData())
    }

    override fun initListener() {
        rightClick {
            saveData()
        }
        //监听系统键盘弹起
        XSoftKeyBoardListener.setListener(this, object: XSoftKeyBoardListener.OnSoftKeyBoardChangeListener{
            override fun keyBoardShow(height: Int) {
                "系统键盘弹出了".logi()
                // Scrolls well past the view's own height to move the content toward its bottom,
                // so the reminder box is not hidden by the keyboard.
                binding.nsv.scrollTo(0, binding.nsv.height + 1000);//改变滚动条的位置
            }

            override fun keyBoardHide(height: Int) {
                "系统键盘关闭了".logi()
            }
        })
    }

    override fun initData() {
        getData()
    }

    /**
     * 获取列表数据
     */
    fun getData() {
        viewModel.getMedicalAdvice(//获取用药禁忌数据
                {
                    //赋值选中状态
                    val tabooArr = adviceTaboo?.split(";")
                    // Restores selection by exact content match; for example "a;b" selects the
                    // items whose content is "a" or "b". If the incoming string is null, the
                    // selection flags are left as fetched.
                    tabooArr?.let { arr ->
                        it.forEach { item ->
                            item.seleted = arr.contains(item.content)
                        }
                    }
                    adapterTaboo.setData(it)
                    // Caches the whole fetched list, selection flags included, so the next launch
                    // can show it before the fetch completes.
                    saveTabooData(it)
                },
                {
                    //获取用药时间数据
                    val timeArr = adviceTime?.split(";")
                    timeArr?.let { arr ->
                        it.forEach { item ->
                            item.seleted = arr.contains(item.content)
                        }
                    }
                    adapterTime.setData(it)
                    saveTimeData(it)
                },
                {
                }
        )
    }

    //关闭页面逻辑
    override fun finish() {
        // Asks about saving only when something is selected or the reminder text is non-empty;
        // otherwise it closes and returns empty advice.
        if (adapterTaboo.data.filter { it.seleted }.size > 0
                || adapterTime.data.filter { it.seleted }.size > 0
                || binding.editReminder.text.toString().length > 0) {
            TipDialogFragment.TipDialogBuilder()
                    .content("是否保存当前编辑的内容？", 0)
                    .leftBtnText("不保存")
                    .rightBtnText("保存")
                    .leftClick({
                        // Choosing not to save still returns RESULT_OK, but with empty strings, so
                        // the caller's advice for this prescription is cleared instead of kept.
                        clearData()
                    }, true)
                    .rightClick({
                        saveData()
                    }, true)
                    .show(supportFragmentManager)
        } else {
            clearData()
            super.finish()
        }
    }

    //保存数据
    fun saveData() {
        val tabooList = adapterTaboo.data.filter {
            it.seleted
        }.map {
            it.content
        } as MutableList<String>
        val timeList = adapterTime.data.filter {
            it.seleted
        }.map {
            it.content
        } as MutableList<String>
        val strReminder = binding.editReminder.text.toString()
        val doctorAdviceBean = DoctorAdviceBean()
        // Joins the selected contents with ";" in list order, the same format getData splits; for
        // example ["a","b"] gives "a;b", and no selection gives "".
        adviceTaboo = tabooList.joinToString(";") { "$it" }
        adviceTime = timeList.joinToString(";") { "$it" }
        adviceSupply = strReminder
        ("doctorAdvice:$doctorAdviceBean").logi()
        val mIntent = Intent();
        // Extra keys must match the ones the caller reads and the ones the injector reads on
        // launch.
        mIntent.putExtra("prescritionNumber", prescritionNo);
        mIntent.putExtra("adviceTaboo", adviceTaboo);
        mIntent.putExtra("adviceTime", adviceTime);
        mIntent.putExtra("adviceSupply", adviceSupply);
        // 设置结果，并进行传送
        setResult(Activity.RESULT_OK, mIntent);
        super.finish()
    }

    //重置数据
    fun clearData() {
        val mIntent = Intent();
        mIntent.putExtra("prescritionNumber", prescritionNo);
        // Empty strings rather than absent extras, so the caller receives a defined blank value
        // for each key.
        mIntent.putExtra("adviceTaboo", "");
        mIntent.putExtra("adviceTime", "");
        mIntent.putExtra("adviceSupply", "");
        // 设置结果，并进行传送
        setResult(Activity.RESULT_OK, mIntent);
        super.finish()
    }

    /**
     * 保存部分数据到本地缓存
     */
    private fun saveTabooData(l: List<MedicineAdvice>) {
        // Failures while serializing or writing the cache are only logged and do not stop the
        // screen.
        try {
            val strTaboo = XGsonUtil.GsonString(l)
            XSPObjUtil.putString(mContext, "tabooList", strTaboo)
        } catch (e: Exception) {
            "保存用药禁忌缓存数据失败".loge()
        }
    }

    private fun saveTimeData(l: List<MedicineAdvice>) {
        try {
            val strTime = XGsonUtil.GsonString(l)
            XSPObjUtil.putString(mContext, "timeList", strTime)
        } catch (e: Exception) {
            "保存用药时间缓存数据失败".loge()
        }
    }

    private fun getTabooData(): List<MedicineAdvice> {
        try {
            val str = XSPObjUtil.getString(mContext, "tabooList", "")
            // A missing or empty cache entry gives an empty list. A parse failure is logged and
            // also falls through to an empty list.
            if (str.isNullOrEmpty()) return emptyList()
            return XGsonUtil.fromJsonArray(str, MedicineAdvice::class.java)
        } catch (e: Exception) {
            "获取用药禁忌缓存数据失败".logi()
        }
        return emptyList()
    }

    private fun getTimeData(): List<MedicineAdvice> {
        try {
            val str = XSPObjUtil.getString(mContext, "timeList", "")
            if (str.isNullOrEmpty()) return emptyList()
            return XGsonUtil.fromJsonArray(str, MedicineAdvice::class.java)
        } catch (e: Exception) {
            "获取用药时间缓存数据失败".logi()
        }
        return emptyList()
    }
}
