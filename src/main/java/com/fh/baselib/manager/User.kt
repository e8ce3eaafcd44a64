/*
 * Holds the signed-in assistant's state in one process-wide object. Most values are read and
 * written through SPObjUtil on every access instead of being cached, while the lists, the
 * selected-doctor fields and mdtRoomInfo live only in memory. Login state is derived: any
 * non-empty token counts as logged in, and logout just stores an empty token. Writing the token or
 * the service phone then calls ServciePhoneView.postValue(). The service phone is stored under a
 * key built from the current phone, so savePhone must run first for the key to match that account.
 */
package com.fh.baselib.manager

import android.content.Context
import com.fh.baselib.BaseApplication
import com.fh.baselib.entity.AssDoctorBean
import com.fh.baselib.utils.AppUtil
import com.fh.baselib.utils.SPObjUtil
import com.fh.baselib.utils.dy.CommonParam
import com.fh.baselib.widget.ServciePhoneView
import com.tencent.bugly.crashreport.CrashReport
import com.dralerix.common.bean.MdtRoomInfoBean

object User {

    /**
     * The getter is renamed so the JVM signature does not clash with the explicit getDoctorList()
     * below; the other JvmName annotations in this object exist for the same reason.
     */
    @get:JvmName("doctorListValue")
    var doctorList: List<AssDoctorBean> = ArrayList()

    /**
     * Kept only in memory and start empty in each process, unlike the SPObjUtil-backed values
     * below.
     */
    var conversationId: List<String> = ArrayList()
    var teamId: List<String> = ArrayList()
    @get:JvmName("selectDocIdValue") @set:JvmName("selectDocIdValue")
    var selectDocId="";
    @get:JvmName("selectDocNameValue") @set:JvmName("selectDocNameValue")
    var selectDocName="";
    /**
     * Has no explicit getX/setX twin, so it needs no JvmName.
     */
    var selectDocHxName="";

    /**
     * Starts as a default instance rather than null.
     */
    var mdtRoomInfo:MdtRoomInfoBean?=MdtRoomInfoBean();

    val context: Context get() = BaseApplication.appContext

    /**
     * Returns an empty string until savePhone runs, and also serves as the prefix of the
     * service-phone key.
     */
    @get:JvmName("phoneValue")
    val phone: String get() = SPObjUtil.getString(context, CommonParam.PHONE, "")

    fun savePhone(phone: String) =
        SPObjUtil.putString(context, CommonParam.PHONE, phone)

    fun getServiceDoctor() = SPObjUtil.getString(BaseApplication.appContext, CommonParam.HXDOCTOR, "")

    fun setServiceDoctor(doctor: String) =
        SPObjUtil.putString(BaseApplication.appContext, CommonParam.HXDOCTOR, doctor)


    /**
     * When logged out, returns the default number without reading storage; when logged in, reads
     * the phone-keyed entry and falls back to the same default.
     */
    fun getServicePhone(): String {
        return (if (!isLogin) {
            CommonParam.DEFAULT_SERVCIE_PHONE_NUM
        } else
            SPObjUtil.getString(
                context,
                "${phone}_service_phone",
                CommonParam.DEFAULT_SERVCIE_PHONE_NUM
            )).let {
                // Only an 11-character value is grouped 3-4-4, for example "12345678901" becomes
                // "123 4567 8901"; the default goes through the same check, and any other length
                // is returned unchanged.
                if (it.length == 11) {
                    StringBuilder().apply {
                        append(it.substring(0, 3))
                            .append(" ")
                            .append(it.substring(3, 7))
                            .append(" ")
                            .append(it.substring(7, 11))
                    }.toString()
                } else
                    it
            }
    }

    fun saveServicePhone(servicePhone: String?) {
        // A null or empty value is ignored, so this method never clears a stored number.
        if (servicePhone.isNullOrEmpty())
            return
        SPObjUtil.putString(context, "${phone}_service_phone", servicePhone)
        ServciePhoneView.postValue()
    }

