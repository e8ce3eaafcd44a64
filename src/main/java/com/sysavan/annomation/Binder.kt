/*
 * Binds an IDoctorBean into this view tree by reflection. Each method declared on the bean's class
 * that carries a DoctorBinder annotation is invoked, and its result goes to the view whose id is
 * the annotation's res. The avatar id gets a circular image load and an optional click that opens
 * the doctor home page. Every other id gets the result as text. Fixed ids for home, register and
 * free-conversation entries are then handled, and either interceptor can skip the default styling
 * or click setup for a view by returning true.
 */
package com.sysavan.annomation

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.sysavan.annomation.annomation.DoctorBinder
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.dy.ChannelUtil
import com.fh.baselib.utils.dy.JumpUtil
import com.fh.baselib.utils.img.ImgUtil

/**
 * 按 DoctorBinder 注解把 bean 的数据绑定到对应控件，并设置跳转医生主页的点击事件
 */

fun <T> View.bindDoctorBean(
    bean: T,
    styleInterceptor: (view: View) -> Boolean = { false },
    actionInterceptor: (view: View) -> Boolean = { false }
) where T : IDoctorBean {
    // declaredMethods lists only methods declared on the bean's own class, not inherited ones, and
    // in no guaranteed order. Each annotated method is invoked with no arguments, so it must take
    // no parameters.
    bean::class.java.declaredMethods.forEach {
        it.getAnnotation(DoctorBinder::class.java)?.run {
            if (this.res == R.id.bindDoctorAvatar) {
                findViewById<ImageView>(this.res).apply {
                    // A true from styleInterceptor skips only the image load; the click setup
                    // below still runs.
                    if (!styleInterceptor(this)) {
                        // A null result leaves the avatar as it is. Any other result is turned
                        // into a string and passed to ImgUtil.
                        it.invoke(bean)?.let {
                            ImgUtil.loadImgCircle(this@bindDoctorBean.context, it.toString(), this)
                        }
                    }

                    // The click is set up only when actionInterceptor returns false and the bean
                    // reports its avatar as clickable.
                    if (!actionInterceptor(this) && bean.isAvatarClickable) {
                        this?.let {
                            SingleClickUtil.proxyOnClickListener(
                                it,
                                object : SingleClickUtil.SingleClickListener {
                                    override fun onClick(
                                        v: View?
                                    ) {
                                        // A null or empty doctorId shows a toast instead of
                                        // navigating. The same check repeats in both handlers
                                        // below.
                                        if (bean.doctorId.isNullOrEmpty()) {
                                            ToastUtil.show("暂无医生信息")
                                        } else {
                                            JumpUtil.jumpActivityWithString(
                                                "/mine/doctorHome",
                                                bean.doctorId
                                            )
                                        }
                                    }
                                })
                        }
                    }
                }
            } else {
                // A null result, or an id with no matching view in this tree, leaves the text
                // unchanged.
                it.invoke(bean)?.let { it2 ->
                    findViewById<TextView>(this.res)?.setText(it2.toString())
                }
            }
        }
    }

    findViewById<View>(R.id.bindDoctorHome)?.let {
        SingleClickUtil.proxyOnClickListener(
            it, object : SingleClickUtil.SingleClickListener {
                override fun onClick(
                    v: View?
                ) {
                    if (bean.doctorId.isNullOrEmpty()) {
                        ToastUtil.show("暂无医生信息")
                    } else {
                        JumpUtil.jumpActivityWithString(
                            "/mine/doctorHome", bean.doctorId
                        )
                    }
                }
            })
    }

    // The register view gets the ChannelUtil call first, then the same doctor-home click as the
    // home view.
    findViewById<View>(R.id.bindDoctorRegister)?.let {
        ChannelUtil.waitingForMarcket(it.context, it)
        it?.let {
            SingleClickUtil.proxyOnClickListener(
                it, object : SingleClickUtil.SingleClickListener {
                    override fun onClick(
                        v: View?
                    ) {
                        if (bean.doctorId.isNullOrEmpty()) {
                            ToastUtil.show("暂无医生信息")
                        } else {
                            JumpUtil.jumpActivityWithString(
                                "/mine/doctorHome", bean.doctorId
                            )
                        }
                    }
                })
        }
    }

    // This view only gets the ChannelUtil call; no click handler is set here.
    findViewById<View>(R.id.bindDoctorFreeConversation)?.let {
        ChannelUtil.waitingForMarcket(it.context, it)
    }
}
