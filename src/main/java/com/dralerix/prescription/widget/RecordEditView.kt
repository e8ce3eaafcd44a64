/*
 * A compound LinearLayout for one editable record entry: it inflates a layout with a title, a text
 * field with a character counter, a yes/no radio group, a divider and a clickable top-right label,
 * and during construction XML attributes decide which of these parts show. Listeners are attached
 * once during setup and pass events to three optional callback properties that the host assigns.
 * When the text field has a hint, the radio choice also controls the input row: "yes" shows it and
 * "no" hides it. Text goes in through edtCount and comes out through onTextChangedListener.
 */
package com.dralerix.prescription.widget

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.dralerix.prescription.R
import com.dralerix.xbaselib.ext.show

/**
 * 【功能说明】：可编辑的病历类测试视，可输入框，可RadioGroup，可显示计数，可显示下划线，可在右上角显示文字等
 *
 * xml使用方法：
<com.dralerix.prescription.widget.RecordEditView
android:id="@+id/recordHistoryDrug"
android:layout_width="match_parent"
android:layout_height="wrap_content"
android:background="@drawable/bg_radius_c_white_c_r5"
app:recordTitle="@string/drug_history"
app:recordHint="@string/drink_smoke_conditional"
app:recordShowRadioGroup="true"
app:recordRightText="@string/modify"
</com.dralerix.prescription.widget.RecordEditView>
 *
 * 代码使用方法：
recordHistoryDrug.onTextChangedListener = { text ->
}
recordHistoryDrug.onRecordRightTvClickListener = {

}
recordHistoryDrug.onRadioClickListener = {isOk:Boolean -> //当选择了单选时，可以直接显示文字输入框

}

 */
class RecordEditView : LinearLayout {
    //XML设置的属性
    lateinit var mTypedAttrs: TypedArray
    //右上角文字的点击事件
    var onRecordRightTvClickListener:(() -> Unit)? = null
    //监听单选按钮的选择的事件
    var onRadioClickListener:((isOk:Boolean) -> Unit)? = null
    //用户输入内容
    var onTextChangedListener:((content:String) -> Unit)? = null

    /**
     * 【功能说明】：设置EditText内容；读取时返回最后设置的内容，未设置时返回空字符串
     */
    var edtCount: String? = null
        get() = field ?: ""
        set(value) {
            // A null value is written as an empty string, so the field is cleared.
            findViewById<EditText>(R.id.ediRecord).setText(value?:"")
            // This runs after setText, so the length used is that of the text just set.
            findViewById<EditText>(R.id.ediRecord).setSelection(findViewById<EditText>(R.id.ediRecord).text.length)//将光标定位到最后一个字符
            // Text the user types later never updates this stored value; typed text reaches the
            // host only through onTextChangedListener.
            field = value
        }

