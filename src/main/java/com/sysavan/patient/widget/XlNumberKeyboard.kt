/*
 * Implements an on-screen digit pad that types into one bound EditText in place of the system soft
 * keyboard. Typed digits accumulate in a StringBuffer, and every change rewrites the whole field
 * and moves the cursor to the end. bindToEditor hooks the field's touch, focus and text events.
 * setNumberKeyboardListener receives the buffer on done and each text change. Both calls are
 * null-safe, so before binding only the buffer changes, and without a listener nothing is
 * reported.
 */
package com.sysavan.patient.widget

import android.content.Context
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
import com.fh.baselib.utils.SingleClickUtil

/**
 * 数字键盘，绑定输入框后替代系统软键盘输入数字
 */
class XlNumberKeyboard : LinearLayout, View.OnClickListener {
    private lateinit var mContext: Context
    private var editText: EditText? = null
    private var numberKeyboardListener: NumberKeyboardListener? = null
    private lateinit var mView: View
    private lateinit var sbEdtContent: StringBuffer   //正在输入输入框里的内容

    constructor(paramContext: Context) : this(paramContext, null)

    constructor(paramContext: Context, paramAttributeSet: AttributeSet?) : this(
        paramContext,
        paramAttributeSet,
        0
    )

    /**
     * The other constructors chain here. initViews must run before setListener, because
     * setListener reads mView and the buffer.
     */
    constructor(paramContext: Context, paramAttributeSet: AttributeSet?, paramInt: Int) : super(
        paramContext,
        paramAttributeSet,
        paramInt
    ) {
        mContext = paramContext
        initViews()
        setListener()
    }

    private fun initViews() {
        // With attachToRoot set to true, inflate returns this view itself, so mView lookups search
        // the inflated children added to this layout.
        mView = LayoutInflater.from(mContext).inflate(R.layout.layout_xl_number_keyboard, this, true)
        sbEdtContent = java.lang.StringBuffer()
    }

    private fun setListener() {
        mView.findViewById<Button>(R.id.btn_1).setOnClickListener(this)
        mView.findViewById<Button>(R.id.btn_2).setOnClickListener(this)
        mView.findViewById<Button>(R.id.btn_3).setOnClickListener(this)
        mView.findViewById<Button>(R.id.btn_4).setOnClickListener(this)
        mView.findViewById<Button>(R.id.btn_5).setOnClickListener(this)
        mView.findViewById<Button>(R.id.btn_6).setOnClickListener(this)
        mView.findViewById<Button>(R.id.btn_7).setOnClickListener(this)
        mView.findViewById<Button>(R.id.btn_8).setOnClickListener(this)
        mView.findViewById<Button>(R.id.btn_9).setOnClickListener(this)
        mView.findViewById<Button>(R.id.btn_0).setOnClickListener(this)
        mView.findViewById<LinearLayout>(R.id.llyt_hide).setOnClickListener(this)

        // The click callback registered on the delete button is empty. Characters are removed by
        // the long-touch callback below.
        SingleClickUtil.proxyOnClickListener( findViewById<LongTouchBtn>(R.id.llyt_delete) , object : SingleClickUtil.SingleClickListener {
            override fun onClick(v: View) {

            }
        });
        findViewById<LongTouchBtn>(R.id.llyt_delete)
            .setOnLongTouchListener(object : LongTouchBtn.LongTouchListener {
                override fun onLongTouch() {
                    Log.e("aabb", "setOnLongTouchListener")

                    // Drops the last buffered character and rewrites the field, so "123" becomes
                    // "12". An empty buffer makes this a no-op.
                    val content = sbEdtContent.toString()
                    if (content.isNotEmpty()) {
                        sbEdtContent.deleteCharAt(sbEdtContent.toString().length - 1)


                        editText?.setText(sbEdtContent.toString())

                        editText?.text?.length?.let {
                            editText?.setSelection(it)
                        }
                    }
                }
            }, 100)
        // Done hands the current buffer to the listener and then empties it. The EditText keeps
        // showing the text, but the next digit starts a fresh number.
        val button_ok = findViewById<Button>(R.id.btn_done);
        SingleClickUtil.proxyOnClickListener(button_ok, object : SingleClickUtil.SingleClickListener {
            override fun onClick(view: View?) {
                numberKeyboardListener?.doneClick(sbEdtContent.toString());
                //清空已输入的内容
                sbEdtContent.setLength(0);
            }
        })
    }

    /**
     * Any view that is not hide or delete counts as a digit key. The string form of its tag, not
     * its label, is appended, and the whole buffer is written back. Keys tagged 4 then 2 therefore
     * show "42".
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.dralerix.assistant.R.id.llyt_hide ->  {
                // GONE also frees the layout space. The pad reappears on the next touch of the
                // bound field.
                visibility = View.GONE;
            }
            com.dralerix.assistant.R.id.llyt_delete -> {
                val content: String = sbEdtContent.toString();
                if (content.isNotEmpty()){
                    sbEdtContent.deleteCharAt(sbEdtContent.toString().length - 1);

                    editText?.setText(sbEdtContent.toString())

                    editText?.text?.length?.let {
                        editText?.setSelection(it)
                    }
                }
            }
            else   ->  {
                // 获取点击的数字
                sbEdtContent.append(v?.tag.toString());
                // 将数字设置显示到输入框中
                editText?.setText(sbEdtContent.toString())

                // The cursor is placed after the last digit, so it does not stay where setText
                // leaves it.
                editText?.text?.length?.let {
                    editText?.setSelection(it)
                }
            }

        }

    }

    /**
     * Keeps a single bound field reference. Touches show the pad, focus changes reset the buffer,
     * and text edits are forwarded to the listener.
     */
    fun bindToEditor(paramEditText: EditText) {

        // 保留editText原来的inputType,并设置不让editText弹出系统软键盘。
        editText = paramEditText
        editText?.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {

                Log.e("aabb", "touch")
                // The input type is swapped to TYPE_NULL only while the EditText processes the
                // touch. This lets it take focus and position the cursor without opening the
                // system keyboard, and then the original type is restored.
                val inType: Int? = editText?.inputType

                // 禁止系统软键盘弹出
                editText?.inputType = InputType.TYPE_NULL
                editText?.onTouchEvent(event)
                editText?.inputType = inType!!
                editText?.text?.length?.let {
                    editText?.setSelection(it)
                }
                visibility = View.VISIBLE

                // Returning true consumes the event, so the field's touch handling runs only
                // through the explicit call above.
                return true
            }
        })

        // 对输入框设置焦点改变回调
        editText?.onFocusChangeListener =
            OnFocusChangeListener { v, hasFocus -> // 更改时清空StringBuffer
                sbEdtContent.setLength(0)

                // 如果获得焦点，则设置光标为最后位置
                if (hasFocus) {
                    // Any focus change empties the buffer. If the field shows "12" and regains
                    // focus, pressing 5 replaces it with "5".
                    editText?.setSelection(paramEditText.text.length)
                }
            }

        editText?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                // This fires for every setText made by the pad as well as other edits.
                numberKeyboardListener?.numberAfterTextChanged(s);
            }

        })
    }


    fun setNumberKeyboardListener(listener: NumberKeyboardListener) {
        numberKeyboardListener = listener;
    }

     /**
      * doneClick receives the typed digits as a string. numberAfterTextChanged mirrors each change
      * to the field's text.
      */
     interface NumberKeyboardListener{
         fun doneClick(num: String);
         fun numberAfterTextChanged(s: Editable?);
     }
}
