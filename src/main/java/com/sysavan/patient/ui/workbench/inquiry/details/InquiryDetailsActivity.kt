/*
 * Shows an inquiry form as a web page and lets the user send it to a patient by opening a chat
 * with them. onCreate reads the id, the new flag, the title and the URL from the intent, and
 * initView then uses them to set the toolbar and load the page. initData asks the presenter to
 * clear the new flag (only when is_new is 1) and to fetch patients, and getPatientsSuccess keeps
 * that list for the selection dialog. Picking a patient leads to goFreeConversation, either at
 * once through a group ChatHelper already knows or after the presenter's revisit request succeeds.
 */
package com.sysavan.patient.ui.workbench.inquiry.details

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.R
import com.fh.baselib.entity.ChatFriendsBean
import com.fh.baselib.entity.PatientsBean
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.dy.CommonParam
import com.hx.chat.ChatHelper
import com.hx.chat.ui.dialog.SelectPatientDialog
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import gorden.rxbus2.RxBus
import kotlinx.android.synthetic.main.activity_inquiry_details.*

class InquiryDetailsActivity : MvpBaseActivity<InquiryDetailsContract.InquiryDetailsView, InquiryDetailsPresenter>(), InquiryDetailsContract.InquiryDetailsView {

    // Comes from CommonParam.INQUIRY_ID, or 0 without extras, and is passed both to the dialog and
    // to inquiryremovenew.
    private var inquiryId: Int = 0
    // Only the value 1 makes initData call inquiryremovenew.
    private var is_new: Int = 0
    private var inquiryName: String = "问诊单"
    private var url: String = ""
    // Stays empty until getPatientsSuccess fills it, so a dialog opened earlier gets an empty
    // list.
    private var patientsBeans:MutableList<PatientsBean> = mutableListOf()
    override fun layoutId(): Int = R.layout.activity_inquiry_details

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields are set before super.onCreate, so any init step the base onCreate runs already
        // sees them.
        inquiryId = if (intent != null && intent.extras != null) intent.extras!!.getInt(CommonParam.INQUIRY_ID, 0) else 0
        is_new = if (intent != null && intent.extras != null) intent.extras!!.getInt(CommonParam.INQUIRYNEW_ID, 0) else 0
        // With no extras the ?. chain gives null and toString() turns it into the text "null"; a
        // missing key alone gives the default title.
        inquiryName = intent?.extras?.getString(CommonParam.INQUIRY_TITLE, "问诊单").toString()
        // There is no default here, so a missing key or missing extras leaves url as the text
        // "null".
        url = intent?.extras?.getString(CommonParam.WEB_URL).toString()
        super.onCreate(savedInstanceState)

    }

    override fun initView() {
        super.initView()

        setToolbarTitle(inquiryName)
        if(url.contains("\\")){
            url = url.replace("\\" ,"")
        }

        // Must follow the cleanup, since initX5WebView loads url as its last step.
        initX5WebView()
    }

    override fun initData() {
        if(is_new == 1){
            mPresenter?.inquiryremovenew(inquiryId)
        }
        // The result lands in getPatientsSuccess or getPatientsFailure.
        mPresenter?.getPatients()
    }

    override fun initListener() {
        val send_patient_btn = findViewById<Button>(R.id.btn_send_patient)
        SingleClickUtil.proxyOnClickListener(send_patient_btn,object : SingleClickUtil.SingleClickListener {
            override fun onClick(v: View?) {
                var selectPatientDialog = SelectPatientDialog();
                selectPatientDialog.inquiry_id = inquiryId;
                // Passes the list as it is at click time.
                selectPatientDialog.setData(patientsBeans)
                selectPatientDialog.setOnClickListener(object :SelectPatientDialog.SelectPatientClickListener{
                    override fun selectPatient(patientsBean: PatientsBean) {
                    // Looks for a chat group the helper already holds for this patient's
                    // hxgroupid; on a hit the conversation opens without a request.
                    val chatFriendsBean = ChatHelper.getInstance().getChatFriendsBean(patientsBean.hxgroupid)
                        if(chatFriendsBean != null){
                            var hxgroupid = chatFriendsBean.hxgroupid
                           goFreeConversation(hxgroupid)
                        }else{
                            // On a miss the presenter asks for a group, and
                            // getRevisitPatientsSuccess opens the conversation with the id it
                            // returns.
                            mPresenter?.revisitPatients(patientsBean.pid ,patientsBean.id )
                        }
                    }
                })
                selectPatientDialog.show(supportFragmentManager,"selectPatientDialog")
            }
        })
    }

    private fun initX5WebView() {

        webview.settings.allowFileAccess = true
        webview.settings.layoutAlgorithm =  WebSettings.LayoutAlgorithm.NARROW_COLUMNS//单列布局

        webview.settings.setSupportZoom(false)//是否可以缩放
        webview.settings.builtInZoomControls = false//是否显示缩放按钮
        webview.settings.useWideViewPort = true//大视图模式
        webview.settings.setSupportMultipleWindows(false)//是否多窗口
        webview.settings.setAppCacheEnabled(true)//是否使用缓存
        webview.settings.domStorageEnabled = true//开启本地DOM存储
        webview.settings.javaScriptEnabled = true  // 启用JS脚本
        webview.settings.setGeolocationEnabled(false)//关闭地理定位
        webview.settings.setAppCacheMaxSize(java.lang.Long.MAX_VALUE)//缓存大小上限

        // Cache, database and geolocation data go into private app directories that getDir creates
        // with mode 0.
        webview.settings.setAppCachePath(getDir("appcache", 0).path)
        webview.settings.setDatabasePath(getDir("databases", 0).path)
        webview.settings.setGeolocationDatabasePath(getDir("geolocation", 0)
            .path)
        webview.settings.setPluginState(WebSettings.PluginState.ON_DEMAND)
        // Only logs each page title next to the loaded url.
        webview.setWebChromeClient(object : WebChromeClient() {
            override fun onReceivedTitle(webView: WebView?, s: String?) {
                LogUtil.i("Title:" + s + "---url:" + url)
                super.onReceivedTitle(webView, s)
            }
        })

        webview.setWebViewClient(object :WebViewClient(){

            // Both page callbacks only call super.
            override fun onPageStarted(p0: WebView?, p1: String?, p2: Bitmap?) {
                super.onPageStarted(p0, p1, p2)
            }

            override fun onPageFinished(p0: WebView?, p1: String?) {
                super.onPageFinished(p0, p1)
            }

            // 所有链接都在当前WebView中打开
            override fun shouldOverrideUrlLoading(p0: WebView?, p1: String?): Boolean {
                // Loading the link in p0 and returning true keeps every navigation inside this
                // WebView.
                p0?.loadUrl(p1)

                return true
            }

        })
        webview.loadUrl(url)
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy tears down the activity.
        webview.destroy()
        super.onDestroy()
    }


    override fun onPause() {
        super.onPause()
        // Pause and resume are passed on to the WebView after the activity's own handling.
        webview.onPause()
    }

    override fun onResume() {
        super.onResume()
        webview.onResume()
    }



    override fun getPatientsSuccess(data: List<PatientsBean>?) {
        // Clearing first makes each response replace the list; null or empty data leaves it empty.
        patientsBeans.clear()
        if(data != null && data.isNotEmpty()){
            patientsBeans.addAll(data)
        }
    }

    override fun inquiryremovenewSuccess() {
        // Sends the integer 9014 over RxBus to its subscribers.
        RxBus.get().send(9014)
    }

    override fun getPatientsFailure(msg: String) {
        toast(msg)
    }

    override fun getRevisitPatientsSuccess(data: ChatFriendsBean) {
        var hxgroupid = data.hxgroupid
        goFreeConversation(hxgroupid)
    }

    override fun getRevisitPatientsFailure(msg: String) {
        toast(msg)
    }

    fun goFreeConversation(hxgroupid: String){
        // Opens the "/conversation/free" route with the group id as userId and chat type 2, then
        // finishes, so Back does not return here.
        ARouter.getInstance().build("/conversation/free").withString("userId", hxgroupid).withInt(CommonParam.MSG_CHATTYPE, 2).navigation()
        finish()
    }
}
