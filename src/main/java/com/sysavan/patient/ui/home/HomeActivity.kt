/*
 * Hosts five tab pages in one container. All the pages are added once and then only shown or
 * hidden, so each page keeps its state while another tab is open. Tab i of the tab row selects
 * page i of createFragments, so both lists must stay in the same order and length. Pages and other
 * screens post RxBus events; the subscribers below forward each one to the presenter, whose
 * results return through the HomeView callbacks further down. On start the presenter is asked for
 * an update check, the compress setting, the guide, conversations, team groups and any MDT notice.
 */
package com.sysavan.patient.ui.home

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.R
import com.sysavan.patient.bean.LoginResponse
import com.sysavan.patient.ui.consult.ConsultFragment
import com.sysavan.patient.ui.mine.MineFragment
import com.sysavan.patient.ui.mine.about.AboutUsActivity
import com.sysavan.patient.ui.patients.PatientsFragment
import com.sysavan.patient.ui.room.roomlist.RoomFragment
import com.sysavan.patient.ui.workbench.WorkbenchFragment
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.event.GetPatientEvent
import com.fh.baselib.event.GetPatientsEvent
import com.fh.baselib.event.PullAssistantMessageEvent
import com.fh.baselib.event.PullMessageEvent
import com.fh.baselib.event.RecallMessageEvent
import com.fh.baselib.event.RemarkEvent
import com.fh.baselib.event.RemindInquiryEvent
import com.fh.baselib.event.ReminderPayEvent
import com.fh.baselib.event.VideoRecordingScreenEvent
import com.fh.baselib.event.VideoStartEvent
import com.fh.baselib.event.YaotemptimesEvent
import com.fh.baselib.manager.User
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.upload.UploadAppDialogFragment
import com.fh.baselib.upload.UploadBean
import com.fh.baselib.utils.AppUtil
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.dy.RxBusCodes
import com.dralerix.common.bean.MdtRoomInfoBean
import com.dralerix.common.event.GetConsultationTeamEvent
import com.dralerix.common.utils.ActivityManagers
import com.dralerix.prescription.bean.HomeGuideBean
import gorden.rxbus2.Subscribe
import gorden.rxbus2.ThreadMode

/**
 * The home screen: a tab host of the patients, consultation, workbench, rooms and mine pages. The pages
 * ask for data through RxBus events, which this screen hands to HomeMainPresenter.
 */
@Route(path = "/home/home")
open class HomeActivity : MvpBaseActivity<HomeMainContract.HomeView, HomeMainPresenter>(), HomeMainContract.HomeView {

    /**
     * After a recreate, the fragment manager already holds the pages under the tags home_0 to
     * home_4. Those restored pages are used instead of the new ones, so no page is added twice.
     * Example: if home_2 is found, it takes the place of the new third page, and the new one is
     * dropped.
     */
    private val fragments: List<Fragment> by lazy {
        val created = createFragments()
        created.indices.map { i -> supportFragmentManager.findFragmentByTag("home_$i") ?: created[i] }
    }
    /**
     * Index 0 is patients and index 4 is mine, matching the page order; tab i selects page i.
     */
    private val tabs: List<TextView> by lazy {
        listOf<TextView>(findViewById(R.id.tv_tab_patients), findViewById(R.id.tv_tab_consult),
            findViewById(R.id.tv_tab_workbench), findViewById(R.id.tv_tab_room), findViewById(R.id.tv_tab_mine))
    }
    /**
     * Starts at -1 so that the first selectTab(0) is not skipped by its same-tab check.
     */
    var currentTab = -1
    /** An update download was started here (立即更新); its end installs it. */
    private var downloading = false

    /** The pages of the five tabs, in tab order. */
    protected open fun createFragments(): List<Fragment> =
        listOf(PatientsFragment(), ConsultFragment(), WorkbenchFragment(), RoomFragment(), MineFragment())

    override fun layoutId(): Int {
        return R.layout.activity_home
    }

    override fun initView() {
        super.initView()
        showToolbar(false)
        setSwipe(false)
        // Adds each page that is not added yet, under tag home_i, and hides every page. commitNow
        // runs this at once, so selectTab below finds all pages added.
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEachIndexed { i, f -> if (!f.isAdded) transaction.add(R.id.fl_home_content, f, "home_$i"); transaction.hide(f) }
        transaction.commitNow()
        selectTab(0)
    }

    override fun initListener() {
        tabs.forEachIndexed { i, tab -> tab.setOnClickListener { selectTab(i) } }
    }

    override fun initData() {
        super.initData()
        // Each answer comes back through its callback below, such as uploadAppSuccess or
        // checkGuideSuccess; with no presenter, nothing is requested.
        mPresenter?.uploadApp()
        mPresenter?.getCompress()
        mPresenter?.checkGuide()
        mPresenter?.getConversationId()
        mPresenter?.getTeamGroupId()
        mPresenter?.getMdtNotify()
    }