    /**
     * Every constructor goes through initViews, so the child views exist before any property is
     * used; with a null AttributeSet each attribute read below returns its default.
     */
    constructor(context: Context) : super(context){ initViews(context, null) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        initViews(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initViews(context, attrs)
    }

    /**
     * Inflation must come first, because every findViewById below looks up children that this call
     * attaches to the view.
     */
    private fun initViews(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.view_eidt_record, this, true)
        mTypedAttrs = context.obtainStyledAttributes(attrs, R.styleable.RecordEditView)
        findViewById<TextView>(R.id.tvConditionDescription).text = mTypedAttrs.getString(R.styleable.RecordEditView_recordTitle)//设置标题
        findViewById<EditText>(R.id.ediRecord).hint = mTypedAttrs.getString(R.styleable.RecordEditView_recordHint)//设置hint
        // The label, radio group, divider and input row are hidden unless their attribute is true;
        // the counter and focusability default to true.
        findViewById<TextView>(R.id.tvRecordRightTv).visibility = if(mTypedAttrs.getBoolean(R.styleable.RecordEditView_recordShowTextView, false)) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvRecordRightTv).text = mTypedAttrs.getString(R.styleable.RecordEditView_recordRightText)//右上角文字
        findViewById<RadioGroup>(R.id.rdoGrpRecord).visibility = if(mTypedAttrs.getBoolean(R.styleable.RecordEditView_recordShowRadioGroup, false)) View.VISIBLE else View.GONE
        findViewById<View>(R.id.recordDivider).visibility = if(mTypedAttrs.getBoolean(R.styleable.RecordEditView_recordShowDivider, false)) View.VISIBLE else View.GONE
        // The input row can also be shown or hidden later, by the radio logic, when the field has
        // a hint.
        findViewById<LinearLayout>(R.id.lineConditionDescription).visibility = if(mTypedAttrs.getBoolean(R.styleable.RecordEditView_recordShowEditView, false)) View.VISIBLE else View.GONE
        findViewById<EditText>(R.id.ediRecord).isFocusable = mTypedAttrs.getBoolean(R.styleable.RecordEditView_recordEditFocusable, true)
        findViewById<TextView>(R.id.tvNum).visibility = if(mTypedAttrs.getBoolean(R.styleable.RecordEditView_recordShowCountView, true)) View.VISIBLE else View.GONE
        // A hidden counter assigns a new filter array, which replaces any filters the field
        // already had.
        if(!mTypedAttrs.getBoolean(R.styleable.RecordEditView_recordShowCountView, true)) {
            findViewById<EditText>(R.id.ediRecord).filters = arrayOf(InputFilter.LengthFilter(100000))
        }
        initListener()
    }

    /**
     * 【功能说明】：获得EditText对象
     */
    val editText: EditText get() = findViewById(R.id.ediRecord)

    /**
     * 【功能说明】：设置Radio的按钮状态
     * @param flag 1:没有，2：有
     */
    var radioFlag: String
    set(flag) {
        // An empty flag leaves both buttons as they are; any value other than "1" or "2", such as
        // "3", unchecks both.
        if(flag.isNotEmpty()) {
            findViewById<RadioButton>(R.id.rdoNo).isChecked = flag == "1"
            findViewById<RadioButton>(R.id.rdoYes).isChecked = flag == "2"
            // A non-empty hint decides whether the radio state also toggles the input row; with no
            // hint the row keeps its current visibility.
            if(!findViewById<EditText>(R.id.ediRecord).hint.isNullOrEmpty()) {
                findViewById<LinearLayout>(R.id.lineConditionDescription).show(flag == "2")
            }
        }
    }

    /**
     * 【功能说明】：获得Radio的按钮状态
     * @return String    1:没有，2：有
     */
    get() {
        // Returns "" when neither button is checked, for example before any choice has been made.
        return when {
            findViewById<RadioButton>(R.id.rdoNo).isChecked -> "1"
            findViewById<RadioButton>(R.id.rdoYes).isChecked -> "2"
            else -> ""
        }
    }

    private fun initListener() {
        //点击事件，1秒内的重复点击被忽略
        var lastTime = 0L
        // lastTime is shared by all clicks through this closure and starts at 0, so the first
        // click always passes; it changes only on accepted clicks, so clicks at 0 ms and 800 ms
        // fire once, while a third click at 1200 ms fires again.
        findViewById<TextView>(R.id.tvRecordRightTv).setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - lastTime > 1000L) {
                lastTime = tmpTime
                onRecordRightTvClickListener?.invoke()
            }
        }
        //单选切换事件
        findViewById<RadioGroup>(R.id.rdoGrpRecord).setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // The host callback runs before the input row is hidden.
                R.id.rdoNo -> {
                    onRadioClickListener?.invoke(false)
                    if(!findViewById<EditText>(R.id.ediRecord).hint.isNullOrEmpty()) {
                        findViewById<LinearLayout>(R.id.lineConditionDescription).show(false)
                    }
                }
                // The host callback runs before the input row is shown.
                R.id.rdoYes -> {
                    onRadioClickListener?.invoke(true)
                    if(!findViewById<EditText>(R.id.ediRecord).hint.isNullOrEmpty()) {
                        findViewById<LinearLayout>(R.id.lineConditionDescription).show(true)
                    }
                }
            }
        }
        //计数事件
        findViewById<EditText>(R.id.ediRecord).addTextChangedListener(object : TextWatcher {
            // Only afterTextChanged does any work; the other two methods are required by
            // TextWatcher.
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The count is the full text length, so "abc" displays "3/1000"; a null Editable
                // counts as 0.
                val textNum = s?.toString()?.length ?: 0
                findViewById<TextView>(R.id.tvNum).text = "$textNum/1000"
                // The counter is gray while the field is empty and switches to the darker color
                // once it has any text.
                findViewById<TextView>(R.id.tvNum).setTextColor(resources.getColor(if(textNum == 0) R.color.txtGray_3f else R.color.color_D8000000))
                // This also fires when edtCount calls setText, because a TextWatcher sees changes
                // made in code as well as typing.
                onTextChangedListener?.invoke(s.toString())
            }
        })
    }
}
