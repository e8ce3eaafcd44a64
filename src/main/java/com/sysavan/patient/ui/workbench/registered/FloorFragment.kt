/*
 * Shows a doctor's call-status tabs and three pickers for floor, consulting room and record room,
 * and keeps the chosen values both in SPUtils storage and on the server. The host calls init with
 * a doctor id. That restores the cached picks and then loads the floor tree. The server reply sets
 * the call status and rebuilds the tabs when they are out of sync, and its checked entries are
 * written back into the cache. Each picker choice or tab click updates the shared defaults and
 * call_status, then sends all of them through savedocarea.
 */
package com.sysavan.patient.ui.workbench.registered

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.sysavan.patient.R
import com.sysavan.patient.bean.RegistrationFloorBean
import com.sysavan.patient.bean.RegistrationFloorResponseBean
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.ui.dialog.RegistrationFloorDialogFragment
import com.sysavan.patient.utils.CommonUtil
import com.sysavan.patient.utils.SPUtils
import com.fh.baselib.base.BaseFragment
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.TabUtils
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.rx.MyRxScheduler
import com.google.android.material.tabs.TabLayout
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import org.json.JSONObject

class FloorFragment : BaseFragment() {

    /**
     * Receives the tab index, or a call-status code for the three-tab layout, whenever a tab is
     * chosen by a click or by a server sync.
     */
    var tabSelected:OnTabSelected ?= null  // tablayout点击回调


    /**
     * Half of the cache key (token plus docId) for the saved picks, and sent with every request,
     * so it must be set by init before any picker or request is used.
     */
    var docId =  0L

     /**
      * Mirrors the floor cached in SPUtils; cacheDefaultSpiner updates both together, and a null
      * here means no floor is chosen.
      */
     var defaultFloor : RegistrationFloorBean?= null

    private var floors : ArrayList<RegistrationFloorBean> = arrayListOf()

    var defaultRoom : RegistrationFloorBean ?= null

    /**
     * Rooms of the currently chosen floor; it stays empty until a floor is restored or picked, so
     * the room pickers show the "choose a floor" toast instead of a dialog.
     */
    private var rooms : ArrayList<RegistrationFloorBean> = arrayListOf()

    var defaultCaseRoom : RegistrationFloorBean? = null

    private var caseRooms : ArrayList<RegistrationFloorBean> = arrayListOf()

    /**
     * Last known call status, sent with every savedocarea call; it is set from the server reply
     * and from tab clicks.
     */
    private var call_status = 0

    /**
     * Titles for the four-tab layout used when doctor_class_type is "0"; their order matches
     * call_status 1 to 4.
     */
    private var tabTitles = mutableListOf<Int>(R.string.morning_call, R.string.afternoon_call, R.string.suspension_consultation, R.string.end_consultation)

    /**
     * Titles for the three-tab layout used for any other class type.
     */
    private var tabTitlesAllDay = mutableListOf<Int>(R.string.call_number, R.string.suspension_consultation, R.string.end_consultation)

    /**
     * Four icons; the three-tab layout reuses the first three entries of this list.
     */
    private var tabImgs = mutableListOf<Int>(R.drawable.tab_call_number_selector, R.drawable.tab_call_number_selector, R.drawable.tab_call_number_selector, R.drawable.tab_call_number_selector)

    override fun layoutId(): Int = R.layout.fragment_floor

    override fun initView() {
        smartRefreshLayout?.setBackgroundColor(Color.TRANSPARENT)


        // Builds the four-tab layout up front; httpFloor later swaps it for the three-tab layout
        // if the class type needs that.
        TabUtils.setCallNumberTabsImg(rootView!!.findViewById(R.id.tablayout), layoutInflater, tabTitles, tabImgs)

    }

    /**
     * Entry point for the host: the order matters, because the cached defaults must be restored
     * with the new docId before the server reply overwrites them.
     */
    fun init( docId: Long) {
        this.docId = docId

        initDefaultSpinner()
        httpFloor()

    }

