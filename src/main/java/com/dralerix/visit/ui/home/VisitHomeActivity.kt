/*
 * Shows one doctor's visit home screen: header stats, a horizontal week strip and a filtered order
 * list. The selected doctor id and date live in the shared VisitSource singleton, and the two
 * filter ids live in fields. Every reload path (initData, onResume, pull-to-refresh, switching
 * doctor) calls helpers that pass those values to the view model and render the results in
 * callbacks. initRv creates the adapters that initListener attaches handlers to, so it has to run
 * first. An app bar offset listener switches the toolbar between its expanded and collapsed looks,
 * and onDestroy clears VisitSource.
 */
package com.dralerix.visit.ui.home

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.animation.AlphaAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.fh.baselib.entity.AssDoctorBean
import com.fh.baselib.manager.User
import com.fh.baselib.utils.DateFormatUtils
import com.fh.baselib.utils.dy.JumpUtil
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.dralerix.common.widget.VisitDateDialogFragment
import com.dralerix.visit.R
import com.dralerix.visit.bean.VisitWeekBean
import com.dralerix.visit.config.VisitSource
import com.dralerix.visit.databinding.ActivityVisitHomeBinding
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.gone
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.ext.visible
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity
import java.util.Calendar
import kotlin.math.abs

class VisitHomeActivity : BaseMVVMActivity<ActivityVisitHomeBinding, VisitHomeViewModel>() {

    private lateinit var dateAdapter: VisitHomeDateAdapter

    private lateinit var customDate: VisitDateDialogFragment

    private lateinit var adapter: VisitHomeAdapter

    private lateinit var doctorAdapter: VisitHomeDoctorAdapter

    /**
     * Inquiry filter id sent to homeOrderList and passed back to the dialog to preselect an item;
     * it is 0 until a choice is made and again after a doctor switch.
     */
    private var inquirySelectId = 0

    /**
     * Serve filter id as stored after the remapping in the check listener, so dialog ids 4 and 5
     * are held here as 6 and 7; initDoctorInfo resets it to 0.
     */
    private var serveSelectId = 0

    /**
     * Captured from the layout in initViews so initDoctorInfo can restore the label after a filter
     * changed it.
     */
    private var serveDefaultText: CharSequence = ""

    private var inquiryDefaultText: CharSequence = ""

    private var alphaShow = AlphaAnimation(0.0f, 1.0f) //设置上面的视图渐显

    private var alphaHide = AlphaAnimation(0.0f, 1.0f)

    /**
     * A single dialog instance serves both filters; the first argument of setData picks serve (1)
     * or inquiry (2).
     */
    private val typeDialog =
        VisitHomeDialogFragment()//患者类型选择

    private var doctorInfo = AssDoctorBean()

    /**
     * Starts true; the collapsed branch of the offset listener returns early unless this is true,
     * so its background change and animation run once per collapse.
     */
    private var isExpanded: Boolean = true

    override fun initViews() {
        // The first doctor in the user's list becomes the default and is marked selected; with an
        // empty list doctorInfo stays a new AssDoctorBean and its id is stored.
        if (User.getDoctorList().isNotEmpty()) {
            doctorInfo = User.getDoctorList()[0]
            doctorInfo.isSelected = true
        }

        // The date defaults to today as produced by long2Str; initDoctorInfo applies the same
        // default.
        VisitSource.instance.visitDate = DateFormatUtils.long2Str(System.currentTimeMillis(), false)

        VisitSource.instance.visitDoctorId = doctorInfo.id

        //顶部
        binding.tvName.text = doctorInfo.zname

        // Read before any filter selection overwrites these labels.
        serveDefaultText = binding.tvServe.text.toString()
        inquiryDefaultText = binding.tvInquiry.text.toString()

        alphaShow.duration = 1000 //设置动画持续时间

        alphaHide.duration = 1000 //设置动画持续时间

        enableRefresh(true)
        val header = MaterialHeader(this)
            .setColorSchemeResources(R.color.white)
            .setProgressBackgroundColorSchemeResource(R.color.transparent)
        bindingBase.smartRefreshLayout.setRefreshHeader(header)

        initRv()
    }

    override fun initData() {
        //条数
        getDoctorStream()
        //首页日期及接诊信息
        dateNumPeople()
        //首页列表
        homeOrderList()
    }

