/*
 * Shows one of five dosage-usage forms in a vertical LinearLayout and keeps a list of strings in
 * step with its input fields. setValue takes an id, the list and a lower and upper drug gram
 * amount, then picks the layout method for that id. That method fills labels and fields from the
 * list, and addWatcher then attaches TextWatchers that write each edit back into the list and
 * report the whole list through useLimitChangeListener. For ids "2" and "3", a read-only field
 * shows an estimated day range that is recomputed from the first two entries. Old watchers are
 * found through each EditText's tag and removed before the fields are refilled.
 */
package com.dralerix.prescription.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.dralerix.prescription.R
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.gone
import com.dralerix.xbaselib.ext.loge
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.utils.XScreenUtils
import java.math.BigDecimal

/**
 * All three constructors reach this one, so init runs initViews once per instance, before any
 * setValue call can touch the fields.
 */
class UseLimitView(private val mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    LinearLayout(mContext, attrs, defStyleAttr) {
    /**
     * Holds the root returned by inflate. Because the layout is attached to this view, that root
     * is this view itself, and the lookups below find the inflated children.
     */
    private var mView: View? = null
    private var tv1: TextView? = null
    private var tv2: TextView? = null
    private var tv3: TextView? = null
    private var tv4: TextView? = null
    private var tv5: TextView? = null
    private var tv6: TextView? = null
    private var tv7: TextView? = null
    private var edt1: EditText? = null
    private var edt2: EditText? = null
    private var edt3: EditText? = null
    private var edt4: EditText? = null
    private var edt5: EditText? = null
    private var llyt2: LinearLayout? = null
    private var marginView1: View? = null

    /**
     * Picks which form setValue builds. It starts as "1".
     */
    private var userLimitId: String = "1"

    /**
     * Holds field values by position. Index 0 belongs to edt1 and index 1 to edt2. Which field
     * owns index 2 or 3 depends on the form, as set out in each layout method.
     */
    private var listLimit = mutableListOf<String>()

    /**
     * Receives listLimit after each edit to a watched field. It is the same mutable object held
     * here, not a snapshot.
     */
    var useLimitChangeListener: ((List<String>) -> Unit)? = null

    /**
     * These hold the latest watchers built by addWatcher. Removal goes through each EditText's
     * tag, not through these fields.
     */
    private var textWatcher1: TextWatcher? = null
    private var textWatcher2: TextWatcher? = null
    private var textWatcher3: TextWatcher? = null
    private var textWatcher4: TextWatcher? = null

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)


    init {
        initViews()
    }

    /**
     * If an id is missing from the layout, that field stays null, and every later ?. call on it
     * does nothing.
     */
    private fun initViews() {
        orientation = VERTICAL
        mView = inflate(mContext, R.layout.view_user_limit, this)
        tv1 = mView?.findViewById(R.id.tv1)
        tv2 = mView?.findViewById(R.id.tv2)
        tv3 = mView?.findViewById(R.id.tv3)
        tv4 = mView?.findViewById(R.id.tv4)
        tv5 = mView?.findViewById(R.id.tv5)
        tv6 = mView?.findViewById(R.id.tv6)
        tv7 = mView?.findViewById(R.id.tv7)
        edt1 = mView?.findViewById(R.id.edt1)
        edt2 = mView?.findViewById(R.id.edt2)
        edt3 = mView?.findViewById(R.id.edt3)
        edt4 = mView?.findViewById(R.id.edt4)
        edt5 = mView?.findViewById(R.id.edt5)
        llyt2 = mView?.findViewById(R.id.llyt2)
        marginView1 = mView?.findViewById(R.id.marginView1)
    }

    /**
     * Only stores the id. The fields keep their current form until setValue runs again.
     */
    fun setUserLimitId(userLimitId: String) {
        this.userLimitId = userLimitId
    }

    /**
     * 初始化数据 回显
     */
    fun setValue(
        id: String,
        list: List<String>,
        minDrugGram: BigDecimal,
        maxDrugGram: BigDecimal
    ) {
        userLimitId = id
        // The cast does not copy, so this keeps the caller's own list object. The layout methods
        // and watchers write into it by index.
        listLimit = list as MutableList<String>
        "UseLimitView userLimitId：$userLimitId --- listLimit:$listLimit".logi()
        // Id "2" goes to layoutThree and id "3" goes to layoutTwo, so method order does not follow
        // id order. The gram bounds only feed the day range; form "1" ignores them.
        when (userLimitId) {
            //1.共X剂，每日X剂，每剂分X次
            "1" -> {
                layoutOne()
            }
            //2.每日X丸，每丸X克，分X次服用，约服X天
            "2" -> {
                layoutThree(minDrugGram, maxDrugGram)
            }
            //3.每日X次，每次X克，约服X天
            "3" -> {
                layoutTwo(minDrugGram, maxDrugGram)
            }
            //4.每日X次，每次X克
            "4" -> {
                layoutFour(minDrugGram, maxDrugGram)
            }
            //5.每日X次，每次X丸
            "5" -> {
                layoutFive(minDrugGram, maxDrugGram)
            }
            else -> {
                "不存在该用法用量Id".loge()
            }
        }
    }

    /**
     * 1.共X剂，每日X剂，每剂分X次
     */
    private fun layoutOne() {
        llyt2?.visibility = GONE
        // Detaches watchers left from an earlier form before any setText below. Otherwise, filling
        // the fields would write into listLimit and fire useLimitChangeListener.
        removeWatcher()
        // An empty list leaves the fields with their old text, and no watchers are attached.
        // A non-empty list needs at least three entries here.
        if (listLimit.isNotEmpty()) {
            llyt2?.show(false)
            marginView1?.show(false)
            tv1?.text = "共"
            edt1?.setText(listLimit.get(0))
            // LengthFilter(4) caps typed input at four characters.
            edt1?.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(4))
            // Puts the cursor at the end of the filled-in text.
            edt1?.setSelection(listLimit.get(0).length)
            edt1?.inputType = InputType.TYPE_CLASS_NUMBER
            tv2?.text = "剂 ，每日"

            edt2?.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(4))
            edt2?.setText(listLimit.get(1))
            edt2?.setSelection(listLimit.get(1).length)
            edt2?.inputType = InputType.TYPE_CLASS_NUMBER
            tv3?.text = "剂 ，每剂分"
            edt3?.setText(listLimit.get(2))
            edt3?.setSelection(listLimit.get(2).length)
            // Another form may have hidden or disabled edt3, so form 1 turns it back on, because
            // here it holds index 2.
            edt3?.show(true)
            edt3?.isEnabled = true
            edt3?.inputType = InputType.TYPE_CLASS_NUMBER
            tv4?.show(true)
            tv4?.text = "次"
        }
        // Watchers are added only after the fields are filled, so the initial text does not
        // trigger them. The bounds are zero because form 1 has no day range.
        addWatcher(type = "1", minDrugGram = BigDecimal("0"), maxDrugGram = BigDecimal("0"))
        // A tap passes edt3 to useLimitSelectListener. The listener is read at tap time, so it may
        // be set after setValue.
        edt3?.click {
            useLimitSelectListener?.invoke(it)
        }
    }

    /**
     * 3.每日X次，每次X克，约服X天
     */
    private fun layoutTwo(minDrugGram: BigDecimal, maxDrugGram: BigDecimal) {
        llyt2?.visibility = GONE
        removeWatcher()
        if (listLimit.isNotEmpty()) {
            llyt2?.show(false)
            marginView1?.show(false)
            tv1?.text = "每日"
            edt1?.setText(listLimit[0])
            edt1?.setSelection(listLimit[0].length)
            edt1?.inputType = InputType.TYPE_CLASS_NUMBER
            edt1?.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(4))
            edt2?.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(4))
            tv2?.text = "次，每次"
            edt2?.setText(listLimit[1])
            edt2?.setSelection(listLimit[1].length)
            edt2?.inputType = InputType.TYPE_CLASS_NUMBER
            tv3?.text = "克，约服"
            edt3?.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(11))
            // Builds the days text from the two gram bounds. For example, bounds 100 and 120 with
            // 3 times a day and 5 g each give "6-8".
            edt3?.setText(minNumberDays(minDrugGram) + "-" + maxNumberDays(maxDrugGram))
            // Keeps index 2 equal to the shown range, so this form needs at least three entries.
            listLimit[2] = edt3?.text.toString()
            // Disabled because the range is derived, not typed.
            edt3?.isEnabled = false
            edt3?.setBackgroundResource(R.drawable.bg_tv_uselimit_selector)
            edt3?.setSelection(listLimit[2].length)
            edt3?.show(true)
            tv4?.show(true)
            tv4?.text = "天"
        }
        addWatcher(type = "3", minDrugGram = minDrugGram, maxDrugGram = maxDrugGram)
    }

    /**
     * 2.每日X丸，每丸X克，分X次服用，约服X天
     */
    private fun layoutThree(minDrugGram: BigDecimal, maxDrugGram: BigDecimal) {
        llyt2?.visibility = VISIBLE
        removeWatcher()
        if (listLimit.isNotEmpty()) {
            llyt2?.show(true)
            marginView1?.show(true)
            tv1?.text = "每日"
            edt1?.setText(listLimit[0])
            edt1?.setSelection(listLimit[0].length)
            edt1?.inputType = InputType.TYPE_CLASS_NUMBER
            edt1?.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(4))
            edt2?.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(4))
            tv2?.text = "丸，每丸"
            edt2?.setText(listLimit[1])
            edt2?.setSelection(listLimit[1].length)
            edt2?.inputType = InputType.TYPE_CLASS_NUMBER
            tv3?.text = "克"
            edt3?.show(false)
            tv4?.show(false)
            // In this form, index 2 is the number of times per day and lives in edt4, while edt3
            // is hidden.
            edt4?.setText(listLimit[2])
            edt4?.setSelection(listLimit[2].length)
            edt4?.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(4))
            edt4?.inputType = InputType.TYPE_CLASS_NUMBER
            tv5?.text = "分"
            edt5?.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(11))
            // The days divide each gram bound by pills per day (index 0) times grams per pill
            // (index 1). Index 2 does not enter the calculation.
            edt5?.setText(minNumberDays(minDrugGram) + "-" + maxNumberDays(maxDrugGram))
            edt5?.inputType = InputType.TYPE_CLASS_NUMBER
            // Writes index 3, so this form needs at least four entries.
            listLimit[3] = edt5?.text.toString()
            edt5?.setBackgroundResource(R.drawable.bg_tv_uselimit_selector)
            edt5?.isEnabled = false
            tv6?.text = "次服用，约服"
            tv7?.text = "天"
        }
        addWatcher(type = "2", minDrugGram = minDrugGram, maxDrugGram = maxDrugGram)
    }


    /**
     * 4.每日X次，每次X克
     */
    private fun layoutFour(minDrugGram: BigDecimal, maxDrugGram: BigDecimal) {
        llyt2?.visibility = GONE
        removeWatcher()
        if (listLimit.isNotEmpty()) {
            llyt2?.show(false)
            marginView1?.show(true)
            // LayoutParams here resolves to LinearLayout.LayoutParams because this class extends
            // LinearLayout. Forms 1 to 3 do not change this 100 dp width back.
            val margintViewLayoutParams = marginView1?.layoutParams as LayoutParams
            margintViewLayoutParams.width = XScreenUtils.dip2px(mContext, 100F)
            marginView1?.layoutParams = margintViewLayoutParams
            tv1?.text = "每日"
            edt1?.setText(listLimit[0])
            edt1?.setSelection(listLimit[0].length)
            edt1?.inputType = InputType.TYPE_CLASS_NUMBER
            edt1?.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(4))
            edt2?.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(4))
            tv2?.text = "次，每次"
            edt2?.setText(listLimit[1])
            edt2?.setSelection(listLimit[1].length)
            edt2?.inputType = InputType.TYPE_CLASS_NUMBER
            tv3?.text = "克"
            // Form 4 reads only indexes 0 and 1, so two entries are enough.
            edt3?.gone()
            tv4?.gone()
        }
        addWatcher(type = "4", minDrugGram = minDrugGram, maxDrugGram = maxDrugGram)
    }


    /**
     * 5.每日X次，每次X丸
     */
    private fun layoutFive(minDrugGram: BigDecimal, maxDrugGram: BigDecimal) {
        llyt2?.visibility = GONE
        removeWatcher()
        if (listLimit.isNotEmpty()) {
            llyt2?.show(false)
            marginView1?.show(true)
            val margintViewLayoutParams = marginView1?.layoutParams as LayoutParams
            margintViewLayoutParams.width = XScreenUtils.dip2px(mContext, 100F)
            marginView1?.layoutParams = margintViewLayoutParams
            tv1?.text = "每日"
            edt1?.setText(listLimit[0])
            edt1?.setSelection(listLimit[0].length)
            edt1?.inputType = InputType.TYPE_CLASS_NUMBER
            edt1?.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(4))
            edt2?.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(4))
            tv2?.text = "次，每次"
            edt2?.setText(listLimit[1])
            edt2?.setSelection(listLimit[1].length)
            edt2?.inputType = InputType.TYPE_CLASS_NUMBER
            tv3?.text = "丸"
            edt3?.show(false)
            tv4?.show(false)
        }
        addWatcher(type = "5", minDrugGram = minDrugGram, maxDrugGram = maxDrugGram)
    }

    /**
     * addWatcher stores each watcher in its field's tag, and the tag is how the current one is
     * found here. edt5 never gets a watcher, so it is not checked.
     */
    private fun removeWatcher() {
        if (edt1?.tag is TextWatcher)
            edt1?.removeTextChangedListener(edt1?.tag as TextWatcher)
        if (edt2?.tag is TextWatcher)
            edt2?.removeTextChangedListener(edt2?.tag as TextWatcher)
        if (edt3?.tag is TextWatcher)
            edt3?.removeTextChangedListener(edt3?.tag as TextWatcher)
        if (edt4?.tag is TextWatcher)
            edt4?.removeTextChangedListener(edt4?.tag as TextWatcher)
    }

    private fun addWatcher(
        type: String = "1", minDrugGram: BigDecimal,
        maxDrugGram: BigDecimal
    ) {
        // With an empty list, no watcher is attached, so later edits do not reach listLimit or the
        // listener.
        if (listLimit.isEmpty()) return
        textWatcher1 = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // s is the whole current text of edt1, so the slot is replaced, not appended to.
                listLimit[0] = s.toString()
                // The listener runs before the day range below is refreshed. At this call, index 2
                // or 3 still holds the previous range.
                useLimitChangeListener?.invoke(listLimit)

                if (type == "3") {
                    // This write to edt3 does not re-enter a watcher, because form 3 attaches none
                    // to edt3.
                    edt3?.setText(minNumberDays(minDrugGram) + "-" + maxNumberDays(maxDrugGram))
                    listLimit[2] = edt3?.text.toString()
                }

                if (type == "2") {
                    // edt5 never gets a watcher, so refreshing it here cannot loop back into this
                    // method.
                    edt5?.setText(minNumberDays(minDrugGram) + "-" + maxNumberDays(maxDrugGram))
                    listLimit[3] = edt5?.text.toString()
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }

        }
        edt1?.addTextChangedListener(textWatcher1)
        edt1?.tag = textWatcher1

        textWatcher2 = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Same flow as the edt1 watcher, for index 1, which is the per-time grams or
                // per-pill grams.
                listLimit[1] = s.toString()
                useLimitChangeListener?.invoke(listLimit)
                if (type == "3") {
                    edt3?.setText(minNumberDays(minDrugGram) + "-" + maxNumberDays(maxDrugGram))
                    listLimit[2] = edt3?.text.toString()
                }

                if (type == "2") {
                    edt5?.setText(minNumberDays(minDrugGram) + "-" + maxNumberDays(maxDrugGram))
                    listLimit[3] = edt5?.text.toString()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        }
        edt2?.addTextChangedListener(textWatcher2)
        edt2?.tag = textWatcher2
        // Only form 1 lets edt3 be typed into and tracked at index 2.
        if (type == "1") {
            textWatcher3 = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    listLimit[2] = s.toString()
                    useLimitChangeListener?.invoke(listLimit)
                }

                override fun afterTextChanged(s: Editable?) {

                }

            }
            edt3?.addTextChangedListener(textWatcher3)
            edt3?.tag = textWatcher3
        }

        // In form 2, edt4 feeds index 2. Changing it does not refresh the day range, because the
        // days use only indexes 0 and 1.
        if (type == "2") {
            textWatcher4 = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    listLimit[2] = s.toString()
                    useLimitChangeListener?.invoke(listLimit)
                }

                override fun afterTextChanged(s: Editable?) {

                }

            }
            edt4?.addTextChangedListener(textWatcher4)
            edt4?.tag = textWatcher4
        }

    }

    //计算约服多少天
    private fun mumberDays(
        drugGram: BigDecimal,
        numberTims: String, everyTimeGram: String
    ): String {
        ("UseLimitView 计算约服多少天durgGram:" + drugGram + " -----------numberTime:" + numberTims + " ----------------everyTimeGram:" + everyTimeGram).logi()
        // Empty or literal "0" inputs return "0" before a BigDecimal is built from them, which
        // would throw for an empty string.
        if (numberTims.isEmpty() || numberTims.equals("0")) return "0"
        if (everyTimeGram.isEmpty() || everyTimeGram.equals("0")) return "0"
        // Catches zero written another way, such as "00" or "0.0", which passes the string checks
        // but would make divide throw ArithmeticException.
        if (BigDecimal(numberTims).multiply(BigDecimal(everyTimeGram)).signum() == 0) return "0"
        // Divides to one decimal place rounding down, then drops that decimal, rounding down
        // again, to give whole days. For example, 100 / (3 × 5) = 6.66…, which becomes 6.6 and
        // then 6.
        var result =
            drugGram.divide(
                BigDecimal(numberTims).multiply(BigDecimal(if (everyTimeGram.isEmpty()) "0" else everyTimeGram)),
                1,
                BigDecimal.ROUND_DOWN
            ).setScale(0, BigDecimal.ROUND_DOWN).toString()

        return result
    }

    /*
    计算剂量区间中的min
     */
    private fun minNumberDays(drugGram: BigDecimal): String {
        // Reads indexes 0 and 1, so the list needs at least two entries. Both bounds use the same
        // per-day entries; only the gram amount differs.
        var result = mumberDays(
            drugGram = drugGram,
            numberTims = listLimit[0],
            everyTimeGram = listLimit[1]
        )
        ("UseLimitView 计算约服多少天result:------min" + result).logi()
        return result
    }

    /*
   计算剂量区间中的max
    */
    private fun maxNumberDays(drugGram: BigDecimal): String {
        // Same calculation with the upper bound. For example, 120 / (3 × 5) = 8.0, which becomes
        // "8".
        var result = mumberDays(
            drugGram = drugGram,
            numberTims = listLimit[0],
            everyTimeGram = listLimit[1]
        )
        ("UseLimitView 计算约服多少天result:------max" + result).logi()
        return result
    }

    /**
     * Receives edt3 when it is tapped in form 1.
     */
    var useLimitSelectListener: ((edt: EditText) -> Unit)? = null
}
