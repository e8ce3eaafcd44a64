/*
 * A letter-only on-screen keyboard view that inflates its key layout, routes key presses through
 * onClick and mirrors a private StringBuffer into one bound EditText. Letter keys append the
 * button's tag and delete removes the last character. Every change rewrites the whole field from
 * the buffer and moves the cursor to the end. bindToEditor must be called before keys show any
 * effect. It resyncs the buffer from the field on each focus change and forwards text changes to
 * the optional AbcKeyBoardListener.
 */
package com.sysavan.patient.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

import com.sysavan.patient.R

import java.lang.reflect.Method

class XlAbcKeyboard @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr), View.OnClickListener {
    private lateinit var mView:View
    private var editText: EditText? = null
    /**
     * Holds the characters typed through this keyboard. It is reloaded from the field's text on
     * each focus change, so edits made elsewhere are picked up only then.
     */
    private lateinit var sbEdtContent : StringBuffer
    private var abcKeyBoardListener: AbcKeyBoardListener? = null

    init {
        // initViews must run first, because setListener looks up key views that exist only after
        // the layout is inflated.
        initViews()
        setListener()
    }

    private fun initViews() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.layout_xl_abc_keyboard, this, true)
        sbEdtContent = StringBuffer()
    }

    private fun setListener() {
        (findViewById<Button>(R.id.btn_a)).setOnClickListener(this)
        (findViewById<Button>(R.id.btn_b)).setOnClickListener(this)
        (findViewById<Button>(R.id.btn_c)).setOnClickListener(this)
        (findViewById<Button>(R.id.btn_d)).setOnClickListener(this)
        (findViewById<Button>(R.id.btn_e)).setOnClickListener(this)
        (findViewById<Button>(R.id.btn_f)).setOnClickListener(this)
        (findViewById<Button>(R.id.btn_g)).setOnClickListener(this)
        (findViewById<Button>(R.id.btn_h)).setOnClickListener(this)
        (findViewById<Button>(R.id.btn_i)).setOnClickListener(this)
        (findViewById<Button>(R.id.btn_j)).setOnClickListener(this)
        (findViewById<Button>(R.id.btn_k)).setOnClickListener(this)
        (findViewById<Button>(R.id.btn_l)).setOnClickListener(this)
        (findViewById<Button>(R.id.btn_m)).setOnClickListener(this)
        (findViewById<Button>(R.id.btn_n)).setOnClickListener(this)
        (findViewById<Button>(R.id.btn_o)).setOnClickListener(this)
        (findViewById<Button>(R.id.btn_p)).setOnClickListener(this)
        (findViewById<Button>(R.id.btn_q)).setOnClickListener(this)
        (findViewById<Button>(R.id.btn_r)).setOnClickListener(this)
        (findViewById<Button>(R.id.btn_s)).setOnClickListener(this)
        (findViewById<Button>(R.id.btn_t)).setOnClickListener(this)
        (findViewById<Button>(R.id.btn_u)).setOnClickListener(this)
        (findViewById<Button>(R.id.btn_v)).setOnClickListener(this)
        (findViewById<Button>(R.id.btn_w)).setOnClickListener(this)
        (findViewById<Button>(R.id.btn_x)).setOnClickListener(this)
        (findViewById<Button>(R.id.btn_y)).setOnClickListener(this)
        (findViewById<Button>(R.id.btn_z)).setOnClickListener(this)
        (findViewById<LinearLayout>(R.id.llyt_hide)).setOnClickListener(this)
        (findViewById<LongTouchBtn>(R.id.llyt_delete)).setOnClickListener {  }
        (findViewById<LongTouchBtn>(R.id.llyt_delete)).setOnLongTouchListener(object : LongTouchBtn.LongTouchListener {
            // Each call removes one trailing character, so "ABC" becomes "AB" and then "A". An
            // empty buffer is left unchanged.
            override fun onLongTouch() {
                Log.e("aabb", "setOnLongTouchListener")
                if (sbEdtContent.toString().isNotEmpty()) {
                    sbEdtContent.deleteCharAt(sbEdtContent.toString().length - 1)
                    editText?.setText(sbEdtContent.toString())
                    // Places the cursor after the last character so it sits where the next key
                    // will append.
                    editText?.text?.let { editText?.setSelection(it.length) }
                }
            }
        },100)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The hide key only sets this view to GONE. The bound field and the buffer keep their
            // content.
            com.dralerix.assistant.R.id.llyt_hide -> this.visibility = View.GONE
            com.dralerix.assistant.R.id.llyt_delete -> {
                if (sbEdtContent.toString().isNotEmpty()) {
                    sbEdtContent.deleteCharAt(sbEdtContent.toString().length - 1)
                    editText?.setText(sbEdtContent.toString())
                    editText?.text?.let { editText?.setSelection(it.length) }
                }
            }
            else -> {
                // A letter button carries its character in the view tag. For example, a button
                // tagged "a" turns buffer "xy" into "xya", and the field is then rewritten from
                // the buffer.
                sbEdtContent.append(v?.tag.toString())
                editText?.setText(sbEdtContent.toString())
                editText?.text?.let { editText?.setSelection(it.length) }
            }
        }
    }

    /**
     * 为EditText绑定键盘
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bindToEditor(edt: EditText) {
        this.editText = edt
        // Consumes every touch and passes it on to the field by hand, with inputType briefly set
        // to TYPE_NULL. The tap still focuses the field without opening the system keyboard, and
        // the saved type is restored afterwards.
        editText?.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
                Log.e("aabb", "touch")
                val inType = editText?.inputType
                editText?.inputType = InputType.TYPE_NULL // 关闭软键盘弹出
                editText?.onTouchEvent(motionEvent)
                // inType was read from the same field a few lines above.
                editText?.inputType = inType!!
                // A tap would place the cursor at the touch point. Forcing it to the end keeps it
                // where appended keys land.
                editText?.text?.let {editText?.setSelection(it.length)}
                return true
            }
        })

        //获得焦点变化时同步输入框已有内容
        editText?.onFocusChangeListener = OnFocusChangeListener { view, isFocus ->
            sbEdtContent.setLength(0)
            if (edt.text.toString().isNotEmpty()){
                sbEdtContent.append(edt.text.toString())
            }
            if (isFocus) {
                editText?.setSelection(edt.text.length)
            }
        }

        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Fires for any change to the field, including the setText calls made by this
                // keyboard.
                if (abcKeyBoardListener!=null){
                    abcKeyBoardListener?.afterTextChanged(s)
                }
            }
        })
    }


    /**
     * 禁止系统软键盘的显示
     *
     * @param editText 　输入框
     */
    fun hideSystemSoftKeyboard(editText: EditText) {
        // On API 11 and above, setShowSoftInputOnFocus(false) is found and called by reflection so
        // the system keyboard does not open on focus. Older versions fall back to TYPE_NULL input.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                val SHOW_INPUT_METHOD: Method = EditText::class.java.getMethod(
                    "setShowSoftInputOnFocus",
                    Boolean::class.javaPrimitiveType
                )
                SHOW_INPUT_METHOD.setAccessible(true)
                SHOW_INPUT_METHOD.invoke(editText, false)
            } catch (e: SecurityException) {
                // Failures are only printed, and the field's keyboard behaviour is left as it was.
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            editText.setInputType(InputType.TYPE_NULL)
        }
    }
    /**
     * 自定义键盘的监听
     */
    interface AbcKeyBoardListener {
        /**
         * Receives the field's Editable after each text change.
         */
        fun afterTextChanged(s: Editable?)
    }

    /**
     * 添加自定义键盘的监听
     */
    fun setOnAbcKeyBoardListener(listent: AbcKeyBoardListener) {
        // Only one listener is kept, and a later call replaces the earlier one.
        abcKeyBoardListener = listent
    }
}
