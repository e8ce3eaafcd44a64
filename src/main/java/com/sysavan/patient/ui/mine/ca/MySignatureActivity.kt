/*
 * Shows the user's signature image, whose address comes in the intent extra keyed "0", and lets
 * the hotline label open a call dialog.
 */
package com.sysavan.patient.ui.mine.ca

import android.os.Bundle
import android.view.View

import com.sysavan.patient.R
import com.sysavan.patient.ui.dialog.CallPhoneDialogFragment
import com.fh.baselib.base.BaseActivity
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.img.ImgUtil

class MySignatureActivity : BaseActivity() {

    var imgUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {

        // Read before super.onCreate, so imgUrl is already set if the base class builds the view
        // during its own onCreate.
        imgUrl = intent?.getStringExtra("0").toString()
        LogUtil.i("签名图片地址：$imgUrl")

        super.onCreate(savedInstanceState)
    }

    override fun layoutId(): Int {
        return R.layout.activity_my_signature
    }

    override fun initView() {
        setToolbarTitle("我的签名")

        ImgUtil.loadImg(this, imgUrl, findViewById(R.id.img_signature))
    }

    override fun initData() {
    }

    override fun initListener() {
        // Goes through SingleClickUtil rather than a plain listener. Each accepted tap shows a new
        // CallPhoneDialogFragment tagged "callphone".
        SingleClickUtil.proxyOnClickListener(findViewById(R.id.tv_hotline), object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View) {
                CallPhoneDialogFragment().show(supportFragmentManager, "callphone")
            }
        })

    }
}
