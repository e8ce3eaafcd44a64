/*
 * Exposes the current user's profile and settings as properties of one singleton, where each
 * property reads or writes a keyed value through XSPObjUtil using the application context. No
 * value is held in memory, so every read returns the last stored write. When a key is absent,
 * getters return fixed defaults: empty strings for profile text, 2 for authen, 1 for examine and
 * "1" for conversion fractions. Drug conversion settings use separate doctor and Ass keys, chosen
 * by isLibTypeDoctor(). The fraction getters return "1" unless the conversion status stored for
 * that same branch is "1".
 */
package com.dralerix.xbaselib.bean.manager

import android.content.Context
import com.qiniu.android.utils.LogUtil
import com.dralerix.xbaselib.XBaseApplication
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.utils.XSPObjUtil

object XUser {
    /**
     * XBaseApplication.appContext is read on every access, so it must be set before any property
     * of this object is used.
     */
    val context: Context
        get() = XBaseApplication.appContext

    /**
     * Token, phone, role and assId have no setters here, so each stays "" unless its key is
     * written elsewhere.
     */
    val token: String
        get() = XSPObjUtil.getString(context, "token", "")
    val phone: String
        get() = XSPObjUtil.getString(context, "phone", "")
    val role: String
        get() = XSPObjUtil.getString(context, "role", "")

    var doctorType: String
        get() = XSPObjUtil.getString(context, "doctor_type", "")
        set(doctorType) {
            XSPObjUtil.putString(context, "doctor_type", doctorType)
        }

    var avatar: String
        get() = XSPObjUtil.getString(context, "avatar", "")
        set(role) {
            XSPObjUtil.putString(context, "avatar", role)
        }
    var qrcode: String
        get() = XSPObjUtil.getString(context, "qrcode", "")
        set(qrcode) {
            XSPObjUtil.putString(context, "qrcode", qrcode)
        }
    var zname: String
        get() = XSPObjUtil.getString(context, "zname", "")
        set(name) {
            XSPObjUtil.putString(context, "zname", name)
        }

    var position: String
        get() = XSPObjUtil.getString(context, "position", "")
        set(position) {
            XSPObjUtil.putString(context, "position", position)
        }
    /**
     * The examine flag is stored as an Int under "examine", and getIsExamine returns 1 when
     * nothing has been saved.
     */
    fun setIsExamine(examine: Int) {
        XSPObjUtil.putInt(context, "examine", examine)
    }

    fun getIsExamine(): Int {
        return XSPObjUtil.getInt(context, "examine", 1)
    }
    // 是否认证。1：已认证，2：未认证
    var authen: Int
        get() = XSPObjUtil.getInt(context, "authen", 2)
        set(authen) {
            XSPObjUtil.putInt(context, "authen", authen)
        }
    /**
     * Only an authen value of exactly 1 gives 已认证; the default 2 and every other value give 未认证.
     */
    fun getAutenDesc(): String {
        return if (authen == 1) {
            "已认证"
        } else {
            "未认证"
        }
    }

    /**
     * Logs the share URL and then returns it, built as doMain + "/doctorCode?docid=" + doctorId;
     * for example, doMain "d" and doctorId "42" give "d/doctorCode?docid=42".
     */
    fun getDoctorInfoUrl(doMain: String): String {
        LogUtil.i("分享地址：" + doMain + "/doctorCode?docid=" + doctorId)
        return doMain + "/doctorCode?docid=" + doctorId
    }

    var doctorId: String // 医生 id
        get() = XSPObjUtil.getString(context, "doctorid", "")
        set(dId) {
            XSPObjUtil.putString(context, "doctorid", dId)
        }

    /**
     * Reads and writes the same "doctorid" key as doctorId, so setting either property changes
     * both.
     */
    var selectedDoctorId: String
        get() = doctorId
        set(dId) {
            doctorId = dId
        }

    /**
     * Is true only when the Int stored under "AccountBalance" is exactly 1; saveUpgradeApp writes
     * 1 or 0 to that key.
     */
    val upgradeApp: Boolean
        get() = XSPObjUtil.getInt(context, "AccountBalance", 0) == 1

