/*
 * Shows a treatment plan fetched by an ID taken from the launching intent, and lets the doctor
 * either prescribe again or share the plan to the patient. onCreate copies the intent extras into
 * fields, initView builds the two medicine adapters and asks the presenter for the plan, and
 * initData attaches those adapters to their lists. The presenter answers through
 * getTreatmentSuccess, which fills the header, both medicine lists and the dosage text, and stores
 * the order IDs that the right-hand toolbar button later uses. Two bus events show a share-failure
 * toast or close the screen.
 */
package com.hx.chat.ui.activity.conditioningprogram

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.entity.Treatment
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.dy.JumpUtil
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.hx.chat.R
import com.hyphenate.easeui.utils.CommonUtils
import gorden.rxbus2.Subscribe
import gorden.rxbus2.ThreadMode
import kotlinx.android.synthetic.main.activity_conditioning_program.*
import java.math.BigDecimal
import java.math.RoundingMode

class ConditioningProgramActivity : MvpBaseActivity<ConditioningProgramContract.ConditioningProgramView, ConditioningProgramPresenter>(), ConditioningProgramContract.ConditioningProgramView {
    private var conversationId = ""
    /**
     * Filled from the "pid" extra; it is the key passed to the presenter's getTreatment.
     */
    private var id_2 = ""
    private var yaoid = ""
    private var patient_id = ""
    /**
     * pId, fuzhenId and orderid stay empty until initTitle copies them from the response, so the
     * prescribe-again jump sends empty values if pressed before loading finishes.
     */
    private var pId = ""
    private var fuzhenId = ""
    private var orderid = ""
    /**
     * Both adapters are lateinit and are only created in initView; initData reads them, so the
     * init*Adapter calls must have run first or an UninitializedPropertyAccessException is thrown.
     */
    private lateinit var chineseMedicineAdapter: BaseAdapter<Treatment.YaoInfoBean.ContentBean>
    private val chineseMedicines = arrayListOf<Treatment.YaoInfoBean.ContentBean>()
    private lateinit var westernMedicineAdapter: BaseAdapter<Treatment.YaoInfoBean.ContentBean>
    private val westernMedicines = arrayListOf<Treatment.YaoInfoBean.ContentBean>()
    /**
     * Starts from the intent extra but is overwritten by orderInfo.is_quick once the plan loads,
     * which changes what the toolbar button does.
     */
    private var is_quick: Int = 0
    private var treatment: Treatment? = null
    private var fromType: Int = 0
    private var pid_new = ""
    private var docid = ""
    private var docname = ""
    /**
     * Default "1" is passed to the share screen until getTreatmentSuccess replaces it with
     * patient_doctor.is_qtype.
     */
    private var is_qtype = "1"
    /**
     * Extras are read before super.onCreate so every field is already set when the base class's
     * creation code runs; a missing string extra becomes "" instead of null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        conversationId = intent.getStringExtra("conversationId") ?: ""
        id_2 = intent.getStringExtra("pid") ?: ""
        yaoid = intent.getStringExtra("yaoid") ?: ""
        patient_id = intent.getStringExtra("patient_id") ?: ""
        is_quick = intent.getIntExtra("is_quick", 0)
        fromType = intent.getIntExtra("fromType", 0)
        pid_new = intent.getStringExtra("pid_new") ?: ""
        docid = intent.getStringExtra("docid") ?: ""
        docname = intent.getStringExtra("docname") ?: ""
        super.onCreate(savedInstanceState)
    }

    override fun layoutId(): Int = R.layout.activity_conditioning_program

    override fun initView() {
        super.initView()
        setToolbarTitle("治疗方案")
        // A non-empty doctor name from the intent replaces the generic title with a per-doctor
        // title.
        if (docname.isNotEmpty()) {
            setToolbarTitle("${docname}医生的治疗方案")
        }
        initChineseMedicineAdapter()
        initWesternMedicineAdapter()
        // The result arrives asynchronously in getTreatmentSuccess; until then the screen shows
        // empty lists.
        mPresenter?.getTreatment(id_2)

    }

    override fun initListener() {
    }

    private fun initChineseMedicineAdapter() {
        chineseMedicineAdapter = BaseAdapter<Treatment.YaoInfoBean.ContentBean>(R.layout.item_treatment, chineseMedicines) { helper, item, _ ->
            val tvName = helper.findViewById<TextView>(R.id.tvName)
            val mode = item.mode
            // Label is nickname, quantity, unit and a suffix from CommonUtils.getCompanyUnit based
            // on the item's total number.
            val name = "${item.nikename} ${item.num}${item.company}${CommonUtils.getCompanyUnit(item.company, item.totalNumInt())}"
            // The preparation mode is appended in parentheses only when it is set and differs from
            // the "煎法" value, which is shown as the plain label.
            tvName.text = if (mode.isNullOrEmpty() || TextUtils.equals(item.mode, "煎法")) {
                name
            } else {
                "$name(${item.mode})"
            }
        }
    }

    private fun initWesternMedicineAdapter() {
        // Each row shows name, quantity with unit, spec, price with a "元" suffix, manufacturer and
        // usage limit.
        westernMedicineAdapter = BaseAdapter(R.layout.item_western_medicine, chineseMedicines) { helper, item, _ ->
            val tvNames = helper.findViewById<TextView>(R.id.tvNames)
            tvNames.text = item.nikename
            val tvNum = helper.findViewById<TextView>(R.id.tvNum)
            tvNum.text = "${item.num}${item.company}"
            val tvType = helper.findViewById<TextView>(R.id.tvType)
            tvType.text = item.stand
            val tvPrice = helper.findViewById<TextView>(R.id.tvPrice)
            tvPrice.text = "${item.sale_price}元"
            val tvCompany = helper.findViewById<TextView>(R.id.tvCompany)
            tvCompany.text = item.factory
            val tvInfo = helper.findViewById<TextView>(R.id.tvInfo)
            tvInfo.text = item.use_limit
        }
    }

    override fun onClickTvRight(view: View) {
        super.onClickTvRight(view)
        // Only is_quick values 0 and 1 do anything; any other value makes the button a no-op.
        when (is_quick) {
            0 -> {
                // Opens the prescribe-again template with the conversation, patient, follow-up and
                // order IDs plus the fixed type 4.
                JumpUtil.jumpActivityWithString("/prescribe/template/takemedicine", conversationId, pId, fuzhenId, orderid, 4)
            }
            1 -> {
                // From type 1 shares by WeChat only when a yaoid exists; other entry types reuse
                // the loaded plan and do nothing if it has not arrived yet.
                when (fromType) {
                    1 -> {
                        if (yaoid.isNotEmpty()) {
                            shareWeiXin()
                        } else {
                            toast("订单异常无法分享！")
                        }
                    }
                    else -> {
                        treatment?.let { shareIM(it) }
                    }
                }
            }
        }

    }

    override fun initData() {
        // Flexbox wraps the herb chips across rows from the left, so many short items fit in a
        // compact block instead of one per line.
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.alignItems = AlignItems.FLEX_START
        rvChineseMedicine.layoutManager = layoutManager
        // The empty view is switched off because the lists start empty and fill only after the
        // plan loads.
        chineseMedicineAdapter.isShowEmptyView = false

        rvChineseMedicine.adapter = chineseMedicineAdapter
        westernMedicineAdapter.isShowEmptyView = false

        rvWesternMedicine.layoutManager = LinearLayoutManager(this)
        rvWesternMedicine.adapter = westernMedicineAdapter

    }

    override fun onResume() {
        super.onResume()
        setStatusTextColor()
    }

    @SuppressLint("SetTextI18n")
    private fun initTitle(t: Treatment) {
        val orderInfo = t.orderInfo
        val id = orderInfo.id
        if (!id.isNullOrEmpty()) {
            orderid = id
        }
        var docname = ""
        val docname1 = orderInfo.docname
        if (!docname1.isNullOrEmpty()) {
            docname = docname1
        }
        tvPatientName.text = "${orderInfo.patient_name}${orderInfo.patient_sex}${orderInfo.patient_age}"
        tvChiefComplaint.text = orderInfo.chief_complaint
        val yaoInfo = t.yaoInfo
        tvTime.text = yaoInfo.ctime
        tvTaboo.text = yaoInfo.remind
        tvDiagnosis.text = yaoInfo.sike
        tvMedicationTime.text = yaoInfo.med_time
        tvNotes.text = yaoInfo.ext_explain
        tvTotal.text = yaoInfo.all_money
        tvJudge.text = yaoInfo.signname
        tvMaterial.text = yaoInfo.material
        // Three cases: no signature shows the doctor name as text; a value starting with "http" is
        // loaded as an image URL with Glide; anything else is shown as text.
        val sign = yaoInfo.sign
        if (sign.isNullOrEmpty()) {
            imageDoctor.visibility = View.GONE
            tvDoctor.visibility = View.VISIBLE
            tvDoctor.text = docname
        } else {
            if (sign.startsWith("http")) {
                imageDoctor.visibility = View.VISIBLE
                tvDoctor.visibility = View.GONE
                Glide.with(this).load(yaoInfo.sign).into(imageDoctor)
            } else {
                imageDoctor.visibility = View.GONE
                tvDoctor.visibility = View.VISIBLE
                tvDoctor.text = yaoInfo.sign
            }
        }
        // Both lists are cleared before refilling so a repeated load does not duplicate rows; they
        // receive the same content and visibility decides which one is seen.
        chineseMedicines.clear()
        westernMedicines.clear()
        val content = yaoInfo.content
        if (!content.isNullOrEmpty()) {
            chineseMedicines.addAll(content)
            westernMedicines.addAll(content)
        }
        pId = t.orderInfo.patient_id
        fuzhenId = t.orderInfo.fuzhen_id
        chineseMedicineAdapter.notifyDataSetChanged()
        westernMedicineAdapter.notifyDataSetChanged()
    }

    override fun getTreatmentSuccess(t: Treatment) {
        treatment = t
        // is_qtype is replaced before any share can run, so later share routes carry the server
        // value.
        is_qtype = t.patient_doctor.is_qtype
        LogUtil.i("is_qtype:$is_qtype")
        initTitle(t)
        val yaoInfo = t.yaoInfo
        // Stops after the header is filled when the response has no prescription or order block,
        // leaving the toolbar button unset.
        if (yaoInfo == null) return
        val orderInfo = t.orderInfo ?: return
        is_quick = orderInfo.is_quick
        when (is_quick) {
            0 -> {
                showRightTitle("再次开方")
            }
            1 -> {
                showRightTitle("再次分享")
            }
        }
        // Launched from type 1 with a quick order, sharing starts automatically as soon as the
        // plan loads.
        if (is_quick == 1 && fromType == 1) {
            shareIM(t)
        }
        // The consultation fee row appears only for quick orders.
        rl_confeetitle.visibility = if (orderInfo.is_quick == 1) View.VISIBLE else View.GONE
        val consultation = orderInfo.consultation
        if (consultation.isNullOrEmpty()) {
            tv_confee.text = "¥ 0.00"
        } else {
            // The fee is rounded half-up to two decimals, e.g. "12.345" becomes "¥ 12.35"; a
            // non-numeric string makes the BigDecimal constructor throw NumberFormatException.
            tv_confee.text = "¥ ${BigDecimal(consultation).setScale(2, RoundingMode.HALF_UP)}"
        }

        // typeid selects the form of medicine: 1, 2, 5 through 9 use the herb chip list and dosage
        // line, 3 and 4 use the row list, and any other value leaves these views unchanged.
        if (TextUtils.equals("1", yaoInfo.typeid)) {
            //饮片
            tvPharmacy.text = "饮片"
            lineMaterial.visibility = View.GONE
            val useLimit = yaoInfo.use_limit
            // use_limit holds underscore-separated counts; with fewer than three parts only
            // usageInfo is shown. For "7_1_2" the text reads 共7剂，每日1剂，每剂分2次服用: 7 doses in total, 1
            // per day, each taken in 2 parts.
            if (useLimit.isNullOrEmpty() || useLimit.split("_").size < 3) {
                tvDosage.text = yaoInfo.usageInfo
            } else {
                val datas = useLimit.split("_")
                tvDosage.text = "${yaoInfo.usageInfo};共${datas[0]}剂，每日${datas[1]}剂，每剂分${datas[2]}次服用"
            }
            rvChineseMedicine.visibility = View.VISIBLE
            lineDosage.visibility = View.VISIBLE
            rvWesternMedicine.visibility = View.GONE
        } else if (TextUtils.equals("2", yaoInfo.typeid)) {
            //颗粒
            tvPharmacy.text = "颗粒"
            lineMaterial.visibility = View.GONE
            val useLimit = yaoInfo.use_limit
            if (useLimit.isNullOrEmpty() || useLimit.split("_").size < 3) {
                tvDosage.text = yaoInfo.usageInfo
            } else {
                val datas = useLimit.split("_")
                tvDosage.text = "${yaoInfo.usageInfo};共${datas[0]}剂，每日${datas[1]}剂，每剂分${datas[2]}次服用"
            }
            rvChineseMedicine.visibility = View.VISIBLE
            lineDosage.visibility = View.VISIBLE
            rvWesternMedicine.visibility = View.GONE
        } else if (TextUtils.equals("3", yaoInfo.typeid)) {
            //中成药
            tvPharmacy.text = "中成药"
            lineMaterial.visibility = View.GONE
            rvChineseMedicine.visibility = View.GONE
            lineDosage.visibility = View.GONE
            rvWesternMedicine.visibility = View.VISIBLE

        } else if (TextUtils.equals("4", yaoInfo.typeid)) {
            //西药
            tvPharmacy.text = "西药"
            lineMaterial.visibility = View.GONE
            rvChineseMedicine.visibility = View.GONE
            lineDosage.visibility = View.GONE
            rvWesternMedicine.visibility = View.VISIBLE

        } else if (TextUtils.equals("5", yaoInfo.typeid)) {
            //水丸
            tvPharmacy.text = "水丸"
            lineMaterial.visibility = View.GONE
            val useLimit = yaoInfo.use_limit
            if (useLimit.isNullOrEmpty() || useLimit.split("_").size < 3) {
                tvDosage.text = yaoInfo.usageInfo
            } else {
                val datas = useLimit.split("_")
                // Here the three parts mean times per day, grams per time and about how many days,
                // e.g. "2_6_30" gives 每日2次，每次6克，约服30天.
                tvDosage.text = "${yaoInfo.usageInfo};每日${datas[0]}次，每次${datas[1]}克，约服${datas[2]}天"
            }
            rvChineseMedicine.visibility = View.VISIBLE
            lineDosage.visibility = View.VISIBLE
            rvWesternMedicine.visibility = View.GONE
        } else if (TextUtils.equals("6", yaoInfo.typeid)) {
            //膏方
            tvPharmacy.text = "膏方"
            // Only typeid 6 shows the material line.
            lineMaterial.visibility = View.VISIBLE
            val useLimit = yaoInfo.use_limit
            if (useLimit.isNullOrEmpty() || useLimit.split("_").size < 3) {
                tvDosage.text = yaoInfo.usageInfo
            } else {
                val datas = useLimit.split("_")
                tvDosage.text = "${yaoInfo.usageInfo};每日${datas[0]}次，每次${datas[1]}克，约服${datas[2]}天"
            }
            rvChineseMedicine.visibility = View.VISIBLE
            lineDosage.visibility = View.VISIBLE
            rvWesternMedicine.visibility = View.GONE

        } else if (TextUtils.equals("7", yaoInfo.typeid)) {
            //粉剂
            tvPharmacy.text = "粉剂"
            lineMaterial.visibility = View.GONE
            rvChineseMedicine.visibility = View.VISIBLE
            lineDosage.visibility = View.VISIBLE
            rvWesternMedicine.visibility = View.GONE
            val useLimit = yaoInfo.use_limit
            if (useLimit.isNullOrEmpty() || useLimit.split("_").size < 3) {
                tvDosage.text = yaoInfo.usageInfo
            } else {
                val datas = useLimit.split("_")
                tvDosage.text = "${yaoInfo.usageInfo};每日${datas[0]}次，每次${datas[1]}克，约服${datas[2]}天"
            }
        } else if (TextUtils.equals("8", yaoInfo.typeid)) {
            //蜜丸
            tvPharmacy.text = "蜜丸"
            lineMaterial.visibility = View.GONE
            val useLimit = yaoInfo.use_limit
            // This form needs four parts: pills per day, grams per pill, takes per day and days,
            // e.g. "2_9_2_15"; fewer than four falls back to usageInfo alone.
            if (useLimit.isNullOrEmpty() || useLimit.split("_").size < 4) {
                tvDosage.text = yaoInfo.usageInfo
            } else {
                val datas = useLimit.split("_")
                tvDosage.text = "${yaoInfo.usageInfo};每日${datas[0]}丸，每丸${datas[1]}克，分${datas[2]}次服用，约服${datas[3]}天"
            }
            rvChineseMedicine.visibility = View.VISIBLE
            lineDosage.visibility = View.VISIBLE
            rvWesternMedicine.visibility = View.GONE

        } else if (TextUtils.equals("9", yaoInfo.typeid)) {
            //小蜜丸
            tvPharmacy.text = "小蜜丸"
            lineMaterial.visibility = View.GONE
            val useLimit = yaoInfo.use_limit
            if (useLimit.isNullOrEmpty() || useLimit.split("_").size < 3) {
                tvDosage.text = yaoInfo.usageInfo
            } else {
                val datas = useLimit.split("_")
                tvDosage.text = "${yaoInfo.usageInfo};每日${datas[0]}次，每次${datas[1]}克，约服${datas[2]}天"
            }
            rvChineseMedicine.visibility = View.VISIBLE
            lineDosage.visibility = View.VISIBLE
            rvWesternMedicine.visibility = View.GONE
        }
    }

    /**
     * Uses the response's pid_new rather than the intent's: "1" opens the share screen with only
     * yaoid and docid, other non-empty values add the group and patient IDs from patient_doctor,
     * and an empty value or missing patient_doctor does nothing. is_qtype falls back to "2" when
     * null.
     */
    private fun shareIM(t: Treatment) {
        if (fromType == 1) {
            shareWeiXin()
        } else {
            if (!t.pid_new.isNullOrEmpty()) {
                if (t.pid_new == "1") {
                    JumpUtil.jumpShareActivity("/share/sharePatient", yaoid, docid)
                } else {
                    val patient_doctor = t.patient_doctor
                    patient_doctor?.let {
                        ARouter.getInstance().build("/share/sharePatient")
                            .withString("0", yaoid)
                            .withString("docid", docid)
                            .withString("hxgroupid", it.hxgroupid)
                            .withString("pid", it.pid)
                            .withString("is_qtype", it.is_qtype ?: "2")
                            .navigation()
                    }
                }
            }
        }
    }

    private fun shareWeiXin() {
        // Empty pid_new and "1" send the same extras; any other value also passes conversationId
        // as the group ID and patient_id as the patient.
        if (pid_new.isEmpty()) {
            ARouter.getInstance().build("/share/sharePatient").withString("0", yaoid).withString("is_qtype", is_qtype).withString("docid", docid).navigation()
        } else {
            if (pid_new == "1") {
                ARouter.getInstance().build("/share/sharePatient").withString("0", yaoid).withString("is_qtype", is_qtype).withString("docid", docid).navigation()
            } else {
                ARouter.getInstance().build("/share/sharePatient").withString("0", yaoid).withString("docid", docid).withString("hxgroupid", conversationId).withString("pid", patient_id).withString("is_qtype", is_qtype).navigation()
            }
        }



    }

    /**
     * Bus event 9013 is delivered on the main thread so the toast can be shown directly.
     */
    @Subscribe(code = 9013, threadMode = ThreadMode.MAIN)
    fun receivewxShareFail() {
        toast("发送到患者微信失败")
    }

    /**
     * Bus event 9003 closes this screen.
     */
    @Subscribe(code = 9003)
    fun takeMedicineSuccess() {
        finish()
    }
}