    @get:JvmName("tokenValue")
    val token: String get() = SPObjUtil.getString(context, CommonParam.TOKEN, "")

    @get:JvmName("isLoginValue")
    val isLogin get() = token.isNotEmpty()

    /**
     * Clears only the token; role, assId and the other stored fields stay in place.
     */
    fun logout() =
        saveToken("")


    /**
     * The post runs after the write, so anything it triggers reads the new login state.
     */
    fun saveToken(token: String) {
        SPObjUtil.putString(context, CommonParam.TOKEN, token)
        ServciePhoneView.postValue()
    }


    var role: String
        get() = SPObjUtil.getString(context, "role", "")
        set(role) = SPObjUtil.putString(context, "role", role)

    /**
     * Only the setter is renamed, because setAvatar below would clash; the getter keeps its
     * default getAvatar name.
     */
    @set:JvmName("avatarValue")
    var avatar: String
        get() = SPObjUtil.getString(context, "avatar", "")
        set(role) = SPObjUtil.putString(context, "avatar", role)
    @get:JvmName("doctorTypeValue") @set:JvmName("doctorTypeValue")
    var doctorType: String
        get() = SPObjUtil.getString(context, "doctor_type", "")
        set(doctorType) = SPObjUtil.putString(context, "doctor_type", doctorType)
    @get:JvmName("qrcodeValue")
    var qrcode: String
        get() = SPObjUtil.getString(context, "qrcode", "")
        set(qrcode) = SPObjUtil.putString(context, "qrcode", qrcode)


    @get:JvmName("znameValue") @set:JvmName("znameValue")
    var zname: String
        get() = SPObjUtil.getString(context, "zname", "")
        set(name) {
            SPObjUtil.putString(context, "zname", name)
            // Every name change is also passed to Bugly as the crash-report user id.
            CrashReport.setUserId(name)
        }

    var position: String
        get() = SPObjUtil.getString(context, "position", "")
        set(position) = SPObjUtil.putString(context, "position", position)

    /**
     * The type is inferred as Int from getInt, and reads 2 when nothing is stored.
     */
    var authen
        get() = SPObjUtil.getInt(context, "authen", 2)
        set(value) = SPObjUtil.putInt(context, "authen", value)

    @get:JvmName("assIdValue")
    var assId: String
        get() = SPObjUtil.getString(context, "assid", "")
        set(dId) = SPObjUtil.putString(context, "assid", dId)

    fun setAssMdtFlag(flag: String){
        SPObjUtil.putString(context, "assMdtFlag", flag)
    }

    fun isAssMdtFlag():Boolean{
        // Only the exact string "1" gives true; unset reads as "0".
        return SPObjUtil.getString(context, "assMdtFlag", "0")=="1";
    }

    var doctorId: String
        get() = SPObjUtil.getString(context, "doctorid", "")
        set(dId) = SPObjUtil.putString(context, "doctorid", dId)


    /**
     * Stored as an int under the "AccountBalance" key; any value other than 1 reads false.
     */
    val upgradeApp get() = SPObjUtil.getInt(context, "AccountBalance", 0) == 1

    fun saveUpgradeApp(bool: Boolean) =
        SPObjUtil.putInt(context, "AccountBalance", if (bool) 1 else 0)


    fun saveDrugsSearchHistory(data: String) =
        SPObjUtil.putString(context, CommonParam.DRUGS_SEARCH_HISTORY, data)

    val drugsSearchHistory: String
        get() = SPObjUtil.getString(context, CommonParam.DRUGS_SEARCH_HISTORY, "")


    fun saveHxPasswd(data: String) =
        SPObjUtil.putString(context, CommonParam.HX_PASSWD, data)

    val hxPasswd: String
        get() = SPObjUtil.getString(context, CommonParam.HX_PASSWD, "")

    fun setAssFlag(flag: Int) {
        SPObjUtil.putInt(context, "assFlag", flag)
    }

    fun getAssFlag(): Boolean {
        // Returns true when the stored int is 0, which includes the unset default, so any non-zero
        // flag gives false.
        return SPObjUtil.getInt(context, "assFlag", 0) == 0;
    }

