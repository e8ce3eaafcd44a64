/*
 * Pages ConsultDoctorFragment instances from a caller-supplied list through a
 * FragmentStatePagerAdapter, and keeps a selected position, a selected fragment and a flag for
 * callers to read back. The constructor keeps a reference to the caller's list instead of copying
 * it, so outside edits change the pages. Because getItemPosition reports every page as gone, each
 * notifyDataSetChanged from setFragmentsList or clearAllFragment makes the pager drop all its
 * pages and request them again.
 */
package com.sysavan.patient.ui.consult;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class PatientsPagerAdapter1 extends FragmentStatePagerAdapter {
    private List<ConsultDoctorFragment> fragmentsList;

    private int positionSelected = 0;

    public PatientsPagerAdapter1(FragmentManager fm, List<ConsultDoctorFragment> list) {
        super(fm);
        fragmentsList = list;
    }

    public void setFragmentsList(List<ConsultDoctorFragment> beans) {
        if (fragmentsList != null && fragmentsList != beans) {
            // Clears the old list object before switching to the new one, so a caller still
            // holding the old list sees it emptied; passing the same list as beans keeps it.
            fragmentsList.clear();
        }
        fragmentsList = beans;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Hands back the stored fragment for the position; a position outside 0..size-1 makes get
        // throw.
        return fragmentsList.get(position);
    }

    private boolean isPositionNone = true;
    private ConsultDoctorFragment selectedFragment;

    @Override
    public int getItemPosition(Object object) {
        // The selected fragment is only logged once one has been set.
        if (selectedFragment != null) {
            Log.e("aabb","=====:"+object.hashCode() +"------"+selectedFragment.hashCode());
            Log.e("aabb","*****:"+(object.hashCode()==selectedFragment.hashCode()));
        }
        Log.e("aabb","objedt:"+object);
        // Returning POSITION_NONE for every object means no page is kept across a data change, so
        // after a fragment is removed from the middle of the list, notifying shows the right
        // pages.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragmentsList.size();
    }

    public int getPositionSelected() {
        return positionSelected;
    }

    public void setPositionSelected(int positionSelected) {
        this.positionSelected = positionSelected;
    }

    public ConsultDoctorFragment getSelectedFragment() {
        return selectedFragment;
    }

    public void setSelectedFragment(ConsultDoctorFragment selectedFragment) {
        this.selectedFragment = selectedFragment;
    }

    public boolean isPositionNone() {
        return isPositionNone;
    }

    public void setPositionNone(boolean positionNone) {
        isPositionNone = positionNone;
    }

    public void addFragment(ConsultDoctorFragment fragment) {
        // Adding alone does not refresh the pager; the new page appears only after a later
        // notifyDataSetChanged.
        if(fragmentsList != null)fragmentsList.add(fragment);
    }


    public void deleteFragment(ConsultDoctorFragment  fragment){
        if(fragmentsList != null)fragmentsList.remove(fragment);
    }
    public void clearAllFragment(){
        if(fragmentsList != null){
            fragmentsList.clear();
            notifyDataSetChanged();
        }
    }

}
