/*
 * Shows a dialog where the user picks online or offline payment for a registration order. When
 * buttonFlag is true, a choice requests a share payload for the order through API().payShareUrl
 * inside lifecycleScope and stores it in shareBean. Online then sends a WeChat webpage message.
 * Offline loads the doctor avatar with Glide and hands it to OfflineShareUtil.payHospitalQR. When
 * buttonFlag is false, the choices only fire the caller's callbacks. The caller must set
 * patientName, phone, doctorName, visitingDate and orderBean before the view is created, because
 * initViews reads them only once.
 */
package com.sysavan.patient.ui.workbench.registered

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.sysavan.patient.bean.OfflineShareOrderBean
import com.sysavan.patient.bean.RegisterOrderBean
import com.sysavan.patient.common.AccountConfig
import com.sysavan.patient.databinding.FragmentDialogSelectedPaymentBinding
import com.sysavan.patient.utils.API
import com.sysavan.patient.utils.CommonUtil
import com.sysavan.patient.utils.OfflineShareUtil
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.img.ImgUtil
import com.fh.baselib.widget.LoadingDialog
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.ext.toast
import com.dralerix.xbaselib.net.AgainLogin
import com.dralerix.xbaselib.utils.XScreenUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class SelectedPaymentDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentDialogSelectedPaymentBinding


    /**
     * Runs just before the dialog dismisses itself when the close icon is tapped.
     */
    var onCancelClick: (() -> Unit)? = null

    /**
     * Used only when buttonFlag is false; the dialog dismisses itself right after the call.
     */
    var onOnlineClick: (() -> Unit)? = null

    /**
     * Used only when buttonFlag is false; unlike the online branch, the dialog stays open after
     * the call, so the caller decides when to close it.
     */
    var onOfflineClick: (() -> Unit)? = null

    override fun onStart() {
        super.onStart()


        // Width is the screen width minus 40dp. For example, a 1080px screen at density 3 gives
        // 1080 - 120 = 960px, and the height wraps its content.
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        dialog?.window?.setLayout(
            dm.widthPixels - XScreenUtils.dip2px(context, 40f),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close the dialog; only the close icon or a finished
        // action dismisses it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background lets the layout's own background show through.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The binding must exist before initViews and initListener run, because both dereference
        // it.
        binding = FragmentDialogSelectedPaymentBinding.inflate(inflater)
        initViews()
        initListener()
        return binding.root
    }

    /**
     *  初始化 view
     * */
    private fun initViews() {

        // Values are copied into the binding once, so changes made after onCreateView do not show
        // up.
        binding.pName = patientName
        binding.dName = doctorName
        binding.phone = phone
        binding.date = visitingDate
        return
    }

    /**
     * 监听
     * */
    private fun initListener() {
        binding.imgDeleteDialog.click {
            onCancelClick?.invoke()
            dismiss()

        }

        binding.llytOnline.click {
            if (buttonFlag) {
                getUrl(ONLINE)
            } else {
                onOnlineClick?.invoke()
                dismiss()
            }

        }

        binding.llytOffline.click {
            if (buttonFlag) {
                getUrl(OFFLINE)
            } else {
                onOfflineClick?.invoke()
            }
        }

        return
    }

    /**
     *    获取分享地址 共用
     *    type  1 ->online 2 ->offline
     * */
    private fun getUrl(type: Int) {
        // Uses orderBean.id, which comes from a default RegisterOrderBean unless the caller
        // replaced it.
        getUrl(type, orderBean.id)
    }

    /**
     * Also callable from outside with an explicit order id, bypassing orderBean.
     */
    fun getUrl(type: Int, orderId: Int) {
        lifecycleScope.launch {
            val resultFlow = flow {
                emit(API().payShareUrl(orderId.toString()))
            }
            resultFlow.collect {
                when (it.code) {
                    200 -> {
                        // shareBean is assigned before branching, because shareToWx and
                        // payHospitalShare read it rather than taking a parameter.
                        it.data?.run {
                            shareBean = this
                            // Without WeChat installed, only a toast appears and the dialog stays
                            // open.
                            if (!CommonUtil.isWeixinAvilible(context!!)) {
                                ToastUtil.show("应用未安装，请安装微信！")
                                return@run
                            } else {
                                if (type == ONLINE) {
                                    shareToWx()
                                } else {
                                    payHospitalShare()
                                }
                            }

                        } ?: run {
                            if (it.code != 200) {
                                it.message
                            }
                        }
                    }
                    403 -> {
                        // The 403 code is passed to AgainLogin.
                        AgainLogin.againLogin(it.code)
                    }
                    else -> {
                        if (it.code != 200) {
                            it.message
                        }
                    }
                }

                // Every non-200 response, 403 included, ends here: the dialog closes and the
                // server message is shown.
                if (it.code != 200) {
                    dismiss()
                    it.message.show()
                }
            }
        }
    }

    fun shareToWx() {
        // A null or empty URL only shows a toast and leaves the dialog open.
        if (shareBean.share_url.isNullOrEmpty()) {
            "分享地址为空".toast()
            return
        }
        // The app id is registered before sendReq so WeChat accepts the request.
        val wxApi: IWXAPI? = WXAPIFactory.createWXAPI(context, AccountConfig.WX_APP_ID, true)
        wxApi?.registerApp(AccountConfig.WX_APP_ID)

        //初始化 WXWebpageObject 对象
        val webpage = WXWebpageObject()
        webpage.webpageUrl = shareBean.share_url

        //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        val msg = WXMediaMessage(webpage)
        msg.title = "请支付挂号订单"
        msg.description = "已为您预约挂号，请在15分钟内支付，超时将自动取消"

        // The thumbnail is the launcher icon, scaled to 100x100 and turned into bytes by ImgUtil.
        val bitmapBg = BitmapFactory.decodeResource(resources, com.sysavan.patient.R.mipmap.ic_launcher)
        val newBitmap = ImgUtil.convertBitmapSize(bitmapBg, 100, 100)
        msg.thumbData = ImgUtil.bmpToByteArray(newBitmap!!, 32, false)

        //构造一个Req
        val req = SendMessageToWX.Req()
        // Appending the current time in milliseconds gives each request its own transaction id.
        req.transaction = "webpage" + System.currentTimeMillis()
        req.message = msg
        // WXSceneSession sends the message to a chat conversation.
        req.scene = SendMessageToWX.Req.WXSceneSession

        wxApi?.sendReq(req)
        dismiss()

    }

    /**
     * Assigned in payHospitalShare before Glide starts, then passed on to OfflineShareUtil.
     */
    lateinit var loadingDialog: LoadingDialog

    // 线上
    val ONLINE = 1

    // 线下
    val OFFLINE = 2/** 挂号线下 */


    var patientName: String = ""
    var phone: String = ""
    var doctorName: String = ""
    var visitingDate: String = ""


    //为 true 时点击先获取分享地址，否则直接回调点击事件
    var buttonFlag: Boolean = true

    var orderBean = RegisterOrderBean()
    var shareBean = OfflineShareOrderBean()

    private fun payHospitalShare() {

        // A new LoadingDialog is created on every offline share.
        loadingDialog = LoadingDialog(context!!)

        Glide.with(this)
            .asBitmap()
            .load(
                if (shareBean.doctor_avatar.isNullOrEmpty()) com.sysavan.patient.R.mipmap.ic_launcher else shareBean.doctor_avatar
            )
            .apply(options)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {

                    // The QR share starts only after the bitmap has loaded, and the dialog closes
                    // once it is handed off.
                    OfflineShareUtil.payHospitalQR(shareBean, context!!, resource, loadingDialog)

                    dismiss()

                }

                // A failed load shows a toast but keeps the dialog open, so the user can tap
                // offline again.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)

                    ToastUtil.show(
                        "分享图片地址异常!请重试"
                    )
                }
            })

    }

    /**
     * Applied to the avatar load: a transparent placeholder, with both the source image and the
     * transformed result cached on disk.
     */
    val options: RequestOptions = RequestOptions()
        .placeholder(com.sysavan.patient.R.color.transparent)
        .diskCacheStrategy(DiskCacheStrategy.ALL)


}
