/*
 * Stores the editor's keyboard choice as an int under KeyBoardType through XSPObjUtil and exposes
 * it as a boolean, where true means the custom keyboard.
 */
package com.dralerix.prescription.ui.editor

import android.content.Context
import com.dralerix.xbaselib.utils.XSPObjUtil

/**
 *@desc 键盘工具类
 */
object HerbalEditorKeyboardUtils {
    const val KEYBOARD_COMMON = 0     // 原生键盘
    const val KEYBOARD_CUSTOM = 1     // 自定义键盘
    /**
     * Defaults to custom, so this returns true until a common choice is saved.
     */
    fun getKeyBoardType(mContext: Context): Boolean {
        return (XSPObjUtil.getInt(mContext, "KeyBoardType", KEYBOARD_CUSTOM) == KEYBOARD_CUSTOM)
    }

    /**
     * true is saved as KEYBOARD_CUSTOM and false as KEYBOARD_COMMON.
     */
    fun saveKeyBoardType(mContext: Context, data: Boolean) {
        XSPObjUtil.putInt(mContext, "KeyBoardType", if (data) KEYBOARD_CUSTOM else KEYBOARD_COMMON)
    }
}
