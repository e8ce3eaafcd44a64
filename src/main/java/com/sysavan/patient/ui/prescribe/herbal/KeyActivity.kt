/*
 * Sets up a screen that binds a numeric keyboard to one input and a letter keyboard to another. It
 * also builds a list adapter over six fixed strings. All wiring happens in onCreate after
 * setContentView, because every findViewById lookup needs the inflated layout.
 */
package com.sysavan.patient.ui.prescribe.herbal

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.sysavan.patient.R
import com.sysavan.patient.widget.XlAbcKeyboard
import com.sysavan.patient.widget.XlNumberKeyboard
import com.fh.baselib.adapter.BaseAdapter

/**
 * 虚拟键盘
 * 使用的是自定义虚拟组件 dayi.patient.widget.XlAbcKeyboard和 dayi.patient.widget.XlNumberKeyboard
 * 通过调用 xlKeyboard.bindToEditor(editText); 来关联输入框与键盘。
 */
class KeyActivity : AppCompatActivity() {
    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: BaseAdapter<String>

    private val list: MutableList<String> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_key)
        val xlKeyboard = findViewById<XlNumberKeyboard>(R.id.num_keyboard)
        val editText = findViewById<EditText>(R.id.edt1)
        xlKeyboard.bindToEditor(editText)


        list.add("1")
        list.add("2")
        list.add("3")
        list.add("4")
        list.add("5")
        list.add("6")
        // Each row's tv text is set to its string, so the rows read 1 to 6.
        adapter = BaseAdapter<String>(R.layout.item_test, list) { itemView, data, _ ->
            val tv = itemView.findViewById<TextView>(R.id.tv)
            tv.text = data
        }


        val abcKeyboard = findViewById<XlAbcKeyboard>(R.id.abc_keyboard)
        val editText2 = findViewById<EditText>(R.id.edt)
        abcKeyboard.bindToEditor(editText2)

        // Gives the letter keyboard's field the initial focus.
        findViewById<EditText>(R.id.edt).requestFocus()

    }
}
