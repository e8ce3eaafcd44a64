/*
 * Adds the doctor tabs, lead filter, title and search entry to the team consultation list, and
 * turns every filter change into a reload from the first page. A tab selection sets docid and a
 * radio change sets doclead; both then call getConversationList(true). Pulling up calls it with
 * false, and the superclass's own pull-down arrives through the no-argument override. The subclass
 * makes the request, reading pageIndex, docid and doclead.
 */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fh.baselib.entity.AssDoctorBean;
import com.fh.baselib.manager.User;
import com.fh.baselib.widget.DoctorTabLayout;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.ui.consultation.EaseTeamConsultationFragment;

import java.util.List;

/**
 * The patients' conversations, a page at a time (pageIndex), filtered by the doctor chosen in the
 * tabs (docid, "" for all) and by whether that doctor leads the case (doclead, from the radio
 * group). The conversation list, its refreshes and the IM connection state are those of
 * EaseTeamConsultationFragment; pulling down reloads from the first page, pulling up loads the next.
 */
public abstract class EaseConversationListFragment extends EaseTeamConsultationFragment {
    protected int pageIndex = 1;
    protected String docid = "";
    /**
     * 1 when the rbLead button is checked and 0 for any other button; it stays 0 until the first
     * change.
     */
    protected int doclead;

    protected TextView tvTitle;
    protected DoctorTabLayout dtDoctortab;
    protected RadioGroup radioGroup;
    protected View viewLine;
    protected LinearLayout llToseach;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_conversation_list, container, false);
    }

    @Override
    protected void initView() {
        // The superclass views are bound first, then this layout's extra views.
        super.initView();
        tvTitle = getView().findViewById(R.id.tvTitle);
        dtDoctortab = getView().findViewById(R.id.dtDoctortab);
        radioGroup = getView().findViewById(R.id.radioGroup);
        viewLine = getView().findViewById(R.id.viewLine);
        llToseach = getView().findViewById(R.id.llToseach);
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        // swipeContacts comes from the superclass; pulling up here fetches the next page.
        swipeContacts.setOnLoadMoreListener(refreshLayout -> getConversationList(false));
        llToseach.setOnClickListener(v -> jumpSearchPatients());
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            doclead = checkedId == R.id.rbLead ? 1 : 0;
            getConversationList(true);
        });
        dtDoctortab.addOnTabSelectedListener(new DoctorTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(DoctorTabLayout.Tab tab) {
                // Tab 0 is "全部" (all doctors); tab i is the (i-1)th doctor of the list.
                List<AssDoctorBean> doctors = User.INSTANCE.getDoctorList();
                int position = tab.getPosition();
                // For example, tab 2 with three doctors picks doctors[1]. Tab 0, a missing list or
                // a position past the end gives "", meaning all doctors.
                docid = position > 0 && doctors != null && position - 1 < doctors.size() ? doctors.get(position - 1).getId() : "";
                getConversationList(true);
            }

            @Override
            public void onTabUnselected(DoctorTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(DoctorTabLayout.Tab tab) {
            }
        });
    }

    /** A pull-down of the list reloads the first page. */
    @Override
    protected void getConversationList() {
        // Sends the superclass's refresh to the first-page reload.
        getConversationList(true);
    }

    /** refresh: the first page again; otherwise the next page. */
    protected abstract void getConversationList(boolean refresh);

    protected abstract void jumpSearchPatients();
}
