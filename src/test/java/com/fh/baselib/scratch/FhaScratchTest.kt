package com.fh.baselib.scratch

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.fh.baselib.BaseApplication
import com.fh.baselib.base.BaseActivity
import com.fh.baselib.base.BaseFragment
import com.fh.baselib.base.TipDialogFragment
import com.fh.baselib.mvp.BaseListFragment
import com.fh.baselib.mvp.BaseListPresenter
import com.fh.baselib.mvp.BaseListView
import com.fh.baselib.widget.DoctorTabLayout
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

class ScratchActivity : BaseActivity() {
    var inits = 0
    override fun layoutId() = com.fh.baselib.R.layout.fragment_base_list
    override fun initView() { inits++; setToolbarTitle("t"); showRightTitle("r") }
}
class ScratchListFragment : BaseListFragment<BaseListView, BaseListPresenter<BaseListView>>() {
    var got = 0
    override fun itemLayout() = com.fh.baselib.R.layout.fragment_base_list
    override fun adapterBindView(view: View, b: Any, i: Int) {}
    override fun getData() { got++ }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class FhaScratchTest {
    @Test
    fun activityAndFragment() {
        val c = Robolectric.buildActivity(ScratchActivity::class.java).setup()
        val a = c.get()
        assertEquals(1, a.inits)
        assertEquals("r", a.customToolBar.titleRight)
        assertNotNull(a.findViewById<View>(com.fh.baselib.R.id.title))
        val f = ScratchListFragment()
        a.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        ShadowLooper.idleMainLooper()
        assertNotNull(f.mPresenter)
        println("got=" + f.got)
        val tl = DoctorTabLayout(a)
        var sel = -1
        tl.addOnTabSelectedListener(object : DoctorTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: DoctorTabLayout.Tab) { sel = tab.position }
            override fun onTabUnselected(tab: DoctorTabLayout.Tab) {}
            override fun onTabReselected(tab: DoctorTabLayout.Tab) {}
        })
        tl.addTab(tl.newTab().setText("a")); tl.addTab(tl.newTab().setText("b"))
        tl.getTabAt(1)!!.select()
        assertEquals(1, sel); assertEquals(1, tl.selectedTabPosition)
        var clicked = false
        TipDialogFragment.TipDialogBuilder().content("x<br>y", 0).rightClick({ clicked = true }, true).show(a.supportFragmentManager)
        ShadowLooper.idleMainLooper()
        a.showDialog(); a.dismissDialog()
        c.pause().stop().destroy()
    }
}
