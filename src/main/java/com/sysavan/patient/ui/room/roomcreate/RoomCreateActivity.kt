/*
 * Activity screen for creating or, when the "0" extra is non-empty, editing a room record that has
 * a name, a start and end time, a linked doctor and a draggable list of selected patients. In edit
 * mode it loads the record from the server, fills the form and locks the doctor field. Text
 * watchers and adapter callbacks all call nullVerify, so the commit button is enabled only while
 * the four text fields have content. Patients arrive from a routed selection screen through
 * onActivityResult. Commit copies the form into roomCommitBean and sends either a save or an
 * update, and commitFlag blocks repeat taps until a request fails.
 */
package com.sysavan.patient.ui.room.roomcreate

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.R
import com.sysavan.patient.bean.BeanSelectedPatient
import com.sysavan.patient.bean.RoomCommitBean
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.ui.dialog.SelectDoctorDialogFragment
import com.fh.baselib.base.BaseActivity
import com.fh.baselib.base.TipDialogFragment
import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.DateFormatUtils
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.rx.MyRxScheduler
import com.dralerix.common.widget.CustomDatePicker
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_room_create.*
import java.util.Calendar

class RoomCreateActivity : BaseActivity(), RoomCreateAdapter.ItemListener {
    override fun layoutId(): Int = R.layout.activity_room_create
    private val REQUEST_CODE_SELECT = 111
    /**
     * Both times are held in milliseconds, with 0 meaning not chosen; the server record uses
     * seconds, so values are multiplied by 1000 on load and divided by 1000 on commit.
     */
    private var startDate: Long = 0
    private var endDate: Long = 0
    private lateinit var adapter: RoomCreateAdapter
    /**
     * The adapter shares this same list instance, so every change to it must be followed by a
     * notify call. The list is also sent to the selection screen and committed as the patient
     * list.
     */
    private var datas = arrayListOf<BeanSelectedPatient>()
    private var selectList = arrayListOf<BeanSelectedPatient>()
    /**
     * Holds removed patients whose id is not "0"; commit joins their ids into deleteText.
     */
    private var deleteList = arrayListOf<BeanSelectedPatient>()
    private var roomCommitBean = RoomCommitBean()
    private val selectDoctorDialogFragment = SelectDoctorDialogFragment()
    private var docId = ""
    private var docName = ""
    private var clinicId = ""
    private var deleteText = ""
    /**
     * Set to false as soon as commit starts and back to true only in onFail; success finishes the
     * activity instead.
     */
    private var commitFlag = true

    override fun initView() {
        clinicId = intent.getStringExtra("0")
        setToolbarTitle(if (clinicId.isEmpty()) "空中诊室创建" else "编辑空中诊室")
        showToolbar(true)
    }

    override fun initData() {
        adapter = RoomCreateAdapter(this, datas)
        adapter.setItemListener(this)
        recyclerView.setDragAdapter(adapter)
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        // Edit mode loads the existing record and relabels the button.
        if (clinicId.isNotEmpty()) {
            getRoomInfo()
            btn_commit.text = "保存修改"
        }
    }

    override fun initListener() {
        SingleClickUtil.proxyOnClickListener(tv_starttime, SingleClickUtil.SingleClickListener {
            selectDate("选择开启时间", tv_starttime, startDate, 1)
        })
        SingleClickUtil.proxyOnClickListener(tv_endtime, SingleClickUtil.SingleClickListener {
            selectDate("选择结束时间", tv_endtime, endDate, 2)
        })
        SingleClickUtil.proxyOnClickListener(tv_doctor, SingleClickUtil.SingleClickListener {
            showDoctorPopWindow()
        })
        SingleClickUtil.proxyOnClickListener(btn_commit, SingleClickUtil.SingleClickListener {
            if (commitFlag) commit()
        })
        SingleClickUtil.proxyOnClickListener(iv_select, SingleClickUtil.SingleClickListener {
            // The selection screen receives docId and the current datas, so a doctor must be
            // chosen first.
            if (docId.isEmpty()) {
                toast("请先选择医生")
            } else ARouter.getInstance().build("/room/createroom/roomSelectPatient")
                .withString("docId", docId).withParcelableArrayList("list", datas)
                .navigation(this, REQUEST_CODE_SELECT)
        })
        selectDoctorDialogFragment.setOnCheckedListener(object :
            SelectDoctorDialogFragment.SetOnCheckedListener {
            override fun setCheckedItem(position: Int) {
                // Picking a different doctor while patients are listed needs confirmation, because
                // the switch clears the list. For example, with doctor A and two patients, picking
                // B opens the dialog; picking A again, or picking any doctor with an empty list,
                // applies the choice directly.
                if (docId.isNotEmpty() && datas.size > 0 && docId != User.doctorList[position].id) {
                    checkDoctor(position)
                } else {
                    docId = User.doctorList[position].id!!
                    docName = User.doctorList[position].zname!!
                    tv_doctor.text = User.doctorList[position].zname
                }
            }

        })
        addTextChangedListener(et_roomname)
        addTextChangedListener(tv_starttime)
        addTextChangedListener(tv_endtime)
        addTextChangedListener(tv_doctor)
    }

