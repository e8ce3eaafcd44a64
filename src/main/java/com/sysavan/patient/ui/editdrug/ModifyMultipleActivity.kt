/*
 * Runs as a transparent dialog-style screen that scales a drug total by a multiplier the user
 * types. The starting total comes from the "grammage" extra, and a custom numeric keyboard from
 * KeyboardUtil is attached to edt_double. Each text change previews the current total times the
 * multiplier in tv_modify_count. Pressing OK with a valid multiplier returns it as a Double under
 * "modify_count" with RESULT_OK.
 */
package com.sysavan.patient.ui.editdrug

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.sysavan.patient.R
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.ToastUtil
import com.github.xubo.statusbarutils.StatusBarUtils
import kotlinx.android.synthetic.main.activity_modify_multiple.*

class ModifyMultipleActivity : Activity() {
    private lateinit var mContext: Context
    override fun onStart() {
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is in place before the window and views are
        // created.
        setTheme(R.style.myTransparent)
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.color_72000000))
        setContentView(R.layout.activity_modify_multiple)
        val grammage = intent.getStringExtra("grammage")
        // With no extra, currentCount stays 0, so every preview shows 0g.
        if (!grammage.isNullOrEmpty()) {
            currentCount = grammage.toFloat()
            LogUtil.i("当前总克数：$currentCount")
            tv_current_count.setText(currentCount.toString() + "g")
        }
        // Assigned before initViews so the click handler's later read of this lateinit field finds
        // it set.
        mContext = this
        initViews()
    }

    private var keyboardUtil: KeyboardUtil? = null
    private var currentCount: Float = 0f
    private var modifyCount: Float = 0f
    private fun initViews() {
        keyboardUtil = KeyboardUtil(this, false, true)
        keyboardUtil?.setOnOkClick(object : KeyboardUtil.OnOkClick {
            override fun onOkClick(value: String) {
                LogUtil.i("点击了数字键盘的确定按钮")
            }
        })
        keyboardUtil?.attachTo(edt_double)
        // Hides the system soft keyboard on each tap so only the custom keyboard shows.
        edt_double.setOnClickListener {
            KeyboardUtil.hideSystemSofeKeyboard(mContext, edt_double)
            keyboardUtil?.showKeyboard()
        }
        edt_double.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                LogUtil.i("输入内容：$s")
                // Text that is empty, starts or ends with a dot, or is "0." is treated as an
                // incomplete number and previews 0g instead of being parsed.
                if (s.isNullOrEmpty() || s.toString().startsWith(".") || s.toString() == "0." || s.toString().endsWith(".")) {
                    tv_modify_count.text = "0g"
                } else {
                    // Example: currentCount 30 and input "1.5" pass 45.0 to
                    // CommonUtil.roundDrugsNum, and the result gets a "g" suffix.
                    val modifiedMultipe = s.toString().toDouble()
                    tv_modify_count.text = "${CommonUtil.roundDrugsNum(currentCount * modifiedMultipe)}g"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        keyboardUtil?.setOnOkClick {
            // The keyboard's value is rejected when it is empty, has a leading or trailing dot, or
            // is exactly "0"; the keyboard then reopens with a toast asking for a new multiplier.
            if (it.isEmpty() || it.startsWith(".") || it.endsWith(".") || it == "0") {
                keyboardUtil?.showKeyboard()
                ToastUtil.show("请重新修改倍数")
            } else {
                val intent = Intent()
                // The returned number is parsed from the field's text, not from the keyboard's
                // value.
                intent.putExtra("modify_count", edt_double.text.toString().toDouble())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        // Finishing without setResult leaves the caller with Activity's default RESULT_CANCELED.
        img_delete_dialog.setOnClickListener { finish() }
    }
}
