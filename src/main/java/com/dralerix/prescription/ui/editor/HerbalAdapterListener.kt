/*
 * Callbacks that a drug-row adapter raises to its host, with positions indexing the host's drug
 * list. HerbalFragment implements it to drive the keyboards, the placeholder row, decoction choice
 * and template quoting.
 */
package com.dralerix.prescription.ui.editor

import android.widget.EditText

/**
 * The EditText arguments are the row's own field, which the host binds its keyboards to; edtType
 * takes HerbalEdtType values.
 */
interface HerbalAdapterListener {
    /**
     * 软键盘的点击事件
     */
    fun onItemClickListener(position: Int, edtType: Int, edt: EditText)

    /**
     * 模板按钮点击事件
     */
    fun onTemplateListener(position: Int)

    /**
     * 字母按钮点击事件
     */
    fun onLetterVisibileListener(position: Int, visibile: Boolean, edt: EditText)

    /**
     * 数字按钮点击事件
     */
    fun onDigitVisibileListener(position: Int, visibile: Boolean, edt: EditText)

    /**
     * 删除按钮点击事件
     */
    fun onDeleteClickListener(position: Int)

    /**
     * 添加新一条药品
     */
    fun onAddClickListener(position: Int)

    /**
     * 软键盘名称按钮点击事件
     */
    fun onEdtNameClickListener(position: Int, edt: EditText)

    /**
     * 软键盘数量按钮点击事件
     */
    fun onEdtNumClickListener(position: Int, edt: EditText)

    /**
     * 软键盘名称使用的按钮点击事件
     */
    fun onNameTextChangeListener(position: Int, text: String)

    /**
     * 软键盘数量使用的按钮点击事件
     */
    fun onNumTextChange(position: Int, str: String)

    /**
     * 编辑框 代煎监听事件
     */
    fun onDecoctionListener(position: Int)

}