    /**
     * The left button only closes the dialog. The right button applies the doctor, empties all
     * three patient lists and rechecks the button state.
     */
    fun checkDoctor(position: Int) {
        TipDialogFragment.TipDialogBuilder().content("切换医生会清除当前选中患者，确定切换？")
            .leftBtnText("取消").rightBtnText("切换").leftClick({

            }, true).rightClick({
                docId = User.doctorList[position].id!!
                docName = User.doctorList[position].zname!!
                tv_doctor.text = User.doctorList[position].zname
                datas.clear()
                selectList.clear()
                deleteList.clear()
                adapter.notifyDataSetChanged()
                nullVerify()
            }, true)
            .show(supportFragmentManager)
    }

    private fun showDoctorPopWindow() {
        selectDoctorDialogFragment.setTitle("选择关联医生")
        selectDoctorDialogFragment.show(supportFragmentManager, "selectDoctorDialogFragment")
    }

    /**
     * The earliest selectable time is now for the start field, or when no start exists yet.
     * Otherwise it is startDate, so an end cannot be picked before the start; the latest time is
     * two years ahead. mdate is the field's current value, shown first and restored on rejection.
     */
    private fun selectDate(title: String, tvTime: TextView, mdate: Long, type: Int) {
        val cal = Calendar.getInstance()// 获取当前时间
        cal[Calendar.YEAR] = cal.get(Calendar.YEAR)
        val cal2 = Calendar.getInstance()// 可选的最晚时间：两年后
        cal2[Calendar.YEAR] = cal2.get(Calendar.YEAR) + 2
        val currStartDate = if (type == 1 || startDate <= 0) {
            cal.timeInMillis
        } else startDate
        val mDate = DateFormatUtils.long2Str(currStartDate, true)
        val maxDate = DateFormatUtils.long2Str(cal2.timeInMillis, true)
        val datePicker = CustomDatePicker(this,
            CustomDatePicker.Callback { timestamp ->
                if (type == 1) {
                    startDate = timestamp
                } else {
                    endDate = timestamp
                }
                // The range is checked only once a start exists: the end must be after the start
                // and at most 86,400,000 ms (24 h) later.
                if ((startDate > 0) && (endDate <= startDate || endDate - startDate > 24 * 60 * 60 * 1000)) {
                    // Picking an end time that breaks the range is rejected with a toast and
                    // leaves the label unchanged; endDate goes back to the end the picker opened
                    // with.
                    if (type == 2 && endDate <= startDate) {
                        toast("结束时间不能等于开始时间");
                        endDate = mdate
                        return@Callback
                    }
                    if (type == 2 && endDate - startDate > 24 * 60 * 60 * 1000) {
                        toast("问诊时间段不能超过24小时");
                        endDate = mdate
                        return@Callback
                    }
                    // Reached only when a new start makes the stored end invalid. The end is then
                    // cleared rather than the start being rejected; for example, with the end at
                    // 12:00, picking a start of 13:00 empties the end field.
                    tv_endtime.text = ""
                    endDate = 0
                }
                // Written only when the pick was accepted; this text change also triggers
                // nullVerify through the watcher.
                tvTime.text = DateFormatUtils.long2Str(timestamp, true)
            }, mDate, maxDate
        )
        datePicker.setTitle(title)
        datePicker.setCanShowPreciseTime(true)
        datePicker.setCanShowAnim(false)
        datePicker.setScrollLoop(false)

        datePicker.show(mdate)

    }