    /**
     * Plain concatenation, so an empty assId yields just the prefix.
     */
    fun getTXDoctorId() = CommonParam.TX_DOCTOR + assId

    fun saveTXUserSign(sign: String) =
        SPObjUtil.putString(context, CommonParam.TX_SIGN, sign)

    fun getTXUserSign(): String = SPObjUtil.getString(context, CommonParam.TX_SIGN, "")

    /**
     * Rebuilt on every read from the current stored values, including the raw token.
     */
    val assInfo get() = "医助姓名："+zname+"   app版本号"+AppUtil.getVersionName(BaseApplication.appContext)+"    手机号:${phone}    assId:${assId}    token:${token}       ";

    /**
     * Reads "40" when unset; upgradeAppName embeds this code in the file name.
     */
    var upgradeAppCode: String
        get() = SPObjUtil.getString(context, "appcode", "40")
        set(code) = SPObjUtil.putString(context, "appcode", code)

    /**下载apk文件名*/
    @get:JvmName("upgradeAppNameValue")
    val upgradeAppName get() = "com.dralerix.xiaoliuass${upgradeAppCode}.apk"

    /**下载apk文件名*/
    fun getUpgradeAppName(code: String) = "com.dralerix.xiaoliuass${code}.apk"

    /**platform=1: ios  platform=2：android*/
    var platformType
        get() =
            SPObjUtil.getInt(context, "platformType", 1)
        set(value) =
            SPObjUtil.putInt(context, "platformType", value)

    fun saveAssPermission(permission: String) =
        SPObjUtil.putString(context, "permission", permission)

    val assPermission: String
        get() =
            SPObjUtil.getString(context, "permission", "")

    // 调用方既按属性也按 getX()/setX() 取用下列成员
    fun getDoctorList() = doctorList
    /**
     * These plain functions only forward to the properties, so both access styles hit the same
     * storage.
     */
    fun getSelectDocId() = selectDocId
    fun setSelectDocId(id: String) { selectDocId = id }
    fun getSelectDocName() = selectDocName
    fun setSelectDocName(name: String) { selectDocName = name }
    fun getPhone() = phone
    fun getToken() = token
    fun isLogin() = isLogin
    fun setAvatar(avatar: String) { this.avatar = avatar }
    fun getDoctorType() = doctorType
    fun setDoctorType(type: String) { doctorType = type }
    fun getQrcode() = qrcode
    fun getZname() = zname
    fun setZname(name: String) { zname = name }
    fun getAssId() = assId
    fun getUpgradeAppName() = upgradeAppName

    var serviceDoctor: String
        /**
         * Both accessors carry JvmName because getServiceDoctor and setServiceDoctor already
         * occupy the default names.
         */
        @JvmName("serviceDoctorValue") get() = getServiceDoctor()
        @JvmName("serviceDoctorValue") set(doctor) = setServiceDoctor(doctor)
    val servicePhone: String @JvmName("servicePhoneValue") get() = getServicePhone()
    val assFlag: Boolean @JvmName("assFlagValue") get() = getAssFlag()
    var assMdtFlag: String
        /**
         * Returns the raw stored string, while isAssMdtFlag reduces it to a Boolean.
         */
        @JvmName("assMdtFlagValue") get() = SPObjUtil.getString(context, "assMdtFlag", "0")
        @JvmName("assMdtFlagValue") set(flag) = setAssMdtFlag(flag)
    val tXDoctorId: String @JvmName("tXDoctorIdValue") get() = getTXDoctorId()
    /**
     * Both tXDoctorId and TXDoctorId would default to getTXDoctorId, so each needs its own JvmName
     * and both return the same value.
     */
    val TXDoctorId: String @JvmName("TXDoctorIdValue") get() = getTXDoctorId()
    val TXUserSign: String @JvmName("TXUserSignValue") get() = getTXUserSign()

    /** 分享卡片的背景图地址，未存时为空 */
    fun getDoctorBackground(): String = SPObjUtil.getString(context, "doctor_background", "")
}
