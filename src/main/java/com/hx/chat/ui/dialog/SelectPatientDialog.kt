/*
 * Shows a full-width dialog pinned to the bottom of the screen that lists patients page by page
 * and lets the user tick at most one, then sends a question for that patient. onCreateView styles
 * the window, inflates the layout and calls initViews. initViews wires up the list, the
 * refresh/load-more control and the two buttons, and loads page 1 unless setData already filled
 * the list. Every load, setData call or selection change edits the shared beans list in place and
 * then calls notifyDataSetChanged. The select button finds the chosen bean and calls sendQuestion,
 * which informs the registered listener and dismisses the dialog only when the request succeeds.
 */
package com.hx.chat.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.entity.PatientsBean
import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.img.ImgUtil
import com.fh.baselib.utils.rx.MyRxScheduler
import com.fh.baselib.widget.MyDivider
import com.hx.chat.R
import com.hx.chat.net.ChatServiceFactory
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import io.reactivex.schedulers.Schedulers

class SelectPatientDialog : DialogFragment() {
    lateinit var mView: View

    //    当前选中的患者
    var patientsBean: PatientsBean? = null

    /**
     * Passed unchanged to sendQuestion, so the caller must set it before the user presses select.
     */
    var inquiry_id = 0
    /**
     * Reset at the start of every press so that a selection from an earlier press cannot trigger a
     * send.
     */
    private var isSelectedPatientsBean = false

    override fun onCreate(savedInstanceState: Bundle?) {

        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        super.onCreate(savedInstanceState)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The window and decor view are both made transparent, so only the inflated layout's own
        // background is visible.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent) //设置window背景
        dialog?.window?.decorView?.setBackgroundColor(0x00000000)
        val attributes = dialog?.window?.attributes
        attributes?.gravity = Gravity.BOTTOM
        attributes?.windowAnimations = R.style.Animation_Design_BottomSheetDialog
        // MATCH_PARENT width together with BOTTOM gravity makes the dialog stretch edge to edge
        // along the bottom of the screen.
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT //设置窗口宽度才可以全宽度啊
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT //设置窗口高度

        // Inflated with a null parent, so the root's XML layout params are dropped and the window
        // attributes above decide the size.
        mView = inflater.inflate(R.layout.dialog_select_patient, null)
        initViews()
        return mView
    }
    private var selectPatientClickListener: SelectPatientClickListener? = null

