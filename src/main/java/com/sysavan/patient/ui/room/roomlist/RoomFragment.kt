/*
 * Hosts two RoomListFragment pages in a ViewPager, the first with type 0 and the second with type
 * 1. A two-button RadioGroup is kept in step with the pager in both directions. initView fills fs
 * and attaches the adapter. initListener wires tab checks to pages, page selection back to tabs,
 * and the create button to a routed screen.
 */
package com.sysavan.patient.ui.room.roomlist

import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.sysavan.patient.R
import com.sysavan.patient.base.FragmentAdapter
import com.fh.baselib.base.BaseFragment
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.dy.JumpUtil
import kotlinx.android.synthetic.main.fragment_room.view.*

class RoomFragment constructor() : BaseFragment() {

    // The order of this list sets the pager index: index 0 is roomListFragment and index 1 is
    // historyRoomListFragment. The tab mapping in initListener relies on this order.
    var fs: ArrayList<Fragment> = ArrayList()

    // Because the property is lazy, each read returns the same fragment instance rather than
    // building a new page.
    private val roomListFragment by lazy {
        RoomListFragment().apply { type = 0 }
    }
    private val historyRoomListFragment by lazy {
        RoomListFragment().apply { type = 1 }
    }


    override fun layoutId(): Int {
        return R.layout.fragment_room
    }

    override fun initView() {
        // Copying the property into a local lets the null check smart-cast it for this block and
        // for the listeners that capture it.
        var rootView = rootView
        if (rootView != null) {
            fs.add(roomListFragment)
            fs.add(historyRoomListFragment)

            rootView.viewpager.adapter = FragmentAdapter(fs, childFragmentManager)
            rootView.viewpager.setScroll(true)
            // With only two pages, a limit of 2 keeps both fragments alive whichever one is shown.
            rootView.viewpager.offscreenPageLimit = 2
        }
    }

    override fun initListener() {
        var rootView = rootView
        if (rootView != null) {
            // The tab is checked before the change listener is attached, so no onCheckedChanged
            // fires here, and the pager already starts on page 0.
            rootView.tab1.isChecked = true
            rootView.radioGroup.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener{
                override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
                    // tab1 maps to page 0 and tab2 to page 1, and any other id is ignored.
                    when (checkedId) {
                        com.dralerix.assistant.R.id.tab1 -> {
                            rootView.viewpager.currentItem = 0
                        }
                        com.dralerix.assistant.R.id.tab2 -> {
                            rootView.viewpager.currentItem = 1
                        }
                    }
                }
            })

            SingleClickUtil.proxyOnClickListener(rootView.btn_create,object : SingleClickUtil.SingleClickListener{
                override fun onClick(v: View) {
                    JumpUtil.jumpActivityWithString("/video/act/CreateCloudRoom", "")
                }
            })

            rootView.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // Swipes are mirrored back to the tabs. Checking an already checked radio button,
                // or setting the page already shown, fires no further callback, so the two
                // listeners do not trigger each other endlessly.
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> {
                            rootView.tab1.isChecked = true
                        }
                        1 -> {
                            rootView.tab2.isChecked = true
                        }
                    }
                }
            })
        }
    }

    override fun initData() {

    }
}
