/*
 * Shows the CA authentication screen with the user's phone number and a remote image. Opening it
 * sets the SDK server environment and starts a certificate download for that phone at once. The
 * download and stamp-drawing callbacks are empty, so their results are ignored.
 */
package com.sysavan.patient.ui.mine.ca

import android.widget.ImageView
import android.widget.TextView
import cn.org.bjca.sdk.core.kit.BJCASDK
import cn.org.bjca.sdk.core.kit.YWXListener
import com.sysavan.patient.R
import com.sysavan.patient.common.AccountConfig
import com.fh.baselib.base.BaseActivity
import com.fh.baselib.manager.User
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.img.ImgUtil

class CaCertificationActivity : BaseActivity() {
    override fun layoutId(): Int {
        return R.layout.activity_ca_certification
    }

    override fun initView() {
        setToolbarTitle("CA认证")
        val tv_send_phone = findViewById<TextView>(R.id.tv_send_phone)
        // The text reads "code sent to" followed by the number from User.getPhone(), the same
        // number the download below uses.
        tv_send_phone.text = "验证码发送于" + User.getPhone()
        initBjca()
        ImgUtil.loadImg(
            getMContext(),
            "https://images.example/FpGUyT0NBPUhCT38hn3kWJahjU09",
            findViewById<ImageView>(R.id.img)
        )
    }

    /**
     * 初始化CA SDK
     */
    private fun initBjca() {
        BJCASDK.getInstance().setServerUrl(AccountConfig.CA_ENV_TYPE)
        // The environment type is read back only to log what setServerUrl applied.
        val type = BJCASDK.getInstance().getServerEnvType()
        LogUtil.i("获取sdk的服务地址类型: "+type)
        undefined()
    }

    /**
     * 下载证书
     */
    fun undefined() {
        //下载证书
        BJCASDK.getInstance().certDown(this, AccountConfig.CLIENTID, User.getPhone(),
            object : YWXListener {
                override fun callback(bjcaResultInfo: String?) {

                }
            })
    }

    /**
     * 制作签章
     */
    fun setSignature(){
        // Opens the SDK's stamp drawing for this client id; nothing in this class calls it.
        BJCASDK.getInstance().drawStamp(this, AccountConfig.CLIENTID, object : YWXListener {
            override fun callback(json: String?) {

            }

        })
    }

    override fun initData() {

    }

    override fun initListener() {

    }
}