    /**
     * Fields marked with !! must be present in the response, or loading throws.
     */
    private fun getRoomInfo() {
        DyServiceFactory.service.clinicDetail(clinicId).compose(MyRxScheduler.ioMain(this, false))
            .subscribe(object : BaseObserver<RoomCommitBean>() {
                override fun onSuccess(t: RoomCommitBean?) {
                    if (t != null) {
                        roomCommitBean = t
                        startDate = t.begin_time!! * 1000
                        endDate = t.end_time!! * 1000
                        docId = t.doctor_id!!
                        docName = t.doctor_name!!
                        et_roomname.setText(t.clinic_name)
                        tv_starttime.text = DateFormatUtils.long1000Str(t.begin_time!!, true)
                        tv_endtime.text = DateFormatUtils.long1000Str(t.end_time!!, true)
                        tv_doctor.text = t.doctor_name
                        // In edit mode the doctor cannot be changed, so the patient list stays
                        // tied to the loaded doctor.
                        tv_doctor.isEnabled = false
                        datas.addAll(t.list!!)
                        adapter.notifyDataSetChanged()
                        // The setText calls above fire the watchers and may enable the button, so
                        // it is disabled last. It stays disabled until the user changes a field or
                        // the list.
                        btn_commit.isEnabled = false
                    }
                }

                override fun onFail(msg: String) {
                    toast(msg)
                }
            })
    }

    private fun commit() {
        commitFlag = false
        // Each id is followed by a comma; ids "5" and "9" give "5,9,".
        for (i in deleteList) deleteText += i.id + ","

        roomCommitBean.id = clinicId
        roomCommitBean.clinic_name = et_roomname.text.toString().trim()
        // Integer division drops the milliseconds, so 90,500 ms becomes 90 s.
        roomCommitBean.begin_time = startDate / 1000
        roomCommitBean.end_time = endDate / 1000
        roomCommitBean.doctor_id = docId
        roomCommitBean.doctor_name = docName
        roomCommitBean.list = datas
        // An empty clinicId means create; otherwise the update carries clinicId as the record id.
        if (clinicId.isEmpty()) {
            DyServiceFactory.service.saveClinic(roomCommitBean)
                .subscribeOn(Schedulers.io())
                .compose(MyRxScheduler.ioMain(this, false)).subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(t: Any?) {
                        toast("保存成功");finish()
                    }

                    // A failure only re-enables submission, so the user can tap again.
                    override fun onFail(msg: String) {commitFlag =true }
                })
        } else {
            DyServiceFactory.service.updateClinic(roomCommitBean)
                .subscribeOn(Schedulers.io())
                .compose(MyRxScheduler.ioMain(this, false)).subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(t: Any?) {
                        toast("保存成功");finish()
                    }
                    override fun onFail(msg: String) {commitFlag = true}

                })
        }
    }

    /**
     * Reordering does not change any watched text; the button state is simply recomputed.
     */
    override fun moveItem() {
        nullVerify()
    }

    override fun deleteItem(postion: Int) {
        // Entries whose id is "0" are dropped locally without being queued in deleteList.
        if (datas[postion].id != "0") deleteList.add(datas[postion])
        datas.removeAt(postion)
        adapter.notifyItemRemoved(postion);
        // Rebinds the rows after the removed one so their positions stay current for later
        // callbacks.
        adapter.notifyItemRangeChanged(postion, datas.size);
        nullVerify()
    }

    /**
     * Only onTextChanged does work; the same watcher type is attached to all four fields.
     */
    private fun addTextChangedListener(view: TextView) {
        view.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                nullVerify()
            }

        })
    }

    /**
     * Checks only the four text fields; an empty patient list does not disable the button.
     */
    private fun nullVerify() {
        btn_commit.isEnabled =
            !(et_roomname.text.isNullOrEmpty() || tv_starttime.text.isNullOrEmpty() || tv_endtime.text.isNullOrEmpty() || tv_doctor.text.isNullOrEmpty())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT) {
                    // The returned batch is appended to the existing patients rather than
                    // replacing them, and selectList keeps only the latest batch.
                    selectList = data!!.getParcelableArrayListExtra<BeanSelectedPatient>("list")
                    datas.addAll(selectList)
                    adapter.notifyDataSetChanged()
                    nullVerify()

            }
        }
    }

}
