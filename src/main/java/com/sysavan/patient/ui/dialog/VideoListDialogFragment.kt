/*
 * Non-cancellable dialog listing video entries, each labelled by its position, and reporting taps
 * to a host-supplied listener. The host passes the list with setData before the views are built,
 * because initRv hands that list to the adapter. Tapping a row sends that row's string to
 * setCheckedItem. The close icon dismisses the dialog and then calls setDialogDiss.
 */
package com.sysavan.patient.ui.dialog

import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavan.patient.R
import com.dralerix.xbaselib.widget.MaxHeightRecyclerView
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.base.BaseDialogFragment
import com.fh.baselib.utils.ScreenUtils
import com.fh.baselib.utils.SingleClickUtil

class VideoListDialogFragment : BaseDialogFragment() {

    //对话框的接口回调
    var setOnCheckedListener: SetOnCheckedListener? = null

    fun setOnCheckedListener(setOnCheckedListener: SetOnCheckedListener?) {
        this.setOnCheckedListener = setOnCheckedListener
    }

    interface SetOnCheckedListener {
        fun setCheckedItem(url: String)
        fun setDialogDiss()
    }

    /**
     * The adapter keeps the list reference it was given; a later setData replaces this field but
     * not the adapter's data.
     */
    private var videoList: MutableList<String> = ArrayList()

    lateinit var adapter: BaseAdapter<String>

    fun setData(list: MutableList<String>) {
        this.videoList = list
    }

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // Width is the screen width minus 60 dp converted to pixels, e.g. 1080 px wide at density
        // 3 gives 1080 − 180 = 900 px. The height wraps its content.
        dialog?.window?.setLayout(dm.widthPixels - ScreenUtils.dip2px(context, 60F), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun layout(): Int {
        return R.layout.fragment_video_list
    }

    override fun initViews() {
        isCancelable = false//点击外部不可以取消

        initRv()
        baseView.findViewById<MaxHeightRecyclerView>(R.id.rvVideo).layoutManager = LinearLayoutManager(activity)
        baseView.findViewById<MaxHeightRecyclerView>(R.id.rvVideo).adapter = adapter
        val imageClose = baseView.findViewById<ImageView>(R.id.imageClose)
        //关闭dialog回调
        SingleClickUtil.proxyOnClickListener(imageClose, object : SingleClickUtil.SingleClickListener{
            override fun onClick(it: View?) {
                dismiss()
                // The listener is told only after dismiss has been requested.
                setOnCheckedListener?.setDialogDiss()
            }
        })

    }

    private fun initRv() {
        adapter = BaseAdapter(R.layout.item_video, videoList) { view: View, bean: String, postion: Int ->
            val num = postion + 1
            // Positions are zero-based, so position 0 is labelled "第1段视频".
            view.findViewById<TextView>(R.id.tvName).text = "第" + num + "段视频"
            val linePlayVideo = view.findViewById<LinearLayout>(R.id.linePlayVideo)
            SingleClickUtil.proxyOnClickListener(linePlayVideo, object : SingleClickUtil.SingleClickListener{
                override fun onClick(it: View?) {
                    //item点击事件回调
                    setOnCheckedListener?.setCheckedItem(bean)
                }
            })
        }
    }
}
