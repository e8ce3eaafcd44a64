/*
 * Holds an ordered list of ConsultInquiryFragment pages for a ViewPager2 and hands the stored
 * instances back by position. Callers add, look up and remove pages. Only clearAllFragment tells
 * the pager to refresh, so after adding or removing a page the caller must notify the adapter
 * itself.
 */
package com.sysavan.patient.ui.consult;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class InquiryAdapter extends FragmentStateAdapter {

    private List<ConsultInquiryFragment> fragmentsList;

    public InquiryAdapter(FragmentActivity fa) {
        super(fa);
        if(fragmentsList == null){
            fragmentsList = new ArrayList<>();
        }

    }



    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than building a new one; a position outside 0..size-1
        // makes get throw.
        return fragmentsList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentsList.size();
    }
    public void addFragment(ConsultInquiryFragment fragment) {
        if(fragmentsList != null)fragmentsList.add(fragment);
    }
    public ConsultInquiryFragment getFragment(int position){
        if(fragmentsList != null)return fragmentsList.get(position);
        return null;
    }
    public void deleteFragment(Fragment fragment){
        if(fragmentsList != null)fragmentsList.remove(fragment);
    }
    public void clearAllFragment(){
        if(fragmentsList != null){
            fragmentsList.clear();
            notifyDataSetChanged();
        }
    }

}
