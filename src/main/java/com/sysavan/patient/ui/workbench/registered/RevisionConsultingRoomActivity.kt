/*
 * initViews reads the extras and sets up the list, and initData fills the adapter from
 * getConsultingRoomList. A row tap sends doctorId and the tapped room's id to
 * updateConsultingRoom. Only a successful update returns RESULT_OK and closes the screen; a
 * failure toasts and stays.
 */
package com.sysavan.patient.ui.workbench.registered

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavan.patient.databinding.ActivityRevisionConsultingRoomBinding
import com.dralerix.xbaselib.ext.toast
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity

/**
 * Change a doctor's consulting room ("/workbench/registered/revisionConsultingRoom", extras doctorId,
 * doctorName, roomName): lists the rooms, saves the chosen one for the doctor and hands its name back as
 * "roomName".
 */
class RevisionConsultingRoomActivity : BaseMVVMActivity<ActivityRevisionConsultingRoomBinding, RevisionConsultingRoomViewModel>() {
    private val adapter = RevisionConsultingRoomAdapter()
    /**
     * This is empty when the extra is missing, and it is still sent with the update.
     */
    private var doctorId = ""

    override fun initViews() {
        title = "修改诊室"
        doctorId = intent.getStringExtra("doctorId") ?: ""
        // The doctor's name and the current room are joined around a fixed label; a missing extra
        // shows as empty.
        binding.tvName.text = "${intent.getStringExtra("doctorName") ?: ""}当前诊室：${intent.getStringExtra("roomName") ?: ""}"
        binding.rvRoom.layoutManager = LinearLayoutManager(mContext)
        binding.rvRoom.adapter = adapter
    }

    override fun initListener() {
        adapter.onItemClick = { _, room ->
            viewModel.updateConsultingRoom(doctorId, room.id, {
                setResult(RESULT_OK, Intent().putExtra("roomName", room.name))
                finish()
            }, { it?.toast() })
        }
    }

    override fun initData() {
        viewModel.getConsultingRoomList({ adapter.setData(it) }, { it?.toast() })
    }
}
