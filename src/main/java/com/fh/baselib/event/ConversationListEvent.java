/*
 * Carries one list of DoctorListBean as an event; the reference is kept as given, not copied, so
 * later changes show through getList.
 */
package com.fh.baselib.event;

import com.fh.baselib.entity.DoctorListBean;

import java.util.List;

/**
 * 替换问诊列表的全部数据
 */
public class ConversationListEvent {

    private List<DoctorListBean> list;

    public ConversationListEvent(List<DoctorListBean> list) {
        this.list = list;
    }

    public List<DoctorListBean> getList() {
        return list;
    }
}
