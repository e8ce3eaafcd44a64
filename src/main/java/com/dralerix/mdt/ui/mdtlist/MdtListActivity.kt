/*
 * Shows a list screen with one scrollable tab and one MdtListFragment per team, plus a three-way
 * status radio group. initData builds mdtTeamList from a leading "全部" entry followed by
 * MdtInfo.mdtTeamList, and initTabTeam walks that list in order, so tab index, list index and
 * fragment index always match. Selecting a tab or a radio button pushes the current team id and
 * type id into the fragment at selectTeamPosition. Each fragment reports per-status counts back
 * through onTabTypeChangeListener, which relabels the radio buttons.
 */
package com.dralerix.mdt.ui.mdtlist

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.tencent.liteav.trtccalling.ui.videocall.mdt.MdtVideoActivity
import com.tencent.liteav.trtccalling.ui.videocall.utils.Constents
import com.dralerix.common.bean.MdtTeamBean
import com.dralerix.mdt.R
import com.dralerix.mdt.config.MdtInfo
import com.dralerix.mdt.databinding.ActivityMdtListBinding
import com.dralerix.xbaselib.ext.leftClick
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity

class MdtListActivity :
    BaseMVVMActivity<ActivityMdtListBinding, MdtListViewModel>() {
    var selectTeamPosition =0
    private var fragmentArray = mutableListOf<MdtListFragment>()
    private lateinit var adapter: MdtTabAdapter
    var mdtTeamList = mutableListOf<MdtTeamBean>()
    var selectTeamId = "0"
    var selectTypeId = "1"
    /**
     * Set from the intent extra; a value of 1 registers this activity in Constents.mdtListActivity
     * and makes the back button open MdtVideoActivity before finishing, while any other value only
     * finishes.
     */
    var fromType=0

    override fun initViews() {
        setTitle("会诊列表")

    }

    override fun initData() {
        fromType =intent.getIntExtra("fromType",0)
        if (fromType==1){
            Constents.mdtListActivity = this
        }
        mdtTeamList.add(MdtTeamBean("全部"))
        mdtTeamList.addAll(MdtInfo.mdtTeamList)

        initTabTeam()
    }



    override fun initListener() {
        binding.tbTeam.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                selectTeamPosition = tab!!.position
                selectTeamId = mdtTeamList[tab.position].ct_id
                // Skips the push while no fragments exist yet; otherwise selectTeamPosition
                // indexes fragmentArray safely because it was filled alongside mdtTeamList.
                if (fragmentArray.size>0){
                    fragmentArray[selectTeamPosition].setData(selectTeamId,selectTypeId)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Checked ids map to type ids "1", "2" and "3"; any other id keeps the previous type but
        // still refreshes the current fragment.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId ==R.id.tab1){
                selectTypeId ="1"
            }else  if (checkedId ==R.id.tab2){
                selectTypeId ="2"
            }else  if (checkedId ==R.id.tab3){
                selectTypeId ="3"
            }
            if (fragmentArray.size>0){
                fragmentArray[selectTeamPosition].setData(selectTeamId,selectTypeId)
            }
        }
        leftClick {
            if (fromType==1){
                val intent = Intent(this, MdtVideoActivity::class.java)
                startActivity(intent)
            }
            finish()
        }
    }

    private fun initTabTeam() {
        binding.tbTeam.tabMode = TabLayout.MODE_SCROLLABLE
        mdtTeamList.forEach {
            val tab: TabLayout.Tab = binding.tbTeam.newTab() //获得每一个tab
            val view: TextView = layoutInflater.inflate(R.layout.layout_tab_mdt_view, null) as TextView
            view.text = it.ct_name
            tab.customView = view
            binding.tbTeam.addTab(tab)

            val mdtListFragment = MdtListFragment()
            mdtListFragment.selectTeamId = it.ct_id
            mdtListFragment.selectTypeId = selectTypeId
            fragmentArray.add(mdtListFragment)

            // Only counts for the selected team relabel the radios, so background fragments cannot
            // overwrite them; for example "3", "0" and "" give "待会诊(3)", "会诊中" and "已会诊".
            mdtListFragment.onTabTypeChangeListener = { type1 ,type2 ,type3,teamId->
                if (teamId ==selectTeamId){
                    binding.tab1.text = if (type1=="0"||type1.isEmpty()) "待会诊" else "待会诊($type1)"
                    binding.tab2.text = if (type2=="0"||type2.isEmpty()) "会诊中" else "会诊中($type2)"
                    binding.tab3.text = if (type3=="0"||type3.isEmpty()) "已会诊" else "已会诊($type3)"
                }
            }
        }
        adapter = MdtTabAdapter(supportFragmentManager)
        binding.viewPager.adapter = adapter
        binding.viewPager.setScroll(true)
        // These two listeners keep the pager and tabs in step both ways, so a swipe also reaches
        // the tab listener that refreshes the fragment.
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tbTeam));
        binding.tbTeam.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));

    }

    inner class MdtTabAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        /**
         * Returns the stored instances rather than new ones, so the fragments receiving setData
         * are the ones displayed.
         */
        override fun getItem(position: Int): Fragment = fragmentArray[position]

        override fun getCount(): Int = fragmentArray.size

        /**
         * Overridden without calling super, so the adapter does not remove pages that scroll away.
         */
        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        }
    }

}
