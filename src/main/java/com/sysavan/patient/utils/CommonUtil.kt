/*
 * Gives app-wide helpers over the application context. Some methods store and read settings and
 * cached responses through SPObjUtil, often as 0/1 ints with chosen defaults. Others forward token
 * and phone to User, check which apps are installed, format counts and money amounts, build server
 * URLs from DyApi.DO_MAIN, and delete directory trees recursively.
 */
package com.sysavan.patient.utils

import android.content.Context
import com.sysavan.patient.bean.HomeIndexResponse
import com.sysavan.patient.bean.TopTabResponse
import com.sysavan.patient.common.AccountConfig
import com.fh.baselib.utils.dy.CommonParam
import com.fh.baselib.BaseApplication
import com.fh.baselib.manager.User
import com.fh.baselib.net.DyApi
import com.fh.baselib.utils.SPObjUtil
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

object CommonUtil {

    fun getContext(): Context {
        return BaseApplication.getAppContext()
    }

    fun isFirstUse(): Boolean {
        // Nothing stored yet reads as 0, so this returns true until saveFirstUse writes 1.
        return SPObjUtil.getInt(getContext(), CommonParam.IS_FIRST, 0) == 0
    }

    fun saveFirstUse() {
        SPObjUtil.putInt(getContext(), CommonParam.IS_FIRST, 1)
    }

    fun saveToken(token: String) {
        User.saveToken(token)
    }

    fun savePhone(phone: String) {
        User.savePhone(phone)
    }

    fun getPhone(): String {
        return User.getPhone()
    }

    fun saveUserAvatar(avatar: String) {
        SPObjUtil.putString(getContext(), CommonParam.AVATAR, avatar)
    }

    fun getUserAvatar(): String {
        // Passes null as the default for when no avatar has been saved.
        return SPObjUtil.getString(getContext(), CommonParam.AVATAR, null)
    }

    fun getToken(): String {
        return User.getToken()
    }

    fun saveTopTabResponse(data: TopTabResponse) {
        SPObjUtil.putObject(getContext(), data)
    }

    fun getTopTabResponse(): TopTabResponse {
        return SPObjUtil.getObject(getContext(), TopTabResponse::class.java)
    }

    fun saveIndexResponse(data: HomeIndexResponse) {
        SPObjUtil.putObject(getContext(), data)
    }

    fun getSearchHistory(): String {
        return SPObjUtil.getString(getContext(), CommonParam.SEARCH_HISTORY, "")
    }

    fun saveSearchHistory(data: String) {
        SPObjUtil.putString(getContext(), CommonParam.SEARCH_HISTORY, data)
    }

    fun getIndexResponse(): HomeIndexResponse {
        return SPObjUtil.getObject(getContext(), HomeIndexResponse::class.java)
    }

    fun isLogin(): Boolean {
        return User.isLogin()
    }

    fun saveReadNewArticle(isRead: Boolean) {
        SPObjUtil.putInt(getContext(), CommonParam.READ_NEW_ARTICLE, if (isRead) 1 else 0)
    }

    fun isReadNewArticle(): Boolean {
        // The default is 1, so before any save the new article counts as read.
        return SPObjUtil.getInt(getContext(), CommonParam.READ_NEW_ARTICLE, 1) == 1
    }

    //是否显示医生主页
    fun switchDoctorHome(isOn: Boolean) {
        SPObjUtil.putInt(getContext(), CommonParam.SWITCH_DOCTOR_PAGE, if (isOn) 1 else 0)
    }

    fun isSwitchDoctorHome(): Boolean {
        // The default is 1, so the doctor home page is on until it is switched off.
        return SPObjUtil.getInt(getContext(), CommonParam.SWITCH_DOCTOR_PAGE, 1) == 1
    }

    /**
     * 根据科目ID获取科目名称
     *
     * @param[topId] 科目ID
     *
     * @return [String]科目名称
     */
    fun getDiseaseName(topId: Long): String {
        // Reads the cached top tab response; returns an empty string when the list is null or no
        // tab has this ID.
        return getTopTabResponse().top_tab?.firstOrNull { it.id == topId }?.name ?: ""
    }

    /**
     * 根据科目ID获取科目名称
     *
     * @param[topId] 科目ID
     *
     * @return [String]科目名称
     */
    fun getDiseaseName(topId: Int): String {
        return getDiseaseName(topId.toLong())
    }


    fun isWeixinAvilible(context: Context): Boolean {
        // The third argument tells the WeChat SDK to check the app signature. Only installation is
        // tested, not the version.
        val port = WXAPIFactory.createWXAPI(context, AccountConfig.WX_APP_ID, true)
        if (port.isWXAppInstalled) {
            return true
        } else {
            //用户没有安装微信
            return false
        }
    }

    fun isQQAvailable(context: Context): Boolean {
        val pm = context.packageManager
        // Scans the whole list of installed packages and compares package names exactly.
        val pinfo = pm.getInstalledPackages(0)
        if (null != pinfo) {
            for (i in pinfo.indices) {
                val pn = pinfo[i].packageName
                if (pn == "com.tencent.mobileqq") {
                    return true
                }
            }
        }
        return false
    }

