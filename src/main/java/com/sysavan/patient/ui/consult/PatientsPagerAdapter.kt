/*
 * Backs a ViewPager2 with a list of ConsultDoctorFragment instances that callers fill.
 * createFragment returns those same instances instead of building new ones. Each page's item id is
 * its docId parsed as a Long, and creatID records the ids of created pages so containsItem can
 * report which ids are still live. clearAllFragment empties the list and the ids and then
 * notifies, so callers add pages afterwards and notify again.
 */
package com.sysavan.patient.ui.consult

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.ArrayList
import java.util.HashSet

class PatientsPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    private var fragmentsList: MutableList<ConsultDoctorFragment>? = ArrayList()
    private val creatID = HashSet<Long?>()
    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment = fragmentsList!![position]
        // Records the id only once the pager actually creates the page, so containsItem knows
        // nothing of pages not yet created.
        creatID.add(fragmentsList!![position].docId?.toLong())
        return fragment
    }

    override fun getItemCount(): Int {
        return fragmentsList!!.size
    }

    fun addFragment(fragment: ConsultDoctorFragment) {
        if (fragmentsList != null) {
            fragmentsList!!.add(fragment)
        }
    }

    fun getFragment(position: Int): ConsultDoctorFragment? {
        if (fragmentsList != null) {
            return fragmentsList!![position]
        }
        return null
    }

    fun deleteFragment(fragment: Fragment?) {
        if (fragmentsList != null) {
            fragmentsList!!.remove(fragment)
            creatID.remove((fragment as? ConsultDoctorFragment)?.docId?.toLong())
        }
    }

    fun clearAllFragment() {
        if (fragmentsList != null) {
            fragmentsList!!.clear()
            creatID.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * FragmentStateAdapter uses this with getItemId to decide which retained fragments to keep; an
     * id missing from creatID lets the old fragment be removed.
     */
    override fun containsItem(itemId: Long): Boolean {
        return creatID.contains(itemId)
    }

    override fun getItemId(position: Int): Long {
        // The docId string becomes the page's stable id: "12" gives 12, the synthetic entry "0"
        // gives 0, and a null docId also gives 0.
        return fragmentsList?.get(position)?.docId?.toLong() ?: 0
    }
}