    fun initRv() {
        adapter = VisitHomeAdapter()
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter

        doctorAdapter = VisitHomeDoctorAdapter().apply {
            setShowEmptyView(false)
        }
        binding.rvDoctor.layoutManager = LinearLayoutManager(this)
        binding.rvDoctor.adapter = doctorAdapter

        if (User.getDoctorList().isNotEmpty()) {
            User.getDoctorList()[0].isSelected = true
        }
        doctorAdapter.setData(User.getDoctorList())

        dateAdapter =
            VisitHomeDateAdapter().apply { setShowEmptyView(false) }
        binding.rvDate.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.rvDate.adapter = dateAdapter

        // getWeekList also sets the month label on ivDate from the first entry.
        dateAdapter.setData(getWeekList(VisitSource.instance.visitDate))
    }

    /**
     * Hides the doctor dropdown and reloads day counts and the order list, but not the stream
     * figures.
     */
    override fun onResume() {
        super.onResume()

        binding.rvDoctor.gone()

        //首页日期及接诊信息
        dateNumPeople()
        //首页列表
        homeOrderList()
    }

    override fun initListener() {
        binding.ivBack.click {
            finish()
        }

        binding.tvName.click {
            binding.rvDoctor.visible()
        }

        // Choosing a doctor closes the dropdown and resets date, filters and data through
        // initDoctorInfo.
        doctorAdapter.onItemClickListener = {
            binding.rvDoctor.gone()
            initDoctorInfo(it)
        }

        //底部搜索
        binding.tvSearch.click {
            JumpUtil.jumpActivity("/visit/search")
        }

        binding.tvTopSearch.click {
            binding.tvSearch.performClick()
        }

        binding.tvSort.click {
            JumpUtil.jumpActivity("/visit/sort")
        }

        //点击AppBar
        binding.appBarLayout.click {
            binding.rvDoctor.gone()
        }

        binding.ivDate.click {
            binding.rvDoctor.gone()
            // The dialog is built only inside this callback, after dateNumPeople has run, and
            // reads VisitSource.calendarNum at that time to set the enabled days.
            viewModel.dateNumPeople(VisitSource.instance.visitDoctorId) {
                customDate = VisitDateDialogFragment.Builder(this, Calendar.getInstance().time)
                    .setEnableDay(VisitSource.instance.calendarNum)
                    .setDateOnClickListener(object : VisitDateDialogFragment.DateOnClickListener {
                        // A picked date rebuilds the strip from that date, scrolls it back to the
                        // first item, stores the date and reloads only the order list.
                        override fun getDate(it: String) {
                            dateAdapter.setData(getWeekList(it))
                            findViewById<RecyclerView>(R.id.rvDate).layoutManager?.scrollToPosition(0)
                            VisitSource.instance.visitDate = it
                            //日历的时候需要重新获取列表数据
                            homeOrderList()
                        }

                    })
                    .builder()
                customDate.show(supportFragmentManager, "visitDatePopWindow")
            }
        }

        // Tapping a day stores its date and reloads only the order list; day counts are not
        // refetched.
        dateAdapter.onItemClickListener = {
            VisitSource.instance.visitDate = it.date
            homeOrderList()
        }

        binding.tvInquiry.click {
            typeDialog.setData(2, inquirySelectId)
            typeDialog.show(supportFragmentManager, "visitTypeDialog")
            binding.rvDoctor.gone()
        }

        binding.tvServe.click {
            typeDialog.setData(1, serveSelectId)
            typeDialog.show(supportFragmentManager, "visitTypeDialog")
            binding.rvDoctor.gone()

        }

        typeDialog.setOnCheckedListener(object : VisitHomeDialogFragment.SetOnCheckedListener {
            override fun setCheckedItem(type: Int, selectId: Int, text: String) {
                // For the serve filter, dialog ids 4 and 5 are stored and sent as 6 and 7; any
                // other id passes through unchanged. For example, choosing item 5 makes
                // homeOrderList send 7.
                if (type == 1) {
                    serveSelectId = when (selectId) {
                        4 -> {
                            6
                        }
                        5 -> {
                            7
                        }
                        else -> {
                            selectId
                        }
                    }
                    binding.tvServe.text = text
                    homeOrderList()
                } else {
                    inquirySelectId = selectId
                    binding.tvInquiry.text = text
                    homeOrderList()
                }
            }
        })


        // Opening a chat needs a group id; without one a toast is shown. Otherwise the patient
        // info is fetched, is_claim and ass_name are copied onto it from the list item, and chat
        // history opens with chatType 2.
        adapter.onMsgClickListener = {
            if (it.hxgroupid.isNullOrEmpty()) {
                "未创建医患环信消息，请联系管理员".show()
            } else {
                viewModel.getPatientInfo(it) { it2 ->
                    it2.is_claim = it.is_claim
                    it2.ass_name = it.ass_name
                    ARouter.getInstance().build("/chat/history")
                        .withString("userId", it.hxgroupid)
                        .withInt("chatType", 2)
                        .withSerializable("orderBean", it2)
                        .withString("chatFrom", "1").navigation()
                }
            }
        }

        // 为AppBarLayout添加滚动监听器
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // Collapsed means the offset has reached the full scroll range. For example, with
                // a range of 300, an offset of -300 collapses the toolbar, while -299 still takes
                // the expanded branch.
                if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                    if (!isExpanded) {
                        return
                    }
                    // Sets white, then initTopBar starts an animation from F5F5F5 back to white.
                    binding.llToolbar.setBackgroundColor(resources.getColor(R.color.white))
                    // 折叠

                    binding.tvName.gone()

                    binding.tvTopSearch.startAnimation(alphaShow)
                    binding.tvTopSearch.visible()

                    //动画渐变色
                    initTopBar()

                    isExpanded = false
                } else {
                    // 展开
                    binding.rvDoctor.gone()

                    binding.llToolbar.setBackgroundColor(resources.getColor(R.color.transparent))
                    binding.tvName.visible()
                    binding.tvTopSearch.gone()

                    isExpanded = true
                }
            }
        })
    }

    private fun initTopBar() {
        // Animates the toolbar background from F5F5F5 to white through ArgbEvaluator, with the
        // animator's default duration.
        val colorAnimation: ValueAnimator = ValueAnimator.ofObject(
            ArgbEvaluator(),
            resources.getColor(R.color.color_F5F5F5),
            resources.getColor(R.color.white)
        )
        colorAnimation.addUpdateListener { animator -> binding.llToolbar.setBackgroundColor(animator.animatedValue as Int) }
        colorAnimation.start()
    }

    /**
     * Switching doctor resets the date to today and clears both filters and their labels. It then
     * rebuilds the week strip and reloads the stream, the day counts and the order list for the
     * new id.
     */
    private fun initDoctorInfo(info:AssDoctorBean) {
        VisitSource.instance.visitDoctorId = info.id
        binding.tvName.text = info.zname

        VisitSource.instance.visitDate = DateFormatUtils.long2Str(System.currentTimeMillis(), false)

        serveSelectId = 0
        inquirySelectId = 0
        binding.tvServe.text = serveDefaultText
        binding.tvInquiry.text = inquiryDefaultText

        dateAdapter.setData(getWeekList(VisitSource.instance.visitDate))

        getDoctorStream()
        dateNumPeople()
        homeOrderList()
    }

    /**
     * Only the homeOrderList callback calls finishRefresh, so the refresh indicator stops when the
     * order list arrives.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        //条数
        getDoctorStream()
        //首页日期及接诊信息
        dateNumPeople()
        //首页列表
        homeOrderList()
    }

    /**
     * Indexes list[0], so it expects the view model to return at least one day; the month label
     * gets the 月 suffix.
     */
    private fun getWeekList(date: String): MutableList<VisitWeekBean> {
        val list = viewModel.getWeekList(date)

        binding.ivDate.text = list[0].month + "月"

        return list
    }

    private fun getDoctorStream() {
        viewModel.getDoctorStream(VisitSource.instance.visitDoctorId) {
            binding.stream = it
        }
    }

    /**
     * The callback's result is unused here; it only redraws the date adapter once the request
     * completes.
     */
    private fun dateNumPeople() {
        viewModel.dateNumPeople(VisitSource.instance.visitDoctorId) {
            dateAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Each request uses the current VisitSource doctor and date plus both filter ids; the callback
     * stops the refresh indicator and replaces the list contents.
     */
    private fun homeOrderList() {
        viewModel.homeOrderList(
            VisitSource.instance.visitDoctorId,
            VisitSource.instance.visitDate,
            serveSelectId,
            inquirySelectId
        ) {
            finishRefresh()
            adapter.setData(it)
        }
    }

    override fun onDestroy() {
        // Shared state held in VisitSource is cleared before the activity's own teardown.
        VisitSource.instance.clearAllData()
        super.onDestroy()
    }

}