    //QQ空间是否安装
    fun isQZoneAvailable(context: Context): Boolean {
        val pm = context.packageManager
        val pinfo = pm.getInstalledPackages(0)
        if (null != pinfo) {
            for (i in pinfo.indices) {
                val pn = pinfo[i].packageName
                if (pn == "com.qzone") {
                    return true
                }
            }
        }
        return false
    }

    fun parseFavorite(favorite: Int): String {
        var re = ""
        // Counts below 10000 are shown as they are. Larger ones are shown in units of ten thousand
        // with one decimal and a "w" suffix. For example, 12345 gives 1.2345, which rounds to 1.2
        // and then "1.2w".
        if (favorite < 10000) {
            re = "" + favorite
        } else {
            val d = favorite / 10000.0
            val value = BigDecimal(d).setScale(1, RoundingMode.HALF_UP).toDouble()
            re = "" + value + "w"
        }
        return re
    }

    fun formatMoney(value: String): String {
        return if (value == "") {
            "0.00"
        } else {
            java.lang.String.format("%.2f", value.toDouble() / 100)
        }
    }

    fun formatMoneyRaw(value: String): String {
        return if (value == "") {
            "0.00"
        } else {
            // Same as formatMoney, but the value is not divided by 100: "12.3" becomes "12.30".
            java.lang.String.format("%.2f", value.toDouble())
        }
    }

    fun getQrUrl(): String {
        return DyApi.DO_MAIN + User.getQrcode()
    }

    fun getAccountBalance(): Boolean {
        // Stored as 1 or 0 with a default of 0, so this is false until saved as true.
        return SPObjUtil.getInt(getContext(), "AccountBalance", 0) == 1
    }

    fun saveAccountBalance(data: Boolean) {
        SPObjUtil.putInt(getContext(), "AccountBalance", if (data) 1 else 0)
    }

    fun getKeyBoardType(): Boolean {
        // The default of 1 makes this true when nothing has been saved.
        return SPObjUtil.getInt(getContext(), "KeyBoardType", 1) == 1
    }

    fun saveKeyBoardType(data: Boolean) {
        SPObjUtil.putInt(getContext(), "KeyBoardType", if (data) 1 else 0)
    }

    fun roundDrugsNum(data: Double): String {
        // The pattern "0" rounds to a whole number with DecimalFormat's default half-even mode, so
        // 2.5 gives "2" and 3.5 gives "4".
        val df = DecimalFormat("0")
        return df.format(data)

    }

    fun keepTwoDecimals(value: String): String {
        // The BigDecimal is parsed from the string, so "1.005" rounds exactly to "1.01". Empty or
        // non-numeric input throws NumberFormatException.
        var b: BigDecimal = BigDecimal(value)
        b = b.setScale(2, RoundingMode.HALF_UP)
        return b.toString()
    }

    //true则显示  false则不显示
    fun saveSmallPackageTips(bool: Boolean, key: String) {
        // The flag is stored inverted: true stores 0. Together with the default of 0 in
        // getSmallPackageTips, tips show until false is saved.
        SPObjUtil.putInt(getContext(), key, if (!bool) 1 else 0)
    }

    //true则显示  false则不显示
    fun getSmallPackageTips(key: String): Boolean {
        return SPObjUtil.getInt(getContext(), key, 0) == 0
    }

    fun getOrderQRUrl(orderId: Int): String {
        // Puts the current token and the order ID into the query string of the QR code endpoint.
        return DyApi.DO_MAIN + "/app/ass/order/qrcode?ass_token=" + User.getToken() + "&id=" + orderId
    }

    //删除一个文件夹及其子文件
    fun deleteDirectory(dir: String): Boolean {
        //如果dir不以文件分隔符结尾，自动添加文件分隔符 
        var tempDir = dir
        // Adds a trailing separator so that "a/b" and "a/b/" give the same directory.
        if (!tempDir.endsWith(File.separator))
            tempDir = tempDir + File.separator
        val dirFile = File(tempDir)
        // Returns false when the path is missing or is a file, and leaves it untouched.
        if (!dirFile.exists() || !dirFile.isDirectory) {
            return false
        }
        var flag = true
        // 删除文件夹中的所有文件包括子目录 
        val files = dirFile.listFiles()
        for (i in files.indices) {
            // 删除子文件 
            if (files[i].isFile()) {
                // The first file or subdirectory that fails to delete stops the loop. Entries not
                // yet visited are kept, and the method returns false.
                flag = deleteFile(files[i].getAbsolutePath())
                if (!flag)
                    break
            } else if (files[i].isDirectory()) {
                //如果是子目录，递归删除目录中的文件
                flag = deleteDirectory(files[i].getAbsolutePath())
                if (!flag)
                    break
            }
        }
        if (!flag)
            return false
        // 删除当前目录 
        if (dirFile.delete())
            return true
        else
            return false
    }

    //删除单个文件 
    private fun deleteFile(fileName: String): Boolean {
        // Returns false without deleting anything when the path is missing or names a directory.
        val file = File(fileName)
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除 
        return if (file.exists() && file.isFile())
            file.delete()
        else
            false
    }
}