    private fun initViews() {
        initRv()
        initSmartRefreshLayout()
        SingleClickUtil.proxyOnClickListener(mView.findViewById<View>(R.id.ivCancel), object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View) {
                dismiss()
            }
        })
        SingleClickUtil.proxyOnClickListener(mView.findViewById<View>(R.id.btnSelect),object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View) {

                // With an empty list, pressing select does nothing and shows no toast.
                if (beans.isNotEmpty()){
                    //如果已经有数据了
                    isSelectedPatientsBean = false;
                    // The loop does not break, so the last selected bean wins, but the row
                    // handlers keep at most one bean selected.
                    for (item in beans) {
                        if (item.isSelected) {
                            patientsBean = item
                            isSelectedPatientsBean = true
                        }
                    }

                    if (isSelectedPatientsBean){
                        // patientsBean cannot be null here, because the flag is set to true only
                        // right after it is assigned.
                        sendQuestion(patientsBean!!)
                    }else{
                        ToastUtil.show("请选择患者");
                    }

                }

            }

        })

        // When setData has filled beans before the view was created, the first network load is
        // skipped.
        if (beans.isEmpty()){
            loadData(true)
        }


    }

    /**
     * Replaces the list in place and resets pageIndex, so the next load-more asks for page 2.
     * Reading adapter here builds it if it does not exist yet, but its view lookups only run when
     * rows are bound.
     */
    fun setData(patientsBeans :List<PatientsBean>){
        beans.clear()
        pageIndex = 1
        if (patientsBeans.isNotEmpty()){
            beans.addAll(patientsBeans)
        }
        adapter?.notifyDataSetChanged()
    }
    private fun initSmartRefreshLayout() {
        smartPatient.setOnLoadMoreListener { loadData(false) }
        smartPatient.setOnRefreshListener { loadData(true) }
    }

    val rvPatient: RecyclerView by lazy { mView.findViewById<RecyclerView>(R.id.rvPatient) }
    val smartPatient: SmartRefreshLayout by lazy { mView.findViewById<SmartRefreshLayout>(R.id.smartPatient) }
    /**
     * The adapter is given this exact list object, so it must be changed with clear/addAll rather
     * than reassigned, or the adapter would keep showing the old list.
     */
    var beans: MutableList<PatientsBean> = ArrayList()
    val adapter: BaseAdapter<PatientsBean> by lazy {
        // The checkbox listener is removed first because recycled rows still carry the listener
        // bound to the previous row's data, and the isChecked assignment below would otherwise
        // fire it.
        BaseAdapter<PatientsBean>(R.layout.item_select_patient, beans) { holder, data, _ ->
            holder.findViewById<CheckBox>(R.id.patientCheckBox).setOnCheckedChangeListener(null)

            // A non-empty avatar is loaded as a circle image; a null or empty avatar falls back to
            // a drawable chosen by sex.
            if (data.avatar?.isNotEmpty() == true) {
                ImgUtil.loadImgCircle(context, data.avatar, holder.findViewById<ImageView>(R.id.avatar),
                    R.drawable.ic_qr_place_holder, R.drawable.ic_qr_place_holder)
            } else {
                if (TextUtils.equals("1", data.sex)){
                    holder.findViewById<ImageView>(R.id.avatar).setBackgroundResource(R.drawable.icon_woman)
                }else{
                    holder.findViewById<ImageView>(R.id.avatar).setBackgroundResource(R.drawable.icon_man)
                }
            }
            if (TextUtils.equals("1", data.sex)){
                holder.findViewById<ImageView>(R.id.imageSex).setBackgroundResource(R.mipmap.icon_sex_man)
            }else{
                holder.findViewById<ImageView>(R.id.imageSex).setBackgroundResource(R.mipmap.icon_sex_women)
            }
            holder.findViewById<TextView>(R.id.tvAge).text = data.birthday
            holder.findViewById<TextView>(R.id.tvName).text = data.nickname
            holder.findViewById<CheckBox>(R.id.patientCheckBox).isChecked = data.isSelected
            SingleClickUtil.proxyOnClickListener(holder,object : SingleClickUtil.SingleClickListener {
                override fun onClick(it: View) {
                    // The new state is computed before everything is cleared, so tapping the
                    // selected row deselects it. For example, if row A is selected and the user
                    // taps A, isSelect is false, all rows are cleared, and A ends up unselected.
                    val isSelect = !data.isSelected
                    for (item in beans) {
                        item.isSelected = false
                    }
                    data.isSelected = isSelect
                    adapter.notifyDataSetChanged()
                }

            })
            // Unlike the row tap, this sets the state straight from isChecked instead of toggling
            // it, while still clearing every other row.
            holder.findViewById<CheckBox>(R.id.patientCheckBox).setOnCheckedChangeListener { _, isChecked ->
                // 列表正在计算布局时不能直接刷新，延后执行
                if (rvPatient.isComputingLayout) {
                    rvPatient.post {
                        for (item in beans) {
                            item.isSelected = false
                        }
                        data.isSelected = isChecked
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    for (item in beans) {
                        item.isSelected = false
                    }
                    data.isSelected = isChecked
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
    private var pageIndex = 1
    private fun initRv() {
        rvPatient.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
        // context!! requires the fragment to be attached; this holds because initRv runs from
        // onCreateView.
        rvPatient.addItemDecoration(MyDivider(R.drawable.divider_shape, context!!))
        rvPatient.adapter = adapter
    }


    private fun loadData(isRefresh: Boolean) {
        // The page number is committed only once the request succeeds, so a failed load-more
        // asks for the same page next time.
        val page = if (isRefresh) 1 else pageIndex + 1
        ChatServiceFactory.getService().getPatients(
            User.token,"", page)
            .subscribeOn(Schedulers.io())
            .compose(MyRxScheduler.ioMain(activity,false ))
            .subscribe(object : BaseObserver<List<PatientsBean>>() {
                override fun onSuccess(t: List<PatientsBean>?) {
                    // For example, with pageIndex 3, a load-more requests page 4, and only this
                    // success moves pageIndex to 4.
                    pageIndex = page
                    if (isRefresh) {
                        beans.clear()
                    }
                    if (!t.isNullOrEmpty()) {
                        beans.addAll(t)
                    }
                    // Both finish calls run so that whichever indicator is active, refresh or
                    // load-more, stops.
                    smartPatient.finishLoadMore()
                    smartPatient.finishRefresh()
                    // A null or empty page is treated as the end of the data, so load-more is
                    // disabled.
                    if (t.isNullOrEmpty()) {
                        smartPatient.setEnableLoadMore(false)
                    }
                    adapter.notifyDataSetChanged()
                }

                // On failure, beans and pageIndex stay unchanged and only the indicators stop.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    smartPatient.finishLoadMore()
                    smartPatient.finishRefresh()
                }

            })
    }


    /**
     * The request is built from the user token, the patient's uid, pid and hxgroupid, inquiry_id
     * and User.selectDocId. On error this class neither notifies the listener nor dismisses the
     * dialog.
     */
    private fun sendQuestion(patientsBean: PatientsBean) {
        ChatServiceFactory.getService().sendQuestion(
            User.token, patientsBean.uid,
            inquiry_id, patientsBean.pid, patientsBean.hxgroupid, User.selectDocId
        )
            .subscribeOn(Schedulers.io())
            .compose(MyRxScheduler.ioMain(activity,false))
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(t: Any?) {
                    if (selectPatientClickListener != null) {
                        selectPatientClickListener?.selectPatient(patientsBean)
                    }
                    dismiss()
                }

            })
    }


    /**
     * Replaces any listener set earlier; passing null removes it.
     */
    fun setOnClickListener(selectPatientClickListener: SelectPatientClickListener?) {
        this.selectPatientClickListener = selectPatientClickListener
    }


    interface SelectPatientClickListener {


        /**
         * Called with the chosen bean only after sendQuestion succeeds, just before the dialog
         * dismisses.
         */
        fun selectPatient(patientsBean: PatientsBean)
    }
}