    fun saveUpgradeApp(bool: Boolean) {
        XSPObjUtil.putInt(context, "AccountBalance", if (bool) 1 else 0)
    }

    /**
     * Stores the whole search history as one string and replaces the previous value; callers
     * decide its format.
     */
    fun saveDrugsSearchHistory(data: String) {
        XSPObjUtil.putString(context, "DRUGS_SEARCH_HISTORY", data)
    }

    val drugsSearchHistory: String
        get() = XSPObjUtil.getString(context, "DRUGS_SEARCH_HISTORY", "")

    val assId: String
        get() = XSPObjUtil.getString(context, "assid", "")

    /**
     * The key is chosen by isLibTypeDoctor() at call time, so a fraction saved in doctor mode
     * cannot be seen in the other mode.
     */
    fun saveDrugToxicConversionFraction(value: String) {
        if (isLibTypeDoctor()) {
            XSPObjUtil.putString(context, "drugToxicConversionFractionDoctor", value)
        } else {
            XSPObjUtil.putString(context, "drugToxicConversionFractionAss", value)
        }
    }

    /**
     * Returns "1" while conversion is disabled and ignores any saved value; otherwise returns the
     * saved fraction for the current mode, or "1" if none was saved.
     */
    val drugToxicConversionFraction: String
        get() {
            if (!drugConversionStatusBool) {
                return "1"
            } else if (isLibTypeDoctor()) {
                return XSPObjUtil.getString(context, "drugToxicConversionFractionDoctor", "1")
            } else {
                return XSPObjUtil.getString(context, "drugToxicConversionFractionAss", "1")
            }
        }

    fun saveDrugDiarrheaConversionFraction(value: String) {
        if (isLibTypeDoctor()) {
            XSPObjUtil.putString(context, "drugDiarrheaConversionFractionDoctor", value)
        } else {
            XSPObjUtil.putString(context, "drugDiarrheaConversionFractionAss", value)
        }
    }

    /**
     * Follows the same rule as the toxic fraction but uses the diarrhea keys.
     */
    val drugDiarrheaConversionFraction: String
        get() {
            return if (!drugConversionStatusBool) {
                return "1"
            } else if (isLibTypeDoctor()) {
                return XSPObjUtil.getString(context, "drugDiarrheaConversionFractionDoctor", "1")
            } else {
                return XSPObjUtil.getString(context, "drugDiarrheaConversionFractionAss", "1")
            }
        }


    fun saveDrugNormalConversionFraction(value: String) {
        if (isLibTypeDoctor()) {
            XSPObjUtil.putString(context, "drugNormalConversionFractionDoctor", value)
        } else {
            XSPObjUtil.putString(context, "drugNormalConversionFractionAss", value)
        }
    }

    /**
     * Follows the same rule as the toxic fraction but uses the normal keys.
     */
    val drugNormalConversionFraction: String
        get() {
            return if (!drugConversionStatusBool) {
                return "1"
            } else if (isLibTypeDoctor()) {
                return XSPObjUtil.getString(context, "drugNormalConversionFractionDoctor", "1")
            } else {
                return XSPObjUtil.getString(context, "drugNormalConversionFractionAss", "1")
            }
        }

    // 换算状态，"1" 表示启用换算率
    fun saveDrugConversionStatus(value: String) {
        if (isLibTypeDoctor()) {
            XSPObjUtil.putString(context, "drugConversionStatusDoctor", value)
        } else {
            XSPObjUtil.putString(context, "drugConversionStatusAss", value)
        }
    }

    /**
     * Defaults to "2", so conversion stays off until saveDrugConversionStatus("1") runs in the
     * current mode.
     */
    val drugConversionStatus: String
        get() {
            return if (isLibTypeDoctor()) {
                XSPObjUtil.getString(context, "drugConversionStatusDoctor", "2")
            } else {
                XSPObjUtil.getString(context, "drugConversionStatusAss", "2")
            }
        }

    /**
     * Uses an exact string match, so any value other than "1", including "true" or " 1", counts as
     * disabled.
     */
    val drugConversionStatusBool: Boolean
        get() = drugConversionStatus == "1"
}
