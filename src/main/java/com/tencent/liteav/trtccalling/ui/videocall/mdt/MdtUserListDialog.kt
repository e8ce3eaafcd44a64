/*
 * Shows the consultation's members as a scrolling list of text rows inside a dialog fragment.
 * setData stores a copy of the in-video list together with the members, and showMembers redraws
 * whenever both the data and the view exist. It can therefore be called before or after the view
 * is created. Each row shows a member's name, role and whether an in-video entry of the same type
 * and user id exists.
 */
package com.tencent.liteav.trtccalling.ui.videocall.mdt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dralerix.common.bean.MdtMemberBean
import com.dralerix.common.bean.MdtUserInfoBean
import com.tencent.liteav.trtccalling.R
import com.tencent.liteav.trtccalling.ui.videocall.utils.Utils

/**
 * The consultation's members (experts, patients, host, assistant), each marked as in the video or
 * not yet.
 */
class MdtUserListDialog : DialogFragment() {

    /**
     * Members currently in the video, matched by type and user_id in addRow.
     */
    private var videoList: List<MdtUserInfoBean> = emptyList()
    /**
     * Null until setData; nothing is drawn before it is set.
     */
    private var members: MdtMemberBean? = null
    /**
     * Set only between onCreateView and onDestroyView.
     */
    private var listView: LinearLayout? = null

    /** May come before the view exists; the list is drawn once it does. */
    fun setData(videoList: List<MdtUserInfoBean>, members: MdtMemberBean) {
        // The list is copied, so later changes to the caller's list do not alter these rows until
        // the next setData.
        this.videoList = ArrayList(videoList)
        this.members = members
        showMembers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val padding = Utils.dip2px(requireContext(), 16f)
        val list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        list.setPadding(padding, padding, padding, padding)
        listView = list
        val scrollView = ScrollView(requireContext())
        scrollView.addView(list)
        return scrollView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setTitle(R.string.trtccalling_members)
        // Draws data that arrived through setData before the view existed.
        showMembers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The reference is dropped, so a setData after the view is gone does not touch a destroyed
        // layout.
        listView = null
    }

    private fun showMembers() {
        // Returns quietly unless both the view and the members are present.
        val list = listView ?: return
        val members = members ?: return
        // Each call rebuilds every row from scratch, so repeated setData calls never duplicate
        // rows.
        list.removeAllViews()
        // The role numbers 1 to 4 match the types that MdtTRTCCallingDelegate passes to userEnter.
        members.doctor.forEach { addRow(list, it, 1, "会诊专家") }
        members.patient.forEach { addRow(list, it, 2, "就诊人") }
        addRow(list, members.manager, 3, "主持人")
        addRow(list, members.assistant, 4, "助理")
    }

    private fun addRow(list: LinearLayout, member: MdtUserInfoBean, type: Int, role: String) {
        // Both fields must match. A patient with user_id 7 is not marked in the video by an expert
        // entry that also has user_id 7.
        val inVideo = videoList.any { it.type == type && it.user_id == member.user_id }
        val row = TextView(requireContext())
        row.text = "${member.user_name}（$role）  ${getString(if (inVideo) R.string.trtccalling_in_video else R.string.trtccalling_not_in_video)}"
        val padding = Utils.dip2px(requireContext(), 6f)
        row.setPadding(0, padding, 0, padding)
        list.addView(row)
    }
}
