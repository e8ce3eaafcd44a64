/*
 * Shows live items as a paged list: the base list fragment calls getData for each page, which asks
 * LiveListPresenter for that page, and adapterBindView fills each row and opens the replay route
 * on click.
 */
package com.sysavan.patient.ui.live

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.annomation.bindDoctorBean
import com.sysavan.patient.R
import com.sysavan.patient.bean.LiveBean
import com.fh.baselib.mvp.BaseListFragment
import com.fh.baselib.mvp.BaseListView
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.img.ImgUtil
import com.fh.baselib.widget.MyDivider

class LiveListFragment : BaseListFragment<BaseListView, LiveListPresenter>() {
    override fun initRv() {
        super.initRv()
        rootView?.run {
            // The RecyclerView id comes from com.hx.chat.R, not from this module's R.
            findViewById<RecyclerView>(com.hx.chat.R.id.rv)
                .addItemDecoration(MyDivider(R.drawable.divider_v_8dp, mContext))
        }
    }

    override fun itemLayout(): Int {
        return R.layout.item_live_list

    }

    /**
     * Each item must be a LiveBean; any other type throws ClassCastException at the cast below.
     */
    override fun adapterBindView(view: View, b: Any, i: Int) {
        b as LiveBean
        view.bindDoctorBean(b)
        view.findViewById<TextView>(R.id.title).text = b.title
        val poster = view.findViewById<ImageView>(R.id.poster)
        ImgUtil.loadVideoRoundImg(
            context,
            b.live_pic,
            poster,
            R.drawable.ic_placeholder_h,
            R.drawable.ic_placeholder_h
        )
        SingleClickUtil.proxyOnClickListener(view) {
            // The bean travels under the key "b", the same extra LivePlayActivity reads.
            ARouter.getInstance().build("/live/replay")
                .withSerializable("b", b)
                .navigation()
        }
    }

    override fun getData() {
        mPresenter?.liveList(pageIndex)
    }
}