    override fun initListener() {


        rootView?.apply {
            // Each picker passes its own current list; rooms and caseRooms are read when the click
            // happens, so they reflect the latest floor choice.
            this.findViewById<TextView>(R.id.floor)?.setOnClickListener {
                selectSpiner(this.findViewById(R.id.floor), "请选择楼层", R.id.floor, floors)
            }

            this.findViewById<TextView>(R.id.floor_room)?.setOnClickListener {
                selectSpiner(this.findViewById(R.id.floor_room), "请选择诊室", R.id.floor_room, rooms)
            }

            this.findViewById<TextView>(R.id.floor_case_room)?.setOnClickListener {
                selectSpiner(this.findViewById(R.id.floor_case_room), "请选择病历室", R.id.floor_case_room, caseRooms)
            }

            setTabOnClickListener()
        }

    }

    override fun initData() {

    }

    fun httpFloor() {
        DyServiceFactory.service.getFloorByDocId(CommonUtil.getToken(), docId.toString(),1).subscribeOn(
            Schedulers.io()
        )
            .compose(
                MyRxScheduler.ioMain(
                    activity,
                    false
                )
            )
            .subscribe(object : BaseObserver<RegistrationFloorResponseBean>() {
                override fun onSuccess(response: RegistrationFloorResponseBean?) {
                    if (response != null) {

                        // Replaces the whole floor list; the room lists are refreshed from the
                        // cache later through cacheToDefault.
                        floors = response.data as ArrayList<RegistrationFloorBean>

                        // Falls back to 0 if the tab layout is not found, which counts as the
                        // first tab for the comparison below.
                        val oldSelectedPosition = rootView?.findViewById<TabLayout>(R.id.tablayout)?.selectedTabPosition ?: 0

                        // Maps the server status to a tab index: for class type "0", index is
                        // call_status - 1 (status 2 gives tab 1). Otherwise status 5 gives tab 0
                        // and other statuses give call_status - 2 (status 3 gives tab 1, status 4
                        // gives tab 2).
                        val selectedPosition = if ("0" == response.doctor_class_type) response.call_status.toInt()-1 else {
                            if ("5" == response.call_status)  0 else response.call_status.toInt()-2
                        }
                        call_status = response.call_status.toInt()


                        LogUtil.i("api: " + selectedPosition + " ------ " + oldSelectedPosition);

                        // Tabs are rebuilt when the server position differs from the current
                        // one, or when the tab count does not match the class type. The -1/-1 case
                        // is let through too, so a status with no matching tab
                        // still rebuilds the tabs.
                        if (selectedPosition != oldSelectedPosition || selectedPosition == -1 && oldSelectedPosition == -1 || rootView?.findViewById<TabLayout>(R.id.tablayout)?.tabCount != (if ("0" == response.doctor_class_type) tabTitles.size else tabTitlesAllDay.size)) {

                            rootView?.findViewById<TabLayout>(R.id.tablayout)?.removeAllTabs()

                            TabUtils.setCallNumberTabsImg(rootView?.findViewById<TabLayout>(R.id.tablayout)!!, layoutInflater, if ("0" == response.doctor_class_type) tabTitles else tabTitlesAllDay, tabImgs)

                            // TabLayout.getTabAt returns null outside the tab range, so an index
                            // of -1 leaves no tab selected.
                            rootView?.findViewById<TabLayout>(R.id.tablayout)?.getTabAt(selectedPosition)?.select()

                            // In the three-tab layout, the first tab is reported as status code 5
                            // rather than index 0, matching the click handler below.
                            tabSelected?.OnTabSelectedListener(if ("0" != response.doctor_class_type && selectedPosition==0) 5  else selectedPosition)

                            // The tabs were rebuilt, so the click proxies must be attached again
                            // to the new tab views.
                            setTabOnClickListener()
                        }

                        // Runs on every successful reply, even when the tabs were left unchanged.
                        cacheToDefault(response.data as ArrayList<RegistrationFloorBean>)


                    }
                }

                override fun onFail(msg: String) {

                }
            })
    }


