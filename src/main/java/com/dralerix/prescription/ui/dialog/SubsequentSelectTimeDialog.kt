/*
 * A non-cancelable dialog anchored to the bottom of the screen lets the user pick a consultation
 * service type and, where that type is scheduled, a schedule slot, then asks the server to create
 * a subsequent visit. onCreateView wires the radio group, slot list and tabs, then fetches the
 * doctor's class flags. The flag response hides unavailable service buttons and checks the first
 * available one, which routes through showView. showView either shows the tabs and slot list and
 * loads slots for the current serviceType and type, or shows only the create button. setData must
 * run before the view is created, because the first request already sends docId.
 */
package com.dralerix.prescription.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fh.baselib.adapter.BaseAdapter
import com.google.android.material.tabs.TabLayout
import com.dralerix.common.bean.DoctorClassFlagBean
import com.dralerix.common.bean.DoctorClassTimeBean
import com.dralerix.prescription.R
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.net.AgainLogin
import com.dralerix.xbaselib.widget.MaxHeightRecyclerView
import com.daltetia.kdemo.net.getRAPI
import gorden.rxbus2.RxBus
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class SubsequentSelectTimeDialog: DialogFragment(),
    TabLayout.OnTabSelectedListener {

    lateinit var mView:View

    /**
     * Invoked only after a create request returns code 200 with non-null data, just before the
     * dialog dismisses itself.
     */
    var onSuccessListener: (() -> Unit)? = null

    lateinit var adapter: BaseAdapter<DoctorClassTimeBean>
    /**
     * Backs the adapter. getClassList clears and refills this same instance, so the adapter never
     * needs a new list.
     */
    var list = mutableListOf<DoctorClassTimeBean>()

    /**
     * Position maps to the type sent to the server in onTabSelected: 0 gives "1", 1 gives "3", 2
     * gives "5".
     */
    private val tabTitles = mutableListOf("外部", "内部(复)", "加号(复)")

    override fun onStart() {
        super.onStart()
        // Runs in onStart, once the dialog window exists, so the width is full screen and the
        // height follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)  //调节弹框宽度

    }
    /**
     * Set by the radio group to 1, 2, 3 or 6 and sent as a string in both the slot and create
     * requests.
     */
    var serviceType = 1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before the dialog's content is attached, which is why it sits at the top of
        // onCreateView.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        //调节位置
        val params = dialog?.window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.windowAnimations = R.style.Animation_Design_BottomSheetDialog
        mView = inflater.inflate(R.layout.dialog_subsequent_select_time, null)
        // Back press and outside touches are ignored, so the dialog closes only via the close icon
        // or a successful create.
        isCancelable = false
        // Order matters: the adapter from initRv must exist before the flag response reaches
        // showView, which reloads the list.
        initListener()
        initRv()
        initTabLayout()
        getDoctorClassFlag()
        return mView
    }

    /**
     * Starts at "1", matching tab 0. The first added tab is selected before the listener is
     * attached, so no initial callback fires.
     */
    var type = "1"
    var docId = ""
    var pid = ""
    var prescription_id = ""
    var register_order_id = ""

    fun setData(docId: String, pid: String, prescription_id: String, register_order_id: String) {
        this.docId = docId
        this.pid = pid
        this.prescription_id = prescription_id
        this.register_order_id = register_order_id

    }


    /**
     * Stays at its defaults until the flag response arrives. For each class_is_* field, "3" hides
     * that radio button, "1" shows the slot list, and any other value shows only the create
     * button.
     */
    var classFlagBean = DoctorClassFlagBean()
    fun initListener() {
        mView.findViewById<RadioGroup>(R.id.rg_registrationType).
        setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.typeImage -> {//图文
                    serviceType = 1
                    // Setting isChecked in setRbChecked also lands here, so showView runs from
                    // this branch as well as from setRbChecked.
                    showView(classFlagBean.class_is_graphic == "1")
                }
                R.id.typePhone -> {//电话
                    serviceType = 2
                    showView(classFlagBean.class_is_phone == "1")
                }
                R.id.typeVideo -> {//视频
                    serviceType = 3
                    showView(classFlagBean.class_is_video == "1")
                }
                R.id.typeSpecial -> {
                    serviceType = 6
                    showView(classFlagBean.class_is_special == "1")
                }
            }
        }

        // The lambda captures lastTime, so taps within 1000 ms of the last accepted one are
        // dropped. For example, a tap accepted at 5000 means a tap at 5800 is ignored and a tap at
        // 6001 is sent.
        var lastTime = 0L
        val intervalTime = 1000L
        mView.findViewById<Button>(R.id.btnCreate).setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - lastTime > intervalTime) {
                lastTime = tmpTime
                // Empty class and slot ids create the visit without a schedule slot. This is the
                // path used when the selected service type has no slot list.
                createSubsequent("","")
            }
        }
    }

    private fun showView(show: Boolean){
        mView.findViewById<TabLayout>(R.id.tb_arrange).show(show)
        mView.findViewById<MaxHeightRecyclerView>(R.id.rv_clinicaltime).show(show)
        mView.findViewById<Button>(R.id.btnCreate).show(!show)
        if (show) {
            getClassList()
        }
    }

    private fun initRv() {
        adapter = BaseAdapter<DoctorClassTimeBean>(R.layout.item_docclasstime,list) { itemView, data, position ->

            itemView.findViewById<TextView>(R.id.tv_cli_date).text = data!!.classTimeInfo
            // For type "4" or "5" the prefix is "已加", otherwise "余". For example, type "5" with
            // number 2 renders "已加2".
            itemView.findViewById<TextView>(R.id.tv_cli_count).text = (if (type != "4" && type != "5") "余" else "已加") + data!!.number
            // This throttle state is created on each bind, so it restarts whenever the row is
            // rebound.
            var lastTime = 0L
            val intervalTime = 1000L

            itemView.setOnClickListener {
                val tmpTime = System.currentTimeMillis()
                if (tmpTime - lastTime > intervalTime) {
                    lastTime = tmpTime
                    createSubsequent(data.class_id,data.id)
                }
            }
        }
        mView.findViewById<MaxHeightRecyclerView>(R.id.rv_clinicaltime).layoutManager = LinearLayoutManager(context)
        mView.findViewById<MaxHeightRecyclerView>(R.id.rv_clinicaltime).adapter = adapter
        // Shown when the list is empty, which includes after any failed load, since that clears
        // the list.
        adapter.setEmptyText("暂无排班或号源已挂满")
        var lastTime = 0L
        val intervalTime = 1000L
        mView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - lastTime > intervalTime) {
                lastTime = tmpTime
                // Event 9051 is posted only on this manual close. The success path in
                // createSubsequent dismisses without it.
                RxBus.get().send(9051)
                dismiss()
            }
        }
    }

    private fun initTabLayout() {
        for (doc in tabTitles) {
            // Each title is inflated into its own TextView and set as the tab's custom view.
            val tab = layoutInflater.inflate(R.layout.layout_tab_arrange, null) as TextView
            val ab = mView.findViewById<TabLayout>(R.id.tb_arrange)?.newTab()
            tab.text = doc
            ab?.customView = tab
            mView.findViewById<TabLayout>(R.id.tb_arrange)?.addTab(ab!!)
        }
        mView.findViewById<TabLayout>(R.id.tb_arrange)?.addOnTabSelectedListener(this)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val positon = tab?.position ?: 0
        // Only tabs from tb_arrange change type. A position outside 0 to 2 keeps the previous type
        // but still reloads.
        if (tab?.parent?.id == R.id.tb_arrange) {
            when (positon) {
                0 -> {
                    type = "1"
                }
                1 -> {
                    type = "3"
                }
                2 -> {
                    type = "5"
                }
            }
            getClassList()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * Uses the ass endpoint when isLibTypeDoctor is false. A 200 with data replaces the rows and
     * scrolls to the top, a 200 with null data empties the list, and any other code shows the
     * message and empties the list. A 403 also triggers AgainLogin.
     */
    private fun getClassList() {
        lifecycleScope.launch {
            flow {
                emit(
                    if (!isLibTypeDoctor()) {
                        getRAPI().getAssSubsequentClassTime(serviceType.toString(),docId,"$type")
                    }else{
                        getRAPI().getSubsequentClassTime(serviceType.toString(),docId,"$type")
                    }
                )
            }.collect {
                when {
                    it.code == 200 -> {
                        (it.data)?.let {
                            list.clear()
                            list.addAll(it)
                            mView.findViewById<MaxHeightRecyclerView>(R.id.rv_clinicaltime).scrollToPosition(0)
                            adapter.notifyDataSetChanged()
                        } ?: run {
                            list.clear()
                            adapter.notifyDataSetChanged()
                        }
                    }
                    it.code == 403 -> AgainLogin.againLogin(it.code)
                    else -> {
                        if (it.code == 200) "数据为空" else it.message
                    }
                }
                if (it.code != 200) {
                    it.message.show()
                    list.clear()
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * On success, stores the flags, hides every service type whose flag is "3", then selects a
     * default. A non-200 response only shows its message, and classFlagBean keeps its defaults.
     */
    private fun getDoctorClassFlag() {
        lifecycleScope.launch {
            flow {
                emit(
                    if (!isLibTypeDoctor()) {
                        getRAPI().assDoctorClassFlag(docId)
                    }else{
                        getRAPI().doctorClassFlag(docId)
                    }
                )
            }.collect {
                when {
                    it.code == 200 -> {
                        (it.data)?.let {
                            classFlagBean = it
                            mView.findViewById<RadioButton>(R.id.typeImage).show(it.class_is_graphic != "3")
                            mView.findViewById<RadioButton>(R.id.typePhone).show(it.class_is_phone != "3")
                            mView.findViewById<RadioButton>(R.id.typeVideo).show(it.class_is_video != "3")
                            mView.findViewById<RadioButton>(R.id.typeSpecial).show(it.class_is_special != "3")
                            // Called after classFlagBean is assigned, so the bean passed in and
                            // the field are the same object here.
                            setRbChecked(it)
                        } ?: if (it.code == 200) "数据为空" else it.message
                    }
                    it.code == 403 -> AgainLogin.againLogin(it.code)
                    else -> {
                        if (it.code == 200) "数据为空" else it.message
                    }
                }
                if (it.code != 200) {
                    it.message.show()
                }
            }
        }
    }

    /**
     * Checks the first available type in priority order: graphic, phone, video, special. If all
     * four flags are "3", nothing is checked and showView is not called, so the tabs, list and
     * button keep their layout visibility.
     */
    fun setRbChecked(bean: DoctorClassFlagBean) {
        if (bean.class_is_graphic != "3") {//图文
            mView.findViewById<RadioButton>(R.id.typeImage).isChecked = true
            showView(classFlagBean.class_is_graphic == "1")
        }else if (bean?.class_is_phone != "3") {//电话
            mView.findViewById<RadioButton>(R.id.typePhone).isChecked = true
            showView(classFlagBean.class_is_phone == "1")
        }else if (bean?.class_is_video != "3") {//视频
            mView.findViewById<RadioButton>(R.id.typeVideo).isChecked = true
            showView(classFlagBean.class_is_video == "1")
        }else if (bean?.class_is_special != "3") {
            mView.findViewById<RadioButton>(R.id.typeSpecial).isChecked = true
            showView(classFlagBean.class_is_special == "1")
        }
    }
    /**
     * Sends the current serviceType and type with the ids from setData. Empty class ids mean no
     * slot was chosen.
     */
    fun createSubsequent(class_id:String,class_time_id:String){
        lifecycleScope.launch {
            flow {
                emit(
                    if (!isLibTypeDoctor()) {
                        getRAPI().assCreateSubsequent(docId,pid, serviceType.toString(),type,prescription_id,register_order_id,class_id,class_time_id)
                    }else{
                        getRAPI().createSubsequent(docId,pid, serviceType.toString(),type,prescription_id,register_order_id,class_id,class_time_id)

                    }
                )
            }.collect {
                when {
                    it.code == 200 -> {
                        (it.data)?.let {
                            onSuccessListener?.invoke()
                            dismiss()
                        } ?: if (it.code == 200) "数据为空" else it.message
                    }
                    it.code == 403 -> AgainLogin.againLogin(it.code)
                    else -> {
                        if (it.code == 200) "数据为空" else it.message
                    }
                }
                // On failure the dialog stays open with its selections intact, so the user can tap
                // again after the 1000 ms throttle.
                if (it.code != 200) {
                    it.message.show()
                }
            }
        }
    }
}