    fun selectTab(index: Int) {
        // Tapping the open tab, or an event asking for it, does nothing.
        if (index == currentTab) return
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEachIndexed { i, f -> if (i == index) transaction.show(f) else transaction.hide(f) }
        // Allowing state loss lets a tab switch triggered by an event still run after the state is
        // saved, instead of throwing.
        transaction.commitNowAllowingStateLoss()
        // Exactly one tab ends up selected, and its selected state drives its look.
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
        currentTab = index
        // The pages load when told they are in sight, as pages of a pager are; a page whose view is
        // not made yet is told in onPostCreate.
        fragments.forEachIndexed { i, f -> if (f.view != null) f.userVisibleHint = i == index }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Only the current tab's page gets true; every other page gets false.
        fragments.forEachIndexed { i, f -> f.userVisibleHint = i == currentTab }
    }

    override fun onBackPressed() {
        // Home is the root of the logged-in app, so back leaves the app.
        ActivityManagers.getInstance().AppExit()
        super.onBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetPatients(event: GetPatientsEvent) {
        // The first argument is always passed empty here; the rest are the event's fields.
        mPresenter?.getPatientList("", event.doclead, event.pageIndex, event.isRefresh, event.docid)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetPatient(event: GetPatientEvent) = mPresenter?.getPatient(event)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemark(event: RemarkEvent) = mPresenter?.updateRemark(event)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onYaotemptimes(event: YaotemptimesEvent) = mPresenter?.yaotemptimes(event)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemindInquiry(event: RemindInquiryEvent) = mPresenter?.inquiryRemind(event)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoRecordingScreen(event: VideoRecordingScreenEvent) = mPresenter?.videoRecordingScreen(event)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConsultationTeam(event: GetConsultationTeamEvent) = mPresenter?.getReplylist(event)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReminderPay(event: ReminderPayEvent) = mPresenter?.getReminderPay(event)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoStart(event: VideoStartEvent) = mPresenter?.videoStartEvent(event)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPullMessage(event: PullMessageEvent) = mPresenter?.chatHistory(event)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPullAssistantMessage(event: PullAssistantMessageEvent) = mPresenter?.chatAssistantHistory(event)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecallMessage(event: RecallMessageEvent) = mPresenter?.recallMessage(event)

    /** The workbench's counters open the consultations tab (ConsultFragment picks its inner tab). */
    @Subscribe(code = RxBusCodes.TO_CONSULT, threadMode = ThreadMode.MAIN)
    fun toConsult() = selectTab(1)

    override fun uploadAppSuccess(uploadBean: UploadBean) {
        // The update is offered only when the server's version code is higher than the installed
        // one: 120 against 118 shows the dialog, while 118 against 118 shows nothing.
        if (uploadBean.versionCode > AppUtil.getVersionCode(mContext)) {
            val dialog = UploadAppDialogFragment.instance(uploadBean)
            dialog.okClickListener = View.OnClickListener {
                // The code is kept in User so that the file name built from it can be found again
                // when installApp runs.
                User.upgradeAppCode = uploadBean.versionCode.toString()
                downloading = true
                getAppDownloadManager()?.downloadApk(uploadBean, User.getUpgradeAppName(User.upgradeAppCode))
            }
            dialog.show(supportFragmentManager, "upload")
        }
    }

    /** The download started here has ended: its file is installed as about-us installs it, unless about-us is open and installs it itself. */
    @Subscribe(code = RxBusCodes.UPLOAD_APP, threadMode = ThreadMode.MAIN)
    fun installApp() {
        if (downloading && ActivityManagers.getActivity(AboutUsActivity::class.java) == null) {
            getAppDownloadManager()?.installApk(this, getAppDownloadManager()!!.apkFile(User.getUpgradeAppName()))
        }
        // Cleared in every case, so a later UPLOAD_APP event with no download started here
        // installs nothing.
        downloading = false
    }

    override fun checkGuideSuccess(bean: HomeGuideBean) {
        // The guide opens only when status is 1 and the image list is not empty.
        if (bean.status == 1 && bean.image.isNotEmpty()) {
            ARouter.getInstance().build("/guide/guide").withStringArrayList("image", bean.image).navigation(this)
        }
    }

    override fun loginSuccess(data: LoginResponse) {
        CommonUtil.saveToken(data.token)
    }

    override fun getMdtNotifySuccess(bean: MdtRoomInfoBean) {
        // The whole notice goes to the notify page as a serialized extra under the key bean.
        ARouter.getInstance().build("/mdt/mdtVideoNotify").withSerializable("bean", bean).navigation(this)
    }

    /**
     * The failure message is shown as it came.
     */
    override fun getPatientListFailed(msg: String) {
        ToastUtil.show(msg)
    }

    override fun getConversationIdSuccess(data: MutableList<String>) {
        // The conversation and team group lists are only logged here.
        LogUtil.i("conversations: $data")
    }

    override fun getTeamGroupIdSuccess(data: MutableList<String>) {
        LogUtil.i("team groups: $data")
    }
}