    /**
     * 缓存列表中默认值,
     */
    fun initDefaultSpinner() {

        // The label rv lets the nested apply blocks reach the root view while this refers to the
        // cached bean.
        rootView?.apply rv@{


            // 楼层
            val key = CommonUtil.getToken() + docId
            defaultFloor = SPUtils.getDoctorFloor(activity, key)
            defaultFloor?.apply {
                this@rv.findViewById<TextView>(R.id.floor).text = this.place_name

                // The room lists follow the cached floor; with no cached floor they keep their
                // previous contents.
                rooms = this.consult_room
                caseRooms = this.record_room

            }

            defaultRoom = SPUtils.getDoctorRoom(activity, key)
            defaultRoom?.apply {
                this@rv.findViewById<TextView>(R.id.floor_room).text = this.place_name
            }

            // 病历室
            defaultCaseRoom = SPUtils.getDoctorCaseRoom(activity, key)
            defaultCaseRoom?.apply {
                this@rv.findViewById<TextView>(R.id.floor_case_room).text = this.place_name
            }


        }


    }

    /**
     * Caches every entry the server marks checked == 1. When several entries at one level are
     * checked, the last one wins. The cache is then read back so that the labels and room lists
     * show the server's choice.
     */
    private fun cacheToDefault(arrays : ArrayList<RegistrationFloorBean>) {
        arrays.forEach {
            if (it.checked == 1) {
                cacheDefaultSpiner(R.id.floor, it)
            }
            it.consult_room.forEach {
                if (it.checked == 1) {
                    cacheDefaultSpiner(R.id.floor_room, it)
                }
            }

            it.record_room.forEach {
                if (it.checked == 1) {
                    cacheDefaultSpiner(R.id.floor_case_room, it)
                }
            }
        }

        initDefaultSpinner()
    }

    /**
     * 选择楼层、诊室
     */
    private fun selectSpiner(textView: TextView?, title: String, type: Int, list: List<RegistrationFloorBean>) {
        // For the room pickers, an empty list means no floor has been picked yet, so the toast
        // asks for a floor first.
        if (list.isEmpty()) {
            ToastUtil.show("请选择楼层")
            return
        }
        val dialog = RegistrationFloorDialogFragment()
        dialog.setTitle(title)
        dialog.setData(list.toMutableList())
        dialog.setOnCheckedListener = object : RegistrationFloorDialogFragment.SetOnCheckedListener {
            override fun setCheckedItem(position: Int) {
                val bean: RegistrationFloorBean = list[position]


                if (R.id.floor==type) {
                    // For the floor picker, list is floors, so position indexes the same bean in
                    // both.
                    rooms = floors[position].consult_room
                    caseRooms = floors[position].record_room
                    // Clears the room picks only when a different floor replaces an existing one;
                    // on the first pick, with no default floor, any cached rooms are kept.
                    if (defaultFloor != null && defaultFloor?.place_id != bean.place_id) {
                        defaultRoom = null
                        defaultCaseRoom = null
                        rootView?.findViewById<TextView>(R.id.floor_room)?.text = "去选择"
                        rootView?.findViewById<TextView>(R.id.floor_case_room)?.text = "去选择"
                        cacheDefaultSpiner(R.id.floor_room, null)
                        cacheDefaultSpiner(R.id.floor_case_room, null)
                    }
                }

                textView?.text = bean.place_name
                // The cache and field are updated before savedocarea, because savedocarea reads
                // the default fields to build its request.
                cacheDefaultSpiner(type, bean)
                savedocarea()
            }
        }
        // The dialog is only shown while the fragment is attached to an activity.
        activity?.getSupportFragmentManager()?.let { dialog.show(it, "") }
    }

    /**
     * 快捷设置spiner内容。
     */
    private fun cacheDefaultSpiner(type: Int, bean: RegistrationFloorBean?) {
        // Must match the key used in initDefaultSpinner, or restored picks would not find what is
        // saved here.
        val key = CommonUtil.getToken() + docId
        when (type) {

            R.id.floor -> {
                SPUtils.putDoctorFloor(
                    activity,
                    bean,
                    key
                )
                defaultFloor = bean
            }
            R.id.floor_room -> {

                // A null bean clears the stored room as well as the field.
                SPUtils.putDoctorRoom(activity, bean, key)
                defaultRoom = bean
            }
            R.id.floor_case_room -> {
                SPUtils.putDoctorCaseRoom(
                    activity,
                    bean,
                    key
                )
                defaultCaseRoom = bean
            }
        }
    }


    /**
     * 同步的默认值到服务器
     */
    private fun savedocarea() {
        // Missing picks are sent as empty strings, so the non-null assertions below always hold.
        val floorId = if (defaultFloor?.place_id != null) defaultFloor?.place_id else ""
        val roomId = if (defaultRoom?.place_id != null) defaultRoom?.place_id else ""
        val caseRoomId = if (defaultCaseRoom?.place_id != null) defaultCaseRoom?.place_id else ""
        DyServiceFactory.service.savedocarea(CommonUtil.getToken(), floorId!!, roomId!!, caseRoomId!!, docId.toString(), call_status).subscribeOn(
            Schedulers.io()
        )
            .compose(
                MyRxScheduler.ioMain(
                    activity,
                    false
                )
            )
            .subscribe(object : Consumer<ResponseBody> {
                override fun accept(responseBody: ResponseBody) {

                    var jsonObj = JSONObject(responseBody.string());
                    // Any errno other than "0" shows the server's errmsg; request failures only
                    // reach the log.
                    if ("0" != jsonObj.getString("errno")) {
                        jsonObj.getString("errmsg")?.let { toast(it) }
                    }
                }
            }, Consumer<Throwable> { LogUtil.i("savedocarea: " + it.message) })
    }


    /**
     * tablayout点击事件
     */
    private fun setTabOnClickListener() {
        // Four tabs means the class-type "0" layout, in which a click on tab pos sets call_status
        // to pos + 1, the inverse of the mapping in httpFloor.
        if (rootView?.findViewById<TabLayout>(R.id.tablayout)?.tabCount == 4) {
            for (pos in tabTitles.indices) {
                (rootView?.findViewById<TabLayout>(R.id.tablayout)?.getTabAt(pos)!!).view.apply {
                    SingleClickUtil.proxyOnClickListener(this, object : SingleClickUtil.SingleClickListener{
                        override fun onClick(view: View?) {
                            tabSelected?.OnTabSelectedListener(pos)

                            call_status = pos + 1
                            savedocarea()
                        }
                    })
                }
            }
        } else {
            for (pos in tabTitlesAllDay.indices) {
                (rootView?.findViewById<TabLayout>(R.id.tablayout)?.getTabAt(pos)!!).view.apply {
                    SingleClickUtil.proxyOnClickListener(this, object : SingleClickUtil.SingleClickListener{
                        override fun onClick(view: View?) {
                            when(pos) {
                                // Three-tab layout: tabs 0, 1 and 2 set call_status to 5, 3 and 4,
                                // which mirrors the server mapping in httpFloor.
                                0 -> { call_status = 5; tabSelected?.OnTabSelectedListener(5)  }
                                1 -> {call_status = 3; tabSelected?.OnTabSelectedListener(3)}
                                2 -> {call_status = 4; tabSelected?.OnTabSelectedListener( 3)}
                            }

                            savedocarea()
                        }
                    })
                }
            }
        }
    }


    /**
     * tablayout点击事件的回调接口
     */
    interface OnTabSelected {
        /**
         * Called with a tab index in the four-tab layout, or a status code in the three-tab
         * layout.
         */
        fun OnTabSelectedListener(position:Int)
    }
}
